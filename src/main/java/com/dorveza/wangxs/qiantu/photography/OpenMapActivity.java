/*
 * Shows a single OpenMapEntity, passed in the intent under "entity", both as one marker on an AMap
 * map and as a card in a horizontal snapping list. onCreate binds views, registers with EventBus,
 * starts the MapView, and renders two marker icons from layouts; then initView sets up the list,
 * map style and camera, and setMarker places the marker. Cards with a photo url use one layout and
 * the others a text-only layout. When a card has no place name but has nonzero coordinates,
 * binding calls MapUtils.regeocode3; the address comes back as a RegecodeMsg on the main thread,
 * which stores it in the entity and rebinds that row.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.OpenMapEntity;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.views.GalleryItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenMapActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.iv_icon_filming_location)
    ImageView ivIconFilmingLocation;
    @BindView(R.id.iv_icon_a_key_position)
    ImageView ivIconAKeyPosition;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    /**
     * Marker icons rendered from inflated layouts; setMarker uses photo when the entity has a url
     * and content otherwise.
     */
    BitmapDescriptor content, photo;
    /**
     * The same list object is handed to Adapter, so an address stored by onRegeocodeReceive is
     * seen on the next bind.
     */
    private List<OpenMapEntity> entityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuji_detail_map);
        ButterKnife.bind(this);
        // Registration comes before initView builds the adapter, so any regeocode reply triggered
        // by the first bind can be delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The MapView must receive onCreate with the saved state before getMap is used in
        // initView.
        mapview.onCreate(savedInstanceState);
        tbTitleText.setText("详情");
        ivIconAKeyPosition.setVisibility(View.GONE);
        ivIconFilmingLocation.setVisibility(View.GONE);
        findViewById(R.id.llIcons).setVisibility(View.GONE);
        findViewById(R.id.ll_back).setVisibility(View.GONE);

        // The list holds just this one entity; the camera, setMarker and the adapter all read from
        // it.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("entity");
        entityList.add((OpenMapEntity) parcelableExtra);

        // Inflated against mapview for layout params but not attached (false), then rendered into
        // bitmaps by fromView.
        View en = LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false);
        View pic = LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture, mapview, false);

        content = BitmapDescriptorFactory.fromView(en);
        photo = BitmapDescriptorFactory.fromView(pic);
        initView();
    }


    private void initView() {

        // A horizontal list with a LinearSnapHelper, so a swipe settles with one card snapped into
        // place.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvData.setLayoutManager(mLinearLayoutManager);
        lvData.setVisibility(View.VISIBLE);
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(lvData);
        lvData.addItemDecoration(new GalleryItemDecoration());
        adapter = new Adapter(entityList);
        lvData.setAdapter(adapter);

        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        // Location update interval in milliseconds, so the own-position dot refreshes every 15
        // seconds.
        myLocationStyle.interval(15000);
        // The zoom is set at once; the later animateCamera moves only the center, so the map ends
        // at zoom 17 over the entity.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationStyle(myLocationStyle);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //禁止倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);

        if(!entityList.isEmpty()){
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(
                    new LatLng(entityList.get(0).getLat(), entityList.get(0).getLng()));
            aMap.animateCamera(cameraUpdate);
        }
        setMarker();
    }

    /**
     * The event's position is the one onBindViewHolder passed to regeocode3, so it indexes the
     * same row in entityList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegeocodeReceive(RegecodeMsg event) {
        entityList.get(event.getPosition()).setLocation(event.getAddress());
        // The rebind finds a non-empty location and shows it instead of starting another lookup.
        adapter.notifyItemChanged(event.getPosition());
    }

    /**
     * Tapping the back text just closes this screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown, then stops receiving EventBus
        // events.
        mapview.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards to the MapView, which needs these calls to match the
        // activity's state.
        mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    private Adapter adapter;
    private AMap aMap;

    /**
     * Reads only index 0 and uses the same url test as getItemViewType, so the marker icon and the
     * card layout always agree.
     */
    private void setMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.setFlat(false);
        markerOptions.position(new LatLng(entityList.get(0).getLat(), entityList.get(0).getLng()));
        if (!TextUtils.isEmpty(entityList.get(0).getUrl())) {
            markerOptions.icon(photo);
        } else {
            markerOptions.icon(content);
        }
        aMap.addMarker(markerOptions);
    }

    /**
     * Holds a reference to the activity's list rather than its own copy, so updates from
     * onRegeocodeReceive show up here.
     */
    public class Adapter extends RecyclerView.Adapter {
        private List<OpenMapEntity> entityList;

        public Adapter(List<OpenMapEntity> entityList) {
            this.entityList = entityList;
        }

        /**
         * 可在对应网格中加载item_layout布局内容
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 comes from getItemViewType for entities with a photo url and gets the layout
            // with an image.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map, parent, false);
                return new ViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map_2, parent, false);
            return new ContentViewHolder(view);
        }

        /**
         * 将数据填入Item中
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both holder branches follow the same rules; only the photo item also loads its
            // image.
            OpenMapEntity openMapEntity = this.entityList.get(position);
            if (holder instanceof ViewHolder) {
                //判断地点名称为空的话解析经纬度
                if (TextUtils.isEmpty(openMapEntity.getLocation())) {
                    // A lookup is made only when both coordinates are nonzero; e.g. lat 31.2 with
                    // lng 0 shows the no-location text instead.
                    if (openMapEntity.getLat() != 0 && openMapEntity.getLng() != 0) {
                        // The resolved address arrives later through onRegeocodeReceive; until
                        // then the location text is not set by this bind.
                        MapUtils.regeocode3(openMapEntity.getLat(), openMapEntity.getLng(), position, OpenMapActivity.this);
                    } else {
                        ((ViewHolder) holder).tvItemZujiDetailMapLocation.setText("暂无位置信息");
                    }
                } else {
                    ((ViewHolder) holder).tvItemZujiDetailMapLocation.setText(openMapEntity.getLocation());
                }
                ((ViewHolder) holder).tvItemZujiDetailMapLat.setText("纬度" + openMapEntity.getLat());
                ((ViewHolder) holder).tvItemZujiDetailMapLng.setText("经度" + openMapEntity.getLng());
                // Loads the entity's photo url into the card image; this branch is reached only
                // when that url is non-empty.
                AppContext.getInstance().setImageViewPath(openMapEntity.getUrl(), ((ViewHolder) holder).ivItemZujiDetailMap);

                ((ViewHolder) holder).tvEdit.setText("点击导航 >>");
                ((ViewHolder) holder).tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same nonzero check as the lookup; without coordinates it shows
                        // a toast instead of opening navigation.
                        if (openMapEntity.getLat() != 0 && openMapEntity.getLng() != 0) {
                            MapNaviUtils.showMap(OpenMapActivity.this,openMapEntity.getLat(),openMapEntity.getLng(),openMapEntity.getLocation());
                        } else {
                            toastCenter("暂无位置信息，无法导航");
                        }
                    }
                });
            } else if (holder instanceof ContentViewHolder) {
                //判断地点名称为空的话解析经纬度
                if (TextUtils.isEmpty(openMapEntity.getLocation())) {
                    if (openMapEntity.getLat() != 0 && openMapEntity.getLng() != 0) {
                        MapUtils.regeocode3(openMapEntity.getLat(), openMapEntity.getLng(), position, OpenMapActivity.this);
                    } else {
                        ((ContentViewHolder) holder).itemZujiDetailMap2TvLocation.setText("暂无位置信息");
                    }
                } else {
                    ((ContentViewHolder) holder).itemZujiDetailMap2TvLocation.setText(openMapEntity.getLocation());
                }
                ((ContentViewHolder) holder).itemZujiDetailMap2TvLat.setText("纬度" + openMapEntity.getLat());
                ((ContentViewHolder) holder).itemZujiDetailMap2TvLng.setText("经度" + openMapEntity.getLng());

                ((ContentViewHolder) holder).itemZujiDetailMap2TvDh.setText("点击导航 >>");
                ((ContentViewHolder) holder).itemZujiDetailMap2TvDh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (openMapEntity.getLat() != 0 && openMapEntity.getLng() != 0) {
                            MapNaviUtils.showMap(OpenMapActivity.this,openMapEntity.getLat(),openMapEntity.getLng(),openMapEntity.getLocation());
                        } else {
                            toastCenter("暂无位置信息，无法导航");
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, which holds the single entity added
            // in onCreate.
            return this.entityList.size();
        }

        /**
         * 对应地布局TYPE值，根据不同值地返回，加载不同地item布局，初始化不同地Viewholder
         */
        @Override
        public int getItemViewType(int position) {
            // A non-empty url gives type 0 (photo card), and an empty or null url gives type 1
            // (text card).
            if (!TextUtils.isEmpty(entityList.get(position).getUrl())) {
                return 0;
            } else {
                return 1;
            }
        }

        class ContentViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_zuji_detail_map_2_tv_location)
            TextView itemZujiDetailMap2TvLocation;
            @BindView(R.id.item_zuji_detail_map_2_tv_lng)
            TextView itemZujiDetailMap2TvLng;
            @BindView(R.id.item_zuji_detail_map_2_tv_lat)
            TextView itemZujiDetailMap2TvLat;
            @BindView(R.id.item_zuji_detail_map_2_tv_dh)
            TextView itemZujiDetailMap2TvDh;

            /**
             * ButterKnife.bind fills the four text fields through the generated binding for this
             * holder.
             */
            ContentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_item_zuji_detail_map)
            ImageView ivItemZujiDetailMap;
            @BindView(R.id.tv_item_zuji_detail_map_location)
            TextView tvItemZujiDetailMapLocation;
            @BindView(R.id.tv_item_zuji_detail_map_lng)
            TextView tvItemZujiDetailMapLng;
            @BindView(R.id.tv_item_zuji_detail_map_lat)
            TextView tvItemZujiDetailMapLat;
            @BindView(R.id.tv_edit)
            TextView tvEdit;

            /**
             * ButterKnife.bind fills the image and text fields through the generated binding for
             * this holder.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
