/*
 * Drives the share sheet: it asks the server for a share URL, opens a bottom popup offering a link
 * share and a card share, renders a card image off-screen and sends either a web page or that
 * image through ShareSDK. getMainShareUrl leads to initNewPopupWindow, which opens the sheet
 * through showSharePopup and then reaches setCard (after a watermark request) or setOtherCard
 * (directly, for mode 5); those run cardShow or otherCardShow 30 ms later. The card is finished
 * only inside a Glide preload callback. That callback draws the card view into a bitmap, shows it
 * as the sheet's thumbnail, saves it and records the file name in the static shareCardName. The
 * platform buttons wired by clickShare read that field and rlLink's selection only when tapped, so
 * a card share tapped before the preload finishes sends nothing. The integer hasLink is the mode
 * throughout: it picks the labels, which of the two rows is shown and preselected, the header text
 * and the QR content.
 */
package com.dorveza.wangxs.qiantu.constants;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.WatermarkBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.BitmapUtils;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * @ describe  :Share公共参数类.
 */
public class ShareMethods {
    /**
     * File name, under AppContext.FILE_PATH, of the card rendered for the open popup. Opening a
     * popup empties it, so a card share does nothing until that popup's card is saved.
     */
    private static String shareCardName = "";

    /**
     * Requests the share URL for one work and, on success, opens the sheet in mode 0 with no
     * dismiss hook, whatever hasLink was; hasLink only travels to the server as the request type.
     * A null bean returns before any request is made. The returned URL becomes the introduce
     * argument downstream, so it is what the link share sends, what the card's QR code encodes and
     * what the link row opens.
     */
    public static void getMainShareUrl(String mid, Activity context, CommWorksBean commWorksBean, int hasLink){
        if (commWorksBean == null) {
            return;
        }
        CommUpBean commUpBean = new CommUpBean();
        commUpBean.id = commWorksBean.id;
        commUpBean.type = hasLink;
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the popup and its views are built.
        HttpApi.getInstance().getService(MainService.class)
                .getShareUrl(commUpBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<InitBean>>(context, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<InitBean> data) {
                        super.onHandleSuccess(data);
                        String latitude = commWorksBean.latitude;
                        // A location counts only when latitude is non-empty, is not the literal
                        // "0" and parses to a nonzero double. For example "0.0" passes both string
                        // tests but parses to 0 and gives false, while "31.2" gives true; the
                        // string checks short-circuit before any parsing.
                        boolean hasLocation = !TextUtil.isEmpty(latitude) && !latitude.equals("0") && Double.parseDouble(latitude) != 0;
                        initNewPopupWindow(mid, hasLocation, context, commWorksBean, commWorksBean.cover_image, data.data.url, 0, 0);
                    }
                });
    }

    /**
     * Fetches a share URL for the given work id and type without opening any popup. The URL is
     * handed out only as a SHARE_LINK event on the default EventBus, so a registered subscriber is
     * needed to receive it.
     */
    public static void getShareUrl(Activity context, String workId, int type){
        CommUpBean commUpBean = new CommUpBean();
        commUpBean.id = workId;
        commUpBean.type = type;
        HttpApi.getInstance().getService(MainService.class)
                .getShareUrl(commUpBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<InitBean>>(context, false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<InitBean> data) {
                        super.onHandleSuccess(data);
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.SHARE_LINK, data.data.url));
                    }
                });
    }

    /**
     * 新版分享
     */
    public static void initNewPopupWindow(String mid, boolean hasLocation, Activity context, CommWorksBean commWorksBean, String cover_image, String introduce, int hasLink, int isVisibleDialogType) {
        // route becomes the sheet's header and also the text sent with link shares. Mode 2 takes
        // it from the bean's remark; every other mode builds it from the stored nickname, or a
        // fixed placeholder when none is stored, followed by a phrase naming the object type. Only
        // modes 0, 3 and 4 fill the type; others such as 1 and 5 leave it empty.
        String route = "";
        if (hasLink == 2) {
            route = commWorksBean.remark;
        } else {
            String objectType = "";
            switch (hasLink) {
                case 0:
                    objectType = "图片";
                    break;

                case 3:
                    objectType = "活动";
                    break;
                case 4:
                    objectType = "赛事";
                    break;
            }
            route = TextUtil.isEmpty(UserUtils.getNickName()) ? "【我】" : "【" + UserUtils.getNickName() + "】";
            route += "在千途分享的" + objectType + "，邀请你来看哦";
        }

        // The popup is already showing when this returns, so all the card work below happens while
        // it is on screen.
        DialogPopup popupWindow = showSharePopup(mid, context, commWorksBean, cover_image, introduce, hasLink, route);
        // A positive isVisibleDialogType ties the host activity's life to the sheet. Any
        // dismissal, whether by the cancel button, a share callback or showShare's own dismiss,
        // posts FINISH_ACTIVITY, also posts PUBLIC_SUCCESS for value 1, and then finishes the
        // activity.
        if (isVisibleDialogType > 0) {
            popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.FINISH_ACTIVITY, 0));
                    if (isVisibleDialogType == 1) {
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_SUCCESS, 0));
                    }
                    context.finish();
                }
            });
        }

        // Mode 5 renders another user's card and needs no watermark; every other mode first
        // fetches the watermark settings and only then builds the card, so until that request
        // succeeds no card exists and shareCardName stays empty. Both paths take the popup's first
        // child as the sheet layout that holds iv_card.
        if (hasLink == 5) {
            setOtherCard(hasLink, (LinearLayout) popupWindow.getLinearLayoutView().getChildAt(0), context, commWorksBean, cover_image, introduce);
        } else {
            HttpApi.getInstance().getService(MineService.class)
                    .getWatermark()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<WatermarkBean>>(context, false, false) {
                        @Override
                        public void onHandleSuccess(BaseData<WatermarkBean> data) {
                            super.onHandleSuccess(data);
                            setCard(hasLocation, hasLink, (LinearLayout) popupWindow.getLinearLayoutView().getChildAt(0), context, commWorksBean, introduce, cover_image, data.data);
                        }
                    });
        }
    }

    /**
     * 新版分享弹窗展示
     */
    public static DialogPopup showSharePopup(String mid, Context context, CommWorksBean commWorksBean, String cover_image, String introduce, int hasLink, String route) {
        // The labels change by mode: modes 2, 3 and 4 rename tv2 and mode 5 renames tv1, while
        // mode 0 and unlisted values keep the layout's own texts.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_sheet_link, null, false);
        TextView tv1 = layout.findViewById(R.id.tv1);
        TextView tv2 = layout.findViewById(R.id.tv2);
        switch (hasLink) {
            case 0:
                break;
            case 2:
            case 3:
            case 4:
                tv2.setText("链接分享");
                break;
            case 5:
                tv1.setText("名片分享");
                break;
        }

        final DialogPopup popupWindow = DialogPopup.getInstance(context);
        popupWindow.setView(layout);
        popupWindow.setGravityBottom();
        Button bt_cancle = layout.findViewById(R.id.bt_cancle);
        ImageView iv_main = layout.findViewById(R.id.iv_main);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        // Mode 2 shows the work's title as the header, matching the remark-based route it shares;
        // other modes show route itself.
        if (hasLink == 2) {
            tv_title.setText(commWorksBean.title);
        } else {
            tv_title.setText(route);
        }
        // Selection state has to be in place before clickShare, whose handlers decide between link
        // and card by reading rlLink.isSelected() at tap time.
        clickCardLink(layout, hasLink);
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        AppContext.getInstance().setImageViewPath(cover_image, iv_main);
        // Clearing the saved card name before wiring the buttons keeps a card file saved for an
        // earlier popup from being sent from this one. The field is filled again only when a card
        // is rendered and saved.
        shareCardName = "";
        clickShare(hasLink, mid, context, layout, commWorksBean, cover_image, introduce, route, popupWindow);
        // The popup is shown only after every listener is attached, and before it is returned so
        // callers can add a dismiss listener.
        popupWindow.showPopupWindow();
        return popupWindow;
    }

    /**
     * 生成其他人主页名片
     */
    public static void setOtherCard(int hasLink, LinearLayout layout, Activity context, CommWorksBean commWorksBean, String cover_image, String introduce) {
        ImageView ivCard = layout.findViewById(R.id.iv_card);
        // A no-argument Handler posts to the calling thread's looper, here the main thread. The 30
        // ms delay runs the render after the current call chain, once the sheet is already
        // showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                otherCardShow(hasLink, ivCard, context, cover_image, commWorksBean.nickname, commWorksBean.avatar, introduce, commWorksBean);
            }
        }, 30);
    }

    /**
     * 水印名片
     */
    public static void setCard(boolean hasLocation, int hasLink, LinearLayout layout, Activity context, CommWorksBean commWorksBean, String introduce, String cover_image, WatermarkBean watermarkBean) {
        // Without watermark settings a default bean is used, so the card still renders.
        if (watermarkBean == null) {
            watermarkBean = new WatermarkBean(0, 1, "");
        }
        // watermarkBean is reassigned above, so Java forbids capturing it in the Runnable below;
        // its fields are copied into locals first.
        boolean isTypeOne = watermarkBean.type == 1;
        String remost = watermarkBean.text;
        // The server's seat is shifted by one to match getWater's positions 1 to 9: seat 0 becomes
        // 1, top-left, and seat 8 becomes 9, bottom-right. A seat outside 0 to 8 matches no case
        // there, so no watermark row or column is made visible.
        int seat = watermarkBean.seat + 1;
        ImageView ivCard = layout.findViewById(R.id.iv_card);
        // The link row opens the share URL in the in-app web view, titled with the work's title.
        layout.findViewById(R.id.llLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showPublicWebViewActivity(context, commWorksBean.title, introduce);
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The watermark is drawn only on the viewer's own work: the bean's user_id must be
                // non-empty and equal the user id stored at the moment the Runnable runs.
                boolean hasWater = !TextUtil.isEmpty(commWorksBean.user_id) && commWorksBean.user_id.equals(UserUtils.getUserId());
                cardShow(hasLocation, hasWater, introduce, hasLink, ivCard, context, remost, isTypeOne, seat, cover_image, commWorksBean.title, commWorksBean.nickname, commWorksBean.avatar);
            }
        }, 30);
    }

    /**
     * Builds another user's profile card. With ivCard null it inflates the large layout for the
     * full-size preview and only fills it. With ivCard set it inflates the compact layout and,
     * once the cover has loaded, draws it into a bitmap, shows that in ivCard, saves it as the
     * shareable card and makes ivCard open the preview. The view is returned at once, before the
     * cover arrives.
     */
    public static View otherCardShow(int hasLink, ImageView ivCard, Activity context, String cover_image, String name, String path, String introduce, CommWorksBean commWorksBean) {
        View shareCard = ivCard == null ? LayoutInflater.from(context).inflate(R.layout.share_other_card, null) :
                LayoutInflater.from(context).inflate(R.layout.share_other_card2, null);
        TextView tvWorksNum = shareCard.findViewById(R.id.tvWorksNum);
        TextView tvFans = shareCard.findViewById(R.id.tvFans);
        TextView tvPraise = shareCard.findViewById(R.id.tvPraise);
        TextView tvDes1 = shareCard.findViewById(R.id.tvDes1);
        TextView tvDes = shareCard.findViewById(R.id.tvDes);
        tvWorksNum.setText("作品 " + commWorksBean.works_num);
        tvFans.setText("粉丝 " + commWorksBean.fensi_num);
        tvPraise.setText("获赞 " + commWorksBean.praise_num);
        // An empty introduction shows a fixed placeholder in tvDes1 and hides tvDes.
        if (TextUtil.isEmpty(commWorksBean.introduce)) {
            tvDes1.setText("这应该是个世外高人，什么简介都没有~");
            tvDes1.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(commWorksBean.introduce);
            tvDes1.setText(commWorksBean.introduce);
            // The measuring width is the window width less side margins, 62 dp for the large
            // preview layout and 32 dp for the compact one, since the two layouts pad the text
            // differently.
            int screenWidth = WindowUtil.getWindowWidth(context);
            if (ivCard == null) {
                screenWidth = screenWidth - DisplayUtil.dip2px(62);
            } else {
                screenWidth = screenWidth - DisplayUtil.dip2px(32);
            }
            // The introduction is measured at the same width and size as a short sample text. When
            // it needs more height than the sample, tvDes is shown instead of tvDes1. The
            // comparison uses the second element of each result.
            int[] sampleSize = AlxTextView.measureTextViewHeight(tvDes1, "测试用", screenWidth, 20);
            int[] introduceSize = AlxTextView.measureTextViewHeight(tvDes1, commWorksBean.introduce, screenWidth, 20);
            if (introduceSize[1] > sampleSize[1]) {
                tvDes.setVisibility(View.VISIBLE);
                tvDes1.setVisibility(View.GONE);
            } else {
                tvDes1.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);
            }
        }
        ImageView ivCover = shareCard.findViewById(R.id.ivCover);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
        // The cover is stretched to the full window width, the same width the card bitmap is drawn
        // at below.
        layoutParams.width = WindowUtil.getWindowWidth(context);
        ivCover.setLayoutParams(layoutParams);
        // The QR code encodes introduce, which on the main path is the share URL, at 60 dp square.
        Bitmap bitmap = BitmapUtils.createQRImage(introduce, DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60));
        ImageView tvQrCode = shareCard.findViewById(R.id.iv_qr_code);
        tvQrCode.setImageBitmap(bitmap);
        TextView tvName = shareCard.findViewById(R.id.tv_name);
        tvName.setText(name);
        ImageToolUtil.setCircleImage(context, shareCard.findViewById(R.id.iv_head), path);
        // With no cover URL the default drawable is loaded instead, through an identical listener,
        // so the card is rendered either way. preload() has no on-screen target, so the card is
        // built only inside onResourceReady.
        if (!TextUtil.isEmpty(cover_image)) {
            GlideApp.with(context).asBitmap().load(cover_image)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean
                                isFirstResource) {
                            // The cover is set first so it is part of the drawing. The card view
                            // is then drawn at window width and at the height
                            // WindowUtil.getViewHeight reports for it. The file name returned by
                            // saveBitmap replaces shareCardName, which clickShare joins to
                            // AppContext.FILE_PATH.
                            ivCover.setImageBitmap(resource);
                            if (ivCard != null) {
                                Bitmap bitmap2 = BitmapUtils.createBitmap3(shareCard, WindowUtil.getWindowWidth(context), WindowUtil.getViewHeight(shareCard));
                                GlideApp.with(context).asBitmap().load(bitmap2).into(ivCard);
                                shareCardName = BitmapUtils.saveBitmap(bitmap2);
                                ivCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        editOtherShare(hasLink, context, cover_image, name, path, introduce, commWorksBean);
                                    }
                                });
                            }
                            // Returning true marks the resource as handled, so Glide does not pass
                            // it on to its target.
                            return true;
                        }
                    }).preload();
        } else {
            GlideApp.with(context).asBitmap().load(R.drawable.img_default).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean
                        isFirstResource) {
                    // Same rendering, saving and thumbnail wiring as the cover-URL branch, over
                    // the default image.
                    ivCover.setImageBitmap(resource);
                    if (ivCard != null) {
                        Bitmap bitmap2 = BitmapUtils.createBitmap3(shareCard, WindowUtil.getWindowWidth(context), WindowUtil.getViewHeight(shareCard));
                        GlideApp.with(context).asBitmap().load(bitmap2).into(ivCard);
                        shareCardName = BitmapUtils.saveBitmap(bitmap2);
                        ivCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editOtherShare(hasLink, context, cover_image, name, path, introduce, commWorksBean);
                            }
                        });
                    }
                    return true;
                }
            }).preload();
        }
        return shareCard;
    }

    /**
     * 生成名片
     */
    public static View cardShow(boolean hasLocation, boolean hasWater, String introduce, int hasLink, ImageView ivCard, Activity context, String remost, boolean isTypeOne, int seat, String cover_image, String title, String name, String path) {
        // Builds a work's card. With ivCard null the share_card2 layout is filled for the
        // full-size preview. With ivCard set, share_card is rendered, saved and shown as the
        // thumbnail once the cover loads, in the same way as otherCardShow.
        View shareCard = ivCard == null ? LayoutInflater.from(context).inflate(R.layout.share_card2, null) :
                LayoutInflater.from(context).inflate(R.layout.share_card, null);
        ImageView ivCover = shareCard.findViewById(R.id.ivCover);
        // Only mode 0 puts the share URL in the QR code; every other mode encodes a fixed address,
        // both at 60 dp square.
        Bitmap bitmap = hasLink == 0 ? BitmapUtils.createQRImage(introduce, DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60))
                : BitmapUtils.createQRImage("http://go.appurl.cc/79811781536", DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60));

        // With a location the location row is shown and the hint hidden, otherwise the reverse;
        // rlBottom is shown in both cases.
        if (hasLocation) {
            shareCard.findViewById(R.id.llLocation).setVisibility(View.VISIBLE);
            shareCard.findViewById(R.id.tvHint).setVisibility(View.GONE);
        } else {
            shareCard.findViewById(R.id.llLocation).setVisibility(View.GONE);
            shareCard.findViewById(R.id.tvHint).setVisibility(View.VISIBLE);
        }
        shareCard.findViewById(R.id.rlBottom).setVisibility(View.VISIBLE);

        ImageView tvQrCode = shareCard.findViewById(R.id.iv_qr_code);
        tvQrCode.setImageBitmap(bitmap);
        TextView tv_title = shareCard.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tvName = shareCard.findViewById(R.id.tv_name);
        tvName.setText(name);
        ImageToolUtil.setCircleImage(context, shareCard.findViewById(R.id.iv_head), path);
        if (!TextUtil.isEmpty(cover_image)) {
            GlideApp.with(context).asBitmap().load(cover_image)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure to Glide's normal handling. The card
                            // is then never rendered, ivCard and shareCardName stay empty, so
                            // card shares do nothing.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean
                                isFirstResource) {
                            ivCover.setImageBitmap(resource);
                            // setText uses this value as the tallest a vertical watermark column
                            // may grow before its text spills into the next column.
                            int videoHeight = WindowUtil.getViewHeight(ivCover) - DisplayUtil.dip2px(20);

                            // The watermark is laid out before the card is drawn, so it appears in
                            // the saved bitmap and the thumbnail.
                            getWater(hasWater, shareCard, seat, isTypeOne, remost, context, videoHeight);
                            if (ivCard != null) {
                                Bitmap bitmap2 = BitmapUtils.createBitmap3(shareCard, WindowUtil.getWindowWidth(context), WindowUtil.getViewHeight(shareCard));
                                GlideApp.with(context).asBitmap().load(bitmap2).into(ivCard);
                                shareCardName = BitmapUtils.saveBitmap(bitmap2);
                                // Tapping the thumbnail reopens the same card at full size with
                                // the same arguments.
                                ivCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        editShare(hasLocation, hasWater, introduce, hasLink, context, remost, isTypeOne, seat, cover_image, title, name, path);
                                    }
                                });
                            }
                            return true;
                        }
                    }).preload();
        } else {
            GlideApp.with(context).asBitmap().load(R.drawable.img_default).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean
                        isFirstResource) {
                    // Same sequence as the cover-URL branch, over the default image.
                    ivCover.setImageBitmap(resource);
                    int videoHeight = WindowUtil.getViewHeight(ivCover) - DisplayUtil.dip2px(20);
                    getWater(hasWater, shareCard, seat, isTypeOne, remost, context, videoHeight);
                    if (ivCard != null) {
                        Bitmap bitmap2 = BitmapUtils.createBitmap3(shareCard, WindowUtil.getWindowWidth(context), WindowUtil.getViewHeight(shareCard));
                        GlideApp.with(context).asBitmap().load(bitmap2).into(ivCard);
                        shareCardName = BitmapUtils.saveBitmap(bitmap2);
                        ivCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editShare(hasLocation, hasWater, introduce, hasLink, context, remost, isTypeOne, seat, cover_image, title, name, path);
                            }
                        });
                    }
                    return true;
                }
            }).preload();
        }

        return shareCard;
    }

    /**
     * 生成水印
     */
    public static void getWater(boolean hasWater, View shareCard, int seat, boolean isTypeOne, String remost, Activity context, int videoHeight) {
        // Nothing is drawn unless hasWater. Type one places the text in a horizontal row (tvTop,
        // tvCenter or tvBottom) aligned left, center or right. Any other type shows one vertical
        // column container (llLeft, llMid or llRight) aligned top, center or bottom. Seats 1 to 3
        // use the top row, 4 to 6 the center and 7 to 9 the bottom; within each group the order is
        // left, middle, right.
        if (hasWater) {
            TextView tvTop = shareCard.findViewById(R.id.tvTop);
            TextView tvCenter = shareCard.findViewById(R.id.tvCenter);
            TextView tvBottom = shareCard.findViewById(R.id.tvBottom);
            LinearLayout llLeft = shareCard.findViewById(R.id.llLeft);
            LinearLayout llMid = shareCard.findViewById(R.id.llMid);
            LinearLayout llRight = shareCard.findViewById(R.id.llRight);
            LinearLayout llHintView = shareCard.findViewById(R.id.llHintView);
            switch (seat) {
                case 1:
                    //左上
                    if (isTypeOne) {
                        tvTop.setGravity(Gravity.LEFT);
                        tvTop.setVisibility(View.VISIBLE);
                    } else {
                        llLeft.setGravity(Gravity.TOP);
                        llLeft.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2:
                    //中上
                    if (isTypeOne) {
                        tvTop.setVisibility(View.VISIBLE);
                        tvTop.setGravity(Gravity.CENTER);
                    } else {
                        llMid.setVisibility(View.VISIBLE);
                        llMid.setGravity(Gravity.TOP);
                    }

                    break;
                case 3:
                    //右上
                    if (isTypeOne) {
                        tvTop.setGravity(Gravity.RIGHT);
                        tvTop.setVisibility(View.VISIBLE);
                    } else {
                        llRight.setVisibility(View.VISIBLE);
                        llRight.setGravity(Gravity.TOP);
                    }

                    break;
                case 4:
                    //左中
                    if (isTypeOne) {
                        tvCenter.setGravity(Gravity.LEFT);
                        tvCenter.setVisibility(View.VISIBLE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                        llLeft.setGravity(Gravity.CENTER);
                    }

                    break;
                case 5:
                    //中中
                    if (isTypeOne) {
                        tvCenter.setGravity(Gravity.CENTER);
                        tvCenter.setVisibility(View.VISIBLE);
                    } else {
                        llMid.setVisibility(View.VISIBLE);
                        llMid.setGravity(Gravity.CENTER);
                    }

                    break;
                case 6:
                    //右中
                    if (isTypeOne) {
                        tvCenter.setGravity(Gravity.RIGHT);
                        tvCenter.setVisibility(View.VISIBLE);
                    } else {
                        llRight.setVisibility(View.VISIBLE);
                        llRight.setGravity(Gravity.CENTER);
                    }

                    break;
                case 7:
                    //左下
                    if (isTypeOne) {
                        tvBottom.setGravity(Gravity.LEFT);
                        tvBottom.setVisibility(View.VISIBLE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                        llLeft.setGravity(Gravity.BOTTOM);
                    }

                    break;
                case 8:
                    //中下
                    if (isTypeOne) {
                        tvBottom.setGravity(Gravity.CENTER);
                        tvBottom.setVisibility(View.VISIBLE);
                    } else {
                        llMid.setVisibility(View.VISIBLE);
                        llMid.setGravity(Gravity.BOTTOM);
                    }

                    break;
                case 9:
                    //右下
                    if (isTypeOne) {
                        tvBottom.setGravity(Gravity.RIGHT);
                        tvBottom.setVisibility(View.VISIBLE);
                    } else {
                        llRight.setVisibility(View.VISIBLE);
                        llRight.setGravity(Gravity.BOTTOM);
                    }

                    break;
            }
            // All three rows and all three column containers receive the text whatever the seat,
            // so only visibility decides which one is seen. setText starts from column 1 on every
            // call and rebuilds the vertical columns.
            tvTop.setText(remost);
            tvCenter.setText(remost);
            tvBottom.setText(remost);
            TextUtil.setAsset(context, tvTop);
            TextUtil.setAsset(context, tvCenter);
            TextUtil.setAsset(context, tvBottom);
            setText(context, remost, llLeft, llMid, llRight, llHintView, 1, videoHeight);
        }
    }

    /**
     * 点击名片链接变色事件
     *
     * @param layout
     */
    public static void clickCardLink(View layout, int hasLink) {
        // Tapping either row selects it and its tick and deselects the other, so after any tap
        // exactly one of rlCard and rlLink is selected.
        RelativeLayout rlCard = layout.findViewById(R.id.rlCard);
        RelativeLayout rlLink = layout.findViewById(R.id.rlLink);
        ImageView iv_is_selected = layout.findViewById(R.id.iv_is_selected);
        ImageView iv_is_selected_card = layout.findViewById(R.id.iv_is_selected_card);
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(true);
                iv_is_selected_card.setSelected(true);
                rlLink.setSelected(false);
                iv_is_selected.setSelected(false);
            }
        });
        rlLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(false);
                iv_is_selected_card.setSelected(false);
                rlLink.setSelected(true);
                iv_is_selected.setSelected(true);
            }
        });

        // The initial state depends on the mode. Modes 1 and 5 preselect the card and hide the
        // link row. Modes 2, 3 and 4 preselect the link and hide the card row. Any other value,
        // such as 0, keeps both rows with the card preselected, while rlLink keeps its inflated
        // selection.
        if (hasLink == 1 || hasLink == 5) {
            rlCard.setSelected(true);
            iv_is_selected_card.setSelected(true);
            rlLink.setVisibility(View.GONE);
        } else if (hasLink == 2 || hasLink == 3 || hasLink == 4) {
            rlCard.setSelected(false);
            iv_is_selected_card.setSelected(false);
            rlLink.setSelected(true);
            iv_is_selected.setSelected(true);
            rlCard.setVisibility(View.GONE);
        } else {
            rlCard.setSelected(true);
            iv_is_selected_card.setSelected(true);
        }
    }


    /**
     * 分享
     */
    public static void clickShare(int hasLink, String mid, Context context, View shareLayout, CommWorksBean commWorksBean, String shareImageUrl, String shareWebUrl, String remost, DialogPopup popupWindow) {
        // Each button reads rlLink's selection when tapped. Link sends a web page with cover
        // image, web URL and header text; card sends the saved card file, or nothing while no
        // card is saved yet. The share counter event is posted on every tap, before the outcome is
        // known.
        RelativeLayout rlLink = shareLayout.findViewById(R.id.rlLink);
        // Link taps use the nine-argument showShare with the cover URL, shareWebUrl and the header
        // text remost. Card taps use the seven-argument overload with the saved file path and
        // share type 1; it passes empty URL and text, so showShare falls back to the default share
        // string. The five buttons differ only in the platform name.
        shareLayout.findViewById(R.id.tvQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLink.isSelected()) {
                    showShare(hasLink, context, QQ.NAME, commWorksBean.title, shareImageUrl, 0, popupWindow, shareWebUrl, remost);
                } else if (!TextUtil.isEmpty(shareCardName)) {
                    showShare(hasLink, context, QQ.NAME, commWorksBean.title, AppContext.FILE_PATH + "/" + shareCardName, 1, popupWindow);
                }

                share(commWorksBean.id, mid);
            }
        });
        shareLayout.findViewById(R.id.tvWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLink.isSelected()) {
                    showShare(hasLink, context, Wechat.NAME, commWorksBean.title, shareImageUrl, 0, popupWindow, shareWebUrl, remost);
                } else if (!TextUtil.isEmpty(shareCardName)) {
                    showShare(hasLink, context, Wechat.NAME, commWorksBean.title, AppContext.FILE_PATH + "/" + shareCardName, 1, popupWindow);
                }
                share(commWorksBean.id, mid);
            }
        });
        shareLayout.findViewById(R.id.tvWeibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLink.isSelected()) {
                    showShare(hasLink, context, SinaWeibo.NAME, commWorksBean.title, shareImageUrl, 0, popupWindow, shareWebUrl, remost);
                } else if (!TextUtil.isEmpty(shareCardName)) {
                    showShare(hasLink, context, SinaWeibo.NAME, commWorksBean.title, AppContext.FILE_PATH + "/" + shareCardName, 1, popupWindow);
                }
                share(commWorksBean.id, mid);
            }
        });
        shareLayout.findViewById(R.id.tvQuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLink.isSelected()) {
                    showShare(hasLink, context, WechatMoments.NAME, commWorksBean.title, shareImageUrl, 0, popupWindow, shareWebUrl, remost);
                } else if (!TextUtil.isEmpty(shareCardName)) {
                    showShare(hasLink, context, WechatMoments.NAME, commWorksBean.title, AppContext.FILE_PATH + "/" + shareCardName, 1, popupWindow);
                }
                share(commWorksBean.id, mid);
            }
        });
        shareLayout.findViewById(R.id.tvQzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlLink.isSelected()) {
                    showShare(hasLink, context, QZone.NAME, commWorksBean.title, shareImageUrl, 0, popupWindow, shareWebUrl, remost);
                } else if (!TextUtil.isEmpty(shareCardName)) {
                    showShare(hasLink, context, QZone.NAME, commWorksBean.title, AppContext.FILE_PATH + "/" + shareCardName, 1, popupWindow);
                }
                share(commWorksBean.id, mid);
            }
        });
    }

    /**
     * 分享次数累加接口
     *
     * @param id
     * @param mid
     */
    public static void share(String id, String mid) {
        // An empty work id posts nothing; otherwise a fresh bean carrying only id and mid is
        // posted as a SHARE event on the default EventBus.
        if (TextUtil.isEmpty(id)) return;
        CommWorksBean commWorksBean = new CommWorksBean();
        commWorksBean.id = id;
        commWorksBean.mid = mid;
        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.SHARE, commWorksBean));
    }

    /**
     * Overload for image shares with empty URL and text; showShare then substitutes the default
     * share string.
     */
    public static void showShare(int hasLink, Context context, String platform, String title, String shareImagePath, int shareType, DialogPopup popupWindow) {
        ShareMethods.showShare(hasLink, context, platform, title, shareImagePath, shareType, popupWindow, "", "");
    }

    /**
     * 调用第三方库分享
     *
     * @param context
     * @param platform
     * @param title
     * @param shareImagePath
     */
    public static void showShare(int hasLink, Context context, String platform, String title, String shareImagePath, int shareType, DialogPopup popupWindow,
                                  String shareUrl, String remost) {
        // Empty text falls back to the app's share_text string; on the card path this applies
        // every time, because that overload passes an empty string.
        if (TextUtil.isEmpty(remost)) {
            remost = context.getString(R.string.share_text);
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // shareType 0 sends a web page built from the image URL, the page URL and the title URL;
        // any other value sends the local image file. The click-event calls cast context to
        // Activity, so an Activity context is required for mode 0, and for mode 2 link shares.
        if (shareType == 0) {
            if (hasLink == 0) {
                ClickEventsUmeng.clickEventsUmeng((Activity) context, ClickEventsUmeng.photo_share_link);
            } else if (hasLink == 2) {
                ClickEventsUmeng.clickEventsUmeng((Activity) context, ClickEventsUmeng.travels_share_link);
            }

            sp.setImageUrl(shareImagePath);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            if (hasLink == 0) {
                ClickEventsUmeng.clickEventsUmeng((Activity) context, ClickEventsUmeng.photo_share_card);
            }
            sp.setImagePath(shareImagePath);
            sp.setShareType(Platform.SHARE_IMAGE);
        }
        // Per-platform fields: WeChat and Moments always get title and text; QQ gets them only for
        // web pages; QZone gets them for web pages together with a site name and site URL. Any
        // platform name not matched here is shared to Sina Weibo with title and text.
        Platform pf;
        if (platform.equals(Wechat.NAME)) {
            sp.setTitle(title);
            sp.setText(remost);
            pf = ShareSDK.getPlatform(Wechat.NAME);
        } else if (platform.equals(WechatMoments.NAME)) {
            sp.setTitle(title);
            sp.setText(remost);
            pf = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (platform.equals(QQ.NAME)) {
            pf = ShareSDK.getPlatform(QQ.NAME);
            if (shareType == 0) {
                sp.setTitle(title);
                sp.setText(remost);
            }

        } else if (platform.equals(QZone.NAME)) {
            if (shareType == 0) {
                sp.setTitle(title);
                sp.setText(remost);
                sp.setSite("千途");
                sp.setSiteUrl("http://www.share-site.example/");
            }
            pf = ShareSDK.getPlatform(QZone.NAME);
        } else {
            sp.setTitle(title);
            sp.setText(remost);
            pf = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        // The listener logs each outcome. A completed share action or a cancel also dismisses the
        // popup if it is still showing; an error only logs.
        pf.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                if (action == Platform.ACTION_SHARE) {
                    LogUtils.v("分享成功");
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.v("分享错误");
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.v("取消分享");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // share() starts the platform flow and the popup is dismissed right after, so it may
        // already be closed when the listener runs. That dismissal triggers any dismiss listener
        // set in initNewPopupWindow.
        pf.share(sp);
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * 按可用高度拆分水印文字，超出部分递归填入下一列
     */
    public static void setText(Activity context, String remost, LinearLayout llLeft, LinearLayout llMid, LinearLayout llRight, LinearLayout
            llHintView, int index, int videoHeight) {
        // Fills watermark column index (1-based) with as much of remost as fits within videoHeight
        // and recurses on the rest. A hint column is the measuring view: its TextView is cleared
        // and fed one character at a time, and the first character that pushes the column over
        // videoHeight stops the loop. For "ABCDEFG" where three characters fit, column 1 gets
        // "ABC" and the call recurses with "DEFG" at index 2, which gets "DEF". "G" then fits
        // whole at index 3.
        if (llHintView.getChildCount() < index) {
            llHintView.addView(getHintView(context));
        }
        LinearLayout linearLayout = (LinearLayout) llHintView.getChildAt(index - 1);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.getTypeface();
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText("");

        int length = 0;
        String s = "";
        // On exit, length is the number of characters that fit and s is their prefix. When the
        // whole text fits, length is reset to 0 and s is all of remost, which ends the recursion.
        // If even the first character overflows, length stays 0 and s is empty, so the column is
        // blank and the rest is dropped; an empty remost also ends with 0 and an empty string.
        while (true) {
            if (length >= remost.length()) {
                length = 0;
                break;
            }
            int next = length + 1;
            textView.append(remost.substring(length, next));
            if (WindowUtil.getViewHeight(linearLayout) > videoHeight) {
                s = remost.substring(0, length);
                break;
            }
            length = next;
            s = remost;
        }
        // The three containers are kept the same size, one column each per index; a missing column
        // is added to all three together, and the recursion adds at most one per level.
        if (llLeft.getChildCount() < index) {
            llLeft.addView(getTextView(context));
            llMid.addView(getTextView(context));
            llRight.addView(getTextView(context));
        }

        LinearLayout linearLayout1 = (LinearLayout) llLeft.getChildAt(index - 1);
        TextView tv1 = (TextView) linearLayout1.getChildAt(0);
        tv1.setText(s);
        LinearLayout linearLayout2 = (LinearLayout) llMid.getChildAt(index - 1);
        TextView tv2 = (TextView) linearLayout2.getChildAt(0);
        tv2.setText(s);
        LinearLayout linearLayout3 = (LinearLayout) llRight.getChildAt(index - 1);
        TextView tv3 = (TextView) linearLayout3.getChildAt(0);
        tv3.setText(s);
        tv1.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv3.setGravity(Gravity.CENTER_HORIZONTAL);

        // Recursion happens only when part of the text was placed and some remains. Otherwise this
        // is the last column, and columns beyond index left from a longer earlier text are removed
        // from all three containers. Removing at index repeatedly deletes childCount - index
        // views; with 5 columns at index 3, the loop runs for i = 3 and 4 and drops the last two.
        if (remost.length() > length && length > 0) {
            setText(context, remost.substring(length), llLeft, llMid, llRight, llHintView, index + 1, videoHeight);
        } else {
            int childCount = llLeft.getChildCount();
            for (int i = index; i < childCount; i++) {
                llLeft.removeViewAt(index);
                llMid.removeViewAt(index);
                llRight.removeViewAt(index);
            }
        }
    }

    /**
     * Shows another user's card full size in a new popup as wide as the window. A null ivCard
     * gives the large layout and skips drawing and saving, so shareCardName keeps the thumbnail's
     * file. The close view rlClose is made visible and dismisses the popup.
     */
    public static void editOtherShare(int hasLink, Activity context, String cover_image, String name, String path, String introduce, CommWorksBean commWorksBean) {
        DialogPopup popupWindow = new DialogPopup(context);
        popupWindow.setWidth(WindowUtil.getWindowWidth(context));
        View view = otherCardShow(hasLink, null, context, cover_image, name, path, introduce, commWorksBean);
        view.findViewById(R.id.rlClose).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setView(view);
        popupWindow.showPopupWindow();
    }

    /**
     * Full-size preview of a work's card, built through cardShow with a null ivCard, so the
     * watermark is laid out again but nothing is saved.
     */
    public static void editShare(boolean hasLocation, boolean hasWater, String introduce, int hasLink, Activity context, String remost, boolean isTypeOne, int seat, String
            cover_image, String title, String name, String path) {
        DialogPopup popupWindow = new DialogPopup(context);
        popupWindow.setWidth(WindowUtil.getWindowWidth(context));
        View view = cardShow(hasLocation, hasWater, introduce, hasLink, null, context, remost, isTypeOne, seat, cover_image, title, name, path);
        view.findViewById(R.id.rlClose).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setView(view);
        popupWindow.showPopupWindow();
    }

    /**
     * setText expects this inflated view to be a LinearLayout whose first child is the TextView it
     * measures with.
     */
    public static LinearLayout getHintView(Context context) {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_edit_share_hint, null, false);
    }

    /**
     * Each inflated column must likewise be a LinearLayout with a TextView as its first child;
     * setText adds one to each of the three containers per new column.
     */
    public static LinearLayout getTextView(Context context) {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_edit_share_text, null, false);
    }

}
