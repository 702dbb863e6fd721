/*
 * Connects the views of a MainFocusPhotoFragment to its fields. The constructor looks up each id
 * in the inflated source view and stores the cast view in the target; unbind clears those fields
 * again. The constructor runs on the UI thread, and unbind may only be called once.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.dorveza.wangxs.qiantu.views.BannerFocus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFocusPhotoFragment_ViewBinding<T extends MainFocusPhotoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MainFocusPhotoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field in its message, when an id is
        // missing or its view has another type.
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerFocus.class);
        target.llFocus = Utils.findRequiredViewAsType(source, R.id.llFocus, "field 'llFocus'", LinearLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvData = null;
        target.rf = null;
        target.mBanner = null;
        target.llFocus = null;
        target.viewEmpty = null;

        this.target = null;
    }
}
