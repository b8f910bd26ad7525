/*
 * Hosts the Cordova web view and loads its start page, where the page's plugin calls begin.
 */
package com.qualazo.service;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run first because it reads the config that sets launchUrl.
        super.onCreate(savedInstanceState);
        // config.xml 中 <content src> 指定的启动页
        loadUrl(launchUrl);
    }
}
