/*
 * Itinerary-list answer holding a result code and message, a session key and the itinerary beans.
 * CheckinTravelsCallback stores it on the login screen as parsed, or null after a failed request.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.io.Serializable;
import java.util.List;

public class S2cCheckinTravels implements Serializable {

    private int resultCode;
    private String resultMsg;
    private String sessionKey;
    /**
     * Same element type that CheckinTravelAdapter.setData takes; stays null when the key is
     * absent.
     */
    private List<S2cCheckinTravelInfo> checkinTravelInfoList;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public List<S2cCheckinTravelInfo> getCheckinTravelInfoList() {
        return checkinTravelInfoList;
    }

    public void setCheckinTravelInfoList(List<S2cCheckinTravelInfo> checkinTravelInfoList) {
        this.checkinTravelInfoList = checkinTravelInfoList;
    }
}
