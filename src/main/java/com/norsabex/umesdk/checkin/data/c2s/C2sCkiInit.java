/*
 * Request body carrying only the app id, serialized by fastjson as appid.
 */
package com.norsabex.umesdk.checkin.data.c2s;

public class C2sCkiInit {

    private String appid;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
