package com.dorveza.wangxs.qiantu.works.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

// 查看详情
public interface TravelsDetailsContract {


    interface IView extends BaseContract.BaseView {

        void showData(CommWorksBean commWorksBean,boolean isUpdateAll);

        /**
         * isMore is true for pull-up paging, and a null list means there is no next page or the
         * request failed.
         */
        void showListView(List list, boolean isMore);
        void showComment(List comments, int commentCount,CommWorksBean work);

    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T>{

        // 请求详情页数据
        void httpWorksInfo(boolean isUpdateAll);

        // 请求列表
        void httpPagerList(boolean isPullUpPush);
    }
}
