/*
 * Drives a screen for composing a travel post: an ordered list of image and text items, plus a
 * title and a destination. The constructor reads the launch mode and id from the activity intent
 * and starts commWorksBean empty, from a server fetch (httpWorksInfo) or from a stored draft.
 * Popups route camera, gallery, map and text-insert choices, and picked images come back through
 * itemChange, which inserts or replaces at the remembered position. next() validates the form,
 * getCover() rebuilds content, cover and text from the adapter, and verKey() posts the result
 * before opening the next step; showClosePopup() can instead save the state as a local draft
 * through setCommWorksBean2.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.PhotoUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PublicTravelsPresenter extends RxPresenter<PublicTravelsContract.IView>
        implements PublicTravelsContract.IPresenter<PublicTravelsContract.IView> {
    /**
     * position and hasAdd are written by the two popup methods and read later by itemChange when a
     * picked image returns, so a popup must run first.
     */
    public int position;
    public boolean hasAdd;
    private int type = 0;//0：创建。1：编辑作品。2：草稿箱/作品草稿 3.其他草稿箱  4.从发现页新建时没有绑定任何草稿箱时默认的草稿箱
    private long id = 0;
    private CommWorksBean commWorksBean;
    /**
     * The list cap is compared with adapter sizes; curImageSize is recounted in showTextPopup as
     * the number of items with a non-empty image.
     */
    int maxImageSize = 100;
    int curImageSize = 0;
    /**
     * Set to true by showMapTextPopup and to false by showTextPopup, so it records which of the
     * two popups was shown last.
     */
    public boolean isMap ;

    public PublicTravelsPresenter(PublicTravelsContract.IView view) {
        super(view);
        isMap = false;
        // Types 1 and 3 load from the server, so commWorksBean holds an empty placeholder until the
        // response arrives; type 2 copies the header and location fields from the local draft and
        // starts with empty content.
        type = getActivity().getIntent().getIntExtra("type", 0);
        id = getActivity().getIntent().getLongExtra("id", 0);
        switch (type) {
            case 0:
            case 4:
                commWorksBean = new CommWorksBean();
                commWorksBean.content = new ArrayList<>();
                break;
            case 1:
            case 3:
                commWorksBean = new CommWorksBean();
                commWorksBean.content = new ArrayList<>();
                httpWorksInfo();
                break;
            case 2:
                commWorksBean = new CommWorksBean();
                commWorksBean.content = new ArrayList<CommImageBean>();
                // For type 2 the draft is looked up by the intent id, and cost and dates are
                // carried over as well as the header and location fields.
                CommWorksBean2 commWorksBean2 = CommWorksBean2.getBean(id);
                commWorksBean.start_date = commWorksBean2.start_date;
                commWorksBean.end_date = commWorksBean2.end_date;
                commWorksBean.cost = commWorksBean2.cost;

                commWorksBean.termini = commWorksBean2.termini;
                commWorksBean.cover_image = commWorksBean2.cover_image;
                commWorksBean.title = commWorksBean2.title;
                commWorksBean.isDrafts = commWorksBean2.isDrafts;
                commWorksBean.latitude = commWorksBean2.latitude;
                commWorksBean.longitude = commWorksBean2.longitude;
                commWorksBean.address = commWorksBean2.address;
                break;
        }
    }

    /**
     * Remembers the target item and whether it was an insert. Option 0 opens the map picker
     * centred on that item's current coordinates, and option 1 opens the picker for a single
     * image.
     */
    public void showMapTextPopup(int position, boolean hasAdd) {
        this.position = position;
        this.hasAdd = hasAdd;
        isMap = true;
        TextPopup.getInstance(getActivity(), new String[]{"从地图搜索拍摄地点", "从相册中获取图片GPS信息"}).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position1) {
                switch (position1) {
                    case 0:
                        UIHelper.showSelectLocationFromMapActivity(getActivity(), getView().getAdapter().getData().get(position).latitude, getView().getAdapter().getData().get(position).longitude);
                        break;
                    case 1:
                        ImageToolUtil.getInstance().openMorePicker((Activity) getContext(), 1);
                        break;
                    case 2:
                        UIHelper.showChooseLocationFromFootPrintActivity(getActivity(), getView().getAdapter().getData().get(position).latitude, getView().getAdapter().getData().get(position).longitude, getView().getAdapter().getData().get(position).address);
                        break;
                }
            }
        }).showPopupWindow();
    }

    /**
     * Requests the post by id. On success it replaces commWorksBean entirely, fills the adapter
     * from ResourceUtil.cloneCopy of its content, and shows its title and destination.
     */
    public void httpWorksInfo() {
        HttpApi.getInstance().getService(MainService.class)
                .getWorksInfo(new CommUpBean("" + id, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<CommWorksBean> commWorksBeanBaseData) {
                        super.onHandleSuccess(commWorksBeanBaseData);
                        commWorksBean = commWorksBeanBaseData.data;
                        getView().getAdapter().setNewData(ResourceUtil.cloneCopy(commWorksBean.content));
                        getView().getEtCreateFindTitle().setText(commWorksBean.title);
                        getView().getStvDestination().setRightText(commWorksBean.termini);
                    }
                });
    }


    /**
     * Recounts the images before the popup is shown, so the gallery limit below reflects the
     * current list. The third option, inserting text, is offered only when hasAdd is true.
     */
    public void showTextPopup(boolean hasAdd, int position) {
        this.isMap = false;
        curImageSize = 0;
        for (CommImageBean datum : getView().getAdapter().getData()) {
            if (!TextUtil.isEmpty(datum.image)) curImageSize++;
        }
        this.position = position;
        this.hasAdd = hasAdd;
        String[] str = new String[]{"拍一张", "相册选择"};
        if (hasAdd) {
            str = new String[]{"拍一张", "相册选择", "插入文字"};
        }
        TextPopup.getInstance(getActivity(), str).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int index1) {
                switch (index1) {
                    case 0://拍一张
                        // When inserting, the whole list size, text items included, is compared
                        // with maxImageSize. Replacing an item skips the check because the list
                        // does not grow.
                        if (PublicTravelsPresenter.this.hasAdd && getView().getAdapter().getData().size() >= maxImageSize) {
                            ToastUtil.s("最多只能添加" + maxImageSize + "张图片");
                        } else PhotoUtils.takePhoto(getActivity());
                        break;
                    case 1://相册选择
                        if (PublicTravelsPresenter.this.hasAdd) {
                            if (getView().getAdapter().getData().size() >= maxImageSize) {
                                ToastUtil.s("最多只能添加" + maxImageSize + "张图片");
                            } else
                                PhotoUtils.selectPhoto(getActivity(), maxImageSize - curImageSize);
                        } else {
                            // Replacing an existing item allows exactly one image.
                            PhotoUtils.selectPhoto(getActivity(), 1);
                        }
                        break;
                    case 2://插入文字
                        // Inserts a text-only item whose string fields are all empty, rather than
                        // left unset, so the TextUtil.isEmpty checks in next() and getCover see it
                        // as having no image and no text yet.
                        CommImageBean commImageBean = new CommImageBean();
                        commImageBean.mid = "";
                        commImageBean.text = "";
                        commImageBean.address = "";
                        commImageBean.type = "";
                        commImageBean.latitude = "";
                        commImageBean.longitude = "";
                        commImageBean.image = "";
                        getView().getAdapter().addData(position, commImageBean);
                        getView().getRlData().scrollToPosition(position);
                        break;
                }
            }
        }).showPopupWindow();
    }

    @Override
    public void itemChange(String imageStr) {
        // With hasAdd a fresh item is inserted at position. Otherwise the existing item is reused
        // and its address is cleared so that the reverse geocode below can refill it.
        CommImageBean commImageBean;
        if (hasAdd) {
            commImageBean = new CommImageBean();
            commImageBean.mid = "";
            commImageBean.text = "";
            commImageBean.address = "";
            commImageBean.type = "";
            commImageBean.latitude = "";
            commImageBean.longitude = "";
            getView().getAdapter().addData(position, commImageBean);
        } else {
            commImageBean = getView().getAdapter().getData().get(position);
            commImageBean.address = "";
        }
        // Reads the GPS position from the photo's metadata and converts it with MapUtils.gps2Gd.
        // When no position is found, both coordinates become empty strings.
        LatLng latLng = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(imageStr), getActivity());
        if (latLng != null) {
            commImageBean.latitude = latLng.latitude + "";
            commImageBean.longitude = latLng.longitude + "";
        } else {
            commImageBean.latitude = "";
            commImageBean.longitude = "";
        }
        commImageBean.image = imageStr;
        // Starts a reverse geocode for the item's coordinates, using the index the view reports
        // for this item.
        MapUtils.regeocode4(commImageBean.latitude, commImageBean.longitude, getView().regeocodeIndex(commImageBean),
                getActivity(), commImageBean.image);
        getView().getAdapter().notifyDataSetChanged();
        getView().getRlData().scrollToPosition(position);
        // Advances position so that the next returned image lands after this one. For example,
        // three images picked at position 2 are placed at 2, 3 and 4 when itemChange runs once per
        // image.
        position ++;
    }

    /**
     * Checks title, destination and list size first, then rebuilds the post from the list and
     * checks for a cover, for a description, and that no item is empty before calling verKey.
     */
    public void next() {
        String title = "";
        String des = "";
        if (!TextUtil.isEmpty(getView().getEtCreateFindTitle().getText().toString())) {
            title = getView().getEtCreateFindTitle().getText().toString().trim();
        }
        if (!TextUtil.isEmpty(getView().getStvDestination().getRightText())) {
            des = getView().getStvDestination().getRightText().trim();
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.s("请输入您的标题");
            return;
        }
        if (TextUtil.isEmpty(des)) {
            ToastUtil.s("请添加目的地");
            return;
        }
        if (getView().getAdapter().getItemCount() == 0) {
            ToastUtil.s("至少需要一张图片哦~");
            return;
        }
        // content is cleared because getCover appends every adapter item. Without the clear, each
        // call to next() would add the whole list again.
        commWorksBean.content.clear();
        commWorksBean.termini = des;
        commWorksBean.title = title;
        getCover();
        // The cover check stays even though the list was non-empty, because a list holding only
        // text items yields no cover.
        if (TextUtil.isEmpty(commWorksBean.cover_image)) {
            ToastUtil.s("至少需要一张图片哦~");
            return;
        }
        if (TextUtil.isEmpty(commWorksBean.text)) {
            ToastUtil.s("至少需要一条描述哦~");
            return;
        }
        // An item with neither an image nor text, such as an untouched inserted text item, blocks
        // publishing.
        for (CommImageBean commImageBean : commWorksBean.content) {
            if (TextUtil.isEmpty(commImageBean.image) && TextUtil.isEmpty(commImageBean.text)) {
                ToastUtil.s("请添加文字描述~");
                return;
            }
        }
        verKey();
    }

    /**
     * Sends the assembled commWorksBean to the server, and opens the second publishing screen with
     * the same bean only when the call succeeds.
     */
    public void verKey() {
        HttpApi.getInstance().getService(MineService.class)
                .verKey(commWorksBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(getActivity(), true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<String> commWorksBeanBaseData) {
                        super.onHandleSuccess(commWorksBeanBaseData);
                        UIHelper.showPublicTravels2Activity(getActivity(), commWorksBean);
                    }
                });
    }

    /**
     * The cover is reset and recomputed only for new posts (types 0 and 4) and for type 2 drafts
     * whose isDrafts flag is set; otherwise the loaded cover is kept. The loop runs from last to
     * first, so the earliest matches win. For example, items [text "A", image X, image Y] give
     * text "A" and cover X, with X's coordinates and address.
     */
    public void getCover() {
        if (type == 0 || type == 4 || (type == 2 && CommWorksBean2.getBean(id).isDrafts)) {
            commWorksBean.cover_image = "";
        }
        commWorksBean.text = "";
        for (int i = getView().getAdapter().getData().size() - 1; i > -1; i--) {
            CommImageBean commImageBean = getView().getAdapter().getData().get(i);
            if (!TextUtil.isEmpty(commImageBean.text))
                commWorksBean.text = commImageBean.text;
            if ((type == 0 || type == 4 || (type == 2 && CommWorksBean2.getBean(id).isDrafts)) && !TextUtil.isEmpty(commImageBean.image)) {
                commWorksBean.cover_image = commImageBean.image;
                commWorksBean.latitude = "" + commImageBean.latitude;
                commWorksBean.longitude = "" + commImageBean.longitude;
                commWorksBean.address = commImageBean.address;
            }
        }
        // Appends the adapter items to content in list order. content is not cleared here, so
        // callers that need a fresh list clear it first, as next() does.
        for (CommImageBean commImageBean : getView().getAdapter().getData()) {
            commWorksBean.content.add(commImageBean);
        }
    }

    /**
     * Calls getCover first so that the cover and location are current, then copies header,
     * location, cost and dates into the draft. classify is fixed to 1, and for types other than 2
     * isDrafts is always set to true.
     */
    public void setCommWorksBean2(CommWorksBean2 commWorksBean2) {
        getCover();
        commWorksBean2.title = getView().getEtCreateFindTitle().getText().toString().trim();
        // The chained assignment also updates commWorksBean.termini from the destination view.
        commWorksBean2.termini = commWorksBean.termini = getView().getStvDestination().getRightText().trim();
        commWorksBean2.create_date = DateConvertUtils.getCurYearMonthDayPoint();
        commWorksBean2.createtime = "" + System.currentTimeMillis();
        commWorksBean2.cover_image = commWorksBean.cover_image;
        commWorksBean2.classify = 1;
        commWorksBean2.latitude = commWorksBean.latitude;
        commWorksBean2.longitude = commWorksBean.longitude;
        commWorksBean2.address = commWorksBean.address;
        commWorksBean2.cost = commWorksBean.cost;
        commWorksBean2.start_date = commWorksBean.start_date;
        commWorksBean2.end_date = commWorksBean.end_date;
        commWorksBean2.termini = commWorksBean.termini;
        if (type == 2) {
            commWorksBean2.isDrafts = CommWorksBean2.getBean(id).isDrafts;
        } else {
            commWorksBean2.isDrafts = true;
        }
    }

    /**
     * Type 3 closes without offering to save. Types 0 and 4 close with a notice once
     * getListCount(true) reports 10 or more drafts. All other cases ask whether to save to drafts.
     */
    public void showClosePopup() {
        if (type == 3) {
            getActivity().finish();
        } else {
            if ((type == 0 || type == 4) && CommWorksBean2.getListCount(true) >= 10) {
                ToastUtil.s("草稿箱已经满了!");
                getActivity().finish();
                return;
            }
            TextPopup.getInstance(getActivity(), new String[]{"保存到草稿箱", "不保存"}).setOnItemClickListener(new IOnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        CommWorksBean2 commWorksBean2 = null;
                        switch (type) {
                            case 0:
                            case 1:
                                commWorksBean2 = new CommWorksBean2();
                                setCommWorksBean2(commWorksBean2);
                                // A new draft record is added, and id takes the value returned by
                                // add, so the image items stored below are attached to that
                                // record.
                                id = CommWorksBean2.add(commWorksBean2);
                                break;
                            case 2:
                                // Type 2 updates the existing record and deletes its stored items,
                                // which are then re-added from the adapter below so that each item
                                // is saved once.
                                commWorksBean2 = CommWorksBean2.getBean(id);
                                setCommWorksBean2(commWorksBean2);
                                CommWorksBean2.update(commWorksBean2);
                                CommImageBean1.delList(id);
                                break;
                            case 4:
                                int type2 = type;
                                commWorksBean2 = new CommWorksBean2();
                                setCommWorksBean2(commWorksBean2);
                                id = CommWorksBean2.add(commWorksBean2);
                                break;
                        }

                        //保存图片列表
                        for (CommImageBean commImageBean : getView().getAdapter().getData()) {
                            // Stores each adapter item under id, in list order.
                            CommImageBean1.add(commImageBean, id);
                        }
                        // Posts a PUBLIC_DRAFTS event to EventBus subscribers after a save.
                        EventBus.getDefault().post(new FeedBackEvent<Integer>(FeedBackEvent.PUBLIC_DRAFTS, 0));
                    }
                    // The activity closes after either choice.
                    getActivity().finish();
                }
            }).showPopupWindow();
        }
    }
}
