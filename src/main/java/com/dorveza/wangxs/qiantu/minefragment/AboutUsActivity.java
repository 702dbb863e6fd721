/*
 * Shows the installed app version and sends taps on the back button, the contact entry and two
 * policy entries to their screens.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_service_terms)
    TextView tvServiceTerms;
    @BindView(R.id.tv_contact_us)
    TextView tvAboutUs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to come before initView, which writes to tvVer.
        ButterKnife.bind(this);
        initView();
    }

    public void initData() {

    }

    public void initView() {
        String pName = "";
        try {
            // Reads versionName from the package manager. If that lookup throws, the stack trace
            // is printed and tvVer keeps its layout text.
            pName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVer.setText("当前版本：V" + pName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tb_leftButton, R.id.tv_contact_us, R.id.tv_privacy_policy, R.id.tv_service_terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_contact_us:
                UIHelper.showContactUsActivityy(this);
                break;
            // Both policy entries open the same web view screen, each with its own title and page
            // address.
            case R.id.tv_privacy_policy:
                UIHelper.showPublicWebViewActivity(this, "隐私政策", "http://app.treaty-host.example/wap/treaty/index/id/2");
                break;
            case R.id.tv_service_terms:
                UIHelper.showPublicWebViewActivity(this, "服务条款的确认和接纳", "http://app.treaty-host.example/wap/treaty/index/id/3");
                break;
            default:
                break;
        }
    }
}
