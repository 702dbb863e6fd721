// Working replacement of the HeaderViewPager library (com.lzy.widget) for this app: the contract of a page with a scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
