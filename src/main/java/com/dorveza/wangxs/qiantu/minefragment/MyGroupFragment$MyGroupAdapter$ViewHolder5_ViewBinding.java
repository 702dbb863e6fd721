/*
 * Attaches the eleven views of a five-cover group row to a ViewHolder5. The constructor looks each
 * one up by id in the row view and stores it in the holder. unbind later sets every one of those
 * fields, and then the stored holder, to null. The holder reference doubles as the "still bound"
 * flag, so unbind may be called once only.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is ViewHolder5 or a subclass; only ViewHolder5's own fields are written.
 */
public class MyGroupFragment$MyGroupAdapter$ViewHolder5_ViewBinding<T extends MyGroupFragment.MyGroupAdapter.ViewHolder5> implements Unbinder {
  protected T target;

  @UiThread
  public MyGroupFragment$MyGroupAdapter$ViewHolder5_ViewBinding(T target, View source) {
    // Held so that unbind can clear this holder's fields later; null once unbound.
    this.target = target;

    // A missing id, or a view of the wrong class under an id, makes construction throw with the
    // quoted field name. item_fragment_group_5 must therefore hold all eleven ids.
    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    // The status label is looked up fourth here rather than last. Each lookup is independent, so
    // the order only decides which missing id is reported first.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
    target.itemFragmentGroupIvCover2 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_2, "field 'itemFragmentGroupIvCover2'", ImageView.class);
    target.itemFragmentGroupIvCover3 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_3, "field 'itemFragmentGroupIvCover3'", ImageView.class);
    target.itemFragmentGroupIvCover4 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_4, "field 'itemFragmentGroupIvCover4'", ImageView.class);
    // The fifth cover is the view that sets this binding apart from the four-cover one.
    target.itemFragmentGroupIvCover5 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_5, "field 'itemFragmentGroupIvCover5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has run, the target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eleven fields are cleared in the same order in which they were bound.
    target.itemFragmentGroupHead = null;
    target.itemFragmentGroupName = null;
    target.itemFragmentGroupTvMembers = null;
    target.tvStatus = null;
    target.itemFragmentGroupTvFinds = null;
    target.itemFragmentGroupTvActivities = null;
    target.itemFragmentGroupIvCover1 = null;
    target.itemFragmentGroupIvCover2 = null;
    target.itemFragmentGroupIvCover3 = null;
    target.itemFragmentGroupIvCover4 = null;
    target.itemFragmentGroupIvCover5 = null;

    // Clearing the holder last makes later unbind calls fail the check above.
    this.target = null;
  }
}
