/*
 * Backs the travels editor, where each item is an image block with a description, a location line
 * and controls to change it, delete it, relocate it or insert after it. Child taps are routed by
 * view id. Deleting and clearing the address happen here; the other actions go to the presenter or
 * the edit screen with the row's position, so call setPresenter first. Rows without an image
 * shrink to text only. The first row gets a fixed cover height, worked out once in the
 * constructor.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravelsPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

public class PublicTravelsAdapter extends BaseQuickAdapter<CommImageBean, BaseViewHolder> {
    public PublicTravelsAdapter() {
        super(R.layout.item_public_travels, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommImageBean commImageBean = (CommImageBean) adapter.getData().get(position);
                if (view.getId() == R.id.ivDel) {
                    remove(position);
                } else if (view.getId() == R.id.tvChange) {
                    presenter.showTextPopup(false, position);
                }else if (view.getId() == R.id.tvDes) {
                    UIHelper.showEditActivity((Activity) mContext, commImageBean.text, position);
                }else if (view.getId() == R.id.tvPosition) {
                    presenter.showMapTextPopup(position, false);
                }else if (view.getId() == R.id.ivDelPosition) {
                    commImageBean.address = "";
                    notifyItemChanged(position);
                }else if (view.getId() == R.id.ivAdd) {
                    // The insert target is the next position, so the new item lands right after
                    // the tapped one.
                    presenter.showTextPopup(true, position + 1);
                }
            }
        });
        float width = WindowUtil.getWindowWidth(mContext);
        float h = DisplayUtil.dip2px(180.0F);
        // Scales the 180 dp cover height by the share of the window width left after a 30 dp
        // inset. With h of 540 px, a window 1080 px wide and an inset of 90 px, the height is 540
        // / 1080 * 990 = 495 px.
        height = (int) (h / width * (width - DisplayUtil.dip2px(30.0F)));
    }

    int height;

    @Override
    protected void convert(BaseViewHolder holder, CommImageBean item) {
        if (TextUtil.isEmpty(item.text)) {
            holder.setText(R.id.tvDes, "");
        }else {
            holder.setText(R.id.tvDes, item.text);
        }
        ImageView ivCover = holder.getView(R.id.ivCover);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
        // Recycled holders keep the previous row's params, so both branches set the height and the
        // scale type. The first data row gets the fixed height cropped to fill; the other rows
        // wrap their content and stretch.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            layoutParams.height = height;
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ivCover.setLayoutParams(layoutParams);
        ImageToolUtil.setRoundTopRectImage((Activity) mContext, ivCover, item.image);
        holder.addOnClickListener(R.id.ivDel);
        holder.addOnClickListener(R.id.tvChange);
        holder.addOnClickListener(R.id.tvDes);
        holder.addOnClickListener(R.id.tvPosition);
        holder.addOnClickListener(R.id.ivDelPosition);
        holder.addOnClickListener(R.id.ivAdd);
        TextView tvPosition = holder.getView(R.id.tvPosition);
        // A set address marks the position text as selected and shows its clear control. The text
        // is set in both cases, so an empty address also clears stale text.
        if (TextUtil.isEmpty(item.address)) {
            tvPosition.setSelected(false);
            holder.setVisible(R.id.ivDelPosition, false);
        }else {
            tvPosition.setSelected(true);
            holder.setVisible(R.id.ivDelPosition, true);
        }
        tvPosition.setText(item.address);
        // Without an image, the cover, change and location controls are hidden, and so is
        // ivDelPosition even when an address is set.
        if (TextUtil.isEmpty(item.image)) {
            ivCover.setVisibility(View.GONE);
            holder.setVisible(R.id.tvChange, false);
            holder.setVisible(R.id.tvPosition, false);
            holder.setVisible(R.id.ivDelPosition, false);
        }else {
            ImageToolUtil.setRoundTopRectImage((Activity) mContext, ivCover, item.image);
            ivCover.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tvChange, true);
            holder.setVisible(R.id.tvPosition, true);
        }
    }

    private PublicTravelsPresenter presenter;

    public void setPresenter(PublicTravelsPresenter presenter) {
        this.presenter = presenter;
    }
}
