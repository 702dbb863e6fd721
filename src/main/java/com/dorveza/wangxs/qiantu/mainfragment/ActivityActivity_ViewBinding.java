/*
 * Binds ActivityActivity's annotated view fields to views found in a source view and routes clicks
 * on the right title text and the left button to target.onViewClicked. The constructor fills the
 * fields and keeps each clicked view so unbind can detach its listener; unbind then nulls every
 * field and the target, and a second call fails with IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;

public class ActivityActivity_ViewBinding<T extends ActivityActivity> implements Unbinder {
    protected T target;

    private View view2131297176;
    private View view2131297178;

    @UiThread
    public ActivityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if source lacks the id or the view
        // has another type, so a layout mismatch shows up at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.easyLayout = Utils.findRequiredViewAsType(source, R.id.easyLayout, "field 'easyLayout'", EasyRefreshLayout.class);
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        // tb_tv_right backs both a field and a click method, so the view is fetched once, cast for
        // the field, and kept in view2131297178 for unbind.
        View view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tvRight'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Throwing here makes a repeated unbind a clear error rather than a null dereference on
        // the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.easyLayout = null;
        target.tbTitleText = null;
        target.tvRight = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through their click handlers.
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        this.target = null;
    }
}
