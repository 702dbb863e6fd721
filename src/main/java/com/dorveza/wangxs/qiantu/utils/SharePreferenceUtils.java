/*
 * Static helpers that save, read and clear two SharedPreferences files in private mode: user_info
 * holds the fields of a LoginUserInfoEntity, and user_account holds an account string and a
 * password string. Readers build new objects from whatever is stored, so a missing file or key
 * yields defaults instead of null: 0 for the two ints and an empty string for the rest. Writers
 * use apply, so later reads see the values at once while the disk write finishes in the
 * background. Each clear method empties only its own file.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorveza.wangxs.qiantu.bean.LoginUserInfoEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存和获取shareprefernce
 */

public class SharePreferenceUtils {


    public static LoginUserInfoEntity getUserInfo(Context context){
        // A new entity on each call; after clearUserInfo this returns uid 0, m_id 0 and empty
        // strings.
        LoginUserInfoEntity userInfoEntity = new LoginUserInfoEntity();
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);///使用名字为user_info文件
        // Keys must match those written in setUserInfo; a key spelled differently on one side
        // reads back its default.
        userInfoEntity.setUid(preferences.getInt("uid",0));
        userInfoEntity.setNikename(preferences.getString("nikename",""));
        userInfoEntity.setEmail(preferences.getString("email",""));
        userInfoEntity.setAddress(preferences.getString("address",""));
        userInfoEntity.setMobile(preferences.getString("mobile",""));
        userInfoEntity.setRealname(preferences.getString("realname",""));
        userInfoEntity.setIntroduce(preferences.getString("introduce",""));
        userInfoEntity.setM_id(preferences.getInt("m_id",0));
        userInfoEntity.setWx_bind(preferences.getString("wx_bind",""));
        userInfoEntity.setImage(preferences.getString("image",""));
        userInfoEntity.setUsername(preferences.getString("username",""));
        return userInfoEntity;
    }


    public static void setUserInfo(Context context, LoginUserInfoEntity userInfoEntity){
        SharedPreferences showUserName=context.getSharedPreferences("user_info", Context.MODE_PRIVATE);///使用名字为user_info文件 取出现有的
        SharedPreferences.Editor editor=showUserName.edit();//创建记录状态的对象
        editor.putInt("uid",userInfoEntity.getUid());
        // Android treats putString with a null value as removing the key, so a null field in the
        // entity reads back as an empty string.
        editor.putString("nikename",userInfoEntity.getNikename());
        editor.putString("email",userInfoEntity.getEmail());
        editor.putString("address",userInfoEntity.getAddress());
        editor.putString("mobile",userInfoEntity.getMobile());
        editor.putString("realname",userInfoEntity.getRealname());
        editor.putString("introduce",userInfoEntity.getIntroduce());
        editor.putInt("m_id",userInfoEntity.getM_id());
        editor.putString("wx_bind",userInfoEntity.getWx_bind());
        editor.putString("image",userInfoEntity.getImage());
        editor.putString("username",userInfoEntity.getUsername());
        // apply returns no success result, so a failed disk write is not reported to the caller.
        editor.apply();
    }

    public static void clearUserInfo(Context context){
        SharedPreferences showUserName=context.getSharedPreferences("user_info", Context.MODE_PRIVATE);///使用名字为user_info文件 取出现有的
        SharedPreferences.Editor editor=showUserName.edit();//创建记录状态的对象
        editor.clear();
        editor.apply();
    }


    public static void setUserAccount(Context context,String account,String password){
        SharedPreferences showUserAccount=context.getSharedPreferences("user_account", Context.MODE_PRIVATE);///使用名字为user_account文件 取出现有的
        SharedPreferences.Editor editor=showUserAccount.edit();//创建记录状态的对象
        editor.putString("account",account);
        editor.putString("password",password);
        editor.apply();
    }


    /**
     * The map always holds both keys, with empty strings when nothing was saved.
     */
    public static Map<String,String> getUserAccount(Context context){
        Map<String, String> stringMap = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("user_account", Context.MODE_PRIVATE);///使用名字为user_account文件
        stringMap.put("account",preferences.getString("account",""));
        stringMap.put("password",preferences.getString("password",""));
        return stringMap;
    }



    public static void clearUserAccount(Context context){
        SharedPreferences showUserAccount=context.getSharedPreferences("user_account", Context.MODE_PRIVATE);///使用名字为user_account文件 取出现有的
        SharedPreferences.Editor editor=showUserAccount.edit();//创建记录状态的对象
        editor.clear();
        editor.apply();
    }
}
