/*
 * Shows collected works in cell_my_collection rows and sends taps on a row's cover image or avatar
 * to other screens. convert fills each row's text and images and registers those two child views
 * for clicks. The listener set in the constructor then receives each click with the row position
 * and picks the screen to open.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class MyCollectAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {
    public MyCollectAdapter() {
        super(R.layout.cell_my_collection, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the clicked work is read from
                // getData() and not from the view.
                CommWorksBean item = (CommWorksBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.main_image:
                        // Only classify 1 opens the travel detail screen. Any other value,
                        // including unknown codes, opens the photography screen with 0 and false
                        // as its extra arguments.
                        if (item.classify == 1)//步游
                            UIHelper.showTravelsDetailsActivity((Activity) mContext, item.id);
                        else  // 摄影
                            UIHelper.showPhotographyWorksActivity((Activity) mContext, item.id, 0, false);
                        break;
                    // The default branch handles the avatar, the only other view registered in
                    // convert, and opens the author's zone by user_id rather than by the work id.
                    default:
                        UIHelper.showPhotographerZone((Activity) mContext, item.user_id);
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommWorksBean item) {
        // Here and in the listener, mContext is cast to Activity, so any other context type would
        // throw ClassCastException.
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.image_head), item.avatar);
        helper.setText(R.id.name, item.nickname)
                .setText(R.id.time, item.createtime)
                .setText(R.id.position_name, item.termini)
                .setText(R.id.title, item.title)
                .setText(R.id.item_tv_likenum, "" + item.praise_num)
                .setText(R.id.item_tv_talknum, "" + item.comm_num)
                .setText(R.id.tv_share_num, "" + item.share_num);
        ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.main_image), item.cover_image);

        // Only these two views reach onItemChildClick. A new clickable child needs its own call
        // here and a case in the constructor's switch.
        helper.addOnClickListener(R.id.image_head);
        helper.addOnClickListener(R.id.main_image);
    }
}
