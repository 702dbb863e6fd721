// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine MainActivity views found under the window's decor view and wires only ivAddPhoto to
 * onViewClicked. unbind nulls all nine fields and removes that one listener.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the add-photo view so unbind can clear its listener after target.ivAddPhoto has been
   * nulled.
   */
  private View view2131165634;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form looks up every id across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails binding, with the quoted field name in the message, if the id is missing
    // or the view is not of the given class.
    target.tvFragmentMain = Utils.findRequiredViewAsType(source, R.id.iv_fragment_main, "field 'tvFragmentMain'", ImageView.class);
    target.tvFragmentFind = Utils.findRequiredViewAsType(source, R.id.iv_fragment_find, "field 'tvFragmentFind'", ImageView.class);
    // ivAddPhoto is found first as a plain View so the same object can be cast into the field and
    // also keep the listener.
    view = Utils.findRequiredView(source, R.id.iv_addphoto, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_addphoto, "field 'ivAddPhoto'", ImageView.class);
    view2131165634 = view;
    // The debounced listener drops rapid repeat taps, so a quick double tap on add photo calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining tab images, the two ivParent images and both RelativeLayouts get fields but no
    // listeners.
    target.tvFragmentNearby = Utils.findRequiredViewAsType(source, R.id.iv_fragment_nearby, "field 'tvFragmentNearby'", ImageView.class);
    target.tvFragmentMine = Utils.findRequiredViewAsType(source, R.id.iv_fragment_mine, "field 'tvFragmentMine'", ImageView.class);
    target.ivParent1 = Utils.findRequiredViewAsType(source, R.id.ivParent1, "field 'ivParent1'", ImageView.class);
    target.ivParent2 = Utils.findRequiredViewAsType(source, R.id.ivParent2, "field 'ivParent2'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works only once, because target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the activity got from this binding.
    target.tvFragmentMain = null;
    target.tvFragmentFind = null;
    target.ivAddPhoto = null;
    target.tvFragmentNearby = null;
    target.tvFragmentMine = null;
    target.ivParent1 = null;
    target.ivParent2 = null;
    target.rlParent = null;
    target.rlGuide = null;

    // The listener is removed through the saved view, since target.ivAddPhoto is null at this
    // point.
    view2131165634.setOnClickListener(null);
    view2131165634 = null;
  }
}
