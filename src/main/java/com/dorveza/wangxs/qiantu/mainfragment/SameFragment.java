/*
 * Shows a pull-to-refresh feed of photo posts for feed type 0 or 2, and opens a full-screen image
 * browser with like, follow, comment, tip and share actions. getData fills mList from the server
 * and rebuilds two flat lists, allImages and infoList, which share indexes. A browser position
 * therefore maps to one image and, through its parent index, to its post. Most browser actions
 * read currentPosition at click time; banner clicks and page swipes set it. For type 2, an empty
 * feed is replaced by a grid of recommended photographers with a rate-limited refresh button.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.listeners.OnUpPullListener;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.FocusRecommendPhotographerAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.bean.EmptyRecommendPhotographerEntity;
import com.dorveza.wangxs.qiantu.bean.FocusEvent;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.bean.RefreshMsg;
import com.dorveza.wangxs.qiantu.bean.WxPayEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.photography.ImageInfoActivity;
import com.dorveza.wangxs.qiantu.photography.UserInfoActivity;
import com.dorveza.wangxs.qiantu.utils.BitmapUtils;
import com.dorveza.wangxs.qiantu.utils.CheckClientInstall;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.GlideImageEngine;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.CommentDialog;
import com.dorveza.wangxs.qiantu.views.CommentListDialog;
import com.dorveza.wangxs.qiantu.views.PayDialog;
import com.dorveza.wangxs.qiantu.views.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SameFragment extends BaseFragment {
    /**
     * Feed list. The StatusLayoutManager built in initView wraps it, and for type 2 swaps it for
     * the empty layout when the feed has no posts.
     */
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    /**
     * Number of images the open browser was last given. onPageSelected compares it with
     * allImages.size() to decide when newly loaded images must be pushed into the browser.
     */
    private int size;
    /**
     * Feed selector read from the arguments in onCreate. 0 requests the newest feed with the
     * frequency flag, and 2 requests the followed feed with the empty-state recommendation.
     * getData sends no request for other values. The value also suffixes the analytics page name.
     */
    private int type = 0;
    private int lastSize;
    private CommonAdapter commonAdapter;

    /**
     * Posts in display order. The adapter is built on this same list object, so every change must
     * be followed by a notify call. It is cleared only when a page-0 load succeeds.
     */
    private List<PhotoGraphyBean> mList = new ArrayList<>();
    private int currentPage = 0;   //当前数据的页数

    /**
     * Thumbnail URLs of every image of every post in mList, flattened in post order. Index i here
     * and index i in infoList always describe the same image, because getData rebuilds both in one
     * loop.
     */
    private List<String> allImages = new ArrayList<>();
    /**
     * Per-image overlay data: 1-based index, image count, counters, author, and parentIndex
     * pointing back into mList. The browser overlay and every share or tip action read it through
     * currentPosition.
     */
    private List<ImageBean> infoList = new ArrayList<>();
    private int currentPosition;   //当前点击的图片的位置
    private int frequency = 0;//每次刷新时在0和1之间切换
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * Share sheet. It is null until initPopupWindow runs on the first share tap, and a new one is
     * built on each tap.
     */
    private PopupWindow popupWindow;
    /**
     * Prefix to which a post's p_id is appended; the result is encoded in the QR code on the share
     * card.
     */
    private String shareLink = "https://app.example/api/Photography/share_photography?p_id=";
    /**
     * Runs the delayed end of the follow animation, 2000 ms after a click, on the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Adapter for the recommendation grid inside the empty layout; it shares the photographers
     * list as its data.
     */
    private FocusRecommendPhotographerAdapter focusRecommendPhotographerAdapter;
    /**
     * Current page of recommended photographers. getRecommend clears it and refills it each time,
     * and follow clicks index into it by adapter position.
     */
    private List<EmptyRecommendPhotographerEntity> photographers = new ArrayList<>();
    /**
     * Three-column grid inside the empty layout, not the feed list.
     */
    private RecyclerView lvUser;
    /**
     * Recommendation page last requested. Each accepted 换一组 click increments it, and getRecommend
     * sets it back to 0 when a page comes back empty.
     */
    private int recommendPage = 0;
    /**
     * Label of the refresh button. Its exact text doubles as the lock: clicks count only when it
     * reads 换一组.
     */
    private TextView tvChange;
    /**
     * Number of accepted 换一组 clicks since the last onResume. It selects the length of the
     * cooldown.
     */
    private int changeTimes = 0;
    /**
     * Seconds left in the current "换一组" cooldown, counted down by countdownHandler.
     */
    private int delayTimes = 1;
    private PayDialog mPayDialog;  //支付打赏dialog
    /**
     * Image id that the next tip is for. It is set from the current browser image just before the
     * pay dialog opens, and the confirm listener reads it.
     */
    private String payId;
    /**
     * Ticks the cooldown with message 0 once a second. Each tick lowers delayTimes, then either
     * restores the plain label, which unlocks clicks, or shows the seconds left and schedules the
     * next tick. Example: delayTimes 3 shows 3S, then (2S)换一组, then (1S)换一组, then 换一组 three
     * seconds after the click. The handler is bound to the looper of the thread that constructs
     * the fragment.
     */
    Handler countdownHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                delayTimes--;
                if (delayTimes == 0) {
                    tvChange.setText("换一组");
                } else {
                    tvChange.setText("(" + delayTimes + "S)换一组");
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }

    };
    private float mPosX = 0, mPosY = 0, mCurPosY = 0, mCurPosX = 0;
    /**
     * One listener shared by every platform in showShare; it only closes the share sheet.
     * popupWindow is set whenever it fires, because showShare is reached only from icons inside
     * the sheet.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The sheet is closed on completion only when the action code equals 9. Other
            // completion codes leave it as it is.
            if (i == 9) {
                if (popupWindow.isShowing()) //如果分享成功 关闭底部分享pop
                    popupWindow.dismiss();
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Errors are only printed; the sheet is left open.
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (popupWindow.isShowing()) //如果取消分享 关闭底部分享pop
                popupWindow.dismiss();
        }
    };

    /**
     * The only shown way to put the "type" argument in place. onCreate reads getArguments()
     * without a null check, so the fragment must be created here.
     */
    public static SameFragment newInstance(int type) {

        SameFragment sameFragment = new SameFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);

        sameFragment.setArguments(args);

        return sameFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        // Registration lasts from onCreate to the unregister in onDestroy. While registered, the
        // fragment receives RefreshMsg, FocusEvent and String payment events.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_main_list, container, false);
        // Binding must come first so lvData and rf exist for initView. initView then builds the
        // adapter and refresh listeners that the first getData callbacks use.
        ButterKnife.bind(this, mView);

        initView();
        initData();
        return mView;
    }

    public void initView() {
        // A single tip dialog is reused for every image. Its confirm listener reads payId when
        // confirmed, so the tip goes to whichever image last set payId.
        mPayDialog = new PayDialog().setTitle("打赏")
                .setMoney("200")
                .setVisible(true);
        mPayDialog.setConfirmListener(new PayDialog.ConfirmListener() {
            @Override
            public void confirm(String money) {
                // Sends the amount, payId and the chosen pay type as a string. On success, pay
                // type 2 passes the returned content to wxPay, and the dialog stays open until
                // onPaySuccessed receives the result. Any other type counts as finished at once,
                // with a toast and dismissal.
                AppContext.getInstance().pay(money, payId,
                        mPayDialog.getCurrentPayStype() + "", new BaseDataResponseHandler(getActivity()) {
                            @Override
                            public void onSuccess(int code, String content, String msg) throws Exception {
                                super.onSuccess(code, content, msg);
                                if (mPayDialog.getCurrentPayStype() == 2) {
                                    // The WeChat client must be installed. Without it only a
                                    // centred toast appears and the order content is dropped.
                                    if (CheckClientInstall.isWeixinInstalled(getActivity())) {
                                        wxPay(content);
                                    } else {
                                        toastCenter("请安装微信客户端");
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "打赏成功", Toast.LENGTH_SHORT).show();
                                    mPayDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(int code, String content, String msg) {
                                super.onFailure(code, content, msg);

                            }
                        });
            }
        });
        // Change animations are switched off, so the many notifyItemChanged calls after likes and
        // follows rebind a card in place instead of cross-fading it.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(manager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        // Binds one post card. Each bind creates fresh listeners that capture this post and
        // holder. A click changes the post object, then notifyItemChanged redraws the card from
        // it.
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), mList, R.layout.item_photography_cardview) {
            @Override
            public void convert(final ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                viewHolder.setText(R.id.item_tv_username, photoGraphyBean.getNikename());
                viewHolder.setText(R.id.tv_image_num, photoGraphyBean.getImage_count() + "");
                // The location text shows only when mddname is neither null nor empty; otherwise
                // it is hidden so a recycled holder does not keep an old place name.
                if (photoGraphyBean.getMddname() != null && !photoGraphyBean.getMddname().equals("")) {
                    viewHolder.setText(R.id.tv_location, photoGraphyBean.getMddname());
                    viewHolder.setVisible(R.id.tv_location, true);
                } else {
                    viewHolder.setVisible(R.id.tv_location, false);
                }
                // The image-count badge appears only for posts with more than one image.
                if (photoGraphyBean.getImage_count() > 1) {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.GONE);

                }
                //设置点赞评论数量
                viewHolder.setText(R.id.item_tv_likenum, photoGraphyBean.getAll_praise() + "");
                viewHolder.setText(R.id.item_tv_talknum, photoGraphyBean.getCommentCount() + "");
                viewHolder.setText(R.id.tv_share_num, photoGraphyBean.getShare_num() + "");

                //点赞
                LinearLayout linearLayout = viewHolder.getView(R.id.item_ll_like);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The like toggle is optimistic. The count and flag change locally and the
                        // row redraws before the server call, whose result is not checked.
                        // getAdapterPosition() is read at click time, so the row redrawn is where
                        // the card is now.
                        if (photoGraphyBean.getHas_praise() == 0) {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            int index = viewHolder.getAdapterPosition();
                            notifyItemChanged(index);

                            //点赞后增加数据库中图文的点赞数量接口调用
                            AppContext.getInstance().addPhotographyPraise(photoGraphyBean.getP_id() + "",
                                    new BaseDataResponseHandler(getActivity()));
                        } else {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            int index = viewHolder.getAdapterPosition();
                            notifyItemChanged(index);

                            //点赞后减少数据库中图文的点赞数量接口调用
                            AppContext.getInstance().delPhotographyPraise(photoGraphyBean.getP_id() + "",
                                    new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });


                // The follow button shows only for unfollowed authors other than the signed-in
                // user. The author id is compared as a string with UserUtils.getUserIdLone().
                // tvFocus copies the button's visibility on the next line.
                if (photoGraphyBean.getFollow() == 0 && !photoGraphyBean.getAuthor().equals(UserUtils.getUserIdLone() + "")) {
                    viewHolder.setVisible(R.id.iv_focus, true);
                } else {
                    viewHolder.setVisible(R.id.iv_focus, false);
                }
                viewHolder.setVisible(R.id.tvFocus, viewHolder.getView(R.id.iv_focus).getVisibility() == View.VISIBLE);
                // Ani is 1 only during the 2-second follow animation started in the follow click
                // below. During that time the button is drawn selected.
                if (photoGraphyBean.getAni() == 1) {
                    viewHolder.setSelected(R.id.iv_focus, true);
                } else {
                    viewHolder.setSelected(R.id.iv_focus, false);
                }

                if (photoGraphyBean.getHas_praise() == 0) {
                    viewHolder.setSelected(R.id.item_iv_like, false);
                } else {
                    viewHolder.setSelected(R.id.item_iv_like, true);
                }
                // Builds this card's banner pages from the post's thumbnails. A post with no
                // images gets one empty string, so the banner still has a page to show.
                final List<String> images = new ArrayList<>();
                for (int j = 0; j < photoGraphyBean.getImage().size(); j++) {
                    images.add(j, photoGraphyBean.getImage().get(j).getThumb_url());
                }
                if (images.size() == 0) {
                    images.add("");
                }
                //设置头像
                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(),
                        viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());
                RelativeLayout rlAll = viewHolder.getView(R.id.rl_info);
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                //banner的设置
                final Banner mBanner = viewHolder.getView(R.id.item_iv_banner);
                // The cast relies on the banner's parent in item_photography_cardview being a
                // LinearLayout.
                ViewGroup.LayoutParams params = mBanner.getLayoutParams();
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) params;
                // The banner height follows the first image's aspect ratio across the full screen
                // width, with 221dp as the minimum. A post with no images gets the 221dp default.
                if (photoGraphyBean.getImage().size() > 0) {
                    int width = photoGraphyBean.getImage().get(0).getWidth();
                    int height = photoGraphyBean.getImage().get(0).getHeight();
                    int defaultHeight = DensityUtil.dip2px(getActivity(), 221);
                    if (width != 0) {
                        // Example: a 1000×1500 image on a 1080 px wide screen gives 1080*1500/1000
                        // = 1620 px. A 2000×500 image gives 270 px, which is then raised to 221
                        // dp, or 663 px at density 3.
                        params1.height = ScreenUtils.getScreenWidth(AppContext.getInstance()) * height / width;
                        if (params1.height < defaultHeight) {
                            params1.height = defaultHeight;
                        }
                    } else {
                        params1.height = defaultHeight;
                    }
                } else {
                    params1.height = DensityUtil.dip2px(getActivity(), 221);
                }
                mBanner.setLayoutParams(params1);
                // The "view all" overlay is hidden on every bind because holders are recycled. The
                // page listener below shows it only on the page at index 5.
                viewHolder.setVisible(R.id.rl_all, false);

                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On the page at index 5 the overlay shows the total image count, e.g.
                        // 查看12张图片 for a 12-image post. Any other page hides the overlay and clears
                        // its text.
                        if (position == 5) {
                            viewHolder.setVisible(R.id.rl_all, true);
                            viewHolder.setText(R.id.tv_all, "查看" + photoGraphyBean.getImage_count() + "张图片");
                        } else {
                            viewHolder.setVisible(R.id.rl_all, false);
                            viewHolder.setText(R.id.tv_all, "");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                //设置图片集合
                mBanner.setBannerStyle(1);
                // Autoplay is off, so pages change only when the user swipes. GlideImageLoader
                // loads each URL from the images list.
                mBanner.setIndicatorGravity(6);
                mBanner.isAutoPlay(false);
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The banner position is mapped to the feed-wide image index by looking up
                        // the URL in allImages. indexOf returns the first match, so a URL shared
                        // by two images opens at the first one. A URL not found (-1) does nothing.
                        // Page 5 opens the post details instead.
                        if (position != 5) {
                            int index = allImages.indexOf(images.get(position));
                            if (index >= 0) {
                                showImageDetail(index, mBanner.getCurrentImage());
                            }
                        } else {
                            UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                        }
                    }
                });
                // start() is called last, after the images, loader and listeners are all set.
                mBanner.setImages(images);
                mBanner.start();
                //关注
                final ImageView myView = (ImageView) viewHolder.getView(R.id.iv_focus);
                myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Optimistic follow: ani 1 redraws the button as selected and focus_ani
                        // plays. After 2000 ms the post is marked followed and its row redraws,
                        // which hides the button. On server success a FocusEvent is posted, and
                        // onFocus reloads page 0 only in the followed feed.
                        if (photoGraphyBean.getFollow() == 0) {
                            photoGraphyBean.setAni(1);
                            int index = viewHolder.getAdapterPosition();
                            notifyItemChanged(index);
                            //开始动画
                            myView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.focus_ani));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    photoGraphyBean.setAni(0);
                                    photoGraphyBean.setFollow(1);
                                    notifyItemChanged(viewHolder.getAdapterPosition());
                                }
                            }, 2000);
                            toastCenter("关注成功");
                            AppContext.getInstance().focusUser(photoGraphyBean.getAuthor(), new BaseDataResponseHandler(getActivity()) {
                                @Override
                                public void onSuccess(int code, String content, String msg) throws Exception {
                                    super.onSuccess(code, content, msg);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });
                        }
                        // Every other post by the same author, compared by author id, is marked
                        // followed and redrawn at once. The clicked post itself changes only in
                        // the delayed runnable above.
                        for (PhotoGraphyBean p : mList) {
                            if (p.getAuthor().equals(photoGraphyBean.getAuthor()) && p != photoGraphyBean) {
                                p.setFollow(1);
                                int k = mList.indexOf(p);
                                notifyItemChanged(k);
                            }
                        }
                    }

                });

                // Tapping the avatar opens UserInfoActivity with the post's author id as
                // "user_id".
                ImageView headView = viewHolder.getView(R.id.item_iv_head);
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("user_id", photoGraphyBean.getAuthor());
                        startActivity(intent);
                    }
                });

            }
        };
        lvData.setAdapter(commonAdapter);
        // Pull-down always requests page 0. currentPage is reset to 0 only when that response
        // succeeds.
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(0);
            }
        });
        // currentPage is advanced before the request, and getData moves it back when the page
        // fails or comes back empty. Example: at page 2 a pull-up asks for 3; an empty reply
        // returns currentPage to 2, so the next pull asks for 3 again.
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData(currentPage);
            }
        });
        // More pages load only on an explicit pull-up, not when the list is scrolled to the end.
        rf.setEnableAutoLoadMore(false);
        // The empty layout is inflated without a parent. StatusLayoutManager shows it in place of
        // lvData when the type 2 branch of getData calls showEmptyLayout.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_focus, null);
        statusLayoutManager = new StatusLayoutManager.Builder(lvData)
                .setEmptyLayout(emptyView)
                .build();
        //初始化空布局底部的关注推荐
        focusRecommendPhotographerAdapter = new FocusRecommendPhotographerAdapter(getActivity());
        // Follow toggles in the recommendation grid are optimistic. After a successful server
        // call, the feed reloads currentPage. When that page is 0 the list is replaced, so a first
        // follow can bring back the feed in place of the empty layout.
        focusRecommendPhotographerAdapter.setListener(new FocusRecommendPhotographerAdapter.OnFollowButtonClickListener() {
            @Override
            public void onButtonClick(int user_id, int position, int isFollow) {
                if (isFollow == 0) {
                    photographers.get(position).setIsfollow(1);
                    focusRecommendPhotographerAdapter.notifyItemChanged(position);
                    AppContext.getInstance().focusUser(user_id + "", new BaseDataResponseHandler(getActivity()) {
                        @Override
                        public void onSuccess(int code, String content, String msg) throws Exception {
                            super.onSuccess(code, content, msg);
                            toastCenter("关注成功");
                            getData(currentPage);
                        }
                    });
                } else {
                    photographers.get(position).setIsfollow(0);
                    focusRecommendPhotographerAdapter.notifyItemChanged(position);
                    AppContext.getInstance().deleteFocusUser(user_id + "", new BaseDataResponseHandler(getActivity()) {
                        @Override
                        public void onSuccess(int code, String content, String msg) throws Exception {
                            super.onSuccess(code, content, msg);
                            toastCenter("取消关注成功");
                            getData(currentPage);
                        }
                    });
                }
            }
        });
        focusRecommendPhotographerAdapter.setOnHeadClickListener(new FocusRecommendPhotographerAdapter.OnHeadClickListener() {
            @Override
            public void onHeadClick(int userID) {
                UIHelper.showPhotographerZone(getActivity(), userID + "");
            }
        });
        // emptyView has its own view with id lv_data. The lookup runs on emptyView, so it returns
        // the recommendation grid, not the feed list bound by ButterKnife.
        lvUser = emptyView.findViewById(R.id.lv_data);
        tvChange = emptyView.findViewById(R.id.tv_change);
        //换一组界面
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks count only when the label is exactly 换一组. During a countdown the label
                // shows seconds, so every click then returns here.
                if (!tvChange.getText().toString().equals("换一组")) {
                    return;
                }
                recommendPage++;
                getRecommend(recommendPage);
                // Cooldown by number of earlier clicks since onResume: the first two clicks have
                // none, the third waits 1 s, the fourth 3 s, and every later click 5 s. The label
                // shows e.g. 3S at once, and countdownHandler takes over a second later.
                if (changeTimes == 0 || changeTimes == 1) {

                } else if (changeTimes == 2) {
                    delayTimes = 1;
                    tvChange.setText(delayTimes + "S");
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (changeTimes == 3) {
                    delayTimes = 3;
                    tvChange.setText(delayTimes + "S");
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);

                } else {
                    delayTimes = 5;
                    tvChange.setText(delayTimes + "S");
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);

                }
                // changeTimes is counted after the cooldown is chosen, so the value tested above
                // is the number of earlier clicks.
                changeTimes++;
            }
        });
        // The recommendation grid has three columns.
        lvUser.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        lvUser.setAdapter(focusRecommendPhotographerAdapter);

    }


    public void initData() {
        getData(0);
    }

    /**
     * Loads one page for the current type. A successful page 0 clears all three lists first, so a
     * refresh replaces the data instead of adding to it.
     */
    private void getData(final int page) {
        // frequency flips on every page-0 request, before sending and for either type. Successive
        // refreshes therefore alternate: the first load sends 1, the next refresh 0, then 1 again.
        // Only the type 0 request passes it to the server.
        if (page == 0) {
            if (frequency == 0) {
                frequency++;
            } else {
                frequency--;
            }
        }
        // Only types 0 and 2 send a request. The branches differ in endpoint, in where
        // notifyDataSetChanged is called, and in empty-layout handling, which only type 2 has.
        if (type == 0) {
            AppContext.getInstance().newest_photography("" + frequency, Integer.toString(page), new BaseDataResponseHandler(getActivity()) {
                @Override
                public void onSuccess(int code, String content, String msg) throws Exception {
                    super.onSuccess(code, content, msg);
                    // The list and currentPage are reset on success, not when the refresh starts,
                    // so a failed refresh keeps the old posts and page.
                    if (page == 0) {
                        mList.clear();
                        currentPage = 0;
                    }
                    lastSize = mList.size();
                    mList.addAll(JSON.parseArray(content, PhotoGraphyBean.class));
                    // Both flat lists are rebuilt from all of mList, not just the new page, so
                    // their indexes stay aligned with each other and with parentIndex. Example:
                    // post A with 2 images then B with 3 give five entries labelled 1/2, 2/2, 1/3,
                    // 2/3, 3/3, with parentIndex 0, 0, 1, 1, 1.
                    allImages.clear();
                    infoList.clear();
                    for (PhotoGraphyBean p : mList) {
                        for (int i = 0; i < p.getImage().size(); i++) {
                            allImages.add(p.getImage().get(i).getThumb_url());
                            ImageBean imageInfo = new ImageBean();
                            imageInfo.setIndex(i + 1);
                            imageInfo.setAllCount(p.getImage().size());
                            imageInfo.setM_id(p.getImage().get(i).getM_id());
                            imageInfo.setComm_num(p.getImage().get(i).getComm_num());
                            imageInfo.setContent(p.getImage().get(i).getContent());
                            imageInfo.setUserHeadURL(p.getThumb_url());
                            imageInfo.setHas_praise(p.getImage().get(i).getHas_praise());
                            imageInfo.setPraise_num(p.getImage().get(i).getPraise_num());
                            imageInfo.setShare_num(p.getImage().get(i).getShare_num());
                            imageInfo.setNikeName(p.getNikename());
                            imageInfo.setUser_id(p.getAuthor());
                            // parentIndex is the position indexOf finds for p in mList. Browser
                            // actions use it to reach the post's follow flag, title and p_id.
                            imageInfo.setParentIndex(mList.indexOf(p));
                            imageInfo.setPhotoGraphyTitle(p.getTitle());
                            infoList.add(imageInfo);
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                    if (page == 0) {
                        rf.finishRefresh(true);
                    } else {
                        rf.finishLoadMore(true);
                        // A two-character body, which for a JSON array can only be [], means the
                        // page held nothing. currentPage then steps back to the last page that had
                        // data.
                        if (content.length() == 2) {
                            currentPage--;
                        }
                    }
                }

                @Override
                public void onFailure(int code, String content, String msg) {
                    super.onFailure(code, content, msg);
                    // A failed load-more undoes the increment made by the pull-up listener. A
                    // failed refresh leaves currentPage as it was.
                    if (page == 0) {
                        rf.finishRefresh(false);
                    } else {
                        rf.finishLoadMore(false);
                        currentPage--;
                    }
                }
            });
        } else if (type == 2) {
            // Followed feed, page number only. Apart from the empty-layout step, the list handling
            // matches the type 0 branch.
            AppContext.getInstance().follow_photography(Integer.toString(page), new BaseDataResponseHandler(getActivity()) {
                @Override
                public void onSuccess(int code, String content, String msg) throws Exception {
                    super.onSuccess(code, content, msg);
                    if (page == 0) {
                        mList.clear();
                        currentPage = 0;
                    }
                    mList.addAll(JSON.parseArray(content, PhotoGraphyBean.class));
                    allImages.clear();
                    infoList.clear();
                    for (PhotoGraphyBean p : mList) {
                        for (int i = 0; i < p.getImage().size(); i++) {
                            allImages.add(p.getImage().get(i).getThumb_url());
                            ImageBean imageInfo = new ImageBean();
                            imageInfo.setIndex(i + 1);
                            imageInfo.setAllCount(p.getImage().size());
                            imageInfo.setM_id(p.getImage().get(i).getM_id());
                            imageInfo.setComm_num(p.getImage().get(i).getComm_num());
                            imageInfo.setContent(p.getImage().get(i).getContent());
                            imageInfo.setUserHeadURL(p.getThumb_url());
                            imageInfo.setHas_praise(p.getImage().get(i).getHas_praise());
                            imageInfo.setPraise_num(p.getImage().get(i).getPraise_num());
                            imageInfo.setShare_num(p.getImage().get(i).getShare_num());
                            imageInfo.setNikeName(p.getNikename());
                            imageInfo.setUser_id(p.getAuthor());
                            imageInfo.setParentIndex(mList.indexOf(p));
                            imageInfo.setPhotoGraphyTitle(p.getTitle());
                            infoList.add(imageInfo);
                        }
                    }
                    if (page == 0) {
                        rf.finishRefresh(true);
                    } else {
                        rf.finishLoadMore(true);
                        if (content.length() == 2) {
                            currentPage--;
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                    // The empty check runs after every type 2 response, success or failure. An
                    // empty followed feed therefore always shows the recommendation layout and
                    // requests the page in recommendPage.
                    if (mList.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                        getRecommend(recommendPage);
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                }

                @Override
                public void onFailure(int code, String content, String msg) {
                    super.onFailure(code, content, msg);
                    if (page == 0) {
                        rf.finishRefresh(false);
                    } else {
                        rf.finishLoadMore(false);
                        currentPage--;
                    }
                    if (mList.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                        getRecommend(recommendPage);
                    } else {
                        statusLayoutManager.showSuccessLayout();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no bus events reach the fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any RefreshMsg posted on the bus reloads page 0 on the main thread, replacing the list on
     * success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgAccept(RefreshMsg msg) {
        getData(0);
    }

    /**
     * Receives every String posted on the bus. It acts only on the two exact WeChat result texts,
     * and only while the tip dialog is showing, then dismisses the dialog. Any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(String payResult) {
        if (payResult.equals("微信支付成功") && mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing()) {
            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
            mPayDialog.dismiss();
        } else if ((payResult.equals("微信支付失败") && mPayDialog.getDialog() != null && mPayDialog.getDialog().isShowing())) {
            Toast.makeText(getActivity(), "支付失败请重试", Toast.LENGTH_SHORT).show();
            mPayDialog.dismiss();
        }
    }

    /**
     * FocusEvent is posted after a follow from a feed card. Only the followed feed (type 2)
     * reloads page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocus(FocusEvent focusEvent) {
        //关注成功
        if (type == 2) {
            getData(0);
        }
    }

    /**
     * 这个方法是 点进去的一些操作
     *
     * @param clickPosition
     */
    private void showImageDetail(final int clickPosition, View itemView) {
        // Opens the browser at clickPosition, an index into both allImages and infoList, with a
        // custom overlay. The listeners below capture the overlay views. Most actions read
        // currentPosition when clicked, so they act on the image now on screen. size records how
        // many images the browser starts with.
        this.currentPosition = clickPosition;
        this.size = allImages.size();
        View shadeView = LayoutInflater.from(getContext()).inflate(R.layout.activity_browse_photo, null);
        RelativeLayout rlTitle = shadeView.findViewById(R.id.rl_title);
        final CircleImageView ivHead = shadeView.findViewById(R.id.iv_head);
        final TextView tvUserName = shadeView.findViewById(R.id.tv_username);
        ImageView close = shadeView.findViewById(R.id.iv_close);
        final ImageView ivFocus = shadeView.findViewById(R.id.iv_focus);
        final TextView tvDis = shadeView.findViewById(R.id.tv_dis);
        final RelativeLayout rlBottom = shadeView.findViewById(R.id.rl_bottom);
        TextView edComments = shadeView.findViewById(R.id.ed_comments);
        final TextView tvPraise = shadeView.findViewById(R.id.tv_great);
        final TextView tvComment = shadeView.findViewById(R.id.tv_talk);
        final TextView tvShare = shadeView.findViewById(R.id.tv_share);
        final TextView payView = shadeView.findViewById(R.id.tv_pay);
        final TextView moreInfoView = shadeView.findViewById(R.id.tv_more_picture_info);
        // The caption is index/count followed by the image's own text, or the post title when the
        // text is empty. For example, the second of five images with no text in a post titled
        // Sunset reads 2/5 Sunset.
        ImageBean imageInfo = infoList.get(clickPosition);
        tvDis.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(imageInfo.getContent())) {
            tvDis.setText(imageInfo.getIndex() + "/" + imageInfo.getAllCount() + " " + imageInfo.getPhotoGraphyTitle());
        } else {
            tvDis.setText(imageInfo.getIndex() + "/" + imageInfo.getAllCount() + " " + imageInfo.getContent());
        }
        // The follow state comes from the parent post, so all images of one post show the same
        // state.
        if (mList.get(imageInfo.getParentIndex()).getFollow() == 0) {
            ivFocus.setSelected(false);
        } else {
            ivFocus.setSelected(true);
        }
        tvPraise.setText(imageInfo.getPraise_num() + "");
        tvComment.setText(imageInfo.getComm_num() + "");
        tvShare.setText(imageInfo.getShare_num() + "");
        AppContext.getInstance().setImageViewPath(imageInfo.getUserHeadURL(), ivHead);
        tvUserName.setText(imageInfo.getNikeName());
        // Has_praise is a string here: "0" means not liked, and any other value shows the image as
        // liked.
        if (imageInfo.getHas_praise().equals("0")) {
            tvPraise.setSelected(false);
        } else {
            tvPraise.setSelected(true);
        }
        // The browser is handed allImages itself. The cast holds because the field is created as
        // an ArrayList.
        MNImageBrowser browser = MNImageBrowser.with(getContext())
                .setCurrentPosition(clickPosition)
                .setImageEngine(new GlideImageEngine())
                .setImageList((ArrayList<String>) allImages)
                .setIndicatorHide(true)
                .setCustomShadeView(shadeView)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView imageView, int position, String imageURL) {
                        // A tap on the image hides or shows the title bar, the bottom bar and the
                        // caption together.
                        if (rlTitle.getVisibility() == View.VISIBLE) {
                            rlTitle.setVisibility(View.GONE);
                            rlBottom.setVisibility(View.GONE);
                            tvDis.setVisibility(View.GONE);
                        } else {
                            rlTitle.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.VISIBLE);
                            tvDis.setVisibility(View.VISIBLE);
                        }
                    }
                });

        OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on each swipe. The expand flag of the image being left is cleared first,
                // while currentPosition still points at it, and the caption collapses to two lines
                // with the up arrow. currentPosition moves to the new page only after the overlay
                // is refilled.
                ImageBean imageInfo = infoList.get(position);
                tvDis.setMaxLines(2);
                tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_up), null);
                infoList.get(currentPosition).setIsShow(0);
                tvDis.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(imageInfo.getContent())) {
                    tvDis.setText(imageInfo.getIndex() + "/" + imageInfo.getAllCount() + " " + imageInfo.getPhotoGraphyTitle());
                } else {
                    tvDis.setText(imageInfo.getIndex() + "/" + imageInfo.getAllCount() + " " + imageInfo.getContent());
                }

                // getEllipsisCount(1) checks the second line, the last one allowed by
                // setMaxLines(2). A result of 0 means the text fits, so the expand arrow is
                // removed.
                if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                    tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                if (mList.get(imageInfo.getParentIndex()).getFollow() == 0) {
                    ivFocus.setSelected(false);
                } else {
                    ivFocus.setSelected(true);
                }
                tvPraise.setText(imageInfo.getPraise_num() + "");
                tvComment.setText(imageInfo.getComm_num() + "");
                tvShare.setText(imageInfo.getShare_num() + "");
                AppContext.getInstance().setImageViewPath(imageInfo.getUserHeadURL(), ivHead);
                tvUserName.setText(imageInfo.getNikeName());
                if (imageInfo.getHas_praise().equals("0")) {
                    tvPraise.setSelected(false);
                } else {
                    tvPraise.setSelected(true);
                }
                currentPosition = position;
                // Prefetch: reaching the second-to-last image requests the next feed page, using
                // the same currentPage counter as the pull-up listener. Example: with 10 images,
                // landing on position 8 loads the next page.
                if (position == allImages.size() - 2) {
                    currentPage++;
                    getData(currentPage);
                }
                // On the last image the browser holds (size - 1), images loaded since then are
                // handed over and size catches up. Example: size 10 and 15 images now loaded;
                // landing on 9 calls addImages and sets size to 15.
                if (position == size - 1 && size < allImages.size()) {
                    size = allImages.size();
                    MNImageBrowser.addImages(allImages);
                }
            }
        };
        browser.setOnPageChangeListener(pageChangeListener)
                .setOnUpPullListener(new OnUpPullListener() {
                    @Override
                    public void onUpPull() {
                        // Pulling up opens ImageInfoActivity for the current image. It starts from
                        // the browser's activity with the actionsheet_in transition.
                        Intent intent = new Intent(MNImageBrowser.getCurrentActivity(), ImageInfoActivity.class);
                        intent.putExtra("m_id", infoList.get(currentPosition).getM_id() + "");
                        MNImageBrowser.getCurrentActivity().startActivity(intent);
                        MNImageBrowser.getCurrentActivity().overridePendingTransition(R.anim.actionsheet_in, R.anim.activity_stay);
                    }
                })
                .setFullScreenMode(false)
                .show(itemView);

        // The check is posted so it runs after the caption has been laid out. getLayout() returns
        // null before the first layout pass.
        tvDis.post(new Runnable() {
            @Override
            public void run() {
                if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                    tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole browser; the fragment stays as it was, apart from state changed
                // by the overlay's actions.
                MNImageBrowser.finishImageBrowser();//关闭
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photographer page of the image's author, as stored in infoList.
                UIHelper.showPhotographerZone(getActivity(), infoList.get(currentPosition).getUser_id());
            }
        });
        //评论
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment list for the current image on the browser's activity. A sent
                // comment goes out with three "0" arguments. On success the parsed Comment is
                // added to the open dialog.
                final CommentListDialog dialog = new CommentListDialog();
                Bundle bundle = new Bundle();
                bundle.putString("image_id", "" + infoList.get(currentPosition).getM_id());
                dialog.setArguments(bundle);
                dialog.setSendListener(new CommentListDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        AppContext.getInstance().
                                addPhotoComment("" + infoList.get(currentPosition).getM_id(), comment
                                        , "0", "0", "0",
                                        new BaseDataResponseHandler(getActivity()) {
                                            @Override
                                            public void onSuccess(int code, String content, String msg) throws Exception {
                                                super.onSuccess(code, content, msg);
                                                toastCenter("评论成功");
                                                Comment comment = JSON.parseObject(content, Comment.class);
                                                dialog.addComment(comment);
                                            }
                                        });
                    }
                });

                dialog.show(MNImageBrowser.getCurrentActivity().getSupportFragmentManager(), "comment_list_dialog");
            }
        });
        //点赞
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like on the infoList entry only, updating its count and the overlay
                // at once. The server result is not checked, and the post objects in mList keep
                // their own counts.
                ImageBean imageInfo = infoList.get(currentPosition);
                if (imageInfo.getHas_praise().equals("0")) {
                    imageInfo.setHas_praise("1");
                    imageInfo.setPraise_num(imageInfo.getPraise_num() + 1);
                    tvPraise.setText(imageInfo.getPraise_num() + "");
                    tvPraise.setSelected(true);
                    AppContext.getInstance().addPhotoPraise(imageInfo.getM_id() + "", new BaseDataResponseHandler(getActivity()));
                } else {
                    imageInfo.setHas_praise("0");
                    tvPraise.setSelected(false);
                    imageInfo.setPraise_num(imageInfo.getPraise_num() - 1);
                    tvPraise.setText(imageInfo.getPraise_num() + "");
                    AppContext.getInstance().deletePhotoPraise(imageInfo.getM_id() + "", new BaseDataResponseHandler(getActivity()));
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new share sheet is built, and shown once its card is ready, on every tap.
                initPopupWindow();
            }
        });
        tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShow 0 means collapsed. If the caption does not overflow two lines, the tap
                // only removes the arrow. Otherwise the caption expands to all lines with the down
                // arrow and isShow becomes 1. A tap while expanded collapses it back to two lines
                // with the up arrow.
                if (infoList.get(currentPosition).getIsShow() == 0) {
                    if (tvDis.getLayout().getEllipsisCount(1) == 0) {
                        //图片描述文本不超过2行 点击其他区域动作 不显示展开的图标
                        tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        infoList.get(currentPosition).setIsShow(1);
                        tvDis.setMaxLines(Integer.MAX_VALUE);
                        tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_down), null);
                    }
                } else {
                    infoList.get(currentPosition).setIsShow(0);
                    tvDis.setMaxLines(2);
                    tvDis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_combined_up), null);
                }
            }
        });
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payId is set before the dialog opens, because the confirm listener built in
                // initView reads it.
                payId = infoList.get(currentPosition).getM_id() + "";
                mPayDialog.show(MNImageBrowser.getCurrentActivity().getSupportFragmentManager(), "pay_dialog");
            }
        });
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows or unfollows the parent post's author, then applies the same flag to
                // every post by that author in mList. Swiping to another of their images then
                // shows the same state. The server result is not checked.
                ImageBean imageInfo = infoList.get(currentPosition);
                if (mList.get(imageInfo.getParentIndex()).getFollow() == 0) {
                    toastCenter("关注成功");
                    mList.get(imageInfo.getParentIndex()).setFollow(1);
                    ivFocus.setSelected(true);
                    AppContext.getInstance().focusUser(imageInfo.getUser_id(), new BaseDataResponseHandler(getActivity()));
                    for (int j = 0; j < mList.size(); j++) {
                        if (mList.get(j).getAuthor().equals(mList.get(imageInfo.getParentIndex()).getAuthor())) {
                            mList.get(j).setFollow(1);
                        }
                    }
                } else {
                    mList.get(imageInfo.getParentIndex()).setFollow(0);
                    ivFocus.setSelected(false);
                    AppContext.getInstance().deleteFocusUser(imageInfo.getUser_id(), new BaseDataResponseHandler(getActivity()));
                    toastShort("取消关注成功");
                    for (int j = 0; j < mList.size(); j++) {
                        if (mList.get(j).getAuthor().equals(mList.get(imageInfo.getParentIndex()).getAuthor())) {
                            mList.get(j).setFollow(0);
                        }
                    }
                }
            }
        });
        edComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommentDialog("写评论...", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // On success the image's comment count goes up by one and the overlay
                        // shows it. The count is read through currentPosition at the moment the
                        // response arrives.
                        AppContext.getInstance().addPhotoComment(infoList.get(currentPosition).getM_id() + "", comment,
                                "0", "0", "0", new BaseDataResponseHandler(getActivity()) {
                                    @Override
                                    public void onSuccess(int code, String content, String msg) throws Exception {
                                        super.onSuccess(code, content, msg);
                                        Toast toast = Toast.makeText(getActivity(), "发表成功", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        infoList.get(currentPosition).setComm_num(infoList.get(currentPosition).getComm_num() + 1);
                                        tvComment.setText(infoList.get(currentPosition).getComm_num() + "");
                                    }
                                });
                    }
                }).show(MNImageBrowser.getCurrentActivity().getSupportFragmentManager(), "comment");
            }
        });

        moreInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ImageInfoActivity for the current image from the fragment's activity.
                Intent intent = new Intent(getActivity(), ImageInfoActivity.class);
                intent.putExtra("m_id", infoList.get(currentPosition).getM_id() + "");
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * type decides how url is read: 0 passes it as a remote image URL, any other value as a local
     * file path. Both WeChat targets take the title and share_text. QQ takes only the image. QZone
     * takes the site name, site URL and the title as text. Any other name falls through to Weibo
     * with share_text.
     */
    private void showShare(String p, String title, String url, int type) {
        //获取ShareParams的实例
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setShareType(Platform.SHARE_IMAGE);

        Platform platform;
        if (p.equals(Wechat.NAME)) {
            shareParams.setTitle(title);
            if (type == 0) {
                shareParams.setImageUrl(url);
            } else {
                shareParams.setImagePath(url);
            }
            shareParams.setText(getString(R.string.share_text));
            platform = ShareSDK.getPlatform(Wechat.NAME);

        } else if (p.equals(WechatMoments.NAME)) {
            shareParams.setTitle(title);
            if (type == 0) {
                shareParams.setImageUrl(url);
            } else {
                shareParams.setImagePath(url);
            }
            shareParams.setText(getString(R.string.share_text));
            platform = ShareSDK.getPlatform(WechatMoments.NAME);

        } else if (p.equals(QQ.NAME)) {
            if (type == 0) {
                shareParams.setImageUrl(url);
            } else {
                shareParams.setImagePath(url);
            }
            platform = ShareSDK.getPlatform(QQ.NAME);

        } else if (p.equals(QZone.NAME)) {
            shareParams.setSite("千途");

            shareParams.setSiteUrl("http://www.site.example/");
            shareParams.setText(title);
            if (type == 0) {
                shareParams.setImageUrl(url);
            } else {
                shareParams.setImagePath(url);
            }
            platform = ShareSDK.getPlatform(QZone.NAME);

        } else {
            shareParams.setText(getString(R.string.share_text));
            if (type == 0) {
                shareParams.setImageUrl(url);
            } else {
                shareParams.setImagePath(url);
            }
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        //设置平台分享监听
        platform.setPlatformActionListener(listener);
        //执行图文分享
        platform.share(shareParams);
        // The sheet is dismissed right after share() is called. The listener's later dismiss then
        // applies only if the sheet is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * File name of the last rendered share card: a millisecond timestamp plus .png. It is null
     * until the first card is saved; card-mode shares and the preview read it.
     */
    private String shareCardName;

    /**
     * Builds the share sheet for the image at currentPosition. The sheet is shown only after the
     * cover and the author's head image have both loaded and the card is rendered and saved. The
     * card file therefore exists before any icon can share it.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sheet_link, null, false);
        // cardView is never attached to a window. It is filled here and in the Glide callbacks
        // below, then drawn to a bitmap.
        final View cardView = LayoutInflater.from(getActivity()).inflate(R.layout.share_card, null);
        ((TextView) (cardView.findViewById(R.id.tv_title))).setText(infoList.get(currentPosition).getPhotoGraphyTitle());
        ((TextView) (cardView.findViewById(R.id.tv_name))).setText(infoList.get(currentPosition).getNikeName());

        // The QR code encodes shareLink followed by the parent post's p_id, drawn 60 dp square,
        // e.g. 180 px at density 3.
        Bitmap codeBitmap =
                BitmapUtils.createQRImage(shareLink + mList.get(infoList.get(currentPosition).getParentIndex()).getP_id(),
                DensityUtil.dip2px(getActivity(), 60), DensityUtil.dip2px(getActivity(), 60));
        ((ImageView) cardView.findViewById(R.id.iv_qr_code)).setImageBitmap(codeBitmap);


        // The popup is tied to the browser's current activity, because it opens from inside the
        // browser.
        popupWindow = new PopupWindow(MNImageBrowser.getCurrentActivity());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);

        final RelativeLayout rlCard = contentView.findViewById(R.id.rl_card);
        final LinearLayout llLink = contentView.findViewById(R.id.ll_link);
        //原图
        RoundImageView ivMain = contentView.findViewById(R.id.iv_main);
        //标题
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        //链接选中图片
        final ImageView ivSelected = contentView.findViewById(R.id.iv_is_selected);
        //图文卡片选中图片
        final ImageView ivSelectedCard = contentView.findViewById(R.id.iv_is_selected_card);
        //分享图标
        ImageView ivQq = contentView.findViewById(R.id.iv_qq);
        ImageView ivWechat = contentView.findViewById(R.id.iv_wechat);
        ImageView ivWeibo = contentView.findViewById(R.id.iv_weibo);
        ImageView ivWechatMoment = contentView.findViewById(R.id.iv_wechat_moment);
        ImageView ivQqZone = contentView.findViewById(R.id.iv_qq_zone);
        Button button = contentView.findViewById(R.id.bt_cancle);

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(true);
                ivSelectedCard.setSelected(true);
                llLink.setSelected(false);
                ivSelected.setSelected(false);
            }
        });
        //链接按钮点击回调
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCard.setSelected(false);
                ivSelectedCard.setSelected(false);
                llLink.setSelected(true);
                ivSelected.setSelected(true);
            }
        });
        // Card mode is selected by default. rlCard and llLink act as a two-way choice set by the
        // two listeners above, and the icons check llLink first.
        rlCard.setSelected(true);
        ivSelectedCard.setSelected(true);
        //取消按钮点击回调
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        final ImageView ivCover = contentView.findViewById(R.id.iv_card);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showShareCardPreviewActivity(getActivity(), shareCardName);
            }
        });
        //分享图标点击回调
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link mode shares the current image URL as type 0. Card mode shares the saved
                // card file under AppContext.FILE_PATH as type 1. The share count is recorded with
                // "2" on every tap, whatever the mode. The other four icons repeat this with their
                // own platform.
                if (llLink.isSelected()) {
                    showShare(Wechat.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            allImages.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    //图文卡片
                    showShare(Wechat.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            AppContext.FILE_PATH + "/" + shareCardName, 1);
                }
                AppContext.getInstance().addShareCounts("" + infoList.get(currentPosition).getM_id(), "2", new
                        BaseDataResponseHandler(getActivity()));
            }
        });
        ivWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(WechatMoments.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            allImages.get(currentPosition), 0);

                } else if (rlCard.isSelected()) {
                    //图文卡片
                    showShare(WechatMoments.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            AppContext.FILE_PATH + "/" + shareCardName, 1);

                }
                //增加作品分享次数
                AppContext.getInstance().addShareCounts("" + infoList.get(currentPosition).getM_id(), "2",
                        new BaseDataResponseHandler(getActivity()));
            }
        });

        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(QQ.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            allImages.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    //图文卡片
                    showShare(QQ.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            AppContext.FILE_PATH + "/" + shareCardName, 1);

                }
                //增加作品分享次数
                AppContext.getInstance().addShareCounts("" + infoList.get(currentPosition).getM_id(), "2",
                        new BaseDataResponseHandler(getActivity()));
            }
        });

        ivQqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(QZone.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            allImages.get(currentPosition), 0);
                } else if (rlCard.isSelected()) {
                    //图文卡片
                    showShare(QZone.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            AppContext.FILE_PATH + "/" + shareCardName, 1);

                }
                //增加作品分享次数
                AppContext.getInstance().addShareCounts("" + infoList.get(currentPosition).getM_id(), "2",
                        new BaseDataResponseHandler(getActivity()));
            }
        });

        ivWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llLink.isSelected()) {
                    showShare(SinaWeibo.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            allImages.get(currentPosition), 0);

                } else if (rlCard.isSelected()) {
                    //图文卡片
                    showShare(SinaWeibo.NAME, mList.get(infoList.get(currentPosition).getParentIndex()).getTitle(),
                            AppContext.FILE_PATH + "/" + shareCardName, 1);

                }
                //增加作品分享次数
                AppContext.getInstance().addShareCounts("" + infoList.get(currentPosition).getM_id(), "2",
                        new BaseDataResponseHandler(getActivity()));
            }
        });


        //设置原图
        AppContext.getInstance().setImageViewPath(allImages.get(currentPosition), ivMain);
        // The title is set only when the post has one; otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(mList.get(infoList.get(currentPosition).getParentIndex()).getTitle())) {
            tvTitle.setText(mList.get(infoList.get(currentPosition).getParentIndex()).getTitle());
        }

        // Two nested preloads: first the cover bitmap, then the head bitmap; only the inner
        // success renders and shows the sheet. Each onResourceReady returns true, so Glide does
        // not also deliver the bitmap to a target. When either load fails, onLoadFailed returns
        // false and no sheet appears.
        GlideApp.with(this)
                .asBitmap()
                .load(allImages.get(currentPosition))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ((ImageView) cardView.findViewById(R.id.iv_cover)).setImageBitmap(resource);
                        GlideApp.with(getActivity())
                                .asBitmap()
                                .load(infoList.get(currentPosition).getUserHeadURL())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        ((ImageView) cardView.findViewById(R.id.iv_head)).setImageBitmap(
                                                resource
                                        );

                                        // The card is drawn at device width by 320 dp, e.g.
                                        // 1080×960 px at density 3. It is saved under a new
                                        // timestamp name and loaded into the sheet's preview
                                        // before the sheet is shown.
                                        Bitmap cardBitmap =
                                                BitmapUtils.createBitmap3(cardView,
                                                AppContext.getInstance().getDeviceWidth(),
                                                DensityUtil.dip2px(getActivity(), 320));

                                        shareCardName = System.currentTimeMillis() + ".png";
                                        //保存到本地
                                        BitmapUtils.saveBitmap(cardBitmap, shareCardName);
                                        GlideApp.with(getActivity())
                                                .load(cardBitmap).into(ivCover);
                                        showPopWindow();
                                        return true;
                                    }
                                }).preload();

                        return true;
                    }
                }).preload();
    }

    /**
     * A fresh overlay layout is inflated only to pass as the parent argument of showAtLocation.
     * The sheet sits at the bottom with no offset and fills the screen through its MATCH_PARENT
     * size.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_browse_photo, null);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * content is the server's order JSON. Its fields are copied into a PayReq, with the timestamp
     * turned into a string, and sent through AppContext.wxApi. The result returns later as a
     * String event handled by onPaySuccessed. An empty body only shows a failure toast.
     */
    private void wxPay(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        } else {
            WxPayEntity entity = JSON.parseObject(content, WxPayEntity.class);
            PayReq req = new PayReq();
            req.appId = entity.getAppid();
            req.partnerId = entity.getPartnerid();
            req.prepayId = entity.getPrepayid();
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp() + "";
            req.packageValue = entity.getPackageX();
            req.sign = entity.getSign();
            AppContext.wxApi.sendReq(req);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次回到页面时清零换一组的次数
        changeTimes = 0;
        // The page name is Recommend plus type, e.g. Recommend2. onPause ends the same name, so
        // the two calls must stay matched.
        MobclickAgent.onPageStart("Recommend" + type);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Recommend" + type);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start calls the base class's hideProgress.
        hideProgress();
    }

    /**
     * Replaces, rather than appends to, the grid contents with one page of photographers. The
     * adapter is handed the same photographers list each time, so positions passed to the follow
     * listener index into it.
     */
    private void getRecommend(int page) {
        AppContext.getInstance().getEmptyRecommenedPhotographer("" + page,
                new BaseDataResponseHandler(getActivity()) {
                    @Override
                    public void onSuccess(int code, String content, String msg) throws Exception {
                        super.onSuccess(code, content, msg);
                        // A two-character body is treated as the end of the list. The page is
                        // reset and page 0 is requested again, so the grid wraps around.
                        if (content.length() == 2 && recommendPage != 0) {
                            recommendPage = 0;
                            getRecommend(0);
                            return;
                        }
                        // Reached with a two-character body only when recommendPage is already 0.
                        // The grid is then emptied and the page stays 0.
                        photographers.clear();
                        if (content.length() == 2) {
                            recommendPage = 0;
                        }
                        photographers.addAll(JSON.parseArray(content, EmptyRecommendPhotographerEntity.class));
                        focusRecommendPhotographerAdapter.setmList(photographers);
                    }
                });
    }

}
