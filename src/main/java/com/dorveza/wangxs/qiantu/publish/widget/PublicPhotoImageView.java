/*
 * Shows a full-screen pager of a post's photos and lets the user edit each photo's description and
 * location. setCommWorksBean drops entries with no image, loads the remaining image paths into
 * ImagePagerAdapter and wires the page listener. The shared currentPosition indexes both the pager
 * and commWorksBean.content, and setImageDes reads it to fill the counter, location and
 * description labels. Dragging the unzoomed image vertically fades the background, and a downward
 * swipe finishes the host Activity. Call setCurrentPosition before setCommWorksBean so the pager
 * opens on that page; the context must be an Activity because several methods cast it.
 */
package com.dorveza.wangxs.qiantu.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ImagePagerAdapter;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;
import com.dorveza.wangxs.qiantu.views.MNGestureView;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片编辑
 * 左右滑动，图片缩放等等
 */
public class PublicPhotoImageView extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the photos being edited; it stays null until setCommWorksBean, so setImageDes,
     * closeDes and the location popup items need it to be set first.
     */
    private CommWorksBean commWorksBean;
    private ViewPager viewPager;
    private ImagePagerAdapter imageAdapter;
    private MNGestureView mnGestureView;//上下滑动view
    public View llDesBg;
    /**
     * Image paths in the same order as the filtered content list, so pager page i shows content
     * entry i.
     */
    private List<String> allImages = new ArrayList<>();
    public EditText etDes;
    public TextView tvNum, tvDes, tvTitle, tvLocation, tvAdd, tvRight;
    public LinearLayout llBottom;
    public RelativeLayout rlBg, rlTitle;
    /**
     * Index of the shown photo, used for both the pager and content; it is set by
     * setCurrentPosition before binding and afterwards by the page listener.
     */
    private int currentPosition;
    public ImageView ivClose;
    /**
     * Set through setSet; when it is true, the location popup opens at once.
     */
    public boolean isSet;

    public PublicPhotoImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicPhotoImageView(Context context) {
        this(context, null);
    }

    public PublicPhotoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.view_public_photo_image, this);
        rlBg = findViewById(R.id.rlBg);
        rlTitle = findViewById(R.id.rlTitle);
        tvTitle = findViewById(R.id.tvTitle);
        llBottom = findViewById(R.id.llBottom);
        llDesBg = findViewById(R.id.llDesBg);
        mnGestureView = findViewById(R.id.mnGestureView);
        imageAdapter = new ImagePagerAdapter(getContext());
        viewPager = findViewById(R.id.viewPager);
        etDes = findViewById(R.id.etDes);
        tvNum = findViewById(R.id.tvNum);
        tvDes = findViewById(R.id.tvDes);
        tvLocation = findViewById(R.id.tvLocation);
        tvAdd = findViewById(R.id.tvAdd);
        tvRight = findViewById(R.id.tvRight);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        llDesBg.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvLocation.setOnClickListener(this);

        // Vertical dragging is allowed only while the current PhotoView's scale is exactly 1, so a
        // zoomed image can pan without starting a dismiss; the cast assumes the adapter's primary
        // item is a PhotoView.
        mnGestureView.setOnGestureListener(new MNGestureView.OnCanSwipeListener() {
            @Override
            public boolean canSwipe() {
                //图片未缩放时才能上下滑动
                return ((PhotoView) imageAdapter.getPrimaryItem()).getScale() == 1;
            }
        });
        mnGestureView.setOnSwipeListener(new MNGestureView.OnSwipeListener() {
            @Override
            public void downSwipe() {
                finishBrowser();
            }

            // Called when a drag ends without dismissing, so the title, bottom bar and full
            // background opacity come back.
            @Override
            public void overSwipe() {
                llBottom.setVisibility(VISIBLE);
                rlTitle.setVisibility(VISIBLE);
                rlBg.setAlpha(1);
            }

            @Override
            public void onSwiping(float percent) {
                llBottom.setVisibility(GONE);
                rlTitle.setVisibility(GONE);
                // Opacity falls as the drag grows and is clamped to 0.3 to 1: percent 100 gives
                // 0.8, percent 400 gives 0.2 and is raised to 0.3, and a negative percent gives
                // more than 1 and is capped at 1.
                float alpha = 1 - percent / 500;
                if (alpha < 0.3) {
                    alpha = 0.3f;
                } else if (alpha > 1) {
                    alpha = 1.0f;
                }
                rlBg.setAlpha(alpha);
            }
        });
    }

    private void finishBrowser() {
        // Hides the title and bottom bar and makes the background transparent before finishing, so
        // only the image leaves; the transition call after finish plays browser_exit_anim with no
        // enter animation.
        Activity context = (Activity) getContext();
        rlTitle.setVisibility(GONE);
        llBottom.setVisibility(GONE);
        rlBg.setAlpha(0);
        context.finish();
        context.overridePendingTransition(0, R.anim.browser_exit_anim);
    }

    /**
     * 切换对应的描述
     */
    public void setImageDes() {
        // Does nothing while content is null. For example, with currentPosition 0 and three photos
        // the title reads "1/3"; tvDes is hidden when the photo has no text.
        if (commWorksBean.content != null) {
            tvTitle.setText((currentPosition + 1) + "/" + commWorksBean.content.size());
            tvLocation.setText(commWorksBean.content.get(currentPosition).address);
            String text = commWorksBean.content.get(currentPosition).text;//得到图片对应的描述
            tvDes.setText(text);
            tvDes.setVisibility(TextUtil.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    /**
     * 把收到的地址设置
     *
     * @param address
     */
    public void setAddress(String address) {
        // Only updates the label; the address stored in the bean is not changed here.
        tvLocation.setText(address);
    }

    public void setCommWorksBean(CommWorksBean commWorksBean) {
        // A null bean is ignored and the view keeps its earlier state.
        if (commWorksBean == null) {
            return;
        }
        // Entries with an empty image are removed from the caller's list in place, which keeps
        // content and allImages in step: images [a, "", b] become content [a, b] and allImages [a,
        // b], so page 1 maps to b.
        Iterator<CommImageBean> iterator = commWorksBean.content.iterator();
        while (iterator.hasNext()) {
            CommImageBean commImageBean = iterator.next();
            if (TextUtil.isEmpty(commImageBean.image)) {//为空删除
                iterator.remove();
            } else {
                allImages.add(commImageBean.image);
            }
        }
        this.commWorksBean = commWorksBean;
        imageAdapter.setData(allImages);
        viewPager.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Each page change moves currentPosition and refreshes the labels, so they always describe
        // the photo on screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setImageDes();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. When a drag starts, the editor
                // closes and the keyboard is hidden; unlike closeDes, the typed text is not
                // written back to the bean here.
                if (state == 1) {//拖动
                    currentPosition = viewPager.getCurrentItem();
                    showEditDes(false);//关闭编辑输入框
                    setImageDes();
                    WindowUtil.closekeyboard((Activity) getContext());
                }
            }
        });
        // Opens on the index given earlier to setCurrentPosition, or 0 if none was given.
        viewPager.setCurrentItem(currentPosition);
        // The 200-character cap matches the "n/200" counter that the watcher below keeps up to
        // date.
        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etDes.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                s.toString();
                tvNum.setText(s.length() + "/200");
            }
        });
        // Fills the labels directly, whether or not the page listener fired for the first page.
        setImageDes();
    }

    /**
     * True while the description editor is open; onClick uses it to decide between saving and
     * finishing.
     */
    public boolean isCloseDes = false;

    public void closeDes() {
        showEditDes(false);//关闭编辑输入框
        // The text is saved into the current content entry before setImageDes runs, so the label
        // then shows the new description.
        commWorksBean.content.get(currentPosition).text = etDes.getText().toString();
        setImageDes();
        WindowUtil.closekeyboard((Activity) getContext());
    }

    /**
     * Only stores the index; after binding it does not move the pager.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) getContext()).finish();
                break;
            case R.id.llDesBg:
            case R.id.tvRight:
                // While the editor is open, tapping the dim background or the right button saves
                // and closes it; otherwise the Activity finishes.
                if (isCloseDes) {
                    closeDes();
                } else {
                    ((Activity) getContext()).finish();
                }

                break;
            case R.id.tvAdd:
                showEditDes(true);
                break;
            case R.id.tvLocation:
                showMapTextPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏或者显示编辑或者描述
     *
     * @param isShow
     */
    public void showEditDes(boolean isShow) {
        // The editor is seeded from the text tvDes shows. Hiding it does not show tvDes again;
        // closeDes, a drag start, or a page change, calls setImageDes for that.
        if (isShow) {
            isCloseDes = true;
            llDesBg.setVisibility(VISIBLE);
            etDes.setVisibility(VISIBLE);
            tvNum.setVisibility(VISIBLE);
            etDes.setText(tvDes.getText().toString());
            tvDes.setVisibility(GONE);
            // The bottom bar is hidden while typing and comes back when showEditDes(false) runs.
            llBottom.setVisibility(GONE);
            TextUtil.setFocusable(etDes, (Activity) getContext());
        } else {
            isCloseDes = false;
            llDesBg.setVisibility(GONE);
            etDes.setVisibility(GONE);
            tvNum.setVisibility(GONE);
            llBottom.setVisibility(VISIBLE);
        }
    }

    public void showMapTextPopup() {
        // Posts the current index before the popup opens, so whoever handles the chosen location
        // knows which photo it belongs to.
        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PHOTO_SELECT_POSITION, currentPosition));
        TextPopup.getInstance(getContext(), new String[]{"从地图搜索拍摄地点", "从相册中获取图片GPS信息"})
                .setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The item position follows the label array: 0 opens the map search
                        // centred on the current photo's saved coordinates, and 1 opens the image
                        // picker.
                        switch (position) {
                            case 0:
                                UIHelper.showSelectLocationFromMapActivity((Activity) getContext(), commWorksBean.content.get(currentPosition).latitude, commWorksBean.content.get(currentPosition).longitude);
                                break;
                            case 1:
                                ImageToolUtil.getInstance().openMorePicker((Activity) getContext(), 1);
                                break;
                            case 2:
                                UIHelper.showChooseLocationFromFootPrintActivity((Activity) getContext(),commWorksBean.content.get(currentPosition).latitude,commWorksBean.content.get(currentPosition).longitude,commWorksBean.content.get(currentPosition).address);
                                break;
                            default:
                                break;
                        }
                    }
                }).showPopupWindow();
    }


    /**
     * Passing true opens the location popup at once; false only stores the flag.
     */
    public void setSet(boolean set) {
        isSet = set;
        if (isSet) {
            showMapTextPopup();
        }
    }

    /**
     * Returns the bean as edited here, with empty-image entries removed and any descriptions saved
     * by closeDes.
     */
    public CommWorksBean getCommWorksBean() {
        return commWorksBean;
    }
}
