/*
 * Connects MsgSystemFragment's three view fields to views found by id under the given root, and
 * sets them back to null on unbind. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail with the field named in the description string.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgSystemFragment_ViewBinding<T extends MsgSystemFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MsgSystemFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rcMessage = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'rcMessage'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcMessage = null;
        target.rf = null;
        target.viewEmpty = null;
        this.target = null;
    }
}
