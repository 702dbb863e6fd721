/*
 * Declares the endpoints for the home feed, works, comments, activities and matches as a Retrofit
 * interface. Each method maps to one POST path, and the @Body bean is serialized into the request
 * body by the converter the Retrofit instance carries. Every call returns a cold RxJava
 * Observable, so nothing is sent until it is subscribed, and each new subscription sends the
 * request again. Replies come in three wrappers: BaseData around one value, BaseData around a
 * BasePage for paged lists, and BaseList for unpaged lists. Paths have no leading slash, so
 * Retrofit appends them to the base URL's own path; most sit under changtour/, but the match title
 * path does not.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.ActivityDetailEntity;
import com.dorveza.wangxs.qiantu.bean.BannerBean;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.GameBean;
import com.dorveza.wangxs.qiantu.bean.HotWordEntity;
import com.dorveza.wangxs.qiantu.bean.MainNewestBean;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.NearbyPhotographyEntity;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.TypeBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

//首页信息
public interface MainService {

    //首页标签列表
    @POST("changtour/Newindex/index")
    Observable<BaseData<BasePage<CommWorksBean>>> getMainRecommendList(@Body RecommendTravelsPostBean postBean);

    //推荐搜索作品列表
    @POST("changtour/Newindex/index_search")
    Observable<BaseData<BasePage<CommWorksBean>>> getMainPhotoTypeRecommendList(@Body RecommendTravelsPostBean postBean);

    //获取当前作品种类
    @POST("changtour/Index/labelType")
    Observable<BaseList<TypeBean>> getPhotoType();

    /**
     * 附近摄影师的详情
     */
    @POST("changtour/Nearby/nearPhotographyDetail")
    Observable<BaseList<NearbyPhotographyEntity>> getNearPhotographyDetail(@Body CommUpBean postBean);

    /**
     * 收藏
     */
    @POST("changtour/Handle/collect")
    Observable<BaseData<String>> collect(@Body CommUpBean postBean);

    /**
     * 取消收藏
     */
    @POST("changtour/Handle/del_collect")
    Observable<BaseData<String>> collectDel(@Body CommUpBean postBean);

    /**
     * 获取评论消息列表
     *
     * @return 返回评论列表
     */
    @POST("changtour/Index/commentList")
    Observable<BaseData<BasePage<CommentBean>>> getCommentList(@Body RecommendTravelsPostBean postBean);

    //获取摄影作品/图片详情
    @POST("changtour/Index/worksDetails")
    Observable<BaseData<CommWorksBean>> getWorksInfo(@Body CommUpBean postBean);

    /**
     * 获取子评论列表
     *
     * @return 返回评论列表
     */
    @POST("changtour/Index/childComment")
    Observable<BaseData<BasePage<CommentBean>>> getCommentChildList(@Body RecommendTravelsPostBean postBean);

    //发布评论消息
    @POST("changtour/Handle/addComment")
    Observable<BaseData<CommentBean>> sendComment(@Body CommentBean postBean);


    /**
     * 获取热门评论词
     */
    @POST("changtour/Index/getHotCommentWord")
    Observable<BaseList<HotWordEntity>> getHotCommentWord();

    /**
     * 评论点赞
     */
    @POST("changtour/Handle/comment_praise")
    Observable<BaseData<String>> praiseComment(@Body CommUpBean postBean);


    /**
     * Posts a CommUpBean and reads the reply as a flat BaseList of UserBean, unlike the praise
     * actions around it, which return only a string inside BaseData.
     */
    @POST("changtour/Newindex/get_praise")
    Observable<BaseList<UserBean>> getPraiseRanking(@Body CommUpBean postBean);

    /**
     * 作品点赞
     */
    @POST("changtour/Handle/praise")
    Observable<BaseData<String>> praiseWorks(@Body CommUpBean postBean);

    //举报评论
    @POST("changtour/Handle/report")
    Observable<BaseData<String>> report(@Body CommUpBean postBean);

    //删除评论
    @POST("changtour/Handle/del_comment")
    Observable<BaseData<String>> delComment(@Body CommUpBean postBean);

    /**
     * 获取图片详情
     */
    @POST("changtour/Index/getImgDetails")
    Observable<BaseData<CommImageBean>> getCameraInfo(@Body CommUpBean postBean);

    /**
     * 活动
     *
     * @return 返回列表
     */
    @POST("changtour/Caifen/cflist")
    Observable<BaseData<BasePage<CaifengBean>>> getActivityList(@Body RecommendTravelsPostBean postBean);

    /**
     * 我参与追加的活动
     *
     * @return 返回列表
     */
    @POST("changtour/Caifen/myaddcaifen")
    Observable<BaseData<BasePage<CaifengBean>>> getMyAddActivityList(@Body RecommendTravelsPostBean postBean);

    /**
     * 我发布的活动
     *
     * @return 返回列表
     */
    @POST("changtour/Caifen/mycaifen")
    Observable<BaseData<BasePage<CaifengBean>>> getMyActivityList(@Body RecommendTravelsPostBean postBean);

    /**
     * Takes no body parameter, so the request carries no caller data, and the banners come back as
     * an unpaged BaseList.
     */
    @POST("changtour/Caifen/action_flash")
    Observable<BaseList<BannerBean>> getActivityBanner();

    /**
     * Uses ActivityDetailEntity both as the request body and as the reply type, so the caller
     * sends and receives the same shape; delActivity below posts the same type but gets only a
     * string back.
     */
    @POST("changtour/Caifen/caifen_info_app")
    Observable<BaseData<ActivityDetailEntity>> getActivityInfo(@Body ActivityDetailEntity postBean);

    //删除活动
    @POST("changtour/Caifen/delete_cf")
    Observable<BaseData<String>> delActivity(@Body ActivityDetailEntity postBean);

    //关注所有摄影师
    @POST("changtour/Index/indexidsStr")
    Observable<BaseData<String>> followAll(@Body FocusBean postBean);

    /**
     * 初始化
     */
    @POST("changtour/Index/initInfo")
    Observable<BaseData<InitBean>> initLoad(@Body CommUpBean commUpBean);

    /**
     * 获取首页最新信息
     */
    @POST("changtour/Newindex/the_new_index")
    Observable<BaseData<MainNewestBean>> getMainNewest();

    /**
     * 比赛列表
     */
    @POST("changtour/Index/match_list")
    Observable<BaseData<BasePage<GameBean>>> getGameList(@Body RecommendTravelsPostBean postBean);

    /**
     * Shares its request bean and item type with getMainRecommendList but returns a plain
     * BaseList, so there is no page wrapper to read paging data from.
     */
    @POST("changtour/Newindex/top_index")
    Observable<BaseList<CommWorksBean>> getVipData(@Body RecommendTravelsPostBean postBean);



    /**
     * Items are parsed as the element type nested inside NearbyDetailsBean, and no body parameter
     * is sent.
     */
    @POST("changtour/Newindex/today_recommend")
    Observable<BaseList<NearbyDetailsBean.NearbyBean>> getTodayRecommend();

    /**
     * 获取比赛详情
     */
    @POST("match/get_match_title")
    Observable<BaseData<ActivityDetailEntity>> getGameInfo(@Body CommUpBean commUpBean);


    /**
     * Returns the same InitBean wrapper as initLoad, so the reply is read through InitBean fields
     * rather than a type of its own.
     */
    @POST("changtour/Index/sharepage")
    Observable<BaseData<InitBean>> getShareUrl(@Body CommUpBean commUpBean);

}
