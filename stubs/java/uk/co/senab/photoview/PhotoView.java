// Working replacement of the PhotoView library (uk.co.senab) for this app: an ImageView that zooms by pinch or double tap and pans when zoomed.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= 1) return false;
                float limitX = getWidth() * (getScale() - 1) / 2, limitY = getHeight() * (getScale() - 1) / 2;
                setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() - dx)));
                setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() - dy)));
                return true;
            }
        });
        gestures.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap only toggles between 1 and 2, unlike PhotoView's default, which steps
                // to 1.75, then to 3, then back to 1.
                setScale(getScale() > 1 ? 1 : 2f);
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor())));
                return true;
            }
        });
    }

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale) {
        // Zooms the whole view through its own scale, unlike PhotoView, which zooms the drawable
        // through an image matrix inside fixed view bounds.
        setScaleX(scale);
        setScaleY(scale);
        if (scale <= 1) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestures.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        // a zoomed image keeps the finger for panning instead of the pager around it
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScale() > 1 || event.getPointerCount() > 1);
        return true;
    }
}
