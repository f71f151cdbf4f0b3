// Weex SDK stand-in.
package com.taobao.weex;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    public static InitConfig config;
    public static final Map<String, Class<?>> modules = new HashMap<>();

    /**
     * Unlike Weex, this only stores the config.
     */
    public static void initialize(Application application, InitConfig initConfig) { config = initConfig; }

    public static void registerModule(String name, Class<?> moduleClass) { modules.put(name, moduleClass); }
}
