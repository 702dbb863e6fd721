/*
 * Lets the user pick a gender, where 0 is male and 1 is female, and saves it at once. The incoming
 * "gender" extra sets the first selection: 0 or a missing extra selects male, and any other value
 * selects female. Tapping a row switches the selected text and check icon immediately, then sends
 * the value to AppContext.updateUserInfo with the code "6". On success an UpdateUIEntity is posted
 * on the default EventBus, and 500 ms later the activity returns RESULT_OK and finishes; the
 * toolbar left button finishes without a result.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.UpdateUIEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import org.greenrobot.eventbus.EventBus;

public class ModifyGenderActivity extends BaseActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    /**
     * Created on the main thread along with the activity, so the delayed finish runs there too.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gender);
        ButterKnife.bind(this);
        tbTitleText.setText("编辑性别");
        int intExtra = getIntent().getIntExtra("gender", 0);
        // Only exactly 0 means male; a gender of 1, or of 2, falls into the female branch.
        if (intExtra == 0) {
            tvMan.setSelected(true);
            tvWoman.setSelected(false);
            ivMan.setVisibility(View.VISIBLE);
            ivWoman.setVisibility(View.GONE);
        } else {
            tvWoman.setSelected(true);
            tvMan.setSelected(false);
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0男  1女
     */
    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tb_leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                // The selection changes here, before the request is sent, without waiting for the
                // server's answer.
                tvMan.setSelected(true);
                tvWoman.setSelected(false);
                ivMan.setVisibility(View.VISIBLE);
                ivWoman.setVisibility(View.GONE);
                //网络请求更新性别
                AppContext.getInstance().updateUserInfo("0", "6", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                        super.onSuccess(statusCode, message, data);
                        // The EventBus post below runs at once, while finishing waits 500 ms, so
                        // other screens are told to refresh before this one closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 500);
                        // Every subscriber to UpdateUIEntity on the default bus receives this
                        // event.
                        EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
                    }
                });
                break;
            case R.id.tv_woman:
                tvWoman.setSelected(true);
                tvMan.setSelected(false);
                ivMan.setVisibility(View.GONE);
                ivWoman.setVisibility(View.VISIBLE);
                //网络请求更新性别
                AppContext.getInstance().updateUserInfo("1", "6", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                        super.onSuccess(statusCode, message, data);
                        EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 500);
                    }
                });
                break;
            // Leaves without calling setResult, so the caller sees RESULT_CANCELED.
            case R.id.tb_leftButton:
                finish();
                break;
        }
    }
}
