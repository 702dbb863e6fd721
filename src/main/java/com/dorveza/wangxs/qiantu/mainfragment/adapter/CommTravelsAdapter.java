/*
 * Binds travel-note cards for a two-column grid. Each card shows a cover image sized to half the
 * window width at the cover's aspect ratio, plus the author's avatar, destination, nickname, days,
 * remark and like count. Tapping a card opens its details, and the avatar opens the author's page.
 * The like button likes an unliked note; on a note already liked, it opens the details instead.
 * Clicks are reported only when typeClick is 1.
 */
package com.dorveza.wangxs.qiantu.mainfragment.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import java.util.HashMap;
import java.util.Map;

public class CommTravelsAdapter extends BaseQuickAdapter<CommWorksBean,BaseViewHolder>{

    int width;
    int typeClick;
    Map<Integer,Boolean> map = new HashMap<>();
    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    public CommTravelsAdapter() {
        super(R.layout.item_recommend,null);
        // Column width is the window width minus 15dp of spacing, halved; for example, 1080 px at
        // density 3 gives (1080 - 45) / 2 = 517.
        width = WindowUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(15);
        width = width / 2;
        // Tapping anywhere on a card opens that travel note's details.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);
                UIHelper.showTravelsDetailsActivity((Activity) mContext,bean.id+"");
                clickEventsUmeng();
            }
        });

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);
                if (view.getId() == R.id.ivHead){
                    UIHelper.showPhotographerZone((Activity) mContext,bean.user_id);
                }else if (view.getId() == R.id.tvPraise){
                    if (bean.has_praise == 0){
                        CommonMethods.praise((Activity) mContext,bean.id,"");
                    }else {
                        clickEventsUmeng();
                        UIHelper.showTravelsDetailsActivity((Activity) mContext,bean.id+"");
                    }
                }
            }
        });
    }

    public void clickEventsUmeng(){
        if (typeClick == 1){
            ClickEventsUmeng.clickEventsUmeng((Activity) mContext,ClickEventsUmeng.main_travels_travelsDes);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommWorksBean bean) {
        holder.addOnClickListener(R.id.ivHead);
        holder.addOnClickListener(R.id.tvPraise);
        ImageToolUtil.setCircleImage((Activity) mContext,holder.getView(R.id.ivHead),bean.avatar);
        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        // The remark view is hidden when there is no remark, so it takes up no space.
        if (TextUtil.isEmpty(bean.remark)){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
        }
        holder.setVisible(R.id.tvRecommend,bean.is_recommend == 1);

        TextView tvPraise = (TextView) holder.getView(R.id.tvPraise);
        if (bean.has_praise == 0){// 未点赞
            tvPraise.setSelected(false);
        }else {
            tvPraise.setSelected(true);
        }

        holder.setText(R.id.tvPosition,bean.termini)
                .setText(R.id.tvName,bean.nickname)
                .setText(R.id.tvDate,bean.interval_days)
                .setText(R.id.tvContent,bean.remark)
                .setText(R.id.tvPraise,bean.praise_num+"");

        setImageHeight(bean,holder);
    }

    /**
     * Sets the photo's size before loading the cover with rounded top corners.
     */
    public void setImageHeight(CommWorksBean bean, BaseViewHolder holder){
        ImageView ivPhoto = (ImageView) holder.getView(R.id.ivPhoto);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
        params.width = width;
        // Missing cover dimensions fall back to a fixed 200 px height. Otherwise the height keeps
        // the cover's ratio: a 600×800 cover in a 517 px column gets 800×517/600 = 689.
        // Multiplying before dividing keeps integer precision.
        if (bean.cover_height == 0 || bean.cover_width == 0){
            params.height = 200;
        }else {
            params.height = bean.cover_height * width / bean.cover_width;
        }
        ivPhoto.setLayoutParams(params);

        ImageToolUtil.setRoundTopRectImage((Activity) mContext,ivPhoto,bean.cover_image);
    }
}
