/*
 * Hosts the app's four bottom tabs, swapping fragments inside fl_main with hide and show so each
 * fragment keeps its state, and starts the publish flow from the add-photo button. Startup runs
 * through initView, registerNet, init and showParent in that order. onStart asks for location
 * access each time, and once it is granted initMap takes a single AMap fix and stores it in
 * AppContext. The publish flow goes from showPopup to showTextPopup to a permission check in
 * MainActivityPermissionsDispatcher, then to the camera or picker, and ends in onActivityResult.
 * EventBus events received in onMessageEvent let other screens trigger share counting or jump
 * between tabs.
 */
package com.dorveza.wangxs.qiantu.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.MyLatLng;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.main.widget.PublicHomePopup;
import com.dorveza.wangxs.qiantu.services.NetWorkChangReceiver;
import com.dorveza.wangxs.qiantu.utils.AppUtils;
import com.dorveza.wangxs.qiantu.utils.GPS_Interface;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.LocationUtils;
import com.dorveza.wangxs.qiantu.utils.NotificationsUtils;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener, GPS_Interface {

    /**
     * These values match the literal request codes in onActivityResult, where 3 finishes this
     * activity and 2 refreshes the fragment at index 2.
     */
    public static final int ZUJI_FINISH = 2;
    public static final int LOGOUT = 3;

    @BindView(R.id.iv_fragment_main)
    ImageView tvFragmentMain;
    @BindView(R.id.iv_fragment_find)
    public ImageView tvFragmentFind;
    @BindView(R.id.iv_addphoto)
    ImageView ivAddPhoto;
    @BindView(R.id.iv_fragment_nearby)
    ImageView tvFragmentNearby;
    @BindView(R.id.iv_fragment_mine)
    ImageView tvFragmentMine;
    @BindView(R.id.ivParent1)
    ImageView ivParent1;
    @BindView(R.id.ivParent2)
    ImageView ivParent2;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.rlGuide)
    RelativeLayout rlGuide;

    /**
     * Parallel to mTabs: the tab view at index i shows mFragmentList.get(i). All four fragments
     * are created once in initView and reused afterwards.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private View[] mTabs;
    /**
     * Index of the visible tab. Only setFragmentPageForOut updates it, and only after
     * setFragmentPage has read it as the tab to hide, so it still holds the old index while a
     * switch runs.
     */
    private int mCurTabIndex = 0;
    /**
     * Paths of the images last returned by the picker, cleared and refilled on each result before
     * being passed to a publish screen.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    private NetWorkChangReceiver netWorkChangReceiver;

    private LocationUtils locationUtils;
    private MainNewFragment mainNewFragment;
    public AMapLocationClient mapLocationClient = null;
    /**
     * Drives the guide overlay's blink. Message 0 shows ivParent2 and schedules 1; message 1 shows
     * ivParent1 and schedules 0, each 250 ms later. The images keep swapping until dismiss removes
     * both messages and nulls this field.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    ivParent1.setVisibility(View.GONE);
                    ivParent2.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 250);
                    break;
                case 1:
                    ivParent1.setVisibility(View.VISIBLE);
                    ivParent2.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(0, 250);
                    break;
            }
        }
    };
    public AMapLocationClientOption locationClientOption = null;

    public AMapLocationListener locationListener;
    /**
     * Set in showPopup and read in onActivityResult: true opens the photo publish screen, false
     * the travels publish screen.
     */
    public boolean isPhoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is inflated and unregistered in onDestroy, so
        // onMessageEvent receives FeedBackEvent posts for the activity's whole life.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // A launch carrying a non-empty webUrl extra opens a web page on top of the main screen
        // right away, titled by the webTitle extra.
        String webUrl = getIntent().getStringExtra("webUrl");
        if (!TextUtils.isEmpty(webUrl)) {
            UIHelper.showPublicWebViewActivity(this, getIntent().getStringExtra("webTitle"), webUrl);
        }
        registerNet();
        init();
        showParent();
    }

    public void initView() {
        // The tab order here fixes each fragment's index: 0 main, 1 nearby, 2 the layout_map tab
        // showing FocusNewFragment, 3 mine. onClick, setFragmentPage and onMessageEvent all rely
        // on these indices.
        mTabs = new View[4];
        mTabs[0] = findViewById(R.id.layout_main);
        mTabs[1] = findViewById(R.id.layout_nearby);
        mTabs[2] = findViewById(R.id.layout_map);
        mTabs[3] = findViewById(R.id.layout_mine);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setOnClickListener(this);
        }
        mainNewFragment = new MainNewFragment();
        mFragmentList.add(mainNewFragment);
        mFragmentList.add(new NewNearbyFragment());
        mFragmentList.add(new FocusNewFragment());
        mFragmentList.add(new MineNewFragment());
        // On this first call mCurTabIndex is 0, so fragment 0 is hidden before it is added, then
        // added and shown in the same transaction.
        setFragmentPage(mCurTabIndex);
    }

    private void registerNet() {
        // Listens for Wi-Fi and connectivity broadcasts while the activity exists; onDestroy
        // unregisters it.
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, mFilter);//注册一个监听网路状态的广播
    }

    public void showParent() {
        // PARENT_PUBLIC_MAIN records that the publish guide has been seen. It defaults to false,
        // so the overlay shows on first launch, and dismiss sets it to true.
        boolean share = SharedPrefsUtil.getInstance().getBoolean(SharedConstants.PARENT_PUBLIC_MAIN, false);
        if (!share) {
            StatusBarUtils.changeToTrans(this);
            // The first blink message goes out after 10 ms, and the handler then keeps
            // rescheduling itself.
            handler.sendEmptyMessageDelayed(0, 10);
            rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rlParent.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the guide was shown, so REGISTER is cleared every time this activity
        // is created.
        SharedPrefsUtil.getInstance().putBoolean(SharedConstants.REGISTER, false);
    }

    public void dismiss() {
        // dismiss nulls handler, so this check makes repeat calls from the overlay tap, the add
        // button or onDestroy do nothing after the first. Because onDestroy also calls it, leaving
        // while handler is still set also marks the guide as seen.
        if (handler != null) {
            SharedPrefsUtil.getInstance().putBoolean(SharedConstants.PARENT_PUBLIC_MAIN, true);
            StatusBarUtils.changeToWhite(this);
            rlParent.setVisibility(View.GONE);
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
    }

    private void init() {
        WindowUtil.getWindowWidth(this);
        WindowUtil.getWindowHeight(this);
        WindowUtil.getStatueHeight(this);
        NotificationsUtils.isNotificationEnabled(this);
        AppUtils.appUpdate(this);
        // LocationUtils receives this activity as its GPS_Interface, so gpsSwitchState is its
        // callback. The photo-of-the-day screen then opens over this one on every creation.
        locationUtils = new LocationUtils(this, this);
        UIHelper.showPhotoOfDayActivity(this, 1);
    }

    /**
     * Builds a one-shot, high-accuracy location request with address lookup. It is reached only
     * through showLocationPermission, so location permission is already held when it runs.
     */
    public void initMap() {
        //初始化定位
        locationClientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        locationClientOption.setOnceLocation(true);
        locationClientOption.setNeedAddress(true);
        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location is ignored. Error code 0 means success; any other code only
                // shows a failure toast and leaves the earlier AppContext values untouched.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        AppContext.getInstance().setCurrentCity(amapLocation.getCity());
                        AppContext.getInstance().setCurrentCityCode(amapLocation.getCityCode());
                        AppContext.getInstance().setCurrentLatLng(new MyLatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        // Posted only after city, city code and coordinates are all stored, so
                        // subscribers reading AppContext see a consistent position.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.LocationChange));
                    } else {
                        Toast.makeText(MainActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // onStart can run this again, so any earlier client is destroyed first and only one client
        // stays alive; onDestroy releases the last one.
        if (mapLocationClient != null)
            mapLocationClient.onDestroy();
        mapLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mapLocationClient.setLocationListener(locationListener);
        mapLocationClient.setLocationOption(locationClientOption);
        mapLocationClient.startLocation();
    }

    @OnClick({R.id.iv_addphoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addphoto:
                // While the guide overlay is visible, the first tap on the add button only closes
                // it, and the popup opens on the next tap.
                if (rlParent.getVisibility() == View.VISIBLE) {
                    dismiss();
                } else {
                    ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.main_public);
                    showPopup();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowUtil.closekeyboard(this);
    }

    @Override
    public void onClick(View view) {
        //判断是哪个Viewpager的按钮
        int index = 0;
        // The loop scans every tab without breaking. A view that matches none leaves index at 0,
        // which selects the main tab. Only tabs 1 to 3 are logged to analytics.
        for (int i = 0; i < mTabs.length; i++) {
            if (view.getId() == mTabs[i].getId()) {
                index = i;
            }
        }
        setFragmentPageForOut(index);
        if (index == 1) {
            ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.main_nearby);
        } else if (index == 2) {
            ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.main_focus);
        } else if (index == 3) {
            ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.main_mine);
        }
    }

    public void setFragmentPageForOut(int index) {
        // Choosing the tab that is already shown does nothing, so repeated taps build no
        // transaction.
        if (mCurTabIndex != index) {
            setFragmentPage(index);
            mCurTabIndex = index;
        }
    }

    public void setFragmentPage(int indext) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the previous fragment is hidden, so one fragment in fl_main is visible at a time.
        // Fragments are added once and afterwards only hidden and shown.
        transaction.hide(mFragmentList.get(mCurTabIndex));
        if (!mFragmentList.get(indext).isAdded()) {
            transaction.add(R.id.fl_main, mFragmentList.get(indext));//添加Fragment
        }
        // commitAllowingStateLoss lets the switch go through even after state is saved, as can
        // happen with the delayed runnables in onMessageEvent.
        transaction.show(mFragmentList.get(indext)).commitAllowingStateLoss();
        if (mCurTabIndex >= 0) {
            mTabs[mCurTabIndex].setSelected(false);
        }
        // Tabs 1 and 3 get a transparent status bar and tabs 0 and 2 a white one. Tab 1 also shows
        // its own guide in rlGuide.
        if (indext == 3 || indext == 1) {
            StatusBarUtils.changeToTrans(this);
            if (indext == 1) {
                SharedConstants.showParentNearby(rlGuide);
            }
        } else {
            StatusBarUtils.changeToWhite(this);
        }
        mTabs[indext].setSelected(true);
    }

    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10,000 ms stores 10,000. A second press at 11,500 is 1,500 ms later
        // and finishes the activity; one at 12,500 is 2,500 ms later and shows the toast again.
        // Returning true consumes the key, so the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //System.currentTimeMillis()无论何时调用，肯定大于2000
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled before the RESULT_OK check, so this branch depends only on
        // the picker's own result code. The list is rebuilt from the path of each returned
        // ImageItem.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imageList.clear();
                for (ImageItem imageItem : images) {
                    imageList.add(imageItem.path);
                }
                if (isPhoto) {
                    UIHelper.showPublicPhotoActivity(this, imageList, 0, 0);
                } else {
                    UIHelper.showPublicTravelsActivity(this, imageList, 0, 0);
                }
            }
        }
        // Other requests act only on RESULT_OK: code 3 finishes this screen, and code 2 calls
        // onRefresh on the fragment at index 2, cast to BaseFragment.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                finish();
                break;
            case 2:
                BaseFragment discoveryFragment = (BaseFragment) mFragmentList.get(2);
                discoveryFragment.onRefresh();
                break;
        }
    }


    @NeedsPermission(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void selectPhoto() {
        // Opens the multi-image picker; the selection comes back through onActivityResult.
        ImageToolUtil.getInstance().openMorePicker(this, 9);
    }

    @NeedsPermission(value = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhoto() {
        ImageToolUtil.getInstance().takePhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls the guarded method again only when every
        // permission was granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(value = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showTarget(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("需要读写存储的权限来获取图片")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed(); //继续执行请求
                    }
                })
                .create()
                .show();
    }

    @NeedsPermission(value = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE})
    void showLocationPermission() {
        initMap();
    }

    @OnPermissionDenied(value = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {
        new AlertDialog.Builder(this)
                .setMessage("请到设置中开启权限，否则App不能正常运行")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @OnPermissionDenied(value = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void TakePhotoPermissionDenied() {
    }

    @NeedsPermission(value = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestForTakePhotoPermission() {
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and initMap set up: the network receiver, the GPS helper, the
        // location client and the EventBus registration. dismiss then stops any pending blink
        // messages.
        super.onDestroy();
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
        }
        if (locationUtils != null)
            locationUtils.onDestroy();
        if (mapLocationClient != null)
            mapLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
        dismiss();
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    //显示发布的popup
    public void showPopup() {
        final PublicHomePopup mPublicHomePopup = new PublicHomePopup(this);
        // Entry 0 sets isPhoto to false and entry 1 sets it to true before the source chooser
        // opens; onActivityResult later reads the flag to pick the publish screen.
        mPublicHomePopup.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mPublicHomePopup.dismiss();
                if (position == 0) {
                    ClickEventsUmeng.clickEventsUmeng(MainActivity.this, ClickEventsUmeng.main_public_photo);
                    isPhoto = false;
                    showTextPopup();
                } else if (position == 1) {
                    ClickEventsUmeng.clickEventsUmeng(MainActivity.this, ClickEventsUmeng.main_public_travels);
                    isPhoto = true;
                    showTextPopup();
                }
            }
        });
        mPublicHomePopup.showAtLocation(ivAddPhoto, Gravity.BOTTOM, 0, 0);
    }

    public void showTextPopup() {
        // Entry 0 takes a picture and entry 1 picks from the album, each only after the dispatcher
        // confirms or requests the permissions it needs.
        TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    MainActivityPermissionsDispatcher.takePhotoWithPermissionCheck(MainActivity.this);
                } else if (position == 1) {
                    MainActivityPermissionsDispatcher.selectPhotoWithPermissionCheck(MainActivity.this);
                }
            }
        }).showPopupWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the app rechecks location access and, when it is
        // granted, takes a fresh fix through initMap.
        MainActivityPermissionsDispatcher.showLocationPermissionWithPermissionCheck(this);
    }

    @Override
    public void gpsSwitchState(boolean gpsSwitchState) {
        // Turning GPS on repeats the permission check and the fix; turning it off changes nothing
        // here.
        if (gpsSwitchState) {
            MainActivityPermissionsDispatcher.showLocationPermissionWithPermissionCheck(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // A share event raises the work's share count on the server and, on success, posts
        // SHARE_ADD carrying the work's id.
        if (event.msg == FeedBackEvent.SHARE) {
            CommWorksBean mCommWorksBean = (CommWorksBean) event.data;
            AppContext.getInstance().addShareCounts(mCommWorksBean.id, mCommWorksBean.mid, new BaseDataResponseHandler(this) {
                @Override
                public void onSuccess(int code, String msg, String attach) throws Exception {
                    super.onSuccess(code, msg, attach);
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.SHARE_ADD, new CommClickBean(mCommWorksBean.id)));
                }
            });
        } else if (event.msg == FeedBackEvent.PUBLIC_SUCCESS || event.msg == FeedBackEvent.PUBLIC_PHOTO_UPDATE_NEWEST) {
            // Tab switches wait 30 ms on a main-thread Handler. After a publish, the main tab is
            // shown and its inner pager moves to page 2.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFragmentPageForOut(0);
                    mainNewFragment.vpHost.getViewPager().setCurrentItem(2);
                }
            }, 30);
        } else if (event.msg == FeedBackEvent.PUBLIC_ACTION_MINE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFragmentPageForOut(3);
                }
            }, 30);
        }
    }
}
