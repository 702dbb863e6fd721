/*
 * Shows the user's retouched images in two tabs, each a RepairFragment, and runs a two-step delete
 * flow from the right toolbar button. The first tap posts a REPAIR_CLICK_DEL event carrying 1 and
 * switches the toolbar to a delete icon and a selection prompt. While selecting,
 * REPAIR_CLICK_SELECT events make onMessageEvent recount selNum across both fragments' adapter
 * data. A second tap with selNum above zero gathers the selected image ids of each work into one
 * request, asks for confirmation and sends it. On success it resets the toolbar, posts
 * REPAIR_CLICK_DEL with 0 and restarts both fragments' presenters.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.ImageUrl;
import com.dorveza.wangxs.qiantu.bean.RetouchDelBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.minefragment.fragment.RepairFragment;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyRetouchImageActivity extends BaseNewActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tl_mine)
    TabLayout tlMine;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;

    /**
     * Both fragments are read directly by the delete flow and the selection counter, which reach
     * into their adapter data and presenter. They are assigned only in setupView, so those paths
     * rely on setupView having run first.
     */
    RepairFragment repairFragment1;
    RepairFragment repairFragment2;


    private BaseFragmentStateAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_retouch_image;
    }


    @Override
    protected void setupView() {
        tbTitleText.setText(R.string.my_retouch_image);
        // The right-hand text also serves as the mode flag: "删除" (Delete) means not in selection
        // mode. onViewClicked compares against this exact string, so changing it here means
        // changing that comparison too.
        tbTvRight.setText("删除");

        tlMine.setupWithViewPager(vpMine);


        List<Fragment> fragments = new ArrayList<>();


        // Tab order follows list order. Index 0 is the manual-retouch tab and index 1 the AI tab,
        // matching the order of the titles array passed to the adapter.
        repairFragment1 = RepairFragment.getInstance(0);
        repairFragment2 = RepairFragment.getInstance(1);

        fragments.add(repairFragment1);
        fragments.add(repairFragment2);

        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), new String[]{"人工修图", "AI修图"}, fragments);
        vpMine.setAdapter(adapter);


    }



    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                // Entering selection mode clears the text, so the next tap takes the else branch.
                // The icon starts grey because nothing is selected yet.
                if (tbTvRight.getText().toString().equals("删除")) {
                    tbTvRight.setText("");
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.REPAIR_CLICK_DEL, 1));
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_delete_grey);
                    tbTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tbTitleText.setText("请选择删除图片");
                } else {
                    // With zero images selected, the second tap does nothing and the toolbar stays
                    // in selection mode.
                    if (selNum > 0) {

                        // delBean is the request body. Its order_param carries a JSON array of the
                        // per-work entries built below.
                        final RetouchDelBean delBean = new RetouchDelBean();
                        List<RetouchDelBean> delBeans = new ArrayList<>();
                        // Each work's selected images add their mid values to one entry. The
                        // entry's type is overwritten by every selected image, so it ends up with
                        // the type of the last selected one.
                        for (CommWorksBean worksBean : repairFragment1.adapter.getData()) {
                            RetouchDelBean delBean1 = new RetouchDelBean();
                            List<Integer> midList = new ArrayList<>();
                            for (ImageUrl imageUrl : worksBean.img_info) {
                                if (imageUrl.isSelect) {
                                    midList.add(imageUrl.mid);
                                    delBean1.type = imageUrl.type;
                                }
                            }
                            // Works with no selected image are skipped. For example, works with
                            // selections [5, 7] and [] produce a single entry whose mid is "[5,7]"
                            // and whose order_id is the first work's id.
                            if (midList.size() > 0) {
                                delBean1.order_id = worksBean.id;
                                delBean1.mid = JSON.toJSONString(midList);
                                delBeans.add(delBean1);
                            }
                        }
                        // The second tab is collected the same way, and entries from both tabs go
                        // into the same list and the same request.
                        for (CommWorksBean worksBean : repairFragment2.adapter.getData()) {
                            RetouchDelBean delBean1 = new RetouchDelBean();
                            List<Integer> midList = new ArrayList<>();
                            for (ImageUrl imageUrl : worksBean.img_info) {
                                if (imageUrl.isSelect) {
                                    midList.add(imageUrl.mid);
                                    delBean1.type = imageUrl.type;
                                }
                            }
                            if (midList.size() > 0) {
                                delBean1.order_id = worksBean.id;
                                delBean1.mid = JSON.toJSONString(midList);
                                delBeans.add(delBean1);
                            }
                        }
                        delBean.order_param = JSON.toJSONString(delBeans);
                        // The request is sent only after the user confirms in the popup that show
                        // returns.
                        show("您确定要删除选中的图片吗?")
                                .setOnClickListener(new DialogPopup.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        HttpApi.getInstance().getService(PersonalCenterRemoteService.class)
                                                .delRepair(delBean)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new HttpObserver<BaseData<String>>(MyRetouchImageActivity.this, false, false) {
                                                    @Override
                                                    public void onHandleSuccess(BaseData<String> workListBaseData) {
                                                        super.onHandleSuccess(workListBaseData);
                                                        ToastUtil.s("删除成功");
                                                        // Success restores the non-selection state: the text
                                                        // is "删除" again, selNum is zero, the original title
                                                        // returns, an event with 0 is posted, the icon is
                                                        // removed and both fragments' presenters are
                                                        // restarted.
                                                        tbTvRight.setText("删除");
                                                        selNum = 0;
                                                        tbTitleText.setText(R.string.my_retouch_image);
                                                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.REPAIR_CLICK_DEL, 0));
                                                        tbTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                        repairFragment1.presenter.start();
                                                        repairFragment2.presenter.start();
                                                    }
                                                });
                                    }
                                });

                    }
                }

                break;
        }
    }

    /**
     * Counts the selected images across both tabs. It is recomputed on each REPAIR_CLICK_SELECT
     * event and reset after a successful delete, and it decides whether the delete tap sends
     * anything.
     */
    int selNum;


    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        // Recounts from scratch instead of incrementing, so the count always matches the isSelect
        // flags now in both adapters. For example, two selected in tab one and one in tab two
        // gives 3.
        if (event.msg == FeedBackEvent.REPAIR_CLICK_SELECT) {
            selNum = 0;
            for (CommWorksBean worksBean : repairFragment1.adapter.getData()) {
                for (ImageUrl imageUrl : worksBean.img_info) {
                    if (imageUrl.isSelect) {
                        selNum++;
                    }
                }
            }
            for (CommWorksBean worksBean : repairFragment2.adapter.getData()) {
                for (ImageUrl imageUrl : worksBean.img_info) {
                    if (imageUrl.isSelect) {
                        selNum++;
                    }
                }
            }
            // The grey icon shows while nothing is selected and the selected-delete icon
            // otherwise, matching whether the next delete tap will act.
            if (selNum == 0) {
                tbTvRight.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.btn_delete_grey)
                        , null, null, null);
            } else {
                tbTvRight.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.icon_delected_record)
                        , null, null, null);
            }
        }
    }


}
