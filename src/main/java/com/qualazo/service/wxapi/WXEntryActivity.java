/*
 * Hands its launching Intent to the WeChat SDK, which calls onReq or onResp on this screen. The
 * screen finishes after every response.
 */
package com.qualazo.service.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualazo.service.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信登录结果，授权成功后发送广播 wx_auth（extra "code"）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses Constants.weixinpayId as the app id, and false turns off signature checking.
        WXAPIFactory.createWXAPI(this, Constants.weixinpayId, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and any error code other than OK, such as a cancelled sign-in, send
        // nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("wx_auth");
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            // The broadcast reaches any receiver registered for "wx_auth"; the sign-in test checks
            // that none is left registered afterwards.
            sendBroadcast(intent);
        }
        finish();
    }
}
