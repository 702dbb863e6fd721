/*
 * Shows images in a grid, with two tap behaviours chosen by the public isDel flag. In delete mode
 * a tap toggles the item's isSelect, redraws that cell and posts a selection event on the default
 * EventBus. Otherwise a tap opens the image viewer with every item's thumb URL, starting at the
 * tapped index. convert shows the selection marker only in delete mode.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ImageUrl;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 九宫格的适配器
 */
public class SquareImageAdapter extends BaseQuickAdapter<ImageUrl, BaseViewHolder> {
    public boolean isDel = false;

    public SquareImageAdapter() {
        super(R.layout.item_square_image, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageUrl item = (ImageUrl) adapter.getData().get(position);
                // Example: in delete mode, a tap on position 2 flips only item 2 and rebinds only
                // that cell.
                if (isDel) {
                    item.isSelect = !item.isSelect;
                    SquareImageAdapter.this.notifyItemChanged(position);
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.REPAIR_CLICK_SELECT));
                } else {
                    List<String> imgsUrl = new ArrayList<>();
                    // Example: three items tapped at position 1 open the viewer on the second of
                    // three URLs.
                    for (ImageUrl item1 : ((List<ImageUrl>) adapter.getData())) {
                        imgsUrl.add(item1.thumb_url);
                    }
                    UIHelper.showCommImageActivity((Activity) mContext, (ArrayList<String>) imgsUrl, position);
                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUrl item) {
        if (isDel) {
            helper.setVisible(R.id.ivSel, true);
        } else {
            helper.setVisible(R.id.ivSel, false);
        }
        // The marker's selected state mirrors isSelect even while hidden, so it is correct as soon
        // as delete mode shows it.
        helper.getView(R.id.ivSel).setSelected(item.isSelect);
        ImageToolUtil.setCenterCropImage(((Activity) mContext), helper.getView(R.id.ivImage), item.thumb_url);
    }

    /**
     * Only sets the flag; cells keep their marker visibility until they are rebound.
     */
    public void setDel(boolean del) {
        isDel = del;
    }
}
