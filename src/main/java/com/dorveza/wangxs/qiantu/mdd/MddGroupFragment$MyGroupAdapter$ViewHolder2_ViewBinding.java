/*
 * Looks up the eight views of the two-cover group row by id under source and stores each one
 * directly in a ViewHolder2 field; unbind sets them back to null. The stored target is cleared
 * last. The next unbind checks for that null, so a binding releases its holder only once.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MddGroupFragment$MyGroupAdapter$ViewHolder2_ViewBinding<T extends MddGroupFragment.MyGroupAdapter.ViewHolder2> implements Unbinder {
  /**
   * Non-null from construction until unbind, which is the only place it is cleared.
   */
  protected T target;

  @UiThread
  public MddGroupFragment$MyGroupAdapter$ViewHolder2_ViewBinding(T target, View source) {
    this.target = target;

    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
    // The second cover view; the row passed as source must contain item_fragment_group_iv_cover_2
    // as an ImageView, or this constructor throws.
    target.itemFragmentGroupIvCover2 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_2, "field 'itemFragmentGroupIvCover2'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFragmentGroupHead = null;
    target.itemFragmentGroupName = null;
    target.itemFragmentGroupTvMembers = null;
    target.itemFragmentGroupTvFinds = null;
    target.itemFragmentGroupTvActivities = null;
    target.itemFragmentGroupIvCover1 = null;
    target.itemFragmentGroupIvCover2 = null;
    target.tvStatus = null;

    // Cleared after the holder's fields, so the null check above rejects any later call.
    this.target = null;
  }
}
