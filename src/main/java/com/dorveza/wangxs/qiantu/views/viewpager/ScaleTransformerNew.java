/*
 * Scales banner pages by their distance from the centre and raises the centred one above its
 * neighbours. ViewPager calls transformPage for each visible page as it scrolls, and the adapter's
 * data-changing flag suspends this while pages are being rebuilt.
 */
package com.dorveza.wangxs.qiantu.views.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;

public class ScaleTransformerNew implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_SCALE2 = 0.8f;

    private BannerPagerAdapter mPagerAdapter;

    public ScaleTransformerNew(BannerPagerAdapter adapter) {
        mPagerAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        // Skipped while the adapter is rebuilding its pages.
        if (mPagerAdapter.isDataSetChanging()) {
            return;
        }
        ImageView ivCover = page.findViewById(R.id.ivCover);
        ivCover.setVisibility(View.GONE);
        page.setElevation(0.0f);
        // Pages beyond one page width away stay at 0.9 scale.
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            page.setElevation(1.0f);
            if (position < 0) {
                // Both branches give 1.4 - 0.5*|position|: 1.4 at the centre, 1.15 at ±0.5 and 0.9
                // at ±1, meeting the off-screen scale.
                float scale = 0.5f * position + 1.4f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                float scale = 1.4f - position * 0.5f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }

            // Only the exactly centred page gets the top elevation and a visible cover.
            if (position == 0) {
                page.setElevation(2.0f);
                ivCover.setVisibility(View.VISIBLE);
            }
        }
    }

}
