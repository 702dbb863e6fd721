/*
 * Butter Knife binding for MyActivities. The constructor assigns six view fields. It also wires
 * iv_create to onCreateClicked and tb_leftButton to onBackClicked through
 * DebouncingOnClickListener, which ignores a repeated click arriving before the first one is
 * handled. unbind nulls the fields, removes both click listeners and clears target.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MyActivities_ViewBinding<T extends MyActivities> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View ivCreateView;
    private View leftButtonView;

    @UiThread
    public MyActivities_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view;
        // iv_create is both a field and a click target, so it is found once, cast for the field,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onCreateClicked'");
        target.ivCreate = Utils.castView(view, R.id.iv_create, "field 'ivCreate'", ImageView.class);
        ivCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateClicked();
            }
        });

        // tb_leftButton has no field in the activity; only its click method is bound.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onBackClicked'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBack = null;
        target.tbTitleText = null;
        target.tbTvRight = null;
        target.tablayout = null;
        target.viewpager = null;
        target.ivCreate = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference,
        // so the views no longer keep the activity reachable.
        ivCreateView.setOnClickListener(null);
        ivCreateView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;

        this.target = null;
    }
}
