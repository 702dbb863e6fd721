/*
 * Shows a swipeable "photo of the day" carousel with the author's details below it. The presenter
 * hands the list to showListView. The pager starts near position 2500, and onPageSelected maps any
 * pager position back to a list index with modulo, so the user can page far in either direction.
 * currentItem, the index of the shown entry, is shared by the details panel, the follow and avatar
 * taps, and the follow-state updates from FeedBackEvent.
 */
package com.dorveza.wangxs.qiantu.main.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.main.adapter.PhotoOfDayPagerAdapter;
import com.dorveza.wangxs.qiantu.main.adapter.ScaleTransformerDay;
import com.dorveza.wangxs.qiantu.main.presenter.PhotoOfDayContract;
import com.dorveza.wangxs.qiantu.main.presenter.PhotoOfDayPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.List;

public class PhotoOfDayActivity extends BaseNewActivity implements PhotoOfDayContract.IView {
    private PhotoOfDayPagerAdapter adapter;
    @BindView(R.id.tvHead)
    ImageView tvHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.vpBig)
    ViewPager vpBig;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.llBig)
    LinearLayout llBig;
    private PhotoOfDayPresenter presenter;
    /**
     * Starting pager position. It is computed on the first list with more than one entry and
     * reused for any later list.
     */
    private int oldItem = -1;
    /**
     * Index into the adapter's data, or -1 before any entry has been shown.
     */
    private int currentItem = -1;

    @Override
    protected void setupView() {
        // The details panel stays hidden until showListView has placed the pager.
        llBig.setVisibility(View.GONE);
        ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.photoOfDay);
        StatusBarUtils.changeToTrans(this);
        adapter = new PhotoOfDayPagerAdapter();

        ScaleTransformerDay scaleTransformerDay = new ScaleTransformerDay();
        vpBig.setPageTransformer(true, scaleTransformerDay);
        vpBig.setAdapter(adapter);
        // Keeps five pages on each side of the current one attached.
        vpBig.setOffscreenPageLimit(5);
        presenter = new PhotoOfDayPresenter(this);
        vpBig.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager position i maps to list index (i - 1) mod size; for example, with 3
                // entries position 2500 gives (2499 + 3) % 3 = 0.
                currentItem = ((i - 1) + adapter.getmDatas().size()) % adapter.getmDatas().size();
                showDes(adapter.getmDatas().get(currentItem));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adapter.setListener(new PhotoOfDayPagerAdapter.IOnClickListener() {
            @Override
            public void onClick(int oldPosition, int position) {
                ClickEventsUmeng.clickEventsUmeng(PhotoOfDayActivity.this, ClickEventsUmeng.photoOfDay_photo);
                // Opens the works list at the tapped position with the whole list, then closes
                // this screen.
                UIHelper.showPhotographyWorksListActivity(PhotoOfDayActivity.this, position, 0, adapter.getmDatas());
                finish();
            }
        });
    }


    @Override
    public void showListView(List<NearbyDetailsBean.NearbyBean> nearbyBeans) {
        // A null or empty list leaves the screen unchanged, with the panel still hidden.
        if (nearbyBeans != null && nearbyBeans.size() > 0) {
            adapter.setmDatas(nearbyBeans);
            adapter.notifyDataSetChanged();
            // With one entry nothing is paged, so the details are filled in directly.
            if (nearbyBeans.size() == 1) {
                showDes(adapter.getmDatas().get(0));
                currentItem = 0;
                llBig.setVisibility(View.VISIBLE);
            } else {
                if (oldItem == -1) {
                    // The position is rounded down to a multiple of size, then 1 is added; with 3
                    // entries, 2500 % 3 = 1, so oldItem = 2500, which maps to index 0.
                    oldItem = 2500 - 2500 % nearbyBeans.size() + 1;
                }
                // Moving to oldItem + 1 first and then back after 100 ms makes the position
                // change, so onPageSelected fires and fills the panel for oldItem; ViewPager skips
                // that callback when the item does not change.
                vpBig.setCurrentItem(oldItem + 1, false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        vpBig.setCurrentItem(oldItem, false);
                        llBig.setVisibility(View.VISIBLE);

                    }
                }, 100);
            }


        }

    }

    @OnClick({R.id.tvFocus, R.id.tvTrip, R.id.tvHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFocus:
                // The follow and avatar taps act on the entry at currentItem, and only when the
                // list is not empty.
                if (adapter.getmDatas() != null && adapter.getmDatas().size() > 0)
                    CommonMethods.userFocus(PhotoOfDayActivity.this, adapter.getmDatas().get(currentItem).user_id, true);
                break;
            case R.id.tvTrip:
                ClickEventsUmeng.clickEventsUmeng(this, ClickEventsUmeng.photoOfDay_trip);
                finish();
                break;
            case R.id.tvHead:
                if (adapter.getmDatas() != null && adapter.getmDatas().size() > 0)
                    UIHelper.showPhotographerZone(this, adapter.getmDatas().get(currentItem).user_id);
                break;
        }
    }

    /**
     * Fills the panel for one entry. The remark is hidden when empty, a placeholder stands in for
     * an empty intro, the follow button shows only when is_follow is 0, and the badge shows only
     * when is_contract is 1.
     */
    public void showDes(NearbyDetailsBean.NearbyBean nearbyBean) {
        if (TextUtil.isEmpty(nearbyBean.remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(nearbyBean.remark);
            tvRemark.setVisibility(View.VISIBLE);
        }
        ImageToolUtil.setCircleImage(this, tvHead, nearbyBean.avatar);
        tvNickName.setText(nearbyBean.nickname);
        if (TextUtil.isEmpty(nearbyBean.introduce)) {
            tvDes.setText("这家伙很懒，什么都没写");
        } else
            tvDes.setText(nearbyBean.introduce);
        tvFocus.setVisibility(nearbyBean.is_follow == 0 ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(nearbyBean.is_contract == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        if (event.msg == FeedBackEvent.FOCUS) {
            FocusBean focusBean = (FocusBean) event.data;
            // Every entry by that user is updated, since one user can appear several times in the
            // list.
            for (NearbyDetailsBean.NearbyBean bean : adapter.getmDatas()) {
                if (focusBean.id.equals(bean.user_id)) {
                    bean.is_follow = focusBean.isFocus ? 1 : 0;
                }
            }
            // Redraws the panel so the follow button matches the new state.
            showDes(adapter.getmDatas().get(currentItem));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_photo_of_day;
    }
}
