/*
 * Presents a travel note's detail screen. It loads the note by its intent id, then the first page
 * of recommended notes and the first three comments, and it manages the comment input dialog.
 * Control flows from the constructor to httpWorksInfo, then httpPagerList(false), then
 * httpComment. commWorksBean is filled on success and reused when replying to or sending comments.
 * The presenter holds the paging state (pageIndex, pageCount), and showCommentDialog and
 * sendCommend share the reply-target fields.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import android.support.v4.app.FragmentActivity;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.views.CommentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 查看详情
public class TravelsDetailsPresenter extends RxPresenter<TravelsDetailsContract.IView> implements TravelsDetailsContract.IPresenter<TravelsDetailsContract.IView> {

    /**
     * Null until the detail request succeeds; the comment actions check it before use.
     */
    public CommWorksBean commWorksBean;
    /**
     * Request body for the comment preview, which always asks for page 1 with a limit of 3.
     */
    public RecommendTravelsPostBean upBean = new RecommendTravelsPostBean();
    /**
     * pageCount starts at 0, so a pull-up before any page has loaded reports no next page.
     */
    private int pageCount;
    private int pageIndex;

    //评论
    public String user_id = "0";
    /**
     * These fields hold the reply target: p_id is the comment replied to and top_p_id is its
     * thread's top-level comment. A value of "0" in both means a comment on the note itself.
     */
    public String p_id = "0";
    public String top_p_id = "0";
    public String  hint ="";
    public int commentType = 0;
    /**
     * Separate request body for the recommended-note list; its id is set at the end of the
     * constructor.
     */
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    private String id = getActivity().getIntent().getStringExtra("id");
    public CommentDialog dialog;


    public TravelsDetailsPresenter(TravelsDetailsContract.IView view) {
        super(view);
        upBean.setLimit(3);
        upBean.id = id;
        dialog = new CommentDialog(getActivity());
        ShareMethods.getShareUrl(getActivity(),id, 1);
        httpWorksInfo(true);
        bean.id=id;

    }

    // 显示评论输入框
    public void showCommentDialog(CommentBean commentBean) {
        ClickEventsUmeng.clickEventsUmeng(getActivity(), ClickEventsUmeng.travels_commend);
        // Example: replying to top-level comment 57 sets p_id and top_p_id to 57. Replying to its
        // reply 88 sets p_id to 88 and keeps top_p_id at 57, so every reply stays under one thread
        // root.
        if (commentBean != null) {
            hint="回复" + commentBean.nickname + ":";
            if (commentBean.p_id.equals("0")) {
                p_id = commentBean.id ;
                top_p_id = commentBean.id ;
                user_id = commentBean.user_id + "";
            }else{
                p_id=commentBean.id;
                top_p_id = commentBean.top_p_id;
                user_id = commentBean.user_id +"";
            }
        } else {
            // With no comment given and the note not yet loaded, user_id keeps whatever value it
            // last held.
            if (commWorksBean != null) {
                user_id = commWorksBean.user_id;
            }
            p_id = "0";
            top_p_id = "0";
            hint="说点什么吧!";
        }

        dialog.setHintText(hint);
        dialog.setSendListener(new CommentDialog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                sendCommend(inputText);
            }
        });

        // The activity must be a FragmentActivity for this cast to succeed.
        dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "comment");

    }


    public void sendCommend(String inputText) {
        // Does nothing until the note has loaded; commentType records that a comment was sent.
        if (commWorksBean != null) {
            commentType = 1;
            CommonMethods.addComment(getActivity(), inputText, user_id, commWorksBean.id, p_id, top_p_id, 1);
        }
    }

    /**
     * Resets only the reply target; the hint is set anew on each showCommentDialog call.
     */
    public void initCommentContent(){
        user_id = "0";
        p_id = "0";
        top_p_id = "0";
    }

    public void httpComment() {
        upBean.setPage(1);
        HttpApi.getInstance().getService(MainService.class)
                .getCommentList(upBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommentBean>>>(getActivity(), false, false) {

                    @Override
                    public void onNext(BaseData<BasePage<CommentBean>> data) {
                        super.onNext(data);
                        // Skips the view update once the activity is gone.
                        if (getActivity() == null) return;
                                getView().showComment(data.data.data,data.data.comm_num,commWorksBean);

                    }
                });

    }



    /**
     * 网络请求----游记推荐list
     *
     * @param isPullUpPush
     */
    @Override
    public void httpPagerList(final boolean isPullUpPush) {
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.classify= 1;

        if (isPullUpPush) { // 上拉看是否有下一页
            // Example: with pageCount 3 and pageIndex 3, 4 > 3, so the view gets null and no
            // request is made; with pageIndex 2, the next page is 3.
            if (pageCount == -1 || (pageIndex + 1) > pageCount) { // 没有下一页
                getView().showListView(null, isPullUpPush);
                return;
            }
            // The index advances before the request is sent and is rolled back in onError if the
            // request fails.
            pageIndex++;
        } else { // 下拉刷新 从第一页开始
            // A refresh restarts at page 1, which also reloads the comment preview below.
            pageIndex = 1;
        }
        bean.setPage(pageIndex);

        // 第一页时同时请求评论
        if (pageIndex == 1) {
            httpComment();
        }


        HttpApi.getInstance().getService(NearbyService.class)
                .getTravelsRecommend(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<RecommendTravelsBean>>>(getActivity(), false, false) {


                    @Override
                    public void onNext(BaseData<BasePage<RecommendTravelsBean>> data) {
                        super.onNext(data);
                        if (getActivity()==null) return;

                        // totalPages from each response sets the bound that the next pull-up
                        // checks against.
                        pageCount = data.data.totalPages;

                        getView().showListView(data.data.data,isPullUpPush);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The rollback runs before the activity check, so the index stays
                        // consistent even after the screen has closed.
                        if (isPullUpPush) pageIndex--;
                        if (getActivity()==null) return;
                        getView().showListView(null,isPullUpPush);
                    }
                });
    }

    /**
     * 网络请求----游记详情数据
     */
    @Override
    public void httpWorksInfo(final boolean isUpdateAll) {

        HttpApi.getInstance().getService(MainService.class)
                .getWorksInfo(new CommUpBean(id, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false, false) {


                    @Override
                    public void onHandleSuccess(BaseData<CommWorksBean> data) {
                        super.onHandleSuccess(data);

                        commWorksBean = data.data;

                        getView().showData(data.data,isUpdateAll);

                        // The list is refreshed only after the note arrives, so commWorksBean is
                        // already set when the comments come back.
                        httpPagerList(false);


                    }

                    @Override
                    public void onHandleError(BaseData<CommWorksBean> data) {
                        super.onHandleError(data);

                        int code = data.code;

                        switch (code) {
                            // Code 1004 shows the server's message and closes the screen; other
                            // error codes leave it open.
                            case 1004:
                                ToastUtil.s(data.msg);
                               getActivity().finish();
                                break;
                        }

                    }
                });
    }



}
