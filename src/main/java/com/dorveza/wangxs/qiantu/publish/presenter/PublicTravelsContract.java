/*
 * Defines the travel-publishing screen contract. The view exposes its list, adapter, destination
 * and title widgets, and maps an image bean to an index. The presenter handles next, a changed
 * item and the close popup.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.publish.adapter.PublicTravelsAdapter;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

public interface PublicTravelsContract {

    interface IView extends BaseContract.BaseView {

        RecyclerView getRlData();

        PublicTravelsAdapter getAdapter();

        CustomSuperTextView getStvDestination();

        EditText getEtCreateFindTitle();

        int regeocodeIndex(CommImageBean bean);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void next();

        void itemChange(String item1);

        void showClosePopup();
    }
}
