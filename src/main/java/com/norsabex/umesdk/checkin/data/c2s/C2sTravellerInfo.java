/*
 * Request body describing a traveller: certificate type and number, mobile, verification code and
 * flight number, all as strings. The verification-code request fills only mobile, and fastjson
 * names each JSON key after its getter.
 */
package com.norsabex.umesdk.checkin.data.c2s;

public class C2sTravellerInfo {

    private String certType;
    private String certNo;
    private String mobile;
    private String verifyCode;
    private String flightNo;

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
}
