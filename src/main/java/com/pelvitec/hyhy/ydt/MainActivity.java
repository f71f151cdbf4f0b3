/*
 * Inflates the activity_weex layout, then hands over to the inherited init().
 */
package com.pelvitec.hyhy.ydt;

import android.os.Bundle;

public class MainActivity extends WeexBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weex);
        init();
    }
}
