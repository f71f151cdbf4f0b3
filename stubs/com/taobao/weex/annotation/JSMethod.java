// Weex SDK stand-in.
package com.taobao.weex.annotation;

public @interface JSMethod {}
