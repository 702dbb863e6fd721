/*
 * Binds the views of a photography detail screen to fields of its activity and routes clicks on
 * nine of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by id in the source hierarchy, casts it to the field's type and stores it on the target. Each
 * clickable view is also kept in a private field of this class so that unbind can detach its
 * listener. unbind must come after construction and may run only once: it clears every bound field
 * on the target, removes the nine listeners and drops the target reference, and a second call
 * throws.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotographyDeatailActivity_ViewBinding<T extends PhotographyDeatailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps the exact view that was given a click listener, so unbind can
   * remove that listener without searching the hierarchy again.
   */
  private View tbLeftButtonClickView;

  private View tbTvRightClickView;

  private View ivPhotographyDetailHeadClickView;

  private View ivPhotographyDetailUsernameClickView;

  private View btFollowClickView;

  private View etTalkbarTalkClickView;

  private View talkBarLikeClickView;

  private View talkBarTalkClickView;

  private View talkBarMoneyClickView;

  /**
   * Must run on the UI thread. findRequiredView throws when an id is missing from source, and the
   * description string goes into that error, so the layout must contain every id used here.
   */
  @UiThread
  public PhotographyDeatailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is looked up once, cast into the
    // field, remembered in its ClickView field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
    target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
    tbLeftButtonClickView = view;
    // All nine listeners forward the clicked view to the same onViewClicked, so the activity has
    // to tell them apart by view id. DebouncingOnClickListener ignores repeated clicks that arrive
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
    target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    tbTvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photography_detail_head, "field 'ivPhotographyDetailHead' and method 'onViewClicked'");
    target.ivPhotographyDetailHead = Utils.castView(view, R.id.iv_photography_detail_head, "field 'ivPhotographyDetailHead'", CircleImageView.class);
    ivPhotographyDetailHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsMember = Utils.findRequiredViewAsType(source, R.id.iv_is_member, "field 'ivIsMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photography_detail_username, "field 'ivPhotographyDetailUsername' and method 'onViewClicked'");
    target.ivPhotographyDetailUsername = Utils.castView(view, R.id.iv_photography_detail_username, "field 'ivPhotographyDetailUsername'", TextView.class);
    ivPhotographyDetailUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssociation = Utils.findRequiredViewAsType(source, R.id.tv_association, "field 'tvAssociation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_follow, "field 'btFollow' and method 'onViewClicked'");
    // Bound as an ImageView, so castView throws if the layout puts a different view type at this
    // id.
    target.btFollow = Utils.castView(view, R.id.bt_follow, "field 'btFollow'", ImageView.class);
    btFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotographyDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_photography_detail_title, "field 'tvPhotographyDetailTitle'", TextView.class);
    target.tvPhotographyDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_photography_detail_location, "field 'tvPhotographyDetailLocation'", TextView.class);
    target.tvPhotographyDetailCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_photography_detail_createtime, "field 'tvPhotographyDetailCreatetime'", TextView.class);
    target.tvPhotographyDetailBrowsenum = Utils.findRequiredViewAsType(source, R.id.tv_photography_detail_browsenum, "field 'tvPhotographyDetailBrowsenum'", TextView.class);
    target.tvPhotographyDetailTalknum = Utils.findRequiredViewAsType(source, R.id.tv_photography_detail_talknum, "field 'tvPhotographyDetailTalknum'", TextView.class);
    target.rlPhotographyDetailContent = Utils.findRequiredViewAsType(source, R.id.rl_photography_detail_content, "field 'rlPhotographyDetailContent'", RecyclerView.class);
    target.ivPhotographyDetailAlltalknum = Utils.findRequiredViewAsType(source, R.id.iv_photography_detail_alltalknum, "field 'ivPhotographyDetailAlltalknum'", TextView.class);
    target.rlPhotographyDetailTalk = Utils.findRequiredViewAsType(source, R.id.rl_photography_detail_talk, "field 'rlPhotographyDetailTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_talkbar_talk, "field 'etTalkbarTalk' and method 'onViewClicked'");
    // Cast to TextView, so an EditText at this id also passes the check because EditText extends
    // TextView.
    target.etTalkbarTalk = Utils.castView(view, R.id.et_talkbar_talk, "field 'etTalkbarTalk'", TextView.class);
    etTalkbarTalkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTalkbarLike = Utils.findRequiredViewAsType(source, R.id.iv_talkbar_like, "field 'ivTalkbarLike'", ImageView.class);
    target.ivTalkbarLikenum = Utils.findRequiredViewAsType(source, R.id.iv_talkbar_likenum, "field 'ivTalkbarLikenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.talk_bar_like, "field 'talkBarLike' and method 'onViewClicked'");
    target.talkBarLike = Utils.castView(view, R.id.talk_bar_like, "field 'talkBarLike'", LinearLayout.class);
    talkBarLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTalkbarTalk = Utils.findRequiredViewAsType(source, R.id.iv_talkbar_talk, "field 'ivTalkbarTalk'", ImageView.class);
    target.ivTalkbarTalknub = Utils.findRequiredViewAsType(source, R.id.iv_talkbar_talknub, "field 'ivTalkbarTalknub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.talk_bar_talk, "field 'talkBarTalk' and method 'onViewClicked'");
    target.talkBarTalk = Utils.castView(view, R.id.talk_bar_talk, "field 'talkBarTalk'", LinearLayout.class);
    talkBarTalkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTalkbarMoney = Utils.findRequiredViewAsType(source, R.id.iv_talkbar_money, "field 'ivTalkbarMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.talk_bar_money, "field 'talkBarMoney' and method 'onViewClicked'");
    target.talkBarMoney = Utils.castView(view, R.id.talk_bar_money, "field 'talkBarMoney'", LinearLayout.class);
    talkBarMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding and has no click listener, so unbind only clears the field.
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read once into a local, and both the guard and the clears below use that local.
    T target = this.target;
    // A second unbind fails here because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field on the activity is nulled, so the activity no longer references these
    // views, and any use of the fields after this point fails with a NullPointerException.
    target.tbLeftButton = null;
    target.tvBack = null;
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.ivPhotographyDetailHead = null;
    target.ivIsMember = null;
    target.ivPhotographyDetailUsername = null;
    target.tvAssociation = null;
    target.btFollow = null;
    target.tvPhotographyDetailTitle = null;
    target.tvPhotographyDetailLocation = null;
    target.tvPhotographyDetailCreatetime = null;
    target.tvPhotographyDetailBrowsenum = null;
    target.tvPhotographyDetailTalknum = null;
    target.rlPhotographyDetailContent = null;
    target.ivPhotographyDetailAlltalknum = null;
    target.rlPhotographyDetailTalk = null;
    target.etTalkbarTalk = null;
    target.ivTalkbarLike = null;
    target.ivTalkbarLikenum = null;
    target.talkBarLike = null;
    target.ivTalkbarTalk = null;
    target.ivTalkbarTalknub = null;
    target.talkBarTalk = null;
    target.ivTalkbarMoney = null;
    target.talkBarMoney = null;
    target.rf = null;

    // The anonymous listeners capture target. Removing them cuts the link from each view back to
    // the activity, and nulling the fields releases the views from this binding.
    tbLeftButtonClickView.setOnClickListener(null);
    tbLeftButtonClickView = null;
    tbTvRightClickView.setOnClickListener(null);
    tbTvRightClickView = null;
    ivPhotographyDetailHeadClickView.setOnClickListener(null);
    ivPhotographyDetailHeadClickView = null;
    ivPhotographyDetailUsernameClickView.setOnClickListener(null);
    ivPhotographyDetailUsernameClickView = null;
    btFollowClickView.setOnClickListener(null);
    btFollowClickView = null;
    etTalkbarTalkClickView.setOnClickListener(null);
    etTalkbarTalkClickView = null;
    talkBarLikeClickView.setOnClickListener(null);
    talkBarLikeClickView = null;
    talkBarTalkClickView.setOnClickListener(null);
    talkBarTalkClickView = null;
    talkBarMoneyClickView.setOnClickListener(null);
    talkBarMoneyClickView = null;

    // This is cleared last, so the guard at the top makes any further call to unbind throw.
    this.target = null;
  }
}
