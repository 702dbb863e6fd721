// Generated code from Butter Knife. Do not modify!
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorveza.wangxs.qiantu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires CreateActivitiesActivity's fields to views found in a layout root and attaches click
 * listeners, then undoes all of it in unbind. Every clickable view calls the single
 * onViewClicked(View), which has to tell them apart by view id. Each clickable view is also kept
 * in its own field so that unbind can detach its listener later.
 */
public class CreateActivitiesActivity_ViewBinding implements Unbinder {
  private CreateActivitiesActivity target;

  private View view2131165474;

  private View view2131165475;

  private View view2131165476;

  private View view2131165477;

  private View view2131165478;

  private View view2131165483;

  private View view2131165485;

  private View view2131165355;

  private View view2131165486;

  @UiThread
  public CreateActivitiesActivity_ViewBinding(CreateActivitiesActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivitiesActivity_ViewBinding(final CreateActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type, so a changed layout fails at bind time rather than at
    // first use.
    target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
    target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The lookup and the cast are separate steps because the same View is kept for the click
    // listener and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.item_simpledata, "field 'itemSimpledata' and method 'onViewClicked'");
    target.itemSimpledata = Utils.castView(view, R.id.item_simpledata, "field 'itemSimpledata'", RelativeLayout.class);
    view2131165474 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_activity_type, "field 'itemActivityType' and method 'onViewClicked'");
    target.itemActivityType = Utils.castView(view, R.id.item_activity_type, "field 'itemActivityType'", RelativeLayout.class);
    view2131165475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cost, "field 'itemCost' and method 'onViewClicked'");
    target.itemCost = Utils.castView(view, R.id.item_cost, "field 'itemCost'", RelativeLayout.class);
    view2131165476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_limit, "field 'itemLimit' and method 'onViewClicked'");
    target.itemLimit = Utils.castView(view, R.id.item_limit, "field 'itemLimit'", RelativeLayout.class);
    view2131165477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_instruction, "field 'itemInstruction' and method 'onViewClicked'");
    target.itemInstruction = Utils.castView(view, R.id.item_instruction, "field 'itemInstruction'", RelativeLayout.class);
    view2131165478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInstructionReminder = Utils.findRequiredViewAsType(source, R.id.tv_instruction_reminder, "field 'tvInstructionReminder'", TextView.class);
    target.tvLimitReminder = Utils.findRequiredViewAsType(source, R.id.tv_limit_reminder, "field 'tvLimitReminder'", TextView.class);
    target.tvCostReminder = Utils.findRequiredViewAsType(source, R.id.tv_cost_reminder, "field 'tvCostReminder'", TextView.class);
    target.tvActivityTypeReminder = Utils.findRequiredViewAsType(source, R.id.tv_activity_type_reminder, "field 'tvActivityTypeReminder'", TextView.class);
    // The head row is both a bound field and a click source, like the item rows above it.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RelativeLayout.class);
    view2131165483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSimpledataReminder = Utils.findRequiredViewAsType(source, R.id.tv_simpledata_reminder, "field 'tvSimpledataReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unrelease, "field 'tvUnrelease' and method 'onViewClicked'");
    target.tvUnrelease = Utils.castView(view, R.id.tv_unrelease, "field 'tvUnrelease'", TextView.class);
    view2131165485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener and no field on the target, so the activity cannot
    // reach this view through its bindings.
    view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
    view2131165355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button is likewise bound only for clicks; its taps go to onViewClicked with no
    // field assigned.
    view = Utils.findRequiredView(source, R.id.bt_release, "method 'onViewClicked'");
    view2131165486 = view;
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
    CreateActivitiesActivity target = this.target;
    // A second unbind throws, because the first call sets target to null to mark the bindings as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree once it is
    // unbound.
    target.tbTitleText = null;
    target.tbTvRight = null;
    target.tvCover = null;
    target.ivCover = null;
    target.itemSimpledata = null;
    target.itemActivityType = null;
    target.itemCost = null;
    target.itemLimit = null;
    target.itemInstruction = null;
    target.tvInstructionReminder = null;
    target.tvLimitReminder = null;
    target.tvCostReminder = null;
    target.tvActivityTypeReminder = null;
    target.head = null;
    target.tvSimpledataReminder = null;
    target.tvUnrelease = null;

    // Each anonymous listener holds the target, so it is removed from its view before that view's
    // reference is dropped; otherwise a view that outlives the activity would keep the activity
    // reachable.
    view2131165474.setOnClickListener(null);
    view2131165474 = null;
    view2131165475.setOnClickListener(null);
    view2131165475 = null;
    view2131165476.setOnClickListener(null);
    view2131165476 = null;
    view2131165477.setOnClickListener(null);
    view2131165477 = null;
    view2131165478.setOnClickListener(null);
    view2131165478 = null;
    view2131165483.setOnClickListener(null);
    view2131165483 = null;
    view2131165485.setOnClickListener(null);
    view2131165485 = null;
    view2131165355.setOnClickListener(null);
    view2131165355 = null;
    view2131165486.setOnClickListener(null);
    view2131165486 = null;
  }
}
