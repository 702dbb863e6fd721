/*
 * Shows type choices, each as a circular image and a name. Tapping a row stamps the tapped item
 * with the adapter's current type value, posts the item as a CHOOSE_TYPE event on the default
 * EventBus for a subscriber to pick up, and finishes the hosting Activity. Call setType before any
 * tap, or the stamped value is 0.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import org.greenrobot.eventbus.EventBus;

public class ChooseTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    public ChooseTypeAdapter() {
        super(R.layout.item_choose_type, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBean typeBean = (TypeBean) adapter.getData().get(position);
                typeBean.type = type;
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.CHOOSE_TYPE, typeBean));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, holder.getView(R.id.ivType), item.img_url);
        holder.setText(R.id.tvType, item.getType_name());

    }

    /**
     * This value is only copied into the tapped item; it plays no part in how rows are drawn.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
