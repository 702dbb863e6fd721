// Working replacement of the KProgressHUD library for this app: a progress dialog with a label.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    public enum Style { ANNULAR_DETERMINATE }

    private final ProgressDialog dialog;

    private KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Any style gives a horizontal bar here, where the library's ANNULAR_DETERMINATE draws a
        // ring.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public KProgressHUD setMaxProgress(int max) {
        dialog.setMax(max);
        return this;
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
