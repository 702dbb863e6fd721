/*
 * Attaches the views of an OtherPhotoFragment layout to its fields and detaches them again. The
 * constructor looks each view up in source by id and stores it on the target. A missing or wrongly
 * typed view makes the ButterKnife lookup throw, with the quoted field name in its message. unbind
 * clears every field and the target reference, so a second call throws.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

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

public class OtherPhotoFragment_ViewBinding<T extends OtherPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OtherPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.lineTop = null;
    target.rf = null;
    target.linBg = null;
    target.viewEmpty = null;

    this.target = null;
  }
}
