// Weex SDK stand-in.
package com.taobao.weex.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class WXFileUtils {
    public static String loadAsset(String path, Context context) {
        try (InputStream in = context.getAssets().open(path.replace("file://", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
