/*
 * Connects ImageCommentActivity's annotated fields to views found in a source view and sends
 * clicks on the back and write views to onFinishClicked and onWriteClicked through debouncing
 * listeners. The constructor must run before the activity touches those fields. unbind reverses
 * it: it nulls each field, detaches both click listeners and clears target, so a second unbind
 * throws.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageCommentActivity_ViewBinding<T extends ImageCommentActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the view it was set on.
   */
  private View view2131296966;

  private View view2131297217;

  @UiThread
  public ImageCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onFinishClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onWriteClicked'");
    target.tvWrite = Utils.castView(view, R.id.tv_write, "field 'tvWrite'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.lvData = null;
    target.rf = null;
    target.tvWrite = null;

    // Detaching the listeners drops their references to the activity held through target.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;

    this.target = null;
  }
}
