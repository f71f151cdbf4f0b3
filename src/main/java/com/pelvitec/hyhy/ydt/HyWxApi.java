/*
 * Gives Weex JavaScript two callable methods. forward copies a URL's query parameters into Intent
 * extras and opens a screen chosen by its "isend" value. setNavName sets the title text of the
 * hosting WeexBaseActivity.
 */
package com.pelvitec.hyhy.ydt;

import android.content.Intent;
import android.net.Uri;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class HyWxApi extends WXModule{
	
	@JSMethod
	public void forward(String url){
		Uri uri = Uri.parse(url);
		String isEnd = uri.getQueryParameter("isend");
		Map<String,String> params = new HashMap<String,String>();
		// Every query parameter becomes an extra, including isend itself; a repeated key keeps
		// only its first value.
		for(String key : uri.getQueryParameterNames()){
			params.put(key, uri.getQueryParameter(key));
		}
		this.forward(isEnd, params);
	}
	
	@JSMethod
    public void setNavName(String name) {
        // Does nothing when the Weex page is hosted by any other kind of context.
        if (mWXSDKInstance.getContext() instanceof WeexBaseActivity) {
        	WeexBaseActivity activity = (WeexBaseActivity) mWXSDKInstance.getContext();
        	activity.setTitleText(name);
        }
    }
	
	protected void forward(String isEnd,Map<String,String> params){
		Number number = null;
		try {
			// A null or non-numeric isEnd makes parse throw, so number stays null and no screen
			// opens. For example, "0" opens ListActivity, "1" opens WebViewActivity, and "2"
			// returns without starting anything.
			number = NumberFormat.getNumberInstance().parse(isEnd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(number!=null){
			Intent intent = new Intent();
			for(String key : params.keySet()){
				intent.putExtra(key,params.get(key));
			}
			switch(number.intValue()){
				case 0:
					intent.setClass(mWXSDKInstance.getContext(), ListActivity.class);
					break;
				case 1:
					intent.setClass(mWXSDKInstance.getContext(), WebViewActivity.class);
					break;
				default:
					return;
			}
			mWXSDKInstance.getContext().startActivity(intent);
		}
	}

}
