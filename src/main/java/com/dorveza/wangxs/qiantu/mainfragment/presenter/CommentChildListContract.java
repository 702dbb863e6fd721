package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import android.widget.TextView;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public interface CommentChildListContract {
    public interface IView extends BaseContract.BaseView {

        /**
         * mList is null with num 0 when a load-more asks for a page past the last or a request fails.
         */
        void showListView( List mList, boolean isLoadMore,int num );

        TextView getTvCommentContent( );

        void scollToPosition( int position );
    }
    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList( boolean isLoadMore );
    }
}
