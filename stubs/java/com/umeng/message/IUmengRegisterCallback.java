// Stand-in of Umeng push for this app: hears whether the device got a push token.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
