/*
 * Exposes one Cordova action that takes a single comma-separated string from JavaScript and opens
 * a share dialog through OnekeyShare. execute splits the string into six share fields and loads
 * them into a new OnekeyShare. It gives the Wechat, WechatMoments and Alipay platforms the same
 * share type, then registers a listener that reports the outcome as a toast and through the
 * callback context. Any other action name gets an error straight away.
 */
package org.apache.cordova.shareplugin;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class SharePlugin extends CordovaPlugin {


    //参数为逗号分隔的字符串：标题,标题链接,文本,图片地址,链接,评论
    @Override
    public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        // Stays true for the share action even though the share has not finished, because the
        // outcome is reported later by the listener; false tells Cordova the action was not
        // handled.
        boolean flag = true;
        if ("sharePlugin".equals(action)) {
           // Fields are comma-separated in a fixed order, and indexes 0 to 5 are read below, so
           // the string needs six fields. A comma inside a field shifts every later field. The
           // limit -1 keeps trailing empty fields, so "a,b,c,d,e," gives an empty comment.
           String[] shareString=args.getString(0).split(",", -1);
            // Captured as final so the anonymous listener below can show toasts with it; it is
            // also the context passed to oks.show.
            final Context context = cordova.getActivity();
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(shareString[0]);
            // titleUrl标题链接
            oks.setTitleUrl(shareString[1]);
            // text是分享文本
            oks.setText(shareString[2]);
            // 网络图片地址
            oks.setImageUrl(shareString[3]);
            // url分享链接
            oks.setUrl(shareString[4]);
            // comment是分享的评论
            oks.setComment(shareString[5]);
            //微信、朋友圈和支付宝设置分享类型
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                // Runs for the platform the user picks in the dialog; platforms other than the
                // three named ones keep the parameters set above.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if ("Wechat".equals(platform.getName())) {
                        paramsToShare.setShareType(4);
                    }
                    if ("WechatMoments".equals(platform.getName())) {
                        paramsToShare.setShareType(4);
                    }
                    if ("Alipay".equals(platform.getName())) {
                        paramsToShare.setShareType(4);
                    }

                }
            });
            //回调及提示信息
            oks.setCallback(new PlatformActionListener() {

                // Each listener method sends exactly one result, so the JavaScript side hears back
                // once per share.
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
                    callbackContext.success("分享成功");
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                    // The JavaScript side only receives the fixed failure message, so the
                    // exception detail appears only in the log.
                    t.printStackTrace();
                    callbackContext.error("分享失败");
                }

                // A cancel is reported through success, not error, so the JavaScript success
                // handler must check the message to tell it apart from a completed share.
                @Override
                public void onCancel(Platform platform, int action) {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
                    callbackContext.success("分享取消");
                }
            });
            // 启动分享GUI
            oks.show(context);
        } else {
            // Any action name other than sharePlugin is rejected here, and no dialog is opened.
            callbackContext.error("调用失败");
            flag = false;
        }

        return flag;
    }
}
