/*
 * Binds each GameBean into an item_event row showing its title, its Zbdw text and its cover image,
 * and marks the row selected when is_jg is 1. Tapping a row opens a game web page for that item's
 * m_id. The adapter starts with no data, and the click handler reads the item by position from
 * whatever data was supplied later.
 */
package com.dorveza.wangxs.qiantu.caifeng.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.GameBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class GameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public GameAdapter() {
        super(R.layout.item_event, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                GameBean gameBean = (GameBean) adapter.getData().get(i);
                // mContext must be an Activity for this cast to succeed, and the id is appended to
                // "" so it is passed as a String.
                UIHelper.showGameWebViewActivity((Activity) mContext, gameBean.getM_id() + "");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_title, item.getMname())
                .setText(R.id.tv_mainholder, item.getZbdw());
        ImageView view = helper.getView(R.id.iv_have_once);
        // Both branches set the state because rows are recycled; without the else a reused holder
        // would keep the previous item's selection.
        if (item.getIs_jg() == 1) {
            view.setSelected(true);
        }else {
            view.setSelected(false);
        }
                ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.iv_cover), item.getCover());
    }
}
