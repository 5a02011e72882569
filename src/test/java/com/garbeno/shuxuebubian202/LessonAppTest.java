/*
 * Drives the app under Robolectric the way a user would. launch() starts whatever activity the
 * manifest declares as launcher and expects it to be CeyanActivity. Each test then clicks or sends
 * keys to it and pops the intents it started. open() checks each popped intent, builds the target
 * screen and returns its title. Shared preferences last across launch() calls within one test, and
 * the consent test depends on that.
 */
package com.garbeno.shuxuebubian202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garbeno.myapplication003.MuluActivity;
import com.garbeno.myapplication003.MyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LessonAppTest {
    /**
     * The application context is shared by launch(), the preferences check and the adapter test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER intent. */
    private CeyanActivity launch() throws Exception {
        // This is null when the manifest has no launcher activity; the next line then throws
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest, so the cast below fails if the launcher is not
        // CeyanActivity. setup() runs the lifecycle up to a visible, laid-out screen.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (CeyanActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Checks a started intent, opens its screen and returns the action bar's title. */
    private CharSequence open(Intent intent, Class<? extends AppCompatActivity> screen, int flags) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The whole flag bitmask must match, so one extra flag fails the check.
        assertEquals(flags, intent.getFlags());
        return Robolectric.buildActivity(screen, intent).setup().get().getSupportActionBar().getTitle();
    }

    @Test
    public void launchShowsTheLessonsInOrder() throws Exception {
        CeyanActivity activity = launch();
        assertTrue(activity.getSupportActionBar().isShowing());
        ListView list = activity.findViewById(R.id.MyListView);
        assertEquals(32, list.getCount());
        assertEquals("课文1 草原", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("课文27 有的人——纪念鲁迅有感", ((Map<?, ?>) list.getItemAtPosition(31)).get("itemTitle"));
    }

    @Test
    public void firstLaunchAsksForPrivacyConsentOnce() throws Exception {
        // With empty preferences, the first launch starts DialogActivity. getNextStartedActivity
        // removes the intent it returns from the queue.
        Intent dialog = shadowOf(launch()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        DialogActivity agree = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        agree.findViewById(R.id.tongyi).performClick();
        assertEquals("true", context.getSharedPreferences("yingsi", Context.MODE_PRIVATE).getString("yingsiOk", null));
        assertTrue(agree.isFinishing());
        // A second launch finds yingsiOk set to "true", so it starts nothing and the queue is
        // empty.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void lessonClickOpensItsPage() throws Exception {
        CeyanActivity activity = launch();
        ListView list = activity.findViewById(R.id.MyListView);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The clicked position is zero-based and sent as text: position 2 gives kebenNum "2",
        // while the title reads 课文3.
        assertEquals("2", page.getStringExtra("kebenNum"));
        assertEquals("课文3 古诗词三首 宿建德江", page.getStringExtra("kebenName"));
        assertEquals("yes", page.getStringExtra("shengziOr"));
        // Lesson pages open with no flags, unlike the bottom bar's CLEAR_TOP and About's
        // NO_HISTORY.
        assertEquals("课文3 古诗词三首 宿建德江", open(page, Zhanshi1Activity.class, 0));
    }

    @Test
    public void bottomNavigationAndAboutOpenTheirScreens() throws Exception {
        CeyanActivity activity = launch();
        activity.findViewById(R.id.radioButton2).performClick();
        Intent lianxi = shadowOf(activity).getNextStartedActivity();
        assertEquals("练习", open(lianxi, LianxiActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.findViewById(R.id.radioButton3).performClick();
        Intent gushi = shadowOf(activity).getNextStartedActivity();
        assertEquals("古诗", open(gushi, GushiActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // A PopupMenu with a null anchor is used only to get a Menu to fill.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals("关于", menu.findItem(R.id.action_cart2).getTitle().toString());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_cart2));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals("关于", open(about, AboutActivity.class, Intent.FLAG_ACTIVITY_NO_HISTORY));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        CeyanActivity activity = launch();
        // Only the down event is sent, and it alone triggers the back handling.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The first press at 0 ms shows the toast. The clock then moves 2000 ms, so the second
        // press still counts as a first press and shows a second toast. The third press comes at
        // once and closes the activity.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        activity.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void muluOpensItsLayout() {
        MuluActivity activity = Robolectric.buildActivity(MuluActivity.class).setup().get();
        // This checks only that the layout placed one root view under content.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void splitRowsAreNotClickable() {
        Map<String, String> lesson = Collections.singletonMap("itemTitle", "课文1 草原");
        Map<String, String> section = Collections.singletonMap("itemTitle", "第一单元");
        // The section row is the same map that goes into splitList, while the lesson map differs
        // in content, so only position 1 is disabled.
        List<Map<String, String>> rows = Arrays.asList(lesson, section);
        MyAdapter adapter = new MyAdapter(context, rows, Collections.singletonList(section));
        assertTrue(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(1));
    }
}
