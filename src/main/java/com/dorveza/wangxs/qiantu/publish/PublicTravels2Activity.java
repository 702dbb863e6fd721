/*
 * Preview and publish screen for a travel work. It shows the work as the header of a RecyclerView
 * and lets the user pick a background template (mode), a text and image order (up), and a cover
 * image, then publish. The work's data lives in the presenter's commWorksBean; the activity keeps
 * mode and up and returns them through getMode and getUp. Publishing starts with
 * publicTravelsUpPhoto, and the bus then reports the upload result: success calls publicTravels,
 * failure shows a toast and calls setOld. To change the cover, the user goes from the cover popup
 * to a take-or-pick popup and back, and picked paths go to presenter.itemChange.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.bean.TravelsModeBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter;
import com.dorveza.wangxs.qiantu.publish.adapter.TravelsModeAdapter;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravels2Contract;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravels2Presenter;
import com.dorveza.wangxs.qiantu.publish.widget.TravelsCoverPopup;
import com.dorveza.wangxs.qiantu.publish.widget.TravelsTextUpPopup;
import com.dorveza.wangxs.qiantu.utils.PhotoUtils;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.views.TextPopup;
import com.dorveza.wangxs.qiantu.works.widget.TravelsDetailsHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 发布
 */

public class PublicTravels2Activity extends BaseNewActivity implements PublicTravels2Contract.IView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;
    @BindView(R.id.tvUp)
    TextView tvUp;
    private FrNewNearbyAdapter adapter;
    @BindView(R.id.rvListMode)
    RecyclerView rvListMode;
    @BindView(R.id.llModeBottom)
    LinearLayout llModeBottom;
    /**
     * Index of the chosen background template. getModeList uses it to preselect an item, and it is
     * passed together with up to head.setBg and setBgMode.
     */
    private int mode;
    /**
     * Text and image order, 0 or 1. The up popup sets it and saves it under UP_MODE.
     */
    private int up;
    private TravelsDetailsHead head;
    /**
     * Launch type read from the intent in setupView.
     */
    private int type;
    private PublicTravels2Presenter presenter;
    TravelsCoverPopup coverPopup;
    TravelsTextUpPopup textUpPopup;
    public TravelsModeAdapter adapterMode;

    @Override
    protected void setupView() {
        type = getIntent().getIntExtra("type", 0);
        // The presenter must exist before this point, because the mode and up values and the
        // header data are read from its commWorksBean.
        presenter = new PublicTravels2Presenter(this);
        // Types 1 and 3 reuse the work's own model_type and fone_image. Any other type, including
        // the default 0, uses the last choice saved in preferences, which defaults to 0.
        if (type == 1 || type == 3) {
            mode = presenter.commWorksBean.model_type;
            up = presenter.commWorksBean.fone_image;
        } else {
            mode = SharedPrefsUtil.getInstance().getInt(SharedConstants.TRAVELS_MODE, 0);
            up = SharedPrefsUtil.getInstance().getInt(SharedConstants.UP_MODE, 0);
        }
        head = new TravelsDetailsHead(this);
        head.setCommentGone();
        adapter = new FrNewNearbyAdapter();
        adapter.addHeaderView(head);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // The header is filled with the work first and then painted onto rlBg with the current
        // mode and up.
        head.showData(presenter.commWorksBean);
        head.setBg(rlBg, mode, up);
        rf.setEnableLoadMore(false);
        rf.setEnableRefresh(false);
    }

    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    @OnClick({R.id.tvSure, R.id.tvPublic, R.id.tb_leftButton,  R.id.tvClause, R.id.llMode, R.id.llUp, R.id.llCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClause:
                UIHelper.showPublicWebViewActivity(this, "原创条款", "http://app.publisher.example/wap/treaty/index/id/4");
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.llMode:
                // The template list is built on the first tap only and reused after that. Later
                // taps just show the bottom bar again, and tvSure hides it.
                if (adapterMode == null) {
                    adapterMode = new TravelsModeAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvListMode.setLayoutManager(linearLayoutManager);
                    rvListMode.setAdapter(adapterMode);
                    adapterMode.setNewData(getModeList());
                }
                llModeBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSure:
                llModeBottom.setVisibility(View.GONE);
                break;
            case R.id.tvPublic:
                // Publishing begins with the image upload. The post itself runs only when
                // ALIYUN_UP_IMAGE_SUCCESS arrives in onMessageEvent.
                presenter.publicTravelsUpPhoto();
                break;
            case R.id.llUp:
                // In the popup, tapping its llUp view sets up to 0 and any other tap sets 1.
                // Either value is saved under UP_MODE and the background is redrawn. setSelect
                // marks the current value before the popup is shown.
                textUpPopup = TravelsTextUpPopup.getInstance(this).setOnClickListener(new IOnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.llUp) {
                            tvUp.setText("字上图下");
                            up = 0;
                            SharedPrefsUtil.getInstance().putInt(SharedConstants.UP_MODE, 0);
                        } else {
                            up = 1;
                            tvUp.setText("字下图上");
                            SharedPrefsUtil.getInstance().putInt(SharedConstants.UP_MODE, 1);
                        }
                        head.setBgMode(rlBg, mode, up);
                    }
                });
                textUpPopup.setSelect(up);
                textUpPopup.showPopupWindow();
                break;
            case R.id.llCover:
                showCoverPopup();
                break;
        }
    }

    /**
     * Each call gets the popup from getInstance, replaces its listener and sets the current cover
     * before showing it. Reopening it after the take-or-pick popup therefore shows the latest
     * cover.
     */
    public void showCoverPopup() {
        coverPopup = TravelsCoverPopup.getInstance(this);
        coverPopup.setOnClickListener(new IOnClickListener() {
            @Override
            public void onClick(View view) {
                // Any click in the cover popup opens the take-or-pick choice and closes the cover
                // popup. When the choice popup is dismissed, it reopens the cover popup.
                showTextPopup();
                coverPopup.dismiss();
            }
        });

        coverPopup.setCover(presenter.commWorksBean.cover_image);
        coverPopup.showPopupWindow();
    }

    public void showTextPopup() {
        // Item 0 takes a photo and item 1 opens the gallery for one image. The gallery result
        // comes back through onActivityResult.
        TextPopup textPopup = TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        PhotoUtils.takePhoto(PublicTravels2Activity.this);
                        break;
                    case 1:
                        PhotoUtils.selectPhoto(PublicTravels2Activity.this, 1);
                        break;
                }
            }
        });
        textPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showCoverPopup();
            }
        });
        textPopup.showPopupWindow();
    }


    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        // Bus events are told apart by msg. Events with other values are only handled by the base
        // class.
        if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_SUCCESS) {
            presenter.publicTravels();
        } else if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_FAILS) {
            ToastUtil.s("上传图片失败，请重新上传");
            presenter.setOld();
        } else if (event.msg == FeedBackEvent.SHARE_LINK) {
            presenter.share((String) event.data);
        } else if (event.msg == FeedBackEvent.TRAVELS_MODE) {
            // The event data is an Integer template index. Only mode changes here; up is kept as
            // it was.
            mode = (Integer) event.data;
            head.setBgMode(rlBg, mode, up);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegecodeMsg(RegecodeMsg msg) {
        // Of the reverse-geocoding message, only the address is copied into the work, and this
        // runs on the main thread.
        presenter.commWorksBean.address = msg.getAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: images picked from the image picker
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Each picked path goes to itemChange, and the cover popup is then refreshed from the
            // bean's cover_image.
            for (ImageItem imageItem : images) {
                presenter.itemChange(imageItem.path);
                coverPopup.setCover(presenter.commWorksBean.cover_image);
            }
        }
    }

    /**
     * Builds eight fixed templates whose list position equals the mode value. For example, mode 2
     * marks the third entry as selected. A mode of 8 or more selects none, and mode must not be
     * negative for get to succeed.
     */
    public List getModeList() {
        List<TravelsModeBean> list = new ArrayList<>();
        TravelsModeBean bean = new TravelsModeBean();
        bean.cover = R.drawable.template_0;
        bean.colorBg = Color.parseColor("#ffffff");
        bean.content = "默认";
        list.add(bean);
        TravelsModeBean bean1 = new TravelsModeBean();
        bean1.cover = R.drawable.template_1;
        bean1.colorBg = Color.parseColor("#40355a");
        bean1.content = "晚舟";
        list.add(bean1);
        TravelsModeBean bean2 = new TravelsModeBean();
        bean2.cover = R.drawable.template_2;
        bean2.colorBg = Color.parseColor("#b8ffea");
        bean2.content = "海岛";
        list.add(bean2);

        TravelsModeBean bean3 = new TravelsModeBean();
        bean3.cover = R.drawable.template_3;
        bean3.colorBg = Color.parseColor("#ffd697");
        bean3.content = "沙漠";
        list.add(bean3);

        TravelsModeBean bean4 = new TravelsModeBean();
        bean4.cover = R.drawable.template_4;
        bean4.colorBg = Color.parseColor("#ffe2ed");
        bean4.content = "嫣粉";
        list.add(bean4);

        TravelsModeBean bean5 = new TravelsModeBean();
        bean5.cover = R.drawable.template_5;
        bean5.colorBg = Color.parseColor("#ffffff");
        bean5.content = "雪山";
        list.add(bean5);

        TravelsModeBean bean6 = new TravelsModeBean();
        bean6.cover = R.drawable.template_6;
        bean6.colorBg = Color.parseColor("#d9f7ff");
        bean6.content = "冰川";
        list.add(bean6);

        TravelsModeBean bean7 = new TravelsModeBean();
        bean7.cover = R.drawable.template_7;
        bean7.colorBg = Color.parseColor("#01031e");
        bean7.content = "都市";
        list.add(bean7);
        if (mode < list.size()) {
            list.get(mode).isSel = true;
        }
        adapter.notifyDataSetChanged();
        return list;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acitivity_public_travels2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is closed each time the screen resumes.
        WindowUtil.closekeyboard(this);
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public int getUp() {
        return up;
    }
}
