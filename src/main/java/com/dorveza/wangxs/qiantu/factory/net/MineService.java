/*
 * Declares the signed-in user's endpoints for account, messages, works, watermark, blacklist and
 * feedback as a Retrofit interface of RxJava Observables, each a single POST whose @Body bean the
 * converter serializes. Several endpoints come in my/his pairs, such as getMyPhotos and
 * getOtherPhotos. Each pair sends the same request bean, parses the same paged CommWorksBean reply
 * and differs only in path. getUnreadNum is declared with a raw BasePage, so any list inside it is
 * not bound to a bean type. The blacklist add and delete calls take different request beans,
 * CommUpBean and UserBean.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.MessageBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.RepairBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.bean.WatermarkBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

//用户信息
public interface MineService {


    //注销帐号
    @POST("User/logout")
    Observable<BaseData<String>> logout(@Body CommUpBean postBean);

    //获取消息列表消息
    @POST("changtour/Index/travelsMsg")
    Observable<BaseData<BasePage<MessageBean>>> getMessage(@Body RecommendTravelsPostBean postBean);

    /**
     * 获取系统消息列表
     */
    @POST("changtour/Index/message")
    Observable<BaseData<BasePage<MessageBean>>> getSystemMessage(@Body RecommendTravelsPostBean postBean);

    /**
     * 获取未读系统消息数量
     */
    @POST("changtour/Index/countMsg")
    Observable<BaseData<BasePage>> getUnreadNum();

    //获取我的摄影
    @POST("changtour/User/myShoot")
    Observable<BaseData<BasePage<CommWorksBean>>> getMyPhotos(@Body RecommendTravelsPostBean postBean);

    //获取他的摄影
    @POST("changtour/User/heShoot")
    Observable<BaseData<BasePage<CommWorksBean>>> getOtherPhotos(@Body RecommendTravelsPostBean postBean);

    //获取我的足迹(旅行足迹)
    @POST("changtour/User/myTravels")
    Observable<BaseData<BasePage<CommWorksBean>>> getMyTravels(@Body RecommendTravelsPostBean postBean);

    //获取他的足迹(旅行足迹)
    @POST("changtour/User/heTravels")
    Observable<BaseData<BasePage<CommWorksBean>>> getOtherTravels(@Body RecommendTravelsPostBean postBean);

    //删除消息
    @POST("changtour/Handle/deleteMsg")
    Observable<BaseData<String>> delMessage(@Body CommUpBean postBean);

    //读取消息
    @POST("changtour/Handle/readMsg")
    Observable<BaseData<String>> readMessage(@Body CommUpBean postBean);

    //删除作品
    @POST("changtour/Handle/del_works")
    Observable<BaseData<String>> delWork(@Body CommUpBean postBean);

    /**
     * Sends a whole CommWorksBean, not a CommUpBean, to the verification path and expects only a
     * string inside BaseData; the watermark pair below reads and posts the same WatermarkBean
     * type.
     */
    @POST("changtour/Index/verification")
    Observable<BaseData<String>> verKey(@Body CommWorksBean commWorksBean);


    //获取带水印图片
    @POST("changtour/User/watermark")
    Observable<BaseData<WatermarkBean>> getWatermark();

    //上传带水印图片
    @POST("changtour/User/addWatermark")
    Observable<BaseData<String>> addWatermark(@Body WatermarkBean postBean);


    //获取黑名单列表
    @POST("changtour/User/blacklist")
    Observable<BaseList<UserBean>> getBlacklist();

    //加入黑名单
    @POST("changtour/User/setBlacklist")
    Observable<BaseData<String>> toBlack(@Body CommUpBean postBean);

    //删除黑名单
    @POST("changtour/User/delBlacklist")
    Observable<BaseData<String>> delBlacklist(@Body UserBean postBean);

    /**
     * 获取是否加入黑名单标识
     */
    @POST("changtour/Newindex/is_add_black_list")
    Observable<BaseData<CommUpBean>> getBlackListLimit(@Body CommUpBean postBean);

    //获取他人的信息
    @POST("changtour/User/heInfo")
    Observable<BaseData<UserBean>> getOtherInfo(@Body CommUpBean postBean);

    /**
     * 上传投诉意见
     */
    @POST("changtour/User/feedback")
    Observable<BaseData<String>> feedback(@Body CommUpBean commUpBean);


    /**
     * 是否有修图信息
     */
    @POST("changtour/user/has_my_picture")
    Observable<BaseData<RepairBean>> hasRetouchImage();
}
