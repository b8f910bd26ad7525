/*
 * Carries one list of FfpInfo entries, which the setter stores and the getter returns as the same
 * reference.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.util.List;

public class S2cFfpList {

    private List<FfpInfo> ffpList;

    public List<FfpInfo> getFfpList() {
        return ffpList;
    }

    public void setFfpList(List<FfpInfo> ffpList) {
        this.ffpList = ffpList;
    }
}
