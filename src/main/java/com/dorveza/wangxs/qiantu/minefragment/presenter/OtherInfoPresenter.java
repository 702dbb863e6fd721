/*
 * Loads another user's profile and handles blocking and unblocking them. userId comes from the
 * "user_id" intent extra at construction. getOtherInfo fetches the share link and the profile,
 * stores them in shareUrl and userBean, and passes the profile to the view. Blocking starts at
 * getBlackListLimit: if the server allows it, the user confirms and toBlack runs; if it answers
 * code 1004 with a record, confirming calls toWhite to remove that record and then toBlack.
 * delBlacklist sends the stored userBean, so getOtherInfo must have succeeded first.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 他人信息
 */

public class OtherInfoPresenter extends RxPresenter<OtherInfoContract.IView> implements
        OtherInfoContract.IPresenter<OtherInfoContract.IView> {

    /**
     * Null until the share-url request succeeds; each getOtherInfo call refreshes it.
     */
    public String shareUrl;
    public String userId;

    public OtherInfoPresenter(OtherInfoContract.IView mView) {
        super(mView);
        // getActivity must return the activity during construction; without the extra, userId is
        // null in every request below.
        userId = getActivity().getIntent().getStringExtra("user_id");
    }

    /**
     * 移除黑名单
     */
    public void delBlacklist() {
        // Asks for confirmation first; the request runs only from the popup's click.
        DialogPopup.getInstance(getActivity(), "确定解除黑名单?")
                .setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Sends userBean as loaded by getOtherInfo; if that load has not
                        // succeeded, userBean is still null here.
                        HttpApi.getInstance().getService(MineService.class).delBlacklist(userBean)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpObserver<BaseData<String>>(OtherInfoPresenter.this.getActivity(), false, false) {
                                    @Override
                                    public void onHandleSuccess(BaseData<String> data) {
                                        super.onHandleSuccess(data);
                                        ToastUtil.s("已成功移除黑名单");
                                        // Reloads the profile so the view reflects the removed
                                        // block, then posts FOCUS_USER for other listeners.
                                        getOtherInfo();
                                        EventBus.getDefault().post(new FeedBackEvent(FeedBackEvent.FOCUS_USER));
                                    }
                                });
                    }
                }).showPopupWindow();
    }

    @Override
    public void getBlackListLimit() {
        CommUpBean bean = new CommUpBean();
        // b_u_id names the user to be blocked; the server's answer decides which dialog follows.
        bean.b_u_id = userId;
        HttpApi.getInstance().getService(MineService.class).getBlackListLimit(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommUpBean>>(this.getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<CommUpBean> data) {
                        // Assumes the hosting activity is a BaseNewActivity; any other activity
                        // class throws ClassCastException here. This shows a dialog only, and
                        // toBlack runs only when the user confirms.
                        super.onHandleSuccess(data);
                        ((BaseNewActivity) OtherInfoPresenter.this.getActivity()).show("拉黑后对方将从你的关注列表删除，无法发送消息给你，且你将屏蔽对方发布的所有作品！是否要将对方拉黑？")
                                .setOnClickListener(new DialogPopup.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        toBlack();//拉黑该用户
                                    }
                                });
                    }

                    @Override
                    public void onHandleError(final BaseData<CommUpBean> data) {
                        super.onHandleError(data);
                        // Only code 1004 with a returned record gets a dialog, showing the
                        // server's message; other errors get only the base observer's handling.
                        if (data.code == 1004 && data.data != null) {
                            ((BaseNewActivity) OtherInfoPresenter.this.getActivity()).show(data.msg)
                                    .setOnClickListener(new DialogPopup.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // data is final so the listener can read the record id
                                            // after the callback returns; toWhite deletes that
                                            // record by b_id and then blocks userId.
                                            toWhite(data.data.id);//移除返回的黑名单记录后再拉黑
                                        }
                                    });
                        }
                    }
                });
    }

    public void getShareUrl() {
        CommUpBean upBean = new CommUpBean();
        upBean.id = userId;
        // The user id and type 5 are passed as they are to the share-url request.
        upBean.type = 5;
        HttpApi.getInstance().getService(MainService.class).getShareUrl(upBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<InitBean>>(OtherInfoPresenter.this.getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<InitBean> data) {
                        super.onHandleSuccess(data);
                        shareUrl = data.data.url;
                    }
                });
    }

    /**
     * Profile from the last successful getOtherInfo; delBlacklist sends it as its request body.
     */
    public UserBean userBean;

    public void getOtherInfo() {
        // The share-url request is independent of the profile request, so shareUrl and userBean
        // may arrive in either order.
        getShareUrl();
        CommUpBean bean = new CommUpBean();
        bean.user_id = userId;
        HttpApi.getInstance().getService(MineService.class).getOtherInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<UserBean>>(OtherInfoPresenter.this.getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<UserBean> data) {
                        super.onHandleSuccess(data);
                        // Stored before setData so delBlacklist can use it as soon as the view
                        // shows the profile.
                        userBean = data.data;
                        getView().setData(data.data);
                    }
                });
    }

    /**
     * 拉黑该用户
     */
    public void toBlack() {
        CommUpBean bean = new CommUpBean();
        bean.b_u_id = userId;
        HttpApi.getInstance().getService(MineService.class).toBlack(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(OtherInfoPresenter.this.getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<String> data) {
                        super.onHandleSuccess(data);
                        ToastUtil.s("拉黑成功");
                        // The event carries userId so listeners can tell which user was blocked.
                        EventBus.getDefault().post(new FeedBackEvent(FeedBackEvent.TO_BLACK, userId));
                    }
                });
    }

    /**
     * 移除指定的黑名单记录，成功后拉黑当前用户
     */
    public void toWhite(String b_id) {
        // Only b_id is set; this delete identifies the record by id, unlike delBlacklist, which
        // sends the whole profile bean.
        UserBean bean = new UserBean();
        bean.b_id = b_id;
        HttpApi.getInstance().getService(MineService.class).delBlacklist(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(OtherInfoPresenter.this.getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<String> data) {
                        super.onHandleSuccess(data);
                        // Blocking runs only after the old record is removed; if removal fails, no
                        // block is attempted.
                        toBlack();
                    }
                });
    }

}
