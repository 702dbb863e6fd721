/*
 * Shows a short list of replies under one parent comment in a RecyclerView, with an optional
 * footer row that opens the full reply list. setCommentList must supply the list before any rows
 * appear. getItemCount and getItemViewType together decide whether the position after the last
 * reply is a footer. Each reply row shows the author, an optional replied-to name, the content,
 * and a delete action on the current user's own replies. Tapping a row opens a CommentDialog, and
 * a successful send prepends the reply returned by the server. Delete and reply both change
 * commentList and allCommentsNumber, which the footer text also reads.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.http.FetchDataHandler;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.CommentDialog;

import java.util.List;

public class ChildCommentAdapter extends RecyclerView.Adapter{
    /**
     * Null until setCommentList is called. It holds the caller's list object itself, so the
     * removals and insertions below also change the caller's list.
     */
    private List<Comment>commentList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Total reply count shown in the footer text and used to decide whether a footer exists. A
     * delete lowers it by one and a successful reply raises it by one.
     */
    private int allCommentsNumber;
    private Comment parent_comment;
    /**
     * Passed to UIHelper.viewAllComments and as the first argument of addPhotoComment or
     * addPhotographyComment.
     */
    private String id;
    /**
     * A value of 2 sends replies through addPhotoComment and any other value through
     * addPhotographyComment. It is also passed, as a string, to deleteComment and to
     * viewAllComments.
     */
    private int type;

    public ChildCommentAdapter(Context context, Comment parent_comment, int allCommentsNumber,String id,int type){
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.allCommentsNumber=allCommentsNumber;
        this.id=id;
        this.type=type;
        this.parent_comment=parent_comment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 is a reply row. Any other value, in practice the 0 from getItemViewType,
        // builds the footer.
        if (i==1){
            View view= inflater.inflate(R.layout.item_comment_child,viewGroup,false);
            return new ViewHolder(view);
        }else {
            View foot=inflater.inflate(R.layout.item_comment_all_comments,viewGroup,false);
            return new FootViewHolder(foot);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder= (ViewHolder)holder;
            // Position i indexes commentList directly, because the footer can only sit after the
            // last reply.
            viewHolder.bindToUI(commentList.get(i));
        }else if (holder instanceof FootViewHolder){
            FootViewHolder footViewHolder= (FootViewHolder)holder;
            // The count is read at bind time, so the full refresh after a delete or reply updates
            // the footer text.
            footViewHolder.tvAll.setText("查看全部"+allCommentsNumber+"条回复");
            footViewHolder.tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a parent comment the footer tap does nothing.
                    if (parent_comment!=null){
                        UIHelper.viewAllComments(context,parent_comment,type,id,allCommentsNumber);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (commentList!=null){
            // The footer row appears only when the total is 4 or more. Example: 3 loaded replies
            // with a total of 5 give 4 rows, the last one the footer. The same 3 replies with a
            // total of 3 give just 3 rows.
            if (allCommentsNumber>=4){
                return commentList.size()+1;
            }else {
                return commentList.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size exists only when getItemCount added the footer row.
        // Every smaller position is a reply.
        if (position==commentList.size()){
            return 0;
        }
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_parent_name)
        TextView tvParentName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_replay)
        TextView tvReplay;
        private int defaultBottomMargin;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The margin is read from the freshly inflated layout params before bindToUI changes
            // them, so recycled rows can be reset to it later.
            defaultBottomMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin;
        }
        void bindToUI(final Comment comment) {
            if (comment!=null){
                if (!TextUtils.isEmpty(comment.getNikename())){
                    tvChildName.setText(comment.getNikename());
                }else {
                    tvChildName.setText("");
                }
                // A reply whose father id equals the parent comment's id answers the parent
                // directly, so the replied-to label is hidden. Otherwise the label appears only
                // when a parent name is present.
                if (comment.getFather_id()==parent_comment.getComm_id()){
                    tvParentName.setVisibility(View.GONE);
                    tvReplay.setVisibility(View.GONE);
                }else {
                    if (!TextUtils.isEmpty(comment.getParentname())){
                        tvParentName.setVisibility(View.VISIBLE);
                        tvReplay.setVisibility(View.VISIBLE);
                        tvParentName.setText(comment.getParentname());
                    }else {
                        tvParentName.setVisibility(View.GONE);
                        tvReplay.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(comment.getContent())){
                    tvContent.setText(comment.getContent());
                }else {
                    tvContent.setText("");
                }
                // The delete action is shown only when the comment's author id matches the
                // logged-in user's id.
                if (comment.getC_user_id()==UserUtils.getUserIdLone()){
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppContext.getInstance().deleteComment(comment.getComm_id()+"", type + "", new FetchDataHandler(){
                                @Override
                                public void onSuccess(String result) {
                                    super.onSuccess(result);
                                    // The reply is removed by object equality. The full refresh
                                    // then updates the footer count and the last-row margin.
                                    commentList.remove(comment);
                                    allCommentsNumber--;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }else {
                    tvDelete.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog title includes the nickname of the comment being answered.
                        new CommentDialog("回复 " + comment.getNikename() + ":", new CommentDialog.SendListener() {
                            @Override
                            public void sendComment(final String content) {
                                // Replies attach to the top-level comment of the thread
                                int father_id;
                                // Example: answering top-level comment 15, whose parent_comm_id is
                                // 0, gives father_id 15. Answering reply 22 whose parent_comm_id
                                // is 15 also gives 15.
                                if (comment.getParent_comm_id() == 0) {
                                    father_id = comment.getComm_id();
                                } else {
                                    father_id = comment.getParent_comm_id();
                                }
                                if (type==2){
                                    // Arguments are the target id, the text, the thread's
                                    // top-level id, the answered user's id and the answered
                                    // comment's id, all passed as strings.
                                    AppContext.getInstance().addPhotoComment(id, content, father_id + "", comment.getC_user_id() + "", comment.getComm_id() + "", new FetchDataHandler(){
                                        @Override
                                        public void onSuccess(String result) {
                                            super.onSuccess(result);
                                            Toast t = Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT);
                                            t.setGravity(Gravity.CENTER, 0, 0);
                                            t.show();
                                            // The response body is parsed as a Comment and
                                            // inserted at index 0, so the new reply shows first.
                                            Comment new_comment=JSON.parseObject(result,Comment.class);
                                            commentList.add(0,new_comment);
                                            allCommentsNumber++;
                                            notifyItemInserted(0);
                                            // The full refresh follows the insert notice so the
                                            // footer count and the bottom margin of the new last
                                            // row are redrawn too.
                                            notifyDataSetChanged();

                                        }
                                    });
                                }else {
                                    // Same flow as the type 2 branch, only through the other
                                    // AppContext call.
                                    AppContext.getInstance().addPhotographyComment(id, content, father_id + "", comment.getC_user_id() + "", comment.getComm_id() + "", new FetchDataHandler(){
                                        @Override
                                        public void onSuccess(String result) {
                                            super.onSuccess(result);
                                            Toast t = Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT);
                                            t.setGravity(Gravity.CENTER, 0, 0);
                                            t.show();
                                            Comment new_comment=JSON.parseObject(result,Comment.class);
                                            commentList.add(0,new_comment);
                                            allCommentsNumber++;
                                            notifyItemInserted(0);
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "comment_dialog");
                    }
                });
            }
            // The last reply row gets an 8dp bottom margin, converted to pixels. Every other row
            // is reset to the inflated margin, because a recycled view may still carry the larger
            // one. This runs even when the comment is null.
            if (getAdapterPosition()==commentList.size()-1){
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) params;
                p.bottomMargin = DensityUtil.dip2px(context, 8);
                itemView.setLayoutParams(p);
            }else {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                p.bottomMargin = defaultBottomMargin;
                itemView.setLayoutParams(p);
            }
        }
    }

    /**
     * Footer row holder; its only view is the "view all" text.
     */
    class FootViewHolder extends RecyclerView.ViewHolder{
        private TextView tvAll;
        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAll=itemView.findViewById(R.id.tv_view_more);
        }
    }
    /**
     * Replaces the list and redraws every row. The footer decision is recomputed from the new
     * size.
     */
    public void setCommentList(List<Comment> commentList){
        this.commentList=commentList;
        notifyDataSetChanged();
    }

}
