// Working replacement of the MN image browser library for this app: a full-screen dialog paging through images with an optional overlay.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.listeners.OnUpPullListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.PopupUtils;
import uk.co.senab.photoview.PhotoView;

public class MNImageBrowser {
    private static MNImageBrowser current;
    private final FragmentActivity activity;
    private final ArrayList<String> images = new ArrayList<>();
    private int position;
    private ImageEngine engine;
    private boolean hideIndicator, fullScreen;
    private View shadeView;
    private OnClickListener onClickListener;
    private OnPageChangeListener onPageChangeListener;
    private OnUpPullListener onUpPullListener;
    private Dialog dialog;
    private ViewPager pager;

    private MNImageBrowser(Context context) {
        activity = (FragmentActivity) PopupUtils.scanForActivity(context, 50);
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        images.clear();
        images.add(url);
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        hideIndicator = hide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View view) {
        shadeView = view;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public MNImageBrowser setOnUpPullListener(OnUpPullListener listener) {
        onUpPullListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * Gives the activity that opened the browser, since here the browser is a dialog over it
     * rather than an activity of its own as in the library.
     */
    public static FragmentActivity getCurrentActivity() {
        return current == null ? null : current.activity;
    }

    public static void finishImageBrowser() {
        if (current != null) current.dialog.dismiss();
    }

    public static void addImages(List<String> list) {
        if (current == null) return;
        for (int i = current.images.size(); i < list.size(); i++) current.images.add(list.get(i));
        current.pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * The clicked view is ignored here; the library uses it for the opening animation.
     */
    public void show(View clicked) {
        if (current != null) current.dialog.dismiss();
        current = this;
        final GestureDetector upPull = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (onUpPullListener == null || e1 == null || e1.getY() - e2.getY() < 200 || Math.abs(vy) < Math.abs(vx)) return false;
                onUpPullListener.onUpPull();
                return true;
            }
        });
        FrameLayout root = new FrameLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                upPull.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(activity);
        root.addView(pager);
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(hideIndicator ? View.GONE : View.VISIBLE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        if (shadeView != null) {
            if (shadeView.getParent() != null) ((ViewGroup) shadeView.getParent()).removeView(shadeView);
            root.addView(shadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int index) {
                final PhotoView image = new PhotoView(activity);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) onClickListener.onClick(activity, image, index, images.get(index));
                        else dialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // No progress view is passed, so the engine has nothing to show or hide while
                // loading, unlike the library's page, which supplies one.
                engine.loadImage(activity, images.get(index), image, null);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // the starting page is no page change: the app's listener hears only the moves after it
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + images.size());
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(index);
            }
        });
        indicator.setText((position + 1) + "/" + images.size());
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        if (!fullScreen) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (current == MNImageBrowser.this) current = null;
            }
        });
        dialog.show();
    }
}
