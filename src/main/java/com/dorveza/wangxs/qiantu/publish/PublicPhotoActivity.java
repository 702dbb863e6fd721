/*
 * Screen for composing or editing a photo post: a three-column grid of photos, each with its own
 * text and location, plus a title and a category, with uploading and publishing driven by
 * PublicPhotoPresenter. The intent's "type" picks the mode: 0 builds rows from picked image paths
 * and geocodes each one, 2 reloads a saved post by id, and 1 or 3 only change the title. An empty
 * bean appended last is a placeholder that the drag handler keeps in last place. Results from
 * other screens come back through onActivityResult() for images and locations, and through
 * onMessageEvent() for title, category, upload and edit events.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.EditBean;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.publish.adapter.PublicPhotoAdapter;
import com.dorveza.wangxs.qiantu.publish.adapter.PublicPhotoParentAdapter;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicPhotoContract;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicPhotoActivity extends BaseNewActivity implements PublicPhotoContract.IView {
    private PublicPhotoPresenter presenter;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    private PublicPhotoAdapter adapter;
    /**
     * Request code for a location result; onActivityResult() handles it the same way as codes 4
     * and 8.
     */
    public static final int TYPE_CHOOSE_LOCATION_FROM_PICTURE_END = 6;

    CustomSuperTextView stvTitle;
    CustomSuperTextView stvType;
    private ArrayList<CommImageBean> dataList = new ArrayList<>();
    @BindView(R.id.rvListParent)
    RecyclerView rvListParent;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    private int type = 0;
    /**
     * Saved post id, read only in mode 2.
     */
    private long id;
    TextView tvClause;
    private ArrayList<String> imageList;
    // Beans in the order their reverse geocoding was started, so a result finds its photo after reordering.
    private List<CommImageBean> regeocodeBeans = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.acitivity_public_photo;
    }

    @Override
    protected void setupView() {
        // The presenter is created before the adapter so it can be handed to it below.
        presenter = new PublicPhotoPresenter(this);
        type = getIntent().getIntExtra("type", 0);
        tbTvRight.setText("发布");
        tbTitleText.setText("发布摄影作品");
        tbTvRight.setTextColor(ResourceUtil.getColor(R.color.orange));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlData.setLayoutManager(gridLayoutManager);
        rlData.setNestedScrollingEnabled(true);
        adapter = new PublicPhotoAdapter();
        rlData.setAdapter(adapter);
        adapter.setPresenter(presenter);
        stvTitle = findViewById(R.id.stvTitle);
        stvType = findViewById(R.id.stvType);
        tvClause = findViewById(R.id.tvClause);
        // These three views are found by hand rather than bound, and their taps go to this
        // activity's onClick().
        stvTitle.setOnClickListener(this);
        stvType.setOnClickListener(this);
        tvClause.setOnClickListener(this);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The placeholder row (empty image) cannot be picked up. Photos can be dragged in
                // all four directions, and swiping is off because the swipe flags are 0.
                if (TextUtil.isEmpty(adapter.getData().get(viewHolder.getAdapterPosition()).image)) {
                    return makeMovementFlags(0, 0);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }


            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                // Dropping onto the placeholder is refused, which keeps it last; otherwise the two
                // rows are swapped in the adapter's own list, so the data order matches the
                // screen. E.g. dragging row 0 over row 1 swaps them, while dragging it over a
                // placeholder at row 2 does nothing.
                if (!TextUtil.isEmpty(adapter.getData().get(viewHolder1.getAdapterPosition()).image)) {
                    Collections.swap(adapter.getData(), viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
                    recyclerView.getAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // When the drag ends every row is rebound, so views that only moved show the
                // content of their new positions.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        }).attachToRecyclerView(rlData);
    }

    @Override
    public void scrollToTop() {
        // Called at the end of initData(), after the grid is filled, so the form opens at the top.
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void initData() {
        if (type == 1 || type == 3) {
            tbTitleText.setText("编辑摄影作品");
        }
        if (type == 0) {
            imageList = getIntent().getStringArrayListExtra("imgList");
            // Each path gets a bean with "" in every text field. Its coordinates come from the
            // photo's own location converted by MapUtils.gps2Gd and stay "" when none is found.
            for (int i = 0; i < imageList.size(); i++) {
                CommImageBean commImageBean = new CommImageBean();
                commImageBean.image = imageList.get(i);
                commImageBean.mid = "";
                commImageBean.text = "";
                commImageBean.address = "";
                commImageBean.type = "";
                commImageBean.latitude = "";
                commImageBean.longitude = "";
                LatLng latLng = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(imageList.get(i)), this);
                if (latLng != null) {
                    commImageBean.latitude = latLng.latitude + "";
                    commImageBean.longitude = latLng.longitude + "";
                }
                dataList.add(commImageBean);
                // Reverse geocoding is started with the bean's index in regeocodeBeans, and
                // onRegecodeMsg() writes the address back to that bean, wherever it now sits.
                MapUtils.regeocode4(commImageBean.latitude, commImageBean.longitude, regeocodeIndex(commImageBean), this, commImageBean.image);
            }
            // The empty bean goes last as the placeholder; initParent() then previews row 0, which
            // is that placeholder when no paths were passed.
            dataList.add(new CommImageBean());
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
            initParent(dataList.get(0));
        } else if (type == 2) {
            id = getIntent().getLongExtra("id", 0);
            adapter.setNewData(CommImageBean1.getCommImageBeanList(id));
            // A placeholder is appended only while the saved photos are fewer than maxImageNum, so
            // a post already at the limit gets none.
            if (adapter.getData().size() < PublicPhotoPresenter.maxImageNum) {
                adapter.addData(new CommImageBean());
                adapter.notifyDataSetChanged();

            }
            CommWorksBean2 commWorksBean2 = CommWorksBean2.getBean(id);
            stvTitle.setRightText(commWorksBean2.title);
            stvType.setRightText(commWorksBean2.typeText);
        }
        scrollToTop();
    }

    @Override
    public int regeocodeIndex(CommImageBean bean) {
        // Appends the bean and returns its new index, so the first bean gets 0 and the third gets
        // 2. The list only grows, which keeps every index handed out earlier valid.
        regeocodeBeans.add(bean);
        return regeocodeBeans.size() - 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegecodeMsg(RegecodeMsg msg) {
        // Runs on the main thread because it updates the adapter. The row is found by identity
        // (==), not by position, so a photo that was dragged elsewhere is still refreshed; a bean
        // no longer in the list gets its address but no row refresh.
        CommImageBean bean = regeocodeBeans.get(msg.getPosition());
        bean.address = msg.getAddress();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) == bean) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                back();
                break;
            case R.id.tb_tv_right:
                // The right toolbar text starts the presenter's publish flow through next().
                presenter.next();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == stvTitle) {
            // The editor opens with the current title, and its result comes back as an
            // EDIT_SAVE_TEXT event. The category chooser's result comes back as CHOOSE_TYPE; both
            // are handled in onMessageEvent().
            UIHelper.showEditSaveActivity(this, presenter.commWorksBean.title, 2);
        } else if (view == stvType) {
            UIHelper.showChooseTypeActivity(this, 0);
        } else if (view == tvClause) {
            UIHelper.showPublicWebViewActivity(this, "原创条款", "http://www.publisher.example/wap/treaty/index/id/4");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image-picker results use ImagePicker's own result code, and each chosen path goes to
        // presenter.itemChange() in pick order.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (ImageItem imageItem : images) {
                    presenter.itemChange(imageItem.path);
                }
            }
        }
        // The location request codes below need RESULT_OK, and all three write the result into the
        // row at presenter.position.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 4:
                setImagePosition(data);
                break;
            case TYPE_CHOOSE_LOCATION_FROM_PICTURE_END:
                setImagePosition(data);
                break;
            case 8:
                setImagePosition(data);
                break;
        }
    }

    public void setImagePosition(Intent data) {
        // Reads LOCATION, LAT and LNG from the result; a missing coordinate defaults to 0 and is
        // stored as "0.0". The row index comes from presenter.position, so it must still point at
        // the row the location was chosen for.
        CommImageBean commImageBean = adapter.getData().get(presenter.position);
        commImageBean.address = data.getStringExtra("LOCATION");
        commImageBean.latitude = String.valueOf(data.getDoubleExtra("LAT", 0));
        commImageBean.longitude = String.valueOf(data.getDoubleExtra("LNG", 0));
        adapter.notifyItemChanged(presenter.position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on its down event and consumed, so it opens the close popup
        // instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        WindowUtil.closekeyboard(this);
        presenter.showClosePopup();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // The title is stored both on the label and in presenter.commWorksBean, so the two stay in
        // step.
        if (event.msg == FeedBackEvent.EDIT_SAVE_TEXT) {
            EditBean editBean = (EditBean) event.data;
            stvTitle.setRightText(editBean.text);
            presenter.commWorksBean.title = editBean.text;
        } else if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_SUCCESS) {
            presenter.publicPhoto();
        } else if (event.msg == FeedBackEvent.ALIYUN_UP_IMAGE_FAILS) {
            ToastUtil.s("上传图片失败，请重新上传");
            presenter.setOld();
        } else if (event.msg == FeedBackEvent.PUBLIC_PHOTO_IMAGE_EDIT) {
            CommWorksBean commWorksBean = (CommWorksBean) event.data;
            // Copies text, address and coordinates by index from the event's content onto the rows
            // and leaves each image as it is. The content must have no more entries than the
            // adapter has rows.
            for (int i = 0; i < commWorksBean.content.size(); i++) {
                adapter.getData().get(i).text = commWorksBean.content.get(i).text;
                adapter.getData().get(i).address = commWorksBean.content.get(i).address;
                adapter.getData().get(i).latitude = commWorksBean.content.get(i).latitude;
                adapter.getData().get(i).longitude = commWorksBean.content.get(i).longitude;
            }
            adapter.notifyDataSetChanged();
        } else if (event.msg == FeedBackEvent.SHARE_LINK) {
            String image = (String) event.data;
            presenter.share(image);
        } else if (event.msg == FeedBackEvent.CHOOSE_TYPE) {
            TypeBean typeBean = (TypeBean) event.data;
            // Only type 0 choices are applied, matching the 0 passed when the chooser is opened
            // from stvType.
            if (typeBean.type == 0) {
                presenter.commWorksBean.type_id = typeBean.getType_id();
                presenter.commWorksBean.type = typeBean.getType_name();
                stvType.setRightText(typeBean.getType_name());
            }
        }
    }

    /**
     * These getters give the presenter the views and the adapter through the IView contract.
     */
    @Override
    public CustomSuperTextView getStvTitle() {
        return stvTitle;
    }

    @Override
    public CustomSuperTextView getStvType() {
        return stvType;
    }

    @Override
    public PublicPhotoAdapter getAdapter() {
        return adapter;
    }


    public void initParent(CommImageBean commImageBean) {
        // One-time guide: it stays visible until the PARENT_PUBLIC_PHOTO flag is set, which each
        // of the three dismiss handlers below does. The local adapter hides the photo adapter
        // field and shows only the given bean.
        boolean isVisibleParent = SharedPrefsUtil.getInstance().getBoolean(SharedConstants.PARENT_PUBLIC_PHOTO);
        if (!isVisibleParent) {
            llParent.setVisibility(View.VISIBLE);
            PublicPhotoParentAdapter adapter = new PublicPhotoParentAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            rvListParent.setLayoutManager(gridLayoutManager);
            rvListParent.setNestedScrollingEnabled(true);
            rvListParent.setAdapter(adapter);
            List<CommImageBean> list = new ArrayList<>();
            list.add(commImageBean);
            adapter.setNewData(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SharedPrefsUtil.getInstance().putBoolean(SharedConstants.PARENT_PUBLIC_PHOTO, true);
                    llParent.setVisibility(View.GONE);
                }
            });
            rvListParent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the touch still reach the list after the guide is
                    // dismissed.
                    SharedPrefsUtil.getInstance().putBoolean(SharedConstants.PARENT_PUBLIC_PHOTO, true);
                    llParent.setVisibility(View.GONE);
                    return false;
                }
            });
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPrefsUtil.getInstance().putBoolean(SharedConstants.PARENT_PUBLIC_PHOTO, true);
                    llParent.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen comes back to the front.
        WindowUtil.closekeyboard(this);
    }
}
