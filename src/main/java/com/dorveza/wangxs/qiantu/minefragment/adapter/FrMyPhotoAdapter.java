/*
 * Lists the user's own photography works as a two-column grid whose tiles follow each work's
 * audit_status. A status of 0 shows a pending label, 1 shows praise and image counts, and any
 * other value shows a rejected label. Tapping a pending work shows an info popup, an approved work
 * opens the works viewer with the whole list and the tapped position, and a rejected work opens a
 * popup to republish or delete it. Deletion needs a second confirmation and drops the row only
 * after the server succeeds. Tile width is computed once per adapter from the window width.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrMyPhotoAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {
    /**
     * This is the window width minus 15dp of spacing, and the constructor halves it so two tiles
     * fit in a row. For example, a 1080 px window with 15dp converting to 45 px gives (1080 - 45)
     * / 2 = 517 px. This initializer runs before the constructor body, which is why the halving
     * there sees the full value.
     */
    int width = WindowUtil.getWindowWidth(mContext) - DisplayUtil.dip2px((float) 15.0);

    public FrMyPhotoAdapter() {
        super(R.layout.item_my_photo, null);

        width = width / 2;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);
                if (bean.audit_status == 0) { //审核中
                    showPopupAudit();
                } else if (bean.audit_status == 1) { //审核通过
                    UIHelper.showPhotographyWorksActivity((Activity) mContext, bean.id, 0, true,
                            getData(), position,bean.user_id);
                } else { //未通过
                    showPopupNotPass(bean, position);
                }

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommWorksBean bean) {
        setImageHeight(bean, helper);

        // The label and bottom bar are reset on every bind because views are recycled. Without the
        // reset, a row reused from an approved work would keep its hidden label and visible
        // counts.
        TextView tvStatus = helper.getView(R.id.tvStatus);
        tvStatus.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.rlBottom, false);
        if (bean.audit_status == 0) { //审核中
            tvStatus.setText("审核中");
        } else if (bean.audit_status == 1) { // 通过
            tvStatus.setVisibility(View.GONE);
            helper.setVisible(R.id.rlBottom, true);

            helper.setText(R.id.tvPraise, "" + bean.praise_num)
                    .setText(R.id.tvImageNum, "" + bean.image_count);
        } else {  //未通过
            tvStatus.setText("未通过");
        }
    }

    /**
     * 审核中的弹窗
     */
    public void showPopupAudit() {
        DialogPopup.getInstance(mContext, "该作品还在审核中,请耐心等待", DialogPopup.PopupType.Confirm)
                .setButtonSubmitColor(ResourceUtil.getColor(R.color.text_light_black))
                .showPopupWindow();
    }

    /**
     * 未通过的弹窗,并删除作品或重新发布
     */
    public void showPopupNotPass(CommWorksBean bean, final int position) {
        DialogPopup dialogPopup = DialogPopup.getInstance(mContext, "您的摄影作品《" + bean.title + "》审核未通过,理由:" + bean.audit_opinion)
                .setTextGravity(Gravity.LEFT)
                .setButtonCancelText("删除作品")
                .setButtonSubmitText("重新发布")
                .setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        // With no id there is nothing to republish, so the tap does nothing.
                        // Otherwise the id must be numeric, since Long.parseLong throws
                        // NumberFormatException on other text.
                        if (TextUtil.isEmpty(bean.id)) {
                            return;
                        }
                        UIHelper.showPublicPhotoActivity((Activity) mContext, null, Long.parseLong(bean.id), 1);
                    }
                });

        // This replaces the cancel button's own listener, so the button closes this popup and then
        // opens the delete confirmation. Deletion is therefore a two-step choice.
        dialogPopup.getButtonCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
                delWork(bean, position);
            }
        });
        dialogPopup.showPopupWindow();

    }

    /**
     * 删除
     */
    public void delWork(final CommWorksBean bean, final int position) {
        DialogPopup.getInstance(mContext, "确定删除该作品?")
                .setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        HttpApi.getInstance().getService(MineService.class)
                                .delWork(new CommUpBean(bean.id))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpObserver<BaseData<String>>((Activity) mContext, false, true) {
                                    @Override
                                    public void onHandleSuccess(BaseData<String> baseBean) {
                                        super.onHandleSuccess(baseBean);
                                        // The bean is looked up again instead of trusting the
                                        // clicked position, since rows may have shifted while the
                                        // popup and request were pending. An index of -1 means the
                                        // row is already gone, and nothing is removed.
                                        int index = getData().indexOf(bean);
                                        if (index >= 0) {
                                            remove(index);
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                }).showPopupWindow();

    }

    public void setImageHeight(CommWorksBean bean, BaseViewHolder helper) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
        params.width = width;
        // A zero cover_height means the cover size is unknown, so a fixed 200 px height is used.
        if (bean.cover_height == 0) {
            params.height = 200;
        } else {
            // This keeps the cover's aspect ratio at the tile width, multiplying before dividing
            // so integer math loses little. For example, a 517 px tile with an 800x600 cover gives
            // 517 * 600 / 800 = 387 px.
            params.height = width * bean.cover_height / bean.cover_width;
        }
        ivPhoto.setLayoutParams(params);

        ImageToolUtil.setSquareImage((Activity) mContext, helper.getView(R.id.ivPhoto), bean.cover_image);
    }

}
