/*
 * Shows a lesson page from activity_zhanshi1. Callers also send kebenNum and shengziOr, but this
 * class never reads them.
 */
package com.garbeno.shuxuebubian202;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Zhanshi1Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanshi1);
        // 课文名显示在标题栏
        setTitle(getIntent().getCharSequenceExtra("kebenName"));
    }
}
