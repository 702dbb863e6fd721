/*
 * Connects the activity's annotated fields and its click handler to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the target. The left button also gets a debouncing listener that calls onViewClicked. unbind
 * reverses this: it nulls the fields, detaches the listener and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseSecondCityActivity_ViewBinding<T extends ChooseSecondCityActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the left button so that unbind can still detach its listener after the target's field
   * has been nulled.
   */
  private View view2131296966;

  @UiThread
  public ChooseSecondCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing under source.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    // The debouncing listener filters repeated rapid clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.indexablelayout = Utils.findRequiredViewAsType(source, R.id.indexablelayout, "field 'indexablelayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.indexablelayout = null;

    // Uses the kept reference, because target.tbLeftButton was already nulled above.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;

    this.target = null;
  }
}
