/*
 * Declares what a destination search screen exposes to DestinationPresenter: its search box,
 * history adapter, a measurable text row, and a callback that receives results with their query
 * string.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.publish.adapter.HistoryAdapter;

import java.util.List;

public interface DestinationContract {
    interface IView extends BaseContract.BaseView{
        RecyclerView getLvLocal();
        HistoryAdapter getHistoryAdapter();
        LinearLayout getLlText();
        EditText getEtFind();
        void setSearchData(List data,String str);
        TextView getTvText();
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T>{}
}
