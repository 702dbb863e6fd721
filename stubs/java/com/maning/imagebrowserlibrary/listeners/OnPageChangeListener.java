// Working replacement of the MN image browser library for this app: the browsed image changed.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
