/*
 * Shows the signed-in user's profile (avatar, nickname, gender, email, area, real name and
 * introduction) and opens a separate editing screen for each field. initData fetches the profile
 * into userInfoBean and fills the views, and every edit tap is ignored until that fetch has
 * succeeded. Each editor is started for a result, and any result except RESULT_CANCELED triggers a
 * full reload rather than a local update. The class also acts as the sharing SDK's platform
 * listener: when a WeChat user-info request completes, the WeChat user id is sent to bindWechat
 * and a dialog offers to reload.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.UserInfoBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class UserManageActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.rl_user_info_head)
    LinearLayout rlUserInfoHead;
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_user_info_head)
    CircleImageView ivUserInfoHead;
    @BindView(R.id.tv_user_info_name)
    TextView tvUserInfoName;
    @BindView(R.id.tv_user_info_gender)
    TextView tvUserInfoGender;
    @BindView(R.id.tv_user_info_email)
    TextView tvUserInfoEmail;
    @BindView(R.id.tv_user_info_area)
    TextView tvUserInfoArea;
    @BindView(R.id.tv_user_info_realname)
    TextView tvUserInfoRealname;
    @BindView(R.id.tv_user_info_person_instruction)
    TextView tvUserInfoPersonInstruction;


    private CityPickerView mPickerView = new com.lljjcoder.style.citypickerview.CityPickerView();
    /**
     * Null until the first getUserInfo reply is parsed. onViewClicked uses this null to block
     * editing before any data has arrived.
     */
    private UserInfoBean userInfoBean;

    /**
     * Request codes passed to startActivityForResult. onActivityResult does not check which one
     * came back.
     */
    private static final int MODIFY_PHOTO = 0;
    private static final int MODIFY_NIKENAME = 1;
    private static final int MODIFY_EMAIL = 2;
    private static final int MODIFY_REALNAME = 3;
    private static final int MODIFY_INTRODUCE = 4;
    private static final int MODIFY_ADDRESS = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_user_info_manage);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tbTitleText.setText("资料编辑");
        tbTvRight.setVisibility(View.GONE);
        mPickerView .init(this);
    }

    private void initData() {
        AppContext.getInstance().getUserInfo(new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int reqcode, String resbody, String resdescrip) throws Exception {
                super.onSuccess(reqcode, resbody, resdescrip);
                // The whole bean is replaced on each reload, so changes made in an editor appear
                // only after this callback runs again.
                userInfoBean = JSON.parseObject(resbody,UserInfoBean.class);
                tvUserInfoName.setText(userInfoBean.getNikename());

                // An empty email, real name or introduction shows blank text with a placeholder
                // hint, while an empty address shows fixed text instead.
                if (!TextUtils.isEmpty(userInfoBean.getEmail())) {
                    tvUserInfoEmail.setText(userInfoBean.getEmail());
                } else {
                    tvUserInfoEmail.setText("");
                    tvUserInfoEmail.setHint("未填写");
                }

                if (TextUtils.isEmpty(userInfoBean.getAddress())) {
                    tvUserInfoArea.setText("未知");
                } else {
                    tvUserInfoArea.setText(userInfoBean.getAddress());
                }

                if (!TextUtils.isEmpty(userInfoBean.getRealname())) {
                    tvUserInfoRealname.setText(userInfoBean.getRealname());
                } else {
                    tvUserInfoRealname.setText("");
                    tvUserInfoRealname.setHint("未填写");
                }

                if (!TextUtils.isEmpty(userInfoBean.getIntroduce())) {
                    tvUserInfoPersonInstruction.setText(userInfoBean.getIntroduce());
                } else {
                    tvUserInfoPersonInstruction.setText("");
                    tvUserInfoPersonInstruction.setHint("未填写");
                }

                // Any value other than 0 is shown as the second label.
                if (userInfoBean.getSex() == 0) {//0男  1女
                    tvUserInfoGender.setText("男");
                } else {
                    tvUserInfoGender.setText("女");
                }

                AppContext.getInstance().setImageViewPath(userInfoBean.getImage(),ivUserInfoHead);


            }
        });
    }


    /**
     * A single handler serves the back button and all editable rows, choosing the action by the
     * clicked view's id.
     */
    @OnClick({R.id.rl_user_info_head, R.id.tb_leftButton, R.id.tv_user_info_name, R.id.tv_user_info_gender, R.id.tv_user_info_email, R.id.tv_user_info_area, R.id.tv_user_info_realname, R.id.tv_user_info_person_instruction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info_head:
                if (userInfoBean == null) return;
                // Each editor except the address one receives the current value as an extra, under
                // its own key, so it can start from the existing value.
                Intent intent = new Intent(this, ModifyImageActivity.class);
                intent.putExtra("imgurl",userInfoBean.getImage());
                startActivityForResult(intent,MODIFY_PHOTO);
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_user_info_name:
                if (userInfoBean == null) return;
                Intent nickNameIntent = new Intent(this,ModifyNiKeNameActivity.class);
                nickNameIntent.putExtra("NICKNAME",userInfoBean.getNikename());
                startActivityForResult(nickNameIntent,MODIFY_NIKENAME);
                break;
            case R.id.tv_user_info_gender:
                if (userInfoBean == null) return;
                Intent genderIntent = new Intent(this,ModifyGenderActivity.class);
                genderIntent.putExtra("gender",userInfoBean.getSex());
                // Gender uses request code 100 rather than one of the constants; onActivityResult
                // handles it like the others.
                startActivityForResult(genderIntent,100);
                break;

            case R.id.tv_user_info_email:
                if (userInfoBean == null) return;
                Intent emailIntent = new Intent(this,ModifyEmailActivity.class);
                emailIntent.putExtra("EMAIL",userInfoBean.getEmail());
                startActivityForResult(emailIntent,MODIFY_EMAIL);
                break;
            case R.id.tv_user_info_area:
                if (userInfoBean == null) return;
                startActivityForResult(new Intent(this,ModifyAddressActivity.class),MODIFY_ADDRESS);
                break;
            case R.id.tv_user_info_realname:
                if (userInfoBean == null) return;
                Intent realnameIntent = new Intent(this,ModifyRealNameActivity.class);
                realnameIntent.putExtra("REALNAME",userInfoBean.getRealname());
                startActivityForResult(realnameIntent,MODIFY_REALNAME);
                break;
            case R.id.tv_user_info_person_instruction:
                if (userInfoBean == null) return;
                Intent introduceIntent = new Intent(this,ModifyIntroduceActivity.class);
                introduceIntent.putExtra("instroduce",userInfoBean.getIntroduce());
                startActivityForResult(introduceIntent,MODIFY_INTRODUCE);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the screen as it is. Any other result code reloads the whole
        // profile from the server, whatever the requestCode or data.
        if (resultCode == RESULT_CANCELED) return;
        initData();

    }

    /**
     * Shows progress and then asks the platform for the user's info. The reply comes back to this
     * activity in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        showProgress("加载中");

        if (plat == null) {
            return;
        }
        //使用SSO授权，通过客户端授权
        plat.SSOSetting(false);
        //回调信息
        plat.setPlatformActionListener(this);

        //获取用户资料
        plat.showUser(null);
    }
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action from the WeChat platform is handled; other actions and
        // platforms are ignored here.
        if (action == Platform.ACTION_USER_INFOR) {
            if (platform.getName().equals(Wechat.NAME)){
                //绑定微信
                AppContext.getInstance().bindWechat(platform.getDb().getUserId(), new BaseDataResponseHandler(this){
                    @Override
                    public void onSuccess(int reqcode, String resbody, String resdescrip) throws Exception {
                        super.onSuccess(reqcode, resbody, resdescrip);
                        // After a successful bind, a dialog with one button appears, and tapping
                        // that button (position 0) reloads the profile.
                        new AlertView("提示", "绑定成功", null, null,
                                new String[]{"确定"}, UserManageActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    initData();
                                }
                            }
                        }).show();
                    }
                });
            }
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A failure or a cancel only hides the progress indicator, and nothing else on the screen
        // changes.
        hideProgress();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        hideProgress();
    }


}
