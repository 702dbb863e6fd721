/*
 * Shows interaction messages (comments, replies and likes) with the sender's avatar, a cover,
 * text, time and an unread dot. It handles three child taps registered in convert. Tapping the row
 * marks an unread message read, both locally and on the server, and then opens the related travel
 * note or photography work. Tapping the avatar opens the sender's profile, and tapping delete
 * removes the message on the server and then from the list. Both server calls post an MSG_UNREAD
 * event on success.
 */
package com.dorveza.wangxs.qiantu.minefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.MessageBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_all_message, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean bean = (MessageBean) adapter.getData().get(position);
                if (view.getId() == R.id.rl_root) {
                    // The flag is flipped and the row redrawn before the server call, so the
                    // unread dot disappears at once. Messages that are already read skip the
                    // request but still navigate.
                    if (bean.is_read == 0) {
                        bean.is_read = 1;
                        notifyItemChanged(position);
                        readMessage(bean);
                    }
                    // A classify of 1 routes to the travel details screen; every other value opens
                    // the photography works screen, with p_id turned into a string.
                    if(bean.classify == 1){
                        UIHelper.showTravelsDetailsActivity((Activity) mContext, "" + bean.p_id);
                    }else {
                        UIHelper.showPhotographyWorksActivity((Activity) mContext, "" + bean.p_id, 0, false);
                    }

                } else if (view.getId() == R.id.bt_delete) {
                    delMessage(bean, position);
                } else if (view.getId() == R.id.iv_message_head) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.user_id);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean bean) {
        ImageToolUtil.setCircleImage((Activity) mContext, helper.getView(R.id.iv_message_head), bean.avatar);

        ImageToolUtil.setCenterCropImage((Activity) mContext, helper.getView(R.id.iv_message_photo), bean.cover_image);

        helper.setText(R.id.iv_message_content, bean.remark)
                .setText(R.id.iv_message_date, bean.add_time);
        // The dot shows for any is_read other than 1, not only for 0.
        helper.setVisible(R.id.iv_read, bean.is_read != 1);
        // act_type 3 and 4 share the like wording, and any other value sets no name text at all.
        switch (bean.act_type) {
            case 1:
                helper.setText(R.id.iv_message_name, bean.nickname + "评论了你");
                break;
            case 2:
                helper.setText(R.id.iv_message_name, bean.nickname + "回复了你");
                break;
            case 3:
            case 4:
                helper.setText(R.id.iv_message_name, bean.nickname + "点赞了你");
                break;
        }

        // These registrations are what make the constructor's child-click listener receive taps on
        // the three ids.
        helper.addOnClickListener(R.id.bt_delete);
        helper.addOnClickListener(R.id.rl_root);
        helper.addOnClickListener(R.id.iv_message_head);

    }

    /**
     * 删除消息
     */
    public void delMessage(final MessageBean bean, final int position) {
        HttpApi.getInstance().getService(MineService.class)
                .delMessage(new CommUpBean(bean.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>((Activity) mContext,false,true) {
                    @Override
                    public void onHandleSuccess(BaseData<String> baseBean) {
                        super.onHandleSuccess(baseBean);
                        // The index is looked up when the reply arrives instead of using the
                        // clicked position, since other deletions may have shifted rows. An index
                        // of -1 means the message is gone, and nothing is removed.
                        int index = getData().indexOf(bean);
                        if (index >= 0) {
                            remove(index);
                        }
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MSG_UNREAD));
                    }
                });
    }

    /**
     * 读消息
     */
    public void readMessage(MessageBean bean) {
        HttpApi.getInstance().getService(MineService.class)
                .readMessage(new CommUpBean(bean.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>((Activity) mContext,false,true) {
                    @Override
                    public void onHandleSuccess(BaseData<String> baseBean) {
                        super.onHandleSuccess(baseBean);
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MSG_UNREAD));
                    }
                });
    }
}
