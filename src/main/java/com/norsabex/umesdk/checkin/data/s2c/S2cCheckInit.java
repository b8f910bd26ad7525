/*
 * Init answer parsed by fastjson from the keys supportedCkiMethods and markedWords.
 * CheckInitCallback hands it, or null after a failed request, to the login screen. Either list
 * stays null when its key is absent.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.util.List;

public class S2cCheckInit {

    private List<String> supportedCkiMethods;
    private List<String> markedWords;

    public List<String> getSupportedCkiMethods() {
        return supportedCkiMethods;
    }

    public void setSupportedCkiMethods(List<String> supportedCkiMethods) {
        this.supportedCkiMethods = supportedCkiMethods;
    }

    public List<String> getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(List<String> markedWords) {
        this.markedWords = markedWords;
    }
}
