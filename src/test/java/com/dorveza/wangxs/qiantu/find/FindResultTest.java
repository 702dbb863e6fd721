/*
 * Tests the search screen, FindResultActivity, whose result tabs for photos, travels and
 * photographers sit in its list field. openSearch reaches the screen the way a user does, through
 * the main screen's nearby tab. search fills the keyword box and fires the keyboard's search
 * action, and other tests reuse both helpers. The tests cover hot words, empty input, result
 * counts per tab, opening a result, following a photographer, and paging of photo results over
 * records added to the stub store.
 */
package com.dorveza.wangxs.qiantu.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.OtherInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FindResultTest extends AppTestBase {

    /** Opens the search screen as the app does: the search icon of the nearby tab. */
    public static FindResultActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // The search icon is used only after switching to the nearby tab.
        main.findViewById(R.id.layout_nearby).performClick();
        idle(1000);
        main.findViewById(R.id.ivSearch).performClick();
        FindResultActivity find = Robolectric.buildActivity(FindResultActivity.class, nextStarted(main)).setup().get();
        idle(1500);
        return find;
    }

    /** Types a keyword and presses the keyboard's search key. */
    public static void search(FindResultActivity find, String word) {
        EditText et = find.findViewById(R.id.et_find);
        et.setText(word);
        // Calling the editor action directly runs the screen's search listener as the keyboard's
        // search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
    }

    /**
     * Looks up a view inside the fragment of the given tab, so that fragment must already have
     * created its view.
     */
    static RecyclerView list(FindResultActivity find, int tab, int id) {
        return find.list.get(tab).getView().findViewById(id);
    }

    @Test
    public void searchShowsPhotosTravelsAndPhotographersAndFollows() {
        signIn("13800000001", "123456");
        FindResultActivity find = openSearch();
        assertTrue(texts(find.findViewById(R.id.lv_hot)).containsAll(java.util.Arrays.asList("西湖", "星空", "大理")));
        search(find, "洱海");
        // Once results load, the info panel with the hot words hides.
        assertEquals(View.GONE, find.findViewById(R.id.ll_search_info).getVisibility());
        RecyclerView photos = list(find, 0, R.id.lv_data1);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(1, list(find, 1, R.id.lv_data2).getAdapter().getItemCount());
        List<String> people = texts(find.list.get(2).getView());
        assertTrue(people.contains("洱海的风"));
        // Only photographers matching the keyword are listed, so 光影旅人 must be absent.
        assertFalse(people.contains("光影旅人"));
        // a photo opens its work, a photographer his page, where the user follows him
        photos.getChildAt(0).performClick();
        // nextStarted reads the intent the click started without building the work screen.
        assertEquals("106", nextStarted(find).getStringExtra("id"));
        list(find, 2, R.id.lv_data3).getChildAt(0).performClick();
        Intent zone = nextStarted(find);
        assertEquals("5", zone.getStringExtra("user_id"));
        OtherInfoActivity other = Robolectric.buildActivity(OtherInfoActivity.class, zone).setup().get();
        idle(1500);
        other.findViewById(R.id.tvFocus).performClick();
        idle(1000);
        // The store now records a follow between the ids 1 and 5.
        assertTrue(StubServer.store().has("follow", "1", "5"));
    }

    @Test
    public void emptyKeywordIsRefusedAndHotWordSearches() {
        signIn("13800000002", "123456");
        FindResultActivity find = openSearch();
        // Spaces alone count as empty: a toast is shown and the info panel stays visible.
        search(find, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_search_info).getVisibility());
        // a hot word fills the box and searches; nothing matches 雪景 in photographers
        RecyclerView hot = find.findViewById(R.id.lv_hot);
        // Child 3 of the hot list is expected to hold 雪景, which the box shows afterwards.
        hot.getChildAt(3).performClick();
        idle(1500);
        assertEquals("雪景", ((EditText) find.findViewById(R.id.et_find)).getText().toString());
        assertEquals(View.VISIBLE, find.list.get(2).getView().findViewById(R.id.viewEmpty3).getVisibility());
    }

    @Test
    public void photoResultsPageOnLoadMoreAndRefresh() {
        // The copies are added to the list col returns, and the test relies on the stub server
        // serving them in results.
        List<JsonObject> works = StubServer.store().col("works");
        JsonObject photo = StubServer.store().get("works", "106");
        for (int i = 0; i < 12; i++) {
            // deepCopy keeps each copy apart from work 106 while giving it a new id and a title
            // containing 晚霞.
            JsonObject copy = photo.deepCopy();
            copy.addProperty("id", String.valueOf(900 + i));
            copy.addProperty("title", "晚霞第" + i + "张");
            works.add(copy);
        }
        signIn("13800000003", "123456");
        FindResultActivity find = openSearch();
        search(find, "晚霞");
        RecyclerView photos = list(find, 0, R.id.lv_data1);
        // Results come 10 at a time: the first load shows 10 of the 12 copies, a scroll to the end
        // loads the other 2, a further scroll adds none, and a refresh goes back to the first 10.
        assertEquals(10, photos.getAdapter().getItemCount());
        // Scrolling far past the end reaches the bottom and triggers the load of the next page.
        photos.scrollBy(0, 20000);
        idle(1500);
        assertEquals(12, photos.getAdapter().getItemCount());
        photos.scrollBy(0, 20000);
        idle(500);
        assertEquals(12, photos.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find.list.get(0).getView().findViewById(R.id.rf1)).autoRefresh();
        idle(1500);
        assertEquals(10, photos.getAdapter().getItemCount());
    }
}
