// Android support library stand-in.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {}
