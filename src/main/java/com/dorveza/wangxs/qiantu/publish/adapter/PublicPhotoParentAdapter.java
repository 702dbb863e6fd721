/*
 * Renders the photo grid read-only. It uses the same cover label, add-slot placeholder and
 * delete-icon rules as the editable grid, but has no click handling and no location badge.
 * tvDelete copies the visibility of ivDel, so ivDel must be set before it is read.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

public class PublicPhotoParentAdapter extends BaseQuickAdapter<CommImageBean, BaseViewHolder> {
    public PublicPhotoParentAdapter() {
        super(R.layout.item_public_photo_parent, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommImageBean item) {
        // Header rows are subtracted, so the label goes on the first data row rather than the
        // first list row.
        holder.setVisible(R.id.tvCover, holder.getLayoutPosition() - getHeaderLayoutCount() == 0);
        if (TextUtil.isEmpty(item.image)) {
            ImageToolUtil.setRectImage((Activity) mContext, holder.getView(R.id.ivImage), R.drawable.add_images);
            holder.setVisible(R.id.ivDel, false);
            holder.setVisible(R.id.tvCover, false);
        }else {
            ImageToolUtil.setRectImage((Activity) mContext, holder.getView(R.id.ivImage), item.image);
            holder.setVisible(R.id.ivDel, true);
        }
        holder.setVisible(R.id.tvDelete, holder.getView(R.id.ivDel).getVisibility() == View.VISIBLE);
        holder.setVisible(R.id.tvAdd, TextUtil.isEmpty(item.image));
    }

}
