/*
 * Binds EditGroupIntroduceActivity to its layout. It fills the title, text box and confirm button
 * fields and sends clicks on confirm and on the back button to onViewClicked. unbind undoes this
 * exactly once.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

public class EditGroupIntroduceActivity_ViewBinding<T extends EditGroupIntroduceActivity> implements Unbinder {
    protected T target;
    private View btConfirmView;
    private View tbLeftButtonView;

    /**
     * Lookups throw IllegalStateException naming the field when an id is absent or the view has
     * another type.
     */
    @UiThread
    public EditGroupIntroduceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.etSome = Utils.findRequiredViewAsType(source, R.id.et_some, "field 'etSome'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        // Clicks are debounced, so a quick double tap on confirm calls onViewClicked once rather
        // than setting the result and finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; only its listener and the saved view reference used by
        // unbind exist.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        tbLeftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the three view fields, detaches both listeners and nulls target; a repeat call throws
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitleText = null;
        target.etSome = null;
        target.btConfirm = null;

        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        tbLeftButtonView.setOnClickListener(null);
        tbLeftButtonView = null;

        this.target = null;
    }
}
