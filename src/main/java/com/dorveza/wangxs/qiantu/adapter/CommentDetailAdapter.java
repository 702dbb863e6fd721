/*
 * Lists comments on a comment-detail screen, one item_comment_detail row per Comment given to
 * swapCommentList. Delete, praise and row taps are passed to the OnItemClick listener instead of
 * being handled here. Each row shows the avatar, name, an optional replied-to name, the date, a
 * praise count and the content. Which praise count field is read depends on type. Until
 * swapCommentList is called the adapter reports no rows.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.bean.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder>{
    private LayoutInflater inflater;
    private List<Comment>commentList;
    private OnItemClick onItemClick;
    /**
     * A value of 1 reads the count from getPrise and 2 from getPrase. Any other value always shows
     * the fallback praise text.
     */
    private int type;
    /**
     * Comments whose father id equals this value answer the top comment directly and hide the
     * replied-to labels.
     */
    private int father_comm_id;

    /**
     * May be left null; every click handler checks for a listener before calling it.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onDeleteClick(Comment comment);
        void onPraiseClick(Comment comment);
        void onItemClick(String user_name,int comm_id,int c_user_id,int reply_comm_id);
    }
    public interface OnDeleteClick{
        void onDeleteClick(int position);
    }
    public CommentDetailAdapter(Context context,int type,int father_comm_id){
        this.inflater=LayoutInflater.from(context);
        this.type=type;
        this.father_comm_id=father_comm_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= inflater.inflate(R.layout.item_comment_detail,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindToUI(commentList.get(i));
    }

    @Override
    public int getItemCount() {
        return commentList==null?0:commentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_v)
        View vV;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_replay)
        TextView tvReplay;
        @BindView(R.id.tv_be_username)
        TextView tvBeUsername;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindToUI(final Comment comment) {
            AppContext.getInstance().setImageViewPath(comment.getThumb_url(),ivHead);
            tvUsername.setText(comment.getNikename());
            if (comment.getFather_id()==father_comm_id){
                tvReplay.setVisibility(View.GONE);
                tvBeUsername.setVisibility(View.GONE);
            }else {
                tvBeUsername.setVisibility(View.VISIBLE);
                tvReplay.setVisibility(View.VISIBLE);
                tvBeUsername.setText(comment.getParentname());
            }
            tvDate.setText(comment.getAdd_time());
            // Example: type 1 with a prise of 3 shows "3", while type 1 with 0 shows the fallback
            // praise text.
            if (type==1&&comment.getPrise()>0){
                tvPraise.setText(comment.getPrise()+"");
            }else if (type==2&&comment.getPrase()>0){
                tvPraise.setText(comment.getPrase()+"");
            }else {
                tvPraise.setText("赞");
            }
            // Drives the praise view's selected state: an is_prise of 0 is unselected and any
            // other value is selected.
            if (comment.getIs_prise()==0){
                tvPraise.setSelected(false);
            }else {
                tvPraise.setSelected(true);
            }
            tvContent.setText(comment.getContent());
            if (UserUtils.getUserIdLone()==comment.getC_user_id()){
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick!=null){
                            onItemClick.onDeleteClick(comment);
                        }
                    }
                });
            }else {
                tvDelete.setVisibility(View.GONE);
                // A no-op listener replaces any delete action left from an earlier binding, since
                // the row may be recycled from the user's own comment.
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick!=null){
                        int comm_id;
                        // The listener receives the thread's top-level id: the comment's own id
                        // when parent_comm_id is 0, otherwise its parent id. The tapped comment's
                        // own id is passed last.
                        if (comment.getParent_comm_id()==0){
                            comm_id=comment.getComm_id();
                        }else {
                            comm_id=comment.getParent_comm_id();
                        }
                        onItemClick.onItemClick(comment.getNikename(),comm_id,comment.getC_user_id(),comment.getComm_id());
                    }
                }
            });

            tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick!=null){
                        onItemClick.onPraiseClick(comment);
                    }
                }
            });
        }
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    public void swapCommentList(List<Comment> commentList){
        this.commentList=commentList;
        notifyDataSetChanged();
    }
}
