package com.dorveza.wangxs.qiantu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.login.LoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the app from its launcher through
 * the real Application against the stand-in backend, lets it move on by itself, and prints and
 * screenshots each screen it reaches into target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        placeDevice();
        Activity screen = Robolectric.buildActivity(LoadActivity.class).setup().get();
        for (int n = 1; screen != null && n <= 6; n++) {
            idle(1600);
            show(screen, dir, n);
            ViewPager guide = screen.findViewById(R.id.viewPager);
            if (screen instanceof LoadActivity && guide != null && guide.getVisibility() == View.VISIBLE) {
                // first launch: a person taps the last guide page, which leads to the ad
                ((ViewPagerAdpter) guide.getAdapter()).getList().get(2).performClick();
                idle(500);
                show(screen, dir, ++n);
            }
            idle(3500);
            Intent next = nextStarted(screen);
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** The device's position for the run (-Dqiantu.position=LAT,LNG, by default by the West Lake in Hangzhou), location allowed as a person allows it. */
    private static void placeDevice() {
        String[] at = System.getProperty("qiantu.position", "30.2591,120.1520").split(",");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(at[0]));
        here.setLongitude(Double.parseDouble(at[1]));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static void show(Activity screen, File dir, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + n + ": " + screen.getClass().getName() + " " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
