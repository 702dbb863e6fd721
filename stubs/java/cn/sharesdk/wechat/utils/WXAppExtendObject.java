// Stand-in of ShareSDK's WeChat part for this app: app data carried by a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
