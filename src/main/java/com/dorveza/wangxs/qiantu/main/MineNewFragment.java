/*
 * Shows the current user's profile page: cover, avatar, nickname with gender icon, contract badge,
 * introduction, and follow, fan, praise, photo, travel and draft counts. Taps on these areas open
 * related screens. onResume and FOCUS events call getData, which sets the draft count from local
 * data and fetches user info off the main thread. It stores the result in userBean and UserUtils,
 * then refreshData renders it. A new cover goes from tap to popup, to the storage permission check
 * in the dispatcher, to the picker, then onActivityResult, the upload and getData again.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.minefragment.ModifyImageActivity;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.TextPopup;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineNewFragment extends BaseNewFragment {
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvDes1)
    TextView tvDes1;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
    @BindView(R.id.tvTravelsNum)
    TextView tvTravelsNum;
    @BindView(R.id.tvDraftNum)
    TextView tvDraftNum;
    @BindView(R.id.tvFollowNum)
    TextView tvFollowNum;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvPraiseNum)
    TextView tvPraiseNum;
    /**
     * Seeded from the locally stored user; each successful getData response overwrites it before
     * refreshData reads it.
     */
    UserBean userBean = UserUtils.getUser();

    /**
     * Delivered on the main thread, so views can be written directly. Photo and travel counts
     * arrive in event.data, while a FOCUS event triggers a full reload so follow and fan counts
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.MINE_NUM_PHOTO) {
            tvPhotoNum.setText("" + event.data);
        } else if (event.msg == FeedBackEvent.MINE_NUM_TRAVELS) {
            tvTravelsNum.setText("" + event.data);
        } else if (event.msg == FeedBackEvent.FOCUS) {
            getData();
        }
    }

    @Override
    protected void setupView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragement_new_mine;
    }


    /**
     * One handler serves all listed ids; the branch is picked by view.getId().
     */
    @OnClick({R.id.ivCover, R.id.tvEditShare, R.id.tvMapRevision, R.id.llPhotoNum, R.id.llTravelsNum, R.id.llDraftNum, R.id.tvCollect, R.id.tvSet, R.id.ivEditTitle, R.id.llFollowNum, R.id.llFansNum, R.id.llPraiseNum, R.id.tvMore, R.id.ivHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEditTitle://编辑资料
                UIHelper.showPersonalEditActivity(getActivity());
                break;
            case R.id.llFollowNum://我关注的人
                UIHelper.showMyFocusUsersActivity(getActivity(), "");
                break;
            case R.id.llFansNum://我的粉丝
                UIHelper.showMyFansActivity(getActivity(), "");
                break;
            case R.id.ivCover:
                // The popup has a single entry, so an item tap at any position goes through the
                // dispatcher. The dispatcher opens the picker at once if storage permissions are
                // held, or asks for them first.
                TextPopup.getInstance(getActivity(), new String[]{"选择相册图片"}).setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        MineNewFragmentPermissionsDispatcher.requestForSelectPhotoWithPermissionCheck(MineNewFragment.this);
                    }
                }).showPopupWindow();
                break;
            case R.id.ivHead://修改头像
                Intent intent = new Intent(getActivity(), ModifyImageActivity.class);
                startActivityForResult(intent, MODIFY_HEAD);
                break;
            case R.id.tvMapRevision://我的地图修订
                UIHelper.showMyRetouchImageActivity(getActivity());
                break;
            case R.id.llPhotoNum://我的照片
                UIHelper.showMyPhotoActivity(getActivity());
                break;
            case R.id.llTravelsNum://我的游记
                UIHelper.showMyTravelsActivity(getActivity());
                break;
            case R.id.llDraftNum://草稿箱
                UIHelper.showDraftsActivity(getActivity());
                break;
            case R.id.tvCollect://我的收藏
                UIHelper.showMyCollectActivity(getActivity());
                break;
            case R.id.tvEditShare://贡献编辑分享
                // Logs an analytics click event before opening the screen.
                ClickEventsUmeng.clickEventsUmeng(getActivity(), ClickEventsUmeng.main_mine_editShare);
                UIHelper.showEditShareActivity(getActivity());
                break;

            case R.id.tvSet://设置
                UIHelper.showSettingActivity(getActivity());
                break;
            case R.id.tvMore://更多
                // tvDes holds the full introduction and tvDes1 the folded one; isClickMore true
                // means the full text is showing. Example: starting from false, a tap shows tvDes,
                // hides tvDes1 and sets the label to collapse. The next tap restores the folded
                // view and the More label.
                if (isClickMore) {
                    tvMore.setText("更多");
                    tvDes1.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvMore.setText("收起");
                    tvDes1.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                }
                isClickMore = !isClickMore;
                break;
        }
    }

    /**
     * Kept across reloads, so refreshData keeps whichever introduction view the user last chose.
     */
    boolean isClickMore = false;

    private void getData() {
        // The draft count comes from local data and is set before the network call, so it updates
        // even if the request fails.
        tvDraftNum.setText("" + CommWorksBean2.getListCount());
        // The request runs on the io scheduler and delivers on the main thread, so the success
        // callback can touch views.
        HttpApi.getInstance().getService(UserService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<UserBean>>(getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<UserBean> p) {
                        super.onHandleSuccess(p);
                        // Both the fragment's copy and the shared copy in UserUtils are replaced
                        // before rendering.
                        userBean = p.data;
                        UserUtils.setUserBean(p.data);
                        tvPhotoNum.setText("" + p.data.shootCount);
                        tvTravelsNum.setText("" + p.data.travelsCount);
                        refreshData();
                    }
                });
    }

    private void refreshData() {
        // With no background image, a placeholder drawable and the tvCover hint are shown;
        // otherwise the hint is hidden.
        if (TextUtils.isEmpty(userBean.background_image)) {
            tvCover.setVisibility(View.VISIBLE);
            ImageToolUtil.setRectImage(getActivity(), ivCover, R.drawable.img_my_empty);
        } else {
            ImageToolUtil.setRectImage(getActivity(), ivCover, userBean.background_image);
            tvCover.setVisibility(View.GONE);
        }


        ImageToolUtil.setCircleImage(getActivity(), ivHead, userBean.avatar);
        tvFollowNum.setText(userBean.getFollowNum());
        tvFansNum.setText(userBean.getFensiNum());
        tvPraiseNum.setText(userBean.getPraiseNum());
        tvNickName.setText(userBean.nickname);
        // Gender 0 gets the man icon and a selected nickname; any other value, such as 1, gets the
        // woman icon and an unselected nickname.
        int res = userBean.gender == 0 ? R.drawable.icon_gender_man : R.drawable.icon_gender_woman;
        tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        if (userBean.gender == 0) {
            tvNickName.setSelected(true);
        } else {
            tvNickName.setSelected(false);
        }
        // The badge is shown only when is_contract equals 1.
        ivVip.setVisibility(userBean.is_contract == 1 ? View.VISIBLE : View.GONE);
        tvDes.setText(userBean.introduce);
        tvDes1.setText(userBean.introduce);
        // Measures how tall the full introduction would be at tvDes's current width. The second
        // element is compared with tvDes1's height to decide whether folding is needed.
        int[] introduceSize = AlxTextView.measureTextViewHeight(tvDes, userBean.introduce, tvDes.getWidth(), 20);
        if (introduceSize[1] > tvDes1.getHeight()) {//完整简介高于折叠后的显示区域
            // When folding matters, the More button appears and isClickMore picks which of the two
            // views is visible.
            tvMore.setVisibility(View.VISIBLE);
            if (isClickMore) {//收起
                tvDes1.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
            } else {//更多
                tvDes1.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.GONE);

            }
        } else {
            // A short introduction fits in tvDes1, so the toggle is hidden and the folded view is
            // shown whatever isClickMore holds.
            tvMore.setVisibility(View.GONE);
            tvDes1.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code used when launching ModifyImageActivity for the avatar.
     */
    private static final int MODIFY_HEAD = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data are considered, and only the image picker's request and
        // result codes lead to an upload.
        if (data != null) {
            if (requestCode == ImageToolUtil.REQUEST_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //图片选择返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                showProgress();
                // Only the first selected image is used as the cover.
                String path = images.get(0).path;
                if (!TextUtils.isEmpty(path)) {
                    // Uploads the file through the application object. Success reloads user info
                    // so refreshData shows the new cover. Both success and failure hide the
                    // progress indicator shown above.
                    AppContext.getInstance().updateCoverFromLocal(new File(path), "image", new BaseDataResponseHandler(getActivity()) {
                        @Override
                        public void onSuccess(int statusCode, String errorMsg, String msg) throws Exception {
                            super.onSuccess(statusCode, errorMsg, msg);
                            getData();
                            ToastUtil.s("更换成功");
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMsg, String msg) {
                            super.onFailure(statusCode, errorMsg, msg);
                            hideProgress();
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Mine"); //统计页面
        // Reloading on every resume keeps the page current after returning from any other screen.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onPageStart in onResume so the analytics page visit is closed.
        MobclickAgent.onPageEnd("Mine");
    }

    /**
     * Reached only through the dispatcher, once both storage permissions are held or granted;
     * opens the background image picker with this fragment as host.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void requestForSelectPhoto() {
        ImageToolUtil.getInstance().openBgPicker(MineNewFragment.this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher so a granted request continues into
        // requestForSelectPhoto.
        MineNewFragmentPermissionsDispatcher.onRequestPermissionsResult(MineNewFragment.this, requestCode, grantResults);
    }

}
