/*
 * Checks data that the app keeps in its local database across restarts: search history on the
 * search screen, and publish drafts. A restart is simulated by finishing the screen, closing
 * AppDatabase and clearing its singleton field by reflection. The next getInstance then opens the
 * database again and shows only what was written to it. The draft test writes a real JPEG into the
 * public pictures folder, goes through publishing, title editing and the save-to-drafts pop-up,
 * and then reopens the draft from the drafts screen.
 */
package com.dorveza.wangxs.qiantu.db;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.find.FindResultActivity;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.publish.DraftsActivity;
import com.dorveza.wangxs.qiantu.publish.EditSaveActivity;
import com.dorveza.wangxs.qiantu.publish.PublicPhotoActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.dorveza.wangxs.qiantu.find.FindResultTest.openSearch;
import static com.dorveza.wangxs.qiantu.find.FindResultTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalStorageTest extends AppTestBase {

    /** Closes the app's database and drops its instance, as a restart of the app does. */
    static void closeDatabase() {
        // Closes first so the open database is released; clearing INSTANCE afterwards makes
        // getInstance build a new instance instead of returning the closed one.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        try {
            java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible INSTANCE field fails the test at once rather than letting
            // it run on the old instance.
            throw new AssertionError(e);
        }
    }

    /** Leaves the search screen, closes the database and opens the screen again. */
    static FindResultActivity restart(FindResultActivity find) {
        find.finish();
        closeDatabase();
        return openSearch();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. It returns the
     * first match in child order, or null if there is none.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        // The instanceof check sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop before any cast.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchHistoryKeptAcrossRestartTappedAndCleared() {
        // Drops any database instance left from an earlier test before history is written.
        closeDatabase();
        signIn("13800000004", "123456");
        FindResultActivity find = openSearch();
        search(find, "洱海");
        find = restart(find);
        assertEquals(View.VISIBLE, find.findViewById(R.id.view_his).getVisibility());
        RecyclerView local = find.findViewById(R.id.lv_local);
        // The keyword's index among the list's texts is used as the child position to tap.
        int at = texts(local).indexOf("洱海");
        assertTrue(at >= 0);
        local.getChildAt(at).performClick();
        idle(1500);
        // Tapping a history entry searches: the info panel hides and the matching photographer
        // appears in the pager.
        assertEquals(View.GONE, find.findViewById(R.id.ll_search_info).getVisibility());
        assertTrue(texts(find.findViewById(R.id.mViewPager)).contains("洱海的风"));

        find = restart(find);
        find.findViewById(R.id.iv_delete_history).performClick();
        // Clearing needs the dialog's submit; the hidden history view and, after another restart,
        // the hidden list show the clear reached the database.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        idle(1000);
        assertEquals(View.GONE, find.findViewById(R.id.view_his).getVisibility());
        find = restart(find);
        assertEquals(View.GONE, find.findViewById(R.id.lv_local).getVisibility());
    }

    @Test
    public void draftSavedWhilePublishingShowsInDraftsAndOpensAgain() throws Exception {
        // A real file is needed because the publish screen is handed file paths, not bitmaps.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File pic = new File(dir, "draft.jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream, so the file is complete before publishing reads
        // it.
        try (FileOutputStream out = new FileOutputStream(pic)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        signIn("13800000008", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        ArrayList<String> images = new ArrayList<>();
        images.add(pic.getPath());
        UIHelper.showPublicPhotoActivity(main, images, 0, 0);
        PublicPhotoActivity pub = Robolectric.buildActivity(PublicPhotoActivity.class, nextStarted(main)).setup().get();
        idle(500);
        pub.findViewById(R.id.stvTitle).performClick();
        EditSaveActivity edit = Robolectric.buildActivity(EditSaveActivity.class, nextStarted(pub)).setup().get();
        ((TextView) edit.findViewById(R.id.et_create_find_edit)).setText("未完的海");
        // Saving returns the title to the publish screen; the toolbar's left button then raises
        // the leave pop-up.
        edit.findViewById(R.id.tvSave).performClick();
        idle(300);
        pub.findViewById(R.id.tb_leftButton).performClick();
        idle(300);
        // The leave menu is a PopupWindow, not a dialog, so it is fetched through the application
        // shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View save = withText(popup, "保存到草稿箱");
        while (!save.isClickable()) save = (View) save.getParent();
        save.performClick();
        idle(300);
        // The publish screen finishing after the save shows it was left.
        assertTrue(pub.isFinishing());

        UIHelper.showDraftsActivity(main);
        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class, nextStarted(main)).setup().get();
        idle(1000);
        assertTrue(texts(drafts.findViewById(R.id.mTabLayout)).contains("草稿(1)"));
        // Page 1 of the pager is the draft list, read below as fragment 1 from getFragments.
        drafts.<android.support.v4.view.ViewPager>findViewById(R.id.fragment_main_viewpager).setCurrentItem(1);
        idle(300);
        RecyclerView rows = drafts.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_data);
        // Measuring and laying out with a fixed size makes RecyclerView create its child rows,
        // which a fragment page that was never drawn does not have.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(texts(rows).contains("拍摄地:未设置"));
        rows.getChildAt(0).performClick();
        Intent open = nextStarted(drafts);
        // The draft row starts the publish screen with a type extra of 2.
        assertEquals(2, open.getIntExtra("type", 0));
        PublicPhotoActivity again = Robolectric.buildActivity(PublicPhotoActivity.class, open).setup().get();
        idle(500);
        // The reopened draft brings back the saved title.
        assertTrue(texts(again.findViewById(R.id.stvTitle)).contains("未完的海"));
        assertEquals(2, again.<RecyclerView>findViewById(R.id.rl_data).getAdapter().getItemCount());
    }
}
