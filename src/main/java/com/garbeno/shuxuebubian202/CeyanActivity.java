/*
 * Shows a list of textbook lessons and routes the user to other screens. onCreate checks the
 * "yingsi" preferences and starts DialogActivity when yingsiOk is still "false", then fills mylist
 * and splitList through setData before handing both to MyAdapter. Tapping a row opens
 * Zhanshi1Activity with the row's position, title and shengziOr value in a Bundle. Two bottom
 * radio buttons open LianxiActivity and GushiActivity, the menu opens AboutActivity, and Back must
 * be pressed twice within two seconds to finish.
 */
package com.garbeno.shuxuebubian202;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garbeno.myapplication003.MyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CeyanActivity extends AppCompatActivity {
    /**
     * mylist holds one map per lesson row; splitList holds only the rows whose second column is
     * "false", and it shares those same map objects with mylist.
     */
    private List<Map<String, String>> mylist = new ArrayList<Map<String, String>>();
    private List<Map<String, String>> splitList = new ArrayList<Map<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceyan);
        // 判断是否显示隐私政策
        SharedPreferences yingsiPrefs = getSharedPreferences("yingsi",
                MODE_PRIVATE);// 通过xml文件保存数据
        // The default "false" means a first launch with nothing stored also shows the dialog; any
        // stored value other than exactly "false" skips it.
        String yingsiOk = yingsiPrefs.getString("yingsiOk", "false");
        if (yingsiOk.equals("false")) {// 已有过了的跳过
            // The dialog is started before the list is built, so this activity keeps setting
            // itself up beneath it.
            Intent intent = new Intent(this, DialogActivity.class);
            startActivity(intent);
        }
        ListView list = findViewById(R.id.MyListView);
        // Both lists are filled here before they are passed to the adapter below.
        setData();// 添加数据

        MyAdapter adapter = new MyAdapter(CeyanActivity.this, mylist,
                splitList);// 创建适配器

        list.setAdapter(adapter);
        RadioButton lianxiButton = findViewById(R.id.radioButton2);
        lianxiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CeyanActivity.this,
                        LianxiActivity.class);
                // With CLEAR_TOP, an existing LianxiActivity in the task is brought forward and
                // the activities above it are cleared, instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CeyanActivity.this.startActivity(intent);
            }
        });
        // 底部导航栏 菜单按钮调用
        RadioButton gushiButton = findViewById(R.id.radioButton3);
        gushiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CeyanActivity.this, GushiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CeyanActivity.this.startActivity(intent);
            }
        });

        // 为其设置一个监听事件
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 时间监听必须实现的接口onItemClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> result;
                // The cast assumes the adapter hands back the row's Map with the keys set in
                // setData.
                result = (Map<String, String>) parent.
                        getItemAtPosition(position);
                Intent intent = new Intent(CeyanActivity.this,
                        Zhanshi1Activity.class);// 创建到目的activity的意图
                Bundle bundle = new Bundle();// 新建一个bundle
                // The position is zero-based and sent as a string, so the third row sends "2",
                // matching the order of kebenMulu.
                bundle.putCharSequence("kebenNum", "" + position);// 存储数据到bundle的键值对中
                String kebenName = result.get("itemTitle");
                // Concatenating with "" turns a missing title into the text "null" rather than a
                // null extra.
                bundle.putCharSequence("kebenName", "" + kebenName);// 存储数据到bundle的键值对中
                String shengziOr = result.get("shengziOr");
                // Stored as is, so this would be null for a row without the key; every row built
                // in setData sets it.
                bundle.putCharSequence("shengziOr", shengziOr);// 存储数据到bundle的键值对中
                intent.putExtras(bundle);// 把bundle存入intent
                CeyanActivity.this.startActivity(intent);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // Only action_cart2 is handled; every other item goes straight to the superclass.
            case R.id.action_cart2:
                Intent intent = new Intent();
                intent.setClass(this, AboutActivity.class);
                // NO_HISTORY keeps AboutActivity off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    // 添加数据
    private void setData() {
        // Each row holds the title, the flag that decides whether the row joins splitList, and the
        // shengziOr value.
        String[][] kebenMulu = {
                {"课文1 草原", "true", "yes"},
                {"课文2 丁香结", "true", "yes"},
                {"课文3 古诗词三首 宿建德江", "true", "yes"},
                {"课文3 古诗词三首 六月二十七日望湖楼醉书", "true", "yes"},
                {"课文3 古诗词三首 西江月·夜行黄沙道中", "true", "yes"},
                {"课文4 花之歌", "true", "yes"},
                {"课文5 七律长征", "true", "yes"},
                {"课文6 狼牙山五壮士", "true", "yes"},
                {"课文7 开国大典", "true", "yes"},
                {"课文8 灯光", "true", "yes"},
                {"课文9 竹节人", "true", "yes"},
                {"课文10 宇宙生命之谜", "true", "yes"},
                {"课文11 故宫博物院", "true", "yes"},
                {"课文12 桥", "true", "yes"},
                {"课文13 穷人", "true", "yes"},
                {"课文14 在柏林", "true", "yes"},
                {"课文15 夏天里的成长", "true", "yes"},
                {"课文16 盼", "true", "yes"},
                {"课文17 古诗三首 浪淘沙", "true", "yes"},
                {"课文17 古诗三首 江南春", "true", "yes"},
                {"课文17 古诗三首 书湖阴先生壁", "true", "yes"},
                {"课文18 只有一个地球", "true", "yes"},
                {"课文19 青山不老", "true", "yes"},
                {"课文20 三黑和土地", "true", "yes"},
                {"课文21 文言文二则 伯牙鼓琴", "true", "yes"},
                {"课文21 文言文二则 书戴嵩画牛", "true", "yes"},
                {"课文22 月光曲", "true", "yes"},
                {"课文23 京剧趣谈", "true", "yes"},
                {"课文24 少年闰土", "true", "yes"},
                {"课文25 好的故事", "true", "yes"},
                {"课文26 我的伯父鲁迅先生", "true", "yes"},
                {"课文27 有的人——纪念鲁迅有感", "true", "yes"},
        };
        // 把课文列表录入到 mylist 和splitList
        for (int i = 0; i < kebenMulu.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("itemTitle", kebenMulu[i][0]);// 把课文的名字存入itemTitle中
            map.put("shengziOr", kebenMulu[i][2]);
            mylist.add(map);
            // Only rows with "false" here join splitList; every row above has "true", so splitList
            // stays empty.
            if (kebenMulu[i][1] == "false") {
                splitList.add(map);
            }
        }
    }

    /**
     * True during the two-second window after the first Back press.
     */
    private boolean mIsExit;

    // 实现按两次退出功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) // 按返回键
        {
            // A second Back press inside the window finishes the activity.
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // 利用handler延迟发送更改状态信息
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }

        } else {
            // Keys other than Back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }

        // Returning true consumes the Back press, so the first press does not close the screen.
        return true;
    }

    private long firstTime = 0;

}
