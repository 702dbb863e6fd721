/*
 * Connects a CreateGroupActivity to its inflated layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and attaches click listeners. Every listener forwards to the
 * single onViewClicked method, which must tell clicks apart by view id. The views that carry a
 * listener are also kept in this object so unbind can detach those listeners later. unbind
 * reverses the work and can run only once, since it nulls target and a second call throws.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

/**
 * Holds the bound activity plus one reference per clickable view; those references exist only so
 * unbind can reach the views again.
 */
public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
     * already released.
     */
    protected T target;
    private View llGroupHeadView;
    private View etIntroduceView;
    private View ivConfirmView;
    private View tvXyView;
    private View btConfirmView;
    private View llBindPhoneView;
    private View tbLeftButtonView;

    /**
     * Must run on the UI thread. Each lookup throws if the id is absent from source, naming the
     * field or method in the message, so a layout missing any of these ids fails here rather than
     * later with a null field.
     */
    @UiThread
    public CreateGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'ivGroupHead'", ImageView.class);
        // findRequiredView followed by castView is used for views that need both a field and a
        // listener, so one lookup serves both; castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_group_head, "field 'llGroupHead' and method 'onViewClicked'");
        target.llGroupHead = Utils.castView(view, R.id.ll_group_head, "field 'llGroupHead'", LinearLayout.class);
        llGroupHeadView = view;
        // The debouncing listener lets one click through and suppresses further debounced clicks
        // until the main thread handles its queued re-enable, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce' and method 'onViewClicked'");
        // Cast to TextView, so the activity's etIntroduce field must be declared as TextView or a
        // supertype.
        target.etIntroduce = Utils.castView(view, R.id.et_introduce, "field 'etIntroduce'", TextView.class);
        etIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
        target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        ivConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
        target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onViewClicked'");
        target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
        llBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity; only its listener is bound, and its view
        // is kept solely so unbind can remove that listener.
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
     * Clears every field this binding set, detaches all seven listeners, then drops target,
     * leaving the binding with no view or activity references. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitleText = null;
        target.ivGroupHead = null;
        target.llGroupHead = null;
        target.etName = null;
        target.etArea = null;
        target.etEmail = null;
        target.etRealname = null;
        target.tvBindPhone = null;
        target.etIntroduce = null;
        target.ivConfirm = null;
        target.tvXy = null;
        target.btConfirm = null;
        target.llBindPhone = null;

        // Listeners are removed before the references are nulled so the views no longer call back
        // into the activity through this binding.
        llGroupHeadView.setOnClickListener(null);
        llGroupHeadView = null;
        etIntroduceView.setOnClickListener(null);
        etIntroduceView = null;
        ivConfirmView.setOnClickListener(null);
        ivConfirmView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        llBindPhoneView.setOnClickListener(null);
        llBindPhoneView = null;
        tbLeftButtonView.setOnClickListener(null);
        tbLeftButtonView = null;

        this.target = null;
    }
}
