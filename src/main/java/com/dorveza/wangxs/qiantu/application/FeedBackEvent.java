/*
 * Message object posted through EventBus: msg carries one of the integer codes below, and data
 * carries an optional payload of type T. A subscriber of this class receives every FeedBackEvent
 * posted and must switch on msg to pick the ones it handles.
 */
package com.dorveza.wangxs.qiantu.application;

public class FeedBackEvent<T> {

    //每个事件自己的消息
    public int msg;
    /**
     * Its type is erased at runtime, so a subscriber must know from msg which type to cast data
     * to. It is null when the event is built with only a code.
     */
    public T data ;

    /**
     * Codes in this block run from 1000 upward with gaps, so compare against the named constants
     * rather than ranges. Each code must stay unique, since a repeated value would be handled by
     * every subscriber that checks either name.
     */
    public static final int FOCUS = 1000;          //关注数量刷新操作
    public static final int FOCUS_USER = 1001;     //关注人个数和列表操作
    public static final int COMMENT_PRAISE = 1002;    //评论点赞操作
    public static final int SHARE = 1003;             //分享操作
    public static final int COLLECT = 1004;         //收藏和取消收藏刷新操作
    public static final int COMMENT_DEL = 1005;      //评论后删除刷新处理
    public static final int EDIT_TEXT = 1006;        //编辑界面——数据缓存
    public static final int EDIT_SAVE_TEXT = 1007;   //保存数据返回编辑界面
    public static final int DATE_SELECT = 1008;        //更新发布日期
    public static final int FINISH_ACTIVITY = 1010;  //关闭发布页面
    public static final int PUBLIC_DRAFTS = 1011;    //存入草稿，关闭发布页面
    public static final int DRAFTS_EDIT_SELECT = 1013;  //草稿箱选择进入编辑和删除
    public static final int PUBLIC_SUCCESS = 1015;     //发布成功返回首页
    public static final int PUBLIC_PHOTO_IMAGE_EDIT = 1016;  //编辑图片修改 添加个数 主页编辑影像发布更新1

    public static final int MINE_NUM_TRAVELS = 1017;  //个人中心刷新游记个数
    public static final int MINE_NUM_PHOTO = 1018;   //个人中心刷新影像个数
    public static final int DEL_WORK = 1019;         //个人中心刷新个数后删除个人投稿
    public static final int LOGOUT = 1020;           //个人中心点击退出登录刷新
    public static final int DEL_WORK_TRAVELS_NOT_PASS = 1021;   //个人中心游记删除未通过数量 同删除个人投稿
    public static final int DEL_WORK_PHOTO_NOT_PASS = 1022;   //个人中心删除影像未通过 同上
    public static final int USER_INFO_REFRESH = 1023;   //个人中心刷新用户主页信息
    public static final int FIND_TEXT = 1024;           // 获取搜索关键字
    public static final int MSG_UNREAD = 1025;          // 消息未读状态
    public static final int PHOTO_SELECT_POSITION = 1026;   //返回选择的日期
    public static final int SELECT_DATE = 1027;        // 发布日期选择
    public static final int TO_BLACK = 1028;        //取消或拉入黑名单刷新
    public static final int PUBLIC_ACTIVITY = 1032;
    public static final int SHARE_LINK = 1033;
    public static final int CHOOSE_TYPE = 1034;         //选择分类图标资源
    public static final int NET_STATE = 1035;         //无网络状态改变
    public static final int ALIYUN_UP_IMAGE_FAILS = 1036;  //上传阿里云oss图片失败
    public static final int ALIYUN_UP_IMAGE_SUCCESS = 1037;   //上传阿里云oss图片成功
    public static final int PUBLIC_EDIT_SUCCESS = 1038;    //编辑游记，影像，添加景点成功
    public static final int DEL_ACTIVITY = 1039;    //关闭发布界面
    public static final int PUBLIC_EDIT_ACTIVITY = 1040;    //发布和编辑界面返回后操作
    public static final int MAP_BACK_TEXT = 1041;    //横向地图返回界面为搜索框赋值操作
    public static final int REPAIR_CLICK_DEL = 1042;    //点击景点后修改标志为地图页面点击选择或直接删除该景点
    public static final int REPAIR_CLICK_SELECT = 1043;    //选择景点重新赋值图片数量后删除景点
    public static final int TRAVELS_MODE = 1044; //修改游记或影像模式，影响个人中心操作
    public static final int MAIN_FOCUS_PHOTO = 1045; //点击收藏界面取消收藏刷新
    public static final int MAIN_FOCUS_FINISH = 1046; //点击收藏界面返回刷新页面
    public static final int PUBLIC_PHOTO_UPDATE_NEWEST = 1047; //点击收藏界面编辑影像
    public static final int COMMENT_HEIGHT_SHOW = 1048; //弹frag评论窗口键盘事件-影像点击
    public static final int COMMENT_HEIGHT_HIDE = 1049; //弹frag评论窗口键盘事件-影像点击


    //点赞
    public static final int PRAISE = 1101;
    /**
     * This group, starting with PRAISE at 1101, sits apart from the 1000 block, as do 2002 and
     * 3001 below.
     */
    public static final int COMMENT_ADD = 1102;
    public static final int SHARE_ADD = 1103;

    //指引页关注所有人
    public static final int GUIDE_FOCUS_ALL = 2002;

    //行动派
    public static final int PUBLIC_ACTION_MINE = 3001;         //我要发起


    /**
     * The no-argument form leaves msg at 0, which matches none of the codes, and leaves data null.
     */
    public FeedBackEvent(){}

    public FeedBackEvent(int msg){
        // Delegates with null data.
        this(msg,null);
    }

    public FeedBackEvent(int type, T data){
        this.msg = type;
        this.data = data;
    }
}
