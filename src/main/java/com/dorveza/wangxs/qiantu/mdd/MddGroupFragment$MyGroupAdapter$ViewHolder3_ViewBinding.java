/*
 * Wires the nine views of the three-cover group row into a ViewHolder3. The constructor finds each
 * view by id under source and assigns it to the holder's same-named field. Unbind nulls those
 * fields so the holder no longer refers to the row's views. Construction must come first, and
 * unbind may then be called a single time, because a repeat call finds target already null and
 * throws.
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

/**
 * ButterKnife.bind on a ViewHolder3 reaches this class through its name, which is the holder's
 * binary name plus _ViewBinding.
 */
public class MddGroupFragment$MyGroupAdapter$ViewHolder3_ViewBinding<T extends MddGroupFragment.MyGroupAdapter.ViewHolder3> implements Unbinder {
  protected T target;

  @UiThread
  public MddGroupFragment$MyGroupAdapter$ViewHolder3_ViewBinding(T target, View source) {
    this.target = target;

    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
    target.itemFragmentGroupIvCover2 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_2, "field 'itemFragmentGroupIvCover2'", ImageView.class);
    // Third cover; the lookup throws when the view is absent or not an ImageView, so the row the
    // adapter inflates for type 3 has to provide it.
    target.itemFragmentGroupIvCover3 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_3, "field 'itemFragmentGroupIvCover3'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second call, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFragmentGroupHead = null;
    target.itemFragmentGroupName = null;
    target.itemFragmentGroupTvMembers = null;
    target.itemFragmentGroupTvFinds = null;
    target.itemFragmentGroupTvActivities = null;
    target.itemFragmentGroupIvCover1 = null;
    target.itemFragmentGroupIvCover2 = null;
    target.itemFragmentGroupIvCover3 = null;
    target.tvStatus = null;

    this.target = null;
  }
}
