/*
 * Tests sharing a photo as a drawn card: drawing the card, previewing and enlarging it, and
 * StubServer counting the share. inWindows searches every attached window and keeps the last
 * match, so a newer popup's view wins over an older one with the same id. fingerOn taps through
 * the root view's touch dispatch, so only a view that is actually hit at that point receives the
 * tap. work opens a photo work as the feed does, with a MainActivity built first, and presses
 * share.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.photography.PhotographyDeatailActivity;
import com.dorveza.wangxs.qiantu.photography.PhotographyDetailTest;
import com.dorveza.wangxs.qiantu.works.PhotographyWorksActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** On a phone's screen (360 × 640 dp), where the share sheet shows whole. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class ShareCardTest extends AppTestBase {

    /** The view of that id in the newest window that shows one (popups and dialogs included). */
    public static View inWindows(int id) {
        View found = null;
        for (View root : WindowInspector.getGlobalWindowViews()) {
            // Later matches overwrite earlier ones, so the last root in the list wins; popupView
            // in MainActivityTest does the opposite and returns the first.
            if (root.isAttachedToWindow() && root.findViewById(id) != null) found = root.findViewById(id);
        }
        return found;
    }

    /** A finger on the middle of the view, through its window, as a person taps what they see there. */
    public static void fingerOn(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The view's centre in window coordinates. For example, a 48 × 48 view at (40, 600) gives
        // (64, 624).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down event, then an up event 50 ms later at the same point with the same down time,
        // which together count as one tap.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    static int shares(String workId, int image) {
        JsonObject w = StubServer.store().get("works", workId);
        // A negative image index selects the work itself; otherwise it selects that entry of its
        // content. A missing share_num counts as 0.
        JsonObject o = image < 0 ? w : w.getAsJsonArray("content").get(image).getAsJsonObject();
        return o.has("share_num") ? o.get("share_num").getAsInt() : 0;
    }

    /** Opens a photo work as the feed does, with the home screen underneath that counts shares. */
    static WorksImageDetailsView work(String id) {
        // The home screen is only built, not kept; it must exist beneath the work screen that
        // counts shares.
        Robolectric.buildActivity(MainActivity.class).setup();
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UIHelper.showPhotographyWorksActivity(feed, id, 0, true);
        PhotographyWorksActivity a = Robolectric.buildActivity(PhotographyWorksActivity.class, nextStarted(feed)).setup().get();
        idle(1500);
        // Takes the page the pager currently shows, which is the one opened at index 0.
        WorksImageDetailsView page = (WorksImageDetailsView) a.getAdapter().getList().get(a.getViewPager().getCurrentItem());
        page.findViewById(R.id.tvShare).performClick();
        idle(2000);
        return page;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn as on a device
    public void imageShareDrawsTheCardOpensItsPreviewAndCountsTheShare() {
        signIn("13800000003", "123456");
        PhotographyDeatailActivity a = PhotographyDetailTest.open("102");
        RecyclerView content = a.findViewById(R.id.rl_photography_detail_content);
        // Tapping the first image's cover opens a viewer whose share button lives in another
        // window.
        content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        idle(300);
        inWindows(R.id.tv_share).performClick();
        idle(1500);
        ImageView card = (ImageView) inWindows(R.id.iv_card);
        // The card has been drawn into a bitmap.
        assertTrue(card.getDrawable() instanceof BitmapDrawable);
        card.performClick();
        Intent preview = nextStarted(a);
        assertEquals(PreviewShareCardActivity.class.getName(), preview.getComponent().getClassName());
        // the seed's colours of the picture (w2_1) and the author's avatar (u2), the QR code's black and the text's colour
        Bitmap saved = BitmapFactory.decodeFile(new File(AppContext.FILE_PATH, preview.getStringExtra("url")).getPath());
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Collects every pixel colour of the saved card; each of the four colours must occur at
        // least once.
        for (int x = 0; x < saved.getWidth(); x++) for (int y = 0; y < saved.getHeight(); y++) colours.add(saved.getPixel(x, y));
        for (String c : new String[]{"#64b5f6", "#ba68c8", "#000000", "#333333"}) assertTrue(c, colours.contains(Color.parseColor(c)));
        PreviewShareCardActivity shown = Robolectric.buildActivity(PreviewShareCardActivity.class, preview).setup().get();
        idle(500);
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_cover)).getDrawable());

        // no WeChat client here: the share ends in the app's error path, the sheet closes and the backend counts it
        int work = shares("102", -1), image = shares("102", 0);
        fingerOn(inWindows(R.id.iv_wechat));
        idle(500);
        // The share sheet closes, which detaches the card.
        assertFalse(card.isAttachedToWindow());
        assertEquals(work + 1, shares("102", -1));
        // One share raises both the work's count and the image's count by one.
        assertEquals(image + 1, shares("102", 0));
    }

    @Test
    public void ownWorkCardCarriesTheWatermarkAndLocation_shareIsCounted() {
        signIn("13800000001", "123456");
        int before = shares("101", -1);
        work("101");
        // Drawing the card wrote at least one file under FILE_PATH.
        assertTrue(new File(AppContext.FILE_PATH).list().length > 0);
        assertEquals("【山野行者】在千途分享的图片，邀请你来看哦", ((TextView) inWindows(R.id.tv_title)).getText().toString());
        // Taken while only the sheet is open, so that the later tap lands on the sheet's button
        // after the enlarged card has closed.
        View sheetWechat = inWindows(R.id.iv_wechat);
        inWindows(R.id.iv_card).performClick();
        idle(800);
        // The enlarged card opens in a window of its own; its root is searched for the watermark
        // views.
        View enlarged = inWindows(R.id.rlClose).getRootView();
        assertEquals(View.VISIBLE, enlarged.findViewById(R.id.tvTop).getVisibility());
        // The sharer's own work carries a watermark with their nickname.
        assertEquals("@山野行者", ((TextView) enlarged.findViewById(R.id.tvTop)).getText().toString());
        assertEquals(View.VISIBLE, enlarged.findViewById(R.id.llLocation).getVisibility());
        enlarged.findViewById(R.id.rlClose).performClick();
        idle(200);
        fingerOn(sheetWechat);
        idle(800);
        assertFalse(sheetWechat.isAttachedToWindow());
        assertEquals(before + 1, shares("101", -1));
    }

    @Test
    public void othersWorkHasNoWatermark_zeroLatitudeCountsAsNoLocation() {
        signIn("13800000003", "123456");
        // A latitude of "0.0" is stored as a string on the first image, and it must be treated as
        // no location.
        StubServer.store().get("works", "104").getAsJsonArray("content").get(0).getAsJsonObject().addProperty("latitude", "0.0");
        work("104");
        assertEquals("【西湖晨雾】在千途分享的图片，邀请你来看哦", ((TextView) inWindows(R.id.tv_title)).getText().toString());
        inWindows(R.id.iv_card).performClick();
        idle(800);
        View enlarged = inWindows(R.id.rlClose).getRootView();
        for (int id : new int[]{R.id.tvTop, R.id.tvCenter, R.id.tvBottom, R.id.llLeft, R.id.llMid, R.id.llRight, R.id.llLocation}) {
            // Every watermark position and the location row stay hidden on another user's work.
            assertEquals(View.GONE, enlarged.findViewById(id).getVisibility());
        }
        // Only the hint remains visible on the enlarged card.
        assertEquals(View.VISIBLE, enlarged.findViewById(R.id.tvHint).getVisibility());
    }
}
