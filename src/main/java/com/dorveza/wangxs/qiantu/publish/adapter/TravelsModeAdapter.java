/*
 * Shows the travels display modes as a single-choice list, each with a cover, a background colour
 * and a label. A tap clears isSel on every item, sets it on the tapped one, redraws all rows,
 * posts TRAVELS_MODE with the position, and saves the position in shared preferences under
 * TRAVELS_MODE. The mode is identified by list position, so the list order must stay stable.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.TravelsModeBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelsModeAdapter extends BaseQuickAdapter<TravelsModeBean, BaseViewHolder> {
    public TravelsModeAdapter() {
        super(R.layout.item_travels_mode, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TravelsModeBean bean = (TravelsModeBean) adapter.getData().get(position);
                for (TravelsModeBean bean1:(List<TravelsModeBean>)adapter.getData()) {
                    bean1.isSel = false;
                }
                bean.isSel = true;
                notifyDataSetChanged();
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.TRAVELS_MODE, position));
                SharedPrefsUtil.getInstance().putInt(SharedConstants.TRAVELS_MODE, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, TravelsModeBean item) {
        holder.getView(R.id.ivCover).setBackgroundResource(item.cover);
        holder.getView(R.id.llBg).setBackgroundColor(item.colorBg);
        holder.setText(R.id.tvMode, item.content);
        if (item.isSel) {
            holder.setVisible(R.id.ivSel, true);
        }else {
            holder.setVisible(R.id.ivSel, false);
        }
        // Only the last data row shows the trailing space. With three items, data index 2 equals 3
        // - 1.
        holder.setVisible(R.id.spaceView, holder.getLayoutPosition() - getHeaderLayoutCount() == getData().size() -1);

    }
}
