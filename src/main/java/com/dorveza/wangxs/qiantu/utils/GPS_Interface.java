package com.dorveza.wangxs.qiantu.utils;

/**
 * Callback that receives the phone's GPS switch state.
 */
public interface GPS_Interface {

    //手机GPS开关状态：true 开启 false关闭
    void gpsSwitchState(boolean gpsEnable);
}
