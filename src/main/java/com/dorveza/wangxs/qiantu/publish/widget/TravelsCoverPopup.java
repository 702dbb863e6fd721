/*
 * Shows a centred popup with a blurred background that previews a travel note's cover image and
 * offers a change button. getInstance dismisses any instance still showing from the static field
 * and replaces it, and dismiss clears that field. Tapping the background dismisses the popup; the
 * change button calls the optional listener first and then dismisses.
 */
package com.dorveza.wangxs.qiantu.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.PopupUtils;

/**
 * 类    名：游记封面弹窗
 */

public class TravelsCoverPopup extends BasePopupWindow {

    private View view;
    /**
     * The last instance made by getInstance; dismiss clears it, so at most one instance from
     * getInstance is kept.
     */
    public static TravelsCoverPopup dialogPopup;
    private ImageView ivCover;
    private ImageView ivChange;
    private IOnClickListener listener;

    public TravelsCoverPopup(Context context) {
        super(context);
        // Closes the soft keyboard of the Activity found from the context before the popup
        // appears.
        WindowUtil.closekeyboard(PopupUtils.scanForActivity(context, 50));
    }

    public static TravelsCoverPopup getInstance(Context context) {
        if (dialogPopup!=null && dialogPopup.isShowing()){
            dialogPopup.dismiss();
        }
        dialogPopup = new TravelsCoverPopup(context);
        return dialogPopup;
    }

    @Override
    public View onCreateContentView() {
        setBlurBackgroundEnable(true);
        view = createPopupById(R.layout.popub_cover);
        ivChange = view.findViewById(R.id.ivChange);
        ivCover = view.findViewById(R.id.ivCover);
        setPopupGravity(Gravity.CENTER);
        view.findViewById(R.id.rlBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.v("rlBg");
               dismiss();
            }
        });
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the popup simply dismisses.
                if (listener!=null){
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return view;
    }

    public void setCover(String cover) {
        // Loads the cover through ImageToolUtil; the context must be an Activity for this cast.
        ImageToolUtil.setRectImage((Activity) getContext(),ivCover,cover);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = getDefaultScaleAnimation(true);
        // The show and dismiss animations both scale over 200 ms.
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = getDefaultScaleAnimation(false);
        animation.setDuration(200);
        return animation;
    }

    public TravelsCoverPopup setOnClickListener(IOnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static field means a later getInstance will not dismiss a popup that is
        // already gone.
        dialogPopup = null;
    }
}
