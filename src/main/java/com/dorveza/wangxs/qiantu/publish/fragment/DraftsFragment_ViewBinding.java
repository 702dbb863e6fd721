/*
 * Binds DraftsFragment's lvData and rf fields to the views with ids lv_data and rf in the given
 * root view, and fails if either is missing or has the wrong type. unbind clears both fields and
 * the target.
 */
package com.dorveza.wangxs.qiantu.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DraftsFragment_ViewBinding<T extends DraftsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DraftsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvData = null;
        target.rf = null;

        this.target = null;
    }
}
