/*
 * Fills a BaseAdapter list of recommended accounts with avatar, nickname, fan count, a follow
 * button and a contract badge. getView inflates a row once, caches its views in a ViewHolder
 * stored as the row's tag, and on reuse only rebinds the data. The follow button's listener is
 * created once per inflated row. For that reason it reads the current position from the button's
 * tag, which every getView call sets before binding.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.RecommendAttentionBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import java.util.List;

/**
 * @description：推荐关注列表item适配器
 */

public class GuideAttentionAdapt extends BaseAdapter {
    private Context context;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private ViewHolder viewHolder;
    private List<RecommendAttentionBean> recommendBeans;
    private int selectTag;

    public GuideAttentionAdapt(List<RecommendAttentionBean> recommendBeans, Context context) {
        this.context = context;
        this.recommendBeans = recommendBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return recommendBeans != null ? recommendBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return recommendBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the parent's layout params are not applied to the row's
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_guide_photographer_item, null);
            viewHolder.image = convertView.findViewById(R.id.itemImage);
            viewHolder.ivVip = convertView.findViewById(R.id.ivVip);
            viewHolder.title = convertView.findViewById(R.id.tv_name);
            viewHolder.fansCount = convertView.findViewById(R.id.tv_subtitle);
            viewHolder.attention = convertView.findViewById(R.id.btn_attention);
            viewHolder.attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 关注功能，位置取自按钮tag，复用的item也对应当前数据
                    RecommendAttentionBean recommendBean = recommendBeans.get((Integer) view.getTag());
                    // A tap acts only when the button is selected, which getView sets only for
                    // accounts not yet followed; taps on followed rows do nothing.
                    if (view.isSelected()) {
                        // Passes the account id as a string, and true when the account is not yet
                        // followed.
                        CommonMethods.userFocus((Activity) context, recommendBean.getId() + "", recommendBean.getHas_follow() != 1);
                    }
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, for new and reused rows alike, so the listener above resolves the
        // item now shown.
        viewHolder.attention.setTag(position);
        RecommendAttentionBean bean = recommendBeans.get(position);
        // 头像
        ImageToolUtil.setCircleImage((Activity) context, viewHolder.image, bean.getAvatar());
        // 昵称
        viewHolder.title.setText(bean.getNickname());
        // 粉丝
        String fansNum=String.valueOf(bean.getFensi_num());
        viewHolder.fansCount.setText("粉丝" + fansNum);
        // 关注功能

        viewHolder.attention.setText(bean.getHas_follow() == 1 ? "已关注" : "关注");
        viewHolder.attention.setSelected(bean.getHas_follow() != 1);
        viewHolder.ivVip.setVisibility(bean.is_contract == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        public ImageView image;
        public ImageView ivVip;
        public TextView title;
        public TextView fansCount;
        public Button attention;
    }
}
