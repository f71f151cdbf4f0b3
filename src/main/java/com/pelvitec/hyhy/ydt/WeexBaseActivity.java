/*
 * Hosts one Weex page in an activity. init looks up views by id, so it must run after a layout
 * with those ids is set; onCreate here does not call it. init picks the bundle URL, shows or hides
 * the title bar, then creates a WXSDKInstance and renders. The instance reports back through the
 * render-listener callbacks, which attach the page view, hide the loading layout or reveal the
 * reload button. Lifecycle methods forward to the instance once it exists.
 */
package com.pelvitec.hyhy.ydt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;

public class WeexBaseActivity extends AppCompatActivity implements IWXRenderListener {
	
	/**
	 * Its isIndex=1 query parameter marks the home page, which makes init hide the title bar.
	 */
	public static final String indexJS = "https://bundles.example/web/ydtapp/index.js?isIndex=1";

    protected WXSDKInstance mWXSDKInstance;
    protected ViewGroup mContainer;
    protected ImageView loadingImage;
    protected TextView loadingText;
    protected Button reloadBtn;
    protected LinearLayout mLoadingLayout;
    protected LinearLayout mTitleBar;

    /**
     * Shared by loadPage and onRefresh: loadPage stores bundleUrl here, and onRefresh renders
     * again with the same map.
     */
    protected HashMap<String, Object> options = new HashMap<>();
    protected String jsBundleUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    protected void init(){
        mContainer = findViewById(R.id.container);
        mTitleBar = findViewById(R.id.title_bar);
        mLoadingLayout = findViewById(R.id.loading_layout);
        reloadBtn = findViewById(R.id.reload_btn);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // A missing or empty "url" extra falls back to the index bundle.
        jsBundleUrl = getIntent().getStringExtra("url");
        if(TextUtils.isEmpty(jsBundleUrl)){
        	jsBundleUrl = indexJS;
        }
        // For example, "…/page.js?isIndex=1" hides the bar. No isIndex parameter, or any other
        // value, shows the bar and wires its buttons.
        boolean isIndex = "1".equals(Uri.parse(jsBundleUrl).getQueryParameter("isIndex"));
        if(isIndex){
        	mTitleBar.setVisibility(View.GONE);
        }else{
        	mTitleBar.setVisibility(View.VISIBLE);
        	if(mTitleBar!=null){
        		initTitleBar();
        	}
        }
        initWeexInstance(jsBundleUrl);
    }
    
    protected void initTitleBar(){
    	ImageView leftView = mTitleBar.findViewById(R.id.title_bar_back_img);
    	if(leftView!=null){
    		leftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
    		});
    	}
    	TextView rightView = mTitleBar.findViewById(R.id.title_bar_right_tv);
    	if(rightView!=null){
    		rightView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
					// MainActivity in the task, returning the user to the index page.
					Intent intent = new Intent(getBaseContext(),MainActivity.class);
    				intent.putExtra("url", indexJS);
    				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
				}
    		});
    	}
    }
    
    protected void initWeexInstance(String jsPath) {
    	// The activity registers as render listener before loadPage runs, so the view and result
    	// callbacks land here.
    	mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        jsBundleUrl = jsPath;
    	loadPage();
    }
    
    protected void loadPage(){
        String jsPath = jsBundleUrl;
        if(!TextUtils.isEmpty(jsPath)){
        	if(jsPath.contains("file://")){
        		if(!TextUtils.isEmpty(jsPath)){
        			options.put("bundleUrl",jsPath);
        			mWXSDKInstance.render("WXSample", WXFileUtils.loadAsset(jsPath.replace("file://",""), this), options, null, WXRenderStrategy.APPEND_ASYNC);
        		}
        	}else{
        		if(!TextUtils.isEmpty(jsPath)){
        			options.put("bundleUrl",jsPath);
        			mWXSDKInstance.renderByUrl("WXSample", jsPath, options, null, WXRenderStrategy.APPEND_ONCE);
        		}
        	}
        }
    }
    
    protected void onRefresh() {
        // Repeats loadPage's branching on the same instance without its emptiness check, so
        // jsBundleUrl must already be set by init.
        if (jsBundleUrl.contains("file://")) {
            mWXSDKInstance.render("WXSample", WXFileUtils.loadAsset(jsBundleUrl.replace("file://",""),this), options, null,WXRenderStrategy.APPEND_ASYNC);
        } else {
            mWXSDKInstance.renderByUrl("WXSample", jsBundleUrl, options, null, WXRenderStrategy.APPEND_ONCE);
        }
    }
    
    public void setTitleText(String title){
    	((TextView)mTitleBar.findViewById(R.id.title_bar_title_tv)).setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The instance exists only after init, so each lifecycle hook checks for null.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
    	Log.i("WXSDKInstance","~~~onViewCreated~~~");
        if (null != mContainer) {
            // Adding a view that already has a parent throws IllegalStateException, so a view that
            // is already attached is only relaid out.
            if (view.getParent() == null) {
                mContainer.addView(view);
            }
            mContainer.requestLayout();
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    	Log.i("WXSDKInstance","~~~onRenderSuccess~~~");
		// The loading layout stays until the first render completes.
		if(mLoadingLayout!=null){
			mLoadingLayout.setVisibility(View.GONE);
		}
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    	Log.i("WXSDKInstance","~~~onRefreshSuccess~~~");
    	if(mLoadingLayout!=null){
			mLoadingLayout.setVisibility(View.GONE);
		}
    }
    
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    	Log.i("WXSDKInstance","~~~onException~~~");
    	if(mLoadingLayout!=null){
			// The reload button calls onRefresh to retry; the loading layout itself is left
			// visible.
			reloadBtn.setVisibility(View.VISIBLE);
		}
    }

}
