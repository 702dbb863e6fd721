/*
 * Connects the views of an EditShareActivity layout to the activity's fields and sends clicks from
 * fifteen views to its single onViewClicked(View) handler. The constructor looks up each view in
 * source by id. It assigns the views the activity declares as fields, keeps each clickable view in
 * a private field and attaches a DebouncingOnClickListener to it. unbind() reverses this: it nulls
 * the activity's fields, removes every listener and clears target, so a second call throws. The
 * constructor must finish before the activity reads any bound field.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

/**
 * The type parameter lets a subclass of EditShareActivity be bound with the same code, since every
 * access goes through target.
 */
public class EditShareActivity_ViewBinding<T extends EditShareActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null here is how unbind() detects
   * that it has already run.
   */
  protected T target;

  /**
   * This field and the fourteen like it keep each clickable view, so unbind() can remove its
   * listener without searching the layout again.
   */
  private View view2131297280;

  private View view2131297347;

  private View view2131297176;

  private View view2131297178;

  private View view2131297306;

  private View view2131297332;

  private View view2131297045;

  private View view2131297046;

  private View view2131297047;

  private View view2131297048;

  private View view2131297049;

  private View view2131297050;

  private View view2131297051;

  private View view2131297052;

  private View view2131297053;

  @UiThread
  public EditShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils throws, with the quoted description in its message, when the id is absent or the view
    // has another type, so a layout mismatch fails here rather than leaving a null field for later
    // code.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvHorizontal is both a field and a click source, so it is fetched once as a plain View and
    // then cast. That way the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tvHorizontal, "field 'tvHorizontal' and method 'onViewClicked'");
    target.tvHorizontal = Utils.castView(view, R.id.tvHorizontal, "field 'tvHorizontal'", TextView.class);
    view2131297280 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has re-enabled clicks on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity has to tell
        // the fifteen sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so they need no private
    // reference for unbind().
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.llMid, "field 'llMid'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVertical, "field 'tvVertical' and method 'onViewClicked'");
    target.tvVertical = Utils.castView(view, R.id.tvVertical, "field 'tvVertical'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHintView = Utils.findRequiredViewAsType(source, R.id.llHintView, "field 'llHintView'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.ivSel1 = Utils.findRequiredViewAsType(source, R.id.ivSel1, "field 'ivSel1'", ImageView.class);
    target.ivSel2 = Utils.findRequiredViewAsType(source, R.id.ivSel2, "field 'ivSel2'", ImageView.class);
    target.ivSel3 = Utils.findRequiredViewAsType(source, R.id.ivSel3, "field 'ivSel3'", ImageView.class);
    target.ivSel4 = Utils.findRequiredViewAsType(source, R.id.ivSel4, "field 'ivSel4'", ImageView.class);
    target.ivSel5 = Utils.findRequiredViewAsType(source, R.id.ivSel5, "field 'ivSel5'", ImageView.class);
    target.ivSel6 = Utils.findRequiredViewAsType(source, R.id.ivSel6, "field 'ivSel6'", ImageView.class);
    target.ivSel7 = Utils.findRequiredViewAsType(source, R.id.ivSel7, "field 'ivSel7'", ImageView.class);
    target.ivSel8 = Utils.findRequiredViewAsType(source, R.id.ivSel8, "field 'ivSel8'", ImageView.class);
    target.ivSel9 = Utils.findRequiredViewAsType(source, R.id.ivSel9, "field 'ivSel9'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    // tb_leftButton has a handler but no activity field, so the private field is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "method 'onViewClicked'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPreview, "method 'onViewClicked'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSel1 through rlSel9 each get their own listener. The ivSel1 to ivSel9 image fields bound
    // above are separate ids and receive no listener.
    view = Utils.findRequiredView(source, R.id.rlSel1, "method 'onViewClicked'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel2, "method 'onViewClicked'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel3, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel4, "method 'onViewClicked'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel5, "method 'onViewClicked'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel6, "method 'onViewClicked'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel7, "method 'onViewClicked'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel8, "method 'onViewClicked'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSel9, "method 'onViewClicked'");
    view2131297053 = view;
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
    // A second call fails loudly instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields read null, so code that runs after unbind() must not touch
    // these views.
    target.etContent = null;
    target.tvHorizontal = null;
    target.llLeft = null;
    target.llMid = null;
    target.llRight = null;
    target.tvTop = null;
    target.tvCenter = null;
    target.tvBottom = null;
    target.tvVertical = null;
    target.llHintView = null;
    target.tvNum = null;
    target.tbTitleText = null;
    target.ivSel1 = null;
    target.ivSel2 = null;
    target.ivSel3 = null;
    target.ivSel4 = null;
    target.ivSel5 = null;
    target.ivSel6 = null;
    target.ivSel7 = null;
    target.ivSel8 = null;
    target.ivSel9 = null;
    target.ivCover = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;

    // Cleared last so the guard above trips on any repeated call.
    this.target = null;
  }
}
