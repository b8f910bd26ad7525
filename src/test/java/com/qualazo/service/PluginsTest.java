/*
 * Robolectric tests for the Cordova plugins that MainActivity's page calls through the bridge:
 * payment, share, the numbered jumpHjk actions and unknown actions. Each case calls bridge.exec,
 * then plays the part of Android or the outside SDK. It opens the started screen or feeds Activity
 * results, sensor events, camera frames or scan records, then waits for the JavaScript answer with
 * assertAnswer. Answers set on PayTask and AuthTask, and edits to the app server's version
 * records, are undone in finally blocks so that later tests see the defaults.
 */
package com.qualazo.service;

import static android.content.Context.BLUETOOTH_SERVICE;
import static android.content.Context.SENSOR_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualazo.service.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubs.Bridge;
import stubs.Start;

public class PluginsTest extends AppTestBase {

    @Test
    public void mainActivityStartsAndEachPluginAnswers() throws Exception {
        // Each plugin answers an unknown action with its own error text.
        assertTrue(bridge.exec("AlipayPlugin", "nosuch", "x").contains("toast error"));
        assertTrue(bridge.exec("SharePlugin", "nosuch", "x").contains("调用失败"));
        assertTrue(bridge.exec("HjkPluginJump", "nosuch", "x").contains("Invalid action"));
    }

    @Test
    public void alipayAnswersOnlyAPaidOrder() throws Exception {
        // The second value becomes the payMoney extra, and the last is stored as "bearer " plus
        // the token under access_token.
        bridge.exec("AlipayPlugin", "alipay", "A1001,88.00,2026-12-31,1,Seller,P7,2026-12-16,tok42");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Payment is started for result with request code 110.
        assertEquals(110, request.requestCode);
        assertEquals("88.00", request.intent.getStringExtra("payMoney"));
        assertEquals("bearer tok42", SharedPreferencesDB.getInstance(main).getString("access_token", ""));
        // With no answer set, PayTask gives a status other than 9000, so the screen cancels and
        // JavaScript gets "payfail".
        H5PayDemoActivity unpaid = open(H5PayDemoActivity.class, request.intent);
        returnResult(unpaid, request.intent);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).getResultCode());
        assertAnswer("payfail");
        // Status 9000 makes the screen return 2123, which the plugin answers as "paysuccess".
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        try {
            bridge.exec("AlipayPlugin", "alipay", "A1002,88.00,2026-12-31,1,Seller,P7,2026-12-16,tok42");
            Intent paid = started();
            returnResult(open(H5PayDemoActivity.class, paid), paid);
        } finally {
            PayTask.setAnswer(null);
        }
        assertAnswer("paysuccess");
    }

    @Test
    public void shareWithAnEmptyCommentIsSent() throws Exception {
        // The trailing comma leaves the sixth value, the comment, empty; picking platform 0 still
        // shares.
        bridge.exec("SharePlugin", "sharePlugin", "标题,http://t.cn,正文,https://t.cn/i.png,http://t.cn/u,");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertAnswer("分享成功");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTypeCancelAndFailure() throws Exception {
        // Wechat, WechatMoments, Alipay, then another platform
        for (int platform = 0; platform < 4; platform++) {
            bridge.exec("SharePlugin", "sharePlugin", "t,http://t.cn,x,http://t.cn/i.png,http://t.cn/u,c");
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
            // The nth "OnekeyShare" log line records the nth share: the first three platforms go
            // out as type 4 and the fourth as type 1.
            String sent = ShadowLog.getLogsForTag("OnekeyShare").get(platform).msg;
            assertTrue(sent, sent.contains(platform < 3 ? "shareType=4" : "shareType=1"));
        }
        bridge.exec("SharePlugin", "sharePlugin", "t,http://t.cn,x,http://t.cn/i.png,http://t.cn/u,c");
        // Dismissing the platform dialog without a choice answers that the share was cancelled.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertAnswer("分享取消");
        bridge.exec("SharePlugin", "sharePlugin", "t,http://t.cn,x,file:///sdcard/i.png,http://t.cn/u,c");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertAnswer("分享失败");
    }

    @Test
    public void versionCheckComparesTheServersVersionWithTheApps() throws Exception {
        // Action 5 compares the server's version with the app's versionName, and an equal version
        // counts as up to date.
        bridge.exec("HjkPluginJump", "jumpHjk", "5");
        assertAnswer("当前已是最新版本");
        // Lowering versionName to 0.9 makes the server's 1.0.0 count as newer.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "0.9";
        bridge.exec("HjkPluginJump", "jumpHjk", "5");
        assertAnswer("有新版本V1.0.0");
        // Without the server's record under "1,1" the check fails with a toast.
        Object version = Start.appServer.versions.remove("1,1");
        try {
            bridge.exec("HjkPluginJump", "jumpHjk", "5");
            assertTrue(Bridge.waitFor(() -> "检查版本失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Start.appServer.versions.put("1,1", version);
        }
    }

    @Test
    public void marketOpensTheAppsPage() throws Exception {
        // Action 6 opens this package's store page in a new task, with no other flags.
        bridge.exec("HjkPluginJump", "jumpHjk", "6");
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, market.getFlags());
    }

    @Test
    public void beaconScanAnswersTheIBeaconAndIgnoresOtherAdvertisements() throws Exception {
        // Fine location is granted and Bluetooth is on, so action 8 starts scanning at once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) main.getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        bridge.exec("HjkPluginJump", "jumpHjk", "8");
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        // The first two scan records must both be ignored, even after the main looper runs its
        // queued work.
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -70, bytes("0201060303aafe1516aafe10eb0274657374"));
        // an iBeacon with another UUID
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:66"), -60,
                bytes("0201061aff4c0002151111111122223333444455555555555500010102c5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bridge.lastAnswer());
        // A single matching record is enough to answer.
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -59,
                bytes("0201061aff4c000215fda50693a4e24fb1afcfc6eb0764782500010102c5"));
        assertAnswer("fda50693");
        String js = bridge.lastAnswer();
        // The answer is a JavaScript call whose JSON array argument holds a string, which is
        // itself a JSON array of beacons.
        String answer = new org.json.JSONArray(js.substring(js.indexOf('['), js.lastIndexOf(']') + 1)).getString(0);
        JSONObject beacon = JSON.parseArray(answer).getJSONObject(0);
        assertEquals("fda50693-a4e2-4fb1-afcf-c6eb07647825", beacon.getString("uuid"));
        // rssi is the value passed to onLeScan, -59 here.
        assertEquals("-59", beacon.getString("rssi"));
        assertEquals("1", beacon.getString("major"));
        assertEquals("258", beacon.getString("minor"));
        assertEquals("-59", beacon.getString("power"));
        // Finding the beacon stops the scan, so no callback is left registered.
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void beaconScanWaitsForLocationAndBluetoothAndEndsWithoutTheBeacon() throws Exception {
        // Only BLUETOOTH is granted, so the scan first asks for fine location and doesn't start.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
        BluetoothAdapter adapter = ((BluetoothManager) main.getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        bridge.exec("HjkPluginJump", "jumpHjk", "8");
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With location granted but Bluetooth off, the scan asks to turn Bluetooth on instead of
        // starting.
        shadowOf(adapter).setEnabled(false);
        bridge.exec("HjkPluginJump", "jumpHjk", "8");
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // Refusing the request answers that Bluetooth is not on.
        shadowOf(main).receiveResult(enableRequest(), Activity.RESULT_CANCELED, null);
        assertAnswer("蓝牙未开启");
        bridge.exec("HjkPluginJump", "jumpHjk", "8");
        shadowOf(adapter).setEnabled(true);
        // Accepting starts the scan. After 10 seconds with no beacon it answers an empty list and
        // stops.
        shadowOf(main).receiveResult(enableRequest(), Activity.RESULT_OK, null);
        assertFalse(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertAnswer("[]");
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    /**
     * Drains started Intents until it reaches the Bluetooth enable request, skipping any that were
     * started before it.
     */
    private Intent enableRequest() {
        Intent request = started();
        while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.getAction())) {
            request = started();
        }
        return request;
    }

    @Test
    public void shakeEndsTheShakingScreen() throws Exception {
        bridge.exec("HjkPluginJump", "jumpHjk", "9");
        Intent request = started();
        // Only created at first, so the accelerometer can be added to the SensorManager before
        // onResume registers the listener.
        ActivityController<Shaking> controller = Robolectric.buildActivity(Shaking.class, request).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.start().resume();
        // Readings the size of gravity stay under Shaking's threshold of 17.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {0.5f, 0.2f, 9.8f}).setTimestamp(1).build());
        assertFalse(controller.get().isFinishing());
        // 21 on one axis passes the threshold, so the screen returns 67 and the plugin answers
        // "shakesuccess".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {21f, 4f, 9.8f}).setTimestamp(2).build());
        returnResult(controller.get(), request);
        assertAnswer("shakesuccess");
    }

    @Test
    public void scanAnswersTheQrCodeInACameraFrame() throws Exception {
        // Action 10 starts the QR scanner for result.
        bridge.exec("HjkPluginJump", "jumpHjk", "10");
        Intent request = started();
        MipcaActivityCapture capture = open(MipcaActivityCapture.class, request);
        // Reads the private camera field, which setup's onResume has already opened.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame needs width × height × 3/2 bytes, for example 460800 for 640×480, and a
        // frame of all zeros decodes to nothing.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(capture.isFinishing());
        // Draws a QR code as tall as the frame into the Y plane. Dark modules become 0, and
        // everything else, including the area right of the code, becomes 255.
        BitMatrix code = new QRCodeWriter().encode("T-1234", BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // (byte) 255 is -1 in Java but reads as full brightness to the unsigned luminance
                // source.
                frame[y * size.width + x] = x < code.getWidth() && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        returnResult(capture, request);
        // The plugin puts "scansuccess!!" in front of the scanned text.
        assertAnswer("scansuccess!!T-1234");
    }

    @Test
    public void alipaySignInAnswersOnlyAnAgreedSignIn() throws Exception {
        // Action 11 passes the rest as the sign-in string. With no answer set the sign-in is
        // refused, and the answer and the toast use different exclamation marks.
        bridge.exec("HjkPluginJump", "jumpHjk", "11,app_id=1&method=auth");
        assertAnswer("授权失败!");
        assertTrue(Bridge.waitFor(() -> "授权失败！".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> agreed = new HashMap<>();
        agreed.put("resultStatus", "9000");
        agreed.put("result", "auth_code=A1&user_id=U1");
        // With status 9000 the plugin answers with the result string.
        AuthTask.setAnswer(agreed);
        try {
            bridge.exec("HjkPluginJump", "jumpHjk", "11,app_id=1&method=auth");
            assertAnswer("auth_code=A1&user_id=U1");
        } finally {
            AuthTask.setAnswer(null);
        }
    }

    @Test
    public void weChatSignInAnswersTheCodeWeChatSends() throws Exception {
        // Action 12 first opens WeChat's own package.
        bridge.exec("HjkPluginJump", "jumpHjk", "12");
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());
        // The second call's started Intent is thrown away, and the reply below is built as WeChat
        // would send it.
        bridge.exec("HjkPluginJump", "jumpHjk", "12");
        started();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "WX-CODE-7";
        resp.state = "wechat_userinfo_hjk";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.content = "weixin://sendresp?appid=" + Constants.weixinpayId;
        args.bundle = answer;
        // send starts WXEntryActivity with this bundle, and the test opens it from the started
        // Intent.
        MMessageActV2.send(main.getApplication(), args);
        open(WXEntryActivity.class, started());
        assertAnswer("WX-CODE-7");
        assertFalse(shadowOf(main.getApplication()).hasReceiverForIntent(new Intent("wx_auth")));
    }

    private static byte[] bytes(String hex) {
        // Putting "ff" in front keeps leading zero bytes and forces a sign byte. For example, "0a"
        // becomes "ff0a", toByteArray gives {00, ff, 0a}, and dropping two bytes leaves {0a}.
        byte[] value = new BigInteger("ff" + hex, 16).toByteArray();
        return java.util.Arrays.copyOfRange(value, 2, value.length);
    }
}
