/*
 * Shows each NearbyDetailsBean.NearbyBean as a center-cropped cover image in
 * item_new_nearby_position rows; tapping a row opens the photography works screen for that item's
 * id.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class FrNewNearbyPositionAdapter extends BaseQuickAdapter<NearbyDetailsBean.NearbyBean, BaseViewHolder> {

    public FrNewNearbyPositionAdapter() {
        super(R.layout.item_new_nearby_position, null);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                NearbyDetailsBean.NearbyBean bean = (NearbyDetailsBean.NearbyBean) adapter.getData().get(i);
                // bean.id + "" converts the id to the text the call takes; the other two arguments
                // are fixed at 0 and false.
                UIHelper.showPhotographyWorksActivity((Activity) mContext, bean.id + "", 0, false);
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, NearbyDetailsBean.NearbyBean bean) {

        // Only the cover image is bound; no text is set per row.
        ImageToolUtil.setCenterCropImage((Activity) mContext, helper.getView(R.id.ivPhoto), bean.cover_image);

    }

}
