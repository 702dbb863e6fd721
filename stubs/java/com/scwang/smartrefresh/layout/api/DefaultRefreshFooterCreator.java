// Working replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
