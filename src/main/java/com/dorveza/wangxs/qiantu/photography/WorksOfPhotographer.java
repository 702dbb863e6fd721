/*
 * Shows a photographer's photography posts as cards in a RecyclerView and loads further pages
 * through the SmartRefreshLayout's load-more gesture. newInstance puts the user id in the
 * arguments, onCreate reads it back, and onCreateView binds views, builds the adapter, resets the
 * list and fetches page 0. Each load-more increments currentPage before fetching; the response
 * handler rolls it back when the page is empty or the request fails, so the next gesture asks for
 * the same page again. Parsed results are appended to photographyList, the list handed to the
 * adapter, and the adapter is then notified.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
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

public class WorksOfPhotographer extends BaseFragment {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rl_my_select)
    RelativeLayout rlMySelect;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    Unbinder unbinder;
    private CommonAdapter<PhotoGraphyBean> commonAdapter;
    /**
     * Never reassigned; items are only cleared or appended in place, and the adapter is notified
     * after each append.
     */
    private List<PhotoGraphyBean> photographyList = new ArrayList<>();
    private String user_id;//摄影的用户id
    /**
     * Number of the last page requested: page 0 is the initial load and load-more requests start
     * at 1.
     */
    private int currentPage = 0;


    /**
     * Create the fragment through this factory: onCreate reads user_id from the arguments bundle,
     * and getArguments() returns null when no bundle was set, so that read would throw.
     */
    public static WorksOfPhotographer newInstance(String user_id) {

        WorksOfPhotographer fragment = new WorksOfPhotographer();
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getArguments().getString("user_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        rlMySelect.setVisibility(View.GONE);
        initView();
        // The fragment's fields outlive its view, so when onCreateView runs again for the same
        // instance the old items and page number must be reset or page 0 would be appended after
        // them.
        photographyList.clear();
        currentPage = 0;
        getData(0);
        return view;
    }

    private void initView() {
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), photographyList, R.layout.item_photography_cardview) {
            @Override
            public void convert(final ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                viewHolder.setVisible(R.id.rl_iv_head, false);
                viewHolder.setVisible(R.id.tv_date,true);
                viewHolder.setText(R.id.tv_date,photoGraphyBean.getAdd_time());

                viewHolder.setText(R.id.tv_image_num, "" + photoGraphyBean.getImage_count());
                if (photoGraphyBean.getMddname() != null && !photoGraphyBean.getMddname().equals("")) {
                    viewHolder.setVisible(R.id.tv_location, true);
                    viewHolder.setText(R.id.tv_location, photoGraphyBean.getMddname());
                } else {
                    viewHolder.setVisible(R.id.tv_location, false);
                }
                viewHolder.setText(R.id.item_tv_likenum, "" + photoGraphyBean.getAll_praise());
                viewHolder.setText(R.id.item_tv_talknum, "" + photoGraphyBean.getCommentCount());
                viewHolder.setText(R.id.tv_share_num, "" + photoGraphyBean.getShare_num());
                ((LinearLayout) viewHolder.getView(R.id.item_ll_like)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Liking is optimistic: the count and has_praise flag change locally and
                        // the row redraws before the add or delete request is sent. Example:
                        // all_praise 12 with has_praise 0 becomes 13 with the icon selected.
                        if (photoGraphyBean.getHas_praise() == 0) {//点赞
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            // The position is read at click time rather than at bind time, so it
                            // still names the right row if rows have moved since binding.
                            notifyItemChanged(viewHolder.getAdapterPosition());
                            AppContext.getInstance().addPhotographyPraise("" + photoGraphyBean.getP_id(), new BaseDataResponseHandler(getActivity()));
                        } else {//取消点赞
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            notifyItemChanged(viewHolder.getAdapterPosition());
                            AppContext.getInstance().delPhotographyPraise("" + photoGraphyBean.getP_id(), new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });

                if (photoGraphyBean.getHas_praise() == 0) {
                    viewHolder.setSelected(R.id.item_iv_like, false);
                } else {
                    viewHolder.setSelected(R.id.item_iv_like, true);
                }
                List<String> strings = new ArrayList<>();
                // Builds the banner's url list from each image's thumb_url in order; a post
                // without images gets one placeholder entry so the banner still has a page.
                for (int i = 0; i < photoGraphyBean.getImage().size(); i++) {
                    strings.add(i, ((ImageBean) photoGraphyBean.getImage().get(i)).getThumb_url());
                }
                if (strings.size() == 0) {
                    strings.add("");
                }
                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());
                ((RelativeLayout) viewHolder.getView(R.id.rl_info)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), "" + photoGraphyBean.getP_id());
                    }
                });
                Banner banner = (Banner) viewHolder.getView(R.id.item_iv_banner);
                // The cast requires the banner's parent in item_photography_cardview to be a
                // LinearLayout, otherwise it throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                // The banner height follows the first image's aspect ratio at full screen width,
                // multiplying before dividing to keep integer precision: a 1080 px screen and an
                // 800x600 image give 1080*600/800 = 810 px. A zero width or an empty image list
                // falls back to 221 dp, which also avoids dividing by zero.
                if (photoGraphyBean.getImage().size() > 0) {
                    int width = ((ImageBean) photoGraphyBean.getImage().get(0)).getWidth();
                    int height = ((ImageBean) photoGraphyBean.getImage().get(0)).getHeight();
                    if (width == 0) {
                        params.height = DensityUtil.dip2px(getActivity(), 221);
                    } else {
                        params.height = ScreenUtils.getScreenWidth(getActivity()) * height / width;
                    }
                } else {
                    params.height = DensityUtil.dip2px(getActivity(), 221);
                }
                banner.setLayoutParams(params);
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Only selecting page index 5 shows the rl_all overlay, labelled with
                        // image_count; any other page hides it again.
                        if (position == 5) {
                            viewHolder.setVisible(R.id.rl_all, true);
                            viewHolder.setText(R.id.tv_all, "查看" + photoGraphyBean.getImage_count() + "张图片");
                        } else {
                            viewHolder.setVisible(R.id.rl_all, false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                // Pages change only by swiping, never on a timer.
                banner.isAutoPlay(false);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), "" + photoGraphyBean.getP_id());
                    }
                });
                // The loader and url list are set before start(), which displays them.
                banner.setImages(strings);
                banner.start();
            }
        };
        lvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvData.setNestedScrollingEnabled(true);
        lvData.setAdapter(commonAdapter);
        // Pull-to-refresh and automatic load-more are both off, so new pages load only when the
        // user drags up past the last row and triggers this listener.
        rf.setEnableRefresh(false);
        rf.setEnableAutoLoadMore(false);
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request; the handler in getData steps it
                // back if that page comes back empty or fails.
                currentPage++;
                getData(currentPage);
            }
        });
    }


    /**
     * The page number is sent as a string; page 0 is the initial load, so the handler leaves the
     * load-more footer alone for it.
     */
    private void getData(final int page) {
        AppContext.getInstance().getPhotographyOfPhotographer(user_id, "" + page, new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                super.onSuccess(statusCode, data, msg);
                if (page != 0) {
                    // A two-character body, such as an empty JSON array, is treated as the end:
                    // the footer switches to no-more-data and currentPage steps back so it again
                    // names the last page that had items.
                    if (data.length() == 2) {
                        // rf is null-checked because the response can arrive after onDestroyView
                        // has unbound the views and set rf to null.
                        if (rf != null) {
                            rf.finishLoadMoreWithNoMoreData();
                        }
                        currentPage--;
                    } else if (rf != null) {
                        rf.finishLoadMore(true);
                    }
                }
                // Parsing runs for every successful page, including the end case, where an empty
                // array adds nothing.
                photographyList.addAll(JSON.parseArray(data, PhotoGraphyBean.class));
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String data, String msg) {
                super.onFailure(statusCode, data, msg);
                // A failed page 0 only runs the base handler; a failed later page ends the
                // load-more spinner as failed and undoes the increment so the next gesture retries
                // the same page.
                if (page != 0) {
                    if (rf != null) {
                        rf.finishLoadMore(false);
                    }
                    currentPage--;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets lvData, rlMySelect and rf to null, which is why the network callbacks
        // check rf before using it.
        unbinder.unbind();
    }
}
