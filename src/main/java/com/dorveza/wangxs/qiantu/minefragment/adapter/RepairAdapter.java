/*
 * Shows item_repair rows with the poster's avatar, name, date and image count, plus a three-column
 * grid of the work's images. Each bind builds a new SquareImageAdapter for the row's nested list
 * and hands it the current isDel value. Because of that, setDel affects only rows bound after it
 * is called.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.SquareImageAdapter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.ImageUrl;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import java.util.List;

public class RepairAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {
    public RepairAdapter() {
        super(R.layout.item_repair, null);
    }

    @Override

    protected void convert(BaseViewHolder helper, CommWorksBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), item.avatar);

        helper.setText(R.id.tvName, item.nickname)
                .setText(R.id.tvDate, item.createtime)
                .setText(R.id.tvNum, "共" + item.image_count + "张");

        showListView(helper, item.img_info);
    }

    public void showListView(BaseViewHolder helper, List<ImageUrl> customerList) {
        // A null or empty img_info shows tvEmpty and hides both the grid and the count, and a
        // non-empty one does the reverse. Both branches set all three views because recycled rows
        // may still hold the other state.
        if (customerList == null || customerList.size() == 0) {
            helper.setVisible(R.id.tvEmpty, true);
            helper.setVisible(R.id.rvList, false);
            helper.setVisible(R.id.tvNum, false);
        } else {
            helper.setVisible(R.id.tvEmpty, false);
            helper.setVisible(R.id.rvList, true);
            helper.setVisible(R.id.tvNum, true);

            RecyclerView lvData = helper.getView(R.id.rvList);
            GridLayoutManager mManager = new GridLayoutManager(mContext, 3);
            SquareImageAdapter mAdapter = new SquareImageAdapter();
            // The flag is passed before the data is set, so the nested adapter already has it when
            // its cells are first bound.
            mAdapter.setDel(isDel);
            lvData.setLayoutManager(mManager);
            lvData.setAdapter(mAdapter);
            mAdapter.setNewData(customerList);
        }
    }

    /**
     * Starts false and is changed only by setDel. Rows that are already bound keep the value they
     * were given.
     */
    boolean isDel = false;

    public void setDel(boolean del) {
        isDel = del;
    }
}
