/*
 * Contract for the user's own photo list: the presenter loads the first page or the next one, and
 * the view gets each batch tagged with isMore.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

public class FrMyPhotoContract {
    public interface IView extends BaseContract.BaseView {
        void showListView(List<CommWorksBean> records, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
