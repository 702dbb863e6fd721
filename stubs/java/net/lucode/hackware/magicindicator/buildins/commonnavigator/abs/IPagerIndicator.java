// Working replacement of MagicIndicator (net.lucode.hackware.magicindicator) for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset);

    void onPositionDataProvide(List<Rect> titleBounds);
}
