// Working replacement of the ViewPager transformer library (leifu) for this app: hands each page to a handler by its position.
package leifu.viewpagertransfomerlibrary.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) handleInvisiblePage(view, position);
        else if (position <= 0) handleLeftPage(view, position);
        else handleRightPage(view, position);
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);
}
