/*
 * Connects PublicTravelsActivity's annotated fields to views looked up by id in the source view,
 * and gives six of those views click listeners that all call onViewClicked. unbind reverses this
 * by clearing the fields and detaching the listeners, and it can run only once.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

public class PublicTravelsActivity_ViewBinding<T extends PublicTravelsActivity> implements Unbinder {
    /**
     * Kept so that unbind can clear the activity's fields; it is set to null at the end to mark
     * the bindings as cleared.
     */
    protected T target;

    /**
     * Each of these holds a clicked view so that unbind can remove its listener, including
     * rlCreateTitle and tb_leftButton, which have no field on the activity.
     */
    private View view2131297159;
    private View view2131297178;
    private View view2131296697;
    private View view2131296631;
    private View view2131297036;
    private View view2131297176;

    @UiThread
    public PublicTravelsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the exception message if the id is missing from the
        // layout or the view has the wrong type.
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.stvDestination, "field 'stvDestination' and method 'onViewClicked'");
        target.stvDestination = Utils.castView(view, R.id.stvDestination, "field 'stvDestination'", CustomSuperTextView.class);
        view2131297159 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current click has
        // been handled, then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
        target.tbTitleText = Utils.findRequiredViewAsType(source, R.id.tb_titleText, "field 'tbTitleText'", TextView.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tvTitleNum, "field 'tvTitleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
        target.tbTvRight = Utils.castView(view, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCreateFindTitle = Utils.findRequiredViewAsType(source, R.id.et_create_find_title, "field 'etCreateFindTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_create_find_default_add, "field 'ivCreateFindDefaultAdd' and method 'onViewClicked'");
        target.ivCreateFindDefaultAdd = Utils.castView(view, R.id.iv_create_find_default_add, "field 'ivCreateFindDefaultAdd'", ImageView.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
        target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only needed for its click listener, so it is found but never assigned to
        // the activity.
        view = Utils.findRequiredView(source, R.id.rlCreateTitle, "method 'onViewClicked'");
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_leftButton, "method 'onViewClicked'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing views that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.include = null;
        target.stvDestination = null;
        target.rlParent = null;
        target.tbTitleText = null;
        target.tvTitleNum = null;
        target.tbTvRight = null;
        target.etCreateFindTitle = null;
        target.ivCreateFindDefaultAdd = null;
        target.rlData = null;
        target.ivDel = null;

        // Detaching the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        this.target = null;
    }
}
