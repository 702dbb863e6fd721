/*
 * Template base fragment. onCreateView inflates getLayoutID, binds with ButterKnife, calls
 * setupView then initData, and registers with EventBus. onDestroyView undoes the binding and the
 * registration and detaches root, so each view cycle pairs one register with one unregister.
 * onResume calls httpRequest every time the fragment resumes.
 */
package com.dorveza.wangxs.qiantu.application;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.ProDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNewFragment extends Fragment implements View.OnClickListener {

    protected View root;//Fragment 根布局
    private Unbinder unbinder;//用于绑定 Fragment 布局

    public ProDialog hud;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root kept from an earlier view cycle is removed from its old parent before the new one
        // is inflated, so a stale view does not stay attached.
        if (root != null) {
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
        root = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, root);// 绑定 Fragment 布局

        //监听 子类布局必须重写该抽象方法
        setupView();

        //加载数据初始化
        initData();

        // Registers after setupView and initData, so events arrive only once the view is set up.
        EventBus.getDefault().register(this);

        return root;
    }

    abstract protected int getLayoutID();

    /**
     * 初始化布局及相关点击事件
     */
    protected abstract void setupView();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    protected void httpRequest(){

    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化数据
        httpRequest();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 供子类刷新数据用
     */
    public <T> void injectData(T data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on a view having been created in
        // this cycle.
        unbinder.unbind(); // 与 bind 配合使用
        EventBus.getDefault().unregister(this);
        // Removes only root from the container, leaving sibling views in place.
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
    }

    /**
     * Lets EventBus register subclasses that have no handlers of their own; override it to react
     * to FeedBackEvent messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {

    }

    /**
     * 隐藏对话框
     */
    public void hideProgress() {
        if (getActivity() == null || WindowUtil.hasActivityDestroy(getActivity())) {
            return;
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgress() {
        if (null == hud) {
            // Built with the activity current at the first call and reused after that.
            hud = new ProDialog(getActivity());
        }

        if (!hud.isShowing()) {
            hud.show();
        }
    }

}
