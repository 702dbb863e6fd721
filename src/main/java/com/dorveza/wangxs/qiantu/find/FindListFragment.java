/*
 * Shows a scrolling list of photography posts as cards, each with an image banner, author info,
 * counters and like and follow buttons. The first list arrives as JSON in the fragment arguments
 * and is parsed in onCreate. initView, called from onCreateView, then builds the adapter and the
 * empty-state manager over that same mList instance. Later, setData or an UpdateFindList event
 * replaces mList in place and refreshes the adapter, so both depend on initView having run. Like
 * and follow taps change the bean at once, rebind its row and then send the request through
 * AppContext.
 */
package com.dorveza.wangxs.qiantu.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.FocusEvent;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.bean.UpdateFindList;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.photography.UserInfoActivity;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindListFragment extends BaseFragment {

    private CommonAdapter commonAdapter;
    private int type = 0;
    /**
     * Backing list shared with the adapter by reference. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current items.
     */
    private List<PhotoGraphyBean> mList = new ArrayList<>();
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    private StatusLayoutManager statusLayoutManager;
    private int currentPage = 0;

    /**
     * Serializes the list to a JSON string under "data", so the posts travel in the arguments
     * bundle and are rebuilt by onCreate whenever the fragment is created or restored.
     */
    public static FindListFragment newInstance(List<PhotoGraphyBean> list) {

        Bundle args = new Bundle();
        FindListFragment fragment = new FindListFragment();
        args.putString("data", JSON.toJSONString(list));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the items in place and redraws. commonAdapter is only assigned in initView, so this
     * relies on the view having been created.
     */
    public void setData(List<PhotoGraphyBean> list) {
        mList.clear();
        mList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any parse error is swallowed, leaving mList empty so initView shows the empty layout. On
        // a fresh instance commonAdapter is still null here, since initView runs later from
        // onCreateView.
        String data = getArguments().getString("data");
        try {
            if (!TextUtils.isEmpty(data)) {
                mList.addAll(JSON.parseArray(data, PhotoGraphyBean.class));
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
        // Paired with unregister in onDestroy, so the bus stops delivering UpdateFindList to this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a fresh result list; with the default thread mode it runs on the posting thread. It
     * refills mList, redraws, and switches between the empty layout and the list, using objects
     * that initView creates.
     */
    @Subscribe
    public void updateUI(UpdateFindList update) {
        mList.clear();
        mList.addAll(update.getMsg());
        commonAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            statusLayoutManager.showEmptyLayout();
        } else {
            statusLayoutManager.showSuccessLayout();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    /**
     * Bound to the looper of the thread that constructs the fragment, and used to delay the follow
     * state change by 2000 ms.
     */
    private Handler handler = new Handler();
    private void initView() {
        // Vertical list. Change animations are then turned off, so the notifyItemChanged calls
        // made by like and follow taps rebind a row without a cross-fade.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), mList, R.layout.item_photography_cardview) {
            // Runs on every row bind, including each notifyItemChanged, so it resets every view's
            // state from the bean and re-attaches all listeners. The listeners capture this bean
            // and holder, and read the live row index through getAdapterPosition.
            @Override
            public void convert(final ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                //这里设置各种UI操作
                viewHolder.setText(R.id.item_tv_username, photoGraphyBean.getNikename());
                viewHolder.setText(R.id.tv_image_num, photoGraphyBean.getImage_count() + "");
                // The location line is hidden when mddname is null or empty.
                if (photoGraphyBean.getMddname() != null && !photoGraphyBean.getMddname().equals("")) {
                    viewHolder.setText(R.id.tv_location, photoGraphyBean.getMddname());
                    viewHolder.setVisible(R.id.tv_location, true);
                } else {
                    viewHolder.setVisible(R.id.tv_location, false);
                }

                // The image count marker shows only when the post has more than one image.
                if (photoGraphyBean.getImage_count() > 1) {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.item_tv_likenum, photoGraphyBean.getAll_praise() + "");
                viewHolder.setText(R.id.item_tv_talknum, photoGraphyBean.getCommentCount() + "");
                viewHolder.setText(R.id.tv_share_num, photoGraphyBean.getShare_num() + "");

                //点赞或取消点赞
                LinearLayout line_like = (LinearLayout) viewHolder.getView(R.id.item_ll_like);
                line_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Optimistic toggle: the count and has_praise flip first and the row is
                        // rebound, then the add or delete praise request is sent with the post id.
                        // For example, all_praise 7 with has_praise 0 becomes 8 and 1, and a
                        // second tap returns it to 7 and 0.
                        if (photoGraphyBean.getHas_praise() == 0) {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            AppContext.getInstance().addPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        } else {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            AppContext.getInstance().delPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });
                if (photoGraphyBean.getFollow() == 0 && !photoGraphyBean.getAuthor().equals("" + UserUtils.getUserIdLone())) {
                    viewHolder.setVisible(R.id.iv_focus, true);
                } else { //不可见，包括自己的作品也不显示关注
                    viewHolder.setVisible(R.id.iv_focus, false);
                }
                // tvFocus copies iv_focus visibility, so this line must come after the two
                // setVisible branches above.
                viewHolder.setVisible(R.id.tvFocus, viewHolder.getView(R.id.iv_focus).getVisibility() == View.VISIBLE);

                // ani drives the selected look of iv_focus. A follow tap sets it to 1 at once,
                // before follow itself changes.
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


                // Collects the thumbnail URLs of the images in order. With no images a single
                // empty entry is added, so the banner still gets one page.
                List<String> strs = new ArrayList<>();
                for (int i = 0; i < photoGraphyBean.getImage().size(); i++) {
                    strs.add(i, ((ImageBean) photoGraphyBean.getImage().get(i)).getThumb_url());
                }
                if (strs.size() == 0) {
                    strs.add("");
                }
                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head)); //头像
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());

                RelativeLayout relativePointer = (RelativeLayout) viewHolder.getView(R.id.rl_info);
                relativePointer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });

                Banner iv_banner = (Banner) viewHolder.getView(R.id.item_iv_banner);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_banner.getLayoutParams();
                // The banner height scales the first image to the screen width, using integer math
                // that multiplies first. A 1200x600 image on a 1080 px screen gives 600*1080/1200
                // = 540, which is raised to the 541 px floor, while 1080x1440 gives 1440. A post
                // with no images, or a zero width, also falls back to 541, which keeps the
                // division from running with w of 0.
                if (photoGraphyBean.getImage().size() > 0) {
                    int w = ((ImageBean) photoGraphyBean.getImage().get(0)).getWidth();
                    int h = ((ImageBean) photoGraphyBean.getImage().get(0)).getHeight();
                    if (w != 0) {
                        int height = h * ScreenUtils.getScreenWidth(AppContext.getInstance()) / w;
                        lp.height = height;
                        if (lp.height < 541) {
                            lp.height = 541;
                        }
                    } else {
                        lp.height = 541;
                    }
                } else {
                    lp.height = 541;
                }
                iv_banner.setLayoutParams(lp);

                iv_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // When the page at index 5 is selected, rl_all is shown with a label built
                        // from the total image count. Any other page hides it and clears the text.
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
                //点击banner进入详情
                iv_banner.setBannerStyle(1);
                iv_banner.setIndicatorGravity(6);
                iv_banner.isAutoPlay(false);
                iv_banner.setImageLoader(new GlideImageLoader());
                // Tapping a banner page, like tapping rl_info, opens the detail screen for the
                // post id.
                iv_banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                // Images and loader are set before start(), which is called last so the pages are
                // built from them.
                iv_banner.setImages(strs);
                iv_banner.start();
                final ImageView ivFocus = (ImageView) viewHolder.getView(R.id.iv_focus);
                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follow tap: ani becomes 1 at once, so the icon turns selected and plays
                        // focus_ani. After 2000 ms follow becomes 1, which hides the button on the
                        // next bind. A FocusEvent is posted only after focusUser reports success.
                        if (photoGraphyBean.getFollow() == 0) {//如果没有关注
                            photoGraphyBean.setAni(1);
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            //带动画显示
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.focus_ani);
                            ivFocus.startAnimation(animation);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    photoGraphyBean.setFollow(1);
                                    // The position is read again when the delay ends, because the
                                    // row may have moved within 2000 ms.
                                    int position = viewHolder.getAdapterPosition();
                                    notifyItemChanged(position);
                                }
                            }, 2000);

                            toastCenter("关注成功");
                            AppContext.getInstance().focusUser(photoGraphyBean.getAuthor(), new BaseDataResponseHandler(getActivity()) {
                                @Override
                                public void onSuccess(int statusCode, String message, String object) throws Exception {
                                    super.onSuccess(statusCode, message, object);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });

                        }
                        //循环，所有与当前item author相同的都变成已关注状态
                        for (PhotoGraphyBean para : mList) {
                            // Runs on every tap, even when this post is already followed. Every
                            // other post by the same author is marked followed at once and its row
                            // redrawn. For example, with posts by one author at rows 0, 2 and 4,
                            // tapping row 2 updates rows 0 and 4 now and row 2 after the delay.
                            if (para.getAuthor().equals(photoGraphyBean.getAuthor()) && para != photoGraphyBean) {
                                para.setFollow(1);
                                int position = mList.indexOf(para);
                                notifyItemChanged(position);
                            }
                        }
                    }
                });

                ImageView iv_head = (ImageView) viewHolder.getView(R.id.item_iv_head);
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An avatar tap opens UserInfoActivity with the author under "user_id".
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("user_id", photoGraphyBean.getAuthor());
                        startActivity(intent);
                    }
                });
            }
        };
        lvData.setAdapter(commonAdapter);
        // Wraps lvData so the empty_search layout can take its place. The first state shown
        // depends on what onCreate parsed.
        statusLayoutManager = new StatusLayoutManager.Builder(lvData)
                .setEmptyLayout(R.layout.empty_search)
                .build();
        if (mList.size() == 0) {
            statusLayoutManager.showEmptyLayout();
        } else {
            statusLayoutManager.showSuccessLayout();
        }

    }
}
