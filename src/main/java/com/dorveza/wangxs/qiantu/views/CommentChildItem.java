/*
 * setData builds the row text with SpanUtils and decides whether the total-replies link shows.
 * Taps on the text or the link both go to the single IOnDataChangeListener, together with the bean
 * bound last.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.SpanUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnDataChangeListener;

/**
 * 评论下的一条回复："昵称 回复 昵称：内容"，第三条回复下方显示"共N条回复"入口
 */
public class CommentChildItem extends LinearLayout implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvMaxNum;
    private CommentBean bean;
    private IOnDataChangeListener onDataChange;

    public CommentChildItem(Context context) {
        super(context);
        inflate(context, R.layout.view_comment_child_item, this);
        tvContent = findViewById(R.id.tvContent);
        tvMaxNum = findViewById(R.id.tvMaxNum);
        tvContent.setOnClickListener(this);
        tvMaxNum.setOnClickListener(this);
    }

    public void setData(CommentBean bean, int index, int childCount) {
        this.bean = bean;
        SpanUtils span = new SpanUtils().append(bean.nickname).setForegroundColor(ResourceUtil.getColor(R.color.text_black_more));
        // The reply target appears only when parentname is non-empty and p_id is set and differs
        // from top_p_id; otherwise only one name is shown.
        if (!TextUtil.isEmpty(bean.parentname) && bean.p_id != null && !bean.p_id.equals(bean.top_p_id)) {
            span.append(" 回复 ").append(bean.parentname).setForegroundColor(ResourceUtil.getColor(R.color.text_black_more));
        }
        tvContent.setText(span.append("：" + bean.content).create());
        // index is zero-based, so the link sits under the third row and only when childCount
        // exceeds 3, e.g. index 2 with childCount 5 reads 共5条回复 >.
        if (index == 2 && childCount > 3) {
            tvMaxNum.setVisibility(VISIBLE);
            tvMaxNum.setText("共" + childCount + "条回复 >");
        } else {
            tvMaxNum.setVisibility(GONE);
        }
    }

    public void setOnDataChange(IOnDataChangeListener onDataChange) {
        this.onDataChange = onDataChange;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the tapped view, so it can tell the content from the link.
        if (onDataChange != null) onDataChange.onDataChange(v, bean);
    }
}
