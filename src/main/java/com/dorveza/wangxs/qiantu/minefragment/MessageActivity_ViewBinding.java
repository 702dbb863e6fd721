/*
 * Wires MessageActivity to its layout. The constructor looks up each view by id inside the given
 * root and stores it in the activity's package-private field. On the four clickable views it
 * attaches a listener that forwards to onViewClicked. unbind reverses this by clearing the fields
 * and detaching the listeners, and it may be called only once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  /**
   * Held so that unbind can clear this same activity's fields. It becomes null after unbind, which
   * is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clicked view is kept so unbind can remove its listener. The two row views only take
   * clicks and have no field in the activity.
   */
  private View view2131297176;

  private View view2131297178;

  private View view2131297034;

  private View view2131297054;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if the layout lacks the id, so a layout that drops one of
    // these ids breaks at bind time rather than later. The string names the field in that failure
    // message.
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rlTitleTop, "field 'rlTitleTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", ImageView.class);
    view2131297176 = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset.
    // Quick double taps on the back button therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvCommentUnreadCount = Utils.findRequiredViewAsType(source, R.id.tvCommentUnreadCount, "field 'tvCommentUnreadCount'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", TextView.class);
    target.tvSystemUnreadCount = Utils.findRequiredViewAsType(source, R.id.tvSystemUnreadCount, "field 'tvSystemUnreadCount'", TextView.class);
    target.lineComment = Utils.findRequiredView(source, R.id.lineComment, "field 'lineComment'");
    target.lineSystem = Utils.findRequiredView(source, R.id.lineSystem, "field 'lineSystem'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // These two rows have no bound field, so only the listener is attached. The view is kept in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.rlCommentUnreadCount, "method 'onViewClicked'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSystemUnreadCount, "method 'onViewClicked'");
    view2131297054 = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTitleTop = null;
    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvComment = null;
    target.tvCommentUnreadCount = null;
    target.tvSystem = null;
    target.tvSystemUnreadCount = null;
    target.lineComment = null;
    target.lineSystem = null;
    target.viewPager = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listeners, which capture target.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;

    this.target = null;
  }
}
