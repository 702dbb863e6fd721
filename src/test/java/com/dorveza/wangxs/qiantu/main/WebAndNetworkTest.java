/*
 * Robolectric tests of the app's web pages and its no-network screen. Each test builds a starting
 * screen and performs an action. It then takes the started Intent through nextStarted and builds
 * the target activity from that Intent to check its toolbar and behaviour. The activity-page test
 * calls the page's JavaScript bridge directly, as the loaded page would. The network test clears
 * the active network on the shadowed ConnectivityManager and hands a connectivity broadcast
 * straight to the receiver the main screen registered. Tests that open MainActivity sign in first.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.login.FirstActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAndNetworkTest extends AppTestBase {

    @Test
    public void activityPageShowsItsTitleAndThePageCallsReachTheApp() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.started(main);
        UIHelper.showWebViewActivity(main, "401");
        // Building WebViewActivity from this Intent gives the page the same extras, here the id
        // 401, that a real start would.
        Intent open = nextStarted(main);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // Gives the page time to fetch the outing's details, so the toolbar title is set before it
        // is read.
        idle(1500);
        assertEquals("西湖晨拍采风", ((TextView) page.findViewById(R.id.tb_titleText)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The page loads a URL built from the id, so the id must appear in the last loaded URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("401"));
        // the page's header tap: another user's id opens their space
        AndroidtoJs js = (AndroidtoJs) shadowOf(web).getJavascriptInterface("control");
        // Calls the bridge method on the test thread, as the page's script would, with user id 2.
        js.ClickHeader("2");
        assertTrue(nextStarted(page).getComponent().getClassName().endsWith("OtherInfoActivity"));
        // no id opens nothing
        UIHelper.showWebViewActivity(main, "");
        // An empty id must start nothing, so nextStarted is expected to return null here.
        assertNull(nextStarted(main));
    }

    @Test
    public void agreementOpensInThePublicWebPage() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.tv_agreement).performClick();
        Intent open = nextStarted(first);
        PublicWebViewActivity page = Robolectric.buildActivity(PublicWebViewActivity.class, open).setup().get();
        assertEquals("千途用户协议", ((TextView) page.findViewById(R.id.tb_titleText)).getText().toString());
        // The page must load exactly the URL passed in the "URL" extra, unchanged.
        assertEquals(open.getStringExtra("URL"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.tb_leftButton).performClick();
        // The toolbar's left button finishes the page instead of starting another screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void lostNetworkShowsTheNoNetworkScreenOnceAndBackReturns() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.started(main);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app find no connection when the receiver next checks.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the system hands the change to the receiver the main screen registered
        android.content.BroadcastReceiver receiver = null;
        // Scans every registered receiver and keeps the last whose filter has the connectivity
        // action. If none matches, receiver stays null and the onReceive call below throws a
        // NullPointerException.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")) receiver = w.broadcastReceiver;
        }
        // Calls onReceive directly, with the main screen as Context, so the app's handler runs at
        // once without a real broadcast.
        receiver.onReceive(main, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Intent open = nextStarted(main);
        assertEquals(NoNetworkActivity.class.getName(), open.getComponent().getClassName());
        // still down: no second screen
        receiver.onReceive(main, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // A second change while still offline must not open another no-network screen.
        assertNull(nextStarted(main));
        NoNetworkActivity none = Robolectric.buildActivity(NoNetworkActivity.class, open).setup().get();
        assertEquals("网络连接不可用", ((TextView) none.findViewById(R.id.tb_titleText)).getText().toString());
        none.findViewById(R.id.tb_leftButton).performClick();
        // The left toolbar button must finish the no-network screen, returning to the main screen.
        assertTrue(none.isFinishing());
    }
}
