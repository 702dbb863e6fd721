/*
 * Shows a bottom-sheet search dialog that queries photography posts, optionally scoped by the MDD
 * argument, and lists the results in a paged, pull-to-refresh RecyclerView. The keyboard's search
 * key, a pull-to-refresh or a load-more each call getData with a page number, and its response
 * handler resets or extends mList and notifies the adapter. Each row binds a post's counts, its
 * images in a banner, and like and follow controls that change the bean at once, redraw the row
 * and send the matching request through AppContext. currentPage is shared by the listeners, the
 * search action and the response handler, which rolls it back when a later page fails or comes
 * back empty.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.photography.UserInfoActivity;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能:搜索界面
 */
public class SearchDialog extends DialogFragment implements TextView.OnEditorActionListener {
    /**
     * Built in onCreateDialog and returned to the fragment framework as this fragment's dialog.
     */
    private Dialog dialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    DrawCenterEditText etSearch;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference throughout.
     */
    private List<PhotoGraphyBean> mList = new ArrayList<>();
    private CommonAdapter<PhotoGraphyBean> commonAdapter;
    /**
     * Value of the MDD argument, or null when the dialog has no arguments; passed unchanged to
     * every search request.
     */
    String mdd_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mdd_id = arguments.getString("MDD");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search, null);
        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        // Binding must happen before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        // Dropping the title has to come before setContentView, since Android rejects window
        // features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.SheetDialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
// 去除dialog的默认背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wl.gravity = Gravity.BOTTOM; // 设置重力
        wl.alpha = 1.0f; //设置透明度[0-1]
        wl.dimAmount = 0.5f; //设置背景昏暗度[0-1]
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // FLAG_DIM_BEHIND is what makes the 0.5 dimAmount take effect on the screen behind the
        // sheet.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();

        return dialog;
    }

    private void initView() {

        etSearch.setOnEditorActionListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        layoutmanager.setSmoothScrollbarEnabled(true);
        // Change animations are turned off next, so notifyItemChanged after a like or follow
        // redraws the row in place without a change animation.
        lvData.setLayoutManager(layoutmanager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each row binds one PhotoGraphyBean. The click handlers change that same bean object, so
        // their edits stay in mList when the row is redrawn.
        commonAdapter = new CommonAdapter<PhotoGraphyBean>(getActivity(), mList, R.layout.item_photography_cardview) {
            @Override
            public void convert(final ViewHolder viewHolder, final PhotoGraphyBean photoGraphyBean) {
                viewHolder.setText(R.id.item_tv_username, photoGraphyBean.getNikename());
                viewHolder.setText(R.id.tv_image_num, photoGraphyBean.getImage_count() + "");
                // The location label shows only for a non-null, non-empty place name.
                if (photoGraphyBean.getMddname() != null && !photoGraphyBean.getMddname().equals("")) {
                    viewHolder.setText(R.id.tv_location, photoGraphyBean.getMddname());
                    viewHolder.setVisible(R.id.tv_location, true);
                } else {
                    viewHolder.setVisible(R.id.tv_location, false);
                }
                // The image-count marker appears only when the post has more than one image.
                if (photoGraphyBean.getImage_count() > 1) {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.view_num_index).setVisibility(View.GONE);
                }

                viewHolder.setText(R.id.item_tv_likenum, photoGraphyBean.getAll_praise() + "");
                viewHolder.setText(R.id.item_tv_talknum, photoGraphyBean.getCommentCount() + "");
                viewHolder.setText(R.id.tv_share_num, photoGraphyBean.getShare_num() + "");
                ((LinearLayout) viewHolder.getView(R.id.item_ll_like)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Likes toggle optimistically: the count and the flag change locally and
                        // the row is redrawn before the add or delete request is sent.
                        if (photoGraphyBean.getHas_praise() == 0) {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() + 1);
                            photoGraphyBean.setHas_praise(1);
                            // The adapter position is read at click time rather than captured in
                            // convert, since rows can shift between binding and the click.
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            AppContext.getInstance().addPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        } else {
                            photoGraphyBean.setAll_praise(photoGraphyBean.getAll_praise() - 1);
                            photoGraphyBean.setHas_praise(0);
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            AppContext.getInstance().delPhotographyPraise(photoGraphyBean.getP_id() + "", new BaseDataResponseHandler(getActivity()));
                        }
                    }
                });

                // The follow button shows only for posts whose author is not followed yet and is
                // not the signed-in user; the author id is compared with the user id turned into a
                // string.
                if (photoGraphyBean.getFollow() == 0 && (!photoGraphyBean.getAuthor().equals(UserUtils.getUserIdLone() + ""))) {
                    viewHolder.setVisible(R.id.iv_focus, true);
                } else {
                    viewHolder.setVisible(R.id.iv_focus, false);
                }
                // The follow label mirrors the button's visibility, so this must run after the
                // button's visibility is set above.
                viewHolder.setVisible(R.id.tvFocus, viewHolder.getView(R.id.iv_focus).getVisibility() == View.VISIBLE);
                // ani is set to 1 by a follow tap and shows the button as selected until follow
                // becomes 1 and hides it.
                if (photoGraphyBean.getAni() == 1) {
                    viewHolder.setSelected(R.id.iv_focus, true);
                } else {
                    viewHolder.setSelected(R.id.iv_focus, false);
                }
                if (photoGraphyBean.getHas_praise() == 0) {
                    viewHolder.setSelected(R.id.item_iv_like, false);
                } else {
                    viewHolder.setSelected(R.id.item_iv_like, true);
                }

                // Thumbnail URLs in image order feed the banner; with no images, a single
                // placeholder entry keeps it at one page.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < photoGraphyBean.getImage().size(); i++) {
                    list.add(i, photoGraphyBean.getImage().get(i).getThumb_url());
                }
                if (list.size() == 0) {
                    list.add("");
                }

                AppContext.getInstance().setImageViewPath(photoGraphyBean.getThumb_url(), (ImageView) viewHolder.getView(R.id.item_iv_head));
                viewHolder.setText(R.id.item_tv_title, photoGraphyBean.getTitle());
                ((RelativeLayout) viewHolder.getView(R.id.rl_info)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                Banner img = viewHolder.getView(R.id.item_iv_banner);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // The banner height follows the first image's aspect ratio, with a minimum of 541.
                // For example, screen 1080 and image 800x600 give 1080*600/800 = 810; a 1000x400
                // image gives 432, raised to 541. A width of 0 skips the division. With no images,
                // the height is 541 too.
                if (photoGraphyBean.getImage().size() > 0) {

                    int width = photoGraphyBean.getImage().get(0).getWidth();
                    int height = photoGraphyBean.getImage().get(0).getHeight();
                    if (width != 0) {
                        layoutParams.height = ScreenUtils.getScreenWidth(AppContext.getInstance()) * height / width;
                        if (layoutParams.height < 541) {
                            layoutParams.height = 541;
                        }
                    } else {
                        layoutParams.height = 541;
                    }
                } else {
                    layoutParams.height = 541;
                }
                img.setLayoutParams(layoutParams);
                img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reaching page index 5 reveals the view-all overlay with the total image
                        // count; any other page hides it and clears its text.
                        if (position == 5) {
                            viewHolder.setVisible(R.id.rl_all, true);
                            viewHolder.setText(R.id.tv_all, "查看" + photoGraphyBean.getImage_count() + "张图片");
                        } else {
                            viewHolder.setVisible(R.id.rl_all, false);
                            viewHolder.setText(R.id.tv_all, "");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                img.setBannerStyle(1);
                img.setIndicatorGravity(6);
                //设置指示器位置（当banner模式中有指示器时）
                img.isAutoPlay(false);
                img.setImageLoader(new GlideImageLoader());
                img.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UIHelper.showPhotoGraphyDetailActivity(getActivity(), photoGraphyBean.getP_id() + "");
                    }
                });
                img.setImages(list);
                img.start();
                final ImageView ivFocus = viewHolder.getView(R.id.iv_focus);
                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on an unfollowed post sets ani and plays the animation at once.
                        // follow is set to 1 two seconds later through the fragment's handler, and
                        // that redraw hides the button; the toast and the follow request go out
                        // right away.
                        if (photoGraphyBean.getFollow() == 0) {
                            photoGraphyBean.setAni(1);
                            int position = viewHolder.getAdapterPosition();
                            notifyItemChanged(position);
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.focus_ani);
                            ivFocus.startAnimation(animation);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    photoGraphyBean.setFollow(1);
                                    int position2 = viewHolder.getAdapterPosition();
                                    notifyItemChanged(position2);
                                }
                            }, 2000);
                            toastCenter("关注成功");
                            AppContext.getInstance().focusUser(photoGraphyBean.getAuthor(), new BaseDataResponseHandler(getActivity()));
                        }
                        // Every other post by the same author in the loaded list is marked
                        // followed as well, so their buttons disappear without a reload; this loop
                        // runs on each tap, even when the tapped post was already followed.
                        for (PhotoGraphyBean photoGraphyBean1 : mList) {
                            if (photoGraphyBean1.getAuthor().equals(photoGraphyBean.getAuthor()) && photoGraphyBean1 != photoGraphyBean) {

                                photoGraphyBean1.setFollow(1);
                                // indexOf gives the row position directly because mList is the
                                // adapter's backing list.
                                int index = mList.indexOf(photoGraphyBean1);
                                notifyItemChanged(index);

                            }
                        }

                    }
                });
                ((ImageView) viewHolder.getView(R.id.item_iv_head)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("user_id", photoGraphyBean.getAuthor());
                        startActivity(intent);

                    }
                });

            }
        };
        lvData.setAdapter(commonAdapter);

        // Load more then fires only on an explicit pull-up, not when the list merely scrolls to
        // its end.
        rf.setEnableAutoLoadMore(false);

        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getData rolls it back if that page
                // fails or comes back empty.
                currentPage += 1;
                getData(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 0 and re-arms load more, which an earlier empty page
                // may have switched off.
                currentPage = 0;
                rf.setNoMoreData(false);
                getData(currentPage);
            }

        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is handled: it restarts at page 0 like a refresh and hides the
        // keyboard. Returning false for other actions leaves them to the default handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            currentPage = 0;
            rf.setNoMoreData(false);
            getData(0);
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Zero-based number of the last requested page; the first search and every refresh use 0.
     */
    int currentPage = 0;

    /**
     * page is captured so the reply knows whether to replace the list or append to it, whatever
     * currentPage holds by the time it arrives.
     */
    private void getData(final int page) {
        AppContext.getInstance().mddSearch(etSearch.getText().toString(), mdd_id, page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int retCode, String data, String errorMsg) throws Exception {
                super.onSuccess(retCode, data, errorMsg);
                // Page 0 replaces the list, so it is cleared before the parsed items are appended
                // below.
                if (page == 0) {
                    mList.clear();
                    rf.finishRefresh(true);
                } else {
                    // "[]" means no more results
                    if (data.length() == 2) {
                        rf.finishLoadMoreWithNoMoreData();
                        // The empty page is not counted, so the next load more asks for the same
                        // page number again.
                        currentPage--;
                    } else {
                        rf.finishLoadMore(true);
                    }
                }
                // For an empty page this adds nothing, and the adapter is redrawn after every
                // successful reply.
                mList.addAll(JSON.parseArray(data, PhotoGraphyBean.class));
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int retCode, String data, String errorMsg) {
                super.onFailure(retCode, data, errorMsg);
                // A failed first page ends the refresh with an error and leaves the old list in
                // place; a failed later page undoes the increment made in onLoadMore.
                if (page == 0) {
                    rf.finishRefresh(false);
                } else {
                    currentPage--;
                    rf.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Close icon handler, wired through the binding's debouncing listener.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    private void toastCenter(String text1) {
        Toast toast = Toast.makeText(getActivity(), text1, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Handler on the thread that creates the fragment, used to delay the follow state change by
     * two seconds; it exists before any row can be clicked.
     */
    private Handler handler = new Handler();

}
