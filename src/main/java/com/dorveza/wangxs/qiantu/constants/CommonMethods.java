/*
 * Shared actions on users, works and comments: follow, follow-all, praise, collect, comment,
 * comment praise, comment delete, profile save and report. Each public action builds a request
 * bean, takes the matching call from a service obtained through HttpApi, and passes the Observable
 * to request. request runs it on the IO scheduler and delivers on the main thread. It then shows
 * the server's msg and posts a prebuilt FeedBackEvent on the default EventBus. The popups chain:
 * the share/report menu opens the reason list, which submits a report with no event.
 */
package com.dorveza.wangxs.qiantu.constants;

import android.app.Activity;
import android.view.View;

import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * @ describe  :关注、点赞、收藏、评论、举报等公共操作，成功后通过FeedBackEvent通知各界面刷新
 */
public class CommonMethods {

    /**
     * Shown in this order as the report menu; the tapped position indexes back into this array, so
     * the submitted content is the reason text itself.
     */
    private static final String[] REPORT_REASONS = {"色情低俗", "政治敏感", "广告骚扰", "侵权抄袭", "其他"};

    /**
     * 关注/取消关注用户，成功后发送1000
     */
    public static void userFocus(Activity context, final String id, final boolean isFocus) {
        // One bean serves both directions; isFocus chooses between the follow and unfollow calls.
        PersonalCenterRemoteService service = HttpApi.getInstance().getService(PersonalCenterRemoteService.class);
        CommUpBean commUpBean = new CommUpBean(id);
        // The event is built before the request is sent and carries the user id and the new follow
        // state for listeners.
        request(context, isFocus ? service.focusUser(commUpBean) : service.focusUserDel(commUpBean),
                new FeedBackEvent<>(FeedBackEvent.FOCUS, new FocusBean(id, isFocus, 1)), false);
    }

    /**
     * 一键关注，ids以逗号分隔，成功后发送2002
     */
    public static void followAll(Activity context, String ids) {
        FocusBean focusBean = new FocusBean();
        // ids is sent as one string and is not split or checked here.
        focusBean.idsStr = ids;
        request(context, HttpApi.getInstance().getService(MainService.class).followAll(focusBean), new FeedBackEvent<>(FeedBackEvent.GUIDE_FOCUS_ALL, 0), true);
    }

    /**
     * 作品点赞，mid不为空时为单张图片，成功后发送1101
     */
    public static void praise(Activity context, String id, String mid) {
        CommUpBean commUpBean = new CommUpBean(id);
        // When mid is null, m_id stays unset and the same call targets the whole work rather than
        // one image.
        commUpBean.m_id = mid;
        request(context, HttpApi.getInstance().getService(MainService.class).praiseWorks(commUpBean),
                new FeedBackEvent<>(FeedBackEvent.PRAISE, new PraiseBean(id, mid)), false);
    }

    /**
     * 收藏/取消收藏，classify 1游记 2影像，成功后发送1004
     */
    public static void collect(Activity context, String id, boolean isCollect, int classify) {
        MainService service = HttpApi.getInstance().getService(MainService.class);
        CommUpBean commUpBean = new CommUpBean(id);
        // classify goes into the request as type and into the event's FocusBean, so listeners can
        // tell which kind of work changed.
        commUpBean.type = classify;
        request(context, isCollect ? service.collect(commUpBean) : service.collectDel(commUpBean),
                new FeedBackEvent<>(FeedBackEvent.COLLECT, new FocusBean(id, isCollect, classify)), false);
    }

    /**
     * 发表评论，t_id为作品id，成功后发送1102
     */
    public static void addComment(Activity context, String content, String user_id, String t_id, String p_id, String top_p_id, int clickType) {
        CommentBean commentBean = new CommentBean();
        commentBean.content = content;
        // user_id must be a decimal number string; null or non-numeric text throws
        // NumberFormatException here, before any request is made.
        commentBean.user_id = Long.parseLong(user_id);
        commentBean.t_id = t_id;
        commentBean.p_id = p_id;
        commentBean.top_p_id = top_p_id;
        request(context, HttpApi.getInstance().getService(MainService.class).sendComment(commentBean),
                new FeedBackEvent<>(FeedBackEvent.COMMENT_ADD, new CommentBean(t_id)), true);
    }

    /**
     * 评论点赞，成功后发送1002
     */
    public static void praiseComment(Activity context, String id) {
        request(context, HttpApi.getInstance().getService(MainService.class).praiseComment(new CommUpBean(id)),
                new FeedBackEvent<>(FeedBackEvent.COMMENT_PRAISE, new CommClickBean(id)), false);
    }

    /**
     * 删除评论，num为作品减少的评论数，成功后发送1005
     */
    public static void delComment(Activity context, String id, String t_id, int num) {
        // The request sends the comment id, while the event carries the work id, the comment id
        // and num for listeners to adjust that work's count.
        request(context, HttpApi.getInstance().getService(MainService.class).delComment(new CommUpBean(id)),
                new FeedBackEvent<>(FeedBackEvent.COMMENT_DEL, new CommClickBean(t_id, id, num)), true);
    }

    /**
     * 保存个人资料，成功后发送1023
     */
    public static void saveUserInfo(UserBean userBean, boolean isShowDialog, Activity context) {
        // Unlike the other helpers, this one takes the context as its last argument, and the
        // caller chooses whether the dialog is shown.
        request(context, HttpApi.getInstance().getService(UserService.class).saveUserInfo(userBean), new FeedBackEvent<>(FeedBackEvent.USER_INFO_REFRESH, 0), isShowDialog);
    }

    /**
     * 作品右上角更多：分享、举报
     */
    public static void dialogShareReport(final boolean hasLocation, final Activity context, final CommWorksBean commWorksBean, final String image,
                                         final String mid, final String shareUrl, final int hasLink) {
        // Position 0 is share; any other position opens the report reasons.
        TextPopup.getInstance(context, new String[]{"分享", "举报"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    ShareMethods.initNewPopupWindow(mid, hasLocation, context, commWorksBean, image, shareUrl, hasLink, 0);
                } else {
                    // The report uses the work's id and author from commWorksBean, plus mid for a
                    // single image when one is set.
                    showReportPopup(context, commWorksBean.id, mid, commWorksBean.user_id);
                }
            }
        }).showPopupWindow();
    }

    /**
     * 举报作品或用户，选择原因后提交
     */
    public static void showReportPopup(final Activity context, final String id, final String mid, final String userId) {
        TextPopup.getInstance(context, REPORT_REASONS).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new bean is built on each tap, so each report carries only the reason chosen
                // at that moment.
                CommUpBean commUpBean = new CommUpBean(id);
                commUpBean.m_id = mid;
                commUpBean.b_u_id = userId;
                commUpBean.content = REPORT_REASONS[position];
                // No event is passed, so a successful report only shows the server message.
                request(context, HttpApi.getInstance().getService(MainService.class).report(commUpBean), null, true);
            }
        }).showPopupWindow();
    }

    /**
     * 发送请求，成功时提示返回信息并发送事件
     */
    private static <T> void request(Activity context, Observable<BaseData<T>> observable, final FeedBackEvent event, boolean isShowDialog) {
        // The network work runs on an IO thread and the success callback runs on the main thread,
        // where the toast must be shown.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<T>>(context, true, isShowDialog) {
                    @Override
                    public void onHandleSuccess(BaseData<T> data) {
                        // The parent handler runs first, then any non-empty msg is toasted. The
                        // event is posted only from this success path, so a failed request posts
                        // nothing.
                        super.onHandleSuccess(data);
                        if (data.msg != null && !data.msg.isEmpty()) ToastUtil.s(data.msg);
                        if (event != null) EventBus.getDefault().post(event);
                    }
                });
    }
}
