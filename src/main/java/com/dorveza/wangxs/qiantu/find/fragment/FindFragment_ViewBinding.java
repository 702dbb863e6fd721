/*
 * Attaches FindFragment's nine views through ButterKnife. The constructor finds each view by id in
 * the source view, checks its class and assigns it straight into the fragment's fields, and unbind
 * clears them again. Because it writes those fields directly, they must stay non-private in this
 * package. The ids here must also match the layout.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in the message, so a layout mismatch shows up at bind time.
    target.rf1 = Utils.findRequiredViewAsType(source, R.id.rf1, "field 'rf1'", SmartRefreshLayout.class);
    target.rf2 = Utils.findRequiredViewAsType(source, R.id.rf2, "field 'rf2'", SmartRefreshLayout.class);
    target.rf3 = Utils.findRequiredViewAsType(source, R.id.rf3, "field 'rf3'", SmartRefreshLayout.class);
    target.lvData1 = Utils.findRequiredViewAsType(source, R.id.lv_data1, "field 'lvData1'", RecyclerView.class);
    target.lvData2 = Utils.findRequiredViewAsType(source, R.id.lv_data2, "field 'lvData2'", RecyclerView.class);
    target.lvData3 = Utils.findRequiredViewAsType(source, R.id.lv_data3, "field 'lvData3'", RecyclerView.class);
    target.viewEmpty1 = Utils.findRequiredViewAsType(source, R.id.viewEmpty1, "field 'viewEmpty1'", EmptyView.class);
    target.viewEmpty2 = Utils.findRequiredViewAsType(source, R.id.viewEmpty2, "field 'viewEmpty2'", EmptyView.class);
    target.viewEmpty3 = Utils.findRequiredViewAsType(source, R.id.viewEmpty3, "field 'viewEmpty3'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rf1 = null;
    target.rf2 = null;
    target.rf3 = null;
    target.lvData1 = null;
    target.lvData2 = null;
    target.lvData3 = null;
    target.viewEmpty1 = null;
    target.viewEmpty2 = null;
    target.viewEmpty3 = null;

    // Clearing target last makes any later unbind throw IllegalStateException instead of
    // repeating.
    this.target = null;
  }
}
