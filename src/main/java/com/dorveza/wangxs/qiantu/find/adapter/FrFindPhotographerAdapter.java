/*
 * Shows photographers as list rows with a circular avatar, nickname and follower count, and opens
 * a photographer's zone page by user id when a row is tapped.
 */
package com.dorveza.wangxs.qiantu.find.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class FrFindPhotographerAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public FrFindPhotographerAdapter() {
        super(R.layout.item_find_photographer, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean bean = (UserBean) adapter.getData().get(position);
                // mContext is cast to Activity, so the list must be hosted with an Activity
                // context.
                UIHelper.showPhotographerZone((Activity) mContext, bean.id);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, viewHolder.getView(R.id.ivHead), item.avatar);
        // The follower count is appended to a fixed label, and both texts are set through the
        // chained holder calls.
        viewHolder.setText(R.id.tvName, item.nickname)
                  .setText(R.id.tvFansNum, "粉丝 " + item.fensi_num);

    }
}
