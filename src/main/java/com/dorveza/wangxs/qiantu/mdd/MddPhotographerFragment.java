/*
 * Shows a paged list of recommended photographers in a RecyclerView and lets the user follow or
 * unfollow each one. getData fetches a page, appends the parsed rows to phList and redraws.
 * onLoadMore and onRefresh move the page counter. A refresh empties phList and bumps
 * refreshGeneration so that late replies to older requests are dropped. The inner adapter holds
 * the same phList object, so rows added by getData appear after the notify call. A follow tap
 * updates its row at once and puts the old flag back if the server call fails.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.PhotographerBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MddPhotographerFragment extends BaseFragment {


    @BindView(R.id.mdd_recyclerview)
    RecyclerView mddRecyclerview;
    private MyPhotoGrapherAdapter myPhotoGrapherAdapter;
    Unbinder unbinder;
    /**
     * The last page number requested. It starts at 0 and goes up before each load-more request. It
     * goes back down when that request fails, or when a later page comes back with a two-character
     * reply.
     */
    private int currentPage = 0;
    /**
     * The rows the adapter shows. This object is shared with MyPhotoGrapherAdapter, so it is
     * cleared and appended in place and never reassigned.
     */
    private List<PhotographerBean> phList = new ArrayList<>();
    /**
     * Bumped on each refresh so replies to requests made before it are ignored.
     */
    private int refreshGeneration = 0;


    public MddPhotographerFragment() {
    }


    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static MddPhotographerFragment newInstance() {
        MddPhotographerFragment fragment = new MddPhotographerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mdd_list, container, false);
        // Binding must run before initView, which uses mddRecyclerview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // A new view requests the first page only while phList holds no rows yet.
        if (phList.isEmpty())
            getData(0);
        return view;
    }

    public void initView() {
        LinearLayoutManager messageLayoutManager = new LinearLayoutManager(getContext());
        messageLayoutManager.setSmoothScrollbarEnabled(true);
        mddRecyclerview.setLayoutManager(messageLayoutManager);
        mddRecyclerview.setNestedScrollingEnabled(true);
        // initView runs for each new view, so the adapter is rebuilt on the same phList. Rows kept
        // from an earlier view show again without a new request.
        myPhotoGrapherAdapter = new MyPhotoGrapherAdapter(phList);
        mddRecyclerview.setAdapter(myPhotoGrapherAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, so mddRecyclerview is null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * 获取用户信息
     *
     * @param page
     */
    public void getData(final int page) {
        // Takes a snapshot of the refresh counter when the request is made. Each callback compares
        // it with the current value and does nothing if a refresh happened in between.
        final int generation = refreshGeneration;
        AppContext.getInstance().indexUserRecommend(Integer.toString(page), new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String message) throws Exception {
                super.onSuccess(code, data, message);
                if (generation != refreshGeneration)
                    return;
                // A later page whose reply text is two characters long rolls currentPage back, so
                // the next load-more asks for the same page again. Page 0 never rolls back.
                if (page != 0 && data.length() == 2) {
                    currentPage--;
                }
                // Rows are appended, not replaced. Only onRefresh clears the list, just before
                // page 0 is fetched again.
                phList.addAll(JSON.parseArray(data, PhotographerBean.class));
                myPhotoGrapherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String data, String message) {
                super.onFailure(code, data, message);
                if (generation != refreshGeneration)
                    return;
                // Undoes the increment made in onLoadMore. With currentPage at 2, a load-more asks
                // for page 3, and a failure sets it back to 2 so the next attempt retries page 3.
                if (page != 0)
                    currentPage--;

            }
        });

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The counter moves before the request, and getData's callbacks take it back on failure.
        currentPage++;
        getData(currentPage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Must come before getData, so replies to requests started earlier see a different
        // generation and are ignored.
        refreshGeneration++;
        // Clearing and notifying first keeps the adapter count equal to the list size until the
        // new page arrives.
        phList.clear();
        myPhotoGrapherAdapter.notifyDataSetChanged();
        currentPage = 0;
        getData(currentPage);
    }


    public class MyPhotoGrapherAdapter extends RecyclerView.Adapter<MyPhotoGrapherAdapter.ViewHolder> {

        private List<PhotographerBean> data;

        /**
         * Keeps a reference to the list passed in, not a copy, so changes to phList show after a
         * notify call.
         */
        public MyPhotoGrapherAdapter(List<PhotographerBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_recommend, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            final PhotographerBean bean = data.get(position);
            holder.userName.setText(bean.getRealname());
            holder.tvGroup.setText(bean.getAssociation());
            holder.tvFollowNum.setText(Integer.toString(bean.getFollownum()));
            // Hides the follow button on the signed-in user's own row and shows it otherwise. Both
            // branches are set because holders are reused.
            if (bean.getUser_id() == UserUtils.getUserIdLone()) {
                holder.btFollow.setVisibility(View.GONE);
            } else {
                holder.btFollow.setVisibility(View.VISIBLE);
            }
            // The selected state draws the followed look, and only a flag of exactly 1 selects it.
            if (bean.getIsfollow() == 1) {
                holder.btFollow.setSelected(true);
            } else {
                holder.btFollow.setSelected(false);
            }
            AppContext.getInstance().setImageViewPath(bean.getImage(), holder.userHead);
            // Without a background image the cover falls back to the default_pic drawable. This
            // also replaces any image left over from a reused holder.
            if (bean.getBackground_image() != null)
                AppContext.getInstance().setImageViewPath(bean.getBackground_image().getThumb_url(), holder.ivCover);
            else
                Glide.with(holder.itemView.getContext()).load(R.drawable.default_pic).into(holder.ivCover);

            holder.btFollow.setOnClickListener(new View.OnClickListener() {
                //一系列关注操作
                @Override
                public void onClick(View view) {
                    // The flag flips and the row redraws before the server call is made. Any value
                    // other than 0 counts as followed and is switched to 0.
                    // A failed request puts the flag back.
                    final int previousFollow = bean.getIsfollow();
                    // Built for each tap and shared by both the follow and unfollow calls. Only
                    // its failure path is overridden.
                    BaseDataResponseHandler restoreOnFailure = new BaseDataResponseHandler(getActivity()) {
                        @Override
                        public void onFailure(int code, String data, String message) {
                            super.onFailure(code, data, message);
                            bean.setIsfollow(previousFollow);
                            // Redraws every row instead of only this position.
                            notifyDataSetChanged();
                        }
                    };
                    if (bean.getIsfollow() == 0) {
                        bean.setIsfollow(1);
                        notifyItemChanged(position);
                        AppContext.getInstance().focusUser(bean.getUser_id() + "", restoreOnFailure);
                    } else {
                        bean.setIsfollow(0);
                        notifyItemChanged(position);
                        AppContext.getInstance().deleteFocusUser(bean.getUser_id() + "", restoreOnFailure);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Looks up each child view once when the holder is created, so binding does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView userName;
            ImageView userHead;
            ImageView ivCover;
            TextView tvGroup;
            TextView tvFollowNum;
            Button btFollow;

            public ViewHolder(@NonNull View view) {
                super(view);
                userName = view.findViewById(R.id.tv_recommend_user_name);
                userHead = view.findViewById(R.id.iv_recommend_user_head);
                ivCover = view.findViewById(R.id.iv_recommend_user_cover);
                tvGroup = view.findViewById(R.id.tv_recommend_user_party);
                tvFollowNum = view.findViewById(R.id.tv_recommend_user_fans_number);
                btFollow = view.findViewById(R.id.bt_recommend_focus);
            }
        }
    }
}
