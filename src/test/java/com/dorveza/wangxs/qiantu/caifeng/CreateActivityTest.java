/*
 * Tests the outing-creation flow that starts from the "my activities" screen. Opening the create
 * screen starts a guided chain of sub-screens: type, cost, a head-count wheel, explanation and
 * basic data. Each sub-screen is built from the intent its parent started last, and its result is
 * handed back by hand. The helpers idle the main looper after every action so backend answers and
 * follow-up screens arrive. Tests then check what the StubServer store holds, the page it serves,
 * which lists show the outing, and the toasts screens show for missing entries.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.ActivityActivity;
import com.dorveza.wangxs.qiantu.mainfragment.MyActivities;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.clickPopup;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.find;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.pick;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a photo outing from "my activities" through its guided chain of screens, and what the screens refuse. */
public class CreateActivityTest extends AppTestBase {

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> T open(Activity from, Class<T> type, Intent[] started) {
        // nextStarted consumes the intent, so consecutive calls walk the chain in order. The
        // intent is kept in started[0] because back must pass this same intent to receiveResult.
        started[0] = nextStarted(from);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands a closed screen's answer back to the screen that started it. */
    private static void back(Activity from, Intent started, Activity screen) {
        // Only a finished screen has a result to deliver; idling afterwards lets the parent react,
        // for example by starting the next screen in the chain.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(200);
    }

    private static void tap(View v) {
        v.performClick();
        idle(100);
    }

    /**
     * find locates the text; the loop climbs to the nearest clickable ancestor, since list rows
     * and calendar cells take the click on a container, not on the text.
     */
    private static void click(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    /**
     * Measures at 480 px wide and up to 1600 px high, then lays out, so dialog and list children
     * get created and placed before they are searched or tapped.
     */
    private static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        return v;
    }

    /** The head-count wheel the create screen shows: taps the row with the text (none when null), then confirm. */
    private static void wheel(CreateActivitiesActivity create, String row) {
        // The wheel is a DialogFragment tagged "choose_limit" and must already be showing.
        DialogFragment wheel = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("choose_limit");
        View root = layout(wheel.getDialog().getWindow().getDecorView());
        // With null no row is chosen, so confirm meets the create screen's head-count check.
        if (row != null) click(root, row);
        wheel.getDialog().findViewById(R.id.tv_confirm).performClick();
        idle(200);
    }

    private static CreateActivitiesActivity openCreate() {
        // Granted up front so picking pictures from storage is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyActivities mine = Robolectric.buildActivity(MyActivities.class).setup().get();
        while (nextStarted(mine) != null) idle(0); // what sign-in started
        tap(mine.findViewById(R.id.iv_create));
        // Built from the intent the create button started, so the screen gets the same extras.
        return Robolectric.buildActivity(CreateActivitiesActivity.class, nextStarted(mine)).setup().get();
    }

    @Test
    public void createOutingPostsItAndListsIt() throws Exception {
        picture("outing-cover.jpg", Color.GREEN);
        signIn("13800000002", "123456");
        CreateActivitiesActivity create = openCreate();
        Intent[] s = new Intent[1];
        // the guided chain: type, cost, head count, explanation, basic information
        ChooseActivityTypeActivity type = open(create, ChooseActivityTypeActivity.class, s);
        // Lets the type list arrive from the backend before a row is tapped.
        idle(800);
        click(type.findViewById(R.id.lv_data), "摄影");
        back(create, s[0], type);
        // The same screen class is started again, this time for the cost choice.
        ChooseActivityTypeActivity cost = open(create, ChooseActivityTypeActivity.class, s);
        idle(800);
        click(cost.findViewById(R.id.lv_data), "AA制");
        back(create, s[0], cost);
        // After the cost returns, the create screen shows the head-count wheel itself instead of
        // starting a screen.
        wheel(create, "9");
        assertEquals("9", ((TextView) create.findViewById(R.id.tv_limit_reminder)).getText().toString());

        ActivityExplain explain = open(create, ActivityExplain.class, s);
        ((TextView) explain.findViewById(R.id.et_explain)).setText("清晨拍湖上日出");
        // Layout is needed so the list has children; child 0 is then tapped.
        tap(((ViewGroup) layout(explain.findViewById(R.id.lv_data))).getChildAt(0)); // the add cell
        clickPopup("相册选择");
        pick(explain, 1);
        tap(explain.findViewById(R.id.tb_tv_right));
        back(create, s[0], explain);

        SimpleDataActivity data = open(create, SimpleDataActivity.class, s);
        Intent[] d = new Intent[1];
        tap(data.findViewById(R.id.tv_theme));
        Dialog theme = ShadowDialog.getLatestDialog();
        ((TextView) theme.findViewById(R.id.dialog_et)).setText("千岛湖秋拍");
        tap(theme.findViewById(R.id.dialog_bt));
        tap(data.findViewById(R.id.item_trip));
        ChooseRangeDateActivity trip = open(data, ChooseRangeDateActivity.class, d);
        ViewPager months = (ViewPager) ((ViewGroup) trip.findViewById(R.id.calendarview)).getChildAt(0);
        // Moves to next month, which the date assertions below depend on.
        months.setCurrentItem(months.getCurrentItem() + 1, false);
        idle(100);
        View month = null;
        // The pager keeps neighbouring months as children; the shown one is the child whose left
        // edge equals the scroll offset.
        for (int i = 0; i < months.getChildCount(); i++) if (months.getChildAt(i).getLeft() == months.getScrollX()) month = months.getChildAt(i);
        // Days 5 and 7 make a range; 1 then starts a new range with only a start, so confirm is
        // refused. Tapping 3 afterwards gives 1–3, matching start_time and end_time below.
        click(month, "5");
        click(month, "7");
        click(month, "1");
        // a new start alone is no trip
        tap(trip.findViewById(R.id.tb_tv_right));
        assertEquals("请选择行程", ShadowToast.getTextOfLatestToast());
        click(month, "3");
        tap(trip.findViewById(R.id.tb_tv_right));
        back(data, d[0], trip);
        tap(data.findViewById(R.id.item_launch));
        AddDepartActivity launch = open(data, AddDepartActivity.class, d);
        ((TextView) launch.findViewById(R.id.et_create_find_edit)).setText("杭州");
        tap(launch.findViewById(R.id.tb_tv_right));
        back(data, d[0], launch);
        // Two targets are added; they are stored joined with a comma as end_area.
        for (String place : new String[]{"千岛湖", "淳安"}) {
            tap(data.findViewById(R.id.iv_add_target));
            AddDepartActivity target = open(data, AddDepartActivity.class, d);
            ((TextView) target.findViewById(R.id.et_create_find_edit)).setText(place);
            tap(target.findViewById(R.id.tb_tv_right));
            back(data, d[0], target);
        }
        tap(data.findViewById(R.id.tv_gather));
        SetGatherActivity gather = open(data, SetGatherActivity.class, d);
        tap(gather.findViewById(R.id.llTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:05 appears in jihe_time as "7:05", with no padding on the hour.
        time.updateTime(7, 5);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // the gathering place is found by keyword; the first place found is chosen
        ((TextView) gather.findViewById(R.id.et_place)).setText("杭州东站");
        ((TextView) gather.findViewById(R.id.et_place)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the keyword search time to answer before confirming.
        idle(300);
        tap(gather.findViewById(R.id.bt_confirm));
        back(data, d[0], gather);
        tap(data.findViewById(R.id.tb_tv_right));
        back(create, s[0], data);
        assertEquals("已填写", ((TextView) create.findViewById(R.id.tv_simpledata_reminder)).getText().toString());

        tap(create.findViewById(R.id.head));
        idle(300);
        clickPopup("相册选择");
        pick(create, 1);
        tap(create.findViewById(R.id.bt_release));
        // Release uploads the pictures and posts the outing, so a longer wait is needed.
        idle(3000);

        List<JsonObject> posted = StubServer.store().where("activities", "cname", "千岛湖秋拍");
        assertEquals(1, posted.size());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar months count from 0, hence +1, and nothing is zero-padded: a next month of
        // March gives a prefix ending "-3-" and start_time ending "-3-1".
        String day = next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-";
        JsonObject a = posted.get(0);
        assertEquals(day + "1", a.get("start_time").getAsString());
        assertEquals(day + "3", a.get("end_time").getAsString());
        assertEquals("千岛湖,淳安", a.get("end_area").getAsString());
        assertEquals("杭州东站-天城路1号", a.get("jihe_area").getAsString());
        // Several fields are joined into one string, so a single assertion reports any mismatch
        // together.
        assertEquals("杭州 7:05 9 摄影 AA制 清晨拍湖上日出", a.get("start_area").getAsString() + " " + a.get("jihe_time").getAsString()
                + " " + a.get("people_num").getAsInt() + " " + a.get("type").getAsString() + " " + a.get("money_type").getAsString() + " " + a.get("intro").getAsString());
        assertTrue(a.get("intro_img_attr").getAsString().contains("http"));
        assertTrue(create.isFinishing());
        // the outing's page shows the gathering and the sign-up end (the start date) sent
        next.set(Calendar.DAY_OF_MONTH, 1);
        String html = page(com.dorveza.wangxs.qiantu.http.HttpUtil.getActivityUrl(a.get("c_id").getAsString()));
        assertTrue(html, html.contains("集合地点：杭州东站-天城路1号 7:05") && html.contains(String.format("报名截止：%tF", next)));
        // and its cover and each explanation picture
        assertTrue(html, html.contains("<img src='" + a.get("cover").getAsString() + "'>"));
        // intro_img_attr holds a JSON array of objects, each with a url, one per explanation
        // picture.
        for (com.google.gson.JsonElement img : new com.google.gson.JsonParser().parse(a.get("intro_img_attr").getAsString()).getAsJsonArray())
            assertTrue(html, html.contains("<img src='" + img.getAsJsonObject().get("url").getAsString() + "'>"));

        // Shows up at once in the creator's own list.
        shows(Robolectric.buildActivity(MyActivities.class).setup().get(), "千岛湖秋拍");
        // under review: not yet in the public list, which shows the approved ones
        ActivityActivity open = Robolectric.buildActivity(ActivityActivity.class).setup().get();
        shows(open, "西湖晨拍采风");
        assertFalse(texts(open.getWindow().getDecorView()).contains("千岛湖秋拍"));
        // Status 1 stands for approval; a freshly built public list then includes the outing.
        a.addProperty("status", 1);
        shows(Robolectric.buildActivity(ActivityActivity.class).setup().get(), "千岛湖秋拍");
    }

    @Test
    public void createScreenRefusesAnIncompleteOuting() throws Exception {
        picture("outing-cover.jpg", Color.GREEN);
        CreateActivitiesActivity create = openCreate();
        Intent[] s = new Intent[1];
        ChooseActivityTypeActivity type = open(create, ChooseActivityTypeActivity.class, s);
        tap(type.findViewById(R.id.tb_leftButton)); // leaving the type screen ends the guided chain
        back(create, s[0], type);
        // Leaving the chain means the create screen starts nothing further.
        assertNull(nextStarted(create));
        tap(create.findViewById(R.id.bt_release));
        // The cover is checked first; the basic-information check comes only once a cover is
        // picked.
        assertEquals("请选择活动封面", ShadowToast.getTextOfLatestToast());
        tap(create.findViewById(R.id.head));
        clickPopup("相册选择");
        pick(create, 1);
        tap(create.findViewById(R.id.bt_release));
        assertEquals("请填写基本信息", ShadowToast.getTextOfLatestToast());

        TextView limit = create.findViewById(R.id.tv_limit_reminder);
        // Keeps the placeholder text so the refused choice can be shown to leave it unchanged.
        String none = limit.getText().toString();
        tap(create.findViewById(R.id.item_limit));
        wheel(create, null);
        assertEquals("请选择人数限制", ShadowToast.getTextOfLatestToast());
        assertEquals(none, limit.getText().toString());
        tap(create.findViewById(R.id.item_limit));
        wheel(create, "1");
        assertEquals("1", limit.getText().toString());
        assertNull(nextStarted(create)); // out of the guided chain the explanation doesn't follow
    }

    @Test
    public void partScreensRefuseMissingEntries() {
        Intent[] s = new Intent[1];
        CreateActivitiesActivity create = openCreate();
        // Discards the type screen the create screen starts on opening, so later opens find the
        // screens tapped for.
        nextStarted(create);
        tap(create.findViewById(R.id.item_instruction));
        ActivityExplain explain = open(create, ActivityExplain.class, s);
        // An empty explanation is refused and the screen stays open.
        tap(explain.findViewById(R.id.tb_tv_right));
        assertEquals("请填写活动说明", ShadowToast.getTextOfLatestToast());
        assertFalse(explain.isFinishing());

        tap(create.findViewById(R.id.item_simpledata));
        SimpleDataActivity data = open(create, SimpleDataActivity.class, s);
        tap(data.findViewById(R.id.tb_tv_right));
        assertEquals("请填写活动主题", ShadowToast.getTextOfLatestToast());
        assertFalse(data.isFinishing());
        // The trip and gather screens are left open after their refusals; s is simply overwritten.
        tap(data.findViewById(R.id.item_trip));
        ChooseRangeDateActivity trip = open(data, ChooseRangeDateActivity.class, s);
        tap(trip.findViewById(R.id.tb_tv_right));
        assertEquals("请选择行程", ShadowToast.getTextOfLatestToast());
        tap(data.findViewById(R.id.tv_gather));
        SetGatherActivity gather = open(data, SetGatherActivity.class, s);
        tap(gather.findViewById(R.id.bt_confirm));
        assertEquals("请选择集合时间", ShadowToast.getTextOfLatestToast());
        tap(gather.findViewById(R.id.llTime));
        // Confirms the picker's default time, so the next check, the place, is the one refused.
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(gather.findViewById(R.id.bt_confirm));
        assertEquals("请选择集合地点", ShadowToast.getTextOfLatestToast());
        assertFalse(gather.isFinishing() || trip.isFinishing());
    }

    /** A finger held on a picture until it is picked up, then lifted in place or after dragging its bottom edge into the middle of the delete area, a frame drawn after each step as on a device. */
    private static void hold(View picture, View area, boolean intoArea) {
        View root = picture.getRootView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // The picture's centre in window coordinates, where the finger goes down.
        float x = at[0] + picture.getWidth() / 2f, y = at[1] + picture.getHeight() / 2f;
        int[] to = new int[2];
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Held 800 ms so the press counts as a long press and the picture is picked up.
        idle(800);
        root.draw(frame); // the frame that shows the picture picked up
        idle(50);
        area.getLocationInWindow(to);
        // Moves the picture's bottom edge to the middle of the delete area: with area top 1000,
        // height 100, picture top 700, height 200, dy = 1000 + 50 − 900 = 150.
        float dy = intoArea ? to[1] + area.getHeight() / 2 - (at[1] + picture.getHeight()) : 0;
        // Ten equal move steps; with intoArea false there are no moves and the finger lifts where
        // it went down.
        for (int step = 1; step <= 10 && intoArea; step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
            idle(50);
            root.draw(frame);
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(1000);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anExplanationPictureIsDeletedOnlyWhenDraggedIntoTheDeleteArea() throws Exception {
        // Eight pictures alternating red and blue.
        for (int i = 0; i < 8; i++) picture(i + ".jpg", i % 2 == 0 ? Color.RED : Color.BLUE);
        Intent[] s = new Intent[1];
        CreateActivitiesActivity create = openCreate();
        nextStarted(create);
        tap(create.findViewById(R.id.item_instruction));
        ActivityExplain explain = open(create, ActivityExplain.class, s);
        ((TextView) explain.findViewById(R.id.et_explain)).setText("清晨\n拍\n湖\n上\n日\n出\n集\n合");
        android.support.v7.widget.RecyclerView grid = explain.findViewById(R.id.lv_data);
        tap(grid.getChildAt(0));
        clickPopup("相册选择");
        pick(explain, 8);
        idle(300);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1); // the end of the list, its last row resting just above the delete area
        idle(300);
        // Picture cells show no text, so only the add cell's word is found.
        assertEquals(java.util.Collections.singletonList("添加"), texts(grid)); // the add cell's word, and no other

        View area = explain.findViewById(R.id.view_delete);
        // Position 6, the seventh picture, lifted in place: nothing is removed and the area hides
        // again.
        hold(grid.getLayoutManager().findViewByPosition(6), area, false);
        assertEquals(9, ((com.chad.library.adapter.base.BaseQuickAdapter) grid.getAdapter()).getData().size()); // eight pictures and the add cell
        assertEquals(View.GONE, area.getVisibility());
        // The same cell dragged into the area is removed, leaving seven pictures and the add cell.
        hold(grid.getLayoutManager().findViewByPosition(6), area, true);
        assertEquals(8, ((com.chad.library.adapter.base.BaseQuickAdapter) grid.getAdapter()).getData().size());
        assertEquals(View.GONE, area.getVisibility());

        tap(explain.findViewById(R.id.tb_tv_right));
        // The result carries one URL per remaining picture.
        assertEquals(7, shadowOf(explain).getResultIntent().getStringArrayListExtra("URLS").size());
    }

    @Test
    public void aRefusedOutingReleasedAgainGoesToReview() {
        // Status 2 marks seed outing 402 as refused before the list loads.
        StubServer.store().get("activities", "402").addProperty("status", 2);
        signIn("13800000002", "123456");
        MyActivities mine = Robolectric.buildActivity(MyActivities.class).setup().get();
        while (nextStarted(mine) != null) idle(0); // what sign-in started
        shows(mine, "未通过");
        // Tapping the refused label opens a popup whose submit starts the create screen for
        // releasing it again.
        click(mine.getWindow().getDecorView(), "未通过");
        com.dorveza.wangxs.qiantu.views.DialogPopup.dialogPopup.getButtonSubmit().performClick();
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class, nextStarted(mine)).setup().get();
        // Lets the create screen load the outing's existing data before release.
        idle(1000);
        tap(create.findViewById(R.id.bt_release));
        idle(2500);
        assertTrue(create.isFinishing());
        // Status 0 means back under review.
        assertEquals(0, StubServer.store().get("activities", "402").get("status").getAsInt());
    }

    /** Waits (a first backend call is slow) until the screen shows the text. */
    private static void shows(Activity screen, String text) {
        // Tries up to ten times, 300 ms apart, before the final assertion.
        for (int i = 0; i < 10 && !texts(screen.getWindow().getDecorView()).contains(text); i++) idle(300);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(text));
    }
}
