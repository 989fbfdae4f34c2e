/*
 * Holds compile-time push configuration grouped by the device ROM family each block serves: string
 * app IDs and keys, plus a numeric ID per channel, and one further app ID.
 */
package com.lanlelin.wtch.util;

public class PrivateConstants {

    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

    //小米rom 配置
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final String XM_PUSH_APPSECRET = "YOUR_XM_PUSH_APPSECRET";
    /**
     * These static final primitive and String constants are inlined into the classes that read
     * them, so changing a value needs those classes rebuilt, not just this one.
     */
    public static final long XM_PUSH_BUZID =  18943;


    //华为rom 配置
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 18962;

    //魅族rom 配置
    public static final  String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID =  0L;

    //oppo rom 配置
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final long OPPO_PUSH_BUZID =  18985;


    //vivo rom 配置
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    public static final long VIVO_PUSH_BUZID =  18976;



    //国际版fcm相关设置
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;


}
