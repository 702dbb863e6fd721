/*
 * Shows footprint notes as a paged, pull-to-refresh list and lets the user add, open or delete a
 * note, or load a note's points and hand them to another screen, all through AppContext requests.
 * The fragment and its MyAdapter share one list object, so whatever the fragment puts in data is
 * what the adapter draws after notifyDataSetChanged. Loading always goes through getData: page 0
 * replaces the list, higher pages append, and currentPage is wound back when a later page fails or
 * comes back empty. onResume, pull-to-refresh and onRefresh restart at page 0, while load-more
 * asks for the page after currentPage.
 */
package com.dorveza.wangxs.qiantu.main;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.ZuJiBean;
import com.dorveza.wangxs.qiantu.bean.ZujiDetailBean;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.views.EditTextDialog;
import com.dorveza.wangxs.qiantu.views.ProDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FootPrintFragment extends BaseFragment {
    /**
     * Set in onCreateView and used once in onDestroyView. Unbinding nulls every bound view, which
     * is why the network callbacks test rf for null.
     */
    Unbinder unbinder;
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.rvList)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    private MyAdapter myAdapter;
    /**
     * This same list instance is handed to MyAdapter, so it must be changed in place, never
     * replaced.
     */
    private List<ZuJiBean> data = new ArrayList<>();
    /**
     * Zero-based index of the last page requested. Load-more pre-increments it, and a failed or
     * empty page decrements it back.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, since initView uses the bound views.
        View inflate = inflater.inflate(R.layout.smart_recycler_view_title, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        return inflate;
    }

    public void initView() {
        linBg.setBackgroundResource(R.color.white);
        tbLeftButton.setVisibility(View.GONE);
        tbTitleText.setText("足迹笔记");
        tbTvRight.setText("新增");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvData.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter(data, getActivity());
        lvData.setAdapter(myAdapter);
        // With auto load-more off, further pages load only when the user pulls up at the end of
        // the list.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request shows the empty placeholder row while
                // page 0 loads.
                data.clear();
                myAdapter.notifyDataSetChanged();
                currentPage = 0;
                getData(currentPage);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with currentPage 1 this asks for page 2 and leaves currentPage at
                // 2. getData undoes the step if page 2 fails or is empty.
                getData(++currentPage);
            }
        });
    }

    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per created view, because a second unbind on the same binding would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.tb_tv_right)
    public void onViewClicked() {
        showAddDialog();
    }

    public void showAddDialog() {
        final EditTextDialog dialog = new EditTextDialog();
        // On confirm, the typed name goes to addFootPrint. On success, the id field of the
        // response JSON opens the new note's detail screen with 0 as the third argument.
        dialog.builder(getContext()).setHint("请输入您要建立的线路名称").setTitle("新增线路").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.getInstance().addFootPrint(dialog.getEditTextString(), new BaseDataResponseHandler(getActivity()) {
                    @Override
                    public void onSuccess(int statusCode, String data, String msg) throws Exception {
                        super.onSuccess(statusCode, data, msg);
                        String id = JSON.parseObject(data).getString("id");
                        UIHelper.showZujiDetailActivity(FootPrintFragment.this.getActivity(), id, 0);
                    }
                });

            }
        }).show();
    }

    public void getData(final int page) {
        // Page numbers are sent to the server as decimal strings.
        AppContext.getInstance().footPrintList(page + "", new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                super.onSuccess(statusCode, data, msg);
                // an empty JSON array "[]" means there is no further page
                if (page != 0 && data.length() == 2) {
                    // Example: load-more asked for page 3 and got []. currentPage drops from 3 to
                    // 2, so the next pull asks for page 3 again.
                    currentPage--;
                }
                // rf is null once the view has been unbound. currentPage is adjusted above this
                // check, so paging stays consistent even then.
                if (rf == null) {
                    return;
                }
                // Page 0 ends the refresh spinner and replaces the list, which matters because
                // onResume requests it without clearing the old rows. Later pages end the
                // load-more spinner and append.
                if (page == 0) {
                    rf.finishRefresh(true);
                    FootPrintFragment.this.data.clear();
                } else {
                    rf.finishLoadMore(true);
                }
                FootPrintFragment.this.data.addAll(JSON.parseArray(data, ZuJiBean.class));
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String data, String msg) {
                super.onFailure(statusCode, data, msg);
                // A failed later page rolls currentPage back so the same page is retried on the
                // next load-more. A failed page 0 keeps whatever rows the list already holds.
                if (page != 0) {
                    currentPage--;
                    if (rf != null)
                        rf.finishLoadMore(false);
                } else if (rf != null)
                    rf.finishRefresh(false);
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        data.clear();
        currentPage = 0;
        getData(0);
    }


    /**
     * Draws one row per ZuJiBean, or a single placeholder row when the list is empty. Its list
     * reference is the fragment's own data.
     */
    public class MyAdapter extends RecyclerView.Adapter {
        private List<ZuJiBean> data;
        private Activity activity;


        public MyAdapter(List<ZuJiBean> data, Activity activity) {
            this.data = data;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 gets a note row, and any other type gets the empty-list layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_note, parent, false);
                MyViewHolder myViewHolder = new MyViewHolder(view);
                return myViewHolder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_footprint, parent, false);
                EmptyViewHolder myViewHolder = new EmptyViewHolder(view);
                return myViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Placeholder rows need no binding here, because EmptyViewHolder wires its own button
            // in its constructor.
            if (holder instanceof MyViewHolder) {
                ZuJiBean bean = data.get(position);
                MyViewHolder h = (MyViewHolder) holder;
                h.tvNoteItemTitle.setText(bean.getTitle());
                // Turns the hyphens inside each time into dots, then joins the two times with a
                // hyphen. For example, add time a-b and update time c-d show as a.b-c.d.
                h.tvNoteItemDate.setText(bean.getAdd_time().replace("-", ".") + "-" + bean.getUpdate_time().replace("-", "."));
                h.tvNoteItemCreate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog is dismissed on both success and failure, each time
                        // guarded by isShowing.
                        final ProDialog kProgressHUD = new ProDialog(getActivity());
                        kProgressHUD.show();
                        AppContext.getInstance().getMarker(data.get(position).getId() + "", new BaseDataResponseHandler(getActivity()) {
                            @Override
                            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                                super.onSuccess(statusCode, data, msg);
                                ZujiDetailBean bean = JSON.parseObject(data, ZujiDetailBean.class);
                                ArrayList<FindBean> allData = new ArrayList<>();
                                // Each detail point becomes a FindBean, and its latitude and
                                // longitude strings must parse as doubles. Type 1 points carry
                                // text and location only. Every other type is stored as type 0 and
                                // also gets its m_id and thumbnail URL. Both branches set first to
                                // 1.
                                for (int i = 0; i < bean.getDetail().size(); i++) {
                                    FindBean findBean = new FindBean();
                                    ZujiPointBean zujiPointBean = bean.getDetail().get(i);
                                    if (zujiPointBean.getType() == 1) {
                                        findBean.setContent(zujiPointBean.getText());
                                        findBean.setLat(Double.parseDouble(zujiPointBean.getLatitude()));
                                        findBean.setLng(Double.parseDouble(zujiPointBean.getLongitude()));
                                        findBean.setLocation(zujiPointBean.getMdd_detail());
                                        findBean.setType(1);
                                        findBean.setFirst(1);
                                    } else {
                                        findBean.setContent(zujiPointBean.getText());
                                        findBean.setLat(Double.parseDouble(zujiPointBean.getLatitude()));
                                        findBean.setLng(Double.parseDouble(zujiPointBean.getLongitude()));
                                        findBean.setLocation(zujiPointBean.getMdd_detail());
                                        findBean.setType(0);
                                        findBean.setFirst(1);
                                        findBean.setMid(zujiPointBean.getM_id() + "");
                                        findBean.setImgURL(zujiPointBean.getThumb_url());
                                    }
                                    allData.add(findBean);
                                }
                                // Opens the next screen with the converted points and the note
                                // title, passing 4 as the last argument.
                                UIHelper.showPublicTravelsActivity(FootPrintFragment.this.getActivity(), allData, bean.getTitle(),4);
                                if (kProgressHUD.isShowing())
                                    kProgressHUD.dismiss();
                            }

                            @Override
                            public void onFailure(int statusCode, String data, String msg) {
                                super.onFailure(statusCode, data, msg);
                                if (kProgressHUD.isShowing())
                                    kProgressHUD.dismiss();
                            }
                        });
                    }
                });
                h.tvNoteItemLocationNumber.setText("含" + bean.getCount() + "个点位");
                h.ivNoteItemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the id at the position captured when the row was bound.
                        int id = data.get(position).getId();
                        AppContext.getInstance().deleteFootPrint(id + "", new BaseDataResponseHandler(activity) {
                            @Override
                            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                                super.onSuccess(statusCode, data, msg);
                                // Removes the bean bound to this row through List.remove(Object),
                                // which matches by equals, then redraws the whole list. When the
                                // last note is gone, the placeholder row appears.
                                MyAdapter.this.data.remove(bean);
                                MyAdapter.this.notifyDataSetChanged();
                            }
                        });

                    }
                });
                h.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = data.get(position).getId();
                        // Tapping the row body opens the detail screen for that id with 1 as the
                        // third argument, whereas a newly added note is opened with 0.
                        UIHelper.showZujiDetailActivity(activity, id + "", 1);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Example: 0 notes give 1 row (the placeholder), and 3 notes give 3 rows.
            return data.size() == 0 ? 1 : data.size();
        }

        // type 1 shows the empty placeholder, type 0 a regular note
        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, so whenever there are notes,
            // every position is type 0.
            if (data.size() == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_note_item_title)
            TextView tvNoteItemTitle;
            @BindView(R.id.tv_note_item_date)
            TextView tvNoteItemDate;
            @BindView(R.id.tv_note_item_location_number)
            TextView tvNoteItemLocationNumber;
            @BindView(R.id.tv_note_item_create)
            TextView tvNoteItemCreate;
            @BindView(R.id.iv_note_item_delete)
            Button ivNoteItemDelete;
            @BindView(R.id.rl_out)
            RelativeLayout relativeLayout;

            MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_msg)
            TextView tvMsg;
            @BindView(R.id.bt_add)
            TextView btAdd;

            EmptyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The placeholder's button opens the same add dialog as the toolbar's right-hand
                // text.
                btAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddDialog();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume. currentPage is reset here as well.
        currentPage = 0;
        getData(0);
        // Starts analytics page tracking under FootPrint. onPause ends the same page name, so the
        // two calls must stay paired.
        MobclickAgent.onPageStart("FootPrint");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FootPrint");
    }
}
