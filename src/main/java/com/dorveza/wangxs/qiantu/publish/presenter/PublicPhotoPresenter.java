/*
 * Drives the photo-work publish screen. It seeds a CommWorksBean from intent extras: a new work, a
 * server copy loaded by httpWorksInfo, or a local draft. It keeps the view's adapter list of
 * CommImageBean rows, where a row with an empty image is a free slot, and lets the user add photos
 * through showTextPopup and then itemChange. Publishing takes two calls: next() validates, uploads
 * the files and rewrites the rows, then publicPhoto() sends the work and handles sharing, draft
 * cleanup and events. Failure or closing can store the rows as a local draft through saveDraft.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.ShareBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.AliyunService;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.PhotoUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicPhotoPresenter extends RxPresenter<PublicPhotoContract.IView> implements
        PublicPhotoContract.IPresenter<PublicPhotoContract.IView> {

    /**
     * Cap on adapter rows, counting an empty trailing row.
     */
    public static int maxImageNum= 50;

    /**
     * 0 new works, 1 / 3 existing works loaded from the server,
     * 2 local draft
     */
    private int                                type            = getActivity().getIntent().getIntExtra
            ("type", 0);

    /**
     * Adapter index where the next picked photo is inserted; set by showTextPopup and advanced by
     * itemChange.
     */
    public int                     position;
    /**
     * Set in the constructor for types 0 and 2, but for types 1 and 3 only when httpWorksInfo
     * succeeds, so it is null until then.
     */
    public CommWorksBean      commWorksBean;

    /**
     * Set on the first publish failure so publicFail runs once; it also makes setCommWorksBean2
     * store isDrafts as false.
     */
    public boolean                                isFail          = false;
    /**
     * Set by next() before uploading so repeated taps return at once; only a null upload result or
     * setOld clears it.
     */
    public boolean                                hasPublic       = false;
    /**
     * Server work id for types 1 and 3, draft id for type 2; saveDraft replaces it with the new
     * draft id for types 0 and 1.
     */
    private long                                  id              = getActivity().getIntent()
            .getLongExtra("id", 0);

    /**
     * Field initializers run after super(view), so type and id are already read when this switch
     * runs. Type 2 copies the stored draft's header fields but leaves content empty; types 1 and 3
     * load asynchronously.
     */
    public PublicPhotoPresenter(PublicPhotoContract.IView view) {
        super(view);
        switch (type) {
            case 2:
                commWorksBean = new CommWorksBean();
                commWorksBean.content = new ArrayList<>();
                CommWorksBean2        draft = CommWorksBean2.getBean(id);
                commWorksBean.start_date = draft.start_date;
                commWorksBean.end_date = draft.end_date;
                commWorksBean.cost = draft.cost;
                commWorksBean.termini = draft.termini;
                commWorksBean.cover_image = draft.cover_image;
                commWorksBean.title = draft.title;
                commWorksBean.type_id = draft.type;
                commWorksBean.type = draft.typeText;
                break;
            case 0:
                commWorksBean = new CommWorksBean();
                commWorksBean.content = new ArrayList<>();
                break;
            case 1:
            case 3:
                httpWorksInfo();
                break;
        }
    }

    /**
     * Fetches the work by id on an io thread and applies it on the main thread. The adapter gets
     * ResourceUtil.cloneCopy of the content, plus an empty row while below the cap, e.g. 12 photos
     * give 13 rows.
     */
    public void httpWorksInfo() {
        HttpApi.getInstance().getService(MainService.class).getWorksInfo(new CommUpBean("" + id,
                2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread
                ()).subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false,
                false) {
            @Override
            public void onHandleSuccess(BaseData<CommWorksBean> baseData) {
                super.onHandleSuccess(baseData);
                commWorksBean = baseData.data;
                getView().getAdapter().setNewData(ResourceUtil.cloneCopy(commWorksBean.content));
                if (commWorksBean.content == null || commWorksBean.content.size() < maxImageNum) {
                    getView().getAdapter().addData(new CommImageBean());
                }
                getView().getAdapter().notifyDataSetChanged();
                getView().getStvTitle().setRightText(commWorksBean.title);
                getView().getStvType().setRightText(commWorksBean.type);
                getView().scrollToTop();
            }
        });
    }

    /**
     * Inserts one picked file as a new row at position. At full size the last row is removed first
     * so the count stays at maxImageNum, e.g. 50 rows become 49 and then 50 again.
     */
    @Override
    public void itemChange(String path) {
        CommImageBean commImageBean = new CommImageBean();
        // Empty strings rather than null, so a photo without GPS data keeps empty coordinates.
        commImageBean.mid = "";
        commImageBean.text = "";
        commImageBean.address = "";
        commImageBean.type = "";
        commImageBean.latitude = "";
        commImageBean.longitude = "";
        if (getView().getAdapter().getData().size() == maxImageNum) {
            getView().getAdapter().getData().remove(maxImageNum - 1);
        }
        getView().getAdapter().addData(position, commImageBean);
        // Advancing position keeps several picked photos in pick order.
        position++;
        // Reads the photo's GPS tag and converts it with gps2Gd; on null the coordinates stay
        // empty.
        LatLng latLng = MapUtils.gps2Gd(ImageUtils.getPhotoLocation(path), getActivity());
        if (latLng != null) {
            commImageBean.latitude = latLng.latitude + "";
            commImageBean.longitude = latLng.longitude + "";
        }
        commImageBean.image = path;
        MapUtils.regeocode4(commImageBean.latitude, commImageBean.longitude, getView().regeocodeIndex(commImageBean),
                getActivity(), commImageBean.image);
        getView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores the tapped row as the insert index, then offers camera or album. The listener's own
     * position parameter is the menu choice, not the row.
     */
    public void showTextPopup(final int position) {
        this.position = position;
        TextPopup.getInstance(getActivity(), new String[]{"拍一张", "相册选择"}).setOnItemClickListener
                (new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        final int num = getView().getAdapter().getData().size();

                        switch (position) {
                            case 0:
                                // The camera is allowed below the cap or when the last row is
                                // still empty, because itemChange drops that row at full size.
                                if (num < maxImageNum || TextUtil.isEmpty(getView().getAdapter().getData()
                                        .get(num - 1).image)) {
                                    PhotoUtils.takePhoto(getActivity());
                                } else {
                                    ToastUtil.s("已经是最大数量了");
                                }
                                break;
                            case 1:
                                if (num < maxImageNum) {
                                    // The empty row counts as free: with 10 rows (9 photos) the
                                    // album allows 50 - 10 + 1 = 41 picks.
                                    PhotoUtils.selectPhoto(getActivity(), maxImageNum - num + 1);
                                } else {
                                    if (TextUtil.isEmpty(getView().getAdapter().getData().get
                                            (num - 1).image)) {
                                        // At the cap with an empty last row, only one more photo
                                        // fits.
                                        PhotoUtils.selectPhoto(getActivity(), 1);
                                    } else {
                                        ToastUtil.s("已经是最大数量了");
                                    }
                                }
                                break;
                        }
                    }
                }).

                        showPopupWindow();
    }

    //显示编辑页面
    public void showImageActivity(int position, boolean old) {
        // Rebuilds content from the current adapter rows, empty row included, before opening the
        // editor at the given row.
        if (commWorksBean.content == null) {
            commWorksBean.content = new ArrayList<>();
        }
        commWorksBean.content.clear();
        commWorksBean.content.addAll(getView().getAdapter().getData());
        UIHelper.showPublicPhotoImageActivity(getActivity(), commWorksBean, position, old);
    }

    /**
     * Passed to the share popup; set to 2 when publishing succeeds.
     */
    public int                        dismissType;
    /**
     * Rows as they were before next() swapped in uploaded paths; setOld restores them and share
     * reads the first row's latitude.
     */
    public List<CommImageBean> oldList;

    /**
     * First publish step: validates the input, uploads the files and rewrites the rows, leaving
     * commWorksBean ready for publicPhoto.
     */
    @Override
    public void next() {
        if (hasPublic) return;
        List<CommImageBean> list = getView().getAdapter().getData();
        // An empty first row means there is no photo to publish.
        if (TextUtil.isEmpty(list.get(0).image)) {
            ToastUtil.s("至少需要一张图片哦~");
            return;
        }
        final String title    = getView().getStvTitle().getRightText();
        final String typeText = getView().getStvType().getRightText();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.s("请输入您的标题");
            return;
        }
        if (TextUtil.isEmpty(typeText)) {
            ToastUtil.s("请添加分类");
            return;
        }
        // Analytics are logged only for new works.
        if (type == 0) ClickEventsUmeng.clickEventsUmeng(getActivity(), ClickEventsUmeng
                .main_public_photo_public);
        hasPublic = true;
        commWorksBean.title = title;
        commWorksBean.type = typeText;
        List<String> pathList = new ArrayList<>();
        for (CommImageBean commImageBean : list) {
            if (!TextUtil.isEmpty(commImageBean.image)) pathList.add(commImageBean.image);
        }
        //阻塞上传
        final List<String> resultList = AliyunService.getInstance().upPictures(pathList,
                getActivity());
        if (resultList == null) {
            ToastUtil.s("图片不存在，请检查");
            hasPublic = false;
            return;
        }
        // The snapshot is taken after a successful upload but before the rows below are changed in
        // place, so setOld can bring back the local paths.
        if (oldList == null) oldList = new ArrayList<>();
        oldList.clear();
        oldList.addAll(ResourceUtil.cloneCopy(getView().getAdapter().getData()));
        commWorksBean.content.clear();
        // Each row with an image is changed in place to hold its upload result with mid cleared,
        // then added to content; empty rows are left out.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtil.isEmpty(list.get(i).image)) {
                list.get(i).image = resultList.get(i);
                list.get(i).mid = "";
                commWorksBean.content.add(list.get(i));
            }
        }
        commWorksBean.cover_image = resultList.get(0);
    }

    /**
     * Undoes next(): restores the rows from before the upload and allows another publish.
     */
    public void setOld() {
        getView().getAdapter().setNewData(ResourceUtil.cloneCopy(oldList));
        hasPublic = false;
    }

    /**
     * Holds the display type while commWorksBean.type carries type_id during the request; it is
     * restored on failure.
     */
    public String        typeText;
    /**
     * Parsed from the publish reply; share() does nothing while it is null.
     */
    public ShareBean shareBean;

    /**
     * Second publish step, run after next(). It trims the resize suffix from each URL, e.g.
     * "a.jpg?x-oss-process=image/resize,m_lfit,w_900" becomes "a.jpg", and takes the cover from
     * the first row. The work is then sent with type set to type_id.
     */
    @Override
    public void publicPhoto() {
        ((BaseNewActivity) getActivity()).showProgress1();
        for (CommImageBean img : commWorksBean.content) {
            int imageIndex = img.image.indexOf("?x-oss-process=image/resize,m_lfit,w_"  +
                    "900");
            if (imageIndex > -1) {
                img.image = img.image.substring(0, imageIndex);
            }
        }
        commWorksBean.cover_image = commWorksBean.content.get(0).image;
        typeText = commWorksBean.type;
        commWorksBean.type = commWorksBean.type_id;
        AppContext.getInstance().addPhotos(commWorksBean, new BaseDataResponseHandler
                (getActivity()) {
            @Override
            public void onSuccess(int statusCode, String msg, String json) throws Exception {
                super.onSuccess(statusCode, msg, json);
                ((BaseNewActivity) getActivity()).hideProgress1();
                shareBean = JSON.parseObject(msg, ShareBean.class);
                dismissType = 2;
                ShareMethods.getShareUrl(getActivity(), shareBean.p_id, 2);
                if (type == 2) {
                    CommWorksBean2.del(id);
                    CommImageBean1.delList(id);
                }
                if (type == 1) {
                } else if (type == 3) {
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_EDIT_SUCCESS, 0));
                    dismissType = 2;
                }
                if (type == 0) {
                    CommWorksBean bean = new CommWorksBean();
                    bean.id = shareBean.p_id;
                    bean.user_id = UserUtils.getUserId();
                    bean.cover_image = commWorksBean.content.get(0).image;
                    bean.title = commWorksBean.title;
                    bean.avatar = UserUtils.getAvatar();
                    bean.nickname = UserUtils.getNickName();
                    bean.image_count = commWorksBean.content.size();
                    bean.content = commWorksBean.content;
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_PHOTO_UPDATE_NEWEST, bean));
                }
            }
            @Override
            public void onFailure(int statusCode, String msg, String json) {
                super.onFailure(statusCode, msg, json);
                ((BaseNewActivity) getActivity()).hideProgress1();
                commWorksBean.type = typeText;
                publicFail();
            }
        });
    }

    /**
     * Builds the share bean from shareBean and the current user. The location flag needs the first
     * old row's latitude to be non-empty, not "0", and nonzero when parsed; "0.0" passes the
     * string test but still gives false.
     */
    public void share(String url) {
        if (shareBean == null) return;
        CommWorksBean bean = shareBean.getCommWorksBean(commWorksBean.remark);
        bean.nickname = UserUtils.getNickName();
        bean.avatar = UserUtils.getAvatar();
        bean.user_id = UserUtils.getUserId();
        String lati = oldList.get(0).latitude;
        ShareMethods.initNewPopupWindow("0", !TextUtil.isEmpty(lati) && !lati.equals("0") ? Double
                .parseDouble(lati) != 0 : false, getActivity(), bean, shareBean.thumb_url, url, 0,
                dismissType);
    }

    /**
     * Setting isFail first makes the saved draft carry isDrafts false for types 0 and 1; the
     * screen then closes.
     */
    @Override
    public void publicFail() {
        if (!isFail) {
            isFail = true;
            saveDraft();

            getActivity().finish();
        }
    }

    /**
     * Types 0 and 1 add a new draft and take its id; type 2 updates its draft and deletes the
     * stored images. Each row with an image is then stored under id, and PUBLIC_DRAFTS is posted.
     */
    public void saveDraft() {
        // Works of type 3 are never saved as drafts, nor a work that is still loading.
        if (type == 3 || commWorksBean == null) return;
        switch (type) {
            case 0:
            case 1:
                CommWorksBean2 bean = new CommWorksBean2();
                setCommWorksBean2(bean);
                id = CommWorksBean2.add(bean);
                break;
            case 2:
                CommWorksBean2 bean1 = CommWorksBean2.getBean(id);
                setCommWorksBean2(bean1);
                CommWorksBean2.update(bean1);
                CommImageBean1.delList(id);
                break;
        }
        List<CommImageBean> list = getView().getAdapter().getData();
        for (CommImageBean commImageBean : list) {
            if (!TextUtil.isEmpty(commImageBean.image)) CommImageBean1.add(commImageBean, id);
        }
        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_DRAFTS, 0));
    }

    /**
     * Cover and location come from row 0 only when it has an image; otherwise the cover is empty.
     * For isDrafts, type 2 keeps the stored value, and otherwise it is false after a failed
     * publish and true when saved by choice.
     */
    public void setCommWorksBean2(CommWorksBean2 bean) {
        bean.title = getView().getStvTitle().getRightText();
        bean.classify = 2;
        bean.create_date = DateConvertUtils.getCurYearMonthDayPoint();
        bean.createtime = System.currentTimeMillis() + "";
        if (TextUtil.isEmpty(getView().getAdapter().getData().get(0).image)) bean.cover_image =
                "";
        else {
            bean.cover_image = getView().getAdapter().getData().get(0).image;
            bean.latitude = getView().getAdapter().getData().get(0).latitude;
            bean.longitude = getView().getAdapter().getData().get(0).longitude;
            bean.address = getView().getAdapter().getData().get(0).address;
        }
        bean.type = commWorksBean.type_id;
        bean.typeText = commWorksBean.type;
        if (type == 2) bean.isDrafts = CommWorksBean2.getBean(id).isDrafts;
        else if (isFail) bean.isDrafts = false;
        else bean.isDrafts = true;
    }

    /**
     * Type 3 closes without offering a save. Both popup choices close the screen, and only the
     * first saves before closing.
     */
    @Override
    public void showClosePopup() {
        if (type == 3) {
            getActivity().finish();
            return;
        }
        // New works skip the save prompt when the draft count reaches 10.
        if (type == 0 && CommWorksBean2.getListCount(true) >= 10) {
            ToastUtil.s("草稿箱已经满了!");
            getActivity().finish();
            return;
        }
        TextPopup.getInstance(getActivity(), new String[]{"保存到草稿箱", "不保存"})
                .setOnItemClickListener(new IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            saveDraft();
                        }
                        getActivity().finish();
                    }
                }).showPopupWindow();
    }
}
