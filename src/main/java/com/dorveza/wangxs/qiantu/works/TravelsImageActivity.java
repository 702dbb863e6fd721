/*
 * Full-screen image page for one travel post: it reads the post and a starting index from the
 * launching intent, wraps them in one TravelsImageDetailsView, and shows that view as a page of a
 * ViewPager with a cube page transformer. It closes on a PUBLIC_EDIT_SUCCESS event and hides the
 * keyboard on each resume.
 */
package com.dorveza.wangxs.qiantu.works;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.works.widget.TravelsImageDetailsView;

import leifu.viewpagertransfomerlibrary.transformer.CubePageTransformer;

public class TravelsImageActivity extends BaseNewActivity{

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ViewPagerAdpter adapter;
    /**
     * Starting image index from the intent's position extra; 0 when the extra is absent.
     */
    int position=0;
    CommWorksBean worksBean;
    @Override
    protected int getLayoutID() {
        return R.layout.viewpager;
    }

    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        SharedConstants.showImage(llParent);
        viewPager.setPageTransformer(false, new CubePageTransformer());
        adapter=new ViewPagerAdpter();
        viewPager.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The post must be put in the intent as a Serializable under intent_bean; if it is absent
        // this is null and is passed on to the view as is.
        worksBean= (CommWorksBean) getIntent().getSerializableExtra("intent_bean");
        position=getIntent().getIntExtra("position",0);
        show();
    }

    public void show(){
        TravelsImageDetailsView view=new TravelsImageDetailsView(this);
        view.setCurrentPosition(position);
        view.setCommWorksBean(worksBean);
        // One page is added per call to show, and initData calls it once; the image index is
        // handled inside that view. show relies on the adapter created in setupView.
        adapter.getList().add(view);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.PUBLIC_EDIT_SUCCESS) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowUtil.closekeyboard(this);
    }
}
