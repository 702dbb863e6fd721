/*
 * Contract for the nearby screen. The presenter loads paged travel recommendations and nearby
 * details and turns scroll deltas into a title-bar state. The view shows the results, exposes the
 * title view, and applies the scroll value.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import android.widget.RelativeLayout;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;

import java.util.List;

public class FrNewNearbyContract {

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore);

        void httpNearby();

        /**
         * dy is a per-event delta; the presenter adds it to a running total.
         */
        void calculateScroll(int dy);
    }


    public interface IView extends BaseContract.BaseView {

        void showListView(List<RecommendTravelsBean> list, boolean isMore);

        void showNearby(NearbyDetailsBean bean);

        RelativeLayout getTitleView();

        /**
         * The presenter passes a fraction greater than 0 and at most 1, not a pixel offset.
         */
        void setScroll(float translationY);
    }
}
