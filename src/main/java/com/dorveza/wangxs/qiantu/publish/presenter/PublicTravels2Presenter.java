/*
 * Publishes a travel post in two steps and falls back to a local draft on failure.
 * publicTravelsUpPhoto checks that a destination is set, snapshots the content images, uploads the
 * cover and every non-empty content image, and writes the returned URLs into the shared
 * commWorksBean. publicTravels then strips a resize suffix from those URLs, adds view settings and
 * sends the post. saveDraft and setCommWorksBean2 read publicCommWorksBean, so
 * publicTravelsUpPhoto must succeed first. The "type" extra picks the flow: 2 edits a stored
 * draft, 0 and 4 create a new draft, and 1 and 3 never save drafts.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.ShareBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.ShareMethods;
import com.dorveza.wangxs.qiantu.factory.net.AliyunService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.ResourceUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicTravels2Presenter extends RxPresenter<PublicTravels2Contract.IView> implements PublicTravels2Contract.IPresenter<PublicTravels2Contract.IView> {

    public ShareBean shareBean;
    public CommWorksBean commWorksBean;
    public CommWorksBean publicCommWorksBean;
    /**
     * These initialisers run after super(iView) returns, so getActivity() must already work at
     * that point.
     */
    public int type = getActivity().getIntent().getIntExtra("type", 0);
    public long id = getActivity().getIntent().getLongExtra("id", 0);
    /**
     * Set to 1 after a successful publish, or 2 when type is 3, and passed to the share popup.
     */
    public int dismissType;
    public List<CommImageBean> oldList;
    /**
     * Blocks a second upload while one is pending; failure, a null upload result and setOld clear
     * it.
     */
    public boolean hasPublic = false;

    public PublicTravels2Presenter(PublicTravels2Contract.IView iView) {
        super(iView);
        commWorksBean = (CommWorksBean) getActivity().getIntent().getSerializableExtra("intent_bean");

    }

    /**
     * Puts back the image list captured before upload, replacing uploaded URLs with the earlier
     * paths, and allows publishing again.
     */
    public void setOld() {
        commWorksBean.content = ResourceUtil.cloneCopy(oldList);
        hasPublic = false;

    }

    @Override
    public void publicTravelsUpPhoto() {
        if (type == 0) {
            ClickEventsUmeng.clickEventsUmeng(getActivity(), ClickEventsUmeng.main_public_travels_public);
        }
        if (hasPublic) {
            return;
        }

        if (TextUtil.isEmpty(commWorksBean.termini)){
            ToastUtil.s("请添加目的地");
            return;
        }

        // Set before the upload, so repeated calls return early at the hasPublic check.
        hasPublic = true;
        if (oldList == null) {
            oldList = new ArrayList<>();
        }

        // Captured before the paths are overwritten below, so setOld can restore them.
        oldList = ResourceUtil.cloneCopy(commWorksBean.content);
        List<String> listImages = new ArrayList<>();

        // The cover is always at index 0 and content images follow in order, skipping empty ones.
        // The loop below uses the same filter to map URLs back: for content [a, "", b] the list is
        // [cover, a, b], so a gets URL 1 and b gets URL 2.
        listImages.add(commWorksBean.cover_image);
        for (CommImageBean commImageBean : commWorksBean.content) {
            if (!TextUtil.isEmpty(commImageBean.image)) {
                listImages.add(commImageBean.image);
            }
        }


        List<String> stringList = AliyunService.getInstance().upPictures(listImages, getActivity());
        if (null == stringList) {
            ToastUtil.s("图片不存在，请检查");
            hasPublic = false;
            return;
        }

        // Taken after a successful upload but before URLs are written, so a saved draft keeps the
        // earlier paths.
        publicCommWorksBean = (CommWorksBean) ResourceUtil.cloneCopy(commWorksBean);

        int urlIndex = 1;

        for (CommImageBean commImageBean : commWorksBean.content) {
            if (!TextUtil.isEmpty(commImageBean.image)) {

                commImageBean.image = stringList.get(urlIndex);
                urlIndex++;

            }
        }
        commWorksBean.cover_image = stringList.get(0);

    }

    @Override
    public void publicTravels() {

        for (CommImageBean commImageBean : commWorksBean.content) {
            if (!TextUtil.isEmpty(commImageBean.image)) {

                // Cuts the URL at the resize query:
                // "p.jpg?x-oss-process=image/resize,m_lfit,w_900" becomes "p.jpg". Anything after
                // that suffix is dropped too.
                int indexOf = commImageBean.image.indexOf("?x-oss-process=image/resize,m_lfit,w_900");
                if (indexOf > -1) {
                    commImageBean.image = commImageBean.image.substring(0, indexOf);

                }
            }
        }


        int indexOf = commWorksBean.cover_image.indexOf("?x-oss-process=image/resize,m_lfit,w_900");
        if (indexOf > -1) {
            commWorksBean.cover_image = commWorksBean.cover_image.substring(0, indexOf);

        }

        // These are read from the view only when the post is sent.
        commWorksBean.fone_image = getView().getUp();
        commWorksBean.model_type = getView().getMode();

        ((BaseNewActivity) getActivity()).showProgress1();
        AppContext.getInstance().addTravels(commWorksBean, new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);

                ((BaseNewActivity) getActivity()).hideProgress1();

                // The response data is parsed as a ShareBean, whose p_id is used to fetch the
                // share URL.
                shareBean = JSON.parseObject(data, ShareBean.class);
                dismissType = 1;
                ShareMethods.getShareUrl(getActivity(), shareBean.p_id, 1);

                // After a draft is published, its stored record and images are deleted.
                if (type == 2) {
                    CommWorksBean2.del(id);
                    CommImageBean1.delList(id);
                }


                if (type != 1) {


                    if (type == 3 ){
                        dismissType = 2;
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_EDIT_SUCCESS, 0));
                    }
                }
            }

            @Override
            public void onFailure(int code, String data, String msg) {
                super.onFailure(code, data, msg);

                ((BaseNewActivity) getActivity()).hideProgress1();
                // Saves the post as a draft and allows publishing again.
                publicFail();
            }
        });

    }

    /**
     * Uses the text of the first image that has text as the share description, or an empty string
     * if none has text.
     */
    public void share(String type) {
        String base = "";
        for (CommImageBean commImageBean : commWorksBean.content) {
            if (TextUtil.isEmpty(base) && !TextUtil.isEmpty(commImageBean.text)) {

                base = commImageBean.text;
                break;
            }
        }

        ShareMethods.initNewPopupWindow("0", false, getActivity(), shareBean.getCommWorksBean(base),
                shareBean.thumb_url, type, 2, dismissType);
    }

    /**
     * Types 1 and 3 return without saving or closing the screen. Type 2 updates the stored draft
     * and deletes its images before re-adding them. Types 0 and 4 insert a new draft. Every other
     * path re-adds the images under id, posts the draft and finish events, and closes the
     * activity.
     */
    public void saveDraft() {
        if (type == 1 || type == 3) {
            return;
        }
        if (type == 2) {
            //  草稿
            CommWorksBean2 commWorksBean2 = CommWorksBean2.getBean(id);
            setCommWorksBean2(commWorksBean2);
            CommWorksBean2.update(commWorksBean2);
            CommImageBean1.delList(id);
        } else if (type == 0
                || type == 4) {

            CommWorksBean2 commWorksBean2 = new CommWorksBean2();
            setCommWorksBean2(commWorksBean2);

            // id now refers to the new row, so the images added below attach to it.
            id = CommWorksBean2.add(commWorksBean2);
        }

        for (CommImageBean commImageBean : publicCommWorksBean.content) {
            CommImageBean1.add(commImageBean, id);
        }

        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.PUBLIC_DRAFTS, 0));
        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.FINISH_ACTIVITY, 0));
        getActivity().finish();
    }

    @Override
    public void publicFail() {
        saveDraft();
        hasPublic = false;
    }

    /**
     * Copies fields from the pre-upload copy, stamps the current date and time, and sets classify
     * to 1 and isDrafts to false.
     */
    public void setCommWorksBean2(CommWorksBean2 commWorksBean2) {
        commWorksBean2.title = publicCommWorksBean.title;
        commWorksBean2.create_date = DateConvertUtils.getCurYearMonthDayPoint();
        commWorksBean2.cover_image = publicCommWorksBean.cover_image;

        commWorksBean2.createtime = "" + System.currentTimeMillis();
        commWorksBean2.latitude = publicCommWorksBean.latitude;
        commWorksBean2.classify = 1;
        commWorksBean2.longitude = publicCommWorksBean.longitude;
        commWorksBean2.address = publicCommWorksBean.address;
        commWorksBean2.isDrafts = false;
        commWorksBean2.start_date = publicCommWorksBean.start_date;
        commWorksBean2.end_date = publicCommWorksBean.end_date;
        commWorksBean2.cost = publicCommWorksBean.cost;
        commWorksBean2.termini = publicCommWorksBean.termini;
    }

    @Override
    public void itemChange(String url) {
        // Reads the photo's location, converts it with gps2Gd, and updates the latitude and
        // longitude only when the conversion returns a value. The cover is always replaced.
        LatLng latLng = ImageUtils.getPhotoLocation(url);

        LatLng gd = MapUtils.gps2Gd(latLng, getActivity());
        if (null != gd) {
            commWorksBean.latitude = "" + gd.latitude;
            commWorksBean.longitude = "" + gd.longitude;
        }
        commWorksBean.cover_image = url;
    }
}
