/*
 * Joins the BaseNewFragment lifecycle with the HeaderScrollHelper scrollable-container contract
 * for subclasses.
 */
package com.dorveza.wangxs.qiantu.application;

import com.lzy.widget.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends BaseNewFragment implements HeaderScrollHelper.ScrollableContainer {
}
