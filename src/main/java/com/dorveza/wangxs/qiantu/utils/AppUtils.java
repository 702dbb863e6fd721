/*
 * Holds process-wide state that the other helpers read. init stores the application context and a
 * main-looper Handler, so it must run before getAppContext, getDaoSession or the runnable helpers
 * are used. The database session opens lazily on first request and is then shared. appUpdate
 * compares the version info kept on the application object with the installed versionName, using
 * compareVersion and parse, and offers the download link only when the remote version is higher.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dorveza.wangxs.qiantu.application.BaseApplication;
import com.dorveza.wangxs.qiantu.dao.DaoMaster;
import com.dorveza.wangxs.qiantu.dao.DaoSession;
import com.dorveza.wangxs.qiantu.factory.api.request.account.VersionBean;
import com.dorveza.wangxs.qiantu.views.CommDialog;

/**
 * 全局上下文、主线程Handler、数据库会话与版本更新
 */
public class AppUtils {
    private static Context appContext;
    private static Handler handler;
    private static DaoSession daoSession;

    public static void init(Context context) {
        // Keeping the application context rather than the one passed in means this static field
        // never holds an Activity.
        appContext = context.getApplicationContext();
        // Bound to the main looper, so runnables posted through runOnUIDelayed run on the UI
        // thread whichever thread posts them.
        handler = new Handler(Looper.getMainLooper());
    }

    public static Context getAppContext() {
        return appContext;
    }

    //greenDAO会话，首次使用时打开数据库
    public static synchronized DaoSession getDaoSession() {
        // Synchronized on the class, so concurrent first calls open the database only once.
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(appContext, "qiantu.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static void runOnUIDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeRunnable(Runnable runnable) {
        // Only pending posts of this same Runnable instance are dropped, so callers must keep the
        // object they passed to runOnUIDelayed.
        handler.removeCallbacks(runnable);
    }

    //启动接口返回的新版本高于当前版本时提示下载
    public static void appUpdate(final Activity activity) {
        final VersionBean version = BaseApplication.getInstance().version;
        if (version == null || TextUtils.isEmpty(version.newversion) || TextUtils.isEmpty(version.downloadurl)) return;
        String current;
        try {
            // If the installed package info cannot be read, no prompt is shown.
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        // Example: remote "1.10.0" against installed "1.9" gives 1 = 1, then 10 > 9, a positive
        // result, so the dialog appears; equal or lower versions stop here.
        if (compareVersion(version.newversion, current) <= 0) return;
        new CommDialog().builder(activity).setTitle("发现新版本 " + version.newversion).setText(version.content)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL goes to whatever app handles a view intent for it; nothing is
                        // downloaded here.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadurl)));
                    }
                }).show();
    }

    private static int compareVersion(String v1, String v2) {
        // A null current version becomes "", which splits into one empty segment that parses as 0.
        String[] a = v1.split("\\."), b = (v2 == null ? "" : v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing segments count as 0, so "1.2" and "1.2.0" compare equal; appUpdate uses only
            // the sign of the result.
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x - y;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" gives 3; an empty or too-long digit
            // string throws and falls back to 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
