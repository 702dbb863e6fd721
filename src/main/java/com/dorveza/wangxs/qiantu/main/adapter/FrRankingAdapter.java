/*
 * Binds ranked UserBean items to item_ranking rows, each holding both a large first-place block
 * and a regular row block. convert derives the rank from the row position, shows the first-place
 * block for rank 1 and the regular block for the rest, and registers the matching avatar and
 * follow views. The constructor's child click handler accepts the ids from both blocks, opening
 * the user's zone or calling userFocus.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class FrRankingAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public FrRankingAdapter() {
        super(R.layout.item_ranking, null);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                UserBean bean = (UserBean) adapter.getData().get(i);
                if (view.getId() == R.id.tvFocus1 || view.getId() == R.id.tvFocus) {
                    // The flag passed is true when has_follow is 0, that is, for a user not yet
                    // followed.
                    CommonMethods.userFocus((Activity) mContext, bean.id, bean.has_follow == 0);
                } else if (view.getId() == R.id.ivHead1 || view.getId() == R.id.ivHead) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.id);
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {

        // Subtracting header rows makes the first data item position 0; e.g. layout position 5
        // with one header gives position 4, shown as rank 5.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();

        if ((position + 1) == 1) {
            // Both blocks' visibility is set in each branch, since a recycled row may arrive from
            // the other branch.
            helper.setVisible(R.id.rlFirst, true);
            helper.setVisible(R.id.llComm, false);
            helper.setVisible(R.id.line, false);
            ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead1), bean.avatar);
            helper.setText(R.id.tvNickName1, bean.nickname)
                    .setText(R.id.tvPraiseNum1, bean.praise_num + "");

            ImageView ivSex = helper.getView(R.id.ivSex1);

            // gender 0 selects the man icon; any other value selects the woman icon.
            int sexDr = bean.gender == 0 ? R.drawable.icon_man_white : R.drawable.icon_woman_white;
            ivSex.setBackgroundResource(sexDr);

            TextView tvFocus = helper.getView(R.id.tvFocus1);
            tvFocus.setText(bean.has_follow == 0 ? "关注" : "已关注");
            // Label and selected state both follow has_follow: a nonzero value shows 已关注 and
            // selects the view.
            tvFocus.setSelected(bean.has_follow != 0);

            helper.addOnClickListener(R.id.ivHead1);
            helper.addOnClickListener(R.id.tvFocus1);

            helper.setVisible(R.id.ivVip, bean.is_contract == 1);

        } else {
            helper.setVisible(R.id.ivVip_item, bean.is_contract == 1);
            helper.addOnClickListener(R.id.tvFocus);
            helper.addOnClickListener(R.id.ivHead);

            TextView tvFocus = helper.getView(R.id.tvFocus);
            tvFocus.setText(bean.has_follow == 0 ? "关注" : "已关注");
            tvFocus.setSelected(bean.has_follow != 0);

            helper.setVisible(R.id.rlFirst, false);
            helper.setVisible(R.id.llComm, true);
            helper.setVisible(R.id.line, true);
            ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.ivHead), bean.avatar);

            ImageView ivSex = helper.getView(R.id.ivSex);

            int sexDr = bean.gender == 0 ? R.drawable.icon_gender_man : R.drawable.icon_gender_woman;
            ivSex.setBackgroundResource(sexDr);

            helper.setText(R.id.tvNickName, bean.nickname)
                    .setText(R.id.tvPraiseNum, bean.praise_num + "");

            TextView ivNo = helper.getView(R.id.ivNo);
            // Ranks 2 and 3 show a badge image and clear any number text left by a recycled row;
            // rank 4 and beyond show the number on a transparent background.
            switch ((position + 1)) {
                case 2:
                    ivNo.setBackgroundResource(R.drawable.no2);
                    ivNo.setText("");
                    break;
                case 3:
                    ivNo.setBackgroundResource(R.drawable.no3);
                    ivNo.setText("");
                    break;
                default:
                    ivNo.setBackgroundResource(R.color.transparent);
                    ivNo.setText((position + 1) + "");
                    break;
            }
        }


    }
}
