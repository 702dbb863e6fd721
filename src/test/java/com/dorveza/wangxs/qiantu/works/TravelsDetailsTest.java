/*
 * Robolectric tests for the travel-note details screen, built through `open`, which
 * `PublishTravelsTest` also calls after publishing. They check a stored note's texts, date label
 * and parts. They check that tapping a part's image opens `TravelsImageActivity`, that following
 * and unfollowing the author update the `StubServer` store, and the layout when text is set to
 * stand above the picture.
 */
package com.dorveza.wangxs.qiantu.works;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.widget.TravelsImageDetailsView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TravelsDetailsTest extends AppTestBase {

    public static TravelsDetailsActivity open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showTravelsDetailsActivity(host, id);
        TravelsDetailsActivity a = Robolectric.buildActivity(TravelsDetailsActivity.class, nextStarted(host)).setup().get();
        idle(1500);
        return a;
    }

    @Test
    public void travelNoteShowsItsPartsAndOpensTheImageViewer() {
        TravelsDetailsActivity a = open("108");
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("杭州三日游记", "灵隐寺、西湖、龙井村，慢慢走。", "收藏了，准备去")));
        // The expected label is the whole number of days from the note's stored publish day to
        // today, then 天前 and a space. It is computed at run time so the check holds on any day.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse("2026-11-17"), java.time.LocalDate.now()); // since it was published
        assertTrue(((TextView) a.findViewById(R.id.tvDate)).getText().toString().startsWith(days + "天前 "));
        ViewGroup parts = a.findViewById(R.id.llContext);
        assertEquals(3, parts.getChildCount());
        // Index 1 is the second of the three parts, so the viewer's title below is expected to
        // read 2/3.
        parts.getChildAt(1).findViewById(R.id.ivContent).performClick();
        TravelsImageActivity images = Robolectric.buildActivity(TravelsImageActivity.class, nextStarted(a)).setup().get();
        idle(300);
        TravelsImageDetailsView page = (TravelsImageDetailsView) images.adapter.getList().get(0);
        assertEquals("2/3 杭州三日游记", page.tvTitle.getText().toString());
    }

    @Test
    public void followAndUnfollowTheAuthorFromTheNote() {
        signIn("13800000003", "123456");
        TravelsDetailsActivity a = open("108");
        TextView focus = a.findViewById(R.id.tvFocus);
        focus.performClick();
        idle(800);
        // The follow row is stored under 3 and 2; the second click removes it and clears the
        // button's selected state.
        assertTrue(StubServer.store().has("follow", "3", "2"));
        assertEquals("已关注", focus.getText().toString());
        focus.performClick();
        idle(800);
        assertFalse(StubServer.store().has("follow", "3", "2"));
        assertFalse(focus.isSelected());
    }

    @Test
    public void textAbovePictureStandsAboveIt() {
        // Changes the stored work before `open`, so the screen loads note 110 with `fone_image`
        // set to 0.
        StubServer.store().get("works", "110").addProperty("fone_image", 0); // 字上图下 on the second publish screen
        ViewGroup part = (ViewGroup) ((ViewGroup) open("110").findViewById(R.id.llContext)).getChildAt(0);
        // With text above the picture, the first part's text view must end at or above the image's
        // top.
        assertTrue(part.findViewById(R.id.tvContent1).getBottom() <= part.findViewById(R.id.ivContent).getTop());
    }
}
