/*
 * Shows a bottom popup with a blurred background for choosing whether a travel note's text sits
 * above or below. Each choice has two indicator images that are selected together, and "up" is the
 * default. Tapping a choice updates the indicators, passes the tapped row to the optional listener
 * and dismisses. setSelect lets the caller restore its saved choice. As with the cover popup,
 * getInstance keeps one instance in a static field that dismiss clears.
 */
package com.dorveza.wangxs.qiantu.publish.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.PopupUtils;

/**
 * 类    名：游记文本选择弹窗，向上向下
 */

public class TravelsTextUpPopup extends BasePopupWindow {

    private View view;
    /**
     * The last instance made by getInstance; it is reset to null by dismiss.
     */
    public static TravelsTextUpPopup dialogPopup;
    private LinearLayout llUp;
    private LinearLayout llDown;
    private ImageView ivUp;
    private ImageView ivDown;
    private IOnClickListener listener;
    private ImageView ivTravelsUp;
    private ImageView ivTravelsDown;
    private TextView tvCancel;

    public TravelsTextUpPopup(Context context) {
        super(context);
        // Closes the soft keyboard of the Activity found from the context before the popup
        // appears.
        WindowUtil.closekeyboard(PopupUtils.scanForActivity(context, 50));
    }

    public static TravelsTextUpPopup getInstance(Context context) {
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        dialogPopup = new TravelsTextUpPopup(context);
        return dialogPopup;
    }

    @Override
    public View onCreateContentView() {
        setBlurBackgroundEnable(true);
        view = createPopupById(R.layout.popub_text_up);
        setPopupGravity(Gravity.BOTTOM);
        llUp = view.findViewById(R.id.llUp);
        llDown = view.findViewById(R.id.llDown);
        ivUp = view.findViewById(R.id.ivUp);
        ivTravelsUp = view.findViewById(R.id.ivTravelsUp);
        ivTravelsDown = view.findViewById(R.id.ivTravelsDown);
        // Only the "up" pair is selected here; ivDown is looked up further down, before any click
        // handler can run.
        ivUp.setSelected(true);//默认向上
        ivTravelsUp.setSelected(true);
        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDown.setSelected(true);
                ivTravelsDown.setSelected(true);
                ivUp.setSelected(false);
                ivTravelsUp.setSelected(false);
                // The listener receives the tapped row itself, llDown here and llUp below, so the
                // caller can tell the choice by view id.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        llUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUp.setSelected(true);
                ivTravelsUp.setSelected(true);
                ivTravelsDown.setSelected(false);
                ivDown.setSelected(false);
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        ivDown = view.findViewById(R.id.ivDown);
        tvCancel = view.findViewById(R.id.tvCancel);
        // Cancel dismisses without calling the listener, so the caller's choice stays the same.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * 选择标记切换
     *
     * @param index
     */
    public void setSelect(int index) {
        // Index 0 selects "up"; any other value, such as 1 or -1, selects "down", and the two
        // pairs are always set opposite to each other.
        if (index == 0) {//文字向上
            ivUp.setSelected(true);
            ivTravelsUp.setSelected(true);
            ivDown.setSelected(false);
            ivTravelsDown.setSelected(false);
        } else {//文字向下
            ivTravelsUp.setSelected(false);
            ivUp.setSelected(false);
            ivDown.setSelected(true);
            ivTravelsDown.setSelected(true);
        }
    }
    @Override
    protected Animation onCreateShowAnimation() {
        // The show and dismiss animations both scale over 200 ms.
        Animation animation = getDefaultScaleAnimation(true);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = getDefaultScaleAnimation(false);
        animation.setDuration(200);
        return animation;
    }

    public TravelsTextUpPopup setOnClickListener(IOnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the static field so getInstance does not try to dismiss an instance that has
        // already closed.
        dialogPopup = null;
    }
}
