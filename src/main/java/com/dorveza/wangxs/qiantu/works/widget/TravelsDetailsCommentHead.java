/*
 * Builds the comment section under a work. It shows a count title, a write-comment bar with the
 * current user's avatar, an empty-state placeholder, up to three TravelsDetailsComment rows and a
 * "see all" link. showComment is the entry point. setPresenter must come first, because each row
 * receives the presenter when it is created, and the bar, the placeholder and every row use it on
 * click.
 */
package com.dorveza.wangxs.qiantu.works.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.minefragment.widget.CollectHead;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.works.presenter.TravelsDetailsPresenter;

import java.util.List;

/**
 * 描述：评论列表
 */
public class TravelsDetailsCommentHead extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the comment rows and is emptied on every addCommentView.
     */
    public LinearLayout linView;
    public TextView tvCommNum;
    private ImageView ivHead;
    private TextView tvContent, tvMore;
    private CollectHead headEmpty;
    private LinearLayout llList;
    /**
     * Set by showComment and read only by the "see all" click. It is null before the first
     * showComment.
     */
    private CommWorksBean commWorksBean;
    private TravelsDetailsPresenter presenter;

    public TravelsDetailsCommentHead(Context context) {
        this(context, null);
    }

    public TravelsDetailsCommentHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelsDetailsCommentHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.head_travels_details_comment, this);
        tvCommNum = findViewById(R.id.tvCommNum);
        ivHead = findViewById(R.id.ivHead);
        tvContent = findViewById(R.id.tvContent);
        tvMore = findViewById(R.id.tvMore);
        linView = findViewById(R.id.linView);
        llList = findViewById(R.id.llList);
        tvContent.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        // The avatar is loaded once, at construction. Later changes to the user's avatar are not
        // picked up here.
        ImageToolUtil.setCircleImage((Activity) getContext(), ivHead, UserUtils.getAvatar());
        headEmpty = findViewById(R.id.headEmpty);
        headEmpty.getTvEmpty().setText("点击写评论，抢沙发");
        headEmpty.getTvEmpty().setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.blank_comment, 0, 0);
        headEmpty.setOnClickListener(this);
    }

    /**
     * Creates rows only for the first three entries. The presenter is handed over at creation, so
     * a setPresenter call made afterwards does not reach existing rows. commentCount becomes each
     * row's maxCount.
     */
    public void addCommentView(List commentList, int commentCount, int contentColor) {
        linView.removeAllViews();
        for (int i = 0; i < commentList.size(); i++) {
            if (i < 3) {
                TravelsDetailsComment comment = new TravelsDetailsComment(getContext());
                comment.setDetailsPresenter(presenter);
                comment.setMaxCount(commentCount);
                // The list is raw, so each element is cast to CommentBean.
                comment.setData((CommentBean) commentList.get(i), i, contentColor);
                linView.addView(comment);
            }
        }
    }


    public void showComment(List commentList, int commentCount, CommWorksBean worksBean, int contentColor) {
        this.commWorksBean = worksBean;
        tvCommNum.setText(commentCount + "条评论");
        // The link is shown only above three comments. For example, 5 shows it with text built
        // from the count, while 3 hides it.
        tvMore.setVisibility(commentCount > 3 ? VISIBLE : GONE);
        tvMore.setText("查看全部" + commentCount + "条评论");
        // A null or empty list shows the placeholder. The count title and link are still set from
        // commentCount above.
        if (commentList == null || commentList.size() == 0) {
            headEmpty.setVisibility(VISIBLE);
            llList.setVisibility(GONE);
        } else {
            headEmpty.setVisibility(GONE);
            llList.setVisibility(VISIBLE);
            addCommentView(commentList, commentCount, contentColor);
        }
        tvCommNum.setTextColor(contentColor);
        tvMore.setTextColor(contentColor);
        headEmpty.getTvEmpty().setTextColor(contentColor);
        // Any color other than the default dark text color switches the bar's background. No
        // branch here restores the earlier background.
        if (contentColor != Color.parseColor("#252525")) {
            tvContent.setBackgroundResource(R.drawable.rect_white_25);
        }
    }


    @Override
    public void onClick(View v) {
        // The bar and the placeholder both open the comment dialog with null. Rows pass the
        // comment that was tapped.
        if (v == tvContent || v == headEmpty) {
            presenter.showCommentDialog(null);
        } else if (v == tvMore) {
            // Opens the full list for the works bean stored by showComment.
            UIHelper.showCommentListActivity((Activity) getContext(), commWorksBean, 1, false);
        }
    }

    public void setPresenter(TravelsDetailsPresenter presenter) {
        this.presenter = presenter;
    }
}
