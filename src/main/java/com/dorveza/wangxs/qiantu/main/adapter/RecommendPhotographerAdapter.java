/*
 * Shows a list of FocusBean items as rows with an avatar, a nickname, a follower count, a VIP
 * badge and a follow button. convert draws each row from its bean and registers the avatar and the
 * follow button as clickable children. The single child-click listener set in the constructor
 * handles both: the avatar calls UIHelper.showPhotographerZone, and the follow button calls
 * CommonMethods.userFocus. typeClick, set from outside, only decides whether a follow tap also
 * logs an analytics event.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.SpanUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class RecommendPhotographerAdapter extends BaseQuickAdapter<FocusBean, BaseViewHolder> {

    /**
     * When 1, tapping follow on a row that is not yet followed also sends the
     * main_photographer_focus event; any other value sends none.
     */
    int typeClick;

    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    public RecommendPhotographerAdapter() {
        // The adapter is created with null data, so it has no rows until data is supplied.
        super(R.layout.item_recommend_photographer, null);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FocusBean bean = (FocusBean) adapter.getData().get(position);
                if (view.getId() == R.id.tvFocus) {
                    if (typeClick == 1 && bean.has_follow == 0) {
                        ClickEventsUmeng.clickEventsUmeng((Activity) mContext, ClickEventsUmeng.main_photographer_focus);
                    }
                    // The flag is true when the bean is not followed yet, so the call asks to
                    // follow; for a followed bean it asks to unfollow. has_follow is not changed
                    // here, so the button keeps its look until the bean's has_follow changes and
                    // the row is rebound.
                    CommonMethods.userFocus((Activity) mContext, bean.id, bean.has_follow == 0);
                } else if (view.getId() == R.id.ivHead) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.id);
                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), item.avatar);
        helper.setText(R.id.tvName, item.nickname)
                .setText(R.id.tvNum, new SpanUtils().append("粉丝").append("" + item.fensi_num).setFontSize(11).create());
        // Registering these ids is what routes taps on the avatar and the button to the listener
        // set in the constructor.
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.tvFocus);
        helper.setVisible(R.id.ivVip, item.is_contract == 1);
        TextView tvFocus = helper.getView(R.id.tvFocus);
        // Any has_follow other than 0 counts as followed.
        if (item.has_follow == 0) {
            tvFocus.setSelected(false);
            tvFocus.setText("关注");
        } else {
            tvFocus.setSelected(true);
            tvFocus.setText("已关注");
        }
    }
}
