/*
 * Shows the activity_lianxi layout; the bottom bar's second button opens it with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.garbeno.shuxuebubian202;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LianxiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianxi);
    }
}
