/*
 * Shows a swipeable, zoomable full-screen preview of the image paths passed in the starting
 * intent, and reports back which one the user chose to delete. onCreate reads the path list and a
 * 1-based starting page. The adapter builds one PhotoView page per path. The page listener keeps
 * curIndex and the title counter in step with the visible page. Confirming the delete dialog
 * returns curIndex with result code 200 and closes the screen.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PreImageActivity extends BaseActivity {
    /**
     * Image paths shown by the pager. onCreate replaces this list with the intent's list, and the
     * adapter reads it directly for both the page count and each page's path.
     */
    List<String> listImge = new ArrayList<>();
    TextView tvPageIndex;
    /**
     * This index is 0-based, unlike the 1-based pageIndex extra and the title text.
     */
    int curIndex = 0;//当前第几张
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_image);
        listImge = getIntent().getStringArrayListExtra("allImageList");
        // pageIndex is 1-based and defaults to 1, so the first image shows when the extra is
        // absent. For example, pageIndex 3 with five paths gives curIndex 2 and the title "3/5".
        int index = getIntent().getIntExtra("pageIndex",1);
        curIndex = index-1;
        tvPageIndex = findViewById(R.id.tb_titleText);
        tvPageIndex.setText(index+"/"+listImge.size());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position back to 1-based for display, and records the
                // position as the image to report on delete.
                tvPageIndex.setText((position+1)+"/"+listImge.size());
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //导入资源的图片列表
        pager.setAdapter(new MyPagerAdapter(this));

        findViewById(R.id.tb_leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tb_deleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog dialog = new ConfirmDialog(PreImageActivity.this,R.style.MyDialogTheme);
                dialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent=new Intent();
                        //返回要删除图片的index，本页不作任何本地删除的逻辑
                        intent.putExtra("index",curIndex);
                        // Code 200, not RESULT_OK, marks a delete, and the index extra is the
                        // 0-based page that was showing.
                        setResult(200,intent);
                        finish();
                    }
                });
                dialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setMsg("要删除这张照片吗？");
                dialog.show();
            }
        });
        // This runs after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter. Jumping to page 0 does not fire onPageSelected, which is why the title was set
        // directly above.
        pager.setCurrentItem(curIndex);
    }


    /**
     * Builds each page on demand by inflating item_base_pre and loading the path into its
     * PhotoView through AppContext. destroyItem removes pages the pager drops, so pages are not
     * kept for the whole list.
     */
    public class MyPagerAdapter extends PagerAdapter {

        private Context mContext;

        public MyPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return listImge.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_base_pre, null);
            PhotoView iv = view.findViewById(R.id.iv_center);
            AppContext.getInstance().setImageViewPath(listImge.get(position), iv);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match test.
            return arg0 == arg1;
        }

    }
}
