/*
 * Finds the text row's content and navigation TextViews inside the row's root view and stores them
 * in the holder's fields. unbind clears both fields and drops the holder, so a second unbind
 * throws. Each lookup fails with an exception when the layout lacks that id or the view is not a
 * TextView.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class PreviewActivity$Adapter$ContentViewHolder_ViewBinding<T extends PreviewActivity.Adapter.ContentViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PreviewActivity$Adapter$ContentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.tvNavigation = null;

        // Dropping target is what makes a repeated unbind hit the null check above instead of
        // clearing fields twice.
        this.target = null;
    }
}
