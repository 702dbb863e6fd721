/*
 * Binds FocusFragment's list, refresh layout and background view by ID when it is constructed, and
 * sets them back to null on unbind. findRequiredViewAsType fails if a view is missing or has
 * another type. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusFragment_ViewBinding<T extends FocusFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FocusFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
        target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvData = null;
        target.rf = null;
        target.linBg = null;

        // Dropping the target reference makes the null check above throw on any later unbind.
        this.target = null;
    }
}
