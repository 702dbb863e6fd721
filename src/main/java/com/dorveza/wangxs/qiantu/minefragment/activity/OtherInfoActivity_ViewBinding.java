/*
 * Connects OtherInfoActivity's fields and click handling to the views in the given source view.
 * For each id it looks up the required view, casts it and assigns the matching field. For
 * clickable ids it also installs a DebouncingOnClickListener that forwards to onViewClicked, and
 * keeps the view so unbind can remove the listener later. unbind clears the fields, detaches every
 * listener and drops the target; a second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class OtherInfoActivity_ViewBinding<T extends OtherInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Each of these twelve fields holds one clickable view, so unbind can detach its listener. The
   * names are used as they stand.
   */
  private View view2131296533;

  private View view2131296624;

  private View view2131296629;

  private View view2131296634;

  private View view2131296638;

  private View view2131296840;

  private View view2131296838;

  private View view2131296862;

  private View view2131297029;

  private View view2131297260;

  private View view2131297272;

  private View view2131297288;

  @UiThread
  public OtherInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable fields take two steps: a required lookup that keeps the raw view for the listener,
    // then a cast into the field. The description string is only used in the error message when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", ImageView.class);
    view2131296629 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not stored in a field
    // here.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBlacklist, "field 'rlBlacklist' and method 'onViewClicked'");
    target.rlBlacklist = Utils.castView(view, R.id.rlBlacklist, "field 'rlBlacklist'", RelativeLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelBlacklist, "field 'tvDelBlacklist' and method 'onViewClicked'");
    target.tvDelBlacklist = Utils.castView(view, R.id.tvDelBlacklist, "field 'tvDelBlacklist'", TextView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackTitle, "field 'ivBackTitle' and method 'onViewClicked'");
    target.ivBackTitle = Utils.castView(view, R.id.ivBackTitle, "field 'ivBackTitle'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlMine = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'tlMine'", TabLayout.class);
    target.myappbar = Utils.findRequiredViewAsType(source, R.id.myappbar, "field 'myappbar'", AppBarLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    target.tvNickNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNickNameTitle, "field 'tvNickNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeadTitle = Utils.findRequiredViewAsType(source, R.id.ivHeadTitle, "field 'ivHeadTitle'", ImageView.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tvDes1, "field 'tvDes1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iVbackBtn, "field 'iVbackBtn' and method 'onViewClicked'");
    target.iVbackBtn = Utils.castView(view, R.id.iVbackBtn, "field 'iVbackBtn'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backTopView is kept as a plain View; setupView only changes its height.
    target.backTopView = Utils.findRequiredView(source, R.id.backTopView, "field 'backTopView'");
    // From here on, the views have no activity field. They are bound only so their clicks reach
    // onViewClicked, which is why the message mentions only the method.
    view = Utils.findRequiredView(source, R.id.ivEditTitle, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFollowNum, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFansNum, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPraiseNum forwards its clicks, but onViewClicked has no case for it, so the click has no
    // effect.
    view = Utils.findRequiredView(source, R.id.llPraiseNum, "method 'onViewClicked'");
    view2131296862 = view;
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
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views.
    target.ivCover = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvPraiseNum = null;
    target.tvDes = null;
    target.rlBlacklist = null;
    target.tvDelBlacklist = null;
    target.ivBackTitle = null;
    target.tlMine = null;
    target.myappbar = null;
    target.rlTitle = null;
    target.ivVip = null;
    target.vpMine = null;
    target.tvNickNameTitle = null;
    target.tvFocus = null;
    target.toolbar = null;
    target.ivHeadTitle = null;
    target.tvDes1 = null;
    target.tvMore = null;
    target.iVbackBtn = null;
    target.backTopView = null;

    // The listener is removed from each stored view before its reference is dropped, so those
    // views no longer call back into the activity.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
