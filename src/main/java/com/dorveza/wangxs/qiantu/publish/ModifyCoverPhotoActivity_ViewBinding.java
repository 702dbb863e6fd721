/*
 * Wires ModifyCoverPhotoActivity's five view fields to their layout views by id, and routes clicks
 * on the back button, the right toolbar text and the modify button to the activity's
 * onViewClicked. The three clickable views are also kept here so unbind can detach their listeners
 * before it clears every field and the target. unbind may run only once.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class ModifyCoverPhotoActivity_ViewBinding<T extends ModifyCoverPhotoActivity> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses this to reject a second call.
   */
  protected T target;

  private View view2131296966;

  private View view2131296968;

  private View view2131296352;

  @UiThread
  public ModifyCoverPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    view2131296966 = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_modify, "field 'btModify' and method 'onViewClicked'");
    target.btModify = Utils.castView(view, R.id.bt_modify, "field 'btModify'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.ivImage = null;
    target.btModify = null;

    // Removing the listeners drops the anonymous listeners and, with them, their reference to the
    // activity.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}
