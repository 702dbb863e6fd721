/*
 * Binds each reply comment into an item_comment_child_list row showing avatar, name, praise count,
 * date and content, and colors the commenter's and replied-to user's names orange when their ids
 * match the signed-in user. convert registers the avatar, praise and content views for clicks, and
 * the one item-child listener set in the constructor dispatches them. Avatar opens the user's
 * zone, praise calls praiseComment, and content goes to clickContent, which offers deletion of the
 * user's own comment or asks the presenter for a reply dialog. setPresenter must be called before
 * someone else's comment is tapped, because clickContent uses the presenter.
 */
package com.dorveza.wangxs.qiantu.views.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentChildListPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.TextPopup;

/*
 * 二级评论列表
 * */
public class CommentChildListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private CommentChildListPresenter presenter;

    /**
     * Width used to measure content text: window width less 30dp, computed once when the adapter
     * is created.
     */
    int width = WindowUtil.getWindowWidth(mContext)-DisplayUtil.dip2px(30);


    public CommentChildListAdapter() {
        super(R.layout.item_comment_child_list, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list directly.
                final CommentBean bean = (CommentBean) adapter.getData().get(position);
                if (view.getId() == R.id.tvContent) {
                    clickContent(bean, position);
                } else if (view.getId() == R.id.tvPraise) {
                    CommonMethods.praiseComment((Activity) mContext, bean.id);
                }else if(view.getId() ==R.id.ivHead){
                    UIHelper.showPhotographerZone((Activity) mContext,String.valueOf(bean.user_id));
                }

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead),
                item.avatar);
        helper.setText(R.id.tvCommentName, item.nickname) //用户名
                .setText(R.id.tvPraise, item.praise_num + "")//点赞数量
                .setText(R.id.tvDate, item.createtime)//时间
                .setText(R.id.tvContent, item.content);
        // A child view reaches the constructor's listener only if it is registered here on each
        // bind.
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.tvPraise);
        helper.addOnClickListener(R.id.tvContent);
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);
        // Stores on the bean the measured content height at the shared width plus a fixed 72dp;
        // with empty content the bean keeps whatever height it already had.
        if (!TextUtil.isEmpty(item.content))
            item.height = AlxTextView.measureTextViewHeight(tvContent, item.content, width, 20)[1] + DisplayUtil.dip2px(72);

        TextView tvCommentName = (TextView) helper.getView(R.id.tvCommentName);
        TextView tvReply = (TextView) helper.getView(R.id.tvReply);//回复2个字“回复”
        TextView tvReplyName = (TextView) helper.getView(R.id.tvReplyName);//回复的用户名字
        // Own comments get the orange name; every other row is reset to the default color so
        // recycled holders don't keep it.
        if (item.user_id == UserUtils.getUserIdLone()) {
            tvCommentName.setTextColor(ResourceUtil.getColor(R.color.orange));
        } else {
            tvCommentName.setTextColor(ResourceUtil.getColor(R.color.text_black_more));
        }
        if(item.c_user_id==UserUtils.getUserIdLone()){
            tvReplyName.setTextColor(ResourceUtil.getColor(R.color.orange));
        }else{
            tvReplyName.setTextColor(ResourceUtil.getColor(R.color.text_black_more));
        }
        tvCommentName.setText(item.nickname);
//有对上一级用户回复
        if (!TextUtil.isEmpty(item.parentname)&&!item.p_id.equals(item.top_p_id)) {
            tvReply.setVisibility(View.VISIBLE);
            tvReplyName.setVisibility(View.VISIBLE);
            tvReplyName.setText(item.parentname);
        } else {
            tvReply.setVisibility(View.GONE);
            tvReplyName.setVisibility(View.GONE);
        }

         TextView tvPraise = (TextView)helper.getView(R.id.tvPraise);
        // A zero count is replaced by the label "赞" instead of showing "0".
        if(item.praise_num==0){
            tvPraise.setText("赞");
        }
        // The selected state marks whether the user already praised this comment.
        if (item.has_praise == 1) {
            tvPraise.setSelected(true);
        } else {
            tvPraise.setSelected(false);
        }

            //最后一条没有横线
            if ((helper.getLayoutPosition() - getHeaderLayoutCount()) != (getItemCount() - 2)) {
                // The divider is hidden only when the data index equals getItemCount() - 2; with
                // no headers and getItemCount() of 6, only index 4 hides it.
                helper.setVisible(R.id.line, true);
            } else {
                helper.setVisible(R.id.line, false);
            }
    }

    /**
     * childNum receives the adapter position from the click listener and is forwarded unchanged to
     * the presenter.
     */
    public void clickContent(final CommentBean commentBean, final int childNum) {
        if (commentBean.user_id == UserUtils.getUserIdLone()) {
            TextPopup.getInstance(mContext, "删除").setOnItemClickListener(new IOnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        // Deletion here always passes 1 as the last argument, unlike the top-level
                        // adapter, which passes a computed count.
                        CommonMethods.delComment((Activity) mContext, commentBean.id, commentBean.t_id, 1);
                    }
                }
            }).showPopupWindow();
        } else {
            this.presenter.showCommentDialog(commentBean, childNum);
        }
    }

    /**
     * Must be set before a content tap on another user's comment, or clickContent fails on a null
     * presenter.
     */
    public void setPresenter(CommentChildListPresenter presenter) {
        this.presenter = presenter;
    }
}
