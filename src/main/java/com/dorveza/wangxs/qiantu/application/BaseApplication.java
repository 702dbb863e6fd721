/*
 * Sets up the whole process. onCreate initialises preferences, a shared OkHttp client, analytics,
 * the WeChat API, the cache path, utility classes and the URL status, and exposes the application
 * through getInstance. A static block registers the default pull-to-refresh header and footer when
 * the class loads. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.dorveza.wangxs.qiantu.application;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.mob.MobSDK;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.factory.api.request.account.VersionBean;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.AppUtils;
import com.dorveza.wangxs.qiantu.utils.AreaUtil;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication mInstance;
    public static IWXAPI wxApi;
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    public VersionBean version;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    //初始化缓存地址路径
    public static  String FILE_PATH;
    /**
     * FILE_PATH and wxApi are static and filled only here, so code that reads them must run after
     * this onCreate.
     */
    public void onCreate() {
        super.onCreate();

        //存储
        SharedPrefsUtil.init(this, getPackageName() + "_preference", Context.MODE_MULTI_PROCESS);

        // Connect and read both time out after ten seconds, and requests sent through OkHttpUtils
        // use this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        mInstance = this;

        MobSDK.init(this);

        //获取微信api
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        //注册到微信
        wxApi.registerApp(WX_APP_ID);

        //配置缓存
        FILE_PATH=this.getExternalFilesDir(null).getAbsolutePath();

        //工具类的初始化
        AppUtils.init(this);
        AreaUtil.instance();

        // Reads the current URL status and writes it back through setUrlStatus at every process
        // start.
        HttpUtil.setUrlStatus(HttpUtil.getUrlStatus());

    }

    /**
     * Computed once, when the class loads, from the shared external storage root.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /***********************分享结构初始化**********************/
    public String shareUrl = "http://app.test.example/";
    public String shareUrlTravels = "http://app.test.example/";

    static {
        //全局设置默认的 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every refresh layout that uses the default header gets these primary colors when
                // its header is built.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        //全局设置默认的 Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load once onCreate starts.
        super.attachBaseContext(base);

        //启用 MultiDex，突破 65536 方法数限制
        MultiDex.install(this);
    }
}
