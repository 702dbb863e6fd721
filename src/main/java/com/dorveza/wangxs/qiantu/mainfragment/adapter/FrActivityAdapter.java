/*
 * Binds each CaifengBean to an item_new_activity row and opens the web view screen for its c_id
 * when the row is tapped. The row shows the cover, the joined/capacity count, the title, the area,
 * the dates and a type label coloured by type.
 */
package com.dorveza.wangxs.qiantu.mainfragment.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class FrActivityAdapter extends BaseQuickAdapter<CaifengBean, BaseViewHolder> {
    public FrActivityAdapter(  ) {
        super(R.layout.item_new_activity, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CaifengBean bean = (CaifengBean) adapter.getData().get(position);
                UIHelper.showWebViewActivity((Activity) mContext, bean.getC_id() + "");
            }
        });

    }

    @Override
    protected void convert( BaseViewHolder helper, CaifengBean item ) {
        // A null cover still goes through setRectImage, with an empty string in place of null.
        if (item.getCover_image() != null)
            ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.ivCover), item.getCover_image());
        else
            ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.ivCover), "");
        // The count reads joined over capacity, e.g. join_num 3 and people_num 10 give "3/10". In
        // the dates every '-' becomes '.', and start and end are joined with '-'.
        helper.setText(R.id.tvNum, item.join_num + "/" + item.people_num)
                .setText(R.id.tvTitle, item.getCname())
                .setText(R.id.tvLocation, item.getEnd_area())
                .setText(R.id.tvDate, item.getStart_time().replace('-', '.') + "-" + item.getEnd_time().replace('-', '.'))
                .setText(R.id.tvType, item.getType());
        // is_over 0 shows tvEnd and hides tvBeginning, and any other value does the reverse, so
        // exactly one of the two is visible.
        if (item.getIs_over() == 0) {
            helper.setVisible(R.id.tvEnd, true);
            helper.setVisible(R.id.tvBeginning, false);
        } else {
            helper.setVisible(R.id.tvEnd, false);
            helper.setVisible(R.id.tvBeginning, true);
        }
        TextView tvType = helper.getView(R.id.tvType);
        // Only these four type strings set the label background; any other type leaves it
        // unchanged.
        switch (item.getType()) {
            case "自驾":
                tvType.setBackgroundResource(R.drawable.rect_blue_25_09_left);
                break;
            case "户外":
                tvType.setBackgroundResource(R.drawable.rect_pink_25_09_left);
                break;
            case "采风":
                tvType.setBackgroundResource(R.drawable.rect_green_25_09_left);
                break;
            case "街边摄影":
                tvType.setBackgroundResource(R.drawable.rect_yellow_25_09_left);
                break;
        }
    }
}
