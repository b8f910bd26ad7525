/*
 * App-wide settings kept as mutable static fields, so any class can read or reassign them while
 * running.
 */
package com.qualazo.service;

public class Constants {

    public static String appid = "qualazo";
    public static String appkey = "qualazo";
    public static String userIdStr = "";
    /**
     * WXEntryActivity passes this value as the app id when it creates the WeChat API.
     */
    public static String weixinpayId = "wx0000000000000000";

    // 应用服务器地址，可用系统属性 app.server 指定
    public static String appServer = System.getProperty("app.server", "http://203.0.113.55:8888");
}
