// Stand-in of ShareSDK for this app: the signed-in account of a platform, always empty here since no client app signs in.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String exportData() {
        return "{}";
    }
}
