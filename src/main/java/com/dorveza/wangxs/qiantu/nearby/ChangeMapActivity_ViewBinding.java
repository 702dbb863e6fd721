package com.dorveza.wangxs.qiantu.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;

/**
 * Wires ChangeMapActivity to its layout when ButterKnife.bind runs. It assigns six view fields on
 * the target and sets listeners on five clickable views, and each listener calls
 * target.onViewClicked, which switches on the view id. unbind() reverses all of this: it nulls the
 * fields, detaches the listeners and drops the target. It may be called only once.
 */
public class ChangeMapActivity_ViewBinding<T extends ChangeMapActivity> implements Unbinder {
    /**
     * Held only until unbind(), which sets it to null to mark the bindings as cleared.
     */
    protected T target;

    /**
     * These five fields keep the clicked views so unbind() can remove the listeners set on them.
     */
    private View view2131297176;
    private View view2131296297;
    private View view2131296295;
    private View view2131296296;
    private View view2131296299;

    @UiThread
    public ChangeMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source and the view to be of the given class.
        // The quoted text names the field in the failure message if it is not.
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.tbTvRight = Utils.findRequiredViewAsType(source, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        target.ivAmap = Utils.findRequiredViewAsType(source, R.id.iv_amap, "field 'ivAmap'", ImageView.class);
        target.ivGoogle = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
        target.ivOpencycle = Utils.findRequiredViewAsType(source, R.id.iv_opencycle, "field 'ivOpencycle'", ImageView.class);
        target.ivHideFind = Utils.findRequiredViewAsType(source, R.id.iv_hide_find, "field 'ivHideFind'", ImageView.class);
        view2131297176 = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a further click that comes before the current one has
        // been handled, so a quick double tap on back or on a map option does not run
        // onViewClicked twice.
        view2131297176.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hide row shares onViewClicked with the others, and the id switch there tells the
        // clicks apart.
        view2131296297 = Utils.findRequiredView(source, R.id.activity_change_map_item_hide, "method 'onViewClicked'");
        view2131296297.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The order of listener setup does not matter, since each view gets its own listener and
        // all of them delegate to the same method.
        view2131296295 = Utils.findRequiredView(source, R.id.activity_change_map_item_gaode, "method 'onViewClicked'");
        view2131296295.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296296 = Utils.findRequiredView(source, R.id.activity_change_map_item_google, "method 'onViewClicked'");
        view2131296296.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296299 = Utils.findRequiredView(source, R.id.activity_change_map_item_opencycle, "method 'onViewClicked'");
        view2131296299.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind() fails here, because the first call set target to null at the
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to views from this layout.
        target.tbTitleText = null;
        target.tbTvRight = null;
        target.ivAmap = null;
        target.ivGoogle = null;
        target.ivOpencycle = null;
        target.ivHideFind = null;

        // Removing each listener before dropping the view stops the view from keeping the target
        // reachable through the anonymous listener.
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296297.setOnClickListener(null);
        view2131296297 = null;
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131296296.setOnClickListener(null);
        view2131296296 = null;
        view2131296299.setOnClickListener(null);
        view2131296299 = null;

        // Cleared last, so the null check above only trips once every other reference has been
        // released.
        this.target = null;
    }
}
