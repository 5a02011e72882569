package com.garbeno.myapplication003;

import android.app.Activity;
import android.os.Bundle;

import com.garbeno.bangyuwen0601.R;

/**
 * Only inflates activity_mulu; its R comes from the com.garbeno.bangyuwen0601 package.
 */
public class MuluActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mulu);

	}


}
