/*
 * Lists the user's own travel notes with date, title, praise, comment and share counts,
 * destination and cover, plus a status label driven by audit_status (0 pending, 1 approved,
 * anything else rejected). Taps follow the same status split: a pending note shows an info popup,
 * an approved note opens the travel details screen by id, and a rejected note opens a popup to
 * republish or delete it. Deletion passes through a second confirmation, calls the server, and
 * removes the row by its current index only after success. Every path casts mContext to Activity,
 * so the adapter must live in an Activity context.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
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
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrMyTravelsAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {

    public FrMyTravelsAdapter() {
        super(R.layout.item_my_travels, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);
                if (bean.audit_status == 0) { //审核中
                    showPopupAudit();
                } else if (bean.audit_status == 1) { //审核通过
                    // Only approved works open the details screen, and the id is passed as the raw
                    // string.
                    UIHelper.showTravelsDetailsActivity((Activity) mContext, bean.id);
                } else { //未通过
                    showPopupNotPass(bean, position);
                }

            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, CommWorksBean bean) {

        // An empty or "0" createtime shows nothing. A value with a dash after its first character
        // is reformatted from yy-MM-dd to yy.MM.dd, so the dashes become dots. Anything else, such
        // as a value with no dash, is shown as received.
        helper.setText(R.id.tvStartTime,
                !TextUtil.isEmpty(bean.createtime) && !bean.createtime.equals("0") ?
                        bean.createtime.indexOf("-") > 0 ?
                        DateConvertUtils.dateToDate(bean.createtime, "yy-MM-dd", "yy.MM.dd") :
                        bean.createtime : "")
                .setText(R.id.tvTitle, bean.title)
                .setText(R.id.tvPraise, "" + bean.praise_num)
                .setText(R.id.tvComm, "" + bean.comm_num)
                .setText(R.id.tvShare, "" + bean.share_num)
                .setText(R.id.tvLocation, bean.termini);
        ImageToolUtil.setSquareImage((Activity) mContext, helper.getView(R.id.ivPhoto), bean.cover_image);

        // The label and bottom bar are reset on each bind because rows are recycled. Only an
        // approved work hides the label and shows the bar; without the reset, a reused row would
        // keep the previous work's state.
        TextView tvStatus = helper.getView(R.id.tvStatus);
        tvStatus.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.rlBottom, false);
        if (bean.audit_status == 0) { //审核中
            tvStatus.setText("审核中");
        } else if (bean.audit_status == 1) { // 通过
            tvStatus.setVisibility(View.GONE);
            helper.setVisible(R.id.rlBottom, true);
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
        DialogPopup dialogPopup = DialogPopup.getInstance(mContext, "您的游记作品《" + bean.title + "》审核未通过,理由:" + bean.audit_opinion)
                .setTextGravity(Gravity.LEFT)
                .setButtonCancelText("删除作品")
                .setButtonSubmitText("重新发布")
                .setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Without an id there is nothing to reopen, so the tap is ignored. A
                        // non-numeric id would make Long.parseLong throw NumberFormatException.
                        if (TextUtil.isEmpty(bean.id)) {
                            return;
                        }
                        UIHelper.showPublicTravelsActivity((Activity) mContext, null, Long.parseLong(bean.id), 1);
                    }
                });

        // This overrides the cancel button's listener, so the button closes this popup and then
        // asks for delete confirmation instead of simply dismissing.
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
                                        // The bean's current index is looked up rather than using
                                        // the clicked position, because the list may have changed
                                        // while the popups and request were open. An index of -1
                                        // skips the removal.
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

}
