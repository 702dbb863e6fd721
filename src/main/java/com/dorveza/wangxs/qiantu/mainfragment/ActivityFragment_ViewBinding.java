/*
 * Binds ActivityFragment's banner, list, refresh layout, container and app bar fields from a
 * source view and routes clicks on the four shortcut views to target.onViewClicked. Each clicked
 * view is kept in its own field so unbind can remove its listener; unbind clears all five view
 * fields, the four stored views and the target, and throws IllegalStateException if run a second
 * time.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
    protected T target;

    private View view2131297447;
    private View view2131297419;
    private View view2131297459;
    private View view2131297469;

    @UiThread
    public ActivityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // If source lacks any of these ids or a view has another type, binding fails at once with
        // a message naming the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // These four views only carry the click method, so they are fetched without a cast; every
        // listener forwards to the same onViewClicked, which tells them apart by view id.
        View view = Utils.findRequiredView(source, R.id.tv_mdd, "method 'onViewClicked'");
        view2131297447 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a double
        // tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photographer, "method 'onViewClicked'");
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_game, "method 'onViewClicked'");
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_activity, "method 'onViewClicked'");
        view2131297459 = view;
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
        // A second unbind throws here instead of failing later on the already cleared listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.lvData = null;
        target.rf = null;
        target.ll = null;
        target.appbar = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the fragment through their click handlers.
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
        view2131297459.setOnClickListener(null);
        view2131297459 = null;

        this.target = null;
    }
}
