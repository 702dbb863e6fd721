// Working replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
