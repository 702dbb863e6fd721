/*
 * Binds EditSaveActivity's views. The constructor assigns the counter, title, edit field and clear
 * icon to the activity's fields, and routes clicks on the clear icon, back button and save button
 * through debounced listeners to onViewClicked. unbind reverses this in order and throws if called
 * twice. The view with id tvDel is not bound here; the activity looks it up itself.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class EditSaveActivity_ViewBinding<T extends EditSaveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the clear icon's listener.
   */
  private View ivDelView;

  /**
   * The back and save buttons have no activity fields. These two references exist only for
   * removing their listeners.
   */
  private View tbLeftButtonView;

  private View tvSaveView;

  @UiThread
  public EditSaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the layout lacks the id.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.etCreateFindEdit = Utils.findRequiredViewAsType(source, R.id.et_create_find_edit, "field 'etCreateFindEdit'", EditText.class);
    // The clear icon is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // Debounced: repeat clicks are ignored until the listener is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    tbLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save is wired last, after all four fields are set.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.tbTitleText = null;
    target.etCreateFindEdit = null;
    target.ivDel = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
