/*
 * Edits a post as an ordered list of FindBean blocks, image blocks (type 0) and text blocks (type
 * 1), under a title. onCreate reads the entry mode from the "type" extra; initView then wires the
 * list with drag reordering and the two exit dialogs, and initData fills dataList from intent
 * extras for that mode. Screens started from here return through onActivityResult, which edits the
 * block named by a "POSITION" extra and notifies the adapter, and EventBus address messages do the
 * same while the activity is started. Publishing checks the input and hands the list to
 * PreviewActivity; an OK result from there finishes this screen with RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.CreateFindRecyclerViewAdapter;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.LabelBean;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.db.AppDatabase;
import com.dorveza.wangxs.qiantu.db.DraftEntity;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.MyMultiImageSelector;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 写发现界面
 * 编辑器界面
 */

public class CreateFindActivity extends BaseActivity {

    //预览
    public static final int TYPE_PREVIEW = 9;
    //修改封面
    public static final int TYPE_CHANGE_COVER = 7;
    //点图选点后的返回
    public static final int TYPE_CHOOSE_LOCATION_FROM_POINT = 8;
    //图片选点==》选点后的返回
    public static final int TYPE_CHOOSE_LOCATION_FROM_PICTURE_END = 6;
    //图片选点  ==》  从图片选点
    public static final int TYPE_CHOOSE_LOACTION_FROM_PICTURE = 5;
    /**
     * Bound by CreateFindActivity_ViewBinding, which also sends clicks on this view, tbTvRight and
     * ivCreateFindDefaultAdd to onViewClicked.
     */
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_title)
    EditText etCreateFindTitle;
    @BindView(R.id.iv_create_find_default_add)
    ImageView ivCreateFindDefaultAdd;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    //文字编辑
    public static final int TYPE_EDIT = 2;
    //修改分类的请求码
    public static final int TYPE_CHOOSE_TYPE = 3;
    //选择地址的请求码
    public static final int TYPE_CHOOSE_LOCATION = 4;

    private CreateFindRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Blocks in display order, handed to the adapter at construction; every change here is
     * followed by a notify call so the RecyclerView matches, and this order is also the order
     * written to drafts and sent to preview.
     */
    private ArrayList<FindBean> dataList = new ArrayList<FindBean>();
    private ArrayList<String> imageList;
    //界面来源：  0-> 选取图片过来的   1-> 带 p_id 过来的   2-> 草稿箱那里过来的
    private int type = 0;
    /**
     * Request code for the multi-image picker opened from the add popup; its result inserts image
     * blocks at the returned addPosition.
     */
    private static final int SELECT_PHOTO = 1;
    private AlertView alertView, confirmDialog;
    /**
     * Created in a field initializer on the main thread, so the runnables the draft-saving thread
     * posts to it run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入界面时隐藏输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.acitivity_create_find);
        ButterKnife.bind(this);
        //获取数据
        type = getIntent().getIntExtra("type", 0);
        initView();
        initData();
    }


    public void initView() {
        tbTvRight.setText("发布");
        tbTitleText.setText("写发现");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlData.setLayoutManager(layoutManager);
        rlData.setNestedScrollingEnabled(true);
        mRecyclerViewAdapter = new CreateFindRecyclerViewAdapter(dataList, this, tbTvRight.getContext());
        rlData.setAdapter(mRecyclerViewAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Items whose adapter view type is 2 get no drag flags and no swipe flags, so they
                // cannot be moved; every other item may be dragged up or down.
                if(viewHolder.getItemViewType()==2)return makeMovementFlags(0, 0);
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // A drag step that would swap with a type-2 item is refused, so such items also
                // cannot be displaced by dragging a neighbour past them.
                if(source.getItemViewType()==2||target.getItemViewType()==2)return false;
                // Each drag step swaps the two entries in dataList before telling the adapter,
                // keeping the data order the same as the on-screen order.
                Collections.swap(dataList, source.getAdapterPosition(), target.getAdapterPosition());
                recyclerView.getAdapter().notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when a drag ends: a full refresh rebinds rows whose content moved, and the
                // title field and add controls hidden at drag start are shown again.
                recyclerView.getAdapter().notifyDataSetChanged();
                etCreateFindTitle.setVisibility(View.VISIBLE);
                ivCreateFindDefaultAdd.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_create_find_default_add).setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

                // The title field and add controls are hidden only while a drag is active, giving
                // the list the space; clearView restores them.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    etCreateFindTitle.setVisibility(View.GONE);
                    ivCreateFindDefaultAdd.setVisibility(View.GONE);
                    findViewById(R.id.tv_create_find_default_add).setVisibility(View.GONE);
                }
            }

            // Swipe flags are always 0, so nothing is ever swiped away and this callback has no
            // work.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        itemTouchHelper.attachToRecyclerView(rlData);

        /**
         * 返回按钮弹出窗口
         * 从草稿箱跳转过来的，或者是选取照片过来的，可以选择保存或者是不保存
         */
        alertView = new AlertView(null, null, "取消", new String[]{"不保存"},
                new String[]{"保存到草稿箱"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 1 writes the list to a draft. Position 0 leaves without saving.
                if (position == 1) {
                    showProgress("保存草稿中");
                    JSONArray jsonArray = new JSONArray();
                    String firstImg = "";
                    int imgCount = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray labels = new JSONArray();
                        FindBean findBean = dataList.get(i);
                        // Image blocks keep their URL, category and labels under "labelList"; text
                        // blocks store an empty imgURL and category and put an empty array under
                        // "labels". For [text, image A, image B], firstImg ends as A and imgCount
                        // as 2.
                        if (findBean.getType() == 0) {
                            jsonObject.put("type", 0);
                            jsonObject.put("imgURL", findBean.getImgURL());
                            jsonObject.put("first", 1);
                            jsonObject.put("location", findBean.getLocation());
                            jsonObject.put("mid", "");
                            jsonObject.put("content", findBean.getContent());
                            jsonObject.put("lng", findBean.getLng());
                            jsonObject.put("lat", findBean.getLat());
                            jsonObject.put("category",findBean.getCategory());
                            for (int j = 0; j < findBean.getLabelList().size(); j++) {
                                LabelBean labelBean = findBean.getLabelList().get(j);
                                labels.add(labelBean);
                            }
                            jsonObject.put("labelList", labels);
                            if (imgCount == 0) {
                                firstImg = findBean.getImgURL();
                            }
                            imgCount++;
                        } else {
                            jsonObject.put("type", 1);
                            jsonObject.put("imgURL", "");
                            jsonObject.put("first", 1);
                            jsonObject.put("location", findBean.getLocation());
                            jsonObject.put("mid", "");
                            jsonObject.put("content", findBean.getContent());
                            jsonObject.put("lng", findBean.getLng());
                            jsonObject.put("lat", findBean.getLat());
                            jsonObject.put("category","");
                            jsonObject.put("labels", labels);
                        }
                        jsonArray.add(jsonObject);
                    }
                    // The draft row carries the JSON of all blocks plus the title, image count,
                    // date and first image URL, which the draft list can show without parsing the
                    // contents.
                    final AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                    final DraftEntity draftEntity = new DraftEntity();
                    draftEntity.contents = jsonArray.toString();
                    draftEntity.title = etCreateFindTitle.getText().toString();
                    draftEntity.imgCount = imgCount;
                    draftEntity.createDate = getTimeNoMinutes();
                    draftEntity.firstImg = firstImg;
                    // The database calls run on a new thread; the toast and finish are posted back
                    // through handler to reach the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            db.getDrafDao().insertDraft(draftEntity);
                            // When editing an existing draft, the new row is inserted first and
                            // the old one deleted by the integer parsed from the "draft_id" string
                            // extra, so saving replaces the draft rather than adding a copy.
                            if (type == TYPE_EDIT) {
                                db.getDrafDao().deleteById(Integer.parseInt(getIntent().getStringExtra("draft_id")));
                            }
                            hideProgress();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toastCenter("保存成功");
                                }
                            });
                            // finish is delayed 500 ms so the success toast is posted before the
                            // screen closes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }).start();


                } else if (position == 0) {
                    finish();
                }

            }
        });

        // Exit confirmation used where no draft option is offered; only "确定" (position 0) closes
        // the screen, and cancel just dismisses.
        confirmDialog = new AlertView("退出编辑", "确定退出编辑", "取消", null, new String[]{"确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    finish();
                }
            }
        });


    }

    public void initData() {
        // Mode 0 builds image blocks from a list of photo paths; modes 1 and TYPE_EDIT restore
        // ready-made blocks, the image count and the title from extras.
        switch (type) {
            //从写笔记那里传过来的数据
            case 0:
                imageList = getIntent().getStringArrayListExtra("imgList");
                for (int i = 0; i < imageList.size(); i++) {
                    FindBean image = new FindBean();
                    image.setType(0);
                    image.setImgURL(imageList.get(i));
                    // The photo's own recorded location is converted through MapUtils.gps2Gd; when
                    // that yields null the block's lat and lng are left unset.
                    LatLng latLng = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(imageList.get(i)), this);
                    if(latLng != null){
                        image.setLat(latLng.latitude);
                        image.setLng(latLng.longitude);
                    }
                    dataList.add(image);
                    //图片的数量 +1
                    mRecyclerViewAdapter.addImgCount();

                }
                mRecyclerViewAdapter.notifyDataSetChanged();
                break;
            //从已有内容（草稿箱等）传过来的数据
            case 1:
            case TYPE_EDIT:
                dataList.addAll(getIntent().getParcelableArrayListExtra("contents"));
                // Restored lists arrive already built, so the count comes from the "imgcount"
                // extra instead of being recounted from the blocks.
                mRecyclerViewAdapter.setImgCount(getIntent().getIntExtra("imgcount", 0));
                mRecyclerViewAdapter.notifyDataSetChanged();
                etCreateFindTitle.setText(getIntent().getStringExtra("title"));
                break;
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.iv_create_find_default_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tb_leftButton:
                //弹出给用户需不需要保存的提示
                if (type == 0 || type == TYPE_EDIT) {
                    alertView.show();
                } else if (type == 1) {
                    confirmDialog.show();
                }
                break;
            case R.id.tb_tv_right:
                //判断是否输入了标题
                if (TextUtils.isEmpty(etCreateFindTitle.getText().toString())) {
                    toastShort("请输入您的标题");
                    break;
                }
                // The inner break only leaves the for loop, so this flag is what lets the outer
                // break leave the switch without starting the preview.
                Boolean isBreak = false;
                for (FindBean findBean : dataList) {
                    if (findBean.getType() == 1 && (TextUtils.isEmpty(findBean.getContent()))) {
                        //有一个文字编辑部分为空时
                        toastShort("请为文字部份添加文字描述");
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak)break;
                if (mRecyclerViewAdapter.getImaCount() == 0) {
                    toastCenter("至少需要一张图片哦~");
                    break;
                }
                intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("TITLE", etCreateFindTitle.getText().toString());
                // The preview receives the "p_id" or "draft_id" extra of the mode it came from,
                // besides the title and the full block list.
                if (type == 1) {
                    intent.putExtra("p_id", getIntent().getStringExtra("p_id"));
                } else if (type == TYPE_EDIT) {
                    intent.putExtra("draft_id", getIntent().getStringExtra("draft_id"));
                }
                intent.putParcelableArrayListExtra("DATA", dataList);
                startActivityForResult(intent, TYPE_PREVIEW);
                break;
            case R.id.iv_create_find_default_add:
                // Last case of the switch, so no break is needed.
                initPopWindow(ivCreateFindDefaultAdd);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing; every branch below assumes data is
        // non-null.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:
                ArrayList<String> arrayList = data.getStringArrayListExtra("select_result");
                int position = data.getIntExtra("addPosition", 0);
                for (int i = 0; i < arrayList.size(); i++) {
                    FindBean findBean = new FindBean();
                    findBean.setImgURL(arrayList.get(i));
                    findBean.setType(0);
                    findBean.setContent("");
                    findBean.setLocation("");
                    findBean.setMid("");
                    LatLng latLng = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(arrayList.get(i)), this);
                    if (latLng != null) {
                        findBean.setLat(latLng.latitude);
                        findBean.setLng(latLng.longitude);
                    }
                    // Each photo is inserted at the same index, so later picks land ahead of
                    // earlier ones: picking a, b, c with addPosition 0 yields c, b, a at the top.
                    dataList.add(position, findBean);
                    //添加一张图片，图片数量+1
                    mRecyclerViewAdapter.addImgCount();

                }
                // The range notice is followed by a full refresh, which also rebinds rows whose
                // positions shifted after the insert.
                mRecyclerViewAdapter.notifyItemRangeInserted(position, arrayList.size());
                mRecyclerViewAdapter.notifyDataSetChanged();
                break;
            // Request code 2, the same value as TYPE_EDIT, returns edited text in "DESCRIPTION"
            // for the block at "POSITION".
            case 2:
                String content = data.getStringExtra("DESCRIPTION");
                position = data.getIntExtra("POSITION", 0);
                dataList.get(position).setContent(content);
                mRecyclerViewAdapter.notifyItemChanged(position);
                break;
            case TYPE_CHOOSE_TYPE:
                // This local String shadows the int field type inside the switch, so the entry
                // mode is left unchanged by the category result.
                String type = data.getStringExtra("TYPE");
                position = data.getIntExtra("POSITION", 0);
                dataList.get(position).setCategory(type);
                mRecyclerViewAdapter.notifyItemChanged(position);
                break;
            //上面界面带过来的定位
            case TYPE_CHOOSE_LOCATION:
                dataList.get(data.getIntExtra("POSITION", 0)).setLocation(data.getStringExtra("LOCATION"));
                dataList.get(data.getIntExtra("POSITION", 0)).setLat(data.getDoubleExtra("LAT", 0));
                dataList.get(data.getIntExtra("POSITION", 0)).setLng(data.getDoubleExtra("LNG", 0));
                mRecyclerViewAdapter.notifyItemChanged(data.getIntExtra("POSITION", 0));
                break;
            //图片选点第一次带回来的图片
            case TYPE_CHOOSE_LOACTION_FROM_PICTURE:
                // The first picked image and its addPosition are forwarded to
                // ChooseLocationFromPictureActivity under request code 6, whose result arrives in
                // the TYPE_CHOOSE_LOCATION_FROM_PICTURE_END branch.
                Intent intent = new Intent(this, ChooseLocationFromPictureActivity.class);
                intent.putExtra("IMG", data.getStringArrayListExtra("select_result").get(0));
                intent.putExtra("POSITION", data.getIntExtra("addPosition", 0));
                startActivityForResult(intent, 6);
                break;
            //图片选点确定选取位置
            case TYPE_CHOOSE_LOCATION_FROM_PICTURE_END:
                dataList.get(data.getIntExtra("POSITION", 0)).setLocation(data.getStringExtra("LOCATION"));
                dataList.get(data.getIntExtra("POSITION", 0)).setLat(data.getDoubleExtra("LAT", 0));
                dataList.get(data.getIntExtra("POSITION", 0)).setLng(data.getDoubleExtra("LNG", 0));
                mRecyclerViewAdapter.notifyItemChanged(data.getIntExtra("POSITION", 0));
                break;
            //更改封面
            case TYPE_CHANGE_COVER:
                // A replacement cover image also sets first to 0 on that block.
                dataList.get(data.getIntExtra("POSITION", 0)).setImgURL(data.getStringExtra("IMG"));
                dataList.get(data.getIntExtra("POSITION", 0)).setFirst(0);
                mRecyclerViewAdapter.notifyItemChanged(data.getIntExtra("POSITION", 0));
                break;
            case TYPE_CHOOSE_LOCATION_FROM_POINT:
                dataList.get(data.getIntExtra("POSITION", 0)).setLocation(data.getStringExtra("LOCATION"));
                dataList.get(data.getIntExtra("POSITION", 0)).setLat(data.getDoubleExtra("LAT", 0));
                dataList.get(data.getIntExtra("POSITION", 0)).setLng(data.getDoubleExtra("LNG", 0));
                mRecyclerViewAdapter.notifyItemChanged(data.getIntExtra("POSITION", 0));
                break;
            //预览
            case TYPE_PREVIEW:
                // An OK result from preview closes this editor too and reports OK to whoever
                // started it.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    /**
     * Shows the add menu below the given view: the photo item opens the picker for up to 9 images
     * inserted at index 0, and the text item puts an empty text block at the top.
     */
    public void initPopWindow(View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_popupwindow, null, false);
        LinearLayout item1 = inflate.findViewById(R.id.item_photo);
        LinearLayout item2 = inflate.findViewById(R.id.item_text);
        final PopupWindow popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the popup normally; the interceptor never
                // consumes anything.
                return false;
            }
        });
        // A background drawable is needed for a focusable PopupWindow to be dismissed by touches
        // outside it on older Android versions; transparent keeps it invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The x offset is half the anchor width minus 76 dp in pixels, which places the popup's
        // left edge 76 dp left of the anchor's centre.
        popupWindow.showAsDropDown(view, view.getWidth() / 2 - DensityUtil.dip2px(this, 76), 0);
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMultiImageSelector.create()
                        .showCamera(false) // show camera or not. true by default
                        .count(9) // max select image size, 9 by default. used width #.multi()
                        .multi() // multi mode, default mode;
                        .addPosition(0)
                        .start(CreateFindActivity.this, SELECT_PHOTO);
                popupWindow.dismiss();
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                FindBean findBean = new FindBean();
                findBean.setType(1);
                findBean.setMid("");
                dataList.add(0, findBean);
                // A text block does not change the adapter's image count; the full refresh rebinds
                // every row shifted down by the insert at index 0.
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key down in every mode, so the activity only closes through
        // one of the dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (type == 0) {
                alertView.show();
            } else {
                confirmDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus is registered only between onStart and onStop, so address messages posted while
        // the screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; sets the address text of the block at the message's position,
     * which must still be a valid index into dataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegecodeMsg(RegecodeMsg regecodeMsg) {
        dataList.get(regecodeMsg.getPosition()).setLocation(regecodeMsg.getAddress());
        mRecyclerViewAdapter.notifyItemChanged(regecodeMsg.getPosition());
    }


    //判断点击位置是否在当前输入框之外
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // True only when the focused view is an EditText and the touch is outside it or on its
        // border, since all comparisons are strict. For a field at left 0, top 200, 100 by 50 px,
        // a touch at (50, 260) fails y < 250 and returns true.
        if (view != null && (view instanceof EditText)) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    //点击界面收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined. If the keyboard is actually hidden the event is consumed,
        // so the tap that dismisses the keyboard does not also hit the view beneath it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                view.clearFocus();
                if (hideKeyboard(view.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //隐藏键盘的方法
    private boolean hideKeyboard(IBinder token) {
        // A view without a window has a null token, and then nothing is hidden and false sends the
        // touch on normally.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }


}
