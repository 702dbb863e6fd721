/*
 * Shows a four-column grid of photography types loaded from the server. setupView reads the int
 * extra "type", hands it to the adapter, attaches the grid, sets a fixed title and starts the
 * request. The response callback then fills that same adapter on the main thread, and the
 * toolbar's left button closes the screen.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.publish.adapter.ChooseTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseTypeActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    private ChooseTypeAdapter adapter;
    private int type;


    @Override
    protected void setupView() {
        // A missing extra defaults to 0, and the adapter receives the value before any data
        // arrives.
        type = getIntent().getIntExtra("type", 0);
        adapter = new ChooseTypeAdapter();
        adapter.setType(type);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(gridLayoutManager);
        lvData.setAdapter(adapter);


        tbTitleText.setText("摄影类型");
        // The request starts only after the adapter is attached, so the success callback always
        // has an adapter to fill.
        httpPhotoType();
    }


    public void httpPhotoType() {
        // The network call runs on the io scheduler and results are delivered on the main thread,
        // where the adapter update has to happen.
        HttpApi.getInstance().getService(MainService.class).getPhotoType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<TypeBean>>(this, false, true) {
                    @Override
                    public void onHandleSuccess(BaseList<TypeBean> listBaseList) {
                        // Base handling runs before the list is replaced.
                        super.onHandleSuccess(listBaseList);
                        adapter.setNewData(listBaseList.data);
                    }
                });
    }


    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_type;
    }
}
