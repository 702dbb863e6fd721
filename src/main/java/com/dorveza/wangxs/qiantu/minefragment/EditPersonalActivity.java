/*
 * Shows the signed-in user's profile and lets each field be edited, either in place or in another
 * screen. refresh copies UserUtils.getUser() into mData and onto the text views and avatar. The
 * sex popup, area picker and birthday picker each write the choice into mData and hand it to
 * CommonMethods.saveUserInfo. Nickname, introduction and avatar open other activities, and a
 * RESULT_OK from the avatar screen triggers refresh. A FeedBackEvent carrying USER_INFO_REFRESH
 * reloads the user from the server, stores it with UserUtils.login and then repaints.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.CommonMethods;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.AreaUtil;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class EditPersonalActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_alia_name)
    TextView tvAliaName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_show_introduce)
    TextView tvShowIntroduce;

    /**
     * Request code for the avatar screen; onActivityResult matches it to know the result came from
     * ModifyImageActivity.
     */
    private static final int MODIFY_HEAD = 0x01;

    /**
     * Working copy of the user: null until initData calls refresh, and each picker callback writes
     * into it before saving.
     */
    UserBean mData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_personal;
    }

    @Override
    protected void setupView() {

    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * Replaces mData with the object from UserUtils.getUser() and repaints every field. A gender
     * of 0 shows R.string.man and any other value shows R.string.woman. Edits made to the previous
     * mData instance that were not saved are lost here.
     */
    public void refresh() {
        mData = UserUtils.getUser();
        tbTitleText.setText(R.string.edit_personal_data);
        tvAliaName.setText(mData.nickname);
        tvSex.setText(mData.gender == 0 ? R.string.man : R.string.woman);
        tvBirthday.setText(mData.birthday);
        tvArea.setText(mData.address);
        tvShowIntroduce.setText(mData.introduce);
        AppContext.getInstance().setImageViewPath(mData.avatar, circleImageView);
    }

    /**
     * A single handler for every clickable row; each id listed here needs a matching case below,
     * or its click does nothing.
     */
    @OnClick({R.id.circleImageView, R.id.tb_leftButton, R.id.change_head_img, R.id.ll_alia_name, R.id.ll_sex, R.id.ll_birthday, R.id.ll_area, R.id.change_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.circleImageView:
            case R.id.change_head_img:
                startActivityForResult(new Intent(this, ModifyImageActivity.class), MODIFY_HEAD);
                break;
            case R.id.ll_alia_name:
                UIHelper.showEditAliaNameActivity(this);
                break;
            case R.id.ll_sex:
                // The popup reports the clicked index as Type, and that index is stored in both
                // gender and sex, so the order of the two labels decides which value is saved.
                // refresh later maps 0 to R.string.man.
                TextPopup.getInstance(this, new String[]{"男", "女"}).setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int Type) {
                        mData.gender = Type;
                        mData.sex = Type;
                        CommonMethods.saveUserInfo(mData, false, EditPersonalActivity.this);
                    }
                }).showPopupWindow();
                break;
            case R.id.ll_birthday:
                WindowUtil.softInputHide(this, view);
                showTimerPicker();
                break;
            case R.id.ll_area:
                ShowPickerView();
                break;
            case R.id.change_introduce:
                UIHelper.showEditIntroduceActivity(this);
                break;
        }
    }

    /**
     * Built on the first area click and reused afterwards, so its preselected position is set only
     * once, at that first build.
     */
    private OptionsPickerView pvOptions;

    private void ShowPickerView() {// 弹出选项选择器
        WindowUtil.closekeyboard(this);
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                // The three indices pick a name from each level of AreaUtil's nested lists and
                // join them with "·". For example, 2,0,5 gives
                // options1Items[2]·options2Items[2][0]·options3Items[2][0][5], which is the same
                // format the preselect step below splits.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // 返回的分别是三个级别的选中位置
                    mData.address = AreaUtil.getInstance().options1Items.get(options1).getPickerViewText()
                            + "·" + AreaUtil.getInstance().options2Items.get(options1).get(option2) +
                            "·" + AreaUtil.getInstance().options3Items.get(options1).get(option2).get(options3);
                    CommonMethods.saveUserInfo(mData, false, EditPersonalActivity.this);
                    refresh();
                }
            })
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE)
                    .setSubmitColor(ContextCompat.getColor(this, R.color.orange))
                    .setCancelColor(ContextCompat.getColor(this, R.color.orange))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.orange)) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            // The levels must nest the way the callback indexes them: options2Items per
            // first-level entry, and options3Items per first- and second-level pair.
            pvOptions.setPicker(AreaUtil.getInstance().options1Items, AreaUtil.getInstance().options2Items, AreaUtil.getInstance().options3Items);
            // The picker preselects the saved area only when the address splits into exactly three
            // parts. For example, "A·B·C" passes the three names to getProvince, while an empty
            // address or a different part count leaves the picker at its default.
            if (!TextUtils.isEmpty(mData.address)) {
                String address[] = mData.address.split("·");
                if (address.length == 3) {
                    int[] area = AreaUtil.getInstance().getProvince(address[0], address[1], address[2]);
                    pvOptions.setSelectOptions(area[0], area[1], area[2]);
                }
            }
        }
        pvOptions.show();
    }

    /**
     * Birthday picker, built once and reused; its starting date is set again on every show.
     */
    TimePickerView timePicker;

    private void showTimerPicker() {
        if (timePicker == null) {
            // Only the year, month and day wheels are shown. The chosen date is written as
            // yyyy-MM-dd to both tvBirthday and mData before saving, which is the same pattern
            // used to parse it back when the picker reopens.
            timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateConvertUtils.timeStampToDate(date.getTime(), "yyyy-MM-dd");
                    tvBirthday.setText(dateStr);
                    mData.birthday = dateStr;
                    CommonMethods.saveUserInfo(mData, false, EditPersonalActivity.this);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setSubmitColor(ContextCompat.getColor(this, R.color.orange))
                    .setCancelColor(ContextCompat.getColor(this, R.color.orange))
                    .build();
        }
        // With no stored birthday the picker opens on the current date; otherwise a stored value
        // such as "1990-05-12" is parsed back into a Calendar.
        if (TextUtil.isEmpty(mData.birthday)) {
            timePicker.setDate(Calendar.getInstance());
        } else {
            timePicker.setDate(DateConvertUtils.stringToCalendar(mData.birthday, "yyyy-MM-dd"));
        }
        timePicker.show();
    }

    /**
     * Delivered on the main thread, and only USER_INFO_REFRESH is acted on. The request runs on
     * the io scheduler and its result is observed on the main thread, because refresh touches
     * views.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.USER_INFO_REFRESH) {
            HttpApi.getInstance().getService(UserService.class)
                    .getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<UserBean>>(EditPersonalActivity.this, true, true) {
                        @Override
                        public void onHandleSuccess(BaseData<UserBean> data) {
                            super.onHandleSuccess(data);
                            // The fresh user is stored first, because refresh reads from
                            // UserUtils.getUser() and not from data.
                            UserUtils.login(data.data);
                            refresh();
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the screen keeps its current values.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == MODIFY_HEAD) {
            refresh();
        }
    }
}
