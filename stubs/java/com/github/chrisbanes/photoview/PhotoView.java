// Working replacement of the PhotoView library (com.github.chrisbanes) for this app: the same zooming ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }
}
