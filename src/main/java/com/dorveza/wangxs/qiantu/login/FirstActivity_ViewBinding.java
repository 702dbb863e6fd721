/*
 * Binds FirstActivity's view fields to views found under a source view. It also gives four of
 * those views click listeners that forward to onViewClicked. unbind clears the fields, detaches
 * the listeners and nulls target. A second unbind therefore throws.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FirstActivity_ViewBinding<T extends FirstActivity> implements Unbinder {

    /**
     * target is set to null in unbind, and that null marks the bindings as cleared.
     */
    protected T target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View phoneClickView;
    private View wxClickView;
    private View agreementClickView;
    private View viewChangeClickView;

    @UiThread
    public FirstActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the description string when the id is
        // absent. castView then checks the view's type.
        View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        wxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        agreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rlBottom and vV are bound without click handlers. vV needs no cast because its field is
        // a plain View.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
        // viewChange is both a View field and a click source, so no cast is needed.
        view = Utils.findRequiredView(source,R.id.viewChange,"field 'viewChange' and method 'onViewClicked'");
        target.viewChange = view;
        viewChangeClickView = view;
        viewChangeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null check makes a second unbind fail fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.tvWx = null;
        target.tvAgreement = null;
        target.rlBottom = null;
        target.vV = null;
        target.viewChange = null;

        // Detaching the listeners stops the views from calling into the activity after unbinding.
        phoneClickView.setOnClickListener(null);
        phoneClickView = null;
        wxClickView.setOnClickListener(null);
        wxClickView = null;
        agreementClickView.setOnClickListener(null);
        agreementClickView = null;
        viewChangeClickView.setOnClickListener(null);
        viewChangeClickView = null;

        this.target = null;
    }
}
