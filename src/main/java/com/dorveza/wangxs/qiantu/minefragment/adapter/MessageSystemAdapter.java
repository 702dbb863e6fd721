/*
 * Shows system notices with time, title, content and an optional picture, and turns a tap into
 * navigation. A non-empty url opens a web view first, and an attached action is then handled
 * separately, so one tap can start both. Race-related actions open a web page for the action's id.
 * Audit results for travel notes or photos post PUBLIC_ACTION_MINE and close the current activity,
 * and a selection recommendation opens the photo-of-day screen before closing it.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActionBean;
import com.dorveza.wangxs.qiantu.bean.MessageBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class MessageSystemAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageSystemAdapter() {
        super(R.layout.item_message_system, null);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean messageBean = (MessageBean) adapter.getData().get(position);

                if (!TextUtil.isEmpty(messageBean.url)) {
                    UIHelper.showPublicWebViewActivity((Activity) mContext, messageBean.title, messageBean.url);
                }

                if (messageBean.action != null) {
                    ActionBean actionBean = messageBean.action;
                    // Action names not listed here fall through every case and do nothing.
                    switch (actionBean.action) {
                        case "sign_race": //赛事报名
                            UIHelper.showWebViewActivity((Activity) mContext,actionBean.id);
                            break;
                        case "adopt_race": //赛事通过
                            UIHelper.showWebViewActivity((Activity) mContext,actionBean.id);
                            break;
                        case "refuse_race": //赛事拒绝
                            UIHelper.showWebViewActivity((Activity) mContext,actionBean.id);
                            break;

                        case "end_race":  //赛事结束
                        case "winning_race": //获奖公布
                            UIHelper.showGameWebViewActivity((Activity) mContext,actionBean.id);
                            break;
                        // These four actions only post the event and finish the host activity;
                        // they open no new screen.
                        case "failure_travels": // 游记拒绝
                        case "success_travels":  //游记通过
                        case "success_photography": // 摄影通过
                        case "failure_photography":  //摄影拒绝
                            EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_ACTION_MINE));
                            ((Activity)mContext).finish();
                            break;
                        // Here the new screen is started before finish, so the notice list closes
                        // behind the photo-of-day screen, which is opened with 0.
                        case "recommend_selection": //推荐为精选
                            UIHelper.showPhotoOfDayActivity((Activity) mContext, 0);
                            ((Activity)mContext).finish();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tvCreateTime, item.create_time)
                .setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.content);

        // The picture is hidden first and shown only for a non-empty pic_url, so a recycled row
        // never keeps a previous notice's image visible.
        helper.setVisible(R.id.ivPhoto, false);
        if (TextUtil.isEmpty(item.pic_url)) {
            helper.setVisible(R.id.ivPhoto, false);
        } else {
            helper.setVisible(R.id.ivPhoto, true);
            ImageToolUtil.setRectImage((Activity) mContext, helper.getView(R.id.ivPhoto), item.pic_url);
        }
    }
}
