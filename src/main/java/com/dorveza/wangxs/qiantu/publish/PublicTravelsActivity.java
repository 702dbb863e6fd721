/*
 * Builds and edits a travel post made of image rows, each with text, an address and coordinates,
 * plus a title and a destination. setupView wires the views, adapter, presenter and
 * drag-to-reorder; initData then fills the rows according to the intent's "type" extra. Address
 * lookups and results from other screens come back asynchronously, through onRegecodeMsg,
 * onActivityResult and onMessageEvent, and update the row they belong to. The presenter drives
 * popups and preview through the getters at the end and through presenter.position, which tells
 * the result handlers which row is being edited.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.EditBean;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.publish.adapter.PublicTravelsAdapter;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravelsContract;
import com.dorveza.wangxs.qiantu.publish.presenter.PublicTravelsPresenter;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:发布游记
 */
public class PublicTravelsActivity extends BaseNewActivity implements PublicTravelsContract.IView{
    @BindView(R.id.include)
    RelativeLayout include;
    @BindView(R.id.stvDestination)
    CustomSuperTextView stvDestination;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tvTitleNum)
    TextView tvTitleNum;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_title)
    EditText etCreateFindTitle;
    @BindView(R.id.iv_create_find_default_add)
    ImageView ivCreateFindDefaultAdd;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    /**
     * 默认传进来的数据:图片路径集合
     */
    private ArrayList<String> imageList;

    /**
     * Row data for the type 0 and type 4 paths; initData appends beans here and then notifies the
     * adapter.
     */
    private ArrayList<CommImageBean> dataList = new ArrayList<>();
    private PublicTravelsAdapter adapter;
    private PublicTravelsPresenter presenter;
    /**
     * 类型:0  默认传进来的数据
     * 类型:2  草稿箱再次编辑的数据
     * 类型:4  修改游记
     */
    private int type = 0;
    //草稿箱游记编辑游记
    private long id;
    // Beans in the order their reverse geocoding was started, so a result finds its row after
    // reordering.
    private List<CommImageBean> regeocodeBeans = new ArrayList<>();

    /**
     * Request code for ChooseLocationFromPictureActivity; it equals the 6 handled in
     * onActivityResult's switch.
     */
    public static final int TYPE_CHOOSE_LOCATION_FROM_PICTURE_END = 0x06;

    /**
     * Back key presses are consumed and routed to back(), so the activity is not finished
     * directly; closing goes through the presenter's popup instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acitivity_public_travels;
    }

    @Override
    protected void setupView() {
        include.setBackgroundResource(R.color.white);
        SharedConstants.showParentPublic(rlParent);

        // The presenter and type must be set here because initData reads type and the adapter
        // needs the presenter.
        presenter = new PublicTravelsPresenter(this);
        type = getIntent().getIntExtra("type", 0);
        //标题栏
        tbTvRight.setText("预览");
        tbTvRight.setTextColor(ResourceUtil.getColor(R.color.orange));
        tbTitleText.setText("发布游记");
        //实例化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置 recyclerview 布局方式为纵向布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlData.setLayoutManager(manager);
        rlData.setNestedScrollingEnabled(true);
        //adapter
        adapter = new PublicTravelsAdapter();
        // The adapter is then given dataList, which is still empty; initData appends to that list
        // later and calls notifyDataSetChanged.
        rlData.setAdapter(adapter);
        //中间对象传递
        adapter.setPresenter(presenter);
        //数据初始化到adapter中去
        adapter.setNewData(dataList);
        etCreateFindTitle.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps a character counter against a 40 limit and shows the clear button only
                // when there is text; for example, typing "abc" shows "3/40" and makes ivDel
                // visible.
                if (TextUtil.isEmpty(editable.toString())) {
                    ivDel.setVisibility(View.GONE);
                    tvTitleNum.setText("0/40");
                } else {
                    tvTitleNum.setText(editable.length() + "/40");
                    ivDel.setVisibility(View.VISIBLE);
                }
                // tvDel always takes ivDel's visibility, so the clear icon and its label appear
                // and disappear together.
                findViewById(R.id.tvDel).setVisibility(ivDel.getVisibility());
            }
        });
        // Rows can be dragged up and down but not swiped; while a drag is in progress the title
        // and add controls above the list are hidden.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /**
             * 设置滑动类型标记
             * @param recyclerView
             * @param viewHolder
             * @return
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Rows with view type 2 get no movement flags, so they can never be dragged;
                // onMove also refuses them as drop targets.
                if (viewHolder.getItemViewType() == 2) {
                    return makeMovementFlags(0, 0);
                } else {
                    //这里控制 可上下拖动
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                //拖拽的Item的ViewType
                if (source.getItemViewType() == 2 || target.getItemViewType() == 2) {
                    return false;
                }
                //得到拖动ViewHolder的position
                int fromPosition = source.getAdapterPosition();
                //得到目标ViewHolder的position
                int toPosition = target.getAdapterPosition();
                // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so
                // swapping only the two positions is enough; dragging row 0 past row 1 swaps
                // data[0] and data[1], then notifyItemMoved(0, 1) animates it.
                Collections.swap(adapter.getData(), fromPosition, toPosition);//交换数据源
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            /**
             * 当用户左右滑动Item时触发
             * @param viewHolder
             * @param i
             */
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            /**
             * 当手指松开的时候
             * @param recyclerView
             * @param viewHolder
             */
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Once the drag ends, the whole list is rebound and the controls hidden in
                // onSelectedChanged are shown again.
                recyclerView.getAdapter().notifyDataSetChanged();
                etCreateFindTitle.setVisibility(View.VISIBLE);
                ivCreateFindDefaultAdd.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_create_find_default_add).setVisibility(View.VISIBLE);
            }

            /**
             * 当选中Item时调用
             * 该方法值得注意的是viewHolder可能为空，在手指松开的时候会调用一次onSelectedChanged方法，
             * 而手指松开的时候导致了viewHolder为null和动作状态发生了改变，
             * 因此会再次调用onSelectedChanged方法
             * @param viewHolder
             * @param actionState
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Only the start of a drag hides the controls; the extra call with a null holder
                // when the finger lifts has a different action state and is ignored here.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    etCreateFindTitle.setVisibility(View.GONE);
                    ivCreateFindDefaultAdd.setVisibility(View.GONE);
                    findViewById(R.id.tv_create_find_default_add).setVisibility(View.GONE);
                }
            }
        }).attachToRecyclerView(rlData);

    }

    @Override
    public void initData() {
        // Types 1 and 3 only change the title text; no row data is loaded for them in this method.
        if (type == 1 || type == 3) {
            tbTitleText.setText("编辑游记");
        }
        if (type == 0) {
            //默认传进来的数据:图片路径集合
            imageList = getIntent().getStringArrayListExtra("imgList");
            // A "type" of 0 requires the "imgList" extra; each path becomes one row with empty
            // fields, in the same order.
            for (int i = 0; i < imageList.size(); i++) {
                //添加图片
                CommImageBean bean = new CommImageBean();
                bean.image = imageList.get(i);
                bean.mid = "";
                bean.text = "";
                bean.address = "";
                bean.type = "";
                bean.latitude = "";
                bean.longitude = "";
                // Coordinates come from the photo's own location data, converted by
                // MapUtils.gps2Gd; when that returns null the latitude and longitude stay empty
                // strings.
                LatLng gpss = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(imageList.get(i)), this);
                if (gpss != null) {
                    bean.latitude = gpss.latitude + "";
                    bean.longitude = gpss.longitude + "";
                }
                // After the bean is added, regeocode4 receives the index returned by
                // regeocodeIndex. The resulting RegecodeMsg therefore identifies the bean itself
                // rather than its list position.
                dataList.add(bean);
                //逆地址编码
                MapUtils.regeocode4(bean.latitude, bean.longitude, regeocodeIndex(bean), this, bean.image);
            }
            //刷新数据
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            //草稿箱游记编辑游记
            id = getIntent().getLongExtra("id", 0);
            // A draft is looked up by the "id" extra, which defaults to 0 when absent. The title,
            // rows and destination all come from stored records for that id.
            etCreateFindTitle.setText(CommWorksBean2.getBean(id).title); //标题

            // Here the adapter receives the stored list in place of dataList, so later row edits
            // act on that list.
            adapter.setNewData(CommImageBean1.getCommImageBeanList(id)); //图片

            stvDestination.setRightText(CommWorksBean2.getBean(id).termini);//目的地
        } else if (type == 4) {
            // Rows rebuilt from the "contents" extra already carry an address and coordinates, so
            // no address lookup is started. The doubles are turned into strings by concatenation,
            // for example 30.5 becomes "30.5".
            ArrayList<FindBean> contents = getIntent().getParcelableArrayListExtra("contents");
            etCreateFindTitle.setText(getIntent().getStringExtra("title")); //标题
            for (FindBean content : contents) {
                CommImageBean bean = new CommImageBean();
                bean.image = content.getImgURL();
                bean.mid = "";
                bean.text = content.getContent();
                bean.address = content.getLocation();
                bean.type = "";
                bean.latitude = "" + content.getLat();
                bean.longitude = "" + content.getLng();
                dataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends the bean and returns its slot; slots only grow and are never reused. For example,
     * the first two images get 0 and 1, and 1 still finds the second bean after it has been
     * dragged to the top.
     */
    @Override
    public int regeocodeIndex(CommImageBean bean) {
        regeocodeBeans.add(bean);
        return regeocodeBeans.size() - 1;
    }

    /**
     * This runs on the main thread because it touches the adapter. The position is the
     * regeocodeBeans index sent to regeocode4, so the address goes to that bean wherever it now
     * sits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegecodeMsg(RegecodeMsg msg) {
        // Rows are matched by identity (==), not by equality, so an identical-looking bean in
        // another row is not refreshed. A bean that is no longer in the adapter only has its
        // address field updated.
        CommImageBean bean = regeocodeBeans.get(msg.getPosition());
        bean.address = msg.getAddress();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) == bean) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Handles the six click targets bound in PublicTravelsActivity_ViewBinding.
     */
    @OnClick({R.id.rlCreateTitle, R.id.ivDel, R.id.tb_leftButton, R.id.tb_tv_right, R.id.iv_create_find_default_add, R.id.stvDestination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stvDestination://目的地
                // The destination screen is opened with 0, and onMessageEvent applies an
                // EDIT_SAVE_TEXT result to the destination only when its position is 0.
                UIHelper.showDestinationActivity(PublicTravelsActivity.this, stvDestination.getRightText(), 0);
                break;
            case R.id.iv_create_find_default_add://点击图标添加
                presenter.showTextPopup(true, 0);
                break;
            case R.id.tb_leftButton://返回
                back();
                break;
            case R.id.tb_tv_right://预览
                presenter.next();
                break;
            case R.id.rlCreateTitle://标题
                TextUtil.setFocusable(etCreateFindTitle, this);
                break;
            case R.id.ivDel://清空标题
                etCreateFindTitle.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled only when the result code, a non-null data intent and the
        // picker's request code all match.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImageToolUtil.REQUEST_CODE) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // In map mode only the first picked image is used, and it is sent to the location
            // chooser for the row at presenter.position.
            if (presenter.isMap) {//是否从地图进入(是否以地图的形式添加坐标)
                Intent intent = new Intent(this, ChooseLocationFromPictureActivity.class);
                intent.putExtra("IMG", images.get(0).path);
                // The chooser posts its address with POSITION, which onRegecodeMsg reads as a
                // regeocodeBeans index.
                intent.putExtra("POSITION", regeocodeIndex(adapter.getData().get(presenter.position)));
                startActivityForResult(intent, TYPE_CHOOSE_LOCATION_FROM_PICTURE_END);
            } else {
                // Otherwise each picked path goes to the presenter in the order the picker
                // returned them.
                for (ImageItem img : images) {
                    presenter.itemChange(img.path);
                }
            }

        }
        // Everything below needs RESULT_OK; a cancelled or picker-coded result stops here.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes 8, 4 and 6 are handled the same way; 6 is the location chooser started
        // above.
        switch (requestCode) {
            case 8:
                setImagePosition(data);
                break;
            case 4:
                setImagePosition(data);
                break;
            case 6:
                setImagePosition(data);
                break;
        }
    }

    /**
     * Writes a relocation result into the row at presenter.position, so that field must still
     * point at the row that started the request. A missing "LAT" or "LNG" extra becomes "0.0".
     */
    public void setImagePosition(Intent data) {  //重新定位后获取数据

        CommImageBean bean = (CommImageBean) adapter.getData().get(presenter.position);
        bean.address = data.getStringExtra("LOCATION");

        bean.latitude = String.valueOf(data.getDoubleExtra("LAT", 0));
        bean.longitude = String.valueOf(data.getDoubleExtra("LNG", 0));
        adapter.notifyItemChanged(presenter.position);
    }

    /**
     * The keyboard is closed before the close popup is shown, so the popup is not covered by it.
     */
    public void back() {
        WindowUtil.closekeyboard(this);
        presenter.showClosePopup();
    }

    /**
     * Events are routed by msg: destination text, row text at EditBean.position, or a request to
     * finish the activity.
     */
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.EDIT_SAVE_TEXT) {//目的地选择
            EditBean data = (EditBean) event.data;
            if (data.position == 0) {
                stvDestination.setRightText(data.text);
            }
        } else if (event.msg == FeedBackEvent.EDIT_TEXT) {//条目文字编辑
            // data.position indexes the adapter's current data, so it must reflect any reordering
            // done since the edit began.
            EditBean data = (EditBean) event.data;
            ((CommImageBean) adapter.getData().get(data.position)).text = data.text;
            adapter.notifyItemChanged(data.position);
        } else if (event.msg == FeedBackEvent.FINISH_ACTIVITY) {//关闭页面
            finish();
        }
    }

    /**
     * These getters let the presenter read and change the title, list, adapter and destination
     * without holding the views itself.
     */
    @Override
    public EditText getEtCreateFindTitle() {
        return etCreateFindTitle;
    }

    @Override
    public RecyclerView getRlData() {
        return rlData;
    }

    @Override
    public PublicTravelsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public CustomSuperTextView getStvDestination() {
        return stvDestination;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the keyboard each time the screen returns to the foreground, including after the
        // picker or other screens close.
        WindowUtil.closekeyboard(this);
    }


}
