/*
 * Binds EditIntroduceActivity to its layout. The constructor sets the title, input, counter and
 * save button fields and wires save and back clicks to onViewClicked, and unbind reverses that
 * once.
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

public class EditIntroduceActivity_ViewBinding<T extends EditIntroduceActivity> implements Unbinder {
    protected T target;
    private View btSaveView;
    private View tbLeftButtonView;

    /**
     * Every required lookup throws when its id is missing, and castView also throws on a type
     * mismatch, so layout errors surface during binding.
     */
    @UiThread
    public EditIntroduceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'tvNumLimit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        // The debouncing listener lets one click through and drops others until the main thread
        // runs its queued re-enable, so a double tap does not trigger save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound for the back button; the stored view exists for unbind.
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
     * Nulls the four view fields, clears both listeners and then target; because target is checked
     * first, a second call throws IllegalStateException instead of touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitleText = null;
        target.etExplain = null;
        target.tvNumLimit = null;
        target.btSave = null;

        btSaveView.setOnClickListener(null);
        btSaveView = null;
        tbLeftButtonView.setOnClickListener(null);
        tbLeftButtonView = null;

        this.target = null;
    }
}
