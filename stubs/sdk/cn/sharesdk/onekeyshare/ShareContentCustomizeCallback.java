/*
 * Replacement for ShareSDK's OnekeyShare customize hook (ShareSDK is served by no registry).
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
