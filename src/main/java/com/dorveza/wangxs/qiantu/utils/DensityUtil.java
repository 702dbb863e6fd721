package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;

public class DensityUtil {
	/** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dip2px(Context context, int dipValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // The +0.5f rounds positive values to the nearest pixel. For example, 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);  
    }  
  
    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
    public static int px2dip(Context context, int pxValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // For example, 5px at density 1.5 gives 3.33 + 0.5, which truncates to 3.
        return (int) (pxValue / scale + 0.5f);  
    }
    /**
     * 返回计算后的更大值的高度
     * @param hight1
     * @param hight2
     * @param context
     * @return
     */
    public static int compareDip2px(int hight1, int hight2, Context context){
        // hight1 is in dp and hight2 is already in px. The larger px value wins, and on a tie
        // hight2 is returned.
        int i= dip2px(context,hight1);
        if(i<=hight2){
            i=hight2;
        }
        return i;
    }

}
