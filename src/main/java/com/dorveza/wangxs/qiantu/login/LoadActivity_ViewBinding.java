/*
 * Binds LoadActivity's five view fields and sends clicks on the ad image and the skip label to its
 * onViewClicked. Those two views are looked up once and serve both as a field and as a click
 * target. The other three are only cast and assigned. unbind sets every field on the target back
 * to null and detaches both listeners, so any later access to those fields in LoadActivity sees
 * null. Calling unbind a second time throws, because target has already been cleared.
 */
package com.dorveza.wangxs.qiantu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class LoadActivity_ViewBinding<T extends LoadActivity> implements Unbinder {
  protected T target;

  private View view2131296675;

  private View view2131297421;

  @UiThread
  public LoadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    // castView checks that the view found for iv_ad is an ImageView before it is assigned, and
    // reports the field name if it is not.
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297421 = view;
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
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.ivBg = null;
    target.ivLogo = null;
    target.viewPager = null;
    target.tvGo = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;

    this.target = null;
  }
}
