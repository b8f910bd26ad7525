/*
 * Dispatches web-side "jumpHjk" calls to native features chosen by a numeric code: check-in SDK
 * screens, an app-version check, the store listing, a Bluetooth beacon scan, shake and scan
 * screens, and two third-party logins. The argument is one comma-separated string. Its first field
 * selects the feature, and its remaining fields are read by position. Each execute call replaces
 * the shared mContext and conActivity, so answers from worker threads, the login broadcast, the
 * scan callbacks and onActivityResult go to the callback of the most recent call. Beacon scanning
 * runs through startScan, the LeScanCallback and a timeout runnable, which share bltScanResult and
 * bluetoothAdapter.
 */
package org.apache.cordova.hjkpluginjump;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsabex.umesdk.checkin.activity.BoardingCardActivity;
import com.norsabex.umesdk.checkin.activity.CancelCheckActivity;
import com.norsabex.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.norsabex.umesdk.checkin.activity.CheckLoginActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.c2s.C2sFlightBean;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.qualazo.service.Constants;
import com.qualazo.service.HttpUtils;
import com.qualazo.service.MipcaActivityCapture;
import com.qualazo.service.Shaking;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class HjkPluginJump extends CordovaPlugin {

    /**
     * Callback of the latest execute call. The worker threads, wxAuthReceiver, the scan callbacks
     * and onActivityResult answer it later.
     */
    private CallbackContext mContext;
    private Activity conActivity;
    private String locRecord;

    /**
     * Request codes that onActivityResult uses to tell the shake and scan screens apart. The
     * Bluetooth-enable request uses 2328 instead.
     */
    private int shakeRequestCode = 23;
    private int scanRequestCode = 24;
    /**
     * Tracks whether wxAuthReceiver is registered. Case 12 uses it to register only once, and the
     * receiver clears it when it removes itself, so a later login can register again.
     */
    private boolean wxReceiverRegistered;
    //微信登陆广播
    private BroadcastReceiver wxAuthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {
            // Only the "wx_auth" action is handled. The "code" extra becomes the success value,
            // the receiver unregisters itself and resets the flag, and then a simulated back key
            // press follows.
            if(intent.getAction().equals("wx_auth")){
                Bundle extras = intent.getExtras();
                String code = extras.getString("code");
                mContext.success(code);
                conActivity.unregisterReceiver(this);
                wxReceiverRegistered = false;
                onKeyEvent(KeyEvent.KEYCODE_BACK);
            }

        }
    };

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {

        // These fields are overwritten on every call, before the action is checked, including for
        // actions that are then rejected.
        conActivity = this.cordova.getActivity();
        mContext = callbackContext;
        boolean flag = true;
        if ("jumpHjk".equals(action)) {
            // strparm[0] picks the case through Integer.parseInt, so a non-numeric first field
            // throws NumberFormatException. Each case reads further fields by position and needs
            // enough of them; for example, case 1 reads up to strparm[7] and case 4 up to
            // strparm[8].
            String str = args.getString(0);
            //解析数据
            String[] strparm = str.split(",");
            // Registers checkInCallback with the SDK before any case runs. That callback only logs
            // and never answers mContext.
            setCheckInCallback();
            switch (Integer.parseInt(strparm[0])) {
                // Cases 1 to 4 launch SDK screens with startActivity rather than for a result, so
                // these branches send no answer to mContext.
                case 1:
                    C2sFlightBean c2s = new C2sFlightBean();
                    c2s.setTktNo(strparm[1]);
                    c2s.setCoupon(strparm[2]);
                    c2s.setFlightDate(strparm[3]);
                    c2s.setFlightNo(strparm[4]);
                    c2s.setDeptAirportCode(strparm[5]);
                    c2s.setDestAirportCode(strparm[6]);
                    c2s.setPassengerName(strparm[7]);
                    NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_SEAT_MAP);//设置跳转到选座页面
                    Bundle bundle = new Bundle();
                    bundle.putString("app_id", Constants.appid);
                    bundle.putString("app_key", Constants.appkey);
                    bundle.putString("third_user_id", Constants.userIdStr);
                    bundle.putSerializable("c2s", c2s);
                    bundle.putInt("l_zh", 0); //0代表语言是中文，1代表语言是自定义或英文
                    Intent intent = new Intent(cordova.getActivity(), CheckInfoSelectSeats.class);
                    intent.putExtras(bundle);
                    cordova.getActivity().startActivity(intent);
                    break;
                case 2:
                    NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("app_id", Constants.appid);
                    bundle2.putString("app_key", Constants.appkey);
                    // The travel-record lookup takes a mobile number, a certificate number and a
                    // flight number from fields 1 to 3, with the certificate type fixed to "NI".
                    bundle2.putString(NorsabexSdk.MOBILE, strparm[1]);
                    bundle2.putString(NorsabexSdk.CERT_TYPE, "NI");
                    bundle2.putString(NorsabexSdk.CERT_NO, strparm[2]);
                    bundle2.putString(NorsabexSdk.FLIGHT_NO, strparm[3]);
                    bundle2.putInt("l_zh", 0); //0代表语言是中文，1代表语言是自定义或英文
                    Intent intent2 = new Intent(cordova.getActivity(), CheckLoginActivity.class);
                    intent2.putExtras(bundle2);
                    cordova.getActivity().startActivity(intent2);
                    break;
                case 3:
                    // Cancelling check-in sends fields 1 to 6 as a CkiResultInfo; no passenger
                    // name is read here.
                    CkiResultInfo ckiResultInfo = new CkiResultInfo();
                    ckiResultInfo.setTktNo(strparm[1]);
                    ckiResultInfo.setCoupon(strparm[2]);
                    ckiResultInfo.setFlightDate(strparm[3]);
                    ckiResultInfo.setFlightNo(strparm[4]);
                    ckiResultInfo.setDeptAirportCode(strparm[5]);
                    ckiResultInfo.setDestAirportCode(strparm[6]);
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("CkiResult", ckiResultInfo);
                    bundle3.putString("app_id", Constants.appid);
                    bundle3.putString("app_key", Constants.appkey);
                    Intent intent3 = new Intent(cordova.getActivity(), CancelCheckActivity.class);
                    intent3.putExtras(bundle3);
                    cordova.getActivity().startActivity(intent3);
                    break;
                case 4:
                    // The boarding pass reads nine fields, and the last one, field 8, is the
                    // ticket status.
                    C2sBoardingPass c2sboard = new C2sBoardingPass();
                    c2sboard.setTktNo(strparm[1]);
                    c2sboard.setCoupon(strparm[2]);
                    c2sboard.setFlightDate(strparm[3]);
                    c2sboard.setHostFlightNo(strparm[4]);
                    c2sboard.setDeptCode(strparm[5]);
                    c2sboard.setDestCode(strparm[6]);
                    c2sboard.setPassengerName(strparm[7]);
                    c2sboard.setTktStatus(strparm[8]);
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("request_data", c2sboard);
                    bundle4.putString("app_id", Constants.appid);
                    bundle4.putString("app_key", Constants.appkey);
                    Intent intent4 = new Intent(cordova.getActivity(), BoardingCardActivity.class);
                    intent4.putExtras(bundle4);
                    cordova.getActivity().startActivity(intent4);
                    break;
                case 5:
                    this.checkVersion();
                    break;
                case 6:
                    // Opens the store listing for this app's own package name, started as a new
                    // task.
                    Uri uri = Uri.parse("market://details?id=" + conActivity.getPackageName());
                    Intent intent6 = new Intent(Intent.ACTION_VIEW, uri);
                    intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    conActivity.startActivity(intent6);
                    break;
                case 8:
                    // Camera and storage are requested only on API 23 and later. The location
                    // check below runs right away, without waiting for this answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        ActivityCompat.requestPermissions(cordova.getActivity(), mPermissionList, 123);
                    }

                    // Without fine location, this call only asks for the location and Bluetooth
                    // permissions and starts no scan.
                    if (ContextCompat.checkSelfPermission(cordova.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(cordova.getActivity(), new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.BLUETOOTH,
                                Manifest.permission.BLUETOOTH_ADMIN
                        }, 1);
                    } else {
                        bluetoothManager =  (BluetoothManager) cordova.getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
                        bluetoothAdapter = bluetoothManager.getAdapter();

// check bluetooth is available and on
                        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            cordova.startActivityForResult(this, enableBtIntent, 2328);
                        } else {
                            startScan();
                        }
                    }
                    break;
                // Cases 9 and 10 start screens for a result. onActivityResult answers only for
                // their matching request codes.
                case 9:
                    Intent intent9 = new Intent(cordova.getActivity(), Shaking.class);
                    cordova.startActivityForResult(this, intent9, shakeRequestCode);
                    break;
                case 10:
                    Intent intent10 = new Intent(cordova.getActivity(), MipcaActivityCapture.class);
                    cordova.startActivityForResult(this, intent10, scanRequestCode);
                    break;
                case 11:
                    // Field 1 is passed unchanged to the Alipay SDK as the authorization string.
                    alipayAuthLogin(strparm[1]);
                    break;

                // Registers the receiver at most once and then sends a login request with the
                // user-info scope. The resulting code arrives later through the "wx_auth"
                // broadcast.
                case 12:
                    //注册广播
                    IntentFilter myIntentFilter = new IntentFilter();
                    myIntentFilter.addAction("wx_auth");
                    if (!wxReceiverRegistered) {
                        conActivity.registerReceiver(wxAuthReceiver, myIntentFilter);
                        wxReceiverRegistered = true;
                    }

                    IWXAPI msgApi = WXAPIFactory.createWXAPI(conActivity, Constants.weixinpayId, false);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_userinfo_hjk";
                    msgApi.sendReq(req);
                    break;
                // Unknown codes, including 7, do nothing and send no answer, yet execute still
                // returns true.
                default:
                    break;
            }
        } else {
            // Other actions return false without calling callbackContext.error.
            flag = false;
        }
        return flag;
    }


    /**
     * 支付宝授权登陆
     * @param authInfo
     */
    private  void alipayAuthLogin(final String authInfo){
        // Success requires the "resultStatus" entry to equal "9000", and then the "result" entry
        // is sent as the value. Any other status sends an error and posts the toast to the UI
        // thread, because this runnable runs on a worker thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(conActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                if (result.get("resultStatus").equals("9000")){
                    //授权成功
                    mContext.success(result.get("result"));
                } else {
                    mContext.error("授权失败!");
                    conActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(conActivity, "授权失败！",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }



    /**
     * Uses a new thread because sendKeyDownUpSync waits for the event to be handled and cannot be
     * called from the main thread. Any exception is only printed.
     */
    public static void onKeyEvent(final int keyCode) {
        // 通过 Instrumentation 在后台线程中模拟按下并抬起指定的按键
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Installs the logging callback globally in the SDK, replacing any earlier one.
     */
    private void setCheckInCallback() {
        NorsabexSdk.setCallback(checkInCallback);
    }

    /**
     * Only logs SDK results. onCkiResult may receive null, so the flight number is read only when
     * a result is present.
     */
    private NorsabexCallback checkInCallback = new NorsabexCallback() {

        @Override
        public void onCkiResult(CkiResultInfo result) { // value or null
            Log.v("SDK", "ckiResult");
            if (result != null) {
                Log.v("SDK", "flightNo:" + result.getFlightNo());
            }
        }

        @Override
        public void onCancelResult(int errCode) {
            Log.v("SDK", "onCancelResult:" + errCode);
        }

        @Override
        public void onNetResult(long requestType, long networkErrorCode,
                                long errorCode, String errorMsg) {
            Log.v("SDK", "onNetResult:" + errorCode);
        }

    };

    /**
     * 升级检查更新
     */
    public void checkVersion() {
        // Runs the HTTP post off the main thread, sending type=1 and deviceType=1 to the version
        // endpoint under Constants.appServer.
        new Thread() {

            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                params.put("deviceType", "1");
                String strResult = HttpUtils.submitPostData(Constants.appServer + "/api/system/appVersion/openApi/getVersion", params, "utf-8");
                try {
                     //解析jsondata数据
                            JSONObject jsonObject = JSONObject.parseObject(strResult);
                            // Success requires "flag" to equal "true". The "result" string then
                            // loses its first and last characters before parsing, so a value of
                            // "[{...}]" becomes "{...}". The server version is compared with this
                            // package's versionName by exact string equality, so "1.2" against
                            // "1.2.0" counts as a new version.
                            if (jsonObject.getString("flag").equals("true")){
                                //解析jsondata数据
                                JSONObject modalObject = JSONObject.parseObject(jsonObject.getString("result").substring(1,jsonObject.getString("result").length()-1));
                                PackageManager packageManager = conActivity.getPackageManager();
                                PackageInfo packInfo = packageManager.getPackageInfo(conActivity.getPackageName(), 0);
                                String version = packInfo.versionName;
                                if(modalObject.getString("version").equals(version)){
                                    mContext.success("当前已是最新版本");
                                } else {
                                    mContext.success("有新版本V" + modalObject.getString("version"));
                                }
                            } else {
                                // The toast is posted to the UI thread because this code runs on
                                // the worker thread. Any exception during parsing or the package
                                // lookup is caught below and ends in the same error message.
                                conActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(conActivity, "检查版本失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                mContext.error("检查版本失败");
                            }


                } catch (Exception e2) {
                    e2.printStackTrace();
                    mContext.error("检查版本失败");

                }

            }
        }

                .start();
    }


    // scanning蓝牙扫描返回
    private BluetoothAdapter bluetoothAdapter;
    /**
     * fromScanData parses each advertisement, and a record is kept only if its UUID equals the
     * target string. On a match, the one-item list is sent as JSON and then cleared, the scan is
     * stopped and the pending timeout is removed.
     */
    private BluetoothAdapter.LeScanCallback callback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanData) {
            IBeaconRecord iBeaconRecord = new IBeaconRecord();
            boolean isRight = fromScanData(scanData,iBeaconRecord);

            if(isRight) {
                iBeaconRecord.address = bluetoothDevice.getAddress();
                iBeaconRecord.rssi = rssi;
                if(iBeaconRecord.uuid != null && iBeaconRecord.uuid.equals("fda50693-a4e2-4fb1-afcf-c6eb07647825")){
                    bltScanResult.add(iBeaconRecord);
                    mContext.success(parseRecord(bltScanResult));
                    bltScanResult.clear();
                    bluetoothAdapter.stopLeScan(callback);
                    scanHandler.removeCallbacks(scanTimeout);
                }
            }
        }
    };

    // 扫描超时：未找到目标iBeacon时停止扫描，返回空列表
    private Handler scanHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper 10 seconds after startScan, unless a match removed it first. It
     * stops the scan and answers with the current list.
     */
    private Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            bluetoothAdapter.stopLeScan(callback);
            mContext.success(parseRecord(bltScanResult));
        }
    };

    /**
     * bluetoothAdapter must already be set, as case 8 does before calling this. The timeout is
     * posted 10000 ms ahead.
     */
    private void startScan() {
        bluetoothAdapter.startLeScan(callback);
        scanHandler.postDelayed(scanTimeout, 10000);
    }

    private BluetoothManager bluetoothManager;

    /**
     * Shared by the scan callback and the timeout. The match path adds one record, sends it and
     * clears the list straight away.
     */
    private List<IBeaconRecord> bltScanResult = new ArrayList<IBeaconRecord>();


    /**
     * One parsed advertisement. address is filled in by the scan callback, but parseRecord does
     * not output it.
     */
    public class IBeaconRecord {
        public String uuid;
        public String address;
        public int rssi;
        public int major;

        public int minor;

        public int txPower;
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. For 0xA5, v=165, 165>>>4=10
     * gives 'a' and 165&0x0F=5 gives '5', so the result is "a5". Masking with 0xFF keeps negative
     * bytes from producing a negative index.
     */
    private char[] hexArray = "0123456789abcdef".toCharArray();
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private boolean fromScanData(byte[] scanData, IBeaconRecord iBeaconRecord) {

        int startByte = 2;
        boolean patternFound = false;
        // Looks for 0x02 at index 4 to 7 followed by 0x15. Either of the two other four-byte
        // prefixes ends the search early as a non-match. scanData must reach startByte+24; for
        // example, a match at startByte 5 needs 30 bytes.
        while (startByte <= 5) {
            if ((scanData[startByte+2] & 0xff) == 0x02 && //Identifies an iBeacon
                    (scanData[startByte+3] & 0xff) == 0x15) { //Identifies correct data length
                patternFound = true;
                break;
            } else if ((scanData[startByte] & 0xff) == 0x2d &&
                    (scanData[startByte+1] & 0xff) == 0x24 &&
                    (scanData[startByte+2] & 0xff) == 0xbf && //bytes == 0x2d24bf16
                    (scanData[startByte+3] & 0xff) == 0x16) {
                return false; //ignore these advertisements
            }
            else if ((scanData[startByte] & 0xff) == 0xad &&
                    (scanData[startByte+1] & 0xff) == 0x77 &&
                    (scanData[startByte + 2] & 0xff) == 0x00 && //bytes == 0xad7700c6
                    (scanData[startByte+3] & 0xff) == 0xc6
            ) {
                return false; //ignore these advertisements
            }
            startByte++;
        }

        if (patternFound == false) {
            //If this isnt an iBeacon, return false.
            return false;
        }

        //代表就是major和minor
        iBeaconRecord.major = (scanData[startByte+20] & 0xff) * 0x100 + (scanData[startByte+21] & 0xff);
        iBeaconRecord.txPower = scanData[startByte+24];
        iBeaconRecord.minor = (scanData[startByte+22] & 0xff) * 0x100 + (scanData[startByte+23] & 0xff);

        try {
            //Convert uuid to 32 character hex string
            byte[] proxUuuidBytes = new byte[16];
            // The 16 UUID bytes start four bytes after startByte and become 32 hex digits, split
            // 8-4-4-4-12. If this throws, uuid stays null but the method still returns true; the
            // scan callback's null check handles that case.
            System.arraycopy(scanData, startByte+4, proxUuuidBytes, 0, 16);
            String hex = bytesToHex(proxUuuidBytes);
            //Here is your Proximity Uuid bytes from above
            String proxUuuidString = hex.substring(0,8) + "-" + hex.substring(8,12) + "-"
                    + hex.substring(12,16) + "-" + hex.substring(16,20) + "-"
                    + hex.substring(20,32);

            iBeaconRecord.uuid = proxUuuidString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds a JSON array with one object per record. uuid is copied as is, and rssi, major, minor
     * and power are converted to strings, so rssi -60 becomes "-60". An empty list gives "[]".
     */
    public String parseRecord(List<IBeaconRecord> result) {
        JSONArray jsonArray = new JSONArray();
        for(IBeaconRecord value : result){
            JSONObject json = new JSONObject();
            json.put("uuid", value.uuid);
            json.put("rssi", value.rssi + "");
            json.put("major", value.major + "");
            json.put("minor", value.minor + "");
            json.put("power", value.txPower + "");
            jsonArray.add(json);
        }
        return jsonArray.toJSONString();
    }

    /**
     * Creates a file in the external storage root, named by the current time in milliseconds, and
     * writes the content in the platform default charset.
     */
    public void writeFile(String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".txt");
        if(!file.exists()){
            file.createNewFile();
        }


        byte[] bytes = content.getBytes();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bytes, 0, bytes.length);
        fos.flush();
        fos.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks are independent. The shake screen is answered only for result code 67.
        // The scan screen is answered whenever data comes back, with the "result" extra prefixed
        // by "scansuccess!!". Request 2328 is the Bluetooth-enable prompt from case 8.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shakeRequestCode && resultCode == 67) {
            mContext.success("shakesuccess");
        }
        if (requestCode == scanRequestCode && data != null) {
            mContext.success("scansuccess!!" + data.getExtras().getString("result"));
        }
        if (requestCode == 2328) {
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else {
                mContext.error("蓝牙未开启");
            }
        }
    }
}
