/*
 * Shared helpers for the publishing tests, followed by tests for publishing photos. picture writes
 * small JPEGs where the picker finds them, pick and shoot drive the image picker and the camera
 * answer through it, find and clickPopup tap rows by their text, and publishMenu and openPublish
 * walk from the main screen's publish button to a publishing intent. titles and work read the
 * results from the views and from the StubServer store. The tests publish two pictures, take a
 * photo with the camera, delete the cover picture, and check that publishing is refused when
 * fields are missing.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.MyPhotoActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishPhotoTest extends AppTestBase {

    /** A small picture in the device's pictures folder, where the picker finds it. */
    public static File picture(String name, int color) throws Exception {
        // mkdirs is there because the public pictures folder may not exist yet; an existing file
        // with the same name is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        // Each picture is 40x30 in one colour, so a test can tell its files apart by colour and
        // recognise its own pictures by their 40-pixel width.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f;
    }

    /** Clicks the row showing the text in the latest popup window. */
    public static void clickPopup(String text) {
        // Finds the row's text in the latest popup window, then climbs to the first clickable
        // ancestor, because the click is handled by the row container and not by the TextView.
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when none does.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Picks the first n pictures in the picker the activity started and hands the answer back to it. */
    public static void pick(Activity from, int n) {
        Intent pick = nextStarted(from);
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // Relies on the picker's layout order: child 1 of the content root is the image grid, and
        // a click on child 0 completes the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Picks grid positions 0 to n-1 in order, so the pictures already on storage decide which
        // ones are chosen.
        for (int i = 0; i < n; i++) grid.performItemClick(null, i, i);
        root.getChildAt(0).performClick();
        // Hands the picker's result to the starting activity by hand, since separately built
        // activities pass no results.
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The titles of the works the lists under a view hold. */
    public static java.util.List<String> titles(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Only a RecyclerView with a BaseQuickAdapter adds titles, and only from its CommWorksBean
        // items; every ViewGroup is searched too, so nested lists also count, in depth-first
        // order.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)
            for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) v).getAdapter()).getData())
                if (o instanceof com.dorveza.wangxs.qiantu.bean.CommWorksBean) out.add(((com.dorveza.wangxs.qiantu.bean.CommWorksBean) o).title);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(titles(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    public static JsonObject work(String title) {
        // Returns the first stored work with exactly this title, or null, which lets tests assert
        // that something was not published.
        for (JsonObject w : StubServer.store().col("works")) if (w.get("title").getAsString().equals(title)) return w;
        return null;
    }

    /** From the main screen's publish button, through the album picker, to the publishing screen of the kind chosen. */
    public static Intent openPublish(String kind, int pictures) {
        // The album source starts the picker, and after the pick the main screen starts the
        // publishing screen of the kind chosen; that intent is returned, not an activity.
        MainActivity main = publishMenu(kind, "相册选择");
        pick(main, pictures);
        return nextStarted(main);
    }

    /** The main screen after its publish button, the kind and the picture source were tapped. */
    static MainActivity publishMenu(String kind, String source) {
        // Storage permissions are granted before the main screen is built, so the picker can read
        // the pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.findViewById(R.id.iv_addphoto).performClick();
        idle(300);
        // If the first tap on the publish button opened no popup, it is tapped once more.
        if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) { main.findViewById(R.id.iv_addphoto).performClick(); idle(300); }
        // The kind popup comes first and leads to the source popup.
        clickPopup(kind);
        clickPopup(source);
        return main;
    }

    /** Answers the camera that "拍一张" starts through the picker, writing the picture to the file asked as a camera app does. */
    public static void shoot(Activity from, File picture) throws Exception {
        Intent take = nextStarted(from);
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, take).setup().get();
        // The picker, not the main screen, starts the camera, so the capture intent is read from
        // the picker.
        Intent capture = nextStarted(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Copies the test picture into the EXTRA_OUTPUT uri, as a camera app does; the result then
        // carries no data, because the picture is already in the file.
        try (OutputStream out = picker.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(picture.toPath(), out);
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        // First the camera's answer goes to the picker, then the picker's result goes to the main
        // screen.
        shadowOf(from).receiveResult(take, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void takenPhotoGoesToPublishing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = publishMenu("摄影作品", "拍一张");
        shoot(main, picture("camera.jpg", Color.YELLOW));
        String taken = nextStarted(main).getStringArrayListExtra("imgList").get(0);
        // A width of 40 shows that the path handed to publishing is the picture the camera wrote.
        assertEquals(40, BitmapFactory.decodeFile(taken).getWidth());
    }

    @Test
    public void publishPhotos() throws Exception {
        // a.jpg has a position and b.jpg has none, so exactly one picture should show the text for
        // an unset place.
        ChoosePlaceTest.gpsPicture("a.jpg", "30/1,15/1,0/1", "120/1,9/1,0/1");
        picture("b.jpg", Color.BLUE);
        signIn("13800000001", "123456");
        PublicPhotoActivity pub = Robolectric.buildActivity(PublicPhotoActivity.class, openPublish("摄影作品", 2)).setup().get();
        idle(300);
        pub.findViewById(R.id.stvTitle).performClick();
        EditSaveActivity edit = Robolectric.buildActivity(EditSaveActivity.class, nextStarted(pub)).setup().get();
        ((TextView) edit.findViewById(R.id.et_create_find_edit)).setText("Sunset over the lake");
        edit.findViewById(R.id.tvSave).performClick();
        pub.findViewById(R.id.stvType).performClick();
        ChooseTypeActivity choose = Robolectric.buildActivity(ChooseTypeActivity.class, nextStarted(pub)).setup().get();
        idle(800);
        RecyclerView types = choose.findViewById(R.id.lv_data);
        // Laying out the type list gives it the rows that getChildAt reads; the first row is the
        // type that must then show on the publish screen.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.getChildAt(0).performClick();
        idle(300);
        assertTrue(texts(pub.getWindow().getDecorView()).contains("风光"));
        // the picture without a position says so under it
        assertEquals(1, java.util.Collections.frequency(texts(pub.findViewById(R.id.rl_data)), "拍摄地:未设置"));
        // Publishing uploads both pictures and posts the work, hence the long wait before the
        // store is read.
        pub.findViewById(R.id.tb_tv_right).performClick();
        idle(2500);

        JsonObject w = work("Sunset over the lake");
        assertNotNull(w);
        // One content entry per picked picture.
        assertEquals(2, w.getAsJsonArray("content").size());
        String image = w.getAsJsonArray("content").get(0).getAsJsonObject().get("image").getAsString();
        // Uploaded images are served by the stub server under /oss/images/, and reading one back
        // must yield a JPEG's first byte, 0xFF.
        assertTrue(image, image.startsWith(StubServer.base() + "/oss/images/"));
        try (java.io.InputStream in = new java.net.URL(image).openStream()) { assertEquals(0xFF, in.read()); }
        // the place name comes from the picture's position
        assertEquals("浙江省杭州市西湖区北山街", w.get("address").getAsString());
        // The user's own photo list is expected to hold the new work's title.
        MyPhotoActivity mine = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        idle(1500);
        assertTrue(titles(mine.getWindow().getDecorView()).contains("Sunset over the lake"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCoverPictureIsDeletedByATapOnItsControl() throws Exception {
        picture("a.jpg", Color.RED);
        picture("b.jpg", Color.BLUE);
        picture("c.jpg", Color.GREEN);
        PublicPhotoActivity pub = Robolectric.buildActivity(PublicPhotoActivity.class, openPublish("摄影作品", 3)).setup().get();
        idle(300);
        // The first adapter item holds the cover picture, before the delete.
        String cover = pub.getAdapter().getData().get(0).image;
        RecyclerView grid = pub.findViewById(R.id.rl_data);
        // Touches the cover's delete control with a finger, not with performClick.
        com.dorveza.wangxs.qiantu.main.ShareCardTest.fingerOn(grid.getChildAt(0).findViewById(R.id.ivDel));
        idle(300);
        assertEquals(3, pub.getAdapter().getData().size()); // two pictures and the add slot
        assertNotEquals(cover, pub.getAdapter().getData().get(0).image);
        // With one picture gone, the add slot moves to position 2 and the new first item is a
        // picture.
        assertTrue(texts(grid.getChildAt(2)).contains("添加"));
        assertFalse(texts(grid.getChildAt(0)).contains("添加"));
    }

    @Test
    public void publishRefusesMissingFields() throws Exception {
        picture("a.jpg", Color.RED);
        signIn("13800000002", "123456");
        // An empty imgList makes the first refusal be the missing picture.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublicPhotoActivity.class).putExtra("type", 0)
                .putStringArrayListExtra("imgList", new java.util.ArrayList<String>());
        PublicPhotoActivity pub = Robolectric.buildActivity(PublicPhotoActivity.class, open).setup().get();
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("至少需要一张图片哦~", ShadowToast.getTextOfLatestToast());
        idle(300);
        // The same intent is reused with one picture, and a fresh activity is built from it, so
        // the next missing field is the title.
        open.putStringArrayListExtra("imgList", new java.util.ArrayList<>(java.util.Collections.singletonList(picture("c.jpg", Color.GREEN).getPath())));
        pub = Robolectric.buildActivity(PublicPhotoActivity.class, open).setup().get();
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("请输入您的标题", ShadowToast.getTextOfLatestToast());
        idle(300);
        ((com.dorveza.wangxs.qiantu.views.CustomSuperTextView) pub.findViewById(R.id.stvTitle)).setRightText("Untyped");
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("请添加分类", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may have reached the store.
        idle(1000);
        assertNull(work("Untyped"));
    }
}
