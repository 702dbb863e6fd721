package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.utils.CalcUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import java.util.List;

/**
 * Description :附近地点信息
 * address	string	详细地址
 * img	string	天气图标链接地址
 * status	string	状态 1正常 2拉黑
 * cover_image	string	作品封面
 * weather
 */
public class NearbyDetailsBean {
    public String brows_num;


    public List<NearbyBean> nearby;


    //天气
    public weather weather;

    /**
     * This class is inner, not static. Each NearbyBean holds a reference to its enclosing
     * NearbyDetailsBean and needs one to be created.
     */
    public class NearbyBean{
        //地址
        public String address;
        //中心点纬度
        public String latitude;
        //中心点经度
        public String longitude;

        public String status;

        public String cover_image;

        public String introduce;

        //内容
        public String title;
        //内容id
        public String p_id;
        public String lng;
        //图片链接
        public String url;
        //图片宽
        public String cover_width;
        //图片高
        public String cover_height;

        public String user_id;
        //用户昵称
        public String nickname;

        public String username;
        //用户头像
        public String avatar;
        //关注
        public int is_follow;
        //城市名字
        public String name;
        //关注人数
        public String officialdata;

        public String keyword;

        public String brows_num;
        //地址 id
        public String id;
        //是否是签约作家
        public int is_contract;
        // 用户地址id
        public String mid;

        public String remark;//签名
        public int distance;//距离


        public String lat;
        public String distanceText;//距离多少km或者多少m

        /**
         * Computed once and cached in distanceText, so later changes to distance do not update it.
         * Only values above 1000 switch to km. Exactly 1000 gives "1000m".
         */
        public String getDistanceText() {
            if(TextUtil.isEmpty(distanceText)) {
                if (distance > 1000) {
                    // 1000f makes the division floating point, so 1500 passes 1.5 to
                    // CalcUtils.getPrice rather than 1.
                    distanceText = CalcUtils.getPrice((double) (distance / 1000f)) + "km";
                } else {
                    distanceText = distance + "m";
                }
            }
            return distanceText;
        }
    }

    public class weather{
        //天气图标链接地址
        public String img;
        //温度
        public String temp;
        //天气文字
        public String weather;
        //城市名称
        public String city;

    }
}
