/*
 * Shows a paged list of photography posts from AppContext.getUserCollections as vertical cards,
 * parsed with fastjson into photographyList, the list the adapter reads. Page 0 replaces the list
 * and each later page is appended; load-more bumps currentPage first, and getData steps it back
 * when a page comes back empty or fails. Each card binds an image banner, like and follow controls
 * that change the bean and rebind the row before the server call goes out, and taps that open the
 * post detail. onStart reloads page 0 every time the fragment starts.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.FocusEvent;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionFragment extends BaseFragment {

    @BindView(R.id.rl_my_select)
    RelativeLayout rlMySelect;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    /**
     * Backing list shared with commonAdapter: getData changes it and then notifies the adapter,
     * and the follow handler scans it to update other posts by the same author.
     */
    private List<PhotoGraphyBean> photographyList = new ArrayList<>();
    private CommonAdapter<PhotoGraphyBean> commonAdapter;
    Unbinder unbinder;
    /**
     * Wraps lvData so getData can switch between the list and the empty layout; it exists only
     * after initView has run.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay the
     * follow state change until the focus animation has played.
     */
    private Handler handler = new Handler();
    /**
     * Last page requested by load-more, starting at 0; getData decrements it again when a later
     * page is empty or fails, so it stays on the last page that actually loaded.
     */
    private int currentPage = 0;
    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        // Binding must come before initView, which uses rlMySelect, lvData and rf right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void initView() {
        // Binds one PhotoGraphyBean per card; every listener captures that bean, so a tap changes
        // the bean of the row as it was bound and then asks for a rebind at the row's current
        // adapter position.
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), photographyList, R.layout.item_photography_cardview) {
            @Override
            public void convert(ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                viewHolder.setText(R.id.item_tv_username, photoGraphyBean.getNikename());
                viewHolder.setText(R.id.tv_image_num, photoGraphyBean.getImage_count()+"");
                // The location label is hidden when the name is null or empty; the explicit hide
                // matters because a recycled row may come from a post that had a location.
                if (photoGraphyBean.getMddname()!=null&&!photoGraphyBean.getMddname().equals("")){
                    viewHolder.setText(R.id.tv_location,photoGraphyBean.getMddname());
                    viewHolder.setVisible(R.id.tv_location,true);
                }else{
                    viewHolder.setVisible(R.id.tv_location,false);
                }
                viewHolder.setText(R.id.item_tv_likenum, photoGraphyBean.getAll_praise() + "");
                viewHolder.setText(R.id.item_tv_talknum, photoGraphyBean.getCommentCount() + "");
                viewHolder.setText(R.id.tv_share_num, photoGraphyBean.getShare_num() + "");
                LinearLayout linearLayout = viewHolder.getView(R.id.item_ll_like);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like toggle: has_praise 0 means not yet liked, so the count goes up by
                        // one and the flag becomes 1, e.g. 12 likes becomes 13; otherwise the
                        // count drops by one and the flag returns to 0. The row is rebound first
                        // and only then is the add or delete request sent, with a plain
                        // BaseDataResponseHandler, so nothing in this file reacts to the reply.
                        if (photoGraphyBean.getHas_praise() == 0) {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            int i = viewHolder.getAdapterPosition();
                            notifyItemChanged(i);
                            AppContext.getInstance().addPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        } else {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            int i = viewHolder.getAdapterPosition();
                            notifyItemChanged(i);
                            AppContext.getInstance().delPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });
                // The follow icon shows only while follow is 0; the label on the next step copies
                // its visibility, so it must be set after this branch.
                if (photoGraphyBean.getFollow() == 0) {
                    viewHolder.setVisible(R.id.iv_focus, true);
                } else {
                    viewHolder.setVisible(R.id.iv_focus, false);
                }
                viewHolder.setVisible(R.id.tvFocus, viewHolder.getView(R.id.iv_focus).getVisibility() == View.VISIBLE);

                // ani selects the icon from the follow tap until follow turns 1 two seconds later
                // and hides it.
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
                // Collects the thumbnail URL of every image in order for the banner; getImage()
                // must not return null.
                List<String> images = new ArrayList<>();
                for (int j = 0; j < photoGraphyBean.getImage().size(); j++) {
                    images.add(j, photoGraphyBean.getImage().get(j).getThumb_url());
                }
                // A post without images still gets one placeholder entry, so the banner has a page
                // to show.
                if (images.size() == 0) {
                    images.add("");
                }
                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());
                RelativeLayout rl_info = viewHolder.getView(R.id.rl_info);
                rl_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                Banner banner = viewHolder.getView(R.id.item_iv_banner);
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) banner.getLayoutParams();
                // The tag keeps the height the banner had on its first bind, so a recycled card
                // whose new post has no images falls back to it instead of the previous post's
                // scaled height.
                if (banner.getTag() == null) {
                    banner.setTag(para.height);
                }
                // The height follows the first image's aspect ratio at full screen width: screen
                // width 1080 with a 1200 by 800 image gives 1080 * 800 / 1200 = 720 pixels;
                // multiplying before dividing means only the final result is truncated.
                if (photoGraphyBean.getImage().size() > 0) {
                    int width = photoGraphyBean.getImage().get(0).getWidth();
                    int height = photoGraphyBean.getImage().get(0).getHeight();
                    para.height = ScreenUtils.getScreenWidth(getActivity()) * height / width;
                } else {
                    para.height = (Integer) banner.getTag();
                }
                banner.setLayoutParams(para);
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The overlay with the total image count shows only while the page at
                        // position 5 is selected and is hidden on every other page.
                        if (position == 5) {
                            viewHolder.setVisible(R.id.rl_all, true);
                            viewHolder.setText(R.id.tv_all, "查看" + photoGraphyBean.getImage_count() + "张图片");
                        }else{
                            viewHolder.setVisible(R.id.rl_all, false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                //设置是否自动轮播
                banner.isAutoPlay(false);
                banner.setImageLoader(new GlideImageLoader());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                // Images and loader must be set before start builds the pages; this runs on every
                // bind, so a recycled banner shows the new post's images.
                banner.setImages(images);
                banner.start();

                final ImageView ivFocus = viewHolder.getView(R.id.iv_focus);
                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Follow tap: ani goes to 1 and the row is rebound to select the icon, the
                        // animation plays, and 2000 ms later follow becomes 1 so the next rebind
                        // hides icon and label. The toast and the focusUser request go out at once
                        // without waiting for the server; FocusEvent is posted on EventBus only
                        // from the success callback.
                        if (photoGraphyBean.getFollow() == 0) {
                            photoGraphyBean.setAni(1);
                            int i = viewHolder.getAdapterPosition();
                            notifyItemChanged(i);
                            ivFocus.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.focus_ani));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    photoGraphyBean.setFollow(1);
                                    // The position is read when the delayed task runs, so it
                                    // targets wherever the row sits after list changes in those 2
                                    // seconds.
                                    notifyItemChanged(viewHolder.getAdapterPosition());
                                }
                            }, 2000);
                            toastCenter("关注成功");
                            AppContext.getInstance().focusUser(photoGraphyBean.getAuthor(), new BaseDataResponseHandler(getActivity()) {
                                @Override
                                public void onSuccess(int code, String result, String message) throws Exception {
                                    super.onSuccess(code, result, message);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });
                        }
                        // Runs on every icon tap, after the if: each other post by the same author
                        // (compared with equals, so getAuthor must not be null) is marked followed
                        // at once and rebound by its list index, while the tapped post waits for
                        // the delayed update.
                        for (PhotoGraphyBean photoGraphyBean2 : photographyList) {
                            if (photoGraphyBean2.getAuthor().equals(photoGraphyBean.getAuthor()) && photoGraphyBean2 != photoGraphyBean) {
                                photoGraphyBean2.setFollow(1);
                                int index = photographyList.indexOf(photoGraphyBean2);
                                notifyItemChanged(index);
                            }
                        }
                    }
                });
            }
        };
        rlMySelect.setVisibility(View.GONE);
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity());
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManger);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        lvData.setNestedScrollingEnabled(true);
        lvData.setAdapter(commonAdapter);

        // Pull-to-refresh is off and load-more needs an explicit pull, so page 0 comes only from
        // initData and onStart.
        rf.setEnableRefresh(false);
        rf.setEnableAutoLoadMore(false);
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; getData undoes it if the page is empty or fails,
                // e.g. on page 2 a pull requests 3, and an empty reply sets the counter back to 2.
                currentPage++;
                getData(currentPage);
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_mine, null);
        TextView tvMsg = emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText("看到喜欢的作品，就赶紧收藏起来吧");
        // The list and this empty view take turns in lvData's place as getData calls
        // showEmptyLayout or showSuccessLayout.
        statusLayoutManager = new StatusLayoutManager.Builder(lvData).setEmptyLayout(emptyView).build();

    }

    public void initData() {
        // onStart requests page 0 again; each reply clears the list before adding, so the later
        // reply decides what is shown.
        getData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this rf, lvData and rlMySelect are null, which is why getData's callbacks check rf
        // before using it.
        unbinder.unbind();
    }

    /**
     * Both callbacks end by showing the empty layout when the list is empty after the change, and
     * the list otherwise.
     */
    private void getData(final int page) {
        AppContext.getInstance().getUserCollections(page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String result, String message) throws Exception {
                super.onSuccess(code, result, message);
                if (page != 0) {
                    // A reply of exactly two characters is taken as an empty JSON array "[]":
                    // load-more is closed with no more data and currentPage steps back; any other
                    // reply finishes load-more as a success.
                    if (result.length() == 2) {
                        if (rf != null) {
                            rf.finishLoadMoreWithNoMoreData();
                        }
                        currentPage--;
                    } else if (rf != null) {
                        rf.finishLoadMore(true);
                    }
                } else {
                    // Clearing first makes a page 0 reload replace the list instead of stacking on
                    // it.
                    photographyList.clear();
                }
                // Runs for every page, including an empty one, which adds nothing; a reply that is
                // not a JSON array makes parseArray throw here.
                photographyList.addAll(JSON.parseArray(result, PhotoGraphyBean.class));
                commonAdapter.notifyDataSetChanged();
                if (photographyList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }

            }

            @Override
            public void onFailure(int code, String result, String message) {
                super.onFailure(code, result, message);
                // A failed later page finishes load-more as failed and rolls currentPage back, so
                // the next pull asks for the same page; a failed page 0 leaves the list unchanged.
                if (page != 0) {
                    if (rf != null) {
                        rf.finishLoadMore(false);
                    }
                    currentPage--;
                }
                if (photographyList.size() == 0) {
                    statusLayoutManager.showEmptyLayout();
                } else {
                    statusLayoutManager.showSuccessLayout();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // setNoMoreData(false) reopens load-more after an earlier end of data, and currentPage
        // returns to 0 to match the reload.
        getData(0);
        rf.setNoMoreData(false);
        currentPage = 0;
    }

}
