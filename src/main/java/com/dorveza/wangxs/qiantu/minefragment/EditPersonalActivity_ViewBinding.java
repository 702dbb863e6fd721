/*
 * Connects EditPersonalActivity to its layout. The constructor looks up each required view in
 * source, assigns the seven annotated text and image views to the target, and gives eight
 * clickable views a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener later. unbind reverses all of this, and a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonalActivity_ViewBinding<T extends EditPersonalActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These view references exist only so unbind can remove the click listeners set on them in the
   * constructor.
   */
  private View view2131296395;

  private View view2131297176;

  private View view2131296388;

  private View view2131296879;

  private View view2131296910;

  private View view2131296882;

  private View view2131296880;

  private View view2131296389;

  @UiThread
  public EditPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup and copied into the matching field straight after.
    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or the view has another type.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    // circleImageView is both a bound field and a click source, so it is looked up once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    view2131296395 = view;
    // The listener passes the clicked view through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAliaName = Utils.findRequiredViewAsType(source, R.id.tv_alia_name, "field 'tvAliaName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvShowIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_show_introduce, "field 'tvShowIntroduce'", TextView.class);
    // These views are used only for clicks: they get no target field, just a stored reference and
    // a listener.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_head_img, "method 'onViewClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alia_name, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_introduce, "method 'onViewClicked'");
    view2131296389 = view;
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
    // Guards against a repeated unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleText = null;
    target.circleImageView = null;
    target.tvAliaName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvArea = null;
    target.tvShowIntroduce = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // callbacks into the activity.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
