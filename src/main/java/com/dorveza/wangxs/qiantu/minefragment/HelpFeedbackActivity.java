/*
 * Collects feedback text of up to 100 characters plus a contact string and posts them to the
 * server. The activity watches both edit fields itself. After each change, afterTextChanged copies
 * both fields into mFeedContent and mFeedContact, caps the explanation, updates the counter and
 * selects the commit button only when both are non-empty. The commit click re-checks the same rule
 * and calls feedback. feedback sends a CommUpBean on an IO thread, handles the reply on the main
 * thread and closes the screen on success.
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
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HelpFeedbackActivity extends BaseNewActivity implements TextWatcher {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.contact_content)
    EditText contactContent;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_num_limit)
    TextView tvNumLimit;

    /**
     * Cached copies of the two fields, null until the first text change, which is why checkContext
     * treats null as empty.
     */
    private String mFeedContent;
    private String mFeedContact;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void setupView() {
        tbTitleText.setText(getResources().getText(R.string.feedback_for_help));
        // Registering on both fields lets one afterTextChanged keep the cached strings and the
        // button state current, whichever field changes.
        etExplain.addTextChangedListener(this);
        contactContent.addTextChangedListener(this);
    }

    @OnClick({R.id.tb_leftButton,R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_commit:
                // The rule is checked again here because the button's selected state is only a
                // visual cue and does not block clicks.
                if (checkContext()){
                    feedback();
                }else {
                    ToastUtil.s(R.string.tip_when_empty);
                }
                break;
        }
    }

    public void feedback(){
        CommUpBean commUpBean=new CommUpBean();
        commUpBean.content=mFeedContent;
        commUpBean.contact=mFeedContact;
        // The request runs on the IO scheduler, and the result is observed on the main thread so
        // the toast and finish run on the UI thread.
        HttpApi.getInstance().getService(MineService.class).feedback(commUpBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(this){
                    @Override
                    public void onHandleSuccess(BaseData<String> baseData) {
                        super.onHandleSuccess(baseData);
                        ToastUtil.s("反馈成功");
                        HelpFeedbackActivity.this.finish();
                    }
                });
    }

    private boolean checkContext(){
        return mFeedContent != null && mFeedContact != null
                && !TextUtils.isEmpty(mFeedContent) && !TextUtils.isEmpty(mFeedContact);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read on every change, not just the one behind s.
        mFeedContent = etExplain.getText().toString();
        mFeedContact = contactContent.getText().toString();

        // Pasting text that makes the explanation 130 characters long deletes characters 100 to
        // 130. That deletion re-enters this watcher with a length of 100, which then sets the
        // counter to 100/100.
        int len = mFeedContent.length();
        if (len>100){
            s.delete(100,len);
            AppContext.showToast(R.string.beyond_num_limit);
        }else {
            tvNumLimit.setText(len+"/"+"100");
        }
        // The selected state marks the button as ready and always mirrors checkContext.
        if (checkContext()){
            btCommit.setSelected(true);
        }else {
            btCommit.setSelected(false);
        }
    }
}
