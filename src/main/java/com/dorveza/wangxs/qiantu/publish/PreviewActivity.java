/*
 * Shows a read-only preview of a post made of photo and text entries passed in through the intent,
 * then publishes it and offers sharing. Tapping the right toolbar text turns each photo entry into
 * an UploadImageBean and hands the list to uploadImage. uploadImage works from the last entry to
 * the first, one request at a time, and prepends each resulting id to imgIdList. When the list
 * runs out, the handler's UPLOAD_FINISH case pairs those ids with the photo entries in order,
 * sends the whole post, and on success opens a share sheet whose buttons go through showShare.
 * imgIdList, imgURLList and uploadCount are shared by these steps and are reset after any failed
 * request.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.CameraInfo;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.LabelBean;
import com.dorveza.wangxs.qiantu.bean.RefreshMsg;
import com.dorveza.wangxs.qiantu.bean.UploadImageBean;
import com.dorveza.wangxs.qiantu.db.AppDatabase;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.views.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreviewActivity extends BaseActivity {
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_brows_num)
    TextView tvBrowsNum;
    private String title;
    private String location;
    private String date;
    /**
     * Replaced in initView by the intent's list. The adapter holds this same list instance, and
     * UPLOAD_FINISH walks it again to build the publish request.
     */
    private List<FindBean> findBeanList = new ArrayList<>();
    private Adapter adapter;
    private KProgressHUD upLoadHUD;
    /**
     * Number of UPDATE_PROGRESS messages handled so far; used as the numerator of the upload
     * percentage.
     */
    private int uploadCount = 0;
    private String p_id;
    private String draft_id;
    private PopupWindow popupWindow;
    /**
     * Id of the published post, taken from the publish response. It is appended to shareLink to
     * form every share URL.
     */
    private String shareP_id;
    private String shareLink = "https://share.example/api/Photography/share_photography?p_id=";
    /**
     * Thumbnail URL from the publish response; used as the share image and the share card picture.
     */
    private String firstImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        // When the intent carries p_id, it is later added to the publish request; without it the
        // request map has no p_id key at all.
        p_id = getIntent().getStringExtra("p_id");
        // When present, names the local draft deleted after a successful publish; it must parse as
        // an int at that point.
        draft_id = getIntent().getStringExtra("draft_id");
        initView();
    }

    private void initView() {
        // The intent must carry "DATA": the loops below and the adapter iterate this list
        // directly.
        findBeanList = getIntent().getParcelableArrayListExtra("DATA");
        // Determinate HUD with a 0–100 range, matching the percentage that UPDATE_PROGRESS
        // computes.
        upLoadHUD = KProgressHUD.create(PreviewActivity.this)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel("正在上传")
                .setMaxProgress(100);
        tbTitleText.setText("预览");
        tvBack.setText("编辑");
        tbTvRight.setText("完成");

        // The first entry with a non-empty location gives the post's location; locations on later
        // entries are not shown in the header.
        for (FindBean findBean : findBeanList) {
            if (!TextUtils.isEmpty(findBean.getLocation())) {
                location = findBean.getLocation();
                break;
            }
        }

        // Likewise, the first non-empty entry text becomes the share text; showShare substitutes
        // the share_text string when none is found.
        for (FindBean findBean : findBeanList) {
            if (!TextUtils.isEmpty(findBean.getContent())) {
                shareContent = findBean.getContent();
                break;
            }
        }

        //如果没有地址隐藏地址显示
        if (!TextUtils.isEmpty(location)) {
            tvLocation.setText(location);
        } else {
            tvLocation.setVisibility(View.GONE);
        }

        //发布时间
        date = getTimeNoYear();
        tvDate.setText(date);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvData.setLayoutManager(layoutManager);
        lvData.setNestedScrollingEnabled(true);


        // The adapter gets the same list, so row order here is the order used for upload and
        // publish.
        adapter = new Adapter(findBeanList);
        lvData.setAdapter(adapter);
        title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tb_tv_right:
                // Only type 0 entries (the photo rows, per the adapter's view types) are queued
                // for upload; text entries go straight into the publish request later.
                for (FindBean findBean : findBeanList) {
                    if (findBean.getType() == 0) {
                        UploadImageBean uploadImageBean = new UploadImageBean();
                        uploadImageBean.setUrl(findBean.getImgURL());
                        uploadImageBean.setContent(findBean.getContent());
                        uploadImageBean.setLatitidu(findBean.getLat() + "");
                        uploadImageBean.setLongidue(findBean.getLng() + "");
                        if (!TextUtils.isEmpty(findBean.getCategory())) {
                            uploadImageBean.setType(findBean.getCategory());
                        } else {
                            uploadImageBean.setType("");
                        }
                        uploadImageBean.setMid(findBean.getMid());

                        // Label texts become a JSON array string, e.g. labels "a" and "b" give
                        // ["a","b"].
                        JSONArray jsonArray = new JSONArray();
                        for (LabelBean bean : findBean.getLabelList()) {
                            jsonArray.add(bean.getText());
                        }
                        uploadImageBean.setTag(jsonArray.toJSONString());
                        // imgURLList is a field, and its size is also the divisor for the upload
                        // percentage in UPDATE_PROGRESS.
                        imgURLList.add(uploadImageBean);
                    }
                }
                //上传图片
                uploadImage(imgURLList);
                // The bar is reset to zero so each attempt starts from the beginning.
                upLoadHUD.setProgress(0);
                upLoadHUD.show();
                break;
        }
    }

    private List<String> imgIdList = new ArrayList<>();
    private List<UploadImageBean> imgURLList = new ArrayList<>();

    /**
     * UPLOAD_FINISH starts the publish request once every image is handled; UPDATE_PROGRESS
     * advances the bar by one finished request.
     */
    private static final int UPLOAD_FINISH = 0;
    private static final int UPDATE_PROGRESS = 1;
    /**
     * Becomes true only after a successful publish; the back key then finishes with RESULT_OK.
     */
    private boolean publishStatu = false;

    /**
     * Bound to the looper of the thread constructing the activity, which for an activity is the
     * main thread, so both cases run there whatever thread the network callbacks use.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_FINISH:
                    upLoadHUD.dismiss();
                    //发布
                    showProgress("上传中");
                    // j walks imgIdList separately from i and advances only on photo entries, so
                    // the k-th photo in findBeanList gets the k-th id. Example: entries [photo,
                    // text, photo] with ids [a, b] give mids a, "", b.
                    int j = 0;
                    int totalSize = findBeanList.size();
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < totalSize; i++) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray c = new JSONArray();
                        FindBean findBean = findBeanList.get(i);
                        if (findBean.getType() == 0) {
                            jsonObject.put("mid", imgIdList.get(j));
                            jsonObject.put("text", findBean.getContent());
                            jsonObject.put("longitude", findBean.getLng() + "");
                            jsonObject.put("latitude", findBean.getLat() + "");

                            if (!TextUtils.isEmpty(findBean.getCategory())) {
                                jsonObject.put("classify", findBean.getCategory());
                            } else {
                                jsonObject.put("classify", "");
                            }
                            for (int k = 0; k < findBean.getLabelList().size(); k++) {
                                LabelBean labelBean = findBean.getLabelList().get(k);
                                c.add(labelBean.getText());
                            }
                            jsonObject.put("labels", c);
                            j++;
                        } else {
                            jsonObject.put("mid", "");
                            jsonObject.put("text", findBean.getContent());
                            jsonObject.put("longitude", findBean.getLng() + "");
                            jsonObject.put("latitude", findBean.getLat() + "");
                            jsonObject.put("classify", "");
                            jsonObject.put("labels", c);
                        }
                        jsonArray.add(jsonObject);
                    }

                    // The request carries the title and the contents array as one JSON string;
                    // p_id is added only when non-empty.
                    Map<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("contents", jsonArray.toJSONString());
                    if (!TextUtils.isEmpty(p_id)) {
                        map.put("p_id", p_id);
                    }
                    AppContext.getInstance().addPhotography(map, new BaseDataResponseHandler(PreviewActivity.this) {
                        @Override
                        public void onSuccess(int statusCode, String response, String url) throws Exception {
                            super.onSuccess(statusCode, response, url);
                            //删除本地草稿
                            if (!TextUtils.isEmpty(draft_id)) {
                                // Integer.parseInt runs on this new thread, so a draft_id that is
                                // not numeric throws there rather than in this callback.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppDatabase.getInstance(getApplicationContext()).getDrafDao().deleteById(Integer.parseInt(draft_id));
                                    }
                                }).start();
                            }

                            //弹出分享窗口
                            JSONObject jsonObject = JSON.parseObject(response);
                            // The publish response supplies the new post's id and thumbnail URL,
                            // which the share sheet and showShare need for the link and image.
                            shareP_id=jsonObject.getInteger("p_id")+"";
                            firstImg=jsonObject.getString("thumb_url");

                            hideProgress();
                            toastCenter("发表成功");
                            // shareP_id and firstImg are assigned above before initPopupWindow
                            // runs, since it reads firstImg for the card picture.
                            publishStatu = true;
                            EventBus.getDefault().post(new RefreshMsg());
                            initPopupWindow();
                            showPopWindow();
                        }

                        @Override
                        public void onFailure(int statusCode, String response, String url) {
                            super.onFailure(statusCode, response, url);
                            // Clearing the lists and counter lets the next tap of the right
                            // toolbar text rebuild the queue from scratch instead of appending to
                            // old entries.
                            imgIdList.clear();
                            imgURLList.clear();
                            uploadCount=0;
                        }
                    });

                    break;
                case UPDATE_PROGRESS:
                    // Example: with 3 queued images, the second message sets 100 * 2 / 3 = 66
                    // percent; integer division rounds down.
                    uploadCount++;
                    upLoadHUD.setProgress(100 * uploadCount / imgURLList.size());
                    break;
            }
        }
    };

    //批量上传，一张图一张图，数据传输完成之后，开始发布
    private void uploadImage(final List<UploadImageBean> imagePathList) {
        // Each call handles only the last entry, then recurses on subList(0, k) once that entry is
        // done, so requests run one at a time and ids are prepended to keep imgIdList in the
        // original order. Example: [A, B, C] handles C, then B, then A, leaving imgIdList [a, b,
        // c].
        int totalSize = imagePathList.size();
        // An empty list, whether at the start or at the end of the recursion, sends UPLOAD_FINISH;
        // with no photos at all the post is published straight away.
        if (totalSize == 0) {
            handler.sendEmptyMessage(UPLOAD_FINISH);
            return;
        }

        int k = totalSize - 1;
        // An entry with an empty URL is skipped without a request and without a progress message,
        // but still gets an empty id so positions in imgIdList stay aligned.
        if (imagePathList.get(k).getUrl().equals("")) {
            imgIdList.add(0, "");
            uploadImage(imagePathList.subList(0, k));
            return;
        }
        //如果是草稿箱里来的，需要请求编辑信息接口
        if (imagePathList.get(k).getUrl().startsWith("http")) {
            // The id is already known, so it is prepended before the request; a failure clears the
            // list anyway.
            imgIdList.add(0, imagePathList.get(k).getMid());
            AppContext.getInstance().updateFind(imagePathList.get(k).getMid(),
                    imagePathList.get(k).getContent(),
                    imagePathList.get(k).getLongidue(),
                    imagePathList.get(k).getLatitidu(),
                    imagePathList.get(k).getTag(),
                    imagePathList.get(k).getType(), new BaseDataResponseHandler(PreviewActivity.this) {
                        @Override
                        public void onSuccess(int statusCode, String response, String url) throws Exception {
                            super.onSuccess(statusCode, response, url);
                            // totalSize - 1 equals k, so the recursion moves on to the next entry
                            // only after this request succeeds.
                            handler.sendEmptyMessage(UPDATE_PROGRESS);
                            uploadImage(imagePathList.subList(0, totalSize - 1));

                        }

                        @Override
                        public void onFailure(int statusCode, String response, String url) {
                            super.onFailure(statusCode, response, url);
                            // A failure ends the chain: no further entries are handled,
                            // UPLOAD_FINISH is never sent, and the shared state is reset for
                            // another attempt.
                            toastCenter("上传失败，请重试");
                            upLoadHUD.dismiss();
                            imgIdList.clear();
                            imgURLList.clear();
                            uploadCount=0;

                        }
                    });
            return;
        }

        // Any other URL is treated as a local file path and uploaded as a new image; the server's
        // m_id becomes this entry's id.
        AppContext.getInstance().addImage(new File(imagePathList.get(k).getUrl()),
                imagePathList.get(k).getContent(),
                imagePathList.get(k).getLongidue(),
                imagePathList.get(k).getLatitidu(),
                imagePathList.get(k).getTag(),
                imagePathList.get(k).getType(), new BaseDataResponseHandler(PreviewActivity.this) {
                    @Override
                    public void onSuccess(int statusCode, String response, String url) throws Exception {
                        super.onSuccess(statusCode, response, url);
                        handler.sendEmptyMessage(UPDATE_PROGRESS);
                        // The id is prepended only after the response arrives, which still keeps
                        // the original order because earlier entries are handled later.
                        String m_id = JSON.parseObject(response).getString("m_id");
                        imgIdList.add(0, m_id);
                        uploadImage(imagePathList.subList(0, totalSize - 1));
                    }

                    @Override
                    public void onFailure(int statusCode, String response, String url) {
                        super.onFailure(statusCode, response, url);
                        toastCenter("上传失败，请重试");
                        upLoadHUD.dismiss();
                        imgIdList.clear();
                        imgURLList.clear();
                        uploadCount=0;
                    }
                });
    }

    private void initPopupWindow() {
        // Built only after a successful publish. The card option is hidden and the link option
        // preselected; their clicks only toggle selected states, which showShare does not read.
        View sheet = LayoutInflater.from(this).inflate(R.layout.dialog_sheet_link, null);
        popupWindow = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT
                ,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.SheetDialogAnimation);
        RelativeLayout rlCard = sheet.findViewById(R.id.rl_card);
        LinearLayout llLink = sheet.findViewById(R.id.ll_link);
        RoundImageView ivMain = sheet.findViewById(R.id.iv_main);
        TextView tvTitle = sheet.findViewById(R.id.tv_title);
        ImageView ivSelected = sheet.findViewById(R.id.iv_is_selected);
        ImageView ivSelectedCard = sheet.findViewById(R.id.iv_is_selected_card);
        ImageView ivQq = sheet.findViewById(R.id.iv_qq);
        ImageView ivWechat = sheet.findViewById(R.id.iv_wechat);
        ImageView ivWeibo = sheet.findViewById(R.id.iv_weibo);
        ImageView ivWechatMoment = sheet.findViewById(R.id.iv_wechat_moment);
        ImageView ivQqZone = sheet.findViewById(R.id.iv_qq_zone);
        Button btCancle = sheet.findViewById(R.id.bt_cancle);

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(true);
                ivSelectedCard.setSelected(true);
                llLink.setSelected(false);
                ivSelected.setSelected(false);
            }
        });
        rlCard.setVisibility(View.GONE);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(false);
                ivSelectedCard.setSelected(false);
                llLink.setSelected(true);
                ivSelected.setSelected(true);
            }
        });
        llLink.setSelected(true);
        ivSelected.setSelected(true);
        // Closing the sheet still finishes with RESULT_OK, because the sheet only exists once the
        // post is published.
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                //返回首页
                setResult(RESULT_OK);
                finish();
            }
        });
        // Each platform button starts the share and at once reports it through addShareCounts with
        // the post id and "1", without waiting for the share result.
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(Wechat.NAME);
                AppContext.getInstance().addShareCounts(shareP_id, "1", new BaseDataResponseHandler(PreviewActivity.this));
            }
        });
        ivWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
                AppContext.getInstance().addShareCounts(shareP_id, "1", new BaseDataResponseHandler(PreviewActivity.this));
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QQ.NAME);
                AppContext.getInstance().addShareCounts(shareP_id, "1", new BaseDataResponseHandler(PreviewActivity.this));
            }
        });
        ivQqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QZone.NAME);
                AppContext.getInstance().addShareCounts(shareP_id, "1", new BaseDataResponseHandler(PreviewActivity.this));
            }
        });
        ivWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(SinaWeibo.NAME);
                AppContext.getInstance().addShareCounts(shareP_id, "1", new BaseDataResponseHandler(PreviewActivity.this));
            }
        });
        //初始化设置背景
        AppContext.getInstance().setImageViewPath(firstImg, ivMain);

        // Falls back to the share_text string when the post has no title.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getString(R.string.share_text));
        }
    }


    private void showPopWindow() {
        // The sheet is shown at the bottom edge, anchored to a newly inflated copy of the activity
        // layout; popupWindow must already exist from initPopupWindow.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_preview, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Set in initView to the first non-empty entry text; showShare replaces it with the share_text
     * string on first use if it is still empty.
     */
    private String shareContent;

    private void showShare(String platform) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        // Every platform shares a web page whose link is shareLink followed by shareP_id.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = getString(R.string.share_text);
        }
        Platform plat = null;
        // WeChat targets take the link through setUrl, QQ and QZone through setTitleUrl, and QZone
        // also gets site fields; any other name ends in the Weibo branch, where title and link are
        // joined into the text.
        if (platform.equals(Wechat.NAME)) {
            sp.setTitle(title);
            sp.setUrl(shareLink + shareP_id);
            sp.setText(shareContent);

            sp.setImageUrl(firstImg);

            plat = ShareSDK.getPlatform(Wechat.NAME);
        } else if (platform.equals(WechatMoments.NAME)) {
            sp.setTitle(title);
            sp.setUrl(shareLink + shareP_id);
            sp.setText(shareContent);

            sp.setImageUrl(firstImg);

            plat = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (platform.equals(QQ.NAME)) {
            sp.setTitle(title);
            sp.setTitleUrl(shareLink + shareP_id);
            sp.setText(shareContent);

            sp.setImageUrl(firstImg);
            plat = ShareSDK.getPlatform(QQ.NAME);
        } else if (platform.equals(QZone.NAME)) {
            sp.setTitle(title);
            sp.setTitleUrl(shareLink + shareP_id);
            sp.setText(shareContent);

            sp.setImageUrl(firstImg);
            sp.setSite("千途");
            sp.setSiteUrl(shareLink + shareP_id);
            plat = ShareSDK.getPlatform(QZone.NAME);
        } else {
            sp.setText(title + " " + shareLink + shareP_id);
            sp.setImageUrl(firstImg);
            plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        }

        //监听回调的地方,记得不需要的时候进行移除
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
        // The indicator shown here is hidden in onStop; a completed share finishes the activity
        // through the listener.
        showProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the indicator left by showShare when another app covers this activity during
        // sharing.
        hideProgress();
    }

    /**
     * Only a completed share closes the sheet and finishes with RESULT_OK; errors and
     * cancellations just show a toast and leave the sheet open for another try.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            toastCenter("分享成功");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(Platform plat, int action, Throwable t) {
            toastCenter("分享失败");
        }

        @Override
        public void onCancel(Platform plat, int action) {
            toastCenter("取消分享");
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: it always finishes, and adds RESULT_OK only after a successful
        // publish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果发布成功，返回到首页
            if (publishStatu) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view type is the entry's getType(): 0 selects the photo row, and every other value
     * selects the text row.
     */
    class Adapter extends RecyclerView.Adapter {
        private List<FindBean> data;

        public Adapter(List<FindBean> list) {
            this.data = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_picture, parent, false);
                return new PhotoViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_content, parent, false);
                return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are told apart by class, matching the type chosen in onCreateViewHolder.
            if (holder instanceof PhotoViewHolder) {
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                viewHolder.bindView(data.get(position));
            }
            if (holder instanceof ContentViewHolder) {
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                viewHolder.tvContent.setText(data.get(position).getContent());
                // Set on every bind because recycled holders keep the visibility from their
                // previous entry.
                if (TextUtils.isEmpty(data.get(position).getLocation())) {
                    viewHolder.tvNavigation.setVisibility(View.GONE);
                } else {
                    viewHolder.tvNavigation.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getType();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_cover)
            RoundImageView ivCover;
            @BindView(R.id.tv_dis)
            TextView tvDis;
            @BindView(R.id.tv_navigation)
            TextView tvNavigation;
            @BindView(R.id.tv_date)
            TextView tvDate;

            PhotoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindView(FindBean bean) {
                // imgURL may be a local path or a remote URL, depending on where the entry came
                // from.
                GlideApp.with(ivCover).load(bean.getImgURL()).into(ivCover);
                //文字设置
                if (TextUtils.isEmpty(bean.getContent())) {
                    tvDis.setVisibility(View.GONE);
                } else {
                    tvDis.setVisibility(View.VISIBLE);
                    tvDis.setText(bean.getContent());
                }
                //导航设置
                CameraInfo cameraInfo = ImageUtils.getImageInfo(bean.getImgURL());

                if (TextUtils.isEmpty(cameraInfo.TAG_DATE)) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(cameraInfo.TAG_DATE.substring(0, 10).replace(':', '.') + "　" + cameraInfo.TAG_DATE.substring(11, 16));
                }
                if (TextUtils.isEmpty(bean.getLocation())) {
                    tvNavigation.setVisibility(View.GONE);
                } else {
                    tvNavigation.setVisibility(View.VISIBLE);
                }
            }
        }

        class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_navigation)
            TextView tvNavigation;

            ContentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Hidden by default; onBindViewHolder shows it again for entries that have a
                // location.
                tvNavigation.setVisibility(View.GONE);
            }
        }
    }
}
