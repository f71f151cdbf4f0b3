/*
 * Sets up Weex once per process, with ImageAdapter as its image loader.
 */
package com.pelvitec.hyhy.ydt;

import android.app.Application;

import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;

public class YdtApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WXSDKEngine.initialize(this, new InitConfig.Builder().setImgAdapter(new ImageAdapter()).build());
        // JS pages can then reach HyWxApi by the module name hyWxApi.
        WXSDKEngine.registerModule("hyWxApi", HyWxApi.class);
    }
}
