/*
 * Robolectric tests for the signed-in user's own photo and travel-note lists and the collection
 * screen, with the stub server's store as the data source. Each test edits or reads that store and
 * opens the screens through MineProfileTest helpers. It then checks the screens through list() and
 * ids(). list() finds a fragment's RecyclerView, and ids() reads the work ids its adapter holds.
 * The delete test checks the store afterwards, so both the server record and the on-screen list
 * are confirmed.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My photos and travel notes (deleting a rejected work) and my collections, opened from the personal centre. */
public class MineWorksTest extends AppTestBase {

    /**
     * The fragment index follows the order of the support fragment manager's list. The cast means
     * the activity must be a FragmentActivity.
     */
    static RecyclerView list(Activity a, int fragment, int id) {
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(fragment).getView().findViewById(id);
    }

    static List<String> ids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Every adapter item is cast to CommWorksBean, so this helper only suits lists of works.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((CommWorksBean) o).id);
        return out;
    }

    @Test
    public void myPhotosOpenAWorkAndARejectedOneIsDeleted() throws Exception {
        // Sets audit_status 2 on work 107 before the screen loads. The test later finds that
        // work's row by the text 未通过.
        StubServer.store().get("works", "107").addProperty("audit_status", 2);
        Activity photos = MineProfileTest.open(MineProfileTest.mine("13800000001"), R.id.llPhotoNum, 1500);
        RecyclerView rv = list(photos, 0, R.id.lv_data);
        // Work 107 comes before 101 in the list.
        assertEquals(Arrays.asList("107", "101"), ids(rv));
        MinePeopleTest.row(rv, "未通过").performClick();
        idle(300);
        // Cancel is pressed first. The store is only checked after the confirm button on the same
        // dialog has been pressed as well.
        DialogPopup.dialogPopup.getButtonCancel().performClick();
        idle(300);
        DialogPopup.dialogPopup.getButtonSubmit().performClick();
        idle(1000);
        // The work is gone from the store, and the adapter drops it without the screen being
        // reopened.
        assertNull(StubServer.store().get("works", "107"));
        assertEquals(Arrays.asList("101"), ids(rv));
        idle(100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the remaining row starts a screen whose "id" extra is that work's id.
        assertEquals("101", nextStarted(photos).getStringExtra("id"));
    }

    @Test
    public void myTravelsAndCollectionsAreListed() throws Exception {
        Activity mine = MineProfileTest.mine("13800000002");
        Activity travels = MineProfileTest.open(mine, R.id.llTravelsNum, 1500);
        assertEquals(Arrays.asList("108"), ids(list(travels, 0, R.id.lv_data)));
        Activity collect = MineProfileTest.open(mine, R.id.tvCollect, 2000);
        assertFalse(texts(collect.getWindow().getDecorView()).contains("更多")); // a title-bar word nothing answers
        assertEquals(Arrays.asList("101"), ids(list(collect, 0, R.id.rvList)));
        // The first tab holds a collected work, so it shows no recommendation notice.
        assertFalse(texts(list(collect, 0, R.id.rvList)).contains("还没有收藏，以下是为你推荐的作品"));
        // no collected travel note: the tab shows recommended ones instead, under a notice that says so
        assertTrue(list(collect, 1, R.id.rvList).getAdapter().getItemCount() > 0);
        assertTrue(texts(list(collect, 1, R.id.rvList)).contains("还没有收藏，以下是为你推荐的作品"));
    }
}
