// Weex SDK stand-in.
package com.taobao.weex.dom;

public enum WXImageQuality {}
