/*
 * Collects the parts of an activity (cover image, basic data, type, cost, participant limit, and a
 * description with images) and publishes them to the server. When started with "is_new", it walks
 * the user through the sub-screens in a chain: type, cost, the limit wheel, the description, then
 * basic data. Each result triggers the next step through performClick. Otherwise it loads the
 * existing activity named by "id" and fills the form through initEditView. Release validates the
 * form and uploads the images through AliyunService; publish runs only when onMessageEvent
 * receives the upload-success event, with hasPublic and temp shared across these steps.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.CFInfromationEntiry;
import com.dorveza.wangxs.qiantu.bean.CFSimpleDataEntity;
import com.dorveza.wangxs.qiantu.bean.IntroImgEntity;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.AliyunService;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.DialogPopup;
import com.dorveza.wangxs.qiantu.views.TextPopup;
import com.dorveza.wangxs.qiantu.views.WheelDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Photo actions are reached through the generated CreateActivitiesActivityPermissionsDispatcher
 * rather than called directly; onDismiss is the chain step that follows the limit choice.
 */
@RuntimePermissions
public class CreateActivitiesActivity extends BaseNewActivity implements
    DialogInterface.OnDismissListener {

  @BindView(R.id.tb_titleText)
  TextView tbTitleText;

  @BindView(R.id.tb_tv_right)
  TextView tbTvRight;

  @BindView(R.id.tv_cover)
  TextView tvCover;

  @BindView(R.id.iv_cover)
  ImageView ivCover;

  @BindView(R.id.item_simpledata)
  RelativeLayout itemSimpledata;

  @BindView(R.id.item_activity_type)
  RelativeLayout itemActivityType;

  @BindView(R.id.item_cost)
  RelativeLayout itemCost;

  @BindView(R.id.item_limit)
  RelativeLayout itemLimit;

  @BindView(R.id.item_instruction)
  RelativeLayout itemInstruction;

  @BindView(R.id.tv_instruction_reminder)
  TextView tvInstructionReminder;

  @BindView(R.id.tv_limit_reminder)
  TextView tvLimitReminder;

  @BindView(R.id.tv_cost_reminder)
  TextView tvCostReminder;

  @BindView(R.id.tv_activity_type_reminder)
  TextView tvActivityTypeReminder;

  @BindView(R.id.head)
  RelativeLayout head;

  @BindView(R.id.tv_simpledata_reminder)
  TextView tvSimpledataReminder;

  @BindView(R.id.tv_unrelease)
  TextView tvUnrelease;

  /**
   * Local path of the picked cover, or the server cover URL in edit mode; release stops while it
   * is empty.
   */
  private String imagePath;
  /**
   * Description image URLs, replaced as a whole by each description result and appended to in
   * initEditView.
   */
  private ArrayList<String> urls = new ArrayList<>();
  /**
   * Set only after getEntity succeeds, so it stays null for a new activity and publish adds c_id
   * only when it is present.
   */
  private ActivityDetailEntity detailEntity;

  /**
   * Request codes given to startActivityForResult and matched in onActivityResult.
   */
  public static final int TYPE_SIMPLE_DATA = 0;
  public static final int TYPE_CHOOSE_TYPE = 1;
  public static final int TYPE_CHOOSE_COST = 2;
  public static final int TYPE_EXPLAIN = 3;
  /**
   * isNew drives the automatic step chain and is cleared when the chain ends or a step is
   * cancelled. isNewPublic keeps the starting mode and chooses between loading and chaining, and
   * which event publish posts.
   */
  private boolean isNew = false;
  private boolean isNewPublic = false;
  private CFSimpleDataEntity simpleDataEntity;
  /**
   * Each of these four must be non-empty before release will go ahead.
   */
  private String explain;
  private String limitNum;
  private String costType;
  private String type;


  /**
   * 传过来的活动ID
   */
  int common_id;

  /**
   * During the chain, a dismissal after a valid limit moves on to the description screen, and a
   * dismissal with no limit ends the chain. In edit mode limitNum comes from the server but isNew
   * is false, so nothing happens.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    if (isNew) {
      if (!TextUtils.isEmpty(limitNum)) {
        itemInstruction.performClick();
      } else {
        isNew = false;
      }
    }
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_create_activities;
  }

  @Override
  protected void setupView() {
    // Both flags come from the same extra; only isNew changes afterwards.
    isNew = getIntent().getBooleanExtra("is_new",false);
    isNewPublic = getIntent().getBooleanExtra("is_new",false);
    initView();
  }

  @Override
  public void initData() {
  }

  public void initView() {
    tbTitleText.setText("创建活动");
    // An empty entity exists from the start so release validation and the basic-data screen always
    // have an object to work with.
    simpleDataEntity = new CFSimpleDataEntity();
    if (isNewPublic) {
      // Starts the chain at the type chooser.
      itemActivityType.performClick();
    } else {
      common_id = getIntent().getIntExtra("id",0);
      getEntity();
    }
  }

  /**
   * Requests the activity for common_id on an IO thread and fills the form on the main thread on
   * success.
   */
  private void getEntity() {
    ActivityDetailEntity entity = new ActivityDetailEntity();
    entity.setC_id(common_id);
    HttpApi.getInstance().getService(MainService.class).getActivityInfo(entity).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).subscribe(new HttpObserver<BaseData<ActivityDetailEntity>>(this,false,true) {
      @Override
      public void onHandleSuccess(BaseData<ActivityDetailEntity> data) {
        super.onHandleSuccess(data);
        detailEntity = data.data;
        initEditView();
      }
    });
  }

  @OnClick({R.id.tb_leftButton, R.id.item_simpledata, R.id.item_activity_type,
      R.id.item_limit, R.id.item_cost, R.id.item_instruction, R.id.bt_release, R.id.tv_unrelease,R.id.head})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_release:
        // Blocks repeat submits while the upload and publish are running. It is reset only when
        // the images are missing, a 1036 event arrives, or the publish request fails.
        if (hasPublic) {
          return;
        }
        // Checks run in order and stop at the first missing part, so the user sees one message at
        // a time.
        if (TextUtils.isEmpty(imagePath)) {
          ToastUtil.s("请选择活动封面");
          return;
        }

        if (TextUtils.isEmpty(simpleDataEntity.getTheme())) {
          ToastUtil.s("请填写基本信息");
          return;
        }

        if (TextUtils.isEmpty(type)) {
          ToastUtil.s("请选择活动类型");
          return;
        }

        if (TextUtils.isEmpty(costType)) {
          ToastUtil.s("请选择活动费用");
          return;
        }

        if (TextUtils.isEmpty(limitNum)) {
          ToastUtil.s("请填写人数限制");
          return;
        }

        if (TextUtils.isEmpty(explain)) {
          ToastUtil.s("请填写活动说明");
          return;
        }

        hasPublic = true;
        // temp is rebuilt on each press with the cover first, then the description images; publish
        // reads index 0 as the cover, so this order matters.
        temp.clear();
        temp.add(imagePath);
        temp.addAll(urls);
        // upPictures replaces temp with the list it returns. A null return releases the flag so
        // the user can retry. Otherwise nothing more happens here, and publish waits for the
        // upload event.
        temp = AliyunService.getInstance().upPictures(temp, this);
        if (temp == null) {
          ToastUtil.s("图片不存在，请检查");
          hasPublic = false;
          return;
        }
        break;

      case R.id.head:
        // Position 0 takes a photo and position 1 opens the gallery; both go through the runtime
        // permission check first.
        TextPopup.getInstance(this, new String[]{"拍一张", "相册选择"}).setOnItemClickListener(
            new IOnItemClickListener() {
              @Override
              public void onItemClick(View v, int position) {
                if(position == 0) {
                  CreateActivitiesActivityPermissionsDispatcher.requestPermissionForTakePhotoWithPermissionCheck(CreateActivitiesActivity.this);
                } else if (position == 1) {
                  CreateActivitiesActivityPermissionsDispatcher.requestPermissionForSelectPhotoWithPermissionCheck(CreateActivitiesActivity.this);
                }
              }
            }).showPopupWindow();
        break;

      case R.id.tb_leftButton:
        finish();
        break;

      case R.id.item_simpledata:
        // The current entity is passed along so the basic-data screen edits what is already filled
        // in.
        Intent intent = new Intent(this, SimpleDataActivity.class);
        intent.putExtra("data", simpleDataEntity);
        startActivityForResult(intent, TYPE_SIMPLE_DATA);
        break;

      case R.id.item_activity_type:
        // The third argument is 0 here for activity type and 1 under item_cost for cost, and the
        // current value is passed along.
        UIHelper.showChooseActivityTypeActivity(CreateActivitiesActivity.this, type, 0, TYPE_CHOOSE_TYPE);
        break;

      case R.id.item_cost:
        UIHelper.showChooseActivityTypeActivity(CreateActivitiesActivity.this, costType, 1, TYPE_CHOOSE_COST);
        break;

      case R.id.item_limit:
        // A number of 0 or less is refused with a toast and leaves limitNum unchanged.
        WheelDialog dialog = new WheelDialog();
        dialog.setConfirmClick(new WheelDialog.ConfirmClick() {
          @Override
          public void onConfirmClick(int num) {
            if (num <= 0) {
              ToastUtil.s("请选择人数限制");
              return;
            }
            limitNum = num + "";
            tvLimitReminder.setText(limitNum);
          }
        });
        dialog.show(getSupportFragmentManager(), "choose_limit");
        break;

      case R.id.item_instruction:
        // The current description and image URLs are sent so that screen starts from them.
        Intent intent1 = new Intent(this, ActivityExplain.class);
        intent1.putExtra("info", explain);
        intent1.putStringArrayListExtra("urls", urls);
        startActivityForResult(intent1, TYPE_EXPLAIN);
        break;

      case R.id.tv_unrelease:
        // After confirmation, deletes the loaded activity, posts DEL_ACTIVITY with its id and
        // closes the screen.
        DialogPopup.getInstance(this,"确定取消活动？").setOnClickListener(new DialogPopup.OnClickListener() {
          @Override
          public void onClick() {
            HttpApi.getInstance().getService(MainService.class).delActivity(detailEntity).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new HttpObserver<BaseData<String>>(CreateActivitiesActivity.this,false,true) {
              @Override
              public void onHandleSuccess(BaseData<String> data) {
                super.onHandleSuccess(data);
                ToastUtil.s("取消活动成功");
                EventBus.getDefault().post(new FeedBackEvent<Integer>(FeedBackEvent.DEL_ACTIVITY,detailEntity.getC_id()));
                finish();
              }
            });
          }
        }).showPopupWindow();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 选择相册后返回结果
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        for (ImageItem bean : images) {
          imagePath = bean.path;
          ImageToolUtil.setRectImage(this, ivCover, imagePath);
          tvCover.setVisibility(View.GONE);
        }
      }
    }
    // Any other result, such as a cancelled sub-screen, ends the chain and skips the switch below.
    if (resultCode != RESULT_OK) {
      isNew = false;
      return;
    }

    switch (requestCode) {
      case TYPE_SIMPLE_DATA:
        tvSimpledataReminder.setText("已填写");
        // Basic data is the last chain step, so the chain stops here.
        simpleDataEntity = (CFSimpleDataEntity) data.getSerializableExtra("SIMPLEDATA");
        isNew = false;
        break;

      case TYPE_EXPLAIN:
        tvInstructionReminder.setText("已填写");
        // The description screen returns the full image list, so the old list is replaced rather
        // than merged.
        urls.clear();
        urls.addAll(data.getStringArrayListExtra("URLS"));
        explain = data.getStringExtra("EXPLAIN");

        if (isNew) {
          itemSimpledata.performClick();
        }
        break;

      case TYPE_CHOOSE_COST:
        costType = data.getStringExtra("TYPE");
        tvCostReminder.setText(costType);

        if (isNew) {
          // The click is posted to the view's queue so the limit dialog opens after
          // onActivityResult has returned.
          itemLimit.post(new Runnable() {
            @Override
            public void run() {
              itemLimit.performClick();
            }
          });
        }
        break;

      case TYPE_CHOOSE_TYPE:
        type = data.getStringExtra("TYPE");
        tvActivityTypeReminder.setText(type);

        if (isNew) {
          // Deferred in the same way, moving the chain on to the cost chooser.
          itemCost.post(new Runnable() {
            @Override
            public void run() {
              itemCost.performClick();
            }
          });
        }
        break;
    }
  }

  /**
   * Gallery access needs storage permissions; if they are denied, onSelectPhotoPermissionDenied
   * shows a toast instead.
   */
  @NeedsPermission({
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void requestPermissionForSelectPhoto() {
    selectPhoto();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The dispatcher maps the result to the matching annotated method or to its denial callback.
    CreateActivitiesActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
        grantResults);
  }

  @OnPermissionDenied({
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void onSelectPhotoPermissionDenied() {
    ToastUtil.s("需要权限才能继续");
  }

  @NeedsPermission({Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void requestPermissionForTakePhoto() {
    takePhoto();
  }

  @OnPermissionDenied({Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void onTakePhotoPermissionDenied() {
    ToastUtil.s("需要权限才能继续");
  }

  void selectPhoto() {
    ImageToolUtil.getInstance().openMorePicker(this, 1);
  }

  void takePhoto(){
    ImageToolUtil.getInstance().takePhoto(this);
  }

  /**
   * Runs only after the upload-success event, when temp holds the uploaded list with the cover at
   * index 0. Dates change from yyyy.MM.dd to yyyy-MM-dd through the dot replacement. bm_endtime
   * and start_time are both taken from the start date.
   */
  private void publish() {
    Map<String, Object> params = new HashMap<>();
    params.put("info", getInfo());
    params.put("type", type);
    params.put("cover_image", temp.get(0));
    params.put("money_type", costType);
    params.put("people_num", limitNum);
    params.put("intro", explain);
    params.put("start_area", simpleDataEntity.getLaunch());
    params.put("end_area", getEndArea());
    params.put("cname", simpleDataEntity.getTheme());
    params.put("jihe_area", simpleDataEntity.getGather());
    params.put("jihe_time", simpleDataEntity.getGatherTime());
    params.put("bm_endtime", simpleDataEntity.getStartDate().replace('.', '-'));
    params.put("start_time", simpleDataEntity.getStartDate().replace('.', '-'));
    params.put("longitude", simpleDataEntity.getLongitude());
    params.put("latitude", simpleDataEntity.getLatitude());
    params.put("end_time", simpleDataEntity.getEndDate().replace('.', '-'));
    params.put("intro_img_attr", simpleDataEntity.getListString(temp));

    // c_id is added only when an existing activity was loaded.
    if (detailEntity != null) {
      params.put("c_id", detailEntity.getC_id() + "");
    }

    showProgress1();
    AppContext.getInstance().addCaifeng(params, new BaseDataResponseHandler(this) {
      @Override
      public void onSuccess(int status, String message, String data) throws Exception {
        super.onSuccess(status, message, data);
        // A new activity posts PUBLIC_ACTIVITY; an edited one posts PUBLIC_EDIT_ACTIVITY with the
        // loaded entity.
        if (isNewPublic) {
          EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_ACTIVITY));
        } else {
          EventBus.getDefault().post(new FeedBackEvent<ActivityDetailEntity>(FeedBackEvent.PUBLIC_EDIT_ACTIVITY,detailEntity));
        }
        hideProgress1();
        finish();
      }
      @Override
      public void onFailure(int status, String message, String data) {
        super.onFailure(status, message, data);
        // Releasing the flag lets the user press release again after a failed request.
        hasPublic = false;
        hideProgress1();
      }
    });
  }

  /**
   * hasPublic guards release against repeated presses; temp carries the image list from the click
   * handler to publish.
   */
  boolean hasPublic = false;
  List<String> temp = new ArrayList<>();

  @Override
  public void onMessageEvent(FeedBackEvent event) {
    // Upload success continues to publish; failure releases the flag and asks the user to try
    // again.
    if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_SUCCESS) {
      publish();
    } else if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_FAILS){
      hideProgress();
      hasPublic = false;
      ToastUtil.s("上传图片失败，请重新上传");
    }
  }

  /**
   * Used only inside getInfo as a first-item marker and reset at each call.
   */
  private int first  = 0;

  /**
   * Joins the names of selected info entries with commas; with A, B and C where only A and C are
   * selected, it returns "A,C", and with none it returns an empty string.
   */
  private String getInfo() {
    first = 0;
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < simpleDataEntity.getData().size(); i++) {
      CFInfromationEntiry entiry = simpleDataEntity.getData().get(i);
      if (entiry.isSelected()) {
        if (first == 0) {
          stringBuilder.append(entiry.getName());
          first++;
        } else
          stringBuilder.append("," + entiry.getName());
      }
    }
    return stringBuilder.toString();
  }

  /**
   * Joins the targets with commas, for example ["X","Y"] gives "X,Y"; an empty list gives an empty
   * string.
   */
  private String getEndArea() {
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < simpleDataEntity.getTargets().size(); i++) {
      if (i == 0) {
        stringBuilder.append(simpleDataEntity.getTargets().get(i));
      } else {
        stringBuilder.append(",");
        stringBuilder.append(simpleDataEntity.getTargets().get(i));
      }
    }
    return stringBuilder.toString();
  }

  /**
   * Fills the form from the loaded activity. Reminders show a filled marker, except the limit,
   * which shows the number. simpleDataEntity is rebuilt, splitting end_area and info on commas to
   * reverse getEndArea and getInfo, with every info item marked selected.
   */
  private void initEditView() {
    tvInstructionReminder.setText("已填写");
    tvSimpledataReminder.setText("已填写");
    tvActivityTypeReminder.setText("已填写");
    tvCostReminder.setText("已填写");
    tvLimitReminder.setText(detailEntity.getPeople_num()+"");
    ImageToolUtil.setRectImage(this, ivCover, detailEntity.getCover_img());
    tvCover.setVisibility(View.GONE);
    tvUnrelease.setVisibility(View.VISIBLE);

    simpleDataEntity = new CFSimpleDataEntity();
    simpleDataEntity.setTheme(detailEntity.getCname());
    simpleDataEntity.setLaunch(detailEntity.getStart_area());
    simpleDataEntity.setStartDate(detailEntity.getStart_time());
    simpleDataEntity.setEndDate(detailEntity.getEnd_time());
    simpleDataEntity.setGatherTime(detailEntity.getJihe_time());
    simpleDataEntity.setGather(detailEntity.getJihe_area());
    String[] list = detailEntity.getEnd_area().split(",");
    List<String> targetList = Arrays.asList(list);
    ArrayList<String> strings = new ArrayList<>(targetList);
    simpleDataEntity.setTargets(strings);
    String[] data = detailEntity.getInfo().split(",");
    List<CFInfromationEntiry> data2 = new ArrayList<>();
    for (int i = 0; i < data.length; i++) {
      CFInfromationEntiry entiry = new CFInfromationEntiry(data[i], true);
      data2.add(entiry);
    }
    simpleDataEntity.setData(data2);
    // The range text is the start date, a dash, the end date, then the day count from
    // DateConvertUtils, with both dates read as yyyy.MM.dd.
    String range = detailEntity.getStartDate()+"-"+detailEntity.getEndDate();
    range = range + " 共" + DateConvertUtils.getDaysBetweenHasToday(detailEntity.getStartDate(),detailEntity.getEndDate(),"yyyy.MM.dd")+"天";
    simpleDataEntity.setRangeDate(range);
    simpleDataEntity.setLongitude(detailEntity.getLongitude());
    simpleDataEntity.setLatitude(detailEntity.getLatitude());

    type = detailEntity.getType();
    costType = detailEntity.getMoney_type();
    limitNum = detailEntity.getPeople_num() + "";

    explain = detailEntity.getIntro();

    // Intro images arrive as JSON, and the url of each entry is appended to urls.
    if (!TextUtil.isEmpty(detailEntity.getIntro_img())) {
      List<IntroImgEntity> entities = (List<IntroImgEntity>) (List) TextUtil.getList4Json(detailEntity.getIntro_img(),IntroImgEntity.class);
      for (IntroImgEntity entity : entities) {
        urls.add(entity.getUrl());
      }
    }

    // The server cover URL fills imagePath, so release validation passes without picking a new
    // cover, and this URL is what upPictures receives.
    imagePath = detailEntity.getCover_img();
  }
}
