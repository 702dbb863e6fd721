/*
 * Fetches pages of group records through AppContext.indexTribeRecommend, parses each reply's JSON
 * into MddGroupBean objects and lists them in a RecyclerView whose row layout depends on how many
 * background images a record has. The fragment and its adapter share one list, groupBeans: the
 * fragment appends to it or clears it and then notifies the adapter, which reads it by position.
 * currentPage tracks the page last asked for and is stepped back when a later page fails or comes
 * back empty. requestGeneration lets onRefresh discard replies to earlier requests. onRefresh and
 * successful replies use the adapter, which only exists once onCreateView has run initView.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.MddGroupBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 目的地攻略--圈子
 *
 **/
public class MddGroupFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView, so it is null before then; initView needs it.
     */
    @BindView(R.id.mdd_recyclerview)
    RecyclerView mddRecyclerview;
    /**
     * Returned by ButterKnife.bind for this fragment's views; onDestroyView calls unbind on it
     * once per created view.
     */
    Unbinder unbind;

    /**
     * Built in initView over groupBeans itself, so appending to or clearing groupBeans changes
     * what the adapter shows once it is notified. It is null until the view is first created, and
     * onRefresh and each successful reply call it.
     */
    private MyGroupAdapter adapter;
    /**
     * The page most recently requested. onLoadMore raises it before sending, and a later page that
     * fails or comes back empty lowers it again, so it does not run ahead of the pages actually
     * loaded.
     */
    private int currentPage = 0;
    /**
     * Raised by onRefresh; responses to requests sent before the latest refresh are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Owned by the fragment, not the view, so its rows outlive onDestroyView; the emptiness test
     * in onCreateView relies on this to skip page 0 when rows are already held.
     */
    private List<MddGroupBean> groupBeans = new ArrayList<>();

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static MddGroupFragment newInstance() {
        MddGroupFragment fragment = new MddGroupFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView uses mddRecyclerview. Page 0 is requested only after
        // the adapter is attached, and only while nothing is listed yet, so the first results have
        // a list and adapter to land in.
        View view = inflater.inflate(R.layout.fragment_mdd_list, container, false);
        unbind = ButterKnife.bind(this, view);
        initView();
        if (groupBeans.isEmpty()) {
            getData(0);
        }
        return view;
    }

    /**
     * Uses a LinearLayoutManager, vertical by default, and sets fixed size so adapter changes do
     * not make the RecyclerView re-measure itself. This runs on every onCreateView, so a
     * re-created view gets a fresh adapter over the same groupBeans and shows the rows already
     * loaded.
     */
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        mddRecyclerview.setLayoutManager(layoutManager);
        mddRecyclerview.setHasFixedSize(true);
        mddRecyclerview.setNestedScrollingEnabled(true);
        adapter = new MyGroupAdapter(groupBeans);
        mddRecyclerview.setAdapter(adapter);
    }

    /**
     * Drops the bound view references after the base teardown; groupBeans and currentPage are left
     * as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
    }


    /**
     * Sends one page request and handles the reply in its callbacks. A successful reply appends
     * the parsed records and notifies the adapter; for a page above 0, an empty body or a failure
     * instead steps currentPage back. Example: requestGeneration is 1 and onLoadMore sends page 2
     * tagged 1. onRefresh then raises requestGeneration to 2 and clears the list. When page 2
     * answers, 1 differs from 2, so the reply is dropped and neither the list nor currentPage
     * changes.
     */
    private void getData(final int page) {
        final int generation = requestGeneration;
        // The page number is sent as its decimal text, for example page 3 as "3".
        AppContext.getInstance().indexTribeRecommend(page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String message) throws Exception {
                // The base handler runs before the generation test, so a stale reply still gets
                // the base handling; only this fragment's list and page count are left alone.
                super.onSuccess(code, data, message);
                if (generation != requestGeneration) {
                    return;
                }
                // For a page above 0, an empty body means nothing more to add, so currentPage goes
                // back by one and the next onLoadMore asks for the same page again. Example:
                // currentPage 3 requests page 3, gets an empty body and drops to 2, and the next
                // load asks for page 3 once more. Page 0 bypasses this test and is always parsed.
                if (page != 0) {
                    if (data.length() == 0) {
                        currentPage = currentPage - 1;
                        return;
                    }
                }
                // Appends after the rows already listed, keeping earlier pages in place;
                // notifyDataSetChanged then has the adapter rebind all rows.
                groupBeans.addAll(JSON.parseArray(data, MddGroupBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String data, String message) {
                super.onFailure(code, data, message);
                if (generation != requestGeneration) {
                    return;
                }
                // A failed later page is rolled back like an empty one, so the next onLoadMore
                // retries it; a failed page 0 leaves currentPage at 0 and the list unchanged.
                if (page != 0) {
                    currentPage = currentPage - 1;
                }
            }
        });
    }

    /**
     * Raises currentPage first and then requests that page, for example moving from 1 to 2 and
     * asking for page 2; the callbacks in getData lower it again if page 2 fails or is empty.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        currentPage++;
        getData(currentPage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The list is emptied at once and the adapter is told right away; the new page 0 is added
        // when it arrives.
        groupBeans.clear();
        adapter.notifyDataSetChanged();
        // Raised after the list is cleared, so a reply to any request sent before this refresh
        // carries an older generation and is ignored instead of adding old rows to the new list.
        requestGeneration++;
        // Paging starts over; after page 0, the next onLoadMore asks for page 1.
        currentPage = 0;
        getData(currentPage);
    }

    /**
     * Shows each MddGroupBean in one of five row layouts, chosen by the number of its background
     * images. It keeps the list it is given by reference and reads it on every call, so the owner
     * must notify it after changing that list.
     */
    public static class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each type's number equals the number of cover images its row shows, from one to five.
         */
        private static final int TYPE_1 = 1;
        private static final int TYPE_2 = 2;
        private static final int TYPE_3 = 3;
        private static final int TYPE_4 = 4;
        private static final int TYPE_5 = 5;

        /**
         * The fragment's groupBeans; this adapter reads it and never changes it.
         */
        private List<MddGroupBean> data;

        public MyGroupAdapter(List<MddGroupBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type N inflates item_fragment_group_N and wraps it in ViewHolderN, whose constructor
            // binds its views. The final else takes every type other than 1 to 4; getItemViewType
            // yields only 1 to 5, so in practice that branch serves type 5.
            if (viewType == TYPE_1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_1, parent, false);
                return new ViewHolder1(view);
            } else if (viewType == TYPE_2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_2, parent, false);
                return new ViewHolder2(view);
            } else if (viewType == TYPE_3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_3, parent, false);
                return new ViewHolder3(view);
            } else if (viewType == TYPE_4) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_4, parent, false);
                return new ViewHolder4(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_5, parent, false);
                return new ViewHolder5(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder was created for getItemViewType(position), so recomputing the type below
            // picks the branch whose cast matches it. Each branch sets the name, the member, find
            // and activity counts after their 成员：, 发现： and 活动： labels, and the round head image.
            // It then sets as many covers as the type has.
            MddGroupBean bean = data.get(position);
            if (TYPE_1 == getItemViewType(position)) {
                ViewHolder1 holder1 = (ViewHolder1) holder;
                holder1.itemFragmentGroupName.setText(bean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + bean.getTribenum());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + bean.getDiscovernum());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + bean.getActivitynum());
                AppContext.getInstance().setImageViewPath(bean.getLogo_image(), holder1.itemFragmentGroupHead);
                // TYPE_1 also covers zero images and more than five. The size check clears the
                // cover when there are none. With six or more images, only the first is shown.
                if (bean.getBackground_image().size() > 0)
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                else
                    holder1.itemFragmentGroupIvCover1.setImageDrawable(null);
            } else if (TYPE_2 == getItemViewType(position)) {
                ViewHolder2 holder1 = (ViewHolder2) holder;
                holder1.itemFragmentGroupName.setText(bean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + bean.getTribenum());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + bean.getDiscovernum());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + bean.getActivitynum());
                AppContext.getInstance().setImageViewPath(bean.getLogo_image(), holder1.itemFragmentGroupHead);
                // Always true for type 2, which getItemViewType gives only for exactly two images,
                // so get(0) and get(1) are in range.
                if (bean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                }
            } else if (TYPE_3 == getItemViewType(position)) {
                ViewHolder3 holder1 = (ViewHolder3) holder;
                holder1.itemFragmentGroupName.setText(bean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + bean.getTribenum());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + bean.getDiscovernum());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + bean.getActivitynum());
                AppContext.getInstance().setImageViewPath(bean.getLogo_image(), holder1.itemFragmentGroupHead);
                // Type 3 means exactly three images, so indices 0 to 2 exist.
                if (bean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                }
            } else if (TYPE_4 == getItemViewType(position)) {
                ViewHolder4 holder1 = (ViewHolder4) holder;
                holder1.itemFragmentGroupName.setText(bean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + bean.getTribenum());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + bean.getDiscovernum());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + bean.getActivitynum());
                AppContext.getInstance().setImageViewPath(bean.getLogo_image(), holder1.itemFragmentGroupHead);
                // Type 4 means exactly four images, so indices 0 to 3 exist.
                if (bean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(3), holder1.itemFragmentGroupIvCover4);
                }
            } else if (TYPE_5 == getItemViewType(position)) {
                ViewHolder5 holder1 = (ViewHolder5) holder;
                holder1.itemFragmentGroupName.setText(bean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + bean.getTribenum());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + bean.getDiscovernum());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + bean.getActivitynum());
                AppContext.getInstance().setImageViewPath(bean.getLogo_image(), holder1.itemFragmentGroupHead);
                // Type 5 means exactly five images, so indices 0 to 4 exist.
                if (bean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(3), holder1.itemFragmentGroupIvCover4);
                    AppContext.getInstance().setImageViewPath(bean.getBackground_image().get(4), holder1.itemFragmentGroupIvCover5);
                }
            }
        }

        /**
         * Reads the live size of the shared list, so it is 0 right after onRefresh clears it.
         */
        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps an image count of 1 to 5 to the type of the same number; any other count, such
            // as 0 or 7, falls to TYPE_1. Example: three images give TYPE_3 and the three-cover
            // layout, while seven give TYPE_1, which shows only the first image.
            switch (data.get(position).getBackground_image().size()) {
                case 1:
                    return TYPE_1;
                case 2:
                    return TYPE_2;
                case 3:
                    return TYPE_3;
                case 4:
                    return TYPE_4;
                case 5:
                    return TYPE_5;
                default:
                    return TYPE_1;
            }
        }

        /**
         * Holder for the one-cover row. ButterKnife.bind fills the annotated fields through the
         * matching binding class, so they stay package-visible and non-final. tvStatus is hidden
         * once here, and onBindViewHolder never touches it, so it stays hidden through reuse.
         */
        static class ViewHolder1 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fragment_group_head)
            CircleImageView itemFragmentGroupHead;
            @BindView(R.id.item_fragment_group_name)
            TextView itemFragmentGroupName;
            @BindView(R.id.item_fragment_group_iv_cover_1)
            ImageView itemFragmentGroupIvCover1;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.item_fragment_group_tv_members)
            TextView itemFragmentGroupTvMembers;
            @BindView(R.id.item_fragment_group_tv_finds)
            TextView itemFragmentGroupTvFinds;
            @BindView(R.id.item_fragment_group_tv_activities)
            TextView itemFragmentGroupTvActivities;

            ViewHolder1(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Holder for the two-cover row; it is bound the same way, hides tvStatus in the same way,
         * and adds a second cover.
         */
        static class ViewHolder2 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fragment_group_head)
            CircleImageView itemFragmentGroupHead;
            @BindView(R.id.item_fragment_group_name)
            TextView itemFragmentGroupName;
            @BindView(R.id.item_fragment_group_tv_members)
            TextView itemFragmentGroupTvMembers;
            @BindView(R.id.item_fragment_group_tv_finds)
            TextView itemFragmentGroupTvFinds;
            @BindView(R.id.item_fragment_group_tv_activities)
            TextView itemFragmentGroupTvActivities;
            @BindView(R.id.item_fragment_group_iv_cover_1)
            ImageView itemFragmentGroupIvCover1;
            @BindView(R.id.item_fragment_group_iv_cover_2)
            ImageView itemFragmentGroupIvCover2;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            ViewHolder2(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Holder for the three-cover row, bound and set up the same way, with covers one to three.
         */
        static class ViewHolder3 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fragment_group_head)
            CircleImageView itemFragmentGroupHead;
            @BindView(R.id.item_fragment_group_name)
            TextView itemFragmentGroupName;
            @BindView(R.id.item_fragment_group_tv_members)
            TextView itemFragmentGroupTvMembers;
            @BindView(R.id.item_fragment_group_tv_finds)
            TextView itemFragmentGroupTvFinds;
            @BindView(R.id.item_fragment_group_tv_activities)
            TextView itemFragmentGroupTvActivities;
            @BindView(R.id.item_fragment_group_iv_cover_1)
            ImageView itemFragmentGroupIvCover1;
            @BindView(R.id.item_fragment_group_iv_cover_2)
            ImageView itemFragmentGroupIvCover2;
            @BindView(R.id.item_fragment_group_iv_cover_3)
            ImageView itemFragmentGroupIvCover3;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            ViewHolder3(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Holder for the four-cover row, bound the same way, with covers one to four.
         */
        static class ViewHolder4 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fragment_group_head)
            CircleImageView itemFragmentGroupHead;
            @BindView(R.id.item_fragment_group_name)
            TextView itemFragmentGroupName;
            @BindView(R.id.item_fragment_group_tv_members)
            TextView itemFragmentGroupTvMembers;
            @BindView(R.id.item_fragment_group_tv_finds)
            TextView itemFragmentGroupTvFinds;
            @BindView(R.id.item_fragment_group_tv_activities)
            TextView itemFragmentGroupTvActivities;
            @BindView(R.id.item_fragment_group_iv_cover_1)
            ImageView itemFragmentGroupIvCover1;
            @BindView(R.id.item_fragment_group_iv_cover_2)
            ImageView itemFragmentGroupIvCover2;
            @BindView(R.id.item_fragment_group_iv_cover_3)
            ImageView itemFragmentGroupIvCover3;
            @BindView(R.id.item_fragment_group_iv_cover_4)
            ImageView itemFragmentGroupIvCover4;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            ViewHolder4(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Holder for the five-cover row, the layout used for exactly five images. tvStatus sits
         * fourth among the fields here, but field order has no effect on binding.
         */
        static class ViewHolder5 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fragment_group_head)
            CircleImageView itemFragmentGroupHead;
            @BindView(R.id.item_fragment_group_name)
            TextView itemFragmentGroupName;
            @BindView(R.id.item_fragment_group_tv_members)
            TextView itemFragmentGroupTvMembers;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.item_fragment_group_tv_finds)
            TextView itemFragmentGroupTvFinds;
            @BindView(R.id.item_fragment_group_tv_activities)
            TextView itemFragmentGroupTvActivities;
            @BindView(R.id.item_fragment_group_iv_cover_1)
            ImageView itemFragmentGroupIvCover1;
            @BindView(R.id.item_fragment_group_iv_cover_2)
            ImageView itemFragmentGroupIvCover2;
            @BindView(R.id.item_fragment_group_iv_cover_3)
            ImageView itemFragmentGroupIvCover3;
            @BindView(R.id.item_fragment_group_iv_cover_4)
            ImageView itemFragmentGroupIvCover4;
            @BindView(R.id.item_fragment_group_iv_cover_5)
            ImageView itemFragmentGroupIvCover5;

            ViewHolder5(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

}
