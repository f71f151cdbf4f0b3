/*
 * Robolectric tests that drive the app's activities against the Weex stubs, which render an empty
 * root view at once. Pages are built through their full start-up. HyWxApi is reached through
 * WXSDKEngine's static module registry and the image adapter through its stored config, so both
 * rely on YdtApplication.onCreate having run for the test application.
 */
package com.pelvitec.hyhy.ydt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import com.taobao.weex.WXSDKEngine;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the ListActivity through create, start and resume before returning it, with
     * the url in the same "url" extra that the app's own intents use.
     */
    private static ListActivity page(String url) {
        return Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /**
     * Builds a HyWxApi from the class registered under hyWxApi and binds it to the page's Weex
     * instance, so that its calls act from that activity.
     */
    private static HyWxApi module(WeexBaseActivity page) throws Exception {
        // newInstance needs a public no-argument constructor, and a name that was never registered
        // fails here with a NullPointerException.
        HyWxApi api = (HyWxApi) WXSDKEngine.modules.get("hyWxApi").newInstance();
        api.mWXSDKInstance = page.mWXSDKInstance;
        return api;
    }

    @Test
    public void launchShowsIndexPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A plain launcher start carries no url extra. The page is expected to show no title bar,
        // no loading overlay and two views in its container.
        assertEquals(View.GONE, activity.mTitleBar.getVisibility());
        assertEquals(View.GONE, activity.mLoadingLayout.getVisibility());
        assertEquals(2, activity.mContainer.getChildCount());
    }

    @Test
    public void forwardStartsPageNamedByIsend() throws Exception {
        ListActivity activity = page("list.js");
        HyWxApi api = module(activity);
        // isend=0 is expected to start ListActivity and pass the url and id query values on as
        // extras.
        api.forward("hy://go?isend=0&url=list.js&id=7");
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ListActivity", list.getComponent().getShortClassName());
        // Joins both extras so that one assert checks both url is list.js and id is 7.
        assertEquals("list.js7", list.getStringExtra("url") + list.getStringExtra("id"));
        // isend=1 is expected to start WebViewActivity with the url query value percent-decoded.
        api.forward("hy://go?isend=1&url=http%3A%2F%2Fweb.example%2F");
        Intent web = shadowOf(activity).getNextStartedActivity();
        // Builds the WebViewActivity from the captured intent. android.R.id.content holds what
        // setContentView set, so its child 0 is the WebView.
        ViewGroup content = Robolectric.buildActivity(WebViewActivity.class, web).setup().get().findViewById(android.R.id.content);
        assertEquals("http://web.example/", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        // A non-numeric, unhandled or missing isend must start nothing, which the null check below
        // confirms.
        api.forward("hy://go?isend=x");
        api.forward("hy://go?isend=2");
        api.forward("hy://go");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void titleBarNamesPageGoesHomeAndBack() throws Exception {
        ListActivity activity = page("list.js");
        module(activity).setNavName("Orders");
        assertEquals("Orders", ((TextView) activity.findViewById(R.id.title_bar_title_tv)).getText().toString());
        // The right-hand title text is expected to go home, starting MainActivity with indexJS as
        // its url.
        activity.findViewById(R.id.title_bar_right_tv).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(".MainActivity", home.getComponent().getShortClassName());
        assertEquals(WeexBaseActivity.indexJS, home.getStringExtra("url"));
        // Exact equality: CLEAR_TOP must be the only flag set on the home intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        activity.findViewById(R.id.title_bar_back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAssetOffersReload() {
        ListActivity activity = page("file://missing.js");
        assertEquals("file://missing.js", activity.options.get("bundleUrl"));
        assertEquals(View.VISIBLE, activity.mLoadingLayout.getVisibility());
        // Hiding the button first means the check passes only if the click's reload fails again
        // and shows the button anew.
        activity.reloadBtn.setVisibility(View.GONE);
        activity.reloadBtn.performClick();
        assertEquals(View.VISIBLE, activity.reloadBtn.getVisibility());
    }

    @Test
    public void imageAdapterLoadsFileIntoView() throws Exception {
        File png = File.createTempFile("img", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        // page(null) serves only as the Context that the ImageView needs.
        ImageView view = new ImageView(page(null));
        view.setLayoutParams(new ViewGroup.LayoutParams(4, 4));
        WXSDKEngine.config.imgAdapter.setImage("file://" + png, view, null, null);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each time
        // so that a result posted back to it can reach the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
