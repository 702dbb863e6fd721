/*
 * Fills the seven view fields of a ViewHolder1 row holder from its inflated row and clears them
 * again on unbind. The constructor looks up each view by id under source and writes it straight
 * into the holder. Unbind nulls those same fields and then its own reference to the holder, so
 * each binding can be released exactly once.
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
 * ButterKnife.bind finds this class by the holder's binary name with _ViewBinding added, so this
 * name must follow ViewHolder1 if that class is moved or renamed.
 */
public class MddGroupFragment$MyGroupAdapter$ViewHolder1_ViewBinding<T extends MddGroupFragment.MyGroupAdapter.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public MddGroupFragment$MyGroupAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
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
    target.tvStatus = null;

    this.target = null;
  }
}
