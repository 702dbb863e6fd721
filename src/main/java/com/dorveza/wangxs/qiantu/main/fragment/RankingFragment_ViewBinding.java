/*
 * Binds RankingFragment's four view fields from the inflated root view and clears them on unbind.
 * The constructor needs the layout already inflated, because findRequiredViewAsType fails when a
 * view id is missing or has the wrong type. unbind may run once only.
 */
package com.dorveza.wangxs.qiantu.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 榜单
 */

public class RankingFragment_ViewBinding<T extends RankingFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind. null afterwards means the bindings are already cleared.
     */
    protected T target;

    @UiThread
    public RankingFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
        target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lvData = null;
        target.rf = null;
        target.viewEmpty = null;
        target.linBg = null;

        // Nulling target last releases the fragment and makes any later unbind fail at the guard.
        this.target = null;
    }
}
