/*
 * Shows a paged feed of nearby recommended posts, each with its author, location, counts and an
 * image banner. onCreateView binds the views, builds the adapter over the shared mList and fetches
 * page 0. onRefresh clears the list and fetches page 0 again; onLoadMore raises currentPage and
 * fetches the next page. Each response is parsed and appended to mList before the adapter is
 * notified. A failed or empty later page steps currentPage back, so the next load-more asks for
 * the same page again. Each bound item sizes its banner to its first image's aspect ratio and
 * shows a blurred overlay on the sixth page.
 */
package com.dorveza.wangxs.qiantu.mdd;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.NearbyRecommendBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MddFragmentList extends BaseFragment {
    @BindView(R.id.mdd_recyclerview)
    RecyclerView lvData;
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    private List<NearbyRecommendBean> mList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * The last page requested: onLoadMore raises it, refresh and initData reset it to 0, and
     * getData's callbacks step it back.
     */
    private int currentPage=0;

    public static MddFragmentList newInstance() {
        MddFragmentList fragment = new MddFragmentList();
        // The bundle is empty; no arguments are read back.
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mdd_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs first so that commonAdapter exists when getData's callback notifies it.
        initView();
        initData();
        return view;
    }

    public void initData() {
        // Resets state like onRefresh but does not notify the adapter, since it runs while the
        // view is being created.
        mList.clear();
        currentPage = 0;
        getData(0);
    }

    public void initView() {
        lvData.setNestedScrollingEnabled(true);
        // The adapter holds mList itself, so appending to mList and notifying is enough to show
        // new rows.
        commonAdapter = new CommonAdapter<NearbyRecommendBean>(getContext(), mList, R.layout.item_photography_cardview) {
            @Override
            public void convert(final ViewHolder viewHolder, final NearbyRecommendBean bean) {
                viewHolder.setText(R.id.item_tv_username, bean.getNikename());
                // Shows the raw image count, including 0.
                viewHolder.setText(R.id.tv_image_num,bean.getImage().size()+"");
                viewHolder.setText(R.id.tv_location, bean.getMddname());
                viewHolder.setText(R.id.item_tv_likenum, bean.getBrows_num() + "");
                viewHolder.setText(R.id.item_tv_talknum, bean.getCommentCount() + "");
                final List<String> images=new ArrayList<>();
                // Builds the thumbnail URLs in image order; the banner, the overlay and the
                // full-screen viewer all index into this list.
                for (int i = 0; i < bean.getImage().size(); i++) {
                    images.add(i,((ImageBean) bean.getImage().get(i)).getThumb_url());
                }
                // Gives a post with no images one empty entry, so the banner's list is never
                // empty.
                if (images.size()==0){
                    images.add("");
                }
                AppContext.getInstance().setImageViewPath(bean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, bean.getTitle());
                ((RelativeLayout)viewHolder.getView(R.id.rl_info)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), bean.getP_id() + "");
                    }
                });
                Banner mBanner = (Banner)viewHolder.getView(R.id.item_iv_banner);
                // This is the recycled view's own params object. When an item has no images, the
                // height from the layout, kept in the view's tag at first binding, is restored.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
                if (mBanner.getTag() == null) {
                    mBanner.setTag(params.height);
                }
                int width,height;
                if (bean.getImage().size()>0){
                    width = ((ImageBean) bean.getImage().get(0)).getWidth();
                    height = ((ImageBean) bean.getImage().get(0)).getHeight();
                    // Scales the first image to the device width, multiplying before an integer
                    // divide; for example, width 1080 and an 800x600 image give 1080*600/800 =
                    // 810.
                    params.height = AppContext.getInstance().getDeviceWidth() * height / width;
                } else {
                    params.height = (Integer) mBanner.getTag();
                }
                mBanner.setLayoutParams(params);
                // The listener is replaced on every binding, so a recycled view reacts with the
                // current post's images.
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // the sixth page shows a blurred "view all" overlay
                        if (position==5){
                            // The overlay text carries the total count; for 9 images it reads
                            // "查看9张图片". The sixth thumbnail, blurred, is its background.
                            viewHolder.setVisible(R.id.rl_all,true);
                            viewHolder.setText(R.id.tv_all,"查看"+bean.getImage().size()+"张图片");
                            Glide.with(getActivity())
                                    .load(images.get(position))
                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                                    .into(((ImageView)viewHolder.getView(R.id.iv_gaosi)));
                        }else {
                            // On any other page the overlay is hidden, so swiping back off the
                            // sixth page removes it.
                            viewHolder.setVisible(R.id.rl_all,false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mBanner.setBannerStyle(1);
                mBanner.setIndicatorGravity(6);
                mBanner.isAutoPlay(false);
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Any page except the sixth opens the image viewer on a copy of the URLs
                        // at that index; the sixth page, like its overlay, opens the post detail.
                        if (position != 5)
                            UIHelper.showCommImageActivity(getActivity(), new ArrayList<>(images), position);
                        else
                            UIHelper.showPhotoGraphyDetailActivity(getActivity(), bean.getP_id() + "");
                    }
                });
                // start comes last so that the style, indicator, loader and listeners set above
                // apply to these images.
                mBanner.setImages(images);
                mBanner.start();
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        lvData.setHasFixedSize(true);
        lvData.setNestedScrollingEnabled(true);
        lvData.setAdapter(commonAdapter);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so lvData must not be used after this.
        unbinder.unbind();
    }



    public void getData(final int page) {
        // The page number is sent as a decimal string.
        AppContext.getInstance().mdd_range_recommend(Integer.toString(page), new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, String response, String message) throws Exception {
                super.onSuccess(statusCode, response, message);
                // Page 0 never changes the counter, because refresh and initData have already set
                // it to 0.
                if (page!=0){
                    // A length of 2 is an empty JSON array "[]". For example, currentPage 2 goes
                    // to 3 on load-more; an empty reply steps it back to 2, so the next load-more
                    // asks for 3 again.
                    if (response.length()==2){
                        currentPage = currentPage - 1;
                    }
                }
                // Appends without de-duplication. Only onRefresh or initData clears the list before
                // page 0 is fetched again.
                mList.addAll(JSON.parseArray(response, NearbyRecommendBean.class));
                // Notifies for the whole set, because rows are only ever appended or cleared.
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String msg, String message) {
                super.onFailure(errorCode, msg, message);

                // Rolls back the same way as an empty page, so a failed page is requested again on
                // the next load-more.
                if(page!=0){
                    currentPage=currentPage-1;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clears and notifies before the request, so old rows vanish at once instead of staying
        // until the reply.
        mList.clear();
        commonAdapter.notifyDataSetChanged();
        currentPage=0;
        getData(currentPage);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The counter is raised before the request; getData's callbacks undo it when the page is
        // empty or fails.
        currentPage=currentPage+1;
        getData(currentPage);
    }
}
