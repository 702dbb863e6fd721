/*
 * Declares the contract between a travel note's image presenter, which fetches a work, and the
 * view that displays the returned bean.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

// 游记图片
public interface TravelsImageContract {
    interface IPresenter<T> extends BaseContract.BasePresenter<T>{

        // 请求数据列表
        void httpWorksInfo();


    }

    interface IView extends BaseContract.BaseView{

        // 显示数据
        void show(CommWorksBean bean);

    }
}
