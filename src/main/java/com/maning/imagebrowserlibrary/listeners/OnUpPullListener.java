/*
 * Declares a single no-argument callback, onUpPull, for implementers to react to.
 */
package com.maning.imagebrowserlibrary.listeners;

/**
 *  上拉监听
 */
public interface OnUpPullListener {
    void onUpPull();
}
