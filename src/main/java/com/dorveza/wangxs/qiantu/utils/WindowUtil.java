/*
 * Gathers window helpers. They hide and show the soft keyboard through InputMethodManager, read
 * the status bar height and display size, and measure a view at its natural size. They also tell
 * whether an Activity context is finishing or destroyed, so that async work can skip it.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 窗口、键盘相关工具
 */
public class WindowUtil {

    //关闭软键盘
    public static void closekeyboard(Activity activity) {
        // The focused view supplies the window token; with nothing focused there is no keyboard to
        // hide.
        if (activity == null || activity.getCurrentFocus() == null) return;
        softInputHide(activity, activity.getCurrentFocus());
    }

    public static void softInputHide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void softInputShow(Activity activity, EditText editText) {
        // Focus comes first, because the input method shows only for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    //状态栏高度
    public static int getStatueHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return metrics(context).heightPixels;
    }

    //列表适配器在首次绑定前 context 可能为空，此时取应用的屏幕尺寸
    private static DisplayMetrics metrics(Context context) {
        // Falls back to the context stored by AppUtils, so AppUtils.init must have run.
        return (context != null ? context : AppUtils.getAppContext()).getResources().getDisplayMetrics();
    }

    //未布局的View先测量
    public static int getViewHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        // UNSPECIFIED lets the view report its wrap-content size; views sized by their parent may
        // measure differently once laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    //页面是否已销毁
    public static boolean hasActivityDestroy(Context context) {
        // A non-Activity context counts as destroyed only when it is null.
        if (!(context instanceof Activity)) return context == null;
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
