/*
 * Lists followed users in item_fans rows with their avatar, name, fan count and a follow toggle.
 * convert sets the toggle from has_follow and hides it on the signed-in user's own row. The
 * constructor's listener opens a user's zone when the avatar is tapped, or sends a follow or
 * unfollow request when the toggle is tapped.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

public class MyFocusUsersAdapter extends BaseQuickAdapter<FocusBean, BaseViewHolder> {
    public MyFocusUsersAdapter() {
        super(R.layout.item_fans, null);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FocusBean bean = (FocusBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_fans_head:
                        UIHelper.showPhotographerZone((Activity) mContext, bean.id);
                        break;
                    case R.id.iv_fans_focus:
                        // A has_follow of 0 passes true, asking to follow. Any other value passes
                        // false.
                        CommonMethods.userFocus((Activity) mContext, bean.id, bean.has_follow == 0);
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean item) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.iv_fans_head), item.avatar);
        ImageView img_focus = helper.getView(R.id.iv_fans_focus);
        // The image and its label are both hidden when the row's id equals the current user id, so
        // the user's own row shows no follow control. item.id must be non-null, or equals throws.
        helper.setVisible(R.id.iv_fans_focus, !item.id.equals(UserUtils.getUserId()));
        helper.setVisible(R.id.tv_fans_focus, !item.id.equals(UserUtils.getUserId()));
        // Selected state drives the toggle's look, and only has_follow 1 shows as followed.
        img_focus.setSelected(item.has_follow == 1);
        helper.addOnClickListener(R.id.iv_fans_head);
        helper.addOnClickListener(R.id.iv_fans_focus);
        helper.setText(R.id.tv_fans_name, item.nickname)
                .setText(R.id.tv_fans_number, "粉丝：" + item.fensi_num);
    }
}
