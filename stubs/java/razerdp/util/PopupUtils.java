// Working replacement of the BasePopup library (razerdp) for this app: finds the activity behind a context.
package razerdp.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class PopupUtils {
    public static Activity scanForActivity(Context context, int limit) {
        for (int i = 0; context != null && i <= limit; i++) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
