/*
 * Hosts a tab strip above or over a ViewPager whose pages are caller-supplied Fragments. The
 * constructor reads layout attributes and inflates the layout, then schedules the tab bar to hide
 * after two seconds. A caller chains setters (at least setEnv, setFragments and setTitles) and
 * then calls config(). config() cancels that hide, builds a FragmentPagerAdapter from the
 * fragments and binds a MagicIndicator navigator built from the titles. Most setters only store
 * values, so they take effect at the next config() call.
 */
package com.dorveza.wangxs.qiantu.views.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.AppUtils;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.NetworkUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnFeedListener;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.dorveza.wangxs.qiantu.utils.refresh.view.NoNetView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ViewPageHost extends RelativeLayout {

    /**
     * Must be a Fragment or a FragmentActivity by the time config() runs; it selects which
     * FragmentManager backs the pager.
     */
    private Object env;
    private List<Fragment> fragments;
    private List<String> titles;

    private LinearLayout linearRoot;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private View line;
    private ImageView imageDrop;

    private FragmentPagerAdapter mAdapter;

    private NoNetView noNetView;
    private EmptyView emptyView;
    private IOnClickListener iOnClickListener;
    private IOnFeedListener<MagicIndicator> onIndicatorEdit;
    private IOnClickListener onDropClickListener;

    /**
     * Posted from initView with a 2s delay to hide the tab bar; config() removes it, so a host
     * that is never configured hides its tab bar after two seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            linearRoot.setVisibility(GONE);
        }
    };

    private PageType pageType;
    // 显示顶部还是底部，默认底部
    public enum PageType{
        Top,
        Bottom
    }

    public void setiOnClickListener(IOnClickListener iOnClickListener) {
        this.iOnClickListener = iOnClickListener;
    }

    /**
     * 增加的高度 默认38dp
     */
    private int incHeight;
    /**
     * 标题最大个数 默认4个
     */
    private int maxTab;
    /**
     * 文字大小 默认18
     */
    private int fontSize;

    private boolean showDivide; // 是否显示分割符,默认不显示
    private boolean isShowDrop; // 是否显示下拉btn，默认不显示
    private int step;  // 显示第几个Fragment
    private boolean isScaleModel = true; // 是否是缩放模式，默认是

    private boolean isAutoFitModel = false;

    @ColorRes
    private int normalColor = R.color.text_gray;
    @ColorRes
    private int selectColor = R.color.text_black_more;

    boolean isIndicator = true;
    /**
     * A drawable or color resource id for the indicator background; -1 means unset, and
     * setupIndicator then paints it white.
     */
    int indicatorBg = -1;
    /**
     * Gradient end colors for the underline, passed to HXLinePagerIndicator.setLineBg; setLineBg
     * replaces both.
     */
    int start = 0xfff77e5e;
    int end = 0xfffcb270;

    public ViewPageHost(Context context) {
        this(context, null);
    }

    public ViewPageHost(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPageHost(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPageHost);
        // Styleable attributes are read by index; indexes 0 to 6 must match the order of
        // R.styleable.ViewPageHost.
        incHeight = typedArray.getDimensionPixelSize(2, ScreenUtils.dpToPxInt(38));
        TypedValue maxTabValue = typedArray.peekValue(4);
        // A dimension value is accepted here and its number is used as the count, so "5dp" gives
        // 5; otherwise the integer is read, defaulting to 4.
        maxTab = maxTabValue != null && maxTabValue.type == TypedValue.TYPE_DIMENSION
                ? (int) TypedValue.complexToFloat(maxTabValue.data) : typedArray.getInt(4, 4);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts the pixel dimension back to sp, since setTextSize takes sp: at scaledDensity 3,
        // 54px gives 18; the default 18 * scaledDensity always gives 18.
        fontSize = Math.round(typedArray.getDimension(1, 18 * scaledDensity) / scaledDensity);
        showDivide = typedArray.getBoolean(5, false);
        // Attribute value 0 or absent selects Bottom; any other value selects Top.
        pageType = typedArray.getInt(0, 0) == 0 ? PageType.Bottom : PageType.Top;
        step = typedArray.getInt(6, 0);
        isShowDrop = typedArray.getBoolean(3, false); // 默认不显示
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Clears any pending hide before a new one is scheduled below.
        AppUtils.removeRunnable(runnable);
        inflate(getContext(), R.layout.util_view_pager_host, this);
        line = findViewById(R.id.line);
        noNetView = findViewById(R.id.view_no_net);
        emptyView = findViewById(R.id.view_empty);
        linearRoot = findViewById(R.id.linear_root);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator_magic);
        imageDrop = findViewById(R.id.image_drop);
        // Without a network, the tab bar and empty view start hidden; config() makes them visible
        // again.
        if (!NetworkUtils.isAvailable(getContext())) {
            linearRoot.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }
        AppUtils.runOnUIDelayed(runnable, 2000); // 2s后隐藏标题栏

    }

    public void lineGone() {
        line.setVisibility(GONE);
    }

    /**
     * 完成底部默认（内容已经加载好）处理，后续显示内容
     */
    public void config() {
        AppUtils.removeRunnable(runnable);
        // 显示初始化数据
        linearRoot.setVisibility(VISIBLE);
        emptyView.setVisibility(VISIBLE);
        noNetView.setVisibility(VISIBLE);

        initLinearIndicator();

        setupViewPage();
        setupIndicator();


        // Out-of-range steps are skipped: step 5 with three fragments leaves the pager on page 0.
        if (step >= 0 && step < mAdapter.getCount()) {
            viewPager.setCurrentItem(step, true);
        }

        // An empty fragment list builds an empty adapter without error, so the tab bar is hidden
        // instead.
        if (fragments == null || fragments.size() <= 0) {
            linearRoot.setVisibility(GONE);
        }

    }

    private void initLinearIndicator() {
        ((LinearLayout.LayoutParams) indicator.getLayoutParams()).height = incHeight;
        // 右侧btn
        imageDrop.setVisibility(isShowDrop ? VISIBLE : GONE);
        imageDrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDropClickListener != null) {
                    onDropClickListener.onClick(v);
                }
            }
        });
    }

    private void setupViewPage() {
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        if (env == null) {
            throw new RuntimeException("env can not be null!");
        }
        FragmentManager fragmentManager = null;
        if (env instanceof Fragment) {
            fragmentManager = ((Fragment) env).getChildFragmentManager();
        } else if (env instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) env).getSupportFragmentManager();
        } else {
            throw new RuntimeException("env illegal!");
        }

        // Each title labels the fragment at the same index, so the two lists must be the same
        // length.
        if (fragments.size() != titles.size()) {
            throw new RuntimeException("fragments size must equal titles size !");
        }

        mAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the caller's own instances rather than creating new ones, so the list
                // must stay unchanged while it is bound.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Left empty so pages scrolled out of range are never detached and keep their state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // 不销毁Fragment
            }
        };
        viewPager.setAdapter(mAdapter);

    }

    /**
     * 增长的tab宽度 单位dp
     */
    private int incTabWidth;
    private int fixedTabWidth;

    public ViewPageHost setIncTabWidth(int dp) {
        // The dp value is converted to pixels once; fixedTabWidth then overrides the screen-based
        // width in setupIndicator.
        this.incTabWidth = DisplayUtil.dip2px(dp);
        this.fixedTabWidth = this.incTabWidth;
        return this;
    }

    public ViewPageHost setIndicatorBg(int indicatorBg) {
        this.indicatorBg = indicatorBg;
        // Expects a resource id. The tab row is made transparent so only the indicator background
        // shows.
        linearRoot.setBackgroundResource(R.color.transparent);
        emptyView.setVisibility(GONE);
        noNetView.setVisibility(GONE);
        return this;
    }

    public ViewPageHost isIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
        return this;
    }

    public ViewPageHost setLineBg(int start, int end) {
        this.end = end;
        this.start = start;
        return this;
    }

    private void setupIndicator() {
        if (indicatorBg > -1) {
            indicator.setBackgroundResource(indicatorBg);
        } else {
            indicator.setBackgroundColor(Color.WHITE);
        }
        // 屏幕宽度 / min(标题个数, maxTab) = tab width
        incTabWidth = fixedTabWidth != 0 ? fixedTabWidth
                : ScreenUtils.getScreenWidth() / Math.max(1, Math.min(fragments.size(), maxTab));
        // The width is recomputed on each config() call, so the 1dp for dividers is
        // subtracted only once.
        if (showDivide) {
            incTabWidth -= ScreenUtils.dpToPxInt(1);
        }
        if (onIndicatorEdit != null) {
            // With a callback set, the caller configures the indicator itself: no navigator,
            // dividers or ViewPager binding are set up here.
            onIndicatorEdit.onFeed(indicator);
            return;
        }

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView;
                // The scaled variant enlarges the selected title, while the color variant changes
                // only its color.
                if (isScaleModel) { // 缩放模式
                    simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                } else {
                    simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                }
                simplePagerTitleView.setPadding(0, ScreenUtils.dpToPxInt(5), 0, 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(fontSize);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ResourceUtil.getColor(normalColor));
                simplePagerTitleView.setSelectedColor(ResourceUtil.getColor(selectColor));

                if (isAutoFitModel) { // tab宽度自适应
                    // In auto-fit mode a fixed width is used only when there are fewer tabs than
                    // maxTab; otherwise each title keeps its text width and the strip can scroll.
                    if (fragments.size() < maxTab) {
                        simplePagerTitleView.setWidth(incTabWidth);
                    }
                } else {
                    simplePagerTitleView.setWidth(incTabWidth);
                }
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iOnClickListener != null) {
                            iOnClickListener.onClick(v);
                        }
                        // The external listener runs first, then the pager switches to the tapped
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setLineBg(start, end);
                // MODE_EXACTLY keeps the underline at the fixed 30dp width instead of the title
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                if (isIndicator) {
                    return linePagerIndicator;
                }
                // Returning null leaves the navigator with no underline.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);

        if (showDivide) {// 自定义分割符
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(ScreenUtils.dpToPxInt(15));
            titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.rect_line_w1));
        }

        // Links pager scroll and selection events to the indicator so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public MagicIndicator getIndicator() {
        return indicator;
    }

    public int getIncTabWidth() {
        // Holds the width from the last config() call, in pixels; before that it is 0 unless
        // setIncTabWidth was called.
        return incTabWidth;
    }

    public ViewPageHost setOnIndicatorEdit(IOnFeedListener<MagicIndicator> onIndicatorEdit) {
        this.onIndicatorEdit = onIndicatorEdit;
        return this;
    }

    public ViewPageHost setEnv(Object env) {
        this.env = env;
        return this;
    }

    public ViewPageHost setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public ViewPageHost setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public ViewPageHost showDivide() {
        // Takes effect at config(), where it adds dividers and narrows each tab by 1dp.
        this.showDivide = true;
        return this;
    }

    public ViewPageHost setStep(int step) {
        // Read only by config(); a step outside the adapter range is ignored.
        this.step = step;
        return this;
    }

    public ViewPageHost isScaleModel(boolean isScaleModel) {
        this.isScaleModel = isScaleModel;
        return this;
    }

    public ViewPageHost setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public ViewPageHost setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public ViewPageHost setMaxTab(int maxTab) {
        this.maxTab = maxTab;
        return this;
    }

    public ViewPageHost setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public ViewPageHost setOnDropClickListener(IOnClickListener onDropClickListener) {
        this.onDropClickListener = onDropClickListener;
        return this;
    }

    public ViewPageHost setShowDrop(boolean showDrop) {
        // Stored only; applied to the drop button at the next config(). showDrop below changes
        // visibility immediately.
        this.isShowDrop = showDrop;
        return this;
    }

    public void showDrop(boolean show) {
        if (imageDrop != null) {
            imageDrop.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public ViewPageHost isAutoFitModel(boolean isAutoFitModel) {
        // Only matters while there are fewer fragments than maxTab; from maxTab onward titles size
        // to their text.
        this.isAutoFitModel = isAutoFitModel;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
