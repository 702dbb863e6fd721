/*
 * Hosts two tabs, photos and travel notes, in a ViewPageHost, with a header that shows a category
 * icon or a finish label depending on the tab and on flags received through EventBus. setupView
 * sizes a top spacer to the status-bar height, builds both child fragments, and swaps the header
 * whenever the page changes. MAIN_FOCUS_PHOTO events set hasType or hasFinishTravels and then
 * redraw the header for the current tab. Tapping the icon opens the type chooser, and tapping the
 * label posts MAIN_FOCUS_FINISH.
 */
package com.dorveza.wangxs.qiantu.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.mainfragment.MainFocusPhotoFragment;
import com.dorveza.wangxs.qiantu.mainfragment.MainFocusTravelsFragment;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.page.ViewPageHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusNewFragment extends BaseNewFragment {
    @BindView(R.id.vpHost)
    ViewPageHost vpHost;
    /**
     * Titles follow the order of the fragments list: index 0 is photos and index 1 is travel
     * notes.
     */
    List<String> titles = Arrays.asList(new String[]{"摄影", "游记"});
    public List<Fragment> fragments;
    boolean hasType;
    boolean hasFinishTravels;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupView() {
        //状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // The spacer takes the status-bar height, so the tab header sits below the system bar.
        layoutParams.height = WindowUtil.getStatueHeight(getActivity());
        viewTop.setLayoutParams(layoutParams);

        fragments = new ArrayList<>();
        fragments.add(new MainFocusPhotoFragment());
        fragments.add(new MainFocusTravelsFragment());
        // config() comes last so that the fragments, titles, scaling, colour and tab width set
        // before it apply.
        vpHost.setEnv(this).setFragments(fragments).setTitles(titles).isScaleModel(true)
                .setSelectColor(R.color.text_black_more).setIncTabWidth(75).config();
        vpHost.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page 0 shows the category entry; every other index is treated as the
                // travel-notes tab.
                if (position == 0) {//Photo
                    showPhotoType();
                } else {//Travels
                    showTravelsFinish();
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_focus_new;
    }

    @OnClick({R.id.ivType, R.id.tvFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivType:
                UIHelper.showChooseTypeActivity(getActivity(), 2);
                break;
            case R.id.tvFinish:
                EventBus.getDefault().post(new FeedBackEvent(FeedBackEvent.MAIN_FOCUS_FINISH));
                break;
        }
    }

    /**
     * 显示图片分类入口
     */
    public void showPhotoType() {
        // When hasType is true, the icon and its tvType label show and the finish label hides;
        // when false, only the finish label shows.
        ivType.setVisibility(hasType ? View.VISIBLE : View.GONE);
        // getView() is non-null only while the fragment's view exists, so this method must not run
        // before setupView or after the view is destroyed.
        getView().findViewById(R.id.tvType).setVisibility(ivType.getVisibility());
        tvFinish.setVisibility(!hasType ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示完成游记入口
     */
    public void showTravelsFinish() {
        ivType.setVisibility(View.GONE);
        getView().findViewById(R.id.tvType).setVisibility(View.GONE);
        // On the travel-notes tab the finish label shows only while hasFinishTravels is false.
        tvFinish.setVisibility(!hasFinishTravels ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.MAIN_FOCUS_PHOTO) {
            FocusBean focusBean = (FocusBean) event.data;
            // A classify value of 2 updates the photo flag; any other value updates the
            // travel-notes flag.
            if (focusBean.classify == 2) {//更新最新数据
                hasType = focusBean.hasData;
                showPhotoType();
            } else {
                hasFinishTravels = focusBean.hasData;
                showTravelsFinish();
            }
            // This redraw for the visible tab overrides the tab-specific one above, so the header
            // always ends up matching the page on screen.
            if (vpHost.getViewPager().getCurrentItem() == 0) {
                showPhotoType();
            } else {
                showTravelsFinish();
            }
        }
    }

}
