/*
 * Header row for a comment's reply list that shows the parent comment's avatar, name, praise
 * count, date and text. show must run before any click is handled, because the click handlers read
 * the stored comment. setAdapter and setPresenter supply the reply adapter and the presenter,
 * which deletion and reply rely on. Tapping the avatar opens the author's zone, and tapping the
 * text either offers deletion or opens the reply dialog. Tapping praise sends a praise only if the
 * comment is not already praised.
 */
package com.dorveza.wangxs.qiantu.mainfragment.widget;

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
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentChildListPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;
import com.dorveza.wangxs.qiantu.views.adapter.CommentChildListAdapter;

public class CommentChildHead extends LinearLayout implements View.OnClickListener {
    public ImageView ivHead;
    public TextView tvPraise, tvDate, tvContent, tvUserName;

    private CommentChildListAdapter adapter;

    private CommentBean commentBean;
    private CommentChildListPresenter presenter;


    public CommentChildHead(Context context) {
        this(context, null);
    }

    public CommentChildHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentChildHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        // Inflates the shared comment item layout into this view, so the ids looked up below come
        // from that layout.
        inflate(getContext(), R.layout.item_comment, this);
        ivHead = findViewById(R.id.ivHead);
        tvUserName = findViewById(R.id.tvUserName);
        tvPraise = findViewById(R.id.tvPraise);
        tvDate = findViewById(R.id.tvDate);
        tvContent = findViewById(R.id.tvContent);
        tvContent.setMaxLines(100);
        tvPraise.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    public void clickContent(final CommentBean commentBean) {
        // own comments offer deletion, others open the reply dialog
        if (commentBean.user_id == UserUtils.getUserIdLone()) {
            TextPopup
                    .getInstance(getContext(),
                            new String[]{"删除"})
                    .setOnItemClickListener(new IOnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            if (postion==0){
                                // Passes the reply adapter's current item count plus one, so
                                // setAdapter must have been called before this popup item is
                                // tapped.
                                CommonMethods.delComment((Activity) getContext(),commentBean.id,commentBean.t_id,adapter.getData().size()+1);
                            }
                        }
                    })
                    .showPopupWindow();
        } else {
            // Needs setPresenter to have been called first, otherwise the presenter is null here.
            presenter.showCommentDialog(commentBean, -1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v==ivHead){
            UIHelper.showPhotographerZone((Activity) getContext(),""+commentBean.user_id);
        }else if (v == tvContent) {
            clickContent(commentBean);
        } else if (v == tvPraise) {
            // Only an unpraised comment (has_praise 0) sends a praise request. Tapping one already
            // praised does nothing, and this view does not update its own label afterward.
            if (commentBean.has_praise==0) {
                CommonMethods.praiseComment( (Activity) getContext(),commentBean.id);
            }
        }
    }

    public void show(CommentBean commentBean) {
        this.commentBean = commentBean;
        ImageToolUtil.setCircleImage((Activity) getContext(), ivHead, commentBean.avatar);
        tvUserName.setText(commentBean.nickname);
        tvPraise.setText(commentBean.praise_num+"");
        tvDate.setText(commentBean.createtime);
        tvContent.setText(commentBean.content);
        // With zero praises, a fixed label replaces the numeric count set just above.
        if (commentBean.praise_num==0) {
            tvPraise.setText("赞");
        }
        // The selected state follows has_praise, and any value other than 1 clears it.
        if (commentBean.has_praise==1) {
            tvPraise.setSelected(true);
        } else {
            tvPraise.setSelected(false);
        }
    }

    public void setAdapter(CommentChildListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPresenter(CommentChildListPresenter presenter) {
        this.presenter = presenter;
    }


}
