/*
 * Connects AboutUsActivity's views and click handler to an inflated layout, and undoes that link
 * on unbind. The constructor looks up each required view by id and casts it into the matching
 * field. For each clickable view it keeps the view in a field and attaches a listener that calls
 * onViewClicked. unbind may run only once, and it clears the target's fields and the listeners.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    private View view2131297477;

    private View view2131297491;

    private View view2131297384;

    private View view2131297176;

    @UiThread
    public AboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is missing from the layout, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_ver, "field 'tvVer'");
        target.tvVer = Utils.castView(view, R.id.tv_ver, "field 'tvVer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        // Kept so that unbind can remove the listener from this same view.
        view2131297477 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so rapid taps
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_terms, "field 'tvServiceTerms' and method 'onViewClicked'");
        target.tvServiceTerms = Utils.castView(view, R.id.tv_service_terms, "field 'tvServiceTerms'", TextView.class);
        view2131297491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The contact-us view is stored in the field named tvAboutUs.
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvAboutUs' and method 'onViewClicked'");
        target.tvAboutUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvAboutUs'", TextView.class);
        view2131297384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity and is held here only for its listener.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvVer = null;
        target.tvPrivacyPolicy = null;
        target.tvServiceTerms = null;
        target.tvAboutUs = null;

        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131297491.setOnClickListener(null);
        view2131297491 = null;
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        this.target = null;
    }
}
