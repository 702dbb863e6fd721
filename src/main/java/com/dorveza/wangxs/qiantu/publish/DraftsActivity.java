/*
 * Shows the locally stored unfinished works and drafts in two tabs and lets the user select and
 * delete them. initData builds one DraftsFragment per tab, and update writes live counts from
 * CommWorksBean2 into the tab titles. The toolbar's right button calls setEdit, which switches
 * both fragments into or out of selection mode. Selection changes arrive as DRAFTS_EDIT_SELECT
 * events, and getCount then rescans both fragments' adapter data into selectNum and listDelectID.
 * Confirming delete removes each selected id's records and posts PUBLIC_DRAFTS, which comes back
 * through onMessageEvent to refresh the counts.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.publish.fragment.DraftsFragment;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.SpanUtils;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DraftsActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_main_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.tvDel)
    TextView tvDel;

    /**
     * Tab labels. The same array is passed to the adapter in initData, and update overwrites its
     * entries, so these starting values show only until the first update.
     */
    private String[] tabTitle = new String[]{"未发布完成(0)", "草稿(0)"};
    private BaseFragmentStateAdapter adapter;
    private DraftsFragment fragment0, fragment1;
    /**
     * Edit mode flag. It sets the toolbar label and whether the bottom bar shows, and getCount
     * collects selections only while it is true.
     */
    private boolean isEdit;
    /**
     * Ids of the selected works, rebuilt from scratch by each getCount. The delete dialog iterates
     * it after leaving edit mode, which clears nothing, so the ids survive until the loop runs.
     */
    public List<Long> listDelectID = new ArrayList<>();
    /**
     * Count of selected works across both tabs. getCount keeps it equal to the size of
     * listDelectID.
     */
    private int selectNum;

    @Override
    protected void setupView() {
        tbTitleText.setText("未完成任务");
        tbTvRight.setText("编辑");
        tbTvRight.setTextColor(ResourceUtil.getColor(R.color.orange));

        tbTvRight.setTextColor(ResourceUtil.getColor(R.color.orange));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        // Index 0 backs the first tab and 1 the second. setEdit and getCount address these two
        // fields directly, so they must be the same instances handed to the adapter.
        fragment0 = DraftsFragment.newInstance(0);
        fragment1 = DraftsFragment.newInstance(1);
        list.add(fragment0);
        list.add(fragment1);

        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), tabTitle, list);
        mViewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewpager);
        // With two pages, a limit of 2 keeps both fragments attached, so neither page's list is
        // torn down while the other tab is showing.
        mViewpager.setOffscreenPageLimit(2);

        // Must run after the adapter is assigned, because update calls
        // adapter.notifyDataSetChanged.
        update();
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.tvDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                WindowUtil.closekeyboard(this);
                break;
            case R.id.tb_tv_right:
                setEdit();
                break;
            case R.id.tvDel:
                // The count comes from the last getCount. Zero means nothing is selected or edit
                // mode is off, so no dialog opens.
                if (selectNum == 0) {
                    ToastUtil.s("您还没有任何选择");
                    return;
                }
                show("确定删除?").setOnClickListener(new DialogPopup.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Leaving edit mode first does not call getCount, so listDelectID still
                        // holds the chosen ids for the loop below. Each id loses its work record
                        // and its image list. The posted event reaches this activity's own
                        // handler, which refreshes the tab counts.
                        setEdit();
                        for (long id : listDelectID) {
                            CommWorksBean2.del(id);
                            CommImageBean1.delList(id);
                            EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_DRAFTS));
                        }
                    }
                });
                break;
        }

    }

    /**
     * Toggles edit mode and pushes the new state to both fragments. Only on entering edit mode
     * does it recount, so the bottom bar opens showing the current selection.
     */
    public void setEdit() {
        if (isEdit) {
            isEdit = false;
            tbTvRight.setText("编辑");
            llBottom.setVisibility(View.GONE);
            fragment0.setEdit(false);
            fragment1.setEdit(false);
        } else {
            isEdit = true;
            tbTvRight.setText("完成");
            llBottom.setVisibility(View.VISIBLE);
            fragment0.setEdit(true);
            fragment1.setEdit(true);
            getCount();
        }
    }


    /**
     * The first tab shows getListCount(false) and the second getListCount(true). For example,
     * counts of 3 and 5 give titles ending in "(3)" and "(5)". The notify call makes the adapter
     * and the linked TabLayout pick up the rewritten titles.
     */
    public void update() {
        tabTitle[0] = "未完成任务" + "(" + CommWorksBean2.getListCount(false) + ")";
        tabTitle[1] = "草稿" + "(" + CommWorksBean2.getListCount(true) + ")";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Events that can change the stored works trigger a title recount. DRAFTS_EDIT_SELECT
        // changes only the selection, so it refreshes just the tally. Any other message is
        // ignored.
        switch (event.msg) {
            case FeedBackEvent.PUBLIC_DRAFTS:
            case FeedBackEvent.PUBLIC_SUCCESS:
            case FeedBackEvent.DEL_WORK_PHOTO_NOT_PASS:
            case FeedBackEvent.DEL_WORK_TRAVELS_NOT_PASS:
                update();
                break;
            case FeedBackEvent.DRAFTS_EDIT_SELECT:
                getCount();
                break;
        }
    }

    /**
     * Scans both fragments' adapter data for items whose isSelect is set. Outside edit mode it
     * leaves the count at 0 and the list empty without touching the bottom bar. For example, two
     * picks in the first tab and one in the second give selectNum 3, ids in tab order, a selected
     * tvDel and a label starting with "3".
     */
    public void getCount() {
        selectNum = 0;
        listDelectID.clear();
        if (isEdit) {

            for (CommWorksBean2 bean : fragment0.getAdapter().getData()) {
                if (bean.isSelect) {
                    selectNum++;
                    listDelectID.add(bean.id);
                }
            }
            for (CommWorksBean2 bean : fragment1.getAdapter().getData()) {
                if (bean.isSelect) {
                    selectNum++;
                    listDelectID.add(bean.id);
                }
            }
            if (selectNum == 0) {
                tvDel.setSelected(false);
                tvSelectNum.setText(new SpanUtils()
                        .append("您还没有任何选择")
                        .setForegroundColor(ResourceUtil.getColor(R.color.black_hint))
                        .create());
            } else {
                tvDel.setSelected(true);
                tvSelectNum.setText(new SpanUtils()
                        .append("" + selectNum)
                        .append(" 视频/图片")
                        .setForegroundColor(ResourceUtil.getColor(R.color.text_black_more))
                        .create());
            }

        }
    }

}
