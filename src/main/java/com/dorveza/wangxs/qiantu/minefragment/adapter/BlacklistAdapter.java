/*
 * Shows a list of blocked users and lets the user unblock one or open that user's profile. convert
 * binds each UserBean's avatar, nickname and block time, and registers the avatar and delete views
 * as child-click targets. The constructor's child-click listener then routes taps on those two
 * ids. Unblocking asks for confirmation before the server call and posts a FOCUS_USER event on
 * success. Every path casts mContext to Activity, so the adapter must be attached from an Activity
 * context.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BlacklistAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public BlacklistAdapter() {
        super(R.layout.item_blacklist, null);
        // Only views registered with addOnClickListener in convert reach this listener. Taps on
        // other ids fall through with no action.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean bean = (UserBean) adapter.getData().get(position);
                if (view.getId() == R.id.tvDel) {
                    delBlacklist(bean, position);
                } else if (view.getId() == R.id.ivHead) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.id);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), bean.avatar);
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.tvDel);
        helper.setText(R.id.tvNickName, bean.nickname)
                .setText(R.id.tvDate, "拉黑时间：" + bean.createtime);

    }

    /**
     * 解除黑名单
     */
    public void delBlacklist(final UserBean bean, final int position) {
        DialogPopup.getInstance(mContext, "确定解除黑名单?")
                .setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        HttpApi.getInstance().getService(MineService.class)
                                .delBlacklist(bean)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpObserver<BaseData<String>>((Activity) mContext, false, false) {
                                    @Override
                                    public void onHandleSuccess(BaseData<String> baseBean) {
                                        super.onHandleSuccess(baseBean);
                                        ToastUtil.s("已成功移除黑名单");
                                        // The event is posted only when the reply is successful,
                                        // unlike the row removal below.
                                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.FOCUS_USER));
                                    }
                                });
                        // The row is removed by position as soon as the request starts, without
                        // waiting for the reply. The list therefore shrinks whether or not the
                        // server call later succeeds.
                        remove(position);
                    }
                }).showPopupWindow();

    }
}
