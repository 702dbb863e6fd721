/*
 * Shows one parent comment with its paged list of replies, and lets the user like, reply to or
 * delete the parent and its replies, sending each action to the server through AppContext.
 * onCreate reads the parent comment, a type code, a reply count and an item id from the intent.
 * Type 1 sends requests through getCommentDetail, addCommentPraise and addPhotographyComment;
 * other types use the image-comment calls, and adding a reply only handles types 1 and 2.
 * getComments fills the shared commentList page by page and hands it to CommentDetailAdapter,
 * whose row taps come back through onItemClick, onDeleteClick and onPraiseClick. Like flags,
 * counts and deletions change locally as soon as the request is sent, without waiting for the
 * server's answer.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.CommentDetailAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.SharePreferenceUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.CommentDialog;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's OnItemClick so reply rows can report reply, delete and like taps back
 * to this screen, which owns the list and sends the requests.
 */
public class CommentDetailActivity extends BaseActivity implements CommentDetailAdapter.OnItemClick{

    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * Zero-based index of the last reply page requested. onLoadMore increments it before the
     * request, and it is stepped back when that page comes back empty or fails.
     */
    private int currentPage = 0;

    private CommentDetailAdapter adapter;
    /**
     * Backing list shared with the adapter through swapCommentList. It is cleared and refilled for
     * page 0, appended to for later pages, and new replies are inserted at index 0.
     */
    private List<Comment> commentList = new ArrayList<>();
    private Comment comment;
    private int commentCount;
    /**
     * Chooses the request calls and which like counter is shown; it is read from the intent with a
     * default of 0.
     */
    private int type;
    /**
     * Id of the item the comments belong to, passed unchanged to the list and add-reply requests.
     */
    private String id;
    private String currentUserName;
    /**
     * Id of the parent comment, copied from it in onCreate and used to fetch replies and to like
     * or delete the parent.
     */
    private int commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        currentUserName = SharePreferenceUtils.getUserInfo(this).getNikename();
        if(getIntent() != null){
            comment = getIntent().getParcelableExtra("parent_comment");
            type = getIntent().getIntExtra("type", 0);
            commentCount = getIntent().getIntExtra("comment_size", 0);
            id =getIntent().getStringExtra("id");
        }
        // The header, the adapter and the first page load are set up only when the intent carried
        // a parent comment. Otherwise the adapter stays null, and the success handler in
        // getComments checks for that.
        if(comment != null){
            commentId = comment.getComm_id();
            AppContext.getInstance().setImageViewPath(comment.getThumb_url(), ivHead);
            tvName.setText(comment.getNikename());
            tvDate.setText(comment.getAdd_time());
            tvContent.setText(comment.getContent());
            if(comment.getIs_prise() == 0){
                tvPraise.setSelected(false);
            }else {
                tvPraise.setSelected(true);
            }
            // Each type keeps its like count in a different field: prase for type 2 and prise for
            // type 1. A zero count, or any other type, shows the text label instead of a number.
            if(type == 2){
                if(comment.getPrase() > 0){
                    tvPraise.setText(comment.getPrase() + "");
                }else{
                    tvPraise.setText("赞");
                }
            }else if(type == 1){
                if(comment.getPrise() > 0){
                    tvPraise.setText(comment.getPrise() + "");
                }else{
                    tvPraise.setText("赞");
                }
            }else{
                tvPraise.setText("赞");
            }
            // Delete is offered only when the logged-in user's id equals the parent author's id.
            if(UserUtils.getUserIdLone() == comment.getC_user_id()){
                tvDelete.setVisibility(View.VISIBLE);
            }else{
                tvDelete.setVisibility(View.GONE);
            }
            tbTitleText.setText(commentCount + "条回复");

            lvData.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CommentDetailAdapter(this, type, comment.getComm_id());
            adapter.setOnItemClick(this);
            lvData.setAdapter(adapter);
            getComments(currentPage);
        }


        // Load-more runs only on an explicit pull, not automatically when the list reaches the
        // bottom.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getComments(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by an earlier empty page, so load-more works
                // again after the list restarts from page 0.
                rf.setNoMoreData(false);
                currentPage = 0;
                getComments(currentPage);
            }
        });

        rf.setEnableNestedScroll(true);
        lvData.setNestedScrollingEnabled(true);
    }

    @OnClick({R.id.tb_leftButton, R.id.iv_head, R.id.tv_name, R.id.tv_delete, R.id.tv_praise, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if(comment != null){
                    UIHelper.showPhotographerZone(this, comment.getC_user_id()+"");
                }
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_delete:
                if(comment == null){
                    return;
                }
                // Checks ownership again before opening the confirmation dialog. The delete
                // request itself is sent only after the user confirms in delete.
                if(UserUtils.getUserIdLone() == comment.getC_user_id()){
                    delete(commentId);
                }
                break;
            case R.id.tv_name:
                if(comment != null){
                    UIHelper.showPhotographerZone(this, comment.getC_user_id()+"");
                }
                break;
            case R.id.tv_praise:
                if(comment == null){
                    return;
                }
                // Switches the parent's like flag and the view's selected state at once, then
                // sends the add or remove request. Adding uses a different call for type 1, while
                // removing passes the type as a parameter.
                if(comment.getIs_prise() == 0){//点赞
                    comment.setIs_prise(1);
                    tvPraise.setSelected(true);
                    if(type == 1){
                        AppContext.getInstance().addCommentPraise(commentId+"", new BaseDataResponseHandler(this));
                    }else{
                        AppContext.getInstance().addImageCommentPraise(commentId+"", new BaseDataResponseHandler(this));
                    }
                }else{//取消赞
                    comment.setIs_prise(0);
                    tvPraise.setSelected(false);
                    AppContext.getInstance().deleteCommentPraise(commentId+"", type+"", new BaseDataResponseHandler(this));
                }
                break;
            case R.id.tv_send:
                // Empty input only shows a toast. Otherwise the text is posted as a reply to the
                // parent, and the keyboard is hidden and the field cleared without waiting for the
                // response.
                if(TextUtils.isEmpty(etComment.getText())){
                    toastCenter("请输入评论内容");
                    return;
                }
                addComment(etComment.getText().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //强制隐藏键盘
                imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                etComment.setText("");
                break;
        }
    }

    /**
     * Requests one page of replies to the parent. Both handlers close the matching refresh or
     * load-more animation; on success page 0 replaces the list and later pages are added to the
     * end.
     */
    private void getComments(final int page){
        BaseDataResponseHandler responseHandler = new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, String content, String msg) throws Exception {
                super.onSuccess(statusCode, content, msg);
                if(page == 0){
                    rf.finishRefresh(true);
                    commentList.clear();
                }else{
                    // A body of exactly two characters is taken as the empty JSON array "[]". The
                    // layout is then marked as having no more data, and the index steps back (for
                    // example from 3 to 2), so it again names the last page that had rows.
                    if(content.length() == 2){//空结果,没有更多数据
                        rf.finishLoadMoreWithNoMoreData();
                        currentPage--;
                    }else {
                        rf.finishLoadMore(true);
                    }
                }

                // Parsing runs for every page; an empty array adds nothing. The whole list is then
                // handed to the adapter again.
                commentList.addAll(JSON.parseArray(content, Comment.class));
                if(adapter != null){
                    adapter.swapCommentList(commentList);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, String msg) {
                super.onFailure(statusCode, content, msg);
                if(page == 0){
                    rf.finishRefresh(false);
                }else{
                    rf.finishLoadMore(false);
                    // Undoes the increment made in onLoadMore, so the next pull asks for the same
                    // page again.
                    currentPage--;
                }
            }
        };
        if(type == 1){
            AppContext.getInstance().getCommentDetail(id, commentId+"", page+"", responseHandler);
        }else {
            AppContext.getInstance().getImageCommentDetail(id, commentId+"", page+"", responseHandler);
        }
    }

    /**
     * Only the confirm button sends the delete request, with the parent's id and type. On success
     * the screen closes, because the comment it shows has been removed.
     */
    private void delete(final int commentId){
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.MyDialogTheme);
        confirmDialog.setLeftButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                AppContext.getInstance().deleteComment(commentId+"", type +"",new BaseDataResponseHandler(CommentDetailActivity.this){
                    @Override
                    public void onSuccess(int statusCode, String content, String msg) throws Exception {
                        super.onSuccess(statusCode, content, msg);
                        finish();
                    }
                });
            }
        });
        confirmDialog.setRightButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.setMsg("确定删除?");
        confirmDialog.create();
        confirmDialog.show();
    }

    /**
     * Posts a reply to the parent. The parent id sent is the top of the thread: the comment's own
     * id when its parent_comm_id is 0, otherwise that parent_comm_id. For example, a top-level
     * comment 5 sends 5, and comment 17 under 5 also sends 5. The parent's author is sent as the
     * user being replied to, and commentId as the direct father.
     */
    private void addComment(String comment){
        if(this.comment == null){
            return;
        }
        final String content = comment;
        if(type == 1){
            int parent_id = 0;
            if (this.comment.getParent_comm_id() == 0) {
                parent_id = this.comment.getComm_id();
            }
            else {
                parent_id = this.comment.getParent_comm_id();
            }
            AppContext.getInstance().addPhotographyComment(id, content, parent_id + "", this.comment.getC_user_id()+"", commentId+"", new BaseDataResponseHandler(this){
                @Override
                public void onSuccess(int statusCode, String content, String msg) throws Exception {
                    super.onSuccess(statusCode, content, msg);
                    toastCenter("评论成功");
                    Comment bean = JSON.parseObject(content, Comment.class);
                    // The reply returned by the server is shown at the top of the shared list.
                    commentList.add(0, bean);
                    adapter.notifyItemInserted(0);
                    adapter.notifyDataSetChanged();
                }
            });
        }else if(type == 2){
            int parent_id = 0;
            if (this.comment.getParent_comm_id() == 0) {
                parent_id = this.comment.getComm_id();
            }
            else {
                parent_id = this.comment.getParent_comm_id();
            }
            AppContext.getInstance().addPhotoComment(id, content, parent_id + "", this.comment.getC_user_id()+"", commentId+"", new BaseDataResponseHandler(this){
                @Override
                public void onSuccess(int statusCode, String content, String msg) throws Exception {
                    super.onSuccess(statusCode, content, msg);
                    toastCenter("评论成功");
                    Comment bean = JSON.parseObject(content, Comment.class);
                    commentList.add(0, bean);
                    adapter.notifyItemInserted(0);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onItemClick(String userName, final int parent_id, final int be_user_id, final int father_id) {
        final CommentDialog dialog = new CommentDialog("回复 "+ userName + ":", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String content) {
                if(type == 1){
                    AppContext.getInstance().addPhotographyComment(id, content, parent_id+"", be_user_id+"", father_id+"", new BaseDataResponseHandler(CommentDetailActivity.this){
                        @Override
                        public void onSuccess(int statusCode, String content, String msg) throws Exception {
                            super.onSuccess(statusCode, content, msg);
                            toastCenter("评论成功");
                            Comment bean = JSON.parseObject(content, Comment.class);
                            commentList.add(0, bean);
                            adapter.notifyItemInserted(0);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else if(type == 2){
                    AppContext.getInstance().addPhotoComment(id, content, parent_id + "", be_user_id+"", father_id+"", new BaseDataResponseHandler(CommentDetailActivity.this){
                        @Override
                        public void onSuccess(int statusCode, String content, String msg) throws Exception {
                            super.onSuccess(statusCode, content, msg);
                            toastCenter("评论成功");
                            Comment bean = JSON.parseObject(content, Comment.class);
                            commentList.add(0, bean);
                            adapter.notifyItemInserted(0);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "show_comment_dialog");
    }


    @Override
    public void onDeleteClick(Comment comment) {
        // Removes the row locally before sending the delete request. The position is read first,
        // because it can no longer be found after removal.
        int position = commentList.indexOf(comment);
        commentList.remove(comment);
        adapter.notifyItemRemoved(position);
        // The size is taken after removal, so the two are equal only when the last row was
        // removed. For example, removing position 2 from 6 rows leaves 5, so rows 2 to 4 are
        // rebound to refresh their positions.
        if(position != commentList.size()){//如果手动删除的不是底部,手动更新其他后面的改动
            adapter.notifyItemRangeChanged(position, commentList.size() - position);
        }
        AppContext.getInstance().deleteComment("" + comment.getComm_id(), "" + type, new BaseDataResponseHandler(this));
    }

    @Override
    public void onPraiseClick(Comment comment) {
        // Switches the row's like flag and changes that type's counter by one (prise for type 1,
        // prase otherwise). It then sends the add or remove request and rebinds only that row.
        int position = commentList.indexOf(comment);
        if(comment.getIs_prise() == 0){//点赞
            comment.setIs_prise(1);
            if(type == 1){
                comment.setPrise(comment.getPrise() + 1);
                AppContext.getInstance().addCommentPraise(comment.getComm_id() + "", new BaseDataResponseHandler(this));
            }else{
                comment.setPrase(comment.getPrase() + 1);
                AppContext.getInstance().addImageCommentPraise(comment.getComm_id() + "", new BaseDataResponseHandler(this));
            }
            adapter.notifyItemChanged(position);
        }else{//取消赞
            comment.setIs_prise(0);
            if(type == 1){
                comment.setPrise(comment.getPrise() - 1);
            }else{
                comment.setPrase(comment.getPrase() - 1);
            }
            AppContext.getInstance().deleteCommentPraise(comment.getComm_id() + "",type+"", new BaseDataResponseHandler(this));
            adapter.notifyItemChanged(position);
        }
    }
}
