// Stand-in of MobSDK for this app: nothing to set up without the share services.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
