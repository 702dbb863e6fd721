/*
 * Binds the six views of one note row into a MyViewHolder: four text views, a delete Button and
 * the outer RelativeLayout that takes row taps. Every lookup is required, so a layout missing any
 * of these ids fails here in the constructor rather than later in onBindViewHolder. unbind clears
 * each field and the target, and calling it twice throws.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class FootPrintFragment$MyAdapter$MyViewHolder_ViewBinding<T extends FootPrintFragment.MyAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintFragment$MyAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNoteItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_item_title, "field 'tvNoteItemTitle'", TextView.class);
    target.tvNoteItemDate = Utils.findRequiredViewAsType(source, R.id.tv_note_item_date, "field 'tvNoteItemDate'", TextView.class);
    target.tvNoteItemLocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_note_item_location_number, "field 'tvNoteItemLocationNumber'", TextView.class);
    target.tvNoteItemCreate = Utils.findRequiredViewAsType(source, R.id.tv_note_item_create, "field 'tvNoteItemCreate'", TextView.class);
    // The layout must use a Button or a subclass for this id, since the cast is checked against
    // Button.
    target.ivNoteItemDelete = Utils.findRequiredViewAsType(source, R.id.iv_note_item_delete, "field 'ivNoteItemDelete'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvNoteItemTitle = null;
    target.tvNoteItemDate = null;
    target.tvNoteItemLocationNumber = null;
    target.tvNoteItemCreate = null;
    target.ivNoteItemDelete = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
