/*
 * Shows travel search results in a two-column staggered grid with pull-to-refresh and load-more
 * paging. setupView wires the presenter, the grid and the refresh callbacks, which post delayed
 * page requests; the presenter replies through showListView, which passes each page, or null, to
 * the refresh layout with the adapter. onMessageEvent handles three bus events: new search text, a
 * plain reload, and a praise that updates already loaded items in place. Queued delayed requests
 * are cancelled in onDestroyView.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindTravelsContract;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindTravelsPresenter;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class FindTravelsFragment extends BaseNewFragment implements FrFindTravelsContract.IView{
  @BindView(R.id.rvList)
  RecyclerView lvData;
  @BindView(R.id.easyLayout)
  EasyRefreshLayout easyLayout;
  private FrNewNearbyAdapter adapter;
  FrFindTravelsPresenter presenter;
  /**
   * Holds the delayed page requests so onDestroyView can remove them.
   */
  private final Handler refreshHandler = new Handler();

  @Override
  protected int getLayoutID() {
    return R.layout.recycler_view;
  }

  @Override
  public void setupView() {
    presenter = new FrFindTravelsPresenter(this);
    // Two columns laid out vertically, so cards of differing heights pack into columns.
    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    lvData.setLayoutManager(manager);
    ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
    adapter = new FrNewNearbyAdapter();
    // These padding values are raw pixels, not dp.
    lvData.setPadding(5, 0, 5, 0);
    lvData.setAdapter(adapter);

    easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
    easyLayout.setEnablePullToRefresh(true);
    easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
      @Override
      public void onRefreshing() {
        // Refresh requests page one after 1000 ms; load-more below requests the next page after
        // 500 ms.
        refreshHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            presenter.httpPagerList(false);
          }
        }, 1000);
      }

      @Override
      public void onLoadMore() {
        refreshHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            presenter.httpPagerList(true);
          }
        }, 500);
      }
    });
    easyLayout.getEmptyView().setTextContent("未搜索到相关内容");
    easyLayout.getEmptyView().setImageRes(R.drawable.blank_search);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onMessageEvent(FeedBackEvent event) {
    // FOCUS_USER reloads page one immediately. FIND_TEXT sets the presenter's findText before
    // refreshing, because every request reads that field when it is built.
    if (event.msg == FeedBackEvent.FOCUS_USER) {
      presenter.httpPagerList(false);
    } else if (event.msg == FeedBackEvent.FIND_TEXT) {
      presenter.findText = (String) event.data;
      easyLayout.autoRefresh();
    } else if (event.msg == FeedBackEvent.PRAISE) {
      // Marks every loaded item whose id equals the praised id and does not stop at the first
      // match. For example, a match at index 4 with praise_num 7 gets has_praise 1 and praise_num
      // 8, and only row 4 is redrawn.
      PraiseBean data = (PraiseBean) event.data;
      for (int i = 0; i < adapter.getData().size(); i++) {
        if (adapter.getData().get(i).id.equals(data.id)) {
          adapter.getData().get(i).has_praise = 1;
          adapter.getData().get(i).praise_num++;
          adapter.notifyItemChanged(i);
        }
      }
    }
  }

  @Override
  public void showListView(List list, boolean isMore) {
    // list may be null when there was no further page or the request failed.
    EasyRefreshLayout.show(list, isMore, easyLayout, adapter);
  }

  @Override
  public void onDestroyView() {
    // Removes pending delayed requests so none fires after the view is destroyed.
    refreshHandler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }
}
