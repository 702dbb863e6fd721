/*
 * Shows the points of one footprint record, fetched by the id from the launching intent, both as
 * markers on an AMap map and as a horizontally snapping card list, and lets the user pick one to
 * return. pointList and markers are parallel lists filled in the same order, so a list index
 * selects a marker. When a scroll comes to rest, the matching marker is enlarged and the map is
 * centered on it; tapping a marker scrolls the list to its card. Tapping a card sets a result with
 * its place name and coordinates and finishes the activity. The map follows the device location
 * only until the first fix or the first load without flag 1, whichever comes first.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ZujiDetailBean;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.views.GalleryItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FootPrintDetailActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    private String id;
    private AMap aMap;
    private View markerContent;
    private View markerPicture;
    private View markerContentBig;
    private View markerPictureBig;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;
    private List<ZujiPointBean> pointList = new ArrayList<>();
    /**
     * Holds one marker per pointList entry at the same index. setMapMarker fills it, and the
     * scroll listener indexes it with list positions.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Marker icons built from the inflated marker layouts. The Big variants mark the selected
     * point and the others every remaining point. Type 1 points use the content pair; all other
     * types use the photo pair.
     */
    BitmapDescriptor content;
    BitmapDescriptor photo;
    BitmapDescriptor contentBig;
    BitmapDescriptor photoBig;

    /**
     * Index of the marker currently shown enlarged. It starts at 0 because setMapMarker gives the
     * first point the big icon.
     */
    private int lastPoint = 0;
    /**
     * Stays 0 until a location fix, or a successful load with a flag other than 1, increments it.
     * onMyLocationChange recenters the map only while it is 0.
     */
    private int first = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_find_choose_location_zuji);
        ButterKnife.bind(this);
        // The map view must receive onCreate with the saved state before initView calls getMap on
        // it. initView must run before initData, because getMarker uses aMap and the adapter.
        mapview.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {


        id = getIntent().getStringExtra("id");
        // Inflated against mapview only for layout parameters and left unattached; they become
        // bitmap icons further down.
        markerContent = LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false);
        markerPicture = LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture, mapview, false);
        markerContentBig = LayoutInflater.from(this).inflate(R.layout.item_map_marker_content_big, mapview, false);
        markerPictureBig = LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture_big, mapview, false);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvData.setLayoutManager(layoutManager);
        lvData.setVisibility(View.VISIBLE);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();//实现类似viewPager的效果
        linearSnapHelper.attachToRecyclerView(lvData);
        lvData.addItemDecoration(new GalleryItemDecoration());
        adapter = new Adapter(pointList, this);
        lvData.setAdapter(adapter);
        // When scrolling stops, the first fully visible card becomes the selected point. Example:
        // lastPoint is 0 and the list settles with position 2 fully visible. The camera moves to
        // point 2, marker 2 gets its big icon, marker 0 gets its normal icon back, and lastPoint
        // becomes 2.
        lvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView's idle scroll state, so this work happens once per settled
                // scroll rather than on every frame.
                if (newState == 0) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully
                    // visible, and then nothing changes.
                    if (position >= 0) {
                        ZujiPointBean zujiPointBean = pointList.get(position);
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(zujiPointBean.getLatitude()), Double.parseDouble(zujiPointBean.getLongitude())));
                        aMap.animateCamera(mCameraUpdate);
                        if (zujiPointBean.getType() == 1) {//内容
                            markers.get(position).setIcon(contentBig);
                        } else {
                            markers.get(position).setIcon(photoBig);
                        }
                        // If the resting card is already the selected one, its big icon is only
                        // set again and lastPoint keeps its value.
                        if (lastPoint != position) {
                            if (pointList.get(lastPoint).getType() == 1) {//内容
                                markers.get(lastPoint).setIcon(content);
                            } else {
                                markers.get(lastPoint).setIcon(photo);
                            }
                            lastPoint = position;
                        }

                    }
                }
            }
        });
        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆形的边框宽度
        // Location updates are requested every 3000 ms, and each one reaches onMyLocationChange.
        myLocationStyle.interval(3000);
        // Zoom 17 is set before any marker or fix arrives. Later moves use newLatLng, which
        // changes only the center, so this zoom level is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMyLocationChangeListener(this);//设置定位监听
        aMap.setMyLocationEnabled(true);//启动显示可以定位
        // Icons are built here, before any network reply can arrive, because setMapMarker and the
        // scroll listener read them.
        content = BitmapDescriptorFactory.fromView(markerContent);
        photo = BitmapDescriptorFactory.fromView(markerPicture);
        contentBig = BitmapDescriptorFactory.fromView(markerContentBig);
        photoBig = BitmapDescriptorFactory.fromView(markerPictureBig);
        aMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    private void initData() {
        // Flag 0 centers on the first point after loading; flag 1 would move both the map and the
        // list to the last point.
        getMarker(0);
    }

    /**
     * Bound to the left toolbar button; it finishes without setting a result here.
     */
    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    /**
     * The MapView receives each lifecycle call the activity gets in these overrides, so the map is
     * created, paused, resumed, saved and destroyed along with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * Adds markers in pointList order, so marker i belongs to point i. Only index 0 gets a big
     * icon, which matches lastPoint's starting value. Each marker keeps its bean as its object, so
     * a tap can be traced back with indexOf.
     */
    private void setMapMarker() {
        for (int i = 0; i < pointList.size(); i++) {
            ZujiPointBean zujiPointBean = pointList.get(i);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption.setFlat(false);
            // Latitude and longitude arrive as strings, and Double.parseDouble throws
            // NumberFormatException if either is not a number.
            markerOption.position(new LatLng(Double.parseDouble(zujiPointBean.getLatitude()), Double.parseDouble(zujiPointBean.getLongitude())));
            if (zujiPointBean.getType() == 1) {
                if (i == 0) {
                    markerOption.icon(contentBig);
                } else {
                    markerOption.icon(content);
                }
            } else {
                if (i == 0) {
                    markerOption.icon(photoBig);
                } else {
                    markerOption.icon(photo);
                }
            }
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(zujiPointBean);
            markers.add(marker);
        }
        // Ends the progress indicator that getMarker showed.
        hideProgress();
    }


    /**
     * Clears the map, requests the record's points by id, and rebuilds the list and markers when
     * the reply arrives. flag selects where the camera goes afterwards.
     */
    private void getMarker(int flag) {
        showProgress();
        aMap.clear();
        AppContext.getInstance().getMarker(id, new BaseDataResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, String msg, String dataObject) throws Exception {
                super.onSuccess(statusCode, msg, dataObject);
                // Both lists are emptied before refilling so their indexes stay parallel across
                // reloads.
                pointList.clear();
                markers.clear();
                // The record is parsed from msg. Its title fills the toolbar and its detail
                // entries become the points.
                ZujiDetailBean zujiDetailBean = JSON.parseObject(msg, ZujiDetailBean.class);
                tbTitleText.setText(zujiDetailBean.getTitle());
                pointList.addAll(zujiDetailBean.getDetail());
                adapter.notifyDataSetChanged();
                // With no points, no markers are added and the camera stays where it was.
                if (pointList.size() != 0) {
                    setMapMarker();

                    if (flag == 1) {
                        ZujiPointBean zujiPointBean = pointList.get(pointList.size() - 1);
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(zujiPointBean.getLatitude()), Double.parseDouble(zujiPointBean.getLongitude())));
                        aMap.animateCamera(mCameraUpdate);
                        lvData.smoothScrollToPosition(pointList.size() - 1);
                    } else {
                        // Incrementing first here stops a later location fix from pulling the map
                        // away from the first point.
                        first++;
                        ZujiPointBean zujiPointBean = pointList.get(0);
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(zujiPointBean.getLatitude()), Double.parseDouble(zujiPointBean.getLongitude())));
                        aMap.animateCamera(mCameraUpdate);
                    }
                }

            }
        });
    }


    /**
     * Centers the map on the device only while first is 0. Whichever comes first, this fix or a
     * load without flag 1, increments first, so later fixes leave the camera alone.
     */
    @Override
    public void onMyLocationChange(Location location) {//首次定位。设置中心点位当前的位置
        if (first == 0) {
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            aMap.animateCamera(mCameraUpdate);
            first++;
        }
    }


    /**
     * Turns a marker tap into a list scroll; the scroll listener then highlights the marker and
     * moves the camera once the list settles. indexOf finds the bean because setMapMarker stored
     * the same objects that pointList holds. Returning true marks the tap as handled.
     */
    AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            int position = pointList.indexOf(marker.getObject());
            lvData.smoothScrollToPosition(position);
            return true;
        }
    };


    /**
     * Renders pointList. data is the activity's own list object, so notifyDataSetChanged after the
     * activity clears and refills that list shows the new points.
     */
    public static class Adapter extends RecyclerView.Adapter {
        private List<ZujiPointBean> data;
        private Activity activity;
        private static final int TYPE_CONTENT = 0;
        private static final int TYPE_PHOTO = 1;

        public Adapter(List<ZujiPointBean> data, Activity activity) {
            this.data = data;
            this.activity = activity;
        }


        /**
         * Bean type 1 maps to view type 0 (TYPE_CONTENT), and every other bean type maps to 1
         * (TYPE_PHOTO). For example, a bean of type 2 is drawn with the photo row.
         */
        @Override
        public int getItemViewType(int position) {
            if (data.get(position).getType() == 1) {
                return 0;
            } else {
                return 1;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than TYPE_PHOTO gets the content row, which covers the only
            // other value getItemViewType returns.
            if (viewType == TYPE_PHOTO) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map, parent, false);
                return new PhotoViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map_2, parent, false);
                return new ContentViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Final so the click listeners below can capture it.
            final ZujiPointBean zujiPointBean = data.get(position);
            if (getItemViewType(position) == TYPE_PHOTO) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                photoViewHolder.tvItemZujiDetailMapLocation.setText(zujiPointBean.getMdd_detail());
                photoViewHolder.tvItemZujiDetailMapLat.setText("纬度：" + zujiPointBean.getLatitude());
                photoViewHolder.tvItemZujiDetailMapLng.setText("经度：" + zujiPointBean.getLongitude());
                AppContext.getInstance().setImageViewPath(zujiPointBean.getThumb_url(), photoViewHolder.ivItemZujiDetailMap);
                // Choosing a card returns its place name and parsed coordinates under LOCATION,
                // LAT and LNG with RESULT_OK, then closes the activity. RESULT_OK is reachable
                // because Adapter is nested in an Activity subclass.
                photoViewHolder.rlZujiDetailItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("LOCATION", zujiPointBean.getMdd_detail());
                        intent.putExtra("LAT", Double.parseDouble(zujiPointBean.getLatitude()));
                        intent.putExtra("LNG", Double.parseDouble(zujiPointBean.getLongitude()));
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                });
            } else if (getItemViewType(position) == TYPE_CONTENT) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.itemZujiDetailMap2TvLocation.setText(zujiPointBean.getMdd_detail());
                contentViewHolder.itemZujiDetailMap2TvLat.setText("纬度：" + zujiPointBean.getLatitude());
                contentViewHolder.itemZujiDetailMap2TvLng.setText("经度：" + zujiPointBean.getLongitude());
                // Returns the same result as the photo row, with no thumbnail involved.
                contentViewHolder.rlInclude.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("LOCATION", zujiPointBean.getMdd_detail());
                        intent.putExtra("LAT", Double.parseDouble(zujiPointBean.getLatitude()));
                        intent.putExtra("LNG", Double.parseDouble(zujiPointBean.getLongitude()));
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        /**
         * Row for bean type 1. Its Dh field shows a fixed prompt that is set once at construction
         * and never changed by binding.
         */
        static class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_zuji_detail_map_2_tv_location)
            TextView itemZujiDetailMap2TvLocation;
            @BindView(R.id.item_zuji_detail_map_2_tv_lng)
            TextView itemZujiDetailMap2TvLng;
            @BindView(R.id.item_zuji_detail_map_2_tv_lat)
            TextView itemZujiDetailMap2TvLat;
            @BindView(R.id.item_zuji_detail_map_2_tv_dh)
            TextView itemZujiDetailMap2TvDh;
            @BindView(R.id.rl_include)
            RelativeLayout rlInclude;

            /**
             * ButterKnife.bind must run before setText, since itemZujiDetailMap2TvDh is null until
             * the binding fills it.
             */
            ContentViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                itemZujiDetailMap2TvDh.setText("点击选择");
            }
        }

        /**
         * Row for every bean type other than 1; its thumbnail is loaded through
         * AppContext.setImageViewPath during binding.
         */
        static class PhotoViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.iv_item_zuji_detail_map)
            ImageView ivItemZujiDetailMap;
            @BindView(R.id.tv_item_zuji_detail_map_location)
            TextView tvItemZujiDetailMapLocation;
            @BindView(R.id.tv_item_zuji_detail_map_lng)
            TextView tvItemZujiDetailMapLng;
            @BindView(R.id.tv_item_zuji_detail_map_lat)
            TextView tvItemZujiDetailMapLat;
            @BindView(R.id.rl_zuji_detail_item)
            RelativeLayout rlZujiDetailItem;
            @BindView(R.id.tv_edit)
            TextView tvEdit;

            /**
             * Binding must come first here too, because tvEdit stays null until ButterKnife.bind
             * assigns it.
             */
            PhotoViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                tvEdit.setText("点击选择");
            }
        }
    }

}
