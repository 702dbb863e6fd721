/*
 * Robolectric tests for two swipeable image screens opened through `UIHelper`. Each test starts
 * its screen from a bare host activity, builds the screen from the intent it recorded, waits, and
 * then reads the pages. `nearby` builds items that carry only `id` and `mid`. `title` reads
 * `tvTitle` from a page view in the activity's adapter list.
 */
package com.dorveza.wangxs.qiantu.works;

import android.app.Activity;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.common.CommImageActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PhotographyWorksListTest extends AppTestBase {

    static NearbyDetailsBean.NearbyBean nearby(String id, String mid) {
        // `NearbyBean` is an inner class, so it needs an enclosing `NearbyDetailsBean` instance.
        NearbyDetailsBean.NearbyBean b = new NearbyDetailsBean().new NearbyBean();
        b.id = id;
        b.mid = mid;
        return b;
    }

    static String title(PhotographyWorksListActivity a, int page) {
        // The adapter list holds the page views themselves; `page` indexes that list and the view
        // is cast to `WorksImageDetailsView`.
        return ((TextView) ((WorksImageDetailsView) a.adapter.getList().get(page)).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void nearbyWorksOpenAtTheTappedImageAndSwipeToTheOthers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<NearbyDetailsBean.NearbyBean> list = Arrays.asList(nearby("101", "201"), nearby("103", "206"));
        // The 1 selects the second item, so the pager must open on page 1. The titles then read
        // "position/total" followed by the work's title: 2/2 for page 1 and 1/2 for page 0.
        UIHelper.showPhotographyWorksListActivity(host, 1, 0, list);
        PhotographyWorksListActivity a = Robolectric.buildActivity(PhotographyWorksListActivity.class, nextStarted(host)).setup().get();
        idle(1500);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals("2/2 外滩夜色", title(a, 1));
        assertEquals("1/2 西湖晨雾", title(a, 0));
    }

    @Test
    public void imageViewerSwipesThroughTheImages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base = stubserver.StubServer.base();
        // The 1 is the index of the image shown first, so the title reads 2/3 before any swipe;
        // moving to index 2 gives 3/3.
        UIHelper.showCommImageActivity(host, new ArrayList<>(Arrays.asList(base + "/img/w1_1.png", base + "/img/w1_2.png", base + "/img/w2_1.png")), 1);
        CommImageActivity a = Robolectric.buildActivity(CommImageActivity.class, nextStarted(host)).setup().get();
        idle(500);
        TextView title = a.findViewById(R.id.tb_titleText);
        assertEquals("2/3", title.getText().toString());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle(100);
        assertEquals("3/3", title.getText().toString());
    }
}
