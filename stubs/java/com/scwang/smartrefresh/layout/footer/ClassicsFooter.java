// Working replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    // The text-only footer draws no icon; the size is kept as the gap beside the text.
    public ClassicsFooter setDrawableSize(float dp) {
        setCompoundDrawablePadding((int) (dp * getResources().getDisplayMetrics().density));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        setText(newState == RefreshState.ReleaseToLoad ? "释放立即加载" : newState == RefreshState.Loading ? "正在加载..."
                : newState == RefreshState.NoMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
