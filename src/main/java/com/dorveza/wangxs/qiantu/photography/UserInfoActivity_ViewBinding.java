/*
 * Wires the views of the UserInfoActivity layout into the activity's fields and routes clicks on
 * four of them to its single onViewClicked method. The constructor looks up each required id under
 * the given root view, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind clears every field the constructor set, removes the listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; views without listeners need no
   * such reference.
   */
  private View view2131296657;

  private View view2131296659;

  private View view2131297105;

  private View view2131297106;

  /**
   * Must run on the UI thread with source as the root view; if any listed id is missing or has the
   * wrong type, the Utils lookup throws and names the field from the quoted description, so the
   * layout must contain every id used here.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched with findRequiredView first so the same View instance can be
    // cast for the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_cover, "field 'ivMineCover' and method 'onViewClicked'");
    target.ivMineCover = Utils.castView(view, R.id.iv_mine_cover, "field 'ivMineCover'", ImageView.class);
    view2131296657 = view;
    // The debouncing listener suppresses rapid repeat taps; target is final so this anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which must tell the cover, avatar, fans
        // count and follow count apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'ivMineHead' and method 'onViewClicked'");
    target.ivMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'ivMineHead'", CircleImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.ivMineCertified = Utils.findRequiredViewAsType(source, R.id.iv_mine_certified, "field 'ivMineCertified'", ImageView.class);
    target.tvMineUsername = Utils.findRequiredViewAsType(source, R.id.tv_mine_username, "field 'tvMineUsername'", TextView.class);
    target.tvMineGroup = Utils.findRequiredViewAsType(source, R.id.tv_mine_group, "field 'tvMineGroup'", TextView.class);
    target.llMineGroup = Utils.findRequiredViewAsType(source, R.id.ll_mine_group, "field 'llMineGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_fansnum, "field 'tvMineFansnum' and method 'onViewClicked'");
    target.tvMineFansnum = Utils.castView(view, R.id.tv_mine_fansnum, "field 'tvMineFansnum'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_focusnum, "field 'tvMineFocusnum' and method 'onViewClicked'");
    target.tvMineFocusnum = Utils.castView(view, R.id.tv_mine_focusnum, "field 'tvMineFocusnum'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myappbar = Utils.findRequiredViewAsType(source, R.id.myappbar, "field 'myappbar'", AppBarLayout.class);
    target.tlMine = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'tlMine'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    target.tvTopUser = Utils.findRequiredViewAsType(source, R.id.tv_top_user, "field 'tvTopUser'", TextView.class);
    target.baselayout = Utils.findRequiredViewAsType(source, R.id.baselayout, "field 'baselayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step nulls this.target, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivMineCover = null;
    target.rlCover = null;
    target.ivMineHead = null;
    target.ivFocus = null;
    target.ivMineCertified = null;
    target.tvMineUsername = null;
    target.tvMineGroup = null;
    target.llMineGroup = null;
    target.tvMineFansnum = null;
    target.tvMineFocusnum = null;
    target.myappbar = null;
    target.tlMine = null;
    target.vpMine = null;
    target.tvTopUser = null;
    target.baselayout = null;

    // Listeners are removed from the views themselves because each listener holds the target
    // activity, which would otherwise stay reachable through the views.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;

    this.target = null;
  }
}
