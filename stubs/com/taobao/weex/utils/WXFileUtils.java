// Weex SDK stand-in.
package com.taobao.weex.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class WXFileUtils {
    public static String loadAsset(String path, Context context) {
        // Unlike Weex, null context throws here.
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
