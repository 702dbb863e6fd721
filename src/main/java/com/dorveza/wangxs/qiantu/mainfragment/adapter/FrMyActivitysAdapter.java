/*
 * Lists the user's own activities in the same row layout as the public activity list, adds a
 * status badge, and routes taps by review status. Status 0 only shows a confirm-style notice.
 * Status 2 shows the rejection reason with two choices: edit and republish, or delete the activity
 * on the server after a second confirmation and post a DEL_ACTIVITY event. Any other status opens
 * the web view for the activity.
 */
package com.dorveza.wangxs.qiantu.mainfragment.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class FrMyActivitysAdapter extends BaseQuickAdapter<CaifengBean, BaseViewHolder> {
    public FrMyActivitysAdapter(  ) {
        super(R.layout.item_new_activity, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                CaifengBean bean = (CaifengBean) adapter.getData().get(position);
                if (bean.getStatus() == 0) {
                    DialogPopup.getInstance(mContext, "该活动还在审核中，请耐心等待", DialogPopup.PopupType.Confirm).showPopupWindow();
                } else if (bean.getStatus() == 2) {
                    // The rejection popup puts cname and the opinion field into its message. Its
                    // submit callback reopens the create-activities screen with false and this
                    // activity's c_id.
                    DialogPopup dialogPopup = DialogPopup.getInstance(mContext, "您的活动《" + bean.getCname() + "》审核未通过,理由：" + bean.opinion)
                            .setButtonSubmitText("重新发布")
                            .setButtonCancelText("取消活动")
                            .setOnClickListener(new DialogPopup.OnClickListener() {
                                @Override
                                public void onClick( ) {
                                    UIHelper.showCreateActivitiesActivity((Activity) mContext, false, bean.getC_id());
                                }
                            });
                    // The cancel button is wired directly, which replaces whatever listener the
                    // popup gave it. Pressing it builds a request holding only c_id and asks for
                    // confirmation before sending it.
                    dialogPopup.getButtonCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick( View view ) {
                            ActivityDetailEntity detailEntity = new ActivityDetailEntity();
                            detailEntity.setC_id(bean.getC_id());
                            DialogPopup.getInstance((Activity) mContext, "确定取消活动？").setOnClickListener(new DialogPopup.OnClickListener() {
                                @Override
                                public void onClick( ) {
                                    // The delete runs on the io scheduler and is observed on the
                                    // main thread, so the toast and the event post happen on the
                                    // UI thread.
                                    HttpApi.getInstance().getService(MainService.class).delActivity(detailEntity)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new HttpObserver<BaseData<String>>((Activity) mContext, false, true) {
                                                @Override
                                                public void onHandleSuccess( BaseData<String> baseData ) {
                                                    super.onHandleSuccess(baseData);
                                                    ToastUtil.s("取消活动成功");
                                                    // The event carries the deleted id as an Integer,
                                                    // built from the same c_id that was sent in the
                                                    // request.
                                                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.DEL_ACTIVITY, Integer.valueOf(detailEntity.getC_id())));
                                                }
                                            });

                                }
                            }).showPopupWindow();
                        }
                    });
                    // The popup is shown only after both buttons are wired, so neither can be
                    // pressed without its handler.
                    dialogPopup.showPopupWindow();


                } else
                    UIHelper.showWebViewActivity((Activity) mContext, bean.getC_id() + "");
            }
        });
    }

    @Override
    protected void convert( BaseViewHolder helper, CaifengBean item ) {
        if (item.getCover_image() != null)
            ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.ivCover), item.getCover_image());
        else
            ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.ivCover), "");
        // Same binding as the public list: a joined/capacity count, and dates with '-' replaced by
        // '.'.
        helper.setText(R.id.tvNum, item.join_num + "/" + item.people_num)
                .setText(R.id.tvTitle, item.getCname())
                .setText(R.id.tvLocation, item.getEnd_area())
                .setText(R.id.tvDate, item.getStart_time().replace('-', '.') + "-" + item.getEnd_time().replace('-', '.'))
                .setText(R.id.tvType, item.getType());
        TextView tvType = helper.getView(R.id.tvType);
        switch (item.getType()) {
            case "自驾":
                tvType.setBackgroundResource(R.drawable.rect_blue_25_09_left);
                break;
            case "户外":
                tvType.setBackgroundResource(R.drawable.rect_pink_25_09_left);
                break;
            case "采风":
                tvType.setBackgroundResource(R.drawable.rect_green_25_09_left);
                break;
            case "街边摄影":
                tvType.setBackgroundResource(R.drawable.rect_yellow_25_09_left);
                break;
        }
        // The badge is shown only for status 0 and 2, with its text set per status. It is hidden
        // for every other status, so a recycled row never keeps a stale badge visible.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tvStatus, "审核中");
            helper.setVisible(R.id.tvStatus, true);
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.tvStatus, true);
            helper.setText(R.id.tvStatus, "未通过");
        } else {
            helper.setVisible(R.id.tvStatus, false);
        }
        // is_over 0 shows tvEnd and any other value shows tvBeginning; the two never show
        // together.
        if (item.getIs_over() == 0) {
            helper.setVisible(R.id.tvEnd, true);
            helper.setVisible(R.id.tvBeginning, false);
        } else {
            helper.setVisible(R.id.tvEnd, false);
            helper.setVisible(R.id.tvBeginning, true);
        }
    }
}
