/*
 * Robolectric tests for the settings, FAQ and debug-options screens. They cover saving an email
 * with its validity toasts, the sound toggle and its icon, the email that reveals the debug
 * button, the FAQ list built from two string arrays, a debug click amount that the main cube uses,
 * and the ad network switches. Setup turns Butter Knife's static debounce flag back on and fetches
 * the shared settings manager that the screens read and write. click() idles the main looper so
 * handlers finish; type() only sets text, which the save or apply click that follows reads.
 */
package telrerix.money.cash.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.faq.FaqActivity;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingManager settings;

    @Before
    public void setUp() {
        // Butter Knife debounces clicks through a static flag; one left off by another test would swallow ours.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        settings = Application.getAppComponent().getSettingsManager();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int soundImage(Activity activity) {
        // Returns the resource id the sound button's drawable was created from, so the on and off
        // images can be told apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.sound_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsSavesEmailTogglesSoundUnlocksDebugAndOpensFaqAndDebug() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        type(activity, R.id.email_text, "not an email");
        click(activity, R.id.save_button);
        assertEquals("Please enter the valid email address.", ShadowToast.getTextOfLatestToast());
        // The invalid email leaves the stored email empty.
        assertEquals("", settings.getEmail());
        type(activity, R.id.email_text, "me@mail.example");
        click(activity, R.id.save_button);
        assertEquals("Great! You've confirmed an email to receive a Reward.", ShadowToast.getTextOfLatestToast());
        assertEquals("me@mail.example", settings.getEmail());

        assertEquals(R.drawable.button_sound_on, soundImage(activity));
        click(activity, R.id.sound_button);
        assertFalse(settings.isSoundOn());
        assertEquals(R.drawable.button_sound_off, soundImage(activity));
        click(activity, R.id.sound_button);
        assertTrue(settings.isSoundOn());
        assertEquals(R.drawable.button_sound_on, soundImage(activity));

        View debugButton = activity.findViewById(R.id.debug_options_button);
        assertEquals(View.INVISIBLE, debugButton.getVisibility());
        // Saving this address turns on the debug flag and shows the hidden debug button.
        type(activity, R.id.email_text, "debug.unlock@mail.example");
        click(activity, R.id.save_button);
        assertTrue(settings.isDebug());
        assertEquals(View.VISIBLE, debugButton.getVisibility());

        click(activity, R.id.faq_button);
        assertEquals(FaqActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.debug_options_button);
        assertEquals(DebugOptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faqHasOneGroupPerTitleExpandingToItsBody() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.exListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Titles and bodies are parallel arrays: group i shows titles[i], and its single child
        // shows bodies[i].
        String[] titles = activity.getResources().getStringArray(R.array.faq_title);
        String[] bodies = activity.getResources().getStringArray(R.array.faq_body);
        assertEquals(titles.length, adapter.getGroupCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) adapter.getGroupView(i, false, null, list)).getText().toString());
            // expandGroup returns true when it changed the state, so each group must start
            // collapsed.
            assertTrue(list.expandGroup(i));
            assertEquals(1, adapter.getChildrenCount(i));
            assertEquals(bodies[i], ((TextView) adapter.getChildView(i, 0, true, null, list)).getText().toString());
        }
    }

    // The applied click amount is what a cube tap takes off.
    @Test
    public void debugClickAmountIsUsedByTheCube() {
        DebugOptionsActivity debug = Robolectric.buildActivity(DebugOptionsActivity.class).setup().get();
        type(debug, R.id.editText, "25");
        click(debug, R.id.buttonApply);
        assertEquals(25, settings.getClickAmount());

        // A down and an up 50 ms later at one point count as one tap, taking the applied 25 from
        // 1,000,000.
        View cube = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.cubeContainer);
        cube.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cube.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1_000_000 - 25, settings.getBalance());
    }

    // Each switch writes its own network flag; the next start shows the saved flags.
    @Test
    public void debugSwitchesWriteTheirOwnFlagsAndKeepThem() {
        DebugOptionsActivity debug = Robolectric.buildActivity(DebugOptionsActivity.class).setup().get();
        // ids and flags are paired by index: switch i writes flags[i].
        int[] ids = {R.id.switchAppNext, R.id.switchVungel, R.id.switchAppLovin, R.id.switchAdColony, R.id.switchFyber};
        BooleanSupplier[] flags = {settings::isAppNextEnable, settings::isVungelEnable, settings::isAppLovinEnable,
                settings::isAdColonyEnable, settings::isFyberVideoEnable};
        for (int i = 0; i < 5; i++) {
            debug.findViewById(ids[i]).performClick();
            // All flags start on; after switches 0 to i are clicked, flags up to i read false and
            // the later ones true, e.g. after i = 1 they read false, false, true, true, true.
            for (int j = 0; j < 5; j++) assertEquals("switch " + i + " flag " + j, j > i, flags[j].getAsBoolean());
        }
        // Clicking switches 1 and 3 again turns their flags back on, leaving off, on, off, on,
        // off.
        debug.findViewById(ids[1]).performClick();
        debug.findViewById(ids[3]).performClick();

        // A new screen reads the saved flags, so its switches must show that same pattern.
        DebugOptionsActivity again = Robolectric.buildActivity(DebugOptionsActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            assertEquals("flag " + i, i % 2 == 1, flags[i].getAsBoolean());
            assertEquals("switch " + i, i % 2 == 1, ((Switch) again.findViewById(ids[i])).isChecked());
        }
    }
}
