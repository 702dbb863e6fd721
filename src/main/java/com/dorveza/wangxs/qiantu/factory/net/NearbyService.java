/*
 * Declares the endpoints for nearby content, recommendations, follow feeds and destination search
 * as a Retrofit interface of RxJava Observables, each posting a RecommendTravelsPostBean. Most
 * replies are paged BasePage lists, while getNearByDetails returns one NearbyDetailsBean.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.DestinationBean;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCollectRecommend and getTravelsRecommend post to the same recommendTravels path and differ
 * only in the item type the reply is parsed into, CommWorksBean or RecommendTravelsBean.
 */
public interface NearbyService {
    //获取附近列表
    @POST("changtour/Index/nearby")
    Observable<BaseData<NearbyDetailsBean>> getNearByDetails(@Body RecommendTravelsPostBean postBean);

    //收藏推荐列表
    @POST("changtour/Index/recommendTravels")
    Observable<BaseData<BasePage<CommWorksBean>>> getCollectRecommend(@Body RecommendTravelsPostBean postBean);

    //游记推荐列表
    @POST("changtour/Index/recommendTravels")
    Observable<BaseData<BasePage<RecommendTravelsBean>>> getTravelsRecommend(@Body RecommendTravelsPostBean postBean);

    /**
     * 摄影关注列表
     *
     * @return 返回摄影师列表
     */
    @POST("changtour/Index/followList")
    Observable<BaseData<BasePage<CommWorksBean>>> getFocusList(@Body RecommendTravelsPostBean postBean);


    /**
     * 摄影关注列表(新)
     *
     * @return 返回摄影师列表
     */
    @POST("changtour/Newindex/new_follow_list")
    Observable<BaseData<BasePage<CommWorksBean>>> getNewFocusList(@Body RecommendTravelsPostBean postBean);

    /**
     * 获取附近游记列表
     *
     * @return 返回游记列表
     */
    @POST("changtour/Index/nearbyTravels")
    Observable<BaseData<BasePage<RecommendTravelsBean>>> getRecommendTravels(@Body RecommendTravelsPostBean postBean);

    /**
     * Paged like the other lists here, with DestinationBean items; the search input travels inside
     * the shared post bean rather than as a separate parameter.
     */
    @POST("changtour/Index/searchDestination")
    Observable<BaseData<BasePage<DestinationBean>>>  searchDestination( @Body RecommendTravelsPostBean postBean);
}
