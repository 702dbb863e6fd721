/*
 * Lets the user pick a province, city and district from a wheel picker and save that choice as the
 * user's area. Tapping the address row shows the picker, and its selection is written into tvArea.
 * The title bar's done button sends tvArea's text to AppContext.updateUserInfo. On success it
 * posts an UpdateUIEntity on the EventBus and, one second later, finishes with RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.UpdateUIEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import org.greenrobot.eventbus.EventBus;

public class ModifyAddressActivity extends BaseActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;


    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Created along with the activity, but usable only after init(this) in onCreate.
     */
    private CityPickerView cityPickerView = new CityPickerView();

    /**
     * Created on the thread that constructs the activity, which is the UI thread, so its delayed
     * Runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        // Binding must come after setContentView so that the views exist.
        ButterKnife.bind(this);
        cityPickerView.init(this);


        tbTitleText.setText("选择城市");
        tbTvRight.setText("完成");
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                // tvArea stays empty until a picker selection is made, so this check blocks saving
                // when no city has been chosen.
                if (tvArea.getText().toString().equals("")) {
                    toastShort("请选择所在城市");
                    return;
                }
                showProgress();
                // The fixed "5" is passed unchanged alongside the area text.
                AppContext.getInstance().updateUserInfo(tvArea.getText().toString(), "5", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String msg, String data) throws Exception {
                        super.onSuccess(code, msg, data);
                        hideProgress();
                        toastShort("修改成功");
                        // Posted before the delay, so subscribers see the change while this screen
                        // is still showing.
                        EventBus.getDefault().post(new UpdateUIEntity("更新我的界面"));
                        // The result is set and the activity finishes 1000 ms after success. The
                        // progress indicator is already hidden by then.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        super.onFailure(code, msg, data);
                        hideProgress();
                    }
                });
                break;
            case R.id.ll_address:
                // A fresh config and a fresh listener are set on every tap, replacing the previous
                // listener.
                CityConfig cityConfig = new CityConfig.Builder().build();
                cityConfig.setShowGAT(true);
                cityPickerView.setConfig(cityConfig);
                cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        // A selection without a province or a city leaves tvArea unchanged. The
                        // district is appended as it is. For example, province A, city B and
                        // district C give "A·B·C", built from each bean's string form.
                        if (province != null && city != null) {
                            tvArea.setText(province + "·" + city + "·" + district);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                cityPickerView.showCityPicker();
                break;
        }
    }

}
