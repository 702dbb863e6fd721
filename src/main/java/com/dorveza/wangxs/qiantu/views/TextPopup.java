/*
 * Bottom-anchored popup listing one tappable text row per string, with an optional cancel row
 * underneath. A static getInstance factory builds each popup, dismissing any popup still showing
 * first, and fills the rows through setTextValue. The caller then registers an
 * IOnItemClickListener, which receives the tapped row's index before the popup closes itself. The
 * static dialogPopup reference is shared by all instances and cleared by dismiss, so it holds at
 * most one popup at a time.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;

import java.util.List;

import razerdp.util.PopupUtils;

/**
 * 文本弹窗
 */
public class TextPopup extends razerdp.basepopup.BasePopupWindow {
    /**
     * Most recently created popup, used by getInstance to close a still-visible one before
     * building the next; dismiss resets it to null.
     */
    public static TextPopup dialogPopup;
    private View view;
    private boolean mShowing = false;
    private IOnItemClickListener onItemClickListener;
    private LinearLayout linearLayoutView;
    private TextView tvCancel;

    /**
     * Hides the soft keyboard of the activity found from the given context.
     */
    public TextPopup(Context context) {
        super(context);
        WindowUtil.closekeyboard(PopupUtils.scanForActivity(context, 50));
    }

    /**
     * A new popup is always constructed rather than reused, and the previous one is dismissed only
     * if it is still showing; type 1 hides the cancel row, any other value keeps it.
     */
    public static TextPopup getInstance(Context context, String[] values, int type) {
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        dialogPopup = new TextPopup(context);
        dialogPopup.setTextValue(values, type);
        return dialogPopup;
    }

    public static TextPopup getInstance(Context context, List<String> values, int type) {
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        dialogPopup = new TextPopup(context);
        dialogPopup.setTextValue(values, type);
        return dialogPopup;
    }

    /**
     * The varargs and list shortcuts pass type 0, so the cancel row stays visible.
     */
    public static TextPopup getInstance(Context context, String... values) {
        return getInstance(context, values, 0);
    }

    public static TextPopup getInstance(Context context, List<String> values) {
        return getInstance(context, values, 0);
    }

    /**
     * Relies on onCreateContentView having already set linearLayoutView and tvCancel. Rows are
     * built from the last value to the first, each inserted at index 0, so the final order matches
     * the array: for {"A", "B", "C"}, C is added first with its divider hidden, then B and A are
     * pushed above it, giving A, B, C with no divider under the bottom row. Calling it again adds
     * the new rows above the existing ones.
     */
    public TextPopup setTextValue(String[] values, int type) {
        for (int i = values.length - 1; i > -1; i--) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_text_item, null);
            if (i == values.length - 1) rootView.findViewById(R.id.line).setVisibility(View.GONE);
            TextView tvText = rootView.findViewById(R.id.tvText);
            tvText.setText(values[i]);
            // The index in the input is stored in the tag, so the listener gets the position as
            // passed in rather than a child index of the container.
            tvText.setTag(i);
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                    // Closes the popup after the listener runs, which also clears dialogPopup.
                    TextPopup.this.dismiss();
                }
            });
            linearLayoutView.addView(rootView, 0);
        }
        if (type == 1) {
            tvCancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Same row building as the array form, reading values from a List.
     */
    public TextPopup setTextValue(List<String> values, int type) {
        for (int i = values.size() - 1; i > -1; i--) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_text_item, null);
            if (i == values.size() - 1) rootView.findViewById(R.id.line).setVisibility(View.GONE);
            TextView tvText = rootView.findViewById(R.id.tvText);
            tvText.setText(values.get(i));
            tvText.setTag(i);
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                    TextPopup.this.dismiss();
                }
            });
            linearLayoutView.addView(rootView, 0);
        }
        if (type == 1) {
            tvCancel.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public View onCreateContentView() {
        // Builds the layout anchored to the bottom over a blurred background and keeps the row
        // container and cancel view for setTextValue; tapping cancel only dismisses, without
        // calling the item listener.
        setBlurBackgroundEnable(true);
        view = createPopupById(R.layout.popub_text);
        setPopupGravity(Gravity.BOTTOM);
        linearLayoutView = view.findViewById(R.id.linearLayoutView);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Both animations use the library's default scale animation, forward for showing and
        // reversed for dismissing, set to 200 ms.
        Animation scaleAnimation = getDefaultScaleAnimation(true);
        scaleAnimation.setDuration(200);
        return scaleAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation scaleAnimation = getDefaultScaleAnimation(false);
        scaleAnimation.setDuration(200);
        return scaleAnimation;
    }

    public TextPopup setShowing(boolean showing) {
        mShowing = showing;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the shared reference keeps getInstance from dismissing a popup that is already
        // closed.
        dialogPopup = null;
    }

    public TextPopup setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnClickListener {
        void onClick();
    }

}
