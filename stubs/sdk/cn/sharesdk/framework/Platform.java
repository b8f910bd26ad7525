/*
 * Replacement for ShareSDK's Platform (ShareSDK is served by no registry): a share target by
 * name, and the parameters that a share sends to it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams extends HashMap<String, Object> {

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }
    }
}
