package com.dorveza.wangxs.qiantu.nearby;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.amap.api.services.core.LatLonPoint;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.DistanceMessageEvent;
import com.dorveza.wangxs.qiantu.bean.NearbyImage;
import com.dorveza.wangxs.qiantu.bean.NearbyPhotographyEntity;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.nearby.adapter.NearbyPhotographyAdapter;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 附近摄影
 */
public class NearbyPhotography extends BaseActivity implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vpList)
    ViewPager vpList;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private AMap aMap;

    /**
     * The icon for unselected works. bigMarker marks the one whose page is current.
     */
    private BitmapDescriptor smallMarker;
    private BitmapDescriptor bigMarker;
    private NearbyPhotographyAdapter adapter;
    /**
     * Parallel to markers: both lists are appended in the same order in the success handler and
     * setMarker, so an index from one is valid in the other.
     */
    private List<NearbyPhotographyEntity> entities = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    /**
     * Index of the marker currently showing the big icon, so it can be shrunk when another page is
     * selected.
     */
    private int lastIndex = 0;
    private String p_ids;
    private String[] ids;

    /**
     * nowDown is the next id to send and numAdd is the size of the last batch; once its response
     * arrives numAdd holds the number of works returned, which are the last numAdd entries.
     * Example: 23 ids go out as 0–9, 10–19 and 20–22.
     */
    int nowDown = 0;
    /**
     * Exclusive end of the current batch. httpData sets it to nowDown + 10 before each use, so its
     * starting value is never read.
     */
    int downMax = 20;
    int numAdd = 0;

    /**
     * Set once every id has come back, after which httpData does nothing.
     */
    boolean isOver = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeToTrans(this);
        setContentView(R.layout.activity_nearby_photography);
        ButterKnife.bind(this);
        mapview.onCreate(savedInstanceState);
        p_ids = getIntent().getStringExtra("p_ids");
        // Each comma-separated entry becomes one id, and httpData walks this array in order.
        ids = p_ids.split(",");
        // initView already starts the first request, before initPager creates the adapter. This
        // works because the response is delivered later on the main thread, after onCreate has
        // returned.
        initView();
        initPager();
    }

    public void initPager() {
        vpList.setOffscreenPageLimit(5);
        adapter = new NearbyPhotographyAdapter(this);
        adapter.setmDatas(entities);
        adapter.setListener(new NearbyPhotographyAdapter.IOnClickListener() {
            @Override
            public void onClick(int position) {
                // classify 1 opens the travels detail. Any other value opens the works screen at
                // the cover image's index, which the success handler stored in position.
                if (entities.get(position).classify == 1)
                    UIHelper.showTravelsDetailsActivity(NearbyPhotography.this, entities.get(position).getP_id() + "");
                else
                    UIHelper.showPhotographyWorksActivity(NearbyPhotography.this, entities.get(position).getP_id() + "", entities.get(position).position, false);
            }
        });
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NearbyPhotographyEntity entity = entities.get(position);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(entity.getLatitude(), entity.getLongitude()));
                aMap.animateCamera(cameraUpdate);
                // Enlarges and raises the selected marker, then shrinks and lowers the previous
                // one. The check skips the shrink when the same page is selected again.
                markers.get(position).setIcon(bigMarker);
                markers.get(position).setZIndex(1);
                if (lastIndex != position) {
                    markers.get(lastIndex).setIcon(smallMarker);
                    markers.get(lastIndex).setZIndex(0);
                    lastIndex = position;
                }
                // Landing on the last card asks for the next batch. httpData returns at once when
                // isOver is set or every id has been sent.
                if (position == adapter.getCount() - 1) {
                    httpData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //底部区域的触摸交给vpList处理
        llBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwarding touches from the bottom strip lets swipes there move the pager as
                // well.
                return vpList.dispatchTouchEvent(event);
            }
        });
    }

    private void initView() {
        // fromView renders the inflated layout into a bitmap, so both icons are made once here and
        // shared by every marker.
        smallMarker = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false));
        bigMarker = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content_color, mapview, false));

        aMap = mapview.getMap();
        initMap();
        httpData();
    }


    private void httpData() {
        if (isOver || nowDown >= ids.length)
            return;

        numAdd = 0;
        // A batch covers ids from nowDown up to, but not including, nowDown + 10, and never past
        // the array's end.
        downMax = nowDown + 10;

        StringBuilder buffer = new StringBuilder();
        while (nowDown < ids.length && nowDown < downMax) {
            buffer.append(ids[nowDown]);
            buffer.append(",");
            numAdd++;
            nowDown++;
        }
        // Drops the trailing comma. The early return above ensures the loop added at least one id,
        // so the buffer is not empty here.
        buffer.deleteCharAt(buffer.length() - 1);

        CommUpBean bean = new CommUpBean();

        bean.p_id = buffer.toString();
        // Wraps the joined ids in brackets unless they already contain them, so ids 7 and 9 are
        // sent as [7,9].
        if (bean.p_id.indexOf("]") == -1)
            bean.p_id = bean.p_id + "]";
        if (bean.p_id.indexOf("[") == -1)
            bean.p_id = "[" + bean.p_id;

        HttpApi.getInstance().getService(MainService.class)
                .getNearPhotographyDetail(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<NearbyPhotographyEntity>>(this, false, false) {
                    @Override
                    public void onHandleSuccess(BaseList<NearbyPhotographyEntity> data) {
                        super.onHandleSuccess(data);

                        entities.addAll(data.data);
                        // Replaces the requested count with the count actually returned, so the
                        // loops below and setMarker cover only the works appended just now.
                        numAdd = data.data.size();

                        adapter.notifyDataSetChanged();

                        // Only an exact match with the number of ids ends loading. A batch that
                        // returns fewer works than were asked for keeps it open.
                        if (entities.size() == ids.length) {
                            isOver = true;
                        }

                        // For example, with 10 works already loaded and 10 just added, this runs
                        // for i = 10 to 19, passing each work's index with its coordinates.
                        for (int i = (entities.size() - numAdd); i < entities.size(); i++) {
                            if (i < entities.size()) {
                                MapUtils.getDistance(NearbyPhotography.this, i, new LatLonPoint(entities.get(i).getLatitude(), entities.get(i).getLongitude()));
                            }
                        }

                        // Runs over every loaded work, not just the new batch. Each work's
                        // contents is parsed as a JSON array of images, and the image whose mid
                        // equals the cover's m_id gives the address and the index to open. If
                        // several images match, the last one wins.
                        for (NearbyPhotographyEntity entity : entities) {
                            List<NearbyImage> images = JSON.parseArray(entity.contents, NearbyImage.class);
                            for (int i = 0; i < images.size(); i++) {
                                if ((entity.getCover_image().getM_id() + "").equals(images.get(i).mid)) {
                                    entity.address = images.get(i).address;
                                    entity.position = i;
                                }
                            }
                        }

                        // Runs after entities has grown, so the markers are added at the same
                        // indices as the new works.
                        setMarker();
                    }
                });
    }

    private void setMarker() {
        for (int i = (entities.size() - numAdd); i < entities.size(); i++) {
            NearbyPhotographyEntity entity = entities.get(i);
            MarkerOptions options = new MarkerOptions();
            options.draggable(false);
            options.setFlat(false);
            options.position(new LatLng(entity.getLatitude(), entity.getLongitude()));
            // Only the very first work gets the big icon and draws the camera to it. Works from
            // later batches always start small.
            if (entities.indexOf(entity) == 0) {
                options.icon(bigMarker);
                lastIndex = entities.indexOf(entity);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(entity.getLatitude(), entity.getLongitude()));
                aMap.animateCamera(cameraUpdate);
            } else {
                options.icon(smallMarker);
            }
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);

            // Raising the first marker matches the z-index that onPageSelected gives to a selected
            // marker.
            if (i == 0)
                marker.setZIndex(1);
            markers.add(marker);
        }
    }

    private void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(android.graphics.Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);

        // Location updates come every 3 × 1000 = 3000 ms.
        myLocationStyle.interval(3 * 1000);

        // Sets zoom level 17 before any marker exists. Later camera moves only change the centre,
        // so this zoom level is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        aMap.setMyLocationStyle(myLocationStyle);
        //设置缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置地图旋转角度手势是否可用
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图俯视角度手势是否可用
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapview.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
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
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapview.onSaveInstanceState(outState);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        //通过Marker绑定的对象获得对应页的位置
        int index = entities.indexOf(marker.getObject());
        vpList.setCurrentItem(index);
        // Returning true marks the tap as handled, so the map does not run its own default marker
        // behaviour.
        return true;

    }

    /**
     * Counts distance results received across all batches, and is compared with the number of
     * loaded works in updateRecyclerviewItem.
     */
    int num = 0;

    private int first = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so distance events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateRecyclerviewItem(DistanceMessageEvent event) {
        // Relies on the event's position being an index into entities, as passed to
        // MapUtils.getDistance in the success handler.
        entities.get(event.getPosition()).setDistance(event.getDistance());
        entities.get(event.getPosition()).setFirst(1);
        num++;
        // Example: after the first batch of 10, the tenth event makes num 10, which attaches the
        // adapter. After a second batch of 10, the refresh happens when num reaches 20.
        if (num >= entities.size()) {
            if (vpList.getAdapter() == null) {
                vpList.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
