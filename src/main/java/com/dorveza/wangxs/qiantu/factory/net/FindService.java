/*
 * Declares the search endpoints for a Retrofit service with an RxJava adapter, such as one made by
 * HttpApi.getService. All three methods post the same kind of body to the same path. For a given
 * body they send the same request and differ only in the type the reply is parsed into.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindService {
    //搜人 发现摄影师
    @POST("changtour/Index/search")
    Observable<BaseData<BasePage<UserBean>>> getFindPhotographer(@Body RecommendTravelsPostBean postBody);

    //搜照片
    @POST("changtour/Index/search")
    Observable<BaseData<BasePage<CommWorksBean>>> getFindPhotos(@Body RecommendTravelsPostBean postBody);

    //搜游记
    @POST("changtour/Index/search")
    Observable<BaseData<BasePage<RecommendTravelsBean>>> getFindTravels(@Body RecommendTravelsPostBean postBody);

}
