/*
 * Drives the comment list for a work, which is read from the intent as intent_bean. It pages
 * comments from the server and manages the reply target. With no target (p_id "0"), a comment goes
 * to the work itself, addressed to the work's user_id; tapping a comment aims the next send at
 * that comment. After each send, initCommentContent resets the target to the work.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import android.support.v4.app.FragmentActivity;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.views.CommentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentListPresenter extends RxPresenter<CommentListContract.IView> implements CommentListContract.IPresenter<CommentListContract.IView> {

    public RecommendTravelsPostBean upBean = new RecommendTravelsPostBean();
    private int pageIndex;
    private int pageCount;
    public CommWorksBean commWorksBean;
    public String user_id = "0";
    /**
     * 在哪个评论上进行评论
     */
    public String p_id = "0";
    /**
     * 最顶层评论的 id
     */
    public String top_p_id = "0";

    public String hint = "";
    /**
     * Initialized after super(view) returns and before the constructor body. The type defaults to
     * 0 and is forwarded with each comment.
     */
    private int clickType = getActivity().getIntent().getIntExtra("type", 0);

    public String name;

    public String imageUrl;

    public CommentListPresenter( CommentListContract.IView view ) {
        super(view);
        // intent_bean must be present, because its id is dereferenced right away to scope the
        // request.
        commWorksBean = (CommWorksBean) getActivity().getIntent().getSerializableExtra("intent_bean");
        upBean.setLimit(Constants.PAGE_SIZE_MAX);
        upBean.id = commWorksBean.id;
        if (dialog == null) {
            dialog = new CommentDialog(getActivity());
            dialog.setTvCommentContent(getView().getTvCommentContent());
        }

    }

    @Override
    public void httpPagerList( final boolean isLoadMore ) {
        // Same paging as the reply list: pageIndex 1 with pageCount 1 ends load-more at once,
        // while pageIndex 1 with pageCount 2 fetches page 2.
        if ( isLoadMore ) {
            if (pageCount != -1 && pageIndex + 1 <= pageCount)
                pageIndex++;
            else {
                getView().showListView(null, isLoadMore, 0);
                return;
            }
        } else {
            pageIndex = 1;
        }
        upBean.setPage(pageIndex);
        HttpApi.getInstance().getService(MainService.class).getCommentList(upBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommentBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext( BaseData<BasePage<CommentBean>> mainBaseData ) {
                        super.onNext(mainBaseData);
                        if (getActivity() == null)
                            return;
                        pageCount = mainBaseData.data.totalPages;
                       // The count passed on is the response's comm_num, not the size of the page.
                       getView().showListView(mainBaseData.data.data, isLoadMore,mainBaseData.data.comm_num);
                    }

                    @Override
                    public void onError( Throwable e ) {
                        super.onError(e);
                        // The page is rolled back before the activity check, so a failed page is
                        // retried on the next load-more.
                        if (isLoadMore)
                            pageIndex--;
                        if (getActivity() == null)
                            return;
                        getView().showListView(null, isLoadMore, 0);
                    }
                });
    }

    public CommentDialog dialog;

    public void showCommentDialog( CommentBean commentBean, int position, int offset ) {
        if (commentBean != null) {
            hint = "回复" + commentBean.nickname + ":";
            name = commentBean.nickname;
            if (commentBean.p_id.equals("0")) {
                p_id = commentBean.id;
                top_p_id = commentBean.id;
                user_id = commentBean.user_id + "";
            } else {
                // As in the child list, a nested reply attaches to the comment itself (its id),
                // not to the comment's parent.
                p_id = commentBean.id;
                top_p_id = commentBean.top_p_id;
                user_id = commentBean.user_id + "";
            }
        } else {
            // With no comment given, the target resets to the work only if no reply is pending. A
            // p_id left by an earlier tap keeps that target and hint, while name always becomes
            // the work's nickname.
            if (p_id.equals("0")) {
                user_id = commWorksBean.user_id;
                p_id = "0";
                top_p_id = "0";
                hint = "说点什么吧!";
            }

            name = commWorksBean.nickname;
        }
        getView().getTvCommentContent().setHint(hint);
        dialog.setHintText(hint);
        dialog.setSendListener(new CommentDialog.SendListener() {
            @Override
            public void sendComment( String inputContent ) {
                sendCommend();

            }
        });
        // A non-negative position scrolls the list to the tapped item with the given offset and
        // makes the dialog call setBackHeight(true). A position of -1 opens the dialog for the
        // work without scrolling.
        if (position > -1) {
            dialog.setBackHeight(true);
            getView().scollToPosition(position, offset);
        } else {
            dialog.setBackHeight(false);
        }
        dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "comment");

    }

    public void sendCommend( ) {
        String content = getView().getTvCommentContent().getText().toString();

        if (TextUtil.isEmpty(content)) {
            ToastUtil.s("评论内容不能为空");
            return;
        }
        // The work's id is sent as the target, along with the current p_id, top_p_id and user_id.
        // The input is then cleared and the target is reset to the work.
        CommonMethods.addComment(getActivity(), content, user_id, commWorksBean.id, p_id, top_p_id, clickType);
        initCommentContent();
    }

    public void initCommentContent( ) {
        // Resetting to "0" makes the next showCommentDialog call with no comment aim at the work
        // again.
        user_id = "0";
        p_id = "0";
        top_p_id = "0";
        getView().getTvCommentContent().setHint("说点什么吧!");
        getView().getTvCommentContent().setText("");
    }
}
