/*
 * Robolectric tests for the photo-work screen. `open` starts `PhotographyWorksActivity` through
 * `UIHelper` and waits for it to load. `page` returns the page view at the outer pager's current
 * item. The first test checks the texts, the inner image pager and the camera data shown after
 * `ivUp`. The second signs in and checks that like and collect change both the `StubServer` store
 * and the counts on screen, with likes kept per image.
 */
package com.dorveza.wangxs.qiantu.works;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhotographyWorksTest extends AppTestBase {

    /** Opens a photo work the way the feed's adapter does. */
    static PhotographyWorksActivity open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // `id` is the work's id in the `StubServer` store, such as 101 or 103 below.
        UIHelper.showPhotographyWorksActivity(host, id, 0, true);
        PhotographyWorksActivity a = Robolectric.buildActivity(PhotographyWorksActivity.class, nextStarted(host)).setup().get();
        idle(1500);
        return a;
    }

    static WorksImageDetailsView page(PhotographyWorksActivity a) {
        ViewPager pager = a.getViewPager();
        // The outer pager's current item indexes the same list the adapter holds, giving that
        // work's page view.
        return (WorksImageDetailsView) a.getAdapter().getList().get(pager.getCurrentItem());
    }

    @Test
    public void workShowsImagesTextPlaceAndCameraData() {
        WorksImageDetailsView page = page(open("101"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("1/2 西湖晨雾", "山野行者", "清晨六点的断桥，雾还没散。", "杭州")));
        // The inner pager pages the work's images, and its title prefix follows the image index:
        // 1/2, then 2/2.
        ViewPager images = page.findViewById(R.id.viewPager);
        assertEquals(2, images.getAdapter().getCount());
        images.setCurrentItem(1);
        idle(100);
        assertEquals("2/2 西湖晨雾", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // Returns to the first image before `ivUp`, so the camera data is asked for with that
        // image in view.
        images.setCurrentItem(0);
        page.findViewById(R.id.ivUp).performClick();
        idle(800);
        // `tvCameraDes` and `tv1` are read as fields of the page view, filled once the camera data
        // has loaded.
        assertEquals("Canon EOS R5", page.tvCameraDes.getText().toString());
        assertEquals("f/8", page.tv1.getText().toString());
    }

    @Test
    public void likeAndCollectChangeCountsOnBackendAndScreen() {
        signIn("13800000003", "123456");
        WorksImageDetailsView page = page(open("103"));
        TextView praise = page.findViewById(R.id.tvPraise), collect = page.findViewById(R.id.tvCollect);
        praise.performClick();
        collect.performClick();
        idle(800);
        // the like goes to the image in view: a second image's like keeps the first
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(100);
        praise.performClick();
        idle(800);
        // Likes are stored per image, as `praise_img` rows for 205 and 206 under 3, not as a
        // `praise` row for work 103. So the second like adds a row instead of replacing the first.
        assertTrue(StubServer.store().has("praise_img", "3", "205") && StubServer.store().has("praise_img", "3", "206"));
        assertFalse(StubServer.store().has("praise", "3", "103"));
        assertTrue(StubServer.store().has("collect", "3", "103"));
        // The praise count matches the two image likes, while the collect count matches the single
        // work collect.
        assertEquals("2", praise.getText().toString());
        assertEquals("1", collect.getText().toString());
        // Reopening the work reads the count from the server again, so 2 there shows that the
        // likes were stored and not only drawn.
        assertEquals("2", ((TextView) page(open("103")).findViewById(R.id.tvPraise)).getText().toString()); // reopened
        assertTrue(collect.isSelected());
        // A second collect click removes the row and brings the count back to 0.
        collect.performClick();
        idle(800);
        assertFalse(StubServer.store().has("collect", "3", "103"));
        assertEquals("0", collect.getText().toString());
    }
}
