/*
 * Robolectric tests that drive the check-in screens the way the web page does. Each case calls the
 * jumpHjk plugin action through the bridge, opens the Activity from the Intent that MainActivity
 * started, then taps views. It then waits for the toasts, "SDK" log lines or results produced
 * against the check-in server that the base class starts. jumpHjk takes comma-separated arguments
 * whose first value picks the screen: 1 seats, 2 login, 3 cancel, 4 boarding card. Work that
 * finishes later is polled with Bridge.waitFor instead of fixed sleeps.
 */
package com.norsabex.umesdk.checkin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.qualazo.service.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.Bridge;
import stubs.Start;

public class CheckinTest extends AppTestBase {

    private static final String MOBILE = "13800138000";
    private static final String CERT_NO = "110101199001011234";

    /**
     * Fails the test when the condition doesn't turn true within Bridge.waitFor's wait.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        assertTrue(Bridge.waitFor(condition));
    }

    /**
     * Checks only the latest toast, so a matching toast followed by another one doesn't pass.
     */
    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Needs an exact message match under tag "SDK"; a line that only contains the text doesn't
     * count.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("SDK").stream().anyMatch(log -> log.msg.equals(text));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Sends a jump and opens the screen it started; the cases pass arguments that begin with "2"
     * to reach the login.
     */
    private CheckLoginActivity openLogin(String args) throws Exception {
        bridge.exec("HjkPluginJump", "jumpHjk", args);
        return open(CheckLoginActivity.class, started());
    }

    @Test
    public void loginOpensFilledAndOffersTheServersCertificateTypes() throws Exception {
        // The values after "2" prefill phone, certificate number and flight number.
        CheckLoginActivity login = openLogin("2," + MOBILE + "," + CERT_NO + ",CA1234");
        assertEquals(MOBILE, login.phoneEdit.getText().toString());
        assertEquals(CERT_NO, login.certNoEdit.getText().toString());
        assertEquals("CA1234", ((EditText) login.findViewById(R.id.flight_no_et)).getText().toString());
        // The identity card is the default type. Its hint changes only after the server's types
        // load, which is why it is awaited.
        assertEquals("身份证", login.certTypeView.getText().toString());
        await(() -> "请输入身份证号码".equals(login.certNoEdit.getHint().toString()));
        login.findViewById(R.id.rl_cert_type).performClick();
        // Item 2 of the type dialog sets the code "PP" and its label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("PP", login.certType);
        assertEquals("护照", login.certTypeView.getText().toString());
    }

    @Test
    public void loginChecksItsFieldsFirst() throws Exception {
        // Opened with a bare Intent, so every field starts empty.
        CheckLoginActivity login = open(CheckLoginActivity.class, new Intent(main, CheckLoginActivity.class));
        // With everything empty, one tap sets both the certificate and the phone field errors.
        login.nextButton.performClick();
        assertEquals(login.getString(R.string.input_certno_tip), login.certNoEdit.getError().toString());
        assertEquals(login.getString(R.string.phone_empty_error), login.phoneEdit.getError().toString());
        // A 7-digit phone passes the empty check but fails the length check.
        type(login, R.id.et_phone, "1380013");
        login.nextButton.performClick();
        assertEquals(login.getString(R.string.phone_length_error), login.phoneEdit.getError().toString());
        type(login, R.id.et_ticket, CERT_NO);
        type(login, R.id.et_phone, MOBILE);
        login.nextButton.performClick();
        // A missing flight number is reported by toast, not by a field error, and no screen
        // starts.
        assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void loginWithTheSentCodeOpensTheItineraries() throws Exception {
        CheckLoginActivity login = openLogin("2," + MOBILE + "," + CERT_NO + ",CA1234");
        login.sendCodeButton.performClick();
        awaitToast("验证码已发送");
        // Reads back the code the server recorded for this phone, so the test never needs the real
        // SMS.
        type(login, R.id.et_identifyingcode, Start.checkinServer.codes.get(MOBILE));
        login.nextButton.performClick();
        awaitToast("值机行程获取成功");
        Intent list = started();
        assertEquals(CheckinfoListActvity.class.getName(), list.getComponent().getClassName());
        S2cCheckinTravels travels = (S2cCheckinTravels) list.getSerializableExtra("CheckinTravelInfo");
        // The itinerary list receives the server's travels as a Serializable extra.
        assertEquals("9991234567890", travels.getCheckinTravelInfoList().get(0).getTktNo());
        // The session key is saved in the same preferences file that PreferenceData writes.
        assertNotNull(main.getSharedPreferences("norsabex_sdk", Context.MODE_PRIVATE).getString("sessionkey", null));
    }

    @Test
    public void loginAnswersTheServersRefusals() throws Exception {
        // The server refuses to send a code to a phone it doesn't know.
        CheckLoginActivity login = openLogin("2,13511112222," + CERT_NO + ",CA1234");
        login.sendCodeButton.performClick();
        awaitToast("验证码获取失败");
        login = openLogin("2," + MOBILE + "," + CERT_NO + ",CA1234");
        login.sendCodeButton.performClick();
        awaitToast("验证码已发送");
        type(login, R.id.et_identifyingcode, "wrong");
        login.nextButton.performClick();
        awaitToast("验证码错误");
        // After a refused login the progress view must be hidden again.
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
        type(login, R.id.et_identifyingcode, Start.checkinServer.codes.get(MOBILE));
        // The server has no itinerary for this flight number, so no list opens.
        type(login, R.id.flight_no_et, "ca1501");
        login.nextButton.performClick();
        awaitToast("未找到值机行程");
        assertNull(started());
    }

    @Test
    public void seatScreenChecksThePassengerIn() throws Exception {
        // Seat jump carrying ticket, flight, route and passenger details.
        bridge.exec("HjkPluginJump", "jumpHjk", "1,9991234567890,1,2026-12-20,CA1234,PEK,SHA,张三");
        CheckInfoSelectSeats seats = open(CheckInfoSelectSeats.class, started());
        ListView list = seats.findViewById(R.id.listview);
        // The list fills only after the server's seat map arrives.
        await(() -> list.getCount() > 0);
        assertEquals("31B", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        // Tapping a seat checks in; on success the screen finishes with RESULT_OK and logs the
        // flight number.
        await(seats::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(seats).getResultCode());
        assertTrue(logged("flightNo:CA1234"));
    }

    @Test
    public void seatScreenReportsAFailedCheckIn() throws Exception {
        // The server refuses this ticket, so the screen shows the status error, logs "ckiResult"
        // and stays open.
        bridge.exec("HjkPluginJump", "jumpHjk", "1,9991234567892,1,2026-12-21,CA1501,SHA,PEK,王五");
        CheckInfoSelectSeats seats = open(CheckInfoSelectSeats.class, started());
        ListView list = seats.findViewById(R.id.listview);
        await(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        awaitToast("客票状态错误");
        assertTrue(logged("ckiResult"));
        assertFalse(seats.isFinishing());
    }

    @Test
    public void loginGoesStraightToSeatsAfterASeatJump() throws Exception {
        bridge.exec("HjkPluginJump", "jumpHjk", "1,9991234567891,1,2026-12-20,CA1234,PEK,SHA,李四");
        // Drains the seat screen's Intent from the jump, so the next started() returns the one the
        // login starts.
        started();
        ActivityController<CheckLoginActivity> controller =
                Robolectric.buildActivity(CheckLoginActivity.class, new Intent(main, CheckLoginActivity.class)).setup();
        CheckLoginActivity login = controller.get();
        type(login, R.id.et_ticket, "9991234567891");
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.flight_no_et, "CA1234");
        // After a seat jump, a login goes straight to the seat screen instead of the itinerary
        // list.
        login.nextButton.performClick();
        CheckInfoSelectSeats seats = open(CheckInfoSelectSeats.class, started());
        ListView list = seats.findViewById(R.id.listview);
        await(() -> list.getCount() > 0);
        // Simulates coming back to the login from the seat screen; its progress view must end up
        // hidden.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void itineraryListOpensSeatsOnlyForUsableTickets() throws Exception {
        // Builds three itineraries locally, one per ticket status, with no server involved.
        S2cCheckinTravels travels = new S2cCheckinTravels();
        travels.setCheckinTravelInfoList(new ArrayList<>());
        for (String status : new String[] {"OPEN FOR USE", "CHECKED IN", "REFUNDED"}) {
            S2cCheckinTravelInfo info = new S2cCheckinTravelInfo();
            info.setTktStatus(status);
            travels.getCheckinTravelInfoList().add(info);
        }
        CheckinfoListActvity screen = open(CheckinfoListActvity.class,
                new Intent(main, CheckinfoListActvity.class).putExtra("CheckinTravelInfo", travels));
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(3, list.getCount());
        // A refunded ticket shows a toast and starts nothing.
        list.performItemClick(null, 2, 2);
        assertEquals("客票状态错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        // A checked-in ticket starts a screen for result with request code 6025.
        assertEquals(6025, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // A ticket open for use starts the seat screen and passes that itinerary as its extra.
        list.performItemClick(null, 0, 0);
        Intent seats = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(travels.getCheckinTravelInfoList().get(0).getTktStatus(),
                ((S2cCheckinTravelInfo) seats.getSerializableExtra("CheckinTravelInfo")).getTktStatus());
        // Returning RESULT_OK from the seat screen makes the list finish with RESULT_OK too.
        shadowOf(screen).receiveResult(seats, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void cancelReportsWhetherTheCheckInWasCancelled() throws Exception {
        // Cancel jump: "3" with ticket and flight details, and no passenger name.
        bridge.exec("HjkPluginJump", "jumpHjk", "3,9991234567893,1,2026-12-20,CA1234,PEK,SHA");
        Intent cancel = started();
        // The same Intent is opened twice: the first cancel reports 0, and the second, for the
        // same ticket, reports 1.
        open(CancelCheckActivity.class, cancel);
        await(() -> logged("onCancelResult:0"));
        open(CancelCheckActivity.class, cancel);
        await(() -> logged("onCancelResult:1"));
    }

    @Test
    public void boardingCardShowsThePass() throws Exception {
        bridge.exec("HjkPluginJump", "jumpHjk", "4,9991234567891,1,2026-12-20,CA1234,PEK,SHA,李四,CHECKED IN");
        // Boarding-card jump arguments end with a ticket status.
        BoardingCardActivity card = open(BoardingCardActivity.class, started());
        // The whole pass is one TextView set as the content view, so its text is searched for each
        // part.
        TextView pass = (TextView) shadowOf(card).getContentView();
        await(() -> pass.getText().toString().contains("座位 31A"));
        assertTrue(pass.getText().toString().contains("航班 CA1234"));
        assertTrue(pass.getText().toString().contains("登机口 A12"));
        assertTrue(pass.getText().toString().contains("登机时间 2026-12-20 09:30"));
    }

    @Test
    public void frequentFlyerListReturnsTheTappedAirline() throws Exception {
        CheckinfoFrequentFlyerCardListActivity screen = open(CheckinfoFrequentFlyerCardListActivity.class,
                new Intent(main, CheckinfoFrequentFlyerCardListActivity.class));
        ListView list = screen.findViewById(R.id.listview);
        // The list loads from the server, so the count of three is awaited.
        await(() -> list.getCount() == 3);
        // Clicks the row view itself, whose own handler returns the airline code "ZH" for row 1 as
        // extra frequentFlyerCard.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ZH", shadowOf(screen).getResultIntent().getStringExtra("frequentFlyerCard"));
    }

    @Test
    public void unreachableServerReportsOnNetResult() throws Exception {
        String server = NorsabexSdk.serverUrl;
        // Points the SDK at a local port with no server. finally restores the address so later
        // tests reach the real server.
        NorsabexSdk.serverUrl = "http://127.0.0.1:9";
        try {
            bridge.exec("HjkPluginJump", "jumpHjk", "3,9991234567890,1,2026-12-20,CA1234,PEK,SHA");
            open(CancelCheckActivity.class, started());
            // A failed connection reports onNetResult with -1, then onCancelResult with -1, plus a
            // network-failure toast.
            await(() -> logged("onNetResult:-1"));
            assertTrue(logged("onCancelResult:-1"));
            assertTrue(ShadowToast.showedToast("网络请求失败"));
        } finally {
            NorsabexSdk.serverUrl = server;
        }
    }
}
