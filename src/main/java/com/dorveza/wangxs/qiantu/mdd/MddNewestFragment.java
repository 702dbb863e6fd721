/*
 * Shows a pull-to-refresh, paged list of photography posts for one destination string. The sort
 * key is picked from an integer type. onCreate turns the type into the act string, and
 * onCreateView binds the views, after which initView sets up the card adapter and the refresh
 * listeners. onStart calls autoRefresh, which leads to onRefresh and then getData(0). The callback
 * from getData replaces mList for page 0 and appends to it for later pages, stepping currentPage
 * back when a page fails or is empty. Like and follow taps change the post object inside mList,
 * redraw its row and send a request through AppContext.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.content.Intent;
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
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.photography.UserInfoActivity;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the photography posts of a destination, ordered by the given type (new, hot or recommended).
 */
public class MddNewestFragment extends BaseFragment {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    Unbinder unbinder;
    /**
     * Values 0, 1 and 2 map to act in onCreate. Any other value leaves act null, and null is what
     * is then sent with every request.
     */
    private int type = 0;
    private String mdd;
    private String act;
    /**
     * The adapter is given this same list instance, so getData changes it in place and then only
     * needs to notify the adapter.
     */
    private List<PhotoGraphyBean> mList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Index of the last page requested. onLoadMore increments it before the request, and getData's
     * callbacks decrement it again when that page fails or comes back empty.
     */
    private int currentPage = 0;
    /**
     * Created when the fragment is constructed and used only to delay the follow-state update by
     * 2000 ms.
     */
    private Handler handler = new Handler();

    /**
     * Stores both values as fragment arguments so they are restored when the system recreates the
     * fragment. onCreate reads them back.
     */
    public static MddNewestFragment newInstance(int type, String mdd) {
        MddNewestFragment mddNewestFragment = new MddNewestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mdd", mdd);
        bundle.putInt("type", type);
        mddNewestFragment.setArguments(bundle);
        return mddNewestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for an instance not made through newInstance, and the next
        // line would then throw NullPointerException.
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        mdd = arguments.getString("mdd");

        switch (type) {
            case 0:
                act = "new";
                break;
            case 1:
                act = "hot";
                break;
            case 2:
                act = "recomd";
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        //初始化RecycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);

        // convert runs on every bind, so each bind creates new listeners that capture the current
        // post and holder. This keeps recycled rows from acting on an earlier post.
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), mList, R.layout.item_photography_cardview) {
            @Override
            public void convert(final ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                viewHolder.setText(R.id.item_tv_username, photoGraphyBean.getNikename());
                viewHolder.setText(R.id.tv_image_num, "" + photoGraphyBean.getImage_count());
                // A null or empty destination name hides the location label.
                if (photoGraphyBean.getMddname() != null && !photoGraphyBean.getMddname().equals("")) {
                    viewHolder.setText(R.id.tv_location, photoGraphyBean.getMddname());
                    viewHolder.setVisible(R.id.tv_location, true);
                } else {
                    viewHolder.setVisible(R.id.tv_location, false);
                }
                viewHolder.setText(R.id.item_tv_likenum, "" + photoGraphyBean.getAll_praise());
                viewHolder.setText(R.id.item_tv_talknum, "" + photoGraphyBean.getCommentCount());
                viewHolder.setText(R.id.tv_share_num, "" + photoGraphyBean.getShare_num());

                LinearLayout likeLinearLayout = viewHolder.getView(R.id.item_ll_like);
                likeLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count and flag change, and the row is redrawn, before the request is
                        // sent. For example, has_praise 0 with all_praise 7 becomes 1 and 8, and a
                        // second tap goes back to 0 and 7.
                        if (photoGraphyBean.getHas_praise() == 0) {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            // The adapter position is read at click time rather than captured at
                            // bind time, because the row may have moved since it was bound.
                            int adapterPosition = viewHolder.getAdapterPosition();
                            notifyItemChanged(adapterPosition);
                            AppContext.getInstance().addPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        } else {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            int adapterPosition = viewHolder.getAdapterPosition();
                            notifyItemChanged(adapterPosition);
                            AppContext.getInstance().delPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });

                // The follow icon shows only while the author is not followed. The line after this
                // if copies the icon's visibility to the tvFocus label, so it must run after it.
                if (photoGraphyBean.getFollow() == 0) {
                    viewHolder.setVisible(R.id.iv_focus, true);
                } else {
                    viewHolder.setVisible(R.id.iv_focus, false);
                }
                viewHolder.setVisible(R.id.tvFocus, viewHolder.getView(R.id.iv_focus).getVisibility() == View.VISIBLE);
                // ani is set to 1 by the follow click. It keeps the icon selected during the 2000
                // ms before follow flips and the icon is hidden.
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
                // Collects the thumbnail URLs in order. An empty list gets one empty-string entry
                // so the banner is always given one page.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < photoGraphyBean.getImage().size(); i++) {
                    images.add(i, photoGraphyBean.getImage().get(i).getThumb_url());
                }
                if (images.size() == 0) {
                    images.add("");
                }
                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());
                RelativeLayout rl_title = viewHolder.getView(R.id.rl_info);
                rl_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });

                final Banner banner = viewHolder.getView(R.id.item_iv_banner);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                // Rows are recycled, and the height below overwrites the layout height. The tag
                // therefore records the height only on the view's first binding, before anything
                // changes it.
                if (banner.getTag() == null) {
                    banner.setTag(params.height);
                }
                // Scale the banner height to the aspect ratio of the first image
                if (photoGraphyBean.getImage().size() > 0) {
                    int width = photoGraphyBean.getImage().get(0).getWidth();
                    int height = photoGraphyBean.getImage().get(0).getHeight();
                    // Integer math scales the first image's height to the screen width, e.g. 1080
                    // * 800 / 1200 = 720 px. A width of 0 throws ArithmeticException. With no
                    // images the layout height, kept in the view's tag at first binding, is
                    // restored.
                    params.height = ScreenUtils.getScreenWidth(getActivity()) * height / width;
                } else {
                    params.height = (Integer) banner.getTag();
                }
                banner.setLayoutParams(params);
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // At reported position 5 the rl_all overlay appears with the post's total
                        // image count. Any other position hides it again.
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
                });
                banner.setBannerStyle(1);
                //设置指示器的位置（小点点，左中右)
                banner.setIndicatorGravity(6);
                // Autoplay is off, so pages change only when the user swipes.
                banner.isAutoPlay(false);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                //设置图片集合
                banner.setImages(images);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                final ImageView iv_focus = viewHolder.getView(R.id.iv_focus);
                iv_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Runs only for an author who is not yet followed. It sets ani, redraws
                        // the row and starts the animation, then sets follow to 1 after 2000 ms,
                        // which hides the icon. The toast and the request do not wait for the
                        // server. FocusEvent is posted only when the request succeeds.
                        if (photoGraphyBean.getFollow() == 0) {
                            photoGraphyBean.setAni(1);
                            int adapterPosition = viewHolder.getAdapterPosition();
                            notifyItemChanged(adapterPosition);
                            iv_focus.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.focus_ani));
                            // The runnable reads the adapter position when it fires, because the
                            // row may have moved during the 2 seconds.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    photoGraphyBean.setFollow(1);
                                    notifyItemChanged(viewHolder.getAdapterPosition());
                                }
                            }, 2000);
                            toastCenter("关注成功");
                            AppContext.getInstance().focusUser(photoGraphyBean.getAuthor(), new BaseDataResponseHandler(getActivity()) {
                                @Override
                                public void onSuccess(int statusCode, String content, String extra) throws Exception {
                                    super.onSuccess(statusCode, content, extra);
                                    EventBus.getDefault().post(new FocusEvent());
                                }
                            });
                        }
                        // Mark the other posts of the same author as followed
                        for (PhotoGraphyBean p : mList) {
                            // getAuthor is called on every post in mList, so a post with a null
                            // author throws NullPointerException. The tapped post is skipped
                            // because its own follow flag is set by the delayed runnable.
                            if (p.getAuthor().equals(photoGraphyBean.getAuthor())) {
                                if (p != photoGraphyBean) {
                                    p.setFollow(1);
                                    int indexOf = mList.indexOf(p);
                                    notifyItemChanged(indexOf);
                                }
                            }
                        }
                    }
                });
                // Opens UserInfoActivity for the post's author, passed as the "user_id" extra.
                ImageView iv_head = viewHolder.getView(R.id.item_iv_head);
                iv_head.setOnClickListener(new View.OnClickListener() {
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

        // A refresh reloads from page 0 and clears the no-more-data state, so load-more works
        // again after the list had reached its end.
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 0;
                getData(currentPage);
                rf.setNoMoreData(false);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData(currentPage);
            }
        });
        // Loading more needs an explicit pull-up and does not start when the list reaches its
        // bottom.
        rf.setEnableAutoLoadMore(false);
    }

    /**
     * page is captured by value, so each callback knows whether its request was a refresh or an
     * append, even if currentPage has changed since.
     */
    private void getData(final int page) {
        BaseDataResponseHandler responseHandler = new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, String content, String extra) throws Exception {
                super.onSuccess(statusCode, content, extra);
                // onDestroyView unbinds and nulls rf, so a response that arrives after the view is
                // gone returns here without touching it.
                if (rf == null) {
                    return;
                }
                if (page == 0) {
                    rf.finishRefresh(true);
                    // The list is cleared only on a successful refresh, so a failed refresh keeps
                    // the old posts on screen.
                    mList.clear();
                } else {
                    rf.finishLoadMore(true);
                    // A two-character body is taken as an empty JSON array, "[]". currentPage is
                    // stepped back so the next pull asks for the same page again, and the parse
                    // below then adds nothing.
                    if (content.length() == 2) {
                        //往后没有数据了
                        currentPage--;
                        rf.finishLoadMoreWithNoMoreData();
                    }
                }
                mList.addAll(JSON.parseArray(content, PhotoGraphyBean.class));
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int error_code, String content, String extra) {
                super.onFailure(error_code, content, extra);
                if (rf == null) {
                    return;
                }
                // A failed load-more decrements currentPage, so the page that failed is the one
                // requested on the next pull.
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    rf.finishLoadMore(false);
                    currentPage--;
                }
            }
        };

        AppContext.getInstance().getTargetPhotography(page + "", mdd, act, responseHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets lvData and rf to null, which is what the rf null checks in getData's
        // callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts, including on return from another activity, so the
        // list reloads from page 0 each time.
        rf.autoRefresh();
    }
}
