/*
 * Shows a photographer's profile. newInstance stores the user id in the arguments, onCreate reads
 * it back and starts the profile request, and onCreateView inflates the layout and binds the view
 * fields. The request starts before any view exists, so the success callback checks that binding
 * has happened before writing. Empty or missing address, email, introduction and real name all
 * show 未填写 ("not filled in"). A user_type of 0 shows as an ordinary user with the badge hidden;
 * any other value shows as a certified photographer with the badge visible.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class InformationOfPhotographer extends BaseFragment {

    /**
     * Read from the arguments in onCreate and passed unchanged to the profile request.
     */
    private String user_id;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_user_info_group)
    TextView tvUserInfoGroup;
    @BindView(R.id.iv_authentication)
    ImageView ivAuthentication;
    @BindView(R.id.tv_user_info_area)
    TextView tvUserInfoArea;
    @BindView(R.id.tv_user_info_email)
    TextView tvUserInfoEmail;
    @BindView(R.id.tv_user_info_person_instruction)
    TextView tvUserInfoPersonInstruction;
    @BindView(R.id.tv_user_info_realname)
    TextView tvUserInfoRealname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance. Without them getArguments returns null and this
        // line throws.
        user_id = getArguments().getString("user_id");
        getData();
    }

    private void getData() {
        AppContext.getInstance().getPhotographerDetailInfo(user_id, new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String message) throws Exception {
                super.onSuccess(code, data, message);
                // View fields are null until onCreateView binds them and again after onDestroyView
                // unbinds them, so a response arriving in either window is dropped. Checking one
                // field stands for all six because binding sets and clears them together.
                if (tvUserInfoArea == null) {
                    return;
                }
                // getString returns null for an absent key, and TextUtils.isEmpty treats null like
                // an empty string. So a missing key and a blank value both fall to the
                // placeholder.
                JSONObject json = JSON.parseObject(data);
                if (!TextUtils.isEmpty(json.getString("address"))) {
                    tvUserInfoArea.setText(json.getString("address"));
                } else {
                    tvUserInfoArea.setText("未填写");
                }
                if (!TextUtils.isEmpty(json.getString("email"))) {
                    tvUserInfoEmail.setText(json.getString("email"));
                } else {
                    tvUserInfoEmail.setText("未填写");
                }
                // getIntValue yields 0 when user_type is absent or null, so a profile without a
                // type shows as an ordinary user.
                if (json.getIntValue("user_type") == 0) {
                    tvUserInfoGroup.setText("普通用户");
                    ivAuthentication.setVisibility(View.GONE);
                } else {
                    tvUserInfoGroup.setText("认证摄影师");
                    ivAuthentication.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(json.getString("introduce"))) {
                    tvUserInfoPersonInstruction.setText(json.getString("introduce"));
                } else {
                    tvUserInfoPersonInstruction.setText("未填写");
                }
                if (!TextUtils.isEmpty(json.getString("realname"))) {
                    tvUserInfoRealname.setText(json.getString("realname"));
                } else {
                    tvUserInfoRealname.setText("未填写");
                }
            }
        });
    }

    public static InformationOfPhotographer newInstance(String user_id) {
        InformationOfPhotographer fragment = new InformationOfPhotographer();
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_info_detail,
                container, false);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so responses that arrive later stop at the null check in
        // onSuccess.
        unbinder.unbind();
    }
}
