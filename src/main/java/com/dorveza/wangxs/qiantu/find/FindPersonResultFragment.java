/*
 * Lists either destinations or users from a search, depending on the type argument. newInstance
 * stores the JSON result and the type in the arguments. onCreate parses the JSON into the list for
 * that type and registers with EventBus, and initView, run from onCreateView, binds an adapter
 * over that list. Later results arrive as events that refill the list in place, and the fragment
 * unregisters in onDestroy.
 */
package com.dorveza.wangxs.qiantu.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.bean.FindMddMsgEntity;
import com.dorveza.wangxs.qiantu.bean.FindPhotographerMsgEntity;
import com.dorveza.wangxs.qiantu.bean.MddBean;
import com.dorveza.wangxs.qiantu.bean.UserInfoBean;
import com.dorveza.wangxs.qiantu.mdd.RecommendMddActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One result tab, either destinations or users, chosen by type from the arguments. Only the list
 * matching type is ever filled or shown.
 */
public class FindPersonResultFragment extends BaseFragment {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    /**
     * Raw JSON array taken from the arguments and parsed once in onCreate.
     */
    String findData = "";
    int type = 0;//0是mdd，1是摄影师
    List<MddBean> mddBeanList = new ArrayList<>();
    List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private StatusLayoutManager statusLayoutManager;

    /**
     * type selects which bean class the JSON is parsed into and which row layout is bound. The
     * pager passes 0 for destinations and 1 for users.
     */
    public static FindPersonResultFragment newInstance(String data, int type) {
        Bundle bundle = new Bundle();
        FindPersonResultFragment fragment = new FindPersonResultFragment();
        bundle.putString("findData", data);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type reads as 0. Both lists are cleared before parsing, so running onCreate
        // again on this instance does not append duplicates. A null or empty findData leaves both
        // lists empty, and malformed JSON is not caught here.
        type = getArguments().getInt("type", 0);
        findData = getArguments().getString("findData");
        mddBeanList.clear();
        userInfoBeanList.clear();
        if (!TextUtils.isEmpty(findData)) {
            if (type == 0) {
                mddBeanList.addAll(JSON.parseArray(findData, MddBean.class));
            } else {
                userInfoBeanList.addAll(JSON.parseArray(findData, UserInfoBean.class));
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        // Type 0 binds item_mdd, and a click opens RecommendMddActivity with the destination id
        // under "MDD". Any other type binds item_person, and a click opens the photographer page
        // with the uid as a string.
        if (type == 0) {
            commonAdapter = new CommonAdapter<MddBean>(getActivity(), mddBeanList, R.layout.item_mdd) {
                @Override
                public void convert(ViewHolder holder, MddBean mddBean) {
                    // tv_name gets name and tv_content gets mddname. The image path is loaded
                    // through AppContext into iv_head.
                    holder.setText(R.id.tv_name, mddBean.name);
                    holder.setText(R.id.tv_content, mddBean.mddname);
                    AppContext.getInstance().setImageViewPath(mddBean.getImage(), (ImageView) holder.getView(R.id.iv_head));
                }
            };
            commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    Intent intent = new Intent(getActivity(), RecommendMddActivity.class);
                    intent.putExtra("MDD", ((MddBean) o).getId());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        } else {
            commonAdapter = new CommonAdapter<UserInfoBean>(getActivity(), userInfoBeanList, R.layout.item_person) {
                @Override
                public void convert(ViewHolder holder, UserInfoBean userInfoBean) {
                    holder.setText(R.id.tv_name, userInfoBean.getNikename());
                    holder.setText(R.id.tv_content, userInfoBean.getAssociation());
                    AppContext.getInstance().setImageViewPath(userInfoBean.getImage(), (ImageView) holder.getView(R.id.iv_head));
                }
            };
            commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    UIHelper.showPhotographerZone(getActivity(), "" + ((UserInfoBean) o).getUid());
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
        lvData.setAdapter(commonAdapter);
        statusLayoutManager = new StatusLayoutManager.Builder(lvData)
                .setEmptyLayout(R.layout.empty_search)
                .build();
        // The empty layout follows whichever list matches type.
        if (type == 0) {
            if (mddBeanList.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
        } else {
            if (userInfoBeanList.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the register in onCreate, so the bus stops delivering results once the
        // fragment is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both handlers run on the main thread and ignore events meant for the other type. The same
     * result can therefore be posted to every tab, and each tab refills only its own list. Lists
     * are refilled in place because the adapter holds these instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePhotographer(FindPhotographerMsgEntity photographerMsgEntity) {
        // commonAdapter and statusLayoutManager are assigned in initView, so both handlers rely on
        // the view having been built.
        if (type == 1) {
            userInfoBeanList.clear();
            userInfoBeanList.addAll(photographerMsgEntity.getList());
            commonAdapter.notifyDataSetChanged();
            if (userInfoBeanList.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMdd(FindMddMsgEntity findMddMsgEntity) {
        if (type == 0) {
            mddBeanList.clear();
            mddBeanList.addAll(findMddMsgEntity.getList());
            commonAdapter.notifyDataSetChanged();
            if (mddBeanList.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
        }
    }
}
