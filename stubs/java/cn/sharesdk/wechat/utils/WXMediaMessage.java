// Stand-in of ShareSDK's WeChat part for this app: a message from the WeChat client.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
