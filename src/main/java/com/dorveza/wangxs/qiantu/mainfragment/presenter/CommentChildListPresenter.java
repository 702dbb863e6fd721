/*
 * Drives the screen that lists replies under one comment, which is passed in the intent as
 * intent_bean. It pages the replies from the server and manages who a new reply is aimed at. The
 * reply target (p_id, top_p_id, user_id) and the hint start on the parent comment, move to a
 * tapped reply in showCommentDialog, and return to the parent through initCommentContent after
 * each send. A single CommentDialog shares the view's comment TextView, and sendCommend reads the
 * text from it.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import android.support.v4.app.FragmentActivity;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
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

public class CommentChildListPresenter extends RxPresenter<CommentChildListContract.IView> implements CommentChildListContract.IPresenter<CommentChildListContract.IView> {

    public RecommendTravelsPostBean upBean = new RecommendTravelsPostBean();
    private int pageIndex;
    private int pageCount;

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
     * Field initializers run after super(view) returns and before the constructor body, so the
     * intent is read once per presenter. The type defaults to 0 and is passed on with each
     * comment.
     */
    private int clickType = getActivity().getIntent().getIntExtra("type", 0);
    public CommentBean commentBean = (CommentBean) getActivity().getIntent().getSerializableExtra("intent_bean");

    public CommentChildListPresenter( CommentChildListContract.IView view ) {
        super(view);
        // The request targets the parent comment's id; with no intent_bean the id is left unset.
        upBean.setLimit(Constants.PAGE_SIZE_MAX);
        if (commentBean != null)
            upBean.id = commentBean.id;

        initCommentContent();
        if (dialog == null) {
            dialog = new CommentDialog(getActivity());
            dialog.setTvCommentContent(getView().getTvCommentContent());
        }
    }

    @Override
    public void httpPagerList( final boolean isLoadMore ) {
        // Load-more advances only while another page exists. With pageIndex 2 and pageCount 3,
        // page 3 is requested; with pageIndex 3 and pageCount 3, the call stops without sending
        // any request.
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
        HttpApi.getInstance().getService(MainService.class).getCommentChildList(upBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommentBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext( BaseData<BasePage<CommentBean>> mainBaseData ) {
                        super.onNext(mainBaseData);
                        if (getActivity() == null)
                            return;
                        // The totalPages value from each reply bounds later load-more calls; the
                        // count shown is the page's count field.
                        pageCount = mainBaseData.data.totalPages;
                        getView().showListView(mainBaseData.data.data, isLoadMore,mainBaseData.data.count);
                    }

                    @Override
                    public void onError( Throwable e ) {
                        super.onError(e);
                        // The page is rolled back before the activity check, so the failed page is
                        // requested again on the next load-more even if the screen is gone.
                        if (isLoadMore)
                            pageIndex--;
                        if (getActivity() == null)
                            return;
                        getView().showListView(null, isLoadMore, 0);
                    }
                });
    }

    public CommentDialog dialog;

    public void showCommentDialog( CommentBean commentBean, int position ) {
        if (commentBean != null) {
            hint = "回复" + commentBean.nickname + ":";
            // A top-level reply (p_id "0") becomes its own thread root, while a nested reply keeps
            // its thread's top_p_id. With a null argument, the current target and hint are kept.
            if (commentBean.p_id.equals("0")) {
                p_id = commentBean.id;
                top_p_id = commentBean.id;
                user_id = commentBean.user_id + "";
            } else {
                p_id = commentBean.id;
                top_p_id = commentBean.top_p_id;
                user_id = commentBean.user_id + "";
            }
        }
        getView().getTvCommentContent().setHint(hint);
        dialog.setHintText(hint);
        dialog.setSendListener(new CommentDialog.SendListener() {
            @Override
            public void sendComment( String inputContent ) {
                sendCommend();
            }
        });
        dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "comment");
    }

    public void sendCommend( ) {
        String content = getView().getTvCommentContent().getText().toString();

        if (TextUtil.isEmpty(content)) {
            ToastUtil.s("评论内容不能为空");
            return;
        }
        // The thread id comes from the intent's comment (t_id), not from the tapped reply. After
        // sending, the target and hint go back to the parent comment and the input is cleared.
        CommonMethods.addComment(getActivity(), content, user_id, commentBean.t_id, p_id, top_p_id, clickType);
        initCommentContent();
    }

    public void initCommentContent( ) {
        if (commentBean == null)
            return;
        p_id = commentBean.id;
        top_p_id = commentBean.id;
        user_id = commentBean.user_id + "";
        getView().getTvCommentContent().setHint("回复" + commentBean.nickname + ":");
        hint = "回复" + commentBean.nickname + ":";
        getView().getTvCommentContent().setText("");

    }
}
