// Stand-in of Umeng push for this app: a device without the push service, so registering fails through onFailure;
// switching push on or off is a setting on the device itself and succeeds.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final String NO_SERVICE = "push service is not available on this device";
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {
    }

    public void setPushIntentServiceClass(Class<?> service) {
    }

    public void enable(final IUmengCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void disable(final IUmengCallback callback) {
        enable(callback);
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", NO_SERVICE);
            }
        });
    }
}
