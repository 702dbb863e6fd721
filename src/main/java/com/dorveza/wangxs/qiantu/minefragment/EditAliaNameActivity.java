/*
 * Edits the user's nickname. initData loads the cached user and puts the current nickname into the
 * box. Each text change updates mAlia, the length counter and the save button's selected look.
 * Save writes the new nickname through CommonMethods.saveUserInfo only when it differs from the
 * stored one and is not empty, and the page closes when a user-info refresh event arrives on the
 * main thread.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditAliaNameActivity extends BaseNewActivity implements TextWatcher {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_num_limit)
    TextView tvNumLimit;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * 别名
     */
    private String mAlia;

    private UserBean mData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_alia_name;
    }

    @Override
    protected void setupView() {
        etExplain.addTextChangedListener(this);
        tbTitleText.setText(R.string.alia_name);
    }

    @Override
    public void initData() {
        mData = UserUtils.getUser();
        if (mData != null) {
            // setText fires afterTextChanged, so mAlia starts equal to the stored nickname, or to
            // the empty string when the nickname is null.
            etExplain.setText(mData.nickname == null ? "" : mData.nickname);
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_save:
                // save runs whatever the button's selected state is; its own checks decide whether
                // anything is written.
                save(mAlia);
                break;
        }
    }

    /**
     * 保存操作
     */
    private void save(String nickName) {
        if (mData == null) {
            return;
        }
        // Example: stored "Li" with box "Li" saves nothing, box "" saves nothing, and box "Wang"
        // sets nickname to "Wang" and calls saveUserInfo.
        if (!TextUtils.equals(mData.nickname, nickName) && !TextUtil.isEmpty(nickName)) {
            mData.nickname = nickName;
            CommonMethods.saveUserInfo(mData, true, this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mAlia = etExplain.getText().toString();
        // The counter shows length over 8, e.g. "3/8" for three characters; nothing here stops
        // longer input.
        tvNumLimit.setText(mAlia.length() + "/8");
        if (checkContext()) {
            btSave.setSelected(true);
        } else {
            btSave.setSelected(false);
        }
    }

    /**
     * True only for non-empty text that differs from UserUtils.getNickName(), whereas save
     * compares against mData.nickname instead.
     */
    private boolean checkContext() {
        if (mAlia != null && !TextUtils.isEmpty(mAlia)) {
            if (!mAlia.equals(UserUtils.getNickName())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Closes the page when an event with msg 1023 arrives.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.USER_INFO_REFRESH) {
            finish();
        }
    }
}
