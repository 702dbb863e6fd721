// Stand-in of Umeng push for this app: hears whether switching push on or off worked.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
