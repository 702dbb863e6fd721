/*
 * Renders one comment row: the author's avatar, name, praise count, date and text, followed by up
 * to three reply rows built as CommentChildItem. The parent must call setDetailsPresenter and
 * setMaxCount before setData, because setData reads maxCount and clicks on another user's comment
 * call the presenter. Clicks go through onClick. The avatar opens the author's zone. The text
 * offers delete on the user's own comment and a reply dialog on anyone else's. The praise label
 * sends a praise only when the comment is not already praised.
 */
package com.dorveza.wangxs.qiantu.works.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnDataChangeListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.CommentChildItem;
import com.dorveza.wangxs.qiantu.views.TextPopup;
import com.dorveza.wangxs.qiantu.works.presenter.TravelsDetailsPresenter;

public class TravelsDetailsComment extends LinearLayout implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvUserName, tvPraise, tvDate, tvContent;
    private CommentBean bean;
    private View line;
    /**
     * Total comment count given by the parent. Only the row whose position equals maxCount - 1
     * hides its divider. For example, a count of 2 hides it on row 1, while a count of 10 matches
     * none of the three rows shown.
     */
    private int maxCount;
    /**
     * Null until setDetailsPresenter is called. clickContent uses it whenever the comment belongs
     * to someone else.
     */
    private TravelsDetailsPresenter detailsPresenter;

    public TravelsDetailsComment(Context context) {
        this(context, null);
    }

    public TravelsDetailsComment(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelsDetailsComment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // Inflating into this view makes the layout's children findable by the lookups that
        // follow.
        inflate(getContext(), R.layout.item_comment, this);
        ivHead = findViewById(R.id.ivHead);
        tvUserName = findViewById(R.id.tvUserName);
        tvPraise = findViewById(R.id.tvPraise);
        tvDate = findViewById(R.id.tvDate);
        tvContent = findViewById(R.id.tvContent);
        line = findViewById(R.id.line);
        ivHead.setOnClickListener(this);
        tvPraise.setOnClickListener(this);

        tvContent.setOnClickListener(this);
    }


    /**
     * Stores the bean, which onClick and praiseComment read later. setMaxCount must already have
     * been called.
     */
    protected void setData(CommentBean bean, int position, int contentColor) {
        this.bean = bean;
        ImageToolUtil.setCircleImage((Activity) getContext(), ivHead, bean.avatar);
        tvUserName.setText(bean.nickname);
        tvPraise.setText(bean.praise_num + "");
        tvDate.setText(bean.createtime);
        tvContent.setText(bean.content);
        tvPraise.setTextColor(contentColor);
        tvDate.setTextColor(contentColor);
        tvContent.setTextColor(contentColor);
        tvUserName.setTextColor(contentColor);
        // A zero count shows the text label in place of "0".
        if (bean.praise_num == 0) {
            tvPraise.setText("赞");
        }
        // The selected state mirrors has_praise: 1 means selected, and any other value means not
        // selected.
        if (bean.has_praise == 1) {
            tvPraise.setSelected(true);
        } else {
            tvPraise.setSelected(false);
        }
        // addCommentChildView sets the divider's visibility itself, so the last-row check must run
        // after it. If the order were swapped, a last row with no replies would get its divider
        // back.
        addCommentChildView(bean);
        if (position == maxCount - 1) {
            line.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the reply area from scratch on every call. With no replies the area is hidden and
     * the divider shown. Otherwise the first three replies are added and the divider is hidden.
     */
    public void addCommentChildView(final CommentBean bean) {
        LinearLayout linView = findViewById(R.id.linView);
        linView.removeAllViews();
        linView.setVisibility(View.VISIBLE);
        if (bean.child == null || bean.child.size() <= 0) {
            linView.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < bean.child.size(); i++) {
            if (i < 3) {
                CommentChildItem item = new CommentChildItem(getContext());
                // Each reply gets child_count, the full reply total, which can exceed the three
                // rows created here.
                item.setData(bean.child.get(i), i, bean.child_count);
                item.setOnDataChange(new IOnDataChangeListener() {
                    @Override
                    public void onDataChange(View view, Object item) {
                        CommentBean bean1 = (CommentBean) item;
                        switch (view.getId()) {
                            case R.id.tvContent:
                                // A reply counts as a single comment, so childNum is 1.
                                clickContent(bean1, 1);
                                break;
                            case R.id.tvMaxNum:
                                // Opens the full reply list for the outer comment bean, not for
                                // the reply item that was clicked.
                                UIHelper.showCommentChildListActivity((Activity) getContext(), bean, 1);
                                break;
                        }

                    }
                });
                linView.addView(item);
            }
        }
        line.setVisibility(View.GONE);
    }

    /**
     * Compares the author id with the current user's id. On a match it shows a one-item popup
     * whose only entry, position 0, deletes the comment and passes childNum along. For other
     * users' comments it opens the presenter's dialog for this comment.
     */
    public void clickContent(final CommentBean commentBean, final int childNum) {
        if (commentBean.user_id == UserUtils.getUserIdLone()) {
            TextPopup.getInstance(getContext(), new String[]{"删除"})
                    .setOnItemClickListener(new IOnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (position == 0) {
                                CommonMethods.delComment((Activity) getContext(), commentBean.id, commentBean.t_id, childNum);
                            }
                        }
                    })
                    .showPopupWindow();
        } else {
            detailsPresenter.showCommentDialog(commentBean);
        }
    }

    /**
     * Does nothing when has_praise is 1. has_praise is not changed here, so repeated taps keep
     * sending praise until the bean is refreshed.
     */
    private void praiseComment(String id) {
        if (bean.has_praise == 1) {
            return;
        }
        CommonMethods.praiseComment((Activity) getContext(), id);
    }

    public void setDetailsPresenter(TravelsDetailsPresenter detailsPresenter) {
        this.detailsPresenter = detailsPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // The zone screen receives the author id as a string.
                UIHelper.showPhotographerZone((Activity) getContext(), String.valueOf(bean.user_id));
                break;
            case R.id.tvContent:
                // The comment plus all its replies (child_count, or the held replies if more): with
                // no replies this passes 1, with two replies 3.
                int childNum = bean.child_count;
                if (bean.child != null && bean.child.size() > childNum) {
                    childNum = bean.child.size();
                }
                clickContent(bean, childNum + 1);
                break;
            case R.id.tvPraise:
                praiseComment(bean.id);
                break;
        }
    }

    /**
     * Must be called before setData, which compares positions against this value.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
