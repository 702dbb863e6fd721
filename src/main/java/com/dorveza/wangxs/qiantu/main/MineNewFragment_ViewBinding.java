// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fourteen MineNewFragment fields to views under the fragment's root and routes clicks from
 * fourteen views to the single onViewClicked. Three views, ivCover, ivHead and tvMore, are both
 * fields and click sources, and the other eleven clickable views have no field at all.
 */
public class MineNewFragment_ViewBinding implements Unbinder {
  private MineNewFragment target;

  /**
   * This and the thirteen similar fields keep every clicked view, including the eleven with no
   * fragment field. unbind has no other way to reach those views to clear their listeners.
   */
  private View view2131165556;

  private View view2131165696;

  private View view2131165707;

  private View view2131165912;

  private View view2131165913;

  private View view2131165914;

  private View view2131165915;

  private View view2131165916;

  private View view2131165787;

  private View view2131165917;

  private View view2131165716;

  private View view2131165699;

  private View view2131165701;

  private View view2131165703;

  /**
   * There is only the two-argument form: the caller supplies the fragment's inflated root as
   * source.
   */
  @UiThread
  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    View view;
    // The cover image is found as a plain View, cast to ImageView for the field, saved, and given
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", ImageView.class);
    view2131165556 = view;
    // The debounced listener drops a fast second tap, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only labels are found and typed in one step and need no saved view.
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131165696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNickName through tvDes1 are display-only and get no listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tvDes1, "field 'tvDes1'", TextView.class);
    // tvMore is the third and last view that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131165707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six count labels are display-only. Their clickable rows, llPhotoNum and the others, are
    // bound further down without fields.
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tvPhotoNum, "field 'tvPhotoNum'", TextView.class);
    target.tvTravelsNum = Utils.findRequiredViewAsType(source, R.id.tvTravelsNum, "field 'tvTravelsNum'", TextView.class);
    target.tvDraftNum = Utils.findRequiredViewAsType(source, R.id.tvDraftNum, "field 'tvDraftNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    // From here on, the description names only the method because these views have no field. A
    // missing id still fails construction.
    view = Utils.findRequiredView(source, R.id.tvEditShare, "method 'onViewClicked'");
    view2131165912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMapRevision, "method 'onViewClicked'");
    view2131165913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on a count row reaches onViewClicked with the ll row view, not with the tvPhotoNum
    // label.
    view = Utils.findRequiredView(source, R.id.llPhotoNum, "method 'onViewClicked'");
    view2131165914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTravelsNum, "method 'onViewClicked'");
    view2131165915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDraftNum, "method 'onViewClicked'");
    view2131165916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCollect, tvSet and ivEditTitle follow the same pattern: listener only, cleared through
    // their saved view in unbind.
    view = Utils.findRequiredView(source, R.id.tvCollect, "method 'onViewClicked'");
    view2131165787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet, "method 'onViewClicked'");
    view2131165917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditTitle, "method 'onViewClicked'");
    view2131165716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The follow, fans and praise rows, like the three count rows above, pass their row view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.llFollowNum, "method 'onViewClicked'");
    view2131165699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFansNum, "method 'onViewClicked'");
    view2131165701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraiseNum, "method 'onViewClicked'");
    view2131165703 = view;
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
    MineNewFragment target = this.target;
    // The first unbind clears target straight away, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the fragment drops its view references. Method-only views
    // are not fields and are handled below.
    target.ivCover = null;
    target.tvCover = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.ivVip = null;
    target.tvDes = null;
    target.tvDes1 = null;
    target.tvMore = null;
    target.tvPhotoNum = null;
    target.tvTravelsNum = null;
    target.tvDraftNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvPraiseNum = null;

    // Each of the fourteen saved views has its listener removed and is then released, in the order
    // they were bound.
    view2131165556.setOnClickListener(null);
    view2131165556 = null;
    view2131165696.setOnClickListener(null);
    view2131165696 = null;
    view2131165707.setOnClickListener(null);
    view2131165707 = null;
    // These eleven views belong to no field, so this is the only place their listeners are
    // cleared.
    view2131165912.setOnClickListener(null);
    view2131165912 = null;
    view2131165913.setOnClickListener(null);
    view2131165913 = null;
    view2131165914.setOnClickListener(null);
    view2131165914 = null;
    view2131165915.setOnClickListener(null);
    view2131165915 = null;
    view2131165916.setOnClickListener(null);
    view2131165916 = null;
    view2131165787.setOnClickListener(null);
    view2131165787 = null;
    view2131165917.setOnClickListener(null);
    view2131165917 = null;
    view2131165716.setOnClickListener(null);
    view2131165716 = null;
    view2131165699.setOnClickListener(null);
    view2131165699 = null;
    view2131165701.setOnClickListener(null);
    view2131165701 = null;
    view2131165703.setOnClickListener(null);
    view2131165703 = null;
  }
}
