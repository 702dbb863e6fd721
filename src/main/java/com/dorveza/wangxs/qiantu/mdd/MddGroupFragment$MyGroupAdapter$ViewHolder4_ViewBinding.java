/*
 * Attaches the ten views of the four-cover group row to a ViewHolder4 and detaches them later.
 * Each view is found under source by its id, checked against the declared class and written into
 * the holder. Unbind writes null into the same ten fields and then forgets the holder. The
 * constructor is marked for the UI thread, and unbind is valid only once after it.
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

public class MddGroupFragment$MyGroupAdapter$ViewHolder4_ViewBinding<T extends MddGroupFragment.MyGroupAdapter.ViewHolder4> implements Unbinder {
  /**
   * Holds the ViewHolder4 being filled until unbind, then null.
   */
  protected T target;

  @UiThread
  public MddGroupFragment$MyGroupAdapter$ViewHolder4_ViewBinding(T target, View source) {
    this.target = target;

    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
    target.itemFragmentGroupIvCover2 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_2, "field 'itemFragmentGroupIvCover2'", ImageView.class);
    target.itemFragmentGroupIvCover3 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_3, "field 'itemFragmentGroupIvCover3'", ImageView.class);
    // item_fragment_group_iv_cover_4 must be an ImageView under source; a missing or differently
    // typed view makes this lookup throw, and the fields after it stay unset.
    target.itemFragmentGroupIvCover4 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_4, "field 'itemFragmentGroupIvCover4'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field to a local first lets the null test and the clearing below work on one
    // value; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFragmentGroupHead = null;
    target.itemFragmentGroupName = null;
    target.itemFragmentGroupTvMembers = null;
    target.itemFragmentGroupTvFinds = null;
    target.itemFragmentGroupTvActivities = null;
    target.itemFragmentGroupIvCover1 = null;
    target.itemFragmentGroupIvCover2 = null;
    target.itemFragmentGroupIvCover3 = null;
    target.itemFragmentGroupIvCover4 = null;
    target.tvStatus = null;

    // Dropping the holder last is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
