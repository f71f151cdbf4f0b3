// Weex SDK stand-in: it renders an empty root view.
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Context mContext;
    private IWXRenderListener mListener;

    public WXSDKInstance(Context context) { mContext = context; }
    public Context getContext() { return mContext; }
    public void registerRenderListener(IWXRenderListener listener) { mListener = listener; }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        if (template == null) {
            mListener.onException(this, "-1", "no template");
            return;
        }
        mListener.onViewCreated(this, new FrameLayout(mContext));
        mListener.onRenderSuccess(this, 0, 0);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        // Unlike Weex, which loads the bundle from url, this stub renders the url string itself as
        // the template.
        render(pageName, url, options, jsonInitData, flag);
    }

    public void onActivityResume() {}
    public void onActivityPause() {}
    public void onActivityStop() {}
    public void onActivityDestroy() {}
}
