/*
 * Binds the views of UserManageActivity's layout into its fields and wires click handling for
 * eight of them, then undoes all of it in unbind. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to target. For clickable views it also keeps
 * its own reference and installs a debouncing listener that passes the clicked View to
 * target.onViewClicked(View). unbind may run only once: it nulls the target fields, detaches the
 * listeners through the kept references and drops target, and a second call throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserManageActivity_ViewBinding<T extends UserManageActivity> implements Unbinder {
  /**
   * unbind sets this to null, and the guard in unbind uses that to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the clickable view apart from target.tbLeftButton, so unbind can still detach the
   * listener after it has nulled the target field; the other …View fields below do the same job
   * for their rows.
   */
  private View tbLeftButtonView;

  private View rlUserInfoHeadView;

  private View tvUserInfoNameView;

  private View tvUserInfoEmailView;

  private View tvUserInfoAreaView;

  private View tvUserInfoRealnameView;

  private View tvUserInfoPersonInstructionView;

  private View tvUserInfoGenderView;

  @UiThread
  public UserManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView fails with an exception naming this
    // description, so a layout without tb_leftButton cannot be bound.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    // castView checks the found view against Button and reports a mismatch with the id and
    // description, instead of a bare ClassCastException.
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    tbLeftButtonView = view;
    // Rapid repeat clicks are dropped. The clicked view is passed on so that the single
    // onViewClicked(View) can use its id to tell which of the eight views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handler, so they are found and cast in one call and no
    // reference is kept for unbind.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.ivUserInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_user_info_head, "field 'ivUserInfoHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_head, "field 'rlUserInfoHead' and method 'onViewClicked'");
    target.rlUserInfoHead = Utils.castView(view, R.id.rl_user_info_head, "field 'rlUserInfoHead'", LinearLayout.class);
    rlUserInfoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each block below repeats the tb_leftButton pattern for one profile row: find the view, cast
    // it to TextView, keep it, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_user_info_name, "field 'tvUserInfoName' and method 'onViewClicked'");
    target.tvUserInfoName = Utils.castView(view, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
    tvUserInfoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_email, "field 'tvUserInfoEmail' and method 'onViewClicked'");
    target.tvUserInfoEmail = Utils.castView(view, R.id.tv_user_info_email, "field 'tvUserInfoEmail'", TextView.class);
    tvUserInfoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_area, "field 'tvUserInfoArea' and method 'onViewClicked'");
    target.tvUserInfoArea = Utils.castView(view, R.id.tv_user_info_area, "field 'tvUserInfoArea'", TextView.class);
    tvUserInfoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_realname, "field 'tvUserInfoRealname' and method 'onViewClicked'");
    target.tvUserInfoRealname = Utils.castView(view, R.id.tv_user_info_realname, "field 'tvUserInfoRealname'", TextView.class);
    tvUserInfoRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_person_instruction, "field 'tvUserInfoPersonInstruction' and method 'onViewClicked'");
    target.tvUserInfoPersonInstruction = Utils.castView(view, R.id.tv_user_info_person_instruction, "field 'tvUserInfoPersonInstruction'", TextView.class);
    tvUserInfoPersonInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_gender, "field 'tvUserInfoGender' and method 'onViewClicked'");
    target.tvUserInfoGender = Utils.castView(view, R.id.tv_user_info_gender, "field 'tvUserInfoGender'", TextView.class);
    tvUserInfoGenderView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tbLeftButton = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.ivUserInfoHead = null;
    target.rlUserInfoHead = null;
    target.tvUserInfoName = null;
    target.tvUserInfoEmail = null;
    target.tvUserInfoArea = null;
    target.tvUserInfoRealname = null;
    target.tvUserInfoPersonInstruction = null;
    target.tvUserInfoGender = null;

    // Removing the listeners keeps the views from holding on to the anonymous listeners, which
    // capture target, after the activity is released.
    tbLeftButtonView.setOnClickListener(null);
    tbLeftButtonView = null;
    rlUserInfoHeadView.setOnClickListener(null);
    rlUserInfoHeadView = null;
    tvUserInfoNameView.setOnClickListener(null);
    tvUserInfoNameView = null;
    tvUserInfoEmailView.setOnClickListener(null);
    tvUserInfoEmailView = null;
    tvUserInfoAreaView.setOnClickListener(null);
    tvUserInfoAreaView = null;
    tvUserInfoRealnameView.setOnClickListener(null);
    tvUserInfoRealnameView = null;
    tvUserInfoPersonInstructionView.setOnClickListener(null);
    tvUserInfoPersonInstructionView = null;
    tvUserInfoGenderView.setOnClickListener(null);
    tvUserInfoGenderView = null;

    // target is cleared last, which marks this binding as spent for the guard at the top.
    this.target = null;
  }
}
