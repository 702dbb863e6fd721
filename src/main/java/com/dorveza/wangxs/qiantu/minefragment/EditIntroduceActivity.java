/*
 * Edits the user's self-introduction. setupView caches the user and registers the watcher, and
 * initData copies the stored introduction into the box. Every edit refreshes mIntroduce, the
 * "/200" counter and the save button's selected look. Saving unchanged text just closes the page;
 * changed text, including an empty one, is written with CommonMethods.saveUserInfo, and the page
 * closes when the user-info refresh event arrives.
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
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditIntroduceActivity extends BaseNewActivity implements TextWatcher {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_num_limit)
    TextView tvNumLimit;
    @BindView(R.id.bt_save)
    Button btSave;
    private String mIntroduce;
    private UserBean mData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    protected void setupView() {
        // mData is read here rather than in initData, and initData uses it, so setupView must run
        // first for the stored text to appear.
        mData = UserUtils.getUser();
        etExplain.addTextChangedListener(this);
        tbTitleText.setText(R.string.introduce);
    }

    @Override
    public void initData() {
        if (mData != null) {
            // setText triggers afterTextChanged, so mIntroduce starts as the stored introduction.
            etExplain.setText(mData.introduce == null ? "" : mData.introduce);
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_save:
                save(mIntroduce);
                break;
        }
    }

    /**
     * 保存操作
     */
    private void save(String introduce) {
        if (mData == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so with no stored introduction and no edit
        // the page just closes.
        if (TextUtils.equals(mData.introduce, introduce)) {
            finish();
            return;
        }
        // Unlike the nickname page, an empty introduction is saved here, replacing the stored one,
        // and saveUserInfo gets false where that page passes true.
        mData.introduce = introduce;
        CommonMethods.saveUserInfo(mData, false, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mIntroduce = etExplain.getText().toString();
        // Example: 12 characters shows "12/200"; the limit is only displayed here.
        tvNumLimit.setText(mIntroduce.length() + "/200");
        if (checkContext()) {
            btSave.setSelected(true);
        } else {
            btSave.setSelected(false);
        }
    }

    /**
     * The selected look depends only on the text being non-empty, not on whether it differs from
     * the stored value.
     */
    private boolean checkContext() {
        if (mIntroduce != null && !TextUtils.isEmpty(mIntroduce)) {

            return true;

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
