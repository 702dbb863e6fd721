/*
 * Declares the personal-centre endpoints: the user's works and travel records, fans, follows and
 * collections, photographer and follow recommendations, follow actions and retouched images. Two
 * methods return a Retrofit Call of RecordModel, which must be executed or enqueued and can run
 * only once. The rest return RxJava Observables that send their request when subscribed.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.RetouchDelBean;
import com.dorveza.wangxs.qiantu.factory.api.request.PageRequestParam;
import com.dorveza.wangxs.qiantu.factory.api.result.RecordModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCameraRecord and getTravelRecord use the same myShoot and myTravels paths as MineService's
 * getMyPhotos and getMyTravels, but they send a PageRequestParam and parse a RecordModel, so the
 * same reply is read through two different types.
 */
public interface PersonalCenterRemoteService {

    /**
     * 获取我的摄影作品列表
     *
     * @param pageRequestParam pageRequestParam
     * @return Call<RecordModel>
     */
    @POST("changtour/User/myShoot")
    Call<RecordModel> getCameraRecord(@Body PageRequestParam pageRequestParam);


    /**
     * 获取我的旅行作品列表
     *
     * @param pageRequestParam pageRequestParam
     * @return Call<RecordModel>
     */
    @POST("changtour/User/myTravels")
    Call<RecordModel> getTravelRecord(@Body PageRequestParam pageRequestParam);

    /**
     * 获取我的粉丝列表
     *
     * @return 返回粉丝列表
     */
    @POST("changtour/User/fensiList")
    Observable<BaseData<BasePage<FocusBean>>> getMyFansList(@Body RecommendTravelsPostBean postBean);

    /**
     * 获取我的关注列表(所有)
     *
     * @return 返回关注列表
     */
    @POST("changtour/User/followList")
    Observable<BaseData<BasePage<FocusBean>>> getMyFocusList(@Body RecommendTravelsPostBean postBean);

    /**
     * 获取我的收藏列表
     *
     * @return 返回收藏列表
     */
    @POST("changtour/User/myCollection")
    Observable<BaseData<BasePage<CommWorksBean>>> getMyCollection(@Body RecommendTravelsPostBean postBean);


    /**
     * Follow and unfollow both post a CommUpBean and expect only a string inside BaseData, so the
     * reply carries no updated user data.
     */
    @POST("changtour/Handle/follow")
    Observable<BaseData<String>> focusUser(@Body CommUpBean postBean);

    @POST("changtour/Handle/del_follow")
    Observable<BaseData<String>> focusUserDel(@Body CommUpBean postBean);


    /**
     * 获取摄影师推荐
     *
     * @return 返回摄影师
     */
    @POST("changtour/Newindex/new_index_recommend")
    Observable<BaseData<BasePage<FocusBean>>> getPhotographerList(@Body RecommendTravelsPostBean postBean);

    /**
     * 我的-推荐关注
     *
     * @return 返回关注列表
     */
    @POST("changtour/Newindex/recommend_follows")
    Observable<BaseList<FocusBean>> getRecommendFollowsList();

    //获取修图信息
    @POST("changtour/user/new_my_picture")
    Observable<BaseData<BasePage<CommWorksBean>>> getRepair(@Body RecommendTravelsPostBean postBean);

    //删除修图
    @POST("changtour/user/user_order_del_image")
    Observable<BaseData<String>> delRepair(@Body RetouchDelBean commUpBean);
}
