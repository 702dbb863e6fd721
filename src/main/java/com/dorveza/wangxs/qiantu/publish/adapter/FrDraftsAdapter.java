/*
 * Lists saved drafts with cover, save time and shooting place, and switches between a browse mode
 * and a select mode through setEdit. In browse mode a tap reopens the draft in the photo editor or
 * the travels editor. In select mode the ivSelect check flips the item's isSelect flag and posts
 * DRAFTS_EDIT_SELECT so a subscriber can recount the selection. The selection is stored on the
 * draft beans themselves.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravelsPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class FrDraftsAdapter extends BaseQuickAdapter<CommWorksBean2, BaseViewHolder> {

    private boolean isEdit = false;

    public FrDraftsAdapter() {
        super(R.layout.item_drafts, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean2 commWorksBean2 = (CommWorksBean2) adapter.getData().get(position);
                // A classify of 2 opens the photo editor and any other value opens the travels
                // editor; both get the draft id and the mode value 2.
                if (commWorksBean2.classify == 2) {
                    UIHelper.showPublicPhotoActivity((Activity) mContext, null, commWorksBean2.id, 2);
                }else {
                    UIHelper.showPublicTravelsActivity((Activity) mContext, null, commWorksBean2.id, 2);
                }
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean2 commWorksBean2 = (CommWorksBean2) adapter.getData().get(position);
                // Only the tapped row is redrawn. The event carries 0, so it tells the listener
                // that something changed but not which item.
                commWorksBean2.isSelect = !commWorksBean2.isSelect;
                notifyItemChanged(position);
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.DRAFTS_EDIT_SELECT, 0));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CommWorksBean2 item) {
        ImageToolUtil.setSquareImage((Activity) mContext, holder.getView(R.id.ivCover), item.cover_image);
        holder.setText(R.id.tvCreateTime, "保存时间:" + item.create_date);
        if (TextUtil.isEmpty(item.address)) {
            holder.setText(R.id.tvPosition, "拍摄地:" + "未设置");
        }else {
            holder.setText(R.id.tvPosition,"拍摄地:" + item.address);
        }
        // Select mode swaps the left spacer for the check mark, whose selected state mirrors
        // isSelect; browse mode hides the check.
        if (isEdit) {
            holder.setVisible(R.id.ivSelect, true);
            holder.setVisible(R.id.vLeft, false);
            holder.getView(R.id.ivSelect).setSelected(item.isSelect);
        }else {
            holder.setVisible(R.id.ivSelect, false);
            holder.setVisible(R.id.vLeft, true);
        }
        holder.addOnClickListener(R.id.ivSelect);
    }

    /**
     * Redraws every row, because each row's layout depends on the mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    private PublicTravelsPresenter presenter;

    public void setPresenter(PublicTravelsPresenter presenter) {
        this.presenter = presenter;
    }
}
