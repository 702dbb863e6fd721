/*
 * Builds the top of a travel-work page: the title, the destination shown on one or two lines, one
 * block per content item (text, address, image and navigation), and the embedded comment section.
 * showData must run first because it stores worksBean. setBg then builds the blocks, and setBgMode
 * recolors blocks that already exist. setColor chooses a palette from mode and applies it every
 * time a block is bound. The comment section receives whatever contentColor the last setColor left
 * behind.
 */
package com.dorveza.wangxs.qiantu.works.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.presenter.TravelsDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：作品详情上面部分，包括发布作品内容、评论部分
 */
public class TravelsDetailsHead extends LinearLayout {

    public LinearLayout llHead, llCommentHead;
    public TextView tvText;
    public CommWorksBean worksBean;
    public View positionLine;
    public ImageView ivBg;
    public TextView tvTitle, tvPosition1;
    public LinearLayout llContext;
    public TextView tvPosition;
    public TravelsDetailsCommentHead commentHead;
    public TravelsDetailsPresenter presenter;
    /**
     * mode picks a palette from 0 to 7, and up picks which of the two text views a block shows.
     * isDetails at 1 lets image taps open the viewer; setCommentGone sets it to 0.
     */
    public int mode, up, isDetails = 1;
    /**
     * Null until setBg or setBgMode supplies it. setColor skips it while it is null.
     */
    RelativeLayout viewBg;
    /**
     * These starting values match the mode 0 palette.
     */
    int headBg = Color.parseColor("#ffffff")
            , contentColor = Color.parseColor("#252525")
            , positionColor = Color.parseColor("#e6895d")
            , bg = R.drawable.template_0;

    public TravelsDetailsHead(Context context) {
        this(context, null);
    }

    public TravelsDetailsHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelsDetailsHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.head_travels_details, this);
        positionLine = findViewById(R.id.positionLine);
        ivBg = findViewById(R.id.ivBg);
        tvText = findViewById(R.id.tvText);
        tvTitle = findViewById(R.id.tvTitle);
        tvPosition1 = findViewById(R.id.tvPosition1);
        tvPosition = findViewById(R.id.tvPosition);
        llContext = findViewById(R.id.llContext);
        llCommentHead = findViewById(R.id.llCommentHead);
        llHead = findViewById(R.id.llHead);
        // The comment section is created in code and nested inside llCommentHead.
        commentHead = new TravelsDetailsCommentHead(getContext());
        llCommentHead.addView(commentHead);

    }

    /**
     * Returns 0 until llHead has been laid out.
     */
    public int getHeadHeight() {
        return llHead.getHeight();
    }

    /**
     * If termini is empty, the method returns right after the title, leaving the destination views
     * as they were. The ivBg listener does nothing.
     */
    public void showData(final CommWorksBean worksBean) {
        this.worksBean = worksBean;
        ivBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击背景图
            }
        });
        tvTitle.setText(worksBean.title);
        if (TextUtil.isEmpty(worksBean.termini)) {
            return;
        }
        String termini = worksBean.termini;
        //显示目的地，并根据不同长度显示不同字号或分两行
        termini = termini.trim();
        tvPosition.setVisibility(GONE);
        tvPosition1.setVisibility(GONE);
        if (!TextUtil.isEmpty(termini)) {
            // The destination is trimmed and then capped at ten characters, so an eleven-character
            // name loses its last character.
            if (termini.length() > 10) {
                termini = termini.substring(0, 10);
            }
            tvPosition.setVisibility(VISIBLE);
            tvPosition1.setVisibility(VISIBLE);
            // Lengths 1 to 5 use a single line whose size shrinks as the name grows: 24, 21 and 18
            // sp. Lengths 6 to 10 split so the first line gets ceil(n/2) characters and keep the
            // current text size. For example, 7 characters split as 4 and 3, and 9 as 5 and 4.
            switch (termini.length()) {
                case 1:
                case 2:
                case 3:
                    tvPosition1.setVisibility(GONE);
                    tvPosition.setText(termini);
                    tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(24));
                    break;
                case 4:
                    tvPosition1.setVisibility(GONE);
                    tvPosition.setText(termini);
                    tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(21));
                    break;
                case 5:
                    tvPosition1.setVisibility(GONE);
                    tvPosition.setText(termini);
                    tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(18));
                    break;
                case 6:
                    tvPosition.setText(termini.substring(0, 3));
                    tvPosition1.setText(termini.substring(3, 6));
                    break;
                case 7:
                    tvPosition.setText(termini.substring(0, 4));
                    tvPosition1.setText(termini.substring(4, 7));
                    break;
                case 8:
                    tvPosition.setText(termini.substring(0, 4));
                    tvPosition1.setText(termini.substring(4, 8));
                    break;
                case 9:
                    tvPosition.setText(termini.substring(0, 5));
                    tvPosition1.setText(termini.substring(5, 9));
                    break;
                case 10:
                    tvPosition.setText(termini.substring(0, 5));
                    tvPosition1.setText(termini.substring(5, 10));
                    break;
            }
        }
    }

    /**
     * Counts only the blocks that have an image and resets on each pass. For content [text, image,
     * text, image] the images get positions 0 and 1, which matches the image-only list from
     * getCommWorksList that the viewer opens at bean.position.
     */
    private int positionMax;

    /**
     * Clears llContext and inflates one new block per content item (num = -1).
     */
    public void showContext() {
        positionMax = 0;
        llContext.removeAllViews();
        for (int i = 0; i < worksBean.content.size(); i++) {
            showView(worksBean.content.get(i), -1);
        }
    }

    /**
     * Re-binds the existing children by index without inflating anything. It needs a prior
     * showContext over the same content, because num indexes llContext directly.
     */
    public void showBg() {
        positionMax = 0;
        for (int i = 0; i < worksBean.content.size(); i++) {
            showView(worksBean.content.get(i), i);
        }
    }

    /**
     * With num = -1 a fresh block is inflated and appended. With num of 0 or more, the existing
     * child at that index is reused.
     */
    public void showView(final CommImageBean bean, int num) {
        View itemView = null;
        if (num > -1) {
            itemView = llContext.getChildAt(num);
        } else {
            itemView = inflate(getContext(), R.layout.travels_details_context, null);
        }

        ImageView ivContent = itemView.findViewById(R.id.ivContent);
        TextView tvContent1 = itemView.findViewById(R.id.tvContent1);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        TextView tvPosition = itemView.findViewById(R.id.tvPosition);
        TextView tvNavigation = itemView.findViewById(R.id.tvNavigation);
        LinearLayout llNavigation = itemView.findViewById(R.id.llNavigation);

        if (TextUtil.isEmpty(bean.text)) {
            tvContent1.setVisibility(GONE);
            tvContent.setVisibility(GONE);
        } else {
            // Both text views receive the text and only their visibility follows up, so a later
            // setBgMode with a different up just swaps which one shows.
            if (up == 0) {
                tvContent.setVisibility(GONE);
                tvContent1.setVisibility(VISIBLE);
            } else {
                tvContent1.setVisibility(GONE);
                tvContent.setVisibility(VISIBLE);
            }
            tvContent1.setText(bean.text);
            tvContent.setText(bean.text);
        }
        // Called once per block. Besides this block's views, it also recolors the title, the
        // destination and the background every time.
        setColor(tvContent1, tvContent, tvPosition);

        // Only a freshly inflated block is appended; reused ones are already in llContext.
        if (num == -1) {
            llContext.addView(itemView);
        }
        if (TextUtil.isEmpty(bean.address)) {
            tvPosition.setVisibility(GONE);
        } else {
            tvPosition.setText(bean.address);
            tvPosition.setVisibility(VISIBLE);
        }

        if (TextUtil.isEmpty(bean.image)) {
            ivContent.setVisibility(GONE);
            llNavigation.setVisibility(GONE);
        } else {
            // The image is loaded only for new blocks. Re-binding through showBg keeps the picture
            // already shown.
            if (num == -1) {
                ImageToolUtil.setRectImage((Activity) getContext(), ivContent, bean.image);
            }
            bean.position = positionMax;
            positionMax++;
            ivContent.setVisibility(VISIBLE);
            llNavigation.setVisibility(VISIBLE);
            // Navigation is hidden when latitude is empty or parses to exactly 0.
            if (TextUtil.isEmpty(bean.latitude) || Double.parseDouble(bean.latitude) == 0) {
                tvNavigation.setVisibility(GONE);
            } else {
                tvNavigation.setVisibility(VISIBLE);
            }
            // The navigation row disappears only when both the navigation link and the address are
            // hidden.
            if (tvNavigation.getVisibility() == GONE && tvPosition.getVisibility() == GONE) {
                llNavigation.setVisibility(GONE);
            } else {
                llNavigation.setVisibility(VISIBLE);
            }
        }
        // The listener is set again on every bind, replacing the one on a reused block.
        tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    ClickEventsUmeng.clickEventsUmeng((Activity) getContext(), ClickEventsUmeng.travels_navigation);
                    MapNaviUtils.showMap(getContext(), Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude), bean.address);
                }
            }
        });

        ivContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image taps do nothing once setCommentGone has set isDetails to 0.
                if (isDetails == 1) {
                    UIHelper.showTravelsImageActivity((Activity) getContext(), getCommWorksList(), bean.position);
                }
            }
        });
    }

    /**
     * Builds a new bean that copies selected fields and keeps only the content items that have an
     * image. The same CommImageBean objects are added, so each item's position value stays valid
     * in the viewer.
     */
    public CommWorksBean getCommWorksList() {
        CommWorksBean commWorksBean = new CommWorksBean();
        commWorksBean.title = worksBean.title;
        commWorksBean.remark = worksBean.remark;
        commWorksBean.mddname = worksBean.mddname;
        commWorksBean.nickname = worksBean.nickname;
        commWorksBean.user_id = worksBean.user_id;
        commWorksBean.id = worksBean.id;
        commWorksBean.cover_image = worksBean.cover_image;
        commWorksBean.content = new ArrayList<>();
        for (CommImageBean imageBean : worksBean.content) {
            if (!TextUtil.isEmpty(imageBean.image)) {
                commWorksBean.content.add(imageBean);
            }
        }
        return commWorksBean;
    }

    /**
     * Passes the contentColor left by the last setColor. Before any block has been bound this is
     * the default #252525.
     */
    public void showComment(List commentList, int commentCount, CommWorksBean worksBean) {
        commentHead.showComment(commentList, commentCount, worksBean, contentColor);

    }

    public void setPresenter(TravelsDetailsPresenter presenter) {
        this.presenter = presenter;
        commentHead.setPresenter(presenter);
    }


    /**
     * Hides the text and the comment area and turns off the image viewer.
     */
    public void setCommentGone() {
        tvText.setVisibility(GONE);
        llCommentHead.setVisibility(GONE);
        isDetails = 0;
    }

    /**
     * A mode outside 0 to 7 matches no case, so the previous palette stays. The three parameters
     * may be null and are then skipped; the header views are always colored.
     */
    public void setColor(TextView tvContent1, TextView tvContent, TextView tvPosition) {
        switch (mode) {
            case 0:
                bg = R.drawable.template_0;
                headBg = Color.parseColor("#ffffff");
                contentColor = Color.parseColor("#252525");
                positionColor = Color.parseColor("#e6895d");
                break;
            case 1:
                bg = R.drawable.template_1;
                headBg = Color.parseColor("#40355a");
                contentColor = Color.parseColor("#d8c8ff");
                positionColor = Color.parseColor("#f4ad8b");
                break;
            case 2:
                bg = R.drawable.template_2;
                headBg = Color.parseColor("#b8ffea");
                contentColor = Color.parseColor("#165e6b");
                positionColor = Color.parseColor("#e6895d");
                break;
            case 3:
                bg = R.drawable.template_3;
                headBg = Color.parseColor("#ffd697");
                contentColor = Color.parseColor("#674115");
                positionColor = Color.parseColor("#af6741");
                break;
            case 4:
                bg = R.drawable.template_4;
                headBg = Color.parseColor("#ffe2ed");
                contentColor = Color.parseColor("#bc235d");
                positionColor = Color.parseColor("#8f3d5f");
                break;
            case 5:
                bg = R.drawable.template_5;
                headBg = Color.parseColor("#ffffff");
                contentColor = Color.parseColor("#252525");
                positionColor = Color.parseColor("#747d87");
                break;
            case 6:
                bg = R.drawable.template_6;
                headBg = Color.parseColor("#d9f7ff");
                contentColor = Color.parseColor("#155b8a");
                positionColor = Color.parseColor("#3eabc8");
                break;
            case 7:
                bg = R.drawable.template_7;
                headBg = Color.parseColor("#01031e");
                contentColor = Color.parseColor("#e0cb9e");
                positionColor = Color.parseColor("#c0a05d");
                break;
        }
        if (tvPosition != null) {
            tvPosition.setTextColor(positionColor);
        }
        positionLine.setBackgroundColor(positionColor);
        // This is the header's destination view, not the block's tvPosition passed in as a
        // parameter.
        this.tvPosition.setTextColor(positionColor);
        tvPosition1.setTextColor(positionColor);
        if (ivBg != null) {
            ivBg.setImageResource(bg);
        }
        if (viewBg != null) {
            viewBg.setBackgroundColor(headBg);
        }
        if (tvTitle != null) {
            tvTitle.setTextColor(contentColor);
        }
        if (tvContent1 != null) {
            tvContent1.setTextColor(contentColor);
        }
        if (tvContent != null) {
            tvContent.setTextColor(contentColor);
        }
        tvText.setTextColor(contentColor);
    }

    /**
     * Stores the theme and rebuilds every block through showContext.
     */
    public void setBg(RelativeLayout viewBg, int mode, int up) {
        this.viewBg = viewBg;
        this.mode = mode;
        this.up = up;
        showContext();
    }

    /**
     * Stores the theme and recolors the existing blocks in place through showBg. setBg must have
     * built them first.
     */
    public void setBgMode(RelativeLayout viewBg, int mode, int up) {
        this.viewBg = viewBg;
        this.mode = mode;
        this.up = up;
        showBg();
    }
}
