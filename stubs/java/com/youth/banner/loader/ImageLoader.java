// Working replacement of the Banner 1.4 library (com.youth.banner) for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

// The banner asks the app's loader for each page view and fills it through displayImage, or
// through displayLast on the banner's blur page.
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public abstract void displayLast(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public View createView(Context context, int position) {
        return createImageView(context);
    }
}
