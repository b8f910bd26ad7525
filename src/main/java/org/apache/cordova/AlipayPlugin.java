/*
 * Bridges a web-side "alipay" call to a native payment screen. execute unpacks one comma-separated
 * argument into Bundle extras, stores the last field as a token and launches H5PayDemoActivity for
 * a result. onActivityResult then answers the saved callback with success or failure, judged by
 * the result code alone.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualazo.service.H5PayDemoActivity;
import com.qualazo.service.SharedPreferencesDB;

import org.json.JSONException;

public class AlipayPlugin extends CordovaPlugin {

    private CallbackContext mContext;
    private Activity conActivity;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        boolean flag = true;
        if ("alipay".equals(action)) {
            mContext = callbackContext;
            conActivity = this.cordova.getActivity();
            // The string must hold at least eight comma-separated fields, or the index reads below
            // throw ArrayIndexOutOfBoundsException. Fields 0 to 6 go into the Bundle in order.
            String str = args.getString(0);
            //解析字符串
            String[] strparm = str.split(",");
            Bundle bundle = new Bundle();
            bundle.putString("orderPartNumber", strparm[0]);
            bundle.putString("payMoney",  strparm[1]);
            bundle.putString("orderEndTime",  strparm[2]);
            bundle.putString("amountsNum",  strparm[3]);
            bundle.putString("sellerName",  strparm[4]);
            bundle.putString("passengerId",  strparm[5]);
            bundle.putString("createTime", strparm[6]);

            // Field 7 is saved with a "bearer " prefix, so "abc" is stored as "bearer abc".
            SharedPreferencesDB.getInstance(cordova.getActivity()).setString("access_token", "bearer " + strparm[7]);
            Intent intent = new Intent(this.cordova.getActivity(), H5PayDemoActivity.class);
            intent.putExtras(bundle);
            // The callback saved in mContext is answered later in onActivityResult under this
            // request.
            cordova.startActivityForResult(this, intent, 110);

        } else if ("weipay".equals(action)) {

        } else {
            callbackContext.error("toast error");
            flag = false;
        }
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not checked. Result codes 2123 and 111 both report "paysuccess", and any
        // other code, including a cancelled screen, reports "payfail".
        if(resultCode == 2123){
            mContext.success("paysuccess");
        } else if (resultCode == 111){
            mContext.success("paysuccess");
        } else {
            mContext.error("payfail");
        }
    }
}
