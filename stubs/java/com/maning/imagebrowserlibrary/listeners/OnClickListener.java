// Working replacement of the MN image browser library for this app: a tap on a browsed image.
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
