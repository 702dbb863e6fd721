/*
 * Bottom popup with two publish options, a close button and a draft entry that appears only when
 * drafts exist. setupView reads the draft count from CommWorksBean2 and shows it as a badge.
 * onClick opens the drafts screen itself, and reports the two publish choices to the caller's
 * listener as indexes 0 and 1.
 */
package com.dorveza.wangxs.qiantu.main.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.BasePopupWindow;

public class PublicHomePopup extends BasePopupWindow{
    private TextView tvNum;
    private LinearLayout llDrafts;
    private IOnItemClickListener onItemClickListener;

    public PublicHomePopup(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popub_public_home;
    }

    @Override
    protected void setupPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void setupView() {
        tvNum = root.findViewById(R.id.tvNum);
        llDrafts = root.findViewById(R.id.llDrafts);
        llDrafts.setOnClickListener(PublicHomePopup.this);
        root.findViewById(R.id.tvPublishTravelNotes).setOnClickListener(PublicHomePopup.this);
        root.findViewById(R.id.tvPhotographicWorks).setOnClickListener(PublicHomePopup.this);
        root.findViewById(R.id.ivClose).setOnClickListener(PublicHomePopup.this);

        // No drafts hides the entry; 1 to 9 use text size 12; 10 and above use size 11 and are
        // capped at 99, so 150 shows "99".
        int listCount = CommWorksBean2.getListCount();
        if (listCount > 0) {
            llDrafts.setVisibility(View.VISIBLE);
            if (listCount < 10) {
                TextUtil.setTextSize(tvNum, 12);
            } else {
                if (listCount > 99) {
                    listCount = 99;
                }
                TextUtil.setTextSize(tvNum, 11);
            }
            tvNum.setText("" + listCount);
        } else {
            llDrafts.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Drafts are handled here without needing a listener.
        if (v == llDrafts) {
            UIHelper.showDraftsActivity((Activity) getContext());
        } else {
            // With no listener set, clicks other than drafts return before dismiss runs.
            if (onItemClickListener == null) return;
            if (id == R.id.tvPublishTravelNotes) {
                // Travel notes is reported as index 0 and photographic works as 1; the close
                // button matches neither branch and only dismisses.
                onItemClickListener.onItemClick(null, 0);
            } else if (id == R.id.tvPhotographicWorks) {
                onItemClickListener.onItemClick(null, 1);
            }
        }

        dismiss();
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
