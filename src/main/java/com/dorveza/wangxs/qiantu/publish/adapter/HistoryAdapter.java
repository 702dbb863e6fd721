/*
 * Shows search history entries, measures the text box of each bound entry, and keeps the sum of
 * the stored widths in width for callers of getWidth. Tapping an entry passes its text to
 * presenter.searchSame, so call setPresenter first.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.HistoryBean;
import com.dorveza.wangxs.qiantu.publish.presenter.DestinationPresenter;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    DestinationPresenter presenter;
    int width;

    public HistoryAdapter() {
        super(R.layout.item_history, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBean bean = (HistoryBean) adapter.getData().get(position);
                presenter.searchSame(bean.text);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean item) {
        // The total is summed again from each row's stored width, so a row that binds again
        // is counted once. Rows of 100 and 80 give 180.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            width = 0;
        }
        holder.setText(R.id.tvText, item.text);
        // The text is set before measuring so the width matches the new content. The value is
        // stored on the bean so later binds can sum it without the view.
        item.width = WindowUtil.getViewWidth(holder.getView(R.id.llText));
        width = 0;
        for (HistoryBean bean : getData()) {
            width += bean.width;
        }
    }

    /**
     * Reflects the last bind only. Rows never bound add whatever width their bean already held.
     */
    public int getWidth() {
        return width;
    }

    public void setPresenter(DestinationPresenter presenter) {
        this.presenter = presenter;
    }
}
