// Stand-in of ShareSDK for this app: hands out platforms whose client apps are not on this device.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
