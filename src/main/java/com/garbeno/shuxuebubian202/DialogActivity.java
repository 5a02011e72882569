/*
 * Shows the privacy consent screen. Tapping tongyi stores the string "true" under yingsiOk in the
 * private yingsi preferences and then closes the screen. The tests show that the launcher screen
 * skips this dialog once that value is stored.
 */
package com.garbeno.shuxuebubian202;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        findViewById(R.id.tongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同意后保存为文本 "true"，下次启动不再显示
                getSharedPreferences("yingsi", MODE_PRIVATE).edit()
                        .putString("yingsiOk", "true").apply();
                finish();
            }
        });
    }
}
