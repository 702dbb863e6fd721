/*
 * Shows a pager of images taken from the intent's "list" extra, opening at its "position" extra,
 * and keeps a "current/total" counter in two title views. setupView creates imageAdapter and
 * initData uses it, so setupView must run first. Tapping an image shows or hides the title bar.
 * Changing page updates curPosition and the counter, and the back button closes the screen.
 */
package com.dorveza.wangxs.qiantu.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ImagePagerAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;

public class CommImageActivity extends BaseNewActivity {

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @BindView(R.id.tb_titleText)
    TextView tb_titleText;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ImagePagerAdapter imageAdapter;

    int size;

    int curPosition;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @Override
    protected void setupView() {
        imageAdapter = new ImagePagerAdapter(this);
        imageAdapter.setData(getIntent().getStringArrayListExtra("list"));
        // size is read once, after setData, so the counter reflects the list passed in at launch.
        size = imageAdapter.getCount();
        curPosition =getIntent().getIntExtra("position",0);

        viewPager.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(curPosition);
        setTitle();
        // The shared pager layout hides this bar; of its pages only this one uses it.
        rlTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(){
        // curPosition is zero-based and the addition happens before string concatenation, so page
        // index 2 of 5 images shows "3/5".
        tvTitle.setText(curPosition+1+"/"+size);
        tb_titleText.setText(curPosition+1+"/"+size);
    }

    @Override
    public void initData() {
        imageAdapter.setOnClickListener(new IOnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space; each tap
                // flips between the two states.
                rlTitle.setVisibility(rlTitle.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curPosition in step with swipes so the counter matches the visible page.
                curPosition = position;
                setTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.viewpager;
    }


    @OnClick(R.id.tb_leftButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            }
        }
}
