/*
 * Shows either the user's finds from the server or the local drafts in one list, chosen by the
 * type argument: 0 pages through the server list, and any other value reads every draft from the
 * local database. onCreateView binds views and calls initView, which builds the adapter and the
 * load-more listener; onStart then reloads page 0 each time the fragment starts. While drafts are
 * shown, two lists share indices: entities holds the database rows and myPhotographyList holds
 * their display form, so clicks and deletes address both by the same position. Server results are
 * appended on load-more, and the loaded count is posted on the EventBus.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.GetMyFindCountEvent;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.bean.MyPhotography;
import com.dorveza.wangxs.qiantu.db.AppDatabase;
import com.dorveza.wangxs.qiantu.db.DraftEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.publish.CreateFindActivity;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFindFragment extends BaseFragment {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.iv_create_group)
    ImageView ivCreateGroup;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    Unbinder unbinder;
    @BindView(R.id.rl_my_select)
    RelativeLayout rlMySelect;

    /**
     * Backing list of the adapter, filled from server pages for type 0 or converted from drafts
     * otherwise.
     */
    private List<MyPhotography> myPhotographyList = new ArrayList<>();
    private CommonAdapter<MyPhotography> commonAdapter;
    /**
     * 0 for server finds, 1 for drafts with delete buttons; it is read from the arguments in
     * onCreateView before initView, whose row binding and click handler branch on it.
     */
    private int type = 0;
    /**
     * Last page requested; it is incremented before each load-more and stepped back when that page
     * is empty or fails, so the next pull asks for the same page again.
     */
    private int currentPage = 0;
    private final static int UPDATE_UI = 0;

    /**
     * Worker threads post Runnables here that swap in the loaded lists and notify the adapter on
     * this handler's looper rather than on the worker thread.
     */
    private Handler handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==UPDATE_UI){
                commonAdapter.notifyDataSetChanged();
            }
        }
    };

    //草稿Entity
    private List<DraftEntity> entities=new ArrayList<>();


    /**
     * Stores type in the arguments bundle so it survives fragment recreation; onCreateView reads
     * it back with getInt, which yields 0 when the key is absent.
     */
    public static MyFindFragment newInstance(int type) {
        MyFindFragment fragment = new MyFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        // onDestroyView releases unbinder, which nulls the bound views; that is why the server
        // callbacks check rf for null before touching it.
        unbinder = ButterKnife.bind(this, view);
        type = getArguments().getInt("type");
        initView();
        return view;
    }

    public void initView() {
        rlMySelect.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(linearLayoutManager);
        lvData.setNestedScrollingEnabled(true);
        ivCreateGroup.setVisibility(View.GONE);
        commonAdapter = new CommonAdapter<MyPhotography>(getActivity(), myPhotographyList, R.layout.item_my_find) {
            @Override
            public void convert(ViewHolder viewHolder, final MyPhotography myPhotography) {
                viewHolder.setText(R.id.tv_brows_num, "" + myPhotography.getBrows_num());
                viewHolder.setText(R.id.tv_comment_num, "" + myPhotography.getCommentCount());
                // Each '-' in add_time is displayed as '.'.
                viewHolder.setText(R.id.tv_date, myPhotography.getAdd_time().replace('-', '.'));
                // Only the first image's thumbnail becomes the cover, and the no_banner drawable
                // is shown if loading it fails.
                if (myPhotography.getImage() != null && myPhotography.getImage().size() != 0)
                    GlideApp.with(getActivity())
                            .load(myPhotography.getImage().get(0).getThumb_url())
                            .error(R.drawable.no_banner).into((ImageView) viewHolder.getView(R.id.iv_cover));
                viewHolder.setText(R.id.tv_title, myPhotography.getTitle());

                // Draft rows hide the view and comment counts and show a delete button that asks
                // for confirmation in a dialog first.
                if (type==1){
                    viewHolder.setVisible(R.id.tv_brows_num,false);
                    viewHolder.setVisible(R.id.tv_comment_num,false);
                    TextView deleteTv=(TextView) viewHolder.getView(R.id.tv_delete);
                    deleteTv.setVisibility(View.VISIBLE);
                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new AlertView("删除", "确定删除草稿吗？",
                                    "取消", null,
                                    new String[]{"确定"},
                                    getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, final int position) {
                                    // Index 0 is the only entry in the other-buttons array, so
                                    // only that confirm button deletes.
                                    if (position==0){
                                        // The database delete runs off the UI thread. entities and
                                        // myPhotographyList share indices, so both lose the same
                                        // position before the adapter refresh.
                                        final int pos = viewHolder.getAdapterPosition();
                                        final DraftEntity draft = entities.remove(pos);
                                        myPhotographyList.remove(pos);
                                        // The row disappears as soon as the user confirms, while
                                        // the database delete is still running on its thread.
                                        commonAdapter.notifyDataSetChanged();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppDatabase
                                                        .getInstance(getActivity())
                                                        .getDrafDao()
                                                        .deleteDraft(draft);
                                            }
                                        }).start();
                                    }
                                }
                            }).show();
                        }
                    });
                }
            }
        };

        // Draft rows reopen CreateFindActivity with type 2 and the stored contents, image count,
        // title and id so editing can continue; other rows open the detail screen by p_id.
        commonAdapter.setOnItemClickListener(new com.mcxtzhang.commonadapter.rv.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (type == 1) {
                    ArrayList<FindBean> contents=new ArrayList<>();
                    // contents is the draft's JSON array text, parsed into FindBean items and
                    // copied into an ArrayList because putParcelableArrayListExtra takes that
                    // type.
                    contents.addAll(JSON.parseArray(entities.get(position).contents,FindBean.class));
                    Intent intent=new Intent(getActivity(), CreateFindActivity.class);
                    intent.putExtra("type",2);
                    intent.putParcelableArrayListExtra("contents",contents);
                    intent.putExtra("imgcount",entities.get(position).imgCount);
                    intent.putExtra("title",entities.get(position).title);
                    // The id is sent as a String, so the receiving screen has to read it as a
                    // string extra.
                    intent.putExtra("draft_id",""+entities.get(position).id);
                    startActivity(intent);
                } else {
                    MyPhotography photo = ((MyPhotography) o);
                    UIHelper.showPhotoGraphyDetailActivity(getActivity(), "" + photo.getP_id());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // Pull-to-refresh is off and auto load-more is disabled, so more pages load only on an
        // explicit pull; onStart handles reloading.
        rf.setEnableRefresh(false);
        rf.setEnableAutoLoadMore(false);
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData's handlers roll it back on an
                // empty or failed page.
                currentPage++;
                getData(currentPage);
            }
        });
        // Drafts arrive in a single read, so there is no further page to load.
        if (type==1){
            rf.setEnableLoadMore(false);
        }
        rf.setNestedScrollingEnabled(true);
        lvData.setAdapter(commonAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Type 0 fetches one server page asynchronously, where page 0 replaces the list and any later
     * page appends to it. Any other type ignores page: on a new thread it reads all drafts newest
     * first, builds display rows, and swaps both lists in on the handler's looper.
     */
    private void getData(final int page) {
        if (type == 0) {
            AppContext.getInstance().getUserAllPhotography("" + page, new BaseDataResponseHandler(getActivity()) {
                @Override
                public void onSuccess(int code, String data, String message) throws Exception {
                    super.onSuccess(code, data, message);
                    // For a later page, a body of exactly two characters (the length of an empty
                    // JSON array "[]") means nothing more: with currentPage at 3, it drops back to
                    // 2, the footer shows no more data, and the next pull requests 3 again.
                    if (page != 0) {
                        if (data.length() == 2) {
                            currentPage--;
                            if (rf != null) {
                                rf.finishLoadMoreWithNoMoreData();
                            }
                        } else if (rf != null) rf.finishLoadMore(true);
                    } else {
                        // Page 0 is a reload, so the old rows are dropped before the new ones are
                        // appended.
                        myPhotographyList.clear();
                    }
                    List<MyPhotography> datas = JSON.parseArray(data, MyPhotography.class);
                    myPhotographyList.addAll(datas);
                    commonAdapter.notifyDataSetChanged();
                    // The count is the number of rows loaded so far, not a server total; page 0
                    // with 10 items plus page 1 with 10 more reports 20.
                    EventBus.getDefault().post(new GetMyFindCountEvent(myPhotographyList
                            .size()));
                }

                @Override
                public void onFailure(int code, String data, String message) {
                    super.onFailure(code, data, message);
                    // Only load-more failures undo the page increment; a failed page 0 leaves the
                    // current list as it was.
                    if (page != 0) {
                        currentPage--;
                        if (rf != null) {
                            rf.finishLoadMore(false);
                        }
                    }
                }
            });
        } else {
            final AppDatabase db = AppDatabase.getInstance(getActivity().getApplicationContext());

            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<DraftEntity> loaded = new ArrayList<>();
                    final List<MyPhotography> shown = new ArrayList<>();
                    //倒序显示草稿
                    for (int i = db.getDrafDao().getAllDrafts().size()-1; i >= 0; i--) {
                        loaded.add(db.getDrafDao().getAllDrafts().get(i));
                    }
                    //将db实体类转换成前台展示类
                    for (DraftEntity entity:loaded){
                        MyPhotography myPhotography=new MyPhotography();
                        myPhotography.setTitle(entity.title);
                        myPhotography.setAdd_time(entity.createDate);
                        //填充封面图
                        List<ImageBean> coverList=new ArrayList<>();
                        // A one-element image list holding the draft's first image lets the
                        // adapter's cover code handle drafts unchanged.
                        ImageBean imageBean=new ImageBean();
                        imageBean.setThumb_url(entity.firstImg);
                        coverList.add(imageBean);
                        myPhotography.setImage(coverList);
                        shown.add(myPhotography);
                    }
                    // Both lists are replaced together on the handler's looper, so entities and
                    // myPhotographyList keep the same length and order for click and delete
                    // positions.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            entities.clear();
                            entities.addAll(loaded);
                            myPhotographyList.clear();
                            myPhotographyList.addAll(shown);
                            commonAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads page 0, so returning from CreateFindActivity shows edited drafts;
        // getData works from its page argument, so resetting currentPage after the call has the
        // same effect.
        getData(0);
        currentPage=0;
        // Clears any no-more-data state left by an earlier load-more so the footer can load again.
        rf.setNoMoreData(false);
    }
}
