/*
 * Generated ButterKnife binder for RankingActivity: the constructor looks up the three fields and
 * the back icon in the source view and routes the icon's clicks to onViewClicked, while unbind
 * nulls the fields and detaches the listener.
 */
package com.dorveza.wangxs.qiantu.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.page.ViewPageHost;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
    protected T target;

    private View ivBackTitle;

    @UiThread
    public RankingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field in the message.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.ivTopBg = Utils.findRequiredView(source, R.id.ivTopBg, "field 'ivTopBg'");
        target.vpHost = Utils.findRequiredViewAsType(source, R.id.vpHost, "field 'vpHost'", ViewPageHost.class);
        view = Utils.findRequiredView(source, R.id.ivBackTitle, "method 'onViewClicked'");
        ivBackTitle = view;
        // The debouncing listener drops clicks that arrive too soon after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewTop = null;
        target.ivTopBg = null;
        target.vpHost = null;

        ivBackTitle.setOnClickListener(null);
        ivBackTitle = null;

        this.target = null;
    }
}
