// Working replacement of the BasePopup library (razerdp) for this app: a full-screen PopupWindow holding the subclass's content view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.util.PopupUtils;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout container;
    private final PopupWindow window;
    private final View content;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private boolean closing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        window = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // the window closes itself only on the back key; the subclass may refuse that
                if (closing) super.dismiss();
                else if (onBackPressed()) BasePopupWindow.this.dismiss();
            }
        };
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        content = onCreateContentView();
        content.setClickable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBlurBackgroundEnable(boolean enable) {
        // The background is only dimmed with translucent black, unlike BasePopup, which blurs what
        // lies behind the popup.
        container.setBackgroundColor(enable ? 0x99000000 : 0);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f, to = in ? 1f : 0f;
        return new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public boolean onBackPressed() {
        return true;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = PopupUtils.scanForActivity(context, 50);
        if (activity == null || window.isShowing()) return;
        final View decor = activity.getWindow().getDecorView();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        if (content.getParent() == null) container.addView(content);
        content.setLayoutParams(new FrameLayout.LayoutParams(width, height, gravity));
        Runnable show = new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
                Animation animation = onCreateShowAnimation();
                if (animation != null) content.startAnimation(animation);
            }
        };
        // before the activity's window is attached the popup waits for it
        if (decor.getWindowToken() != null) show.run();
        else decor.post(show);
    }

    /**
     * The window closes at once and onCreateDismissAnimation is never played, unlike BasePopup,
     * which runs the dismiss animation before closing.
     */
    public void dismiss() {
        if (!window.isShowing()) return;
        closing = true;
        window.dismiss();
        closing = false;
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
