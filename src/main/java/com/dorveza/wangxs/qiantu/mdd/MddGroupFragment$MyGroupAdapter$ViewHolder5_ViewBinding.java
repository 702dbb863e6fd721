/*
 * Binds the eleven views of the five-cover group row into a ViewHolder5 and releases them. The
 * constructor resolves each id under source, checks its class and assigns it to the holder's
 * field. Unbind assigns null to the same eleven fields and then to target. A binding is meant to
 * be released once: the second unbind finds target null and throws.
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
 * Found by ButterKnife.bind from the ViewHolder5 binary name plus _ViewBinding, so the two names
 * must stay in step.
 */
public class MddGroupFragment$MyGroupAdapter$ViewHolder5_ViewBinding<T extends MddGroupFragment.MyGroupAdapter.ViewHolder5> implements Unbinder {
  protected T target;

  @UiThread
  public MddGroupFragment$MyGroupAdapter$ViewHolder5_ViewBinding(T target, View source) {
    this.target = target;

    target.itemFragmentGroupHead = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_head, "field 'itemFragmentGroupHead'", CircleImageView.class);
    target.itemFragmentGroupName = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_name, "field 'itemFragmentGroupName'", TextView.class);
    target.itemFragmentGroupTvMembers = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_members, "field 'itemFragmentGroupTvMembers'", TextView.class);
    // tvStatus is looked up fourth here rather than last. Each lookup is independent, and the
    // first failure stops the constructor, so the order only changes which missing view is
    // reported.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.itemFragmentGroupTvFinds = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_finds, "field 'itemFragmentGroupTvFinds'", TextView.class);
    target.itemFragmentGroupTvActivities = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_tv_activities, "field 'itemFragmentGroupTvActivities'", TextView.class);
    target.itemFragmentGroupIvCover1 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_1, "field 'itemFragmentGroupIvCover1'", ImageView.class);
    target.itemFragmentGroupIvCover2 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_2, "field 'itemFragmentGroupIvCover2'", ImageView.class);
    target.itemFragmentGroupIvCover3 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_3, "field 'itemFragmentGroupIvCover3'", ImageView.class);
    target.itemFragmentGroupIvCover4 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_4, "field 'itemFragmentGroupIvCover4'", ImageView.class);
    // Fifth and last cover view; only the five-cover holder has a field for it.
    target.itemFragmentGroupIvCover5 = Utils.findRequiredViewAsType(source, R.id.item_fragment_group_iv_cover_5, "field 'itemFragmentGroupIvCover5'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFragmentGroupHead = null;
    target.itemFragmentGroupName = null;
    target.itemFragmentGroupTvMembers = null;
    // Fields are cleared in the same order they were bound; any order would do, since each line
    // only writes null.
    target.tvStatus = null;
    target.itemFragmentGroupTvFinds = null;
    target.itemFragmentGroupTvActivities = null;
    target.itemFragmentGroupIvCover1 = null;
    target.itemFragmentGroupIvCover2 = null;
    target.itemFragmentGroupIvCover3 = null;
    target.itemFragmentGroupIvCover4 = null;
    target.itemFragmentGroupIvCover5 = null;

    this.target = null;
  }
}
