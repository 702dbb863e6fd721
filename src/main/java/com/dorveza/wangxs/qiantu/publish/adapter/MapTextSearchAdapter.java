/*
 * Lists place search results as a name, highlighted where it matches the current search text, with
 * its area shown below. Tapping a result posts its name as a MAP_BACK_TEXT event and finishes the
 * hosting Activity. Call setContent before binding; when the text changes, the adapter has to be
 * redrawn from outside.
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
import com.dorveza.wangxs.qiantu.publish.presenter.DestinationPresenter;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.SpanUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MapTextSearchAdapter extends BaseQuickAdapter<DestinationBean, BaseViewHolder> {

    DestinationPresenter presenter;

    public MapTextSearchAdapter() {
        super(R.layout.item_map_text_search, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DestinationBean bean = (DestinationBean) adapter.getData().get(position);
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MAP_BACK_TEXT, bean.name));
                ((Activity)mContext).finish();
            }
        });
    }

    public String content;

    @Override
    protected void convert(BaseViewHolder holder, DestinationBean item) {
        TextView textView = holder.getView(R.id.tvText);
        // An empty key falls back to the plain name, so setData never runs with a zero-length
        // search text.
        if (TextUtil.isEmpty(content)) {
            textView.setText(item.name);
        } else {
            setData(item.name, textView);
        }
        // The area is shown as it is, with no highlighting.
        holder.setText(R.id.tvTextArea, item.area);
    }

    /**
     * Walks the match positions, appending plain and orange slices in turn. For data "Westlake
     * Westgate" and content "West", positions 0 and 9 give orange "West", "lake ", orange "West",
     * "gate". The positions must be ascending and must not overlap, or a slice's start passes its
     * end.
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
