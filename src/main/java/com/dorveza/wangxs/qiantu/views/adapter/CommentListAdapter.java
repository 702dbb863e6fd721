/*
 * Binds top-level comments into item_comment rows and inflates up to three CommentChildItem views
 * for each comment's replies inside linView. Taps on a row's avatar, praise or content go through
 * the constructor's item-child listener. Taps on a reply's content, or on its tvMaxNum view, come
 * back through each CommentChildItem's data-change callback. Both content paths meet in
 * clickContent, which offers deletion of the signed-in user's own comment or else passes the
 * comment, row position and reply index to the presenter, so setPresenter must run first.
 */
package com.dorveza.wangxs.qiantu.views.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentListPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnDataChangeListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.CommentChildItem;
import com.dorveza.wangxs.qiantu.views.TextPopup;

/***
 * 用来显示评论一级列表，最多显示三条二级，显示更多评论
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private CommentListPresenter presenter;
    /**
     * Only forwarded, unchanged, when the full reply list is opened from tvMaxNum.
     */
    private int clickType;

    /**
     * Text width for measuring content: window width minus 30dp, fixed when the adapter is
     * created.
     */
    int width =WindowUtil.getWindowWidth(mContext)-DisplayUtil.dip2px(30);

   public void setClickType(int clickType){
     this.clickType=clickType;
  }

    public CommentListAdapter() {
        super(R.layout.item_comment, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CommentBean bean = (CommentBean) adapter.getData().get(position);
                if (view.getId() == R.id.tvContent) {
                    // Takes the larger of the reported child_count and the loaded child list size;
                    // with child_count 2 and 5 loaded replies, 5 + 1 = 6 is passed on.
                    int childNum = bean.child_count;
                    if (bean.child != null && bean.child.size() > childNum) {
                        childNum = bean.child.size();
                    }
                    // childPosition -1 tells the presenter the tap was on the top-level comment,
                    // not a reply.
                    clickContent(bean, childNum + 1, position, -1);
                } else if (view.getId() == R.id.tvPraise) {
                    CommonMethods.praiseComment((Activity) mContext, bean.id);
                }else if(view.getId() ==R.id.ivHead){
                    UIHelper.showPhotographerZone((Activity) mContext,String.valueOf(bean.user_id));
                }

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead),
                item.avatar);
        helper.setText(R.id.tvUserName, item.nickname) //用户名
                .setText(R.id.tvPraise, item.praise_num + "")//点赞数量
                .setText(R.id.tvDate, item.createtime)//时间
                .setText(R.id.tvContent, item.content);

        TextView tvContent = (TextView) helper.getView(R.id.tvContent);
        if (!TextUtil.isEmpty(item.content))
            item.height = AlxTextView.measureTextViewHeight(tvContent, item.content, width, 20)[1] + DisplayUtil.dip2px(63);
        helper.addOnClickListener(R.id.tvPraise);
        helper.addOnClickListener(R.id.tvContent);
        helper.addOnClickListener(R.id.ivHead);

        TextView tvPraise = (TextView)helper.getView(R.id.tvPraise);
        if(item.praise_num==0){
            tvPraise.setText("赞");
        }
        if (item.has_praise == 1) {
            tvPraise.setSelected(true);
        } else {
            tvPraise.setSelected(false);
        }

        // The divider is set in three steps, and their order matters. This step shows it for
        // non-last rows; addCommentChildView then hides it when replies exist and shows it when
        // there are none; the last check hides it on the final row.
        if ((helper.getLayoutPosition() - getHeaderLayoutCount()) != (getItemCount() - 1)) {
            helper.setVisible(R.id.line, true);
        }
        addCommentChildView(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
        // Runs after addCommentChildView so the last row never shows a divider, even when that
        // comment has no replies.
        if ((helper.getLayoutPosition() - getHeaderLayoutCount()) == (getItemCount() - 1)) {
            helper.setVisible(R.id.line, false);
        }
    }

    public void addCommentChildView(BaseViewHolder helper, CommentBean item, int position) {
        LinearLayout linSub = (LinearLayout) helper.getView(R.id.linView);
        // Holders are recycled, so old reply views are cleared first; otherwise replies from a
        // previously bound comment would pile up.
        linSub.removeAllViews();
        if (item.child != null && item.child.size() > 0) {
            for (int i = 0; i < item.child.size(); i++) {
                // Only the first three replies are inflated; with 5 replies, indices 0, 1 and 2
                // are shown and the rest are reached through the full list.
                if (i < 3) {
                    addChildComment(linSub, item, position, i);
                }
            }
            linSub.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.line, false);
        } else {
            linSub.setVisibility(View.GONE);
            helper.setVisible(R.id.line, true);
        }

    }

    public void addChildComment(LinearLayout linSub, final CommentBean item, final int position, final int i) {
        CommentChildItem childItem = new CommentChildItem(mContext);
        // Each reply view gets its reply bean, its index and the parent's total child_count.
        childItem.setData(item.child.get(i), i, item.child_count);
        childItem.setOnDataChange(new IOnDataChangeListener() {
            @Override
            public void onDataChange(View view, Object obj) {
                // The callback's object is the reply bean that was tapped, not the parent comment.
                CommentBean childItem = (CommentBean) obj;
                switch (view.getId()) {
                    case R.id.tvContent:
                        // A reply's content tap passes a count of 1, the parent row position and
                        // the reply index.
                        clickContent(childItem, 1, position, i);
                        break;
                    case R.id.tvMaxNum:
                        // Opens the full reply list for the parent comment, carrying the stored
                        // clickType.
                        UIHelper.showCommentChildListActivity((Activity) mContext, item,clickType);
                        break;
                }
            }
        });
        linSub.addView(childItem);
    }

    public void clickContent(final CommentBean item, final int childNum, final int position, final int childPosition) {
        if (item.user_id == UserUtils.getUserIdLone()) {
            TextPopup.getInstance(mContext, "删除").setOnItemClickListener(new IOnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        // childNum is the count computed by the caller: the reply count plus one
                        // for a top-level comment, or 1 for a reply.
                        CommonMethods.delComment((Activity) mContext, item.id, item.t_id, childNum);
                    }
                }
            }).showPopupWindow();
        } else {
            // The presenter gets the row position and the reply index, with -1 for the top-level
            // comment.
            this.presenter.showCommentDialog(item, position, childPosition);
        }
    }

    public void setPresenter(CommentListPresenter presenter) {
        this.presenter = presenter;
    }
}
