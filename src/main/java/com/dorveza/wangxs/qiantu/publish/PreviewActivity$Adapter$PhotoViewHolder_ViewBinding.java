/*
 * Finds the photo row's cover image, text, navigation and date views inside the row's root view
 * and assigns them to the holder's fields. unbind nulls all four fields and then the held holder.
 * A second unbind call throws, because target is already null by then.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.RoundImageView;

public class PreviewActivity$Adapter$PhotoViewHolder_ViewBinding<T extends PreviewActivity.Adapter.PhotoViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PreviewActivity$Adapter$PhotoViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws when the view is missing or of another type, naming the
        // field in its message, e.g. "field 'ivCover'", so a layout change fails at bind time
        // rather than later.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCover = null;
        target.tvDis = null;
        target.tvNavigation = null;
        target.tvDate = null;

        // Clearing target last means a repeated unbind fails on the check above rather than
        // touching the released holder.
        this.target = null;
    }
}
