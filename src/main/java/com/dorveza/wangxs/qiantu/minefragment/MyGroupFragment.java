/*
 * Shows a paged list of groups under two tabs and opens a screen to create a group. onCreateView
 * binds the views, resets the list state and calls initView, which wires the RecyclerView to
 * MyGroupAdapter over the shared myGroupBeans list. It then calls initData, which asks for page 0.
 * getData picks one of two AppContext requests by type, appends the parsed groups to myGroupBeans
 * and notifies the adapter. Load-more pulls and tab clicks send the later requests. Each request
 * keeps the requestSerial value from when it was sent, and replies that come back after a tab
 * switch or view teardown are ignored.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.MyGroupBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分组
 */
public class MyGroupFragment extends BaseFragment {

    //.........................Fragment 自有属性............

    public static MyGroupFragment newInstance() {
        // No arguments bundle is set, so all starting state comes from the field defaults and from
        // onCreateView.
        return new MyGroupFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //.........................自动加载........................
    Unbinder unbinder;
    /**
     * ButterKnife.bind in onCreateView fills these fields, and unbinder.unbind in onDestroyView
     * sets them back to null. Code that reaches them after the view is gone finds null.
     */
    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @BindView(R.id.iv_create_group)
    ImageView ivCreateGroup;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    //.........................自定的属性..........................
    private MyGroupAdapter adapter;
    /**
     * Shared with the adapter by reference. getData appends to it and tab clicks clear it, and
     * each change is followed by notifyDataSetChanged so the adapter's row count matches the list.
     */
    private List<MyGroupBean> myGroupBeans = new ArrayList<>();
    /**
     * 0 makes getData call getUserTribeManage (left tab); any other value makes it call
     * getUserJoinTribe (right tab, set to 1).
     */
    private int type = 0;
    /**
     * The page last asked for. A load-more pull raises it before sending, and a failed reply or an
     * end-of-list reply lowers it again.
     */
    private int currentPage = 0;
    /**
     * Raised whenever the list is reset or the views are released, so replies to requests sent
     * before that are dropped.
     */
    private int requestSerial = 0;

    //...........................生命周期......................
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold every id bound with @BindView above, because the bind call right
        // after needs them all.
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list field outlives the view, so it is emptied and the tab and page reset here.
        // Without this, a recreated view would show the old rows and then append page 0 to them.
        myGroupBeans.clear();
        type = 0;
        currentPage = 0;
        // initView must run before initData, because the adapter created there is the one the
        // reply handlers notify.
        initView();
        initData();

        return view;
    }

    public void initView() {
        tvTabLeft.setText("我管理的");
        tvTabRight.setText("我加入的");

        //默认标签页
        tvTabLeft.setSelected(true);
        // The left tab starts selected, so its text is white to match. Tab clicks swap this colour
        // with fontblack.
        tvTabLeft.setTextColor(getResources().getColor(R.color.white));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        lvData.setNestedScrollingEnabled(true);
        lvData.setLayoutManager(manager);
        // The adapter receives the same list object that getData and the tab clicks change, so it
        // always reads the current rows.
        adapter = new MyGroupAdapter(myGroupBeans);
        lvData.setAdapter(adapter);

        // Only pulls past the end of the list reach here; pull-down refresh is turned off below.
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before sending. If that page fails or marks the end, the
                // reply handler lowers it back. Example: with pages 0 and 1 loaded, currentPage is
                // 1; a pull asks for page 2, and if that fails currentPage returns to 1, so the
                // next pull asks for page 2 again.
                currentPage++;
                getData(currentPage);
            }
        });
        // Pull-down refresh is off, and auto load-more is off, so onLoadMore is not started just
        // by scrolling to the end.
        rf.setEnableRefresh(false);
        rf.setEnableAutoLoadMore(false);
    }

    public void initData() {
        // Page 0 replies never finish the load-more state, since no load-more was started for
        // them.
        getData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The serial is raised before the views are released. A reply still in flight then fails
        // its serial check and never touches rf, which unbind sets to null.
        requestSerial++;
        unbinder.unbind();
    }

    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right, R.id.iv_create_group})
    public void onViewClicked(View view) {
        // Both tab branches follow the same order: restyle the tabs, empty the list, raise the
        // serial, set type and page, request page 0, then re-enable load-more.
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tvTabLeft.setSelected(true);
                tvTabLeft.setTextColor(getResources().getColor(R.color.white));
                tvTabRight.setSelected(false);
                tvTabRight.setTextColor(getResources().getColor(R.color.fontblack));

                // The list is emptied first so that page 0 of this tab starts a fresh list. The
                // adapter is notified at once so the shown rows match the emptied list.
                myGroupBeans.clear();
                adapter.notifyDataSetChanged();
                // Raised after the clear, so a page still loading for the old tab cannot append
                // its groups to the new tab's empty list.
                requestSerial++;
                type = 0;
                currentPage = 0;
                // The request reads type, so type must be set before this call, or the old tab's
                // request would be sent.
                getData(currentPage);
                // Clears an end-of-data state left from earlier paging, so pulling to load more
                // works again in the new tab.
                rf.setNoMoreData(false);
                break;
            case R.id.tv_tab_right:
                tvTabLeft.setSelected(false);
                tvTabLeft.setTextColor(getResources().getColor(R.color.fontblack));
                tvTabRight.setSelected(true);
                tvTabRight.setTextColor(getResources().getColor(R.color.white));

                // Same reset as the left tab, except that type 1 makes getData send
                // getUserJoinTribe.
                myGroupBeans.clear();
                adapter.notifyDataSetChanged();
                requestSerial++;
                type = 1;
                currentPage = 0;
                getData(currentPage);
                rf.setNoMoreData(false);
                break;
            case R.id.iv_create_group:
                // Request code 0; the outcome comes back through onActivityResult below.
                startActivityForResult(new Intent(getActivity(), CreateGroupActivity.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                break;
        }
    }

    //................................网络请求......................
    private void getData(int page) {
        // Captured when the request is sent and compared in each reply. Any tab switch or view
        // teardown in between raises requestSerial, so the late reply returns without touching the
        // list, the counter or the views.
        final int serial = requestSerial;
        if (type == 0) {
            // The page number is sent as a decimal string; for example, page 3 becomes "3".
            AppContext.getInstance().getUserTribeManage(page + "", new BaseDataResponseHandler(getActivity()){
                @Override
                public void onSuccess(int code, String response, String message) throws Exception {
                    super.onSuccess(code, response, message);
                    if (serial != requestSerial) return;

                    // Load-more state is finished only for later pages, because page 0 is
                    // requested by initData or a tab click, not by the load-more pull.
                    if (page !=0){
                        // A reply exactly 40 characters long is treated as the end of the list.
                        // Load-more is closed with no more data, and the counter steps back to the
                        // previous page. The parsing below still runs on that reply.
                        if (response.length()==40){
                            rf.finishLoadMoreWithNoMoreData();
                            currentPage--;
                        }else {
                            rf.finishLoadMore(true);
                        }
                    }
                    // Groups from the "stationmaster" array are added before those from
                    // "administration", and both are appended after the rows of earlier pages. The
                    // row order is therefore page by page, with the stationmaster groups first in
                    // each page.
                    myGroupBeans.addAll(JSON.parseArray(JSON.parseObject(response).getString("stationmaster"),MyGroupBean.class));
                    myGroupBeans.addAll(JSON.parseArray(JSON.parseObject(response).getString("administration"),MyGroupBean.class));
                    // A single notify after both appends makes the adapter recount once for the
                    // whole page.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String response, String message) {
                    super.onFailure(code, response, message);
                    if (serial != requestSerial) return;
                    // A failed later page is reported to the layout as failed and the counter
                    // steps back, so the next pull retries the same page. A failed page 0 leaves
                    // the list and counter as they were.
                    if (page !=0){
                        rf.finishLoadMore(false);
                        currentPage--;
                    }
                }
            });
        } else {
            // Same flow as the branch above, but the request is getUserJoinTribe; replies are
            // parsed with the same two keys and the same 40-character end check.
            AppContext.getInstance().getUserJoinTribe(page + "", new BaseDataResponseHandler(getActivity()){
                @Override
                public void onSuccess(int code, String response, String message) throws Exception {
                    super.onSuccess(code, response, message);
                    if (serial != requestSerial) return;

                    if (page !=0){
                        if (response.length()==40){
                            rf.finishLoadMoreWithNoMoreData();
                            currentPage--;
                        }else {
                            rf.finishLoadMore(true);
                        }
                    }
                    myGroupBeans.addAll(JSON.parseArray(JSON.parseObject(response).getString("stationmaster"),MyGroupBean.class));
                    myGroupBeans.addAll(JSON.parseArray(JSON.parseObject(response).getString("administration"),MyGroupBean.class));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String response, String message) {
                    super.onFailure(code, response, message);
                    if (serial != requestSerial) return;
                    if (page !=0){
                        rf.finishLoadMore(false);
                        currentPage--;
                    }
                    // Unlike the branch above, a failure here also notifies the adapter, although
                    // a failure leaves the list itself unchanged.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    //...............................适配器.......................
    public static class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view type equals a group's number of background images, from one to five. Each type
         * has its own row layout and holder class with that many cover views.
         */
        private static final int TYPE_1 = 1;
        private static final int TYPE_2 = 2;
        private static final int TYPE_3 = 3;
        private static final int TYPE_4 = 4;
        private static final int TYPE_5 = 5;

        /**
         * The fragment's list, held by reference; the adapter only reads it.
         */
        private List<MyGroupBean> data;

        public MyGroupAdapter(List<MyGroupBean> dataBeans) {
            this.data = dataBeans;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 1 to 4 falls to the last branch. getItemViewType only returns 1
            // to 5, so that branch serves type 5 alone.
            if (TYPE_1 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_1, parent, false);
                return new ViewHolder1(view);
            } else if (TYPE_2 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_2, parent, false);
                return new ViewHolder2(view);
            } else if (TYPE_3 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_3, parent, false);
                return new ViewHolder3(view);
            } else if (TYPE_4 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_4, parent, false);
                return new ViewHolder4(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_group_5, parent, false);
                return new ViewHolder5(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getItemViewType gives the same type for this position as when the holder was
            // created, so each branch's cast matches the holder class that onCreateViewHolder
            // built for it.
            MyGroupBean dataBean = data.get(position);
            if (1 == getItemViewType(position)) {
                ViewHolder1 holder1 = (ViewHolder1) holder;
                // Counts follow fixed labels; for example, a tribe_num of 12 shows as "成员：12".
                holder1.itemFragmentGroupName.setText(dataBean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + dataBean.getTribe_num());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + dataBean.getPhotography_num());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + dataBean.getCaifen_num());
                AppContext.getInstance().setImageViewPath(dataBean.getLogo_image(), holder1.itemFragmentGroupHead);
                // Type 1 also covers groups with no images or more than five. The first cover is
                // set only when the list is non-empty; with six images, only the first is shown.
                if (dataBean.getBackground_image().size() > 0)
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);

                // Status 0 and 2 show the label with their own text, and status 1 hides it. Any
                // other value sets neither visibility nor text, so the label keeps whatever the
                // holder's previous binding gave it.
                switch (dataBean.getStatus()) {
                    case 0:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核未通过");
                        break;
                    case 1:
                        holder1.tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核中");
                        break;
                }
            } else if (2 == getItemViewType(position)) {
                // Type 2 is given only to groups with exactly two images, so reading index 1
                // inside the size check stays in range.
                ViewHolder2 holder1 = (ViewHolder2) holder;
                holder1.itemFragmentGroupName.setText(dataBean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + dataBean.getTribe_num());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + dataBean.getPhotography_num());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + dataBean.getCaifen_num());
                AppContext.getInstance().setImageViewPath(dataBean.getLogo_image(), holder1.itemFragmentGroupHead);
                if (dataBean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                }

                switch (dataBean.getStatus()) {
                    case 0:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核未通过");
                        break;
                    case 1:
                        holder1.tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核中");
                        break;
                }
            } else if (3 == getItemViewType(position)) {
                // Type 3 means exactly three images, so indexes 0 to 2 all exist.
                ViewHolder3 holder1 = (ViewHolder3) holder;
                holder1.itemFragmentGroupName.setText(dataBean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + dataBean.getTribe_num());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + dataBean.getPhotography_num());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + dataBean.getCaifen_num());
                AppContext.getInstance().setImageViewPath(dataBean.getLogo_image(), holder1.itemFragmentGroupHead);
                if (dataBean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                }

                switch (dataBean.getStatus()) {
                    case 0:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核未通过");
                        break;
                    case 1:
                        holder1.tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核中");
                        break;
                }
            } else if (4 == getItemViewType(position)) {
                // Type 4 means exactly four images, matching the four cover views set below.
                ViewHolder4 holder1 = (ViewHolder4) holder;
                holder1.itemFragmentGroupName.setText(dataBean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + dataBean.getTribe_num());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + dataBean.getPhotography_num());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + dataBean.getCaifen_num());
                AppContext.getInstance().setImageViewPath(dataBean.getLogo_image(), holder1.itemFragmentGroupHead);
                if (dataBean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(3), holder1.itemFragmentGroupIvCover4);
                }

                switch (dataBean.getStatus()) {
                    case 0:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核未通过");
                        break;
                    case 1:
                        holder1.tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核中");
                        break;
                }
            } else if (5 == getItemViewType(position)) {
                // Type 5 means exactly five images, so indexes 0 to 4 fill the five covers.
                ViewHolder5 holder1 = (ViewHolder5) holder;
                holder1.itemFragmentGroupName.setText(dataBean.getTname());
                holder1.itemFragmentGroupTvMembers.setText("成员：" + dataBean.getTribe_num());
                holder1.itemFragmentGroupTvFinds.setText("发现：" + dataBean.getPhotography_num());
                holder1.itemFragmentGroupTvActivities.setText("活动：" + dataBean.getCaifen_num());
                AppContext.getInstance().setImageViewPath(dataBean.getLogo_image(), holder1.itemFragmentGroupHead);
                if (dataBean.getBackground_image().size() > 0) {
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(0), holder1.itemFragmentGroupIvCover1);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(1), holder1.itemFragmentGroupIvCover2);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(2), holder1.itemFragmentGroupIvCover3);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(3), holder1.itemFragmentGroupIvCover4);
                    AppContext.getInstance().setImageViewPath(dataBean.getBackground_image().get(4), holder1.itemFragmentGroupIvCover5);
                }

                switch (dataBean.getStatus()) {
                    case 0:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核未通过");
                        break;
                    case 1:
                        holder1.tvStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tvStatus.setVisibility(View.VISIBLE);
                        holder1.tvStatus.setText("审核中");
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // One row per group in the shared list.
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, a group with 3 background images gets TYPE_3 and the three-cover
            // layout, while 0 images or 6 images both get TYPE_1.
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
         * Holder for type 1 rows. ButterKnife.bind in the constructor fills these fields from the
         * row through MyGroupFragment$MyGroupAdapter$ViewHolder1_ViewBinding.
         */
        static class ViewHolder1 extends RecyclerView.ViewHolder {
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
            @BindView(R.id.tv_status)
            TextView tvStatus;

            /**
             * The row view must contain every id listed above, or the bind throws.
             */
            ViewHolder1(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holder for two-cover rows; its fields are filled by the ViewHolder2 binding class.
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
            }
        }

        /**
         * Holder for three-cover rows; its fields are filled by the ViewHolder3 binding class.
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
            }
        }

        /**
         * Holder for four-cover rows; its fields are filled by the ViewHolder4 binding class.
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
            }
        }

        /**
         * Holder for five-cover rows. It declares the status label before the counts and covers,
         * which is also the order its binding class looks them up.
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
            }
        }
    }
}
