/*
 * Answers requests that arrive from WeChat through the ShareSDK handler activity: a "get message"
 * request relaunches this app from its launcher intent, and a "show message" request toasts its
 * extension text.
 */
package com.dorveza.wangxs.qiantu.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if(msg != null){
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only an app-extend media object carries extInfo, so other media types are ignored.
        if(msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)){
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
