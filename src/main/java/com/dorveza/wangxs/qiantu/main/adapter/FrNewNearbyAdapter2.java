/*
 * Binds RecommendTravelsBean items to item_new_nearby rows. Its constructor sets a row click that
 * reports an event picked by typeClick and then opens the item's travels details. It also sets a
 * child click handler for the avatar and praise views, which convert registers on every bound row.
 * convert copies the bean's text and flags into the row, then setImageHeight gives the cover photo
 * a fixed width and a height derived from the cover's dimensions.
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

public class FrNewNearbyAdapter2 extends BaseQuickAdapter<RecommendTravelsBean, BaseViewHolder> {

    Map<Integer, Boolean> map = new HashMap<>();

    public FrNewNearbyAdapter2() {
        super(R.layout.item_new_nearby, null);

        // The width field initializer has already run by this point, since it executes after
        // super(...), so this halves that value once.
        width = width / 2;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                RecommendTravelsBean bean = (RecommendTravelsBean) adapter.getData().get(i);
                // Only typeClick values 1 and 2 report an event; the details screen opens for
                // every value.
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
                    // Praising is skipped when has_praise is nonzero; nothing in this handler
                    // updates the bean or the row.
                    if (bean.has_praise == 0) {
                        CommonMethods.praise((Activity) mContext, bean.id, "");
                    }
                }
            }
        });
    }

    /**
     * Defaults to 0 until setTypeClick is called.
     */
    int typeClick;

    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTravelsBean bean) {

        // Registering these ids lets the child click handler from the constructor see taps on
        // them.
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.tvPraise);

        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), bean.avatar);

        TextView tvContent = helper.getView(R.id.tvContent);
        // The content view is hidden when remark is empty and shown otherwise, so a recycled row
        // does not keep the previous item's visibility.
        if (TextUtil.isEmpty(bean.remark)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }

        TextView tvPraise = helper.getView(R.id.tvPraise);
        // Selection follows has_praise: 0 leaves the praise view unselected, any other value
        // selects it.
        if (bean.has_praise == 0) {
            tvPraise.setSelected(false);
        } else {
            tvPraise.setSelected(true);
        }

        helper.setVisible(R.id.tvRecommend, bean.is_recommend == 1);
        // The praise count is appended to an empty string so it is set as text.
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
        // With no cover_height the photo is 200 pixels tall; otherwise height = width *
        // cover_height / cover_width, truncated, e.g. width 400 and a 600x900 cover give
        // 400*900/600 = 600.
        if (bean.cover_height == 0) {
            mParm.height = 200;
        } else {
            mParm.height = width * bean.cover_height / bean.cover_width;
        }
        ivPhoto.setLayoutParams(mParm);

        ImageToolUtil.setRoundTopRectImage((Activity) mContext, ivPhoto, bean.cover_image);
    }
}
