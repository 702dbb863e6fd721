/*
 * Connects ApplyAuthenticationActivity's annotated fields to views inside the given root view and
 * sends clicks on six views to its onViewClicked. The constructor finds each view by id, casts it
 * to the field's type, and gives each clickable view a DebouncingOnClickListener. unbind reverses
 * this by nulling the fields and detaching the listeners, and it can succeed only once. The
 * clickable views are also kept in this object's own fields so that unbind can still reach them
 * after the target's fields are cleared.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.RoundImageView;

public class ApplyAuthenticationActivity_ViewBinding<T extends ApplyAuthenticationActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind call is detected.
     */
    protected T target;

    private View confirmView;
    private View xyView;
    private View cameraView;
    private View submitView;
    private View closeView;
    private View leftButtonView;
    @UiThread
    public ApplyAuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails when the id is missing from the layout or the view has another type, using the
        // quoted description in the error.
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.etFirst = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'etFirst'", EditText.class);
        target.etSecond = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'etSecond'", EditText.class);
        // For views that are both a field and a click target, lookup and cast are split so the
        // same View instance can also receive the listener.
        View confirm = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
        target.ivConfirm = Utils.castView(confirm, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        this.confirmView = confirm;
        // The debouncing listener drops a click that comes right after one already handled, so a
        // quick double tap does not run onViewClicked twice.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View xy = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
        target.tvXy = Utils.castView(xy, R.id.tv_xy, "field 'tvXy'", TextView.class);
        this.xyView = xy;
        xy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View camera = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
        target.ivCamera = Utils.castView(camera, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        this.cameraView = camera;
        camera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSug = Utils.findRequiredViewAsType(source, R.id.tv_sug, "field 'tvSug'", TextView.class);
        View submit = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(submit, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        this.submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", RoundImageView.class);
        View close = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(close, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar back button has no field, so it is only looked up and given a listener, with
        // no cast.
        View lb = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        this.leftButtonView = lb;
        lb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise fail on the view fields already
        // nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields leaves the activity holding no views from this layout.
        target.tbTitleText = null;
        target.etFirst = null;
        target.etSecond = null;
        target.ivConfirm = null;
        target.tvXy = null;
        target.ivCamera = null;
        target.tvSug = null;
        target.btConfirm = null;
        target.ivIdCard = null;
        target.ivClose = null;

        // Each listener captures the target, so it is removed before the view reference is
        // dropped.
        confirmView.setOnClickListener(null);
        confirmView = null;
        xyView.setOnClickListener(null);
        xyView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;

        this.target = null;
    }
}
