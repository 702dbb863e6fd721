/*
 * Binds RecommendTravelsBean items to item_recommend rows. The constructor registers a row click
 * that reports one of two click events, chosen by typeClick, and opens the travels detail screen.
 * It also registers a child click handler for the avatar and praise views, which convert registers
 * on each row. convert fills text, visibility and selection state from the bean, then
 * setImageHeight sizes the cover photo from the bean's cover dimensions.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import java.util.HashMap;
import java.util.Map;

public class FrNewNearbyAdapter extends BaseQuickAdapter<RecommendTravelsBean, BaseViewHolder> {

    Map<Integer, Boolean> map = new HashMap<>();

    public FrNewNearbyAdapter() {
        super(R.layout.item_recommend, null);

        // Field initializers run right after super(...), so width already holds the window width
        // minus 15 dip here and is halved once.
        width = width / 2;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                RecommendTravelsBean bean = (RecommendTravelsBean) adapter.getData().get(i);
                // typeClick 1 or 2 picks the reported event; any other value reports nothing but
                // still opens the details.
                if (typeClick == 1) {
                    ClickEventsUmeng.clickEventsUmeng((Activity) mContext, ClickEventsUmeng.main_nearby_travels);
                } else if (typeClick == 2) {
                    ClickEventsUmeng.clickEventsUmeng((Activity) mContext, ClickEventsUmeng.travels_travels);
                }
                UIHelper.showTravelsDetailsActivity((Activity) mContext, bean.id + "");
            }
        });

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                RecommendTravelsBean bean = (RecommendTravelsBean) adapter.getData().get(i);
                if (view.getId() == R.id.ivHead) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.user_id);
                } else if (view.getId() == R.id.tvPraise) {
                    // Praise is sent only for an item not yet praised; the bean itself is left
                    // unchanged here.
                    if (bean.has_praise == 0) {
                        CommonMethods.praise((Activity) mContext, bean.id, "");
                    }
                }
            }
        });
    }

    /**
     * Set by setTypeClick; stays 0 until then.
     */
    int typeClick;

    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTravelsBean bean) {

        // These ids must be registered for the child click handler set in the constructor to
        // receive them.
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.tvPraise);

        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), bean.avatar);

        TextView tvContent = helper.getView(R.id.tvContent);
        // Both branches set visibility, so a recycled row never keeps the state of its previous
        // item.
        if (TextUtil.isEmpty(bean.remark)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }

        TextView tvPraise = helper.getView(R.id.tvPraise);
        // The praise view's selected state mirrors has_praise, with 0 giving unselected.
        if (bean.has_praise == 0) {
            tvPraise.setSelected(false);
        } else {
            tvPraise.setSelected(true);
        }

        helper.setVisible(R.id.tvRecommend, bean.is_recommend == 1);
        // praise_num + "" turns the count into text before it is set.
        helper.setText(R.id.tvPosition, bean.termini)
                .setText(R.id.tvName, bean.nickname)
                .setText(R.id.tvDate, bean.interval_days)
                .setText(R.id.tvContent, bean.remark)
                .setText(R.id.tvPraise, bean.praise_num + "");

        setImageHeight(bean, helper);
    }

    int width = WindowUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(15);

    public void setImageHeight(RecommendTravelsBean bean, BaseViewHolder holder) {
        ImageView ivPhoto = holder.getView(R.id.ivPhoto);
        RelativeLayout.LayoutParams mParm = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
        mParm.width = width;
        // A zero cover_height falls back to a fixed 200 pixels; otherwise the height keeps the
        // cover's aspect ratio with integer division, e.g. width 500 and an 800x600 cover give
        // 500*600/800 = 375.
        if (bean.cover_height == 0) {
            mParm.height = 200;
        } else {
            mParm.height = width * bean.cover_height / bean.cover_width;
        }
        ivPhoto.setLayoutParams(mParm);

        ImageToolUtil.setRoundTopRectImage((Activity) mContext, ivPhoto, bean.cover_image);
    }
}
