// Weex SDK stand-in.
package com.taobao.weex.common;

public class WXImageStrategy {}
