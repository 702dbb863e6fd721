// Working replacement of the Genius kit library (net.qiujuer) for this app: runs work on the main thread.
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public class Run {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void onUiAsync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        UI.post(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }
}
