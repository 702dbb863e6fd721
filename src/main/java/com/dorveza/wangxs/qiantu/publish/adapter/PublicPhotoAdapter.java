/*
 * Drives the photo grid of the publishing screen. An item with an image shows the picture with a
 * delete control and, if no location is known, a set-location badge; an item with no image acts as
 * the add slot. Deletes are handled here, and image taps go to the presenter, which must be set
 * before any tap. The first row is labelled as the cover unless it is the add slot.
 */
package com.dorveza.wangxs.qiantu.publish.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

public class PublicPhotoAdapter extends BaseQuickAdapter<CommImageBean, BaseViewHolder> {
    public PublicPhotoAdapter() {
        super(R.layout.item_public_photo, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommImageBean commImageBean = (CommImageBean) adapter.getData().get(position);
                if (view.getId() == R.id.ivDel) {
                    remove(position);
                    // After a delete, an add slot is appended only if the list is one short of
                    // maxImageNum and still ends in a real image. If maxImageNum were 9 and all
                    // nine slots held images, deleting one leaves eight with no add slot, so one
                    // is appended.
                    if (adapter.getData().size() == PublicPhotoPresenter.maxImageNum - 1) {
                        CommImageBean last = (CommImageBean) adapter.getData().get(adapter.getData().size() - 1);
                        if (!TextUtil.isEmpty(last.image)) {
                            addData(new CommImageBean());
                        }
                    }
                } else if (view.getId() == R.id.ivImage) {
                    // Tapping the empty add slot opens the picker popup. Tapping a real image
                    // opens the image screen and tells it whether the item still lacks an address.
                    if (TextUtil.isEmpty(commImageBean.image)) {
                        presenter.showTextPopup(position);
                    }else {
                        presenter.showImageActivity(position, TextUtil.isEmpty(commImageBean.address));
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CommImageBean item) {
        holder.setVisible(R.id.tvCover, holder.getLayoutPosition() - getHeaderLayoutCount() == 0);
        if (TextUtil.isEmpty(item.image)) {
            holder.setVisible(R.id.llSet, false);
            ImageToolUtil.setRectImage((Activity) mContext, holder.getView(R.id.ivImage), R.drawable.add_images);
            holder.setVisible(R.id.ivDel, false);
            holder.setVisible(R.id.tvCover, false);
        }else {
            // A latitude that is empty, "0" or "0.0" counts as no location, so the set-location
            // badge shows.
            if (TextUtil.isEmpty(item.latitude) || item.latitude.equals("0") || item.latitude.equals("0.0")) {
                holder.setVisible(R.id.llSet, true);
            }else {
                holder.setVisible(R.id.llSet, false);
            }
            ImageToolUtil.setRectImage((Activity) mContext, holder.getView(R.id.ivImage), item.image);
            holder.setVisible(R.id.ivDel, true);
        }
        // Reads the ivDel visibility set just above, so the delete label follows the delete icon;
        // this order matters.
        holder.setVisible(R.id.tvDelete, holder.getView(R.id.ivDel).getVisibility() == View.VISIBLE);
        holder.setVisible(R.id.tvAdd, TextUtil.isEmpty(item.image));
        holder.addOnClickListener(R.id.ivImage);
        holder.addOnClickListener(R.id.ivDel);
    }

    private PublicPhotoPresenter presenter;

    public void setPresenter(PublicPhotoPresenter presenter) {
        this.presenter = presenter;
    }
}
