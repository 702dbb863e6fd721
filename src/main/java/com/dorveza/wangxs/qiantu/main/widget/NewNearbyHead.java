/*
 * Shows the nearby-spots header: a narrow ViewPager of thumbnails kept in step with a full-width
 * Banner, plus the selected spot's title, views, distance and a navigation button. showNearby
 * loads a NearbyDetailsBean into both, and each widget's page changes move the other. The shared
 * list field backs the thumbnail index arithmetic, the banner positions and the photo list passed
 * on click. Flags touchLayout and mViewPagerIndex record where a touch or drag started, so
 * handlers can tell user gestures from programmatic syncs. setPresenter must be called before the
 * retry button is used.
 */
package com.dorveza.wangxs.qiantu.main.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.main.presenter.FrNewNearbyPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoaderRoundRect;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.viewpager.BannerPagerAdapter;
import com.dorveza.wangxs.qiantu.views.viewpager.ScaleTransformerNew;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewNearbyHead extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView tvCity;
    private TextView tvNumCity;
    private TextView tvPosition;
    private TextView tvNum;
    private TextView tvDistance;
    private TextView tvMore;
    private ViewPager vpSmall;
    private Banner banner;
    private TextView tvNavigation;
    private TextView tvAgain;
    private LinearLayout linEmpty;
    private RelativeLayout rlNearby;

    private BannerPagerAdapter adapterSmall;
    /**
     * -1 until the first non-empty load, then the large virtual page index the thumbnail pager
     * starts on.
     */
    private int currentItem = -1;
    private int clickRealPosition;
    private FrNewNearbyPresenter presenter;
    /**
     * Banner position when a drag began; -1 means no user drag is in progress.
     */
    int mViewPagerIndex;
    List<NearbyDetailsBean.NearbyBean> list = new ArrayList<>();
    NearbyDetailsBean.NearbyBean nearbyBean;
    /**
     * Set when a touch arrives through the surrounding llPager layout rather than directly on
     * vpSmall.
     */
    boolean touchLayout = false;
    
    public NewNearbyHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NewNearbyHead(Context context) {
        this(context, null);
        this.context = context;
    }

    public NewNearbyHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        inflate(getContext(), R.layout.head_new_nearby, this);
        vpSmall = findViewById(R.id.vpSmall);
        banner = findViewById(R.id.banner);
        tvAgain = findViewById(R.id.tvAgain);
        linEmpty = findViewById(R.id.linEmpty);
        tvCity = findViewById(R.id.tvCity);
        tvNumCity = findViewById(R.id.tvNumCity);
        tvPosition = findViewById(R.id.tvPosition);
        tvNum = findViewById(R.id.tvNum);
        tvDistance = findViewById(R.id.tvDistance);
        tvMore = findViewById(R.id.tvMore);
        rlNearby = findViewById(R.id.rlNearby);
        tvNavigation = findViewById(R.id.tvNavigation);
        tvNavigation.setOnClickListener(this);
        findViewById(R.id.linSearch).setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvAgain.setOnClickListener(this);

        initViewPager();
    }

    private void initViewPager() {
        // Keeps up to 10 pages on each side alive, so neighbouring thumbnails stay visible outside
        // the narrow pager.
        vpSmall.setOffscreenPageLimit(10);
        ViewGroup.LayoutParams layo = vpSmall.getLayoutParams();
        // Each page is one fifth of the window width minus a 20dp margin, at a 7:10 ratio. For
        // example, a 1080px window at density 3 gives 1020px, so w = 204 and h = 20 * 7 = 140; w /
        // 10 is truncated before multiplying.
        int width = WindowUtil.getWindowWidth(context) - DisplayUtil.dip2px(20.0F);
        int w = width / 5;
        int h = w / 10 * 7;
        layo.width = w;
        layo.height = h;
        vpSmall.setLayoutParams(layo);
        adapterSmall = new BannerPagerAdapter();
        ScaleTransformerNew scaleTransformer = new ScaleTransformerNew(adapterSmall);
        vpSmall.setPageTransformer(true, scaleTransformer);
        vpSmall.setAdapter(adapterSmall);
        adapterSmall.setListener(new BannerPagerAdapter.IOnClickListener() {
            @Override
            public void onClick(final int position, int pos) {
                if (touchLayout) {
                    if (position > 2) {
                        // Maps a virtual pager position to a list index with an offset of 3,
                        // keeping it non-negative. For example, with 4 items and position 5: (5 -
                        // 3 + 4) % 4 = 2. At positions 0 to 2 the previous clickRealPosition is
                        // reused.
                        clickRealPosition = (position - 3 + list.size()) % list.size();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // One second later, moves the pager two pages back from the tapped
                                // page.
                                vpSmall.setCurrentItem(position - 2);
                            }
                        }, 1000);
                    }
                } else {
                    clickRealPosition = pos;
                }
                ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.main_nearby_photo);
                UIHelper.showPhotographyWorksListActivity((Activity) getContext(), clickRealPosition, 0, list);

                // Cleared so the next adapter click counts as a direct tap unless llPager sets it
                // again.
                touchLayout = false;
            }
        });
        findViewById(R.id.llPager).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchLayout = true;
                // Forwards touches from the wider surrounding layout to the narrow pager, so
                // swipes and taps beside it still reach it.
                return vpSmall.dispatchTouchEvent(motionEvent);
            }
        });
        vpSmall.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                 if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                     touchLayout = false;
                 }
                // Returns false so the pager still handles the event itself; this listener only
                // clears the flag on release.
                return false;
            }
        });

        vpSmall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Virtual page p shows list index (p - 1) mod size, matching the start page in
                // showNearby. For example, with 3 items, page 2500 gives 2499 % 3 = 0.
                banner.setCurrentItem((position - 1 + list.size()) % list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.goneIndicator();
        banner.isAutoPlay(false);
        banner.setImageLoader(new GlideImageLoaderRoundRect());
        banner.setOnClickListener(new Banner.IOnClickListener() {
            @Override
            public void onClick(int position) {
                // Only a tap on the last banner item opens the nearby screen.
                if (position == list.size() - 1) {
                    UIHelper.showNearbyActivity((Activity) getContext());
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clears the drag marker so a tap does not step the thumbnail pager.
                mViewPagerIndex = -1;
                ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.main_nearby_photo);
                UIHelper.showPhotographyWorksListActivity((Activity) getContext(), position, 0, list);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After a user drag, steps the thumbnail pager one page in the direction the
                // banner moved. Resetting the marker afterwards keeps syncs caused by vpSmall from
                // moving it again.
                if (mViewPagerIndex > -1) {
                    if (position > mViewPagerIndex) {
                        vpSmall.setCurrentItem(vpSmall.getCurrentItem() + 1);
                    }
                    if (position < mViewPagerIndex) {
                        vpSmall.setCurrentItem(vpSmall.getCurrentItem() - 1);
                    }
                }
                mViewPagerIndex = -1;
                if (list != null && list.size() > 0) {
                    // Banner positions are used directly as list indices.
                    showCity(list.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mViewPagerIndex = banner.getCurrentItem();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linSearch) {
            UIHelper.showFindResultActivity((Activity) getContext());
        } else if (v.getId() == R.id.tvNavigation) {
            if (nearbyBean != null) {
                ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.main_nearby_navigation);
                // Latitude and longitude are stored as strings and parsed here; the button only
                // responds once showCity has set nearbyBean.
                MapNaviUtils.showMap(getContext(), Double.parseDouble(nearbyBean.latitude), Double.parseDouble(nearbyBean.longitude), "");
            }
        } else if (v == tvMore) {
            ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.main_nearby_map);
            UIHelper.showNearbyActivity((Activity) getContext());
        }  else if (v.getId() == R.id.tvAgain) {
            // Reloads the data; depends on setPresenter having been called.
            presenter.httpNearby();
        }
    }

    public void showNearby(NearbyDetailsBean bean) {
        if (bean == null) {
            return;
        }

        // Cover images are collected in list order, so banner positions line up with list indices.
        List<String> images = new ArrayList<>();
        if (bean.nearby != null) {
            for (NearbyDetailsBean.NearbyBean nearbyBean : bean.nearby) {
                images.add(nearbyBean.cover_image);
            }
        }

        NearbyDetailsBean.weather weather = bean.weather;
        if (weather != null) {
            tvCity.setText(weather.city);
            tvNumCity.setText(bean.brows_num);
        }

        list = bean.nearby;
        // A missing or empty list shows the empty view and returns before the pager and banner are
        // updated, so they keep their previous content.
        if (list == null ||list.size() == 0) {
            rlNearby.setVisibility(GONE);
            linEmpty.setVisibility(VISIBLE);
            return;
        }
        // Kept for later loads while it still maps to index 0. It starts near the middle of a long range, one
        // past a multiple of the size, so the page maps to index 0. For example, with 3 items,
        // 2500 - 1 + 1 = 2500.
        if (currentItem == -1 || (currentItem - 1) % list.size() != 0) {
            currentItem = 2500 - 2500 % list.size() + 1;
        }
        linEmpty.setVisibility(GONE);
        rlNearby.setVisibility(VISIBLE);
        showCity(list.get(0));

        adapterSmall.setmDatas(list);
        adapterSmall.notifyDataSetChanged();
        // Selects the next page first, then moves back 100 ms later. ViewPager reports
        // onPageSelected only when the item changes, so this keeps the banner sync firing even
        // when the pager already sits on currentItem.
        vpSmall.setCurrentItem(currentItem + 1, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpSmall.setCurrentItem(currentItem, false);
            }
        }, 100);

        banner.setImages(images);
        banner.setBlurPosition(-1);
        banner.start();
    }

    public void showCity(NearbyDetailsBean.NearbyBean nearbyBean) {
        // Remembered so the navigation button uses the spot currently shown.
        this.nearbyBean = nearbyBean;

        tvPosition.setText(nearbyBean.title);
        tvNum.setText(nearbyBean.brows_num);
        tvDistance.setText("据您" + nearbyBean.getDistanceText());

        // A missing or zero longitude hides the navigation button.
        if (TextUtil.isEmpty(nearbyBean.longitude) || Double.parseDouble(nearbyBean.longitude) == 0){
            tvNavigation.setVisibility(GONE);
        } else {
            tvNavigation.setVisibility(VISIBLE);
        }
    }

    public void setPresenter(FrNewNearbyPresenter presenter) {
        this.presenter = presenter;
    }
}
