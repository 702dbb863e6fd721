/*
 * Contract between the comment list screen and its presenter: paging through httpPagerList, the
 * total comment count through showListView, and scrolling to an item with an offset when replying.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import android.widget.TextView;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public interface CommentListContract {
    public interface IView extends BaseContract.BaseView {

        void showNum( int num );

        void showListView( List mList, boolean isLoadMore,int num );

        TextView getTvCommentContent( );

        void scollToPosition( int position, int offset );
    }
    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList( boolean isLoadMore );
    }
}
