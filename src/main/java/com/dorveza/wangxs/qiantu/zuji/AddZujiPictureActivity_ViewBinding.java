/*
 * Connects AddZujiPictureActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and stores it on the target, failing if a view is absent or
 * of the wrong type. Clicks on the back, confirm and delete views go to onViewClicked through
 * debouncing listeners. unbind reverses all of this and may be called only once.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class AddZujiPictureActivity_ViewBinding<T extends AddZujiPictureActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held so that unbind can remove their listeners.
   */
  private View view2131297176;

  private View view2131296342;

  private View view2131296344;

  @UiThread
  public AddZujiPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view2131297176 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across every view that uses it, so
    // a quick double tap on confirm does not start the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    target.tvLng = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'tvLng'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    view2131296344 = view;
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
    // A second call finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.edContent = null;
    target.ivCover = null;
    target.tvLocation = null;
    target.tvLat = null;
    target.tvLng = null;
    target.tvDate = null;
    target.btConfirm = null;
    target.btDel = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    // Clearing the target marks this binding as used.
    this.target = null;
  }
}
