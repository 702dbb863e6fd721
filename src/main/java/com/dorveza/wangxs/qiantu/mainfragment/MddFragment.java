/*
 * Shows a horizontal strip of recommended places above a tab row tied to a view pager, all inside
 * one pull-to-refresh layout. The strip's data comes from AppContext.mdd_recommend and is appended
 * to mddList, which the strip adapter reads directly, so every caller clears the list before
 * fetching. Pulling down clears and refetches the strip and also asks the pager's current page to
 * refresh. Pulling up only forwards load-more to that page. Both forwards go through
 * mddFragmentAdapter.getCurrentFragment().
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.MddFragmentAdapter;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.RecommendMddBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.views.MyViewPager;
import com.dorveza.wangxs.qiantu.views.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MddFragment extends BaseFragment {
  @BindView(R.id.tv_more_mdd)
  TextView tvMoreMdd;
  @BindView(R.id.lv_place)
  RecyclerView lvPlace;
  @BindView(R.id.tl_recommend)
  TabLayout mTabLayout;
  @BindView(R.id.vp_recommend)
  MyViewPager mViewPager;
  @BindView(R.id.rl_mdd)
  RelativeLayout rlMdd;
  @BindView(R.id.rf)
  SmartRefreshLayout rf;
  private int type;
  private MddFragmentAdapter mddFragmentAdapter;
  private String[] titles = new String[] {
      "附近推荐", "摄影师", "群组驿站"
  };

  private List<RecommendMddBean> mddList = new ArrayList<>();
  private MyMddFragmentAdapter dataAdapter;

  /**
   * Stores type in the arguments. onCreate reads it back, so a fragment created without these
   * arguments gets null from getArguments() there.
   */
  public static MddFragment newInstance(int type) {
    MddFragment mddFragment = new MddFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    mddFragment.setArguments(bundle);
    return mddFragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getArguments().getInt("type");
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mdd, container, false);
    ButterKnife.bind(this, view);
    initView();
    // Fetches again every time the view is created. getData appends to mddList, so it is
    // emptied first.
    mddList.clear();
    getData();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  public void initView() {
    // Load-more runs only on an explicit pull-up.
    rf.setEnableAutoLoadMore(false);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setSmoothScrollbarEnabled(true);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    lvPlace.setLayoutManager(manager);
    // The adapter keeps this same list object, so clearing or appending to mddList and then
    // notifying is how the strip is updated.
    dataAdapter = new MyMddFragmentAdapter(mddList);
    lvPlace.setAdapter(dataAdapter);
    lvPlace.setNestedScrollingEnabled(true);
    lvPlace.setHasFixedSize(true);

    mTabLayout.setupWithViewPager(mViewPager);
    mViewPager.setAdapter(mddFragmentAdapter);
    mViewPager.setScrollble(false);
    rf.setOnRefreshListener(new OnRefreshListener() {
      // The strip is emptied and notified before the new request so old places disappear at once;
      // the current pager page is then refreshed too.
      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mddList.clear();
        dataAdapter.notifyDataSetChanged();
        getData();
        refresh();
      }
    });
    rf.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
      }
    });
  }

  private void getData() {
    AppContext.getInstance().mdd_recommend(new BaseDataResponseHandler(getActivity()) {
      @Override public void onSuccess(int code, String data, String msg) throws Exception {
        super.onSuccess(code, data, msg);
        mddList.addAll(JSON.parseArray(data, RecommendMddBean.class));
        dataAdapter.notifyDataSetChanged();
        // Ends the shared refresh header; refresh() also schedules its own delayed finish on the
        // same header.
        rf.finishRefresh(true);
      }

      @Override public void onFailure(int code, String data, String msg) {
        super.onFailure(code, data, msg);
        rf.finishRefresh(false);
      }
    });
  }

  private void loadMore() {
    mddFragmentAdapter.getCurrentFragment().onLoadMore();
    // Closes the load-more footer after a fixed 2000 ms, whatever the child page does.
    rf.finishLoadMore(2000);
  }

  private void refresh() {
    mddFragmentAdapter.getCurrentFragment().onRefresh();
    rf.finishRefresh(2000);
  }

  /**
   * Holds the place name text and round image of one strip item, looked up once per created view.
   */
  public static class MyMddHolder extends RecyclerView.ViewHolder {
    TextView mTextView;
    RoundImageView mRoundImageView;

    public MyMddHolder(@NonNull View itemView) {
      super(itemView);
      mTextView = itemView.findViewById(R.id.item_tv_place);
      mRoundImageView = itemView.findViewById(R.id.item_iv_place);
    }
  }

  public static class MyMddFragmentAdapter extends RecyclerView.Adapter<MyMddHolder> {

    List<RecommendMddBean> data;

    public MyMddFragmentAdapter(List<RecommendMddBean> data) {
      this.data = data;
    }

    @NonNull @Override
    public MyMddHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_place, parent, false);
      return new MyMddHolder(view);
    }

    /**
     * Binds the item's name and loads its image URL into the round image through Glide.
     */
    @Override public void onBindViewHolder(@NonNull MyMddHolder holder, int position) {
      RecommendMddBean recommendMddBean = data.get(position);
      holder.mTextView.setText(recommendMddBean.getName());
      Glide.with(holder.mRoundImageView.getContext())
          .load(recommendMddBean.getImage())
          .into(holder.mRoundImageView);
    }

    @Override public int getItemCount() {
      return data.size();
    }
  }
}
