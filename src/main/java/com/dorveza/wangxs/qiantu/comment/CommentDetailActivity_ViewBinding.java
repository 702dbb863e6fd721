/*
 * Connects the views of CommentDetailActivity's layout to its fields and click handling, and later
 * releases them. The constructor looks up each id in the source view, which throws if a required
 * view is missing or of the wrong class. It keeps the six clickable views so unbind can detach
 * their listeners. Every listener forwards the clicked view to onViewClicked, which switches on
 * its id. unbind clears the activity's fields, detaches the listeners and drops the target, so a
 * second call throws.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that to detect a repeated call.
     */
    protected T target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296966;
    private View view2131296630;
    private View view2131297120;
    private View view2131297060;
    private View view2131297140;
    private View view2131297155;

    @UiThread
    public CommentDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views that receive a click handler are first found as a plain View, so the same object
        // can take the listener, and then cast for the field. The description string names the
        // field and method in any lookup failure.
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "field 'tbLeftButton' and method 'onViewClicked'");
        target.tbLeftButton = Utils.castView(view, R.id.tb_leftButton, "field 'tbLeftButton'", Button.class);
        view2131296966 = view;
        // A debouncing listener drops taps that arrive before the previous click has been handled,
        // so a double tap does not send, like or delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
        target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view2131297155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-cleared view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbLeftButton = null;
        target.tbTitleText = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvDelete = null;
        target.tvPraise = null;
        target.tvContent = null;
        target.lvData = null;
        target.etComment = null;
        target.tvSend = null;
        target.rf = null;

        // Listeners are removed so the views no longer reference the activity through them once it
        // is gone.
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297155.setOnClickListener(null);
        view2131297155 = null;

        this.target = null;
    }
}
