/*
 * Lists destination names and highlights in orange every place where the current search text
 * occurs. Tapping a name runs presenter.search with it, posts the name wrapped in an EditBean as
 * an EDIT_SAVE_TEXT event, and finishes the hosting Activity. Call setPresenter before any tap.
 * setContent sets the text that the next bind highlights, and the adapter does not redraw itself
 * when that text changes.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.DestinationBean;
import com.dorveza.wangxs.qiantu.bean.EditBean;
import com.dorveza.wangxs.qiantu.publish.presenter.DestinationPresenter;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.SpanUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DestinationAdapter extends BaseQuickAdapter<DestinationBean, BaseViewHolder> {

    DestinationPresenter presenter;

    public DestinationAdapter() {
        super(R.layout.item_destination, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DestinationBean bean = (DestinationBean) adapter.getData().get(position);
                presenter.search(bean.name);
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.EDIT_SAVE_TEXT, new EditBean(bean.name, 0)));
                ((Activity)mContext).finish();
            }
        });
    }

    public String content;

    @Override
    protected void convert(BaseViewHolder holder, DestinationBean item) {
        TextView textView = holder.getView(R.id.tvText);
        // With no search text the name is shown unstyled, so setData only runs with a non-empty
        // key.
        if (TextUtil.isEmpty(content)) {
            textView.setText(item.name);
        } else {
            setData(item.name, textView);
        }
    }

    /**
     * Builds the styled text by walking the match positions in order: the plain slice before each
     * match, then the match in orange, then the remaining tail. For data "abcab" and content "ab",
     * positions 0 and 3 give "", orange "ab", "c", orange "ab", "". The positions must rise and
     * sit at least the key length apart, or a slice gets a start past its end.
     */
    public void setData(String data, TextView tvText) {
        SpanUtils spanUtils = new SpanUtils();
        int startIndex = 0;
        int keyLength = content.length();
        List<Integer> list = SpanUtils.getAllIndex(data, content);
        for (Integer index : list) {
            spanUtils.append(data.substring(startIndex, index));
            spanUtils.append(data.substring(index, index + keyLength));
            spanUtils.setForegroundColor(ResourceUtil.getColor(R.color.orange));
            startIndex = index + keyLength;
        }
        spanUtils.append(data.substring(startIndex));
        tvText.setText(spanUtils.create());
    }

    public void setPresenter(DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
