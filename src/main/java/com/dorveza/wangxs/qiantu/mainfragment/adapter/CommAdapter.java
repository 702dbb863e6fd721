/*
 * Binds feed rows of photography works. Each row shows author info, counters and a swipeable image
 * banner whose height follows the aspect ratio of the image on screen. A row flagged newTypeTitle
 * 1 instead hosts a nested two-column grid of travel notes, driven by the shared adapterTravels.
 * One listener routes child clicks on follow, avatar, like, comment and share by view id. The
 * height fields are shared by every row's banner and are reset when a drag starts or ends, so the
 * interpolation assumes only one banner is being swiped at a time.
 */
package com.dorveza.wangxs.qiantu.mainfragment.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.GlideImageLoader;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CommAdapter extends BaseQuickAdapter<CommWorksBean, BaseViewHolder> {

    /**
     * oldHeight and newHeight are the banner heights of the page being left and the page being
     * approached; diffHeight is their difference, used to interpolate the height during a swipe.
     */
    int oldHeight;
    int newHeight;
    int diffHeight;
    /**
     * Reset at the start of showBanner; marks that the first non-empty image of a travel-note work
     * has already been compared with its cover.
     */
    boolean isFirst;
    /**
     * The banner page that was current when the user began dragging, used to tell a forward swipe
     * from a backward one.
     */
    int mViewPagerIndex;

    /**
     * When 1, opening a work also reports a click event through ClickEventsUmeng.
     */
    int typeClick;
    /**
     * When non-empty, shown as the section heading on the first data row, replacing the default
     * heading.
     */
    String typeText;

    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }


    public CommAdapter() {
        super(R.layout.item_photography_cardview, null);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so it selects the tapped bean
                // directly.
                CommWorksBean bean = (CommWorksBean) adapter.getData().get(position);

                if (view.getId() == R.id.tvFocus) {
                    focusClick(bean);
                } else if (view.getId() == R.id.item_iv_head) {
                    UIHelper.showPhotographerZone((Activity) mContext, bean.user_id);
                } else if (view.getId() == R.id.item_tv_likenum) {
                    // Like only fires for a work not yet liked; a tap on a liked work does
                    // nothing.
                    if (bean.has_praise == 0) {
                        CommonMethods.praise((Activity) mContext, bean.id, "");
                    }
                } else if (view.getId() == R.id.item_tv_talknum) {
                    UIHelper.showCommentListActivity((Activity) mContext, bean, 0, true);
                } else if (view.getId() == R.id.tv_share_num) {
                    ShareMethods.getMainShareUrl("0", (Activity) mContext, bean, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    public void showTravels(CommWorksBean bean, BaseViewHolder holder) {
        holder.setVisible(R.id.llTypeText,true);
        holder.setText(R.id.tvTypeText,"最新游记");
        holder.setVisible(R.id.llPhoto,false);
        holder.setVisible(R.id.llTravels,true);

        // The decoration is added only when none exists, because this holder's RecyclerView is
        // reused across binds and the spacing would otherwise stack.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView rvNearby = holder.getView(R.id.rvTravels);
        rvNearby.setPadding(DisplayUtil.dip2px(5),DisplayUtil.dip2px(5),
                DisplayUtil.dip2px(5),DisplayUtil.dip2px(5));
        if (rvNearby.getItemDecorationCount() == 0) rvNearby.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        rvNearby.setLayoutManager(manager);
        rvNearby.setAdapter(adapterTravels);

        // A null or empty list clears the nested adapter, so notes from a previous row do not
        // remain.
        if (bean.list != null && bean.list.size() > 0){
            adapterTravels.setNewData(bean.list);
        }else {
            adapterTravels.setNewData(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommWorksBean bean) {
        // Visibility is reset on every bind because holders are recycled from rows of other kinds.
        holder.setVisible(R.id.llPhoto,true);
        holder.setVisible(R.id.llTravels,false);
        holder.setVisible(R.id.llTypeText,false);
        // Subtracting the header count gives the index into the data, so 0 is the first work.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0){
            if (bean.newTypeTitle == 2){
                holder.setVisible(R.id.llTypeText,true);
                holder.setText(R.id.tvTypeText,"最新摄影");
            }
            if (!TextUtil.isEmpty(typeText)){
                holder.setVisible(R.id.llTypeText,true);
                holder.setText(R.id.tvTypeText,typeText);
            }
        }

        // Travel-note rows skip all of the photo binding below.
        if (bean.newTypeTitle == 1){
            showTravels(bean, holder);
            return;
        }

        if (bean.image_count > 1) {
            holder.setVisible(R.id.view_num_index, true);
        } else {
            holder.setVisible(R.id.view_num_index, false);
        }

        holder.addOnClickListener(R.id.tvFocus);
        // The follow button appears only for authors who are not followed yet and are not the
        // current user.
        if (bean.has_follow == 0 && !bean.user_id.equals(UserUtils.getUserId())) {
            holder.setVisible(R.id.tvFocus, true);
        } else {
            holder.setVisible(R.id.tvFocus, false);
        }

        TextView tvLikeView = (TextView) holder.getView(R.id.item_tv_likenum);
        if (bean.has_praise == 0) {// 未点赞
            tvLikeView.setSelected(false);
        } else {
            tvLikeView.setSelected(true);
        }
        holder.setVisible(R.id.ivVip, bean.is_contract == 1);
        ImageToolUtil.setCircleImage((Activity) mContext, holder.getView(R.id.item_iv_head), bean.avatar);
        holder.setText(R.id.item_tv_username, bean.nickname)
                .setText(R.id.tv_image_num, bean.image_count + "")
                .setText(R.id.item_tv_likenum, bean.praise_num + "")
                .setText(R.id.item_tv_talknum, bean.comm_num + "")
                .setText(R.id.tv_share_num, bean.share_num + "")
                .setText(R.id.item_tv_title, bean.title);

        TextView tv_image_num = (TextView) holder.getView(R.id.tv_image_num);
        // The count view is passed in so that showBanner can raise the count by one when it
        // prepends a cover.
        showBanner(holder, bean, tv_image_num);

        holder.addOnClickListener(R.id.item_iv_head);
        holder.addOnClickListener(R.id.item_tv_likenum);
        holder.addOnClickListener(R.id.item_tv_talknum);
        holder.addOnClickListener(R.id.tv_share_num);
    }

    public void showBanner(BaseViewHolder vh, final CommWorksBean bean, TextView view) {
        List<String> mList = new ArrayList<>();
        Banner mBanner = vh.getView(R.id.item_iv_banner);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        // With no content the banner keeps what it showed before and none of its listeners are
        // replaced.
        if (bean.content == null) {
            return;
        }
        isFirst = false;
        boolean coverAdded = false;
        // Builds a list of at most six image URLs. Entries with an empty image are skipped, but
        // they still size the banner from the first content item.
        for (int i = 0; i < bean.content.size(); i++) {
            if (TextUtil.isEmpty(bean.content.get(i).image)) {
                if (bean.content.size() > 0) {
                    setBannerParams(mBanner, bean.content.get(0));
                }
                continue;
            }
            // 游记类型在第一张若和封面不同，需要把封面放进去
            if (bean.classify == 1 && !isFirst) {
                isFirst = true;
                // Only the query string after '?' is ignored, so the cover is prepended only when
                // its path differs from the first image's path; for example, a.jpg?x=1 and
                // a.jpg?x=2 count as the same image.
                if (!TextUtil.isEmpty(bean.cover_image)) {
                    String one = bean.cover_image.split("\\?")[0];
                    String two = bean.content.get(i).image.split("\\?")[0];
                    if (!two.equals(one)) {
                        mList.add(bean.cover_image);
                        coverAdded = true;
                        view.setText((bean.image_count + 1) + "");
                    }
                }
            }
            mList.add(bean.content.get(i).image);
            // Stops at six entries, so the banner has pages 0 to 5; page 5 is the one that later
            // offers to show the remaining images.
            if (mList.size() >= 6) {
                break;
            }
            if (bean.content.size() > 0) {
                setBannerParams(mBanner, bean.content.get(0));
            }
        }
        // An empty string gives the banner one page when there is no usable image.
        if (mList.size() == 0) {
            mList.add("");
        }
        mBanner.setLayoutParams(llParams);
        vh.setVisible(R.id.rl_all, false);
        // 1 when the cover occupies page 0; banner page p then maps to content index p - 1.
        final int coverOffset = coverAdded ? 1 : 0;

        mBanner.setOnClickListener(new Banner.IOnClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 5) {
                    showInfo(bean, 5);
                }
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs only while a page is partly scrolled. If position equals the page where the
                // drag began, the user is moving forward to position + 1. Otherwise position is
                // one lower and the user is moving back, so the fraction is inverted to 1 -
                // positionOffset.
                if (positionOffset > 0) {
                    if (mViewPagerIndex == position) {
                        // The bound keeps the next page within image_count pages, counting the
                        // cover; Math.max stops the cover page from indexing -1.
                        if (position < bean.image_count - 1 + coverOffset) {
                            newHeight = getHeight(bean.content.get(position + 1 - coverOffset));
                            oldHeight = getHeight(bean.content.get(Math.max(position - coverOffset, 0)));
                            diffHeight = newHeight - oldHeight;
                            setMoveBannerParams(mBanner, positionOffset);
                        }
                    } else {
                        if (mViewPagerIndex > 0) {
                            newHeight = getHeight(bean.content.get(Math.max(mViewPagerIndex - 1 - coverOffset, 0)));
                            oldHeight = getHeight(bean.content.get(mViewPagerIndex - coverOffset));
                            diffHeight = newHeight - oldHeight;
                            setMoveBannerParams(mBanner, 1 - positionOffset);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 5) {
                    vh.setVisible(R.id.rl_all, true);
                    vh.setText(R.id.tv_all, "查看剩余图片");
                } else {
                    vh.setVisible(R.id.rl_all, false);
                    vh.setText(R.id.tv_all, "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // In ViewPager, state 1 is dragging and 0 is idle. A new drag records its starting
                // page, and both states clear the interpolation so a stale difference is not
                // applied.
                if (state == 1) {
                    mViewPagerIndex = mBanner.getCurrentItem();
                    newHeight = 0;
                    diffHeight = 0;
                } else if (state == 0) {
                    newHeight = 0;
                    diffHeight = 0;
                }
            }
        });

        newHeight = 0;
        diffHeight = 0;
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        // Auto-play is off, so pages change only by user swipes, which drive the height
        // interpolation.
        mBanner.isAutoPlay(false);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                showInfo(bean, position);
                clickEventsUmeng();
            }
        });
        mBanner.setImages(mList);
        mBanner.start();

        // Tapping the info area opens the work at its first image.
        RelativeLayout rlTravelsInfo = (RelativeLayout) vh.getView(R.id.rl_info);
        rlTravelsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEventsUmeng();
                showInfo(bean, 0);
            }
        });
    }

    public void clickEventsUmeng(){
        if (typeClick == 1) {
            ClickEventsUmeng.clickEventsUmeng((Activity) mContext, ClickEventsUmeng.main_photo_photoDes);
        }
    }

    public void showInfo(CommWorksBean bean, int i) {
        // Travel notes (classify 1) open their details screen; other works open the photo viewer
        // at image i.
        if (bean.classify == 1) {
            UIHelper.showTravelsDetailsActivity((Activity) mContext, bean.id + "");
        } else {
            UIHelper.showPhotographyWorksActivity((Activity) mContext, bean.id, i, true);
        }
    }

    public void focusClick(CommWorksBean bean) {
        // Follow is requested only for authors not yet followed.
        if (bean.has_follow == 0) {// 未关注
            CommonMethods.userFocus((Activity) mContext, bean.user_id, true);
        }
    }

    public void setBannerParams(Banner banner, CommImageBean imageBean) {
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        llParams.width = WindowUtil.getWindowWidth(mContext);
        llParams.height = getHeight(imageBean);
        banner.setLayoutParams(llParams);
    }

    /**
     * Returns a banner height in pixels: the image scaled to the full window width, but never less
     * than 221dp. Missing dimensions are fetched once and cached on the bean. Example: in a 1080
     * px window, an 800×1200 image gives 1080×1200/800 = 1620. At density 3 the floor is 663, so
     * 1620 is used, while a 1200×400 image scales to 360 and gets 663.
     */
    public int getHeight(CommImageBean imageBean) {
        int width = 0;
        int height = 0;
        if (imageBean.width == 0) {
            int[] w_h = ImageToolUtil.getImageWidthHeight(imageBean.image);
            imageBean.width = w_h[0];
            imageBean.height = w_h[1];
        }
        width = imageBean.width;
        height = imageBean.height;

        int maxHeight = DensityUtil.dip2px(mContext, 221);
        // A width still 0 after the lookup keeps the 221dp floor and avoids dividing by zero.
        if (width != 0) {
            int copyHeight = WindowUtil.getWindowWidth(mContext) * height / width;
            if (copyHeight >= maxHeight) {
                maxHeight = copyHeight;
            }
        }
        return maxHeight;
    }

    /**
     * Interpolates between the two page heights: with oldHeight 663, diffHeight 957 and offset
     * 0.5, the height becomes 663 + 478 = 1141.
     */
    public void setMoveBannerParams(Banner banner, float moveOffset) {
        // At the exact endpoints 0 and 1 the height is left unchanged.
        if (moveOffset == 0 || moveOffset == 1) {
            return;
        }
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        llParams.height = oldHeight + (int) (diffHeight * moveOffset);
        llParams.width = WindowUtil.getWindowWidth(mContext);
        banner.setLayoutParams(llParams);
    }


    /**
     * A single nested adapter serves every travel-note row, so each bind replaces its data.
     */
    public CommTravelsAdapter adapterTravels = new CommTravelsAdapter();
}
