// Working replacement of the ViewPager transformer library (leifu) for this app: turns pages like the faces of a cube.
package leifu.viewpagertransfomerlibrary.transformer;

import android.view.View;

public class CubePageTransformer extends BasePageTransformer {
    @Override
    public void handleInvisiblePage(View view, float position) {
        view.setRotationY(0);
    }

    @Override
    public void handleLeftPage(View view, float position) {
        view.setPivotX(view.getWidth());
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90 * position);
    }

    @Override
    public void handleRightPage(View view, float position) {
        view.setPivotX(0);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90 * position);
    }
}
