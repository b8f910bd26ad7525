/*
 * Replacement for ShareSDK's OnekeyShare (ShareSDK is served by no registry). show() opens a
 * platform picker; the picked platform's parameters are filled from the setters, customized by
 * the callback and checked: the listener gets onComplete with the parameters it would send, or
 * onError when they can't be sent (an image that is not an http(s) address). Dismissing the
 * picker gives onCancel. Nothing leaves the device: there are no platform clients here, so what
 * a share would send is logged (tag OnekeyShare).
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "Alipay", "SinaWeibo", "QQ"};
    private static final int SHARE_TEXT = 1;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        // No platform client signs in here, so there is no SSO to turn off.
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(new Platform(PLATFORMS[which]));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel(null, Platform.ACTION_SHARE);
                    }
                })
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.putAll(params);
        shareParams.setShareType(SHARE_TEXT);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, shareParams);
        }
        String imageUrl = (String) shareParams.get("imageUrl");
        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.matches("(?i)https?://.+")) {
            callback.onError(platform, Platform.ACTION_SHARE,
                    new IllegalArgumentException("image is not an http(s) address: " + imageUrl));
        } else {
            Log.i("OnekeyShare", "share to " + platform.getName() + ": " + shareParams);
            callback.onComplete(platform, Platform.ACTION_SHARE, shareParams);
        }
    }
}
