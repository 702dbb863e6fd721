/*
 * Robolectric tests of the destination screen opened with a city id under "MDD", its search
 * dialog, and the region picker, against the stub backend. Lists are measured and laid out by hand
 * at a fixed size so their rows exist as children for texts and clicks. One test follows an author
 * and checks the follow record in the stub store. Another chooses the last tab while the first
 * tab's refresh is pending and checks the screen stays on that tab.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendMddTest extends AppTestBase {

    @Test
    public void aDestinationShowsItsCitysWorksInItsTabsAndFollowsAnAuthor() {
        // Signs in as user 3, the follower whose record is checked at the end.
        signIn("13800000003", "123456");
        // as the destination results open it: the city id under "MDD"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMddActivity.class).putExtra("MDD", "11");
        RecommendMddActivity mdd = Robolectric.buildActivity(RecommendMddActivity.class, intent).setup().get();
        idle(2000);
        ViewPager pager = mdd.findViewById(R.id.viewpager);
        // The destination shows three tabs.
        assertEquals(3, pager.getAdapter().getCount());
        // The pager's first child holds the first tab's list.
        RecyclerView works = pager.getChildAt(0).findViewById(R.id.lv_data);
        // Lays the list out at 320 by 4000 px so both of its rows are children that can be read
        // and clicked.
        works.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        works.layout(0, 0, 320, 4000);
        List<String> shown = texts(works);
        assertEquals(2, works.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("西湖晨雾") && shown.contains("杭州三日游记"));
        // 关注 on the card of 光影旅人 (user 2), whom user 3 does not follow yet
        for (int i = 0; i < works.getChildCount(); i++) {
            View row = works.getChildAt(i);
            // Clicks the follow icon on every row whose texts include the author's name.
            if (texts(row).contains("光影旅人")) row.findViewById(R.id.iv_focus).performClick();
        }
        idle(1000);
        // The store must now hold a follow from user 3 to user 2.
        assertTrue(stubserver.StubServer.store().has("follow", "3", "2"));
    }

    @Test
    public void aDestinationStaysOpenWhenItsLastTabIsChosenBeforeTheNewestWorksArrive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMddActivity.class).putExtra("MDD", "11");
        RecommendMddActivity mdd = Robolectric.buildActivity(RecommendMddActivity.class, intent).setup().get();
        idle(1000);
        ViewPager pager = mdd.findViewById(R.id.viewpager);
        // 最新 is pulled to refresh, and the last tab is chosen before its works arrive
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) pager.getChildAt(0).findViewById(R.id.rf)).autoRefresh();
        // Runs only the tasks already queued, so the refresh starts without waiting for its reply.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Jumps to the last tab without animation while the refresh reply is still pending.
        pager.setCurrentItem(2, false);
        idle(2000);
        // The screen must still be open and on the last tab after the late reply arrives.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void searchInADestinationListsMatchingWorksWithTheirPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMddActivity.class).putExtra("MDD", "11");
        RecommendMddActivity mdd = Robolectric.buildActivity(RecommendMddActivity.class, intent).setup().get();
        idle(1000);
        mdd.findViewById(R.id.tv_search).performClick();
        idle(300);
        // The search button opens a dialog fragment under the tag "search_dialog".
        DialogFragment search = (DialogFragment) mdd.getSupportFragmentManager().findFragmentByTag("search_dialog");
        TextView query = search.getDialog().findViewById(R.id.et_search);
        query.setText("断桥");
        // Acts as if the keyboard's search key was pressed in the query field.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        RecyclerView works = search.getDialog().findViewById(R.id.lv_data);
        works.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        works.layout(0, 0, 320, 4000);
        // Exactly one work in the city matches the query.
        assertEquals(1, works.getAdapter().getItemCount());
        View row = works.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).toString(), texts(row).contains("西湖晨雾"));
        // The row's picture banner pages through both pictures of the matching work.
        assertEquals(2, ((ViewPager) ((ViewGroup) row.findViewById(R.id.item_iv_banner)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void regionPickerListsTheProvincesOfDestinationsAndKnowsMunicipalities() {
        com.dorveza.wangxs.qiantu.mainfragment.CityPickerActivity picker =
                Robolectric.buildActivity(com.dorveza.wangxs.qiantu.mainfragment.CityPickerActivity.class).setup().get();
        idle(1500);
        RecyclerView list = picker.findViewById(R.id.lv_mainland);
        // Lays the picker's list out at 1080 by 4000 px so every province row exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The provinces must appear in exactly this order, one text per row.
        assertEquals(java.util.Arrays.asList("北京", "上海", "浙江", "福建", "四川", "云南", "西藏", "陕西"), texts(list));
        list.getChildAt(1).performClick();
        // The second row is a municipality and the third is not, as the latest toast after each
        // click shows.
        assertEquals("是直辖市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        list.getChildAt(2).performClick();
        assertEquals("不是直辖市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
