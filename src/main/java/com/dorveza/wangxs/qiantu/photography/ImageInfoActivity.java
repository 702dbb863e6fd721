/*
 * Shows the shooting parameters, tags and location of one photographer's image, whose id arrives
 * as the "m_id" intent extra. The image data and the two prices are loaded from the server through
 * AppContext. setInfo draws the whole page from the shared imageInfo. The initial load and each
 * completed payment set a flag on imageInfo and then call setInfo again. Navigation and parameter
 * unlocking share one PayDialog, and the type field records which flow is running so the WeChat
 * Pay result, delivered over EventBus to onPaySuccessed, updates the right flag. The close button,
 * or a downward swipe while scrolled to the top, finishes the page with the slide-out animation.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ImageInfo;
import com.dorveza.wangxs.qiantu.bean.OpenMapEntity;
import com.dorveza.wangxs.qiantu.bean.WxPayEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;
import com.dorveza.wangxs.qiantu.views.PayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 摄影师 图片拍摄参数
 */
public class ImageInfoActivity extends BaseActivity {

    @BindView(R.id.activity_image_parameter_iv_close)
    ImageView activityImageParameterIvClose;
    @BindView(R.id.activity_image_parameter_tv_title)
    TextView activityImageParameterTvTitle;
    @BindView(R.id.activity_image_parameter_tv_type)
    TextView activityImageParameterTvType;
    @BindView(R.id.activity_image_parameter_tv_location)
    TextView activityImageParameterTvLocation;
    @BindView(R.id.activity_image_parameter_tv_lnglat)
    TextView activityImageParameterTvLnglat;
    @BindView(R.id.activity_image_parameter_tv_openmap)
    TextView activityImageParameterTvOpenmap;
    @BindView(R.id.item_activity_image_parameter_camera)
    TextView itemActivityImageParameterCamera;
    @BindView(R.id.tv_aperture)
    TextView tvAperture;
    @BindView(R.id.tv_shutter)
    TextView tvShutter;
    @BindView(R.id.tv_depth)
    TextView tvDepth;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.tv_iso)
    TextView tvIso;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.lv_type)
    RecyclerView lvType;
    /**
     * Null until getImageParams succeeds. It is filled from the JSON response and then changed in
     * place when a navigation or unlock purchase completes.
     */
    private ImageInfo imageInfo;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_unlock)
    RelativeLayout rlUnlock;
    @BindView(R.id.tv_no_location)
    TextView tvNoLocation;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    /**
     * Created once in initView and reused by both purchase flows, which swap its money, title and
     * confirm listener before each show.
     */
    private PayDialog payDialog;

    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.top_view)
    NestedScrollView topView;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_lock)
    LinearLayout llLock;
    private PayDialog.ConfirmListener navigationListener;
    /**
     * Image id from the launching intent, sent with every server request made here.
     */
    private String m_id;
    private PayDialog.ConfirmListener unlockListener;
    /**
     * Price from getPhotoCost. It stays 0 until that response arrives and is shown in the pay
     * dialog and in the "free navigation used up" message.
     */
    private int navigationCost;
    private int unlockCost;
    /**
     * Backing list handed to commonAdapter. It is filled in place, so the adapter only sees new
     * tags after notifyDataSetChanged.
     */
    private List<String> tags = new ArrayList<>();
    private CommonAdapter<String> commonAdapter;
    /**
     * 0 means a navigation purchase and 1 a parameter unlock. Set by the tv_pay and tv_unlock
     * clicks and read by onPaySuccessed to choose which flag to set.
     */
    private int type = 0;


    /**
     * ButterKnife binds views before initView touches them, and EventBus registers before any
     * payment can post its result. initView runs before initData because the load callback uses
     * commonAdapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_parameter);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.BLACK);
        EventBus.getDefault().register(this);
        m_id = getIntent().getStringExtra("m_id");

        initView();
        initData();
    }

    @OnClick({R.id.activity_image_parameter_iv_close, R.id.activity_image_parameter_tv_openmap, R.id.tv_pay, R.id.tv_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_image_parameter_iv_close:
                this.finish();
                overridePendingTransition(0, R.anim.actionsheet_out);
                break;
            case R.id.activity_image_parameter_tv_openmap:
                // The map entity always gets coordinates; the place name and thumbnail are added
                // only when they are non-empty.
                OpenMapEntity entity = new OpenMapEntity();
                entity.setLat(imageInfo.getLatitude());
                entity.setLng(imageInfo.getLongitude());
                if (!TextUtils.isEmpty(imageInfo.getMdd())) {
                    entity.setLocation(imageInfo.getMdd());
                }
                if (!TextUtils.isEmpty(imageInfo.getThumb_url())) {
                    entity.setUrl(imageInfo.getThumb_url());
                }
                UIHelper.showOpenMapActivity(ImageInfoActivity.this, entity);
                break;
            case R.id.tv_pay:
                // Navigation first calls the server with pay-type argument "1" and no dialog,
                // matching the toast that a navigation voucher is used first. On success the
                // location unlocks at once; on failure a confirm dialog offers the paid route.
                type = 0;
                payDialog.setMoney(navigationCost + "");
                payDialog.setTitle("付费导航");
                payDialog.setConfirmListener(navigationListener);
                toastShort("本次导航优先使用导航券");
                AppContext.getInstance().payForPhotoNavigation(m_id + "", "1", new BaseDataResponseHandler(ImageInfoActivity.this) {
                    @Override
                    public void onSuccess(int code, String data, String msg) throws Exception {
                        super.onSuccess(code, data, msg);
                        toastShort("解锁成功");
                        imageInfo.setIs_navict(1);
                        setInfo();
                    }

                    @Override
                    public void onFailure(int code, String data, String msg) {
                        super.onFailure(code, data, msg);

                        // The message quotes navigationCost. "去支付" (go pay) opens the already
                        // configured pay dialog and closes this one; "取消" (cancel) only closes it.
                        ConfirmDialog confirmDialog = new ConfirmDialog(ImageInfoActivity.this, R.style.MyDialogTheme);
                        confirmDialog.setMsg("免费导航次数已用完\n本次导航需要对作者付费" + navigationCost + "元");
                        confirmDialog.setRightButton("去支付", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payDialog.show(getSupportFragmentManager(), "PAY_DIALOG");
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();

                            }
                        });
                        confirmDialog.show();
                    }
                });
                break;
            case R.id.tv_unlock:
                // Unlocking parameters has no voucher attempt and goes straight to the pay dialog.
                type = 1;
                payDialog.setMoney(unlockCost + "");
                payDialog.setTitle("解锁参数");
                payDialog.setConfirmListener(unlockListener);
                payDialog.show(getSupportFragmentManager(), "PAY_DIALOG");
                break;
        }
    }

    private void initView() {
        // Tags scroll horizontally, one item layout per tag string.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvType.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<String>(this, tags, R.layout.item_activity_image_parameter_type) {
            @Override
            public void convert(ViewHolder viewHolder, String item) {
                viewHolder.setText(R.id.tv_tag, item);
            }
        };
        lvType.setAdapter(commonAdapter);

        navigationListener = new PayDialog.ConfirmListener() {
            @Override
            public void confirm(String value) {
                // Navigation sends the dialog's pay type plus one, so a dialog value of 1 is sent
                // as "2". The WeChat branch below tests the unshifted value 2. On a WeChat
                // response the dialog stays open until onPaySuccessed; otherwise the flag is set
                // and the page redrawn here.
                AppContext.getInstance().payForPhotoNavigation(m_id, payDialog.getCurrentPayStype() + 1 + "", new BaseDataResponseHandler(ImageInfoActivity.this) {
                    @Override
                    public void onSuccess(int code, String data, String msg) throws Exception {
                        super.onSuccess(code, data, msg);
                        if (payDialog.getCurrentPayStype() == 2) {
                            wxPay(data);
                        } else {
                            toastShort("解锁成功");
                            payDialog.dismiss();
                            imageInfo.setIs_navict(1);
                            setInfo();
                        }
                    }
                });
            }
        };

        unlockListener = new PayDialog.ConfirmListener() {
            @Override
            public void confirm(String value) {
                // Unlocking sends the dialog's pay type as-is. On success the WeChat case hands
                // data to wxPay; any other type marks the image unlocked and redraws.
                AppContext.getInstance().payForUnlock(m_id, payDialog.getCurrentPayStype() + "", new BaseDataResponseHandler(ImageInfoActivity.this) {
                    @Override
                    public void onSuccess(int code, String data, String msg) throws Exception {
                        super.onSuccess(code, data, msg);
                        if (payDialog.getCurrentPayStype() == 2) {
                            wxPay(data);
                        } else {
                            toastShort("解锁成功");
                            payDialog.dismiss();
                            imageInfo.setIs_lock(1);
                            setInfo();
                        }
                    }
                });
            }
        };
        payDialog = new PayDialog().setVisible(false);

        // Records the vertical scroll offset so the touch listener can tell whether the content is
        // at the top.
        topView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                curY = scrollY;
            }
        });

        // Swiping down while scrolled to the top closes the page
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN stores the start and resets the current position to it, so a tap
                // with no ACTION_MOVE gives a difference of 0. ACTION_MOVE keeps the latest y, and
                // ACTION_UP measures the whole gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Needs a downward travel over 95 pixels with curY at 0. Example: down at
                        // y=200 and last move at y=320 gives 120, which closes the page only if
                        // the content is not scrolled.
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 95)) {
                            if (curY == 0) {
                                ImageInfoActivity.this.finish();
                                overridePendingTransition(0, R.anim.actionsheet_out);
                            }
                        } else if (mCurPosY - mPosY < 0) {
                            Math.abs(mCurPosY - mPosY);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        break;
                }
                // Returning false leaves the event to NestedScrollView, so normal scrolling still
                // works.
                return false;
            }
        });

    }

    /**
     * Gesture state shared between the scroll and touch listeners above.
     */
    float mCurPosY = 0;
    float mPosY = 0;
    int curY = 0;

    /**
     * The two requests are independent and their completion order is not fixed, so the prices may
     * still be 0 when the page first renders.
     */
    private void initData() {
        AppContext.getInstance().getImageParams(m_id, new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                JSONObject jsonObject = JSON.parseObject(data);
                // The response is parsed twice: into the bean for its fields, and as a raw object
                // to read the "public" key. getIntValue gives 0 when that key is absent, which
                // setInfo treats as public parameters.
                imageInfo = JSON.parseObject(data, ImageInfo.class);

                imageInfo.setPublic_s(jsonObject.getIntValue("public"));

                // Tags are read only when the raw "tag" value is non-empty. addAll appends to the
                // list, and the v_v4 row is shown only when at least one tag was added.
                if (!TextUtils.isEmpty(jsonObject.getString("tag"))) {
                    tags.addAll(imageInfo.getTag());
                    commonAdapter.notifyDataSetChanged();

                    if (tags.size() > 0) {
                        findViewById(R.id.v_v4).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.v_v4).setVisibility(View.GONE);
                    }
                }
                setInfo();
            }

            @Override
            public void onFailure(int code, String data, String msg) {
                super.onFailure(code, data, msg);

            }
        });


        AppContext.getInstance().getPhotoCost(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                JSONObject jsonObject = JSON.parseObject(data);
                // Both prices are read from one response and kept as plain ints for the pay
                // dialog.
                navigationCost = jsonObject.getInteger("navigation");
                unlockCost = jsonObject.getInteger("unlock");
            }
        });

    }

    /**
     * Redraws the page from imageInfo alone, so it can be called again after any flag change.
     */
    private void setInfo() {
        activityImageParameterTvTitle.setText(imageInfo.getTitle());
        if (TextUtils.isEmpty(imageInfo.getType())) {
            findViewById(R.id.v_v1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.v_v1).setVisibility(View.VISIBLE);
            activityImageParameterTvType.setText(imageInfo.getType());
        }

        // A latitude or longitude of exactly 0 counts as no location. Three states follow: no
        // location shows tvNoLocation; not yet bought shows the pay button while rlUnlock stays
        // INVISIBLE and keeps its space; bought shows the place name and a "经度 (longitude) / 纬度
        // (latitude)" line.
        if (imageInfo.getLatitude() == 0 || imageInfo.getLongitude() == 0) {
            rlUnlock.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvNoLocation.setVisibility(View.VISIBLE);
        } else {
            if (imageInfo.getIs_navict() == 0) {
                rlUnlock.setVisibility(View.INVISIBLE);
                tvNoLocation.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
            } else {
                rlUnlock.setVisibility(View.VISIBLE);
                tvNoLocation.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                activityImageParameterTvLocation.setText(imageInfo.getMdd());
                activityImageParameterTvLnglat.setText("经度：" + imageInfo.getLongitude() + "，纬度：" + imageInfo.getLatitude());
            }
        }

        // public_s selects the parameter display: 0 public, 1 paid, 2 private. Any other value
        // leaves the parameter views as they are.
        switch (imageInfo.getPublic_s()) {
            case 0://公开参数
                if (TextUtils.isEmpty(imageInfo.getAperture())) {
                    tvAperture.setText("无");
                } else {
                    tvAperture.setText(imageInfo.getAperture());
                }

                if (TextUtils.isEmpty(imageInfo.getDelay())) {
                    tvShutter.setText("无");
                } else {
                    // The public branch appends units, "s" to the shutter value and "mm" to the
                    // focal length; the paid branch below shows both raw.
                    tvShutter.setText(imageInfo.getDelay() + "s");
                }


                if (TextUtils.isEmpty(imageInfo.getFocallength())) {
                    tvDepth.setText("无");
                } else {
                    tvDepth.setText(imageInfo.getFocallength() + "mm");
                }
                // Only "0" counts as flash off; any other string shows "闪光灯开启" (flash on) and sets
                // the view's selected state.
                if (imageInfo.getFlash_lamp().equals("0")) {//闪光灯关闭
                    tvFlash.setSelected(false);
                    tvFlash.setText("闪光灯关闭");
                } else {//闪光灯开启
                    tvFlash.setSelected(true);
                    tvFlash.setText("闪光灯开启");
                }
                if (TextUtils.isEmpty(imageInfo.getSense())) {
                    tvIso.setText("无");
                } else {
                    tvIso.setText(imageInfo.getSense());
                }
                if (TextUtils.isEmpty(imageInfo.getBalance())) {
                    tvWb.setText("无");
                } else {
                    // White balance "1" means auto and "2" manual; any other value shows "无"
                    // (none), like an empty one.
                    if (imageInfo.getBalance().equals("2")) {
                        tvWb.setText("手动");
                    } else if (imageInfo.getBalance().equals("1")) {
                        tvWb.setText("自动");
                    } else {
                        tvWb.setText("无");
                    }
                }
                itemActivityImageParameterCamera.setText(imageInfo.getCameraInfo());
                break;
            case 1://付费参数
                // While is_lock is 0, the lock panel with the unlock button replaces the info
                // block. After unlocking, the same fields as the public case are filled.
                if (imageInfo.getIs_lock() == 0) {
                    llInfo.setVisibility(View.GONE);
                    llLock.setVisibility(View.VISIBLE);
                } else {
                    llInfo.setVisibility(View.VISIBLE);
                    llLock.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(imageInfo.getAperture())) {
                        tvAperture.setText("无");
                    } else {
                        tvAperture.setText(imageInfo.getAperture());
                    }

                    if (TextUtils.isEmpty(imageInfo.getDelay())) {
                        tvShutter.setText("无");
                    } else {
                        tvShutter.setText(imageInfo.getDelay());
                    }


                    if (TextUtils.isEmpty(imageInfo.getFocallength())) {
                        tvDepth.setText("无");
                    } else {
                        tvDepth.setText(imageInfo.getFocallength());
                    }
                    if (imageInfo.getFlash_lamp().equals("0")) {//闪光灯关闭
                        tvFlash.setSelected(false);
                        tvFlash.setText("闪光灯关闭");
                    } else {//闪光灯开启
                        tvFlash.setSelected(true);
                        tvFlash.setText("闪光灯开启");
                    }
                    if (TextUtils.isEmpty(imageInfo.getSense())) {
                        tvIso.setText("无");
                    } else {
                        tvIso.setText(imageInfo.getSense());
                    }
                    if (TextUtils.isEmpty(imageInfo.getBalance())) {
                        tvWb.setText("无");
                    } else {
                        if (imageInfo.getBalance().equals("2")) {
                            tvWb.setText("手动");
                        } else if (imageInfo.getBalance().equals("1")) {
                            tvWb.setText("自动");
                        } else {
                            tvWb.setText("无");
                        }
                    }
                    itemActivityImageParameterCamera.setText(imageInfo.getCameraInfo());
                }
                break;
            case 2://私有参数
                // Private parameters hide both the info block and the lock panel, so no purchase
                // is offered.
                llInfo.setVisibility(View.GONE);
                llLock.setVisibility(View.GONE);
                tvNoInfo.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Turns the server's order JSON into a WeChat PayReq and sends it through AppContext.wxApi. An
     * empty response only shows a failure toast. The outcome comes back later as an EventBus
     * string to onPaySuccessed. timeStamp is converted to text because the request field is a
     * String.
     */
    private void wxPay(String data) {
        if (TextUtils.isEmpty(data)) {
            toastShort("支付失败");
        } else {
            WxPayEntity wxPayEntity = JSON.parseObject(data, WxPayEntity.class);
            PayReq request = new PayReq();
            request.appId = wxPayEntity.getAppid();
            request.partnerId = wxPayEntity.getPartnerid();
            request.prepayId = wxPayEntity.getPrepayid();
            request.nonceStr = wxPayEntity.getNoncestr();
            request.timeStamp = wxPayEntity.getTimestamp() + "";
            request.packageValue = wxPayEntity.getPackageX();
            request.sign = wxPayEntity.getSign();
            AppContext.wxApi.sendReq(request);
        }
    }


    /**
     * Runs on the main thread because it touches views. Only the two exact result strings are
     * handled; any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(String string) {
        if (string.equals("微信支付成功")) {
            toastShort("支付成功");
            payDialog.dismiss();
            // type still holds the flow chosen when the pay dialog was opened, deciding whether
            // navigation or parameters are unlocked.
            if (type == 0) {
                imageInfo.setIs_navict(1);
            } else {
                imageInfo.setIs_lock(1);
            }
            setInfo();
        } else if (string.equals("微信支付失败")) {
            toastShort("支付失败请重试");
            // On failure the dialog closes if open and no flag changes, so the pay button stays
            // available for a retry.
            if (payDialog.getDialog() != null && payDialog.getDialog().isShowing()) {
                payDialog.dismiss();
            }
        }
    }


    /**
     * Unregistering here matches the registration in onCreate, so the bus stops delivering results
     * to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
