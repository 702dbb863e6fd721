package com.dorveza.wangxs.qiantu.bean;

/**
 * Description :订阅方法
 */
public class MessageEvent {
    //事件属性
    public EventType eventType;
    //携带的活动活动
    public Object obj;

    //数组携带对象
    public Object[] values;


    public MessageEvent(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * A single Object argument binds here rather than to the varargs form. It lands in obj, and
     * values stays null.
     */
    public MessageEvent(EventType eventType, Object obj) {
        this.eventType = eventType;
        this.obj = obj;
    }
    /**
     * Two or more extra arguments, an array, or a bare null land in values. obj then stays null.
     */
    public MessageEvent(EventType eventType, Object... values) {
        this.eventType = eventType;
        this.values = values;
    }

    /**
     * 上下文
     * 枚举类型
     */
    public enum EventType {
        //极光推送注册码
        Jpush_RegistrationID,
        //刷新位置
        ReflashLocation,
        //收货地址pick返回
        SelectAddress,
        //收货地址edit返回
        EditAddress,
        //注册成功返回
        RegistLogin,
        //刷新用户信息
        RefreshUserInfo,
        //选择城市返回
        SelectCityInfo,
        //编辑个人信息
        EditDataInfo,
        //游玩详情页
        PlayDetail,
        //创建游玩发送城市信息
        CreatePlayInfo,
         //创建游玩选择城市返回
        CreatePlaySelectCityInfo,
        //支付成功
        PaySuccess,
        //地址变化
        LocationChange,

        //我的足迹返回
        RefreshZuji,
        //城市地理位置名称
        RegeocodeCallback,
        //切换地址
        ChangeMap,
        //查看大图的返回
        ShowImageInfo,
        //选择地址 (国内国外)
        TopCityCheck,
        //区分上一页是头部选择(0)还是iteam选择(1)
        CityCheck

    }

}
