/*
 * The host that plays the device's part under Robolectric: it creates the Application from the
 * manifest, launches the activity of the MAIN/LAUNCHER intent, takes the user's actions from
 * standard input, one a line, and after each prints what the screen shows. Like Android it keeps
 * the activity stack, hands results back, moves the clock and fires due alarms; every result comes
 * from the app's own classes.
 *
 * Actions: tap <id name>, type <id name> <text>, back, wait <seconds>, open-notification, screen.
 * Run: mvn -q test-compile exec:java@start   (or ... < actions.txt)
 */
package telrerix.money.cash.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Device {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Device.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity of the task, with the intent that started it and its request code. */
    private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) { }

    private final List<Entry> stack = new ArrayList<>();
    private Application app;
    private ShadowActivity anyActivity;
    private int toastsSeen;
    /** An external screen (the store page, the share chooser) covers the app. */
    private boolean away;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String[] words = line.trim().split("\\s+", 3);
            String arg = words.length > 1 ? words[1] : "";
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "tap" -> tap(find(arg), arg);
                case "type" -> {
                    if (find(arg) instanceof EditText edit) edit.setText(words.length > 2 ? words[2] : "");
                    else System.out.println("no visible text field: " + arg);
                }
                case "back" -> back();
                case "wait" -> waitFor(arg.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(arg) : 0);
                case "open-notification" -> openNotification();
                case "screen" -> { }
                default -> System.out.println("actions: tap <id>, type <id> <text>, back, wait <seconds>, "
                        + "open-notification, screen");
            }
            settle();
            print();
        }
    }

    private void tap(View view, String name) {
        if (view == null) {
            System.out.println("no visible view: " + name);
        } else if (!view.isEnabled()) {
            System.out.println("disabled: " + name);
        } else if (view.getParent() instanceof AdapterView<?> list) {
            // A list row: the list takes the tap (an expandable list opens or closes the group).
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // Only an OnTouchListener (the cube): a finger goes down and up on the view's middle.
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private void back() {
        if (away) {
            away = false;
            stack.get(stack.size() - 1).controller().restart().resume();
            return;
        }
        List<DialogFragment> dialogs = dialogs();
        if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).getDialog().onBackPressed();
        else if (!stack.isEmpty()) top().onBackPressed();
    }

    /** Moves on in steps of 100 ms of Robolectric's clock and of real time, firing due alarms. */
    private void waitFor(double seconds) throws Exception {
        for (long step = Math.round(seconds * 10); step > 0; step--) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                boolean elapsed = alarm.type == AlarmManager.ELAPSED_REALTIME
                        || alarm.type == AlarmManager.ELAPSED_REALTIME_WAKEUP;
                // The app gives RTC times from System.currentTimeMillis(), which real time moves on.
                long now = elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
                if (alarm.triggerAtTime <= now) alarms.fireAlarm(alarm);
            }
            settle();
        }
    }

    private void openNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = Arrays.stream(shadowOf(manager).getActiveNotifications())
                .max(Comparator.comparingLong(StatusBarNotification::getPostTime)).orElse(null);
        if (newest == null) {
            System.out.println("no notification");
            return;
        }
        Notification notification = newest.getNotification();
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(newest.getTag(), newest.getId());
        if (notification.contentIntent != null) notification.contentIntent.send();
    }

    /** Runs posted work, launches the activities started meanwhile and closes the finished ones. */
    private void settle() throws Exception {
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = anyActivity.getNextStartedActivityForResult();
            busy = started != null;
            if (busy) {
                shadowOf(app).getNextStartedActivity();
                launch(started.intent, started.requestCode);
            }
            for (int i = stack.size() - 1; i >= 0 && !busy; i--) {
                busy = stack.get(i).controller().get().isFinishing();
                if (busy) close(i);
            }
        }
    }

    /** Launches an activity of the app's manifest on top; any other intent leaves the app. */
    private void launch(Intent intent, int requestCode) throws Exception {
        ResolveInfo info = intent.getComponent() == null ? null : app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            Bundle extras = intent.getExtras();
            System.out.println("external: " + intent + (extras == null || extras.isEmpty() ? "" : " " + extras));
            // The other app's screen covers the app until back returns to it.
            if (!stack.isEmpty() && !away) stack.get(stack.size() - 1).controller().pause().stop();
            away = !stack.isEmpty();
            return;
        }
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        int clear = -1;
        for (int i = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
            clear = clear < 0 && stack.get(i).controller().get().getClass() == cls ? i : clear;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller().pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (below != null) below.controller().stop();
        // FLAG_ACTIVITY_CLEAR_TOP: the older instance and the activities above it close.
        while (clear >= 0 && stack.size() > clear) stack.remove(stack.size() - 1).controller().destroy();
        stack.add(new Entry(controller, intent, requestCode));
        anyActivity = anyActivity != null ? anyActivity : shadowOf(controller.get());
    }

    /** Closes the finished activity at index i, handing its result to the one below. */
    private void close(int i) {
        Entry entry = stack.remove(i);
        boolean wasTop = i == stack.size();
        if (wasTop) entry.controller().pause();
        if (i > 0 && entry.requestCode() >= 0) {
            ShadowActivity finished = shadowOf(entry.controller().get());
            shadowOf(stack.get(i - 1).controller().get())
                    .receiveResult(entry.intent(), finished.getResultCode(), finished.getResultIntent());
        }
        if (wasTop && i > 0) stack.get(i - 1).controller().restart().resume();
        if (wasTop) entry.controller().stop();
        entry.controller().destroy();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller().get();
    }

    /** The DialogFragments showing on the foreground activity, the topmost last. */
    private List<DialogFragment> dialogs() {
        List<Fragment> fragments = stack.isEmpty() ? List.of() : top().getFragmentManager().getFragments();
        return fragments.stream().filter(fragment -> fragment instanceof DialogFragment dialog
                && dialog.getDialog() != null && dialog.getDialog().isShowing())
                .map(DialogFragment.class::cast).toList();
    }

    /** The visible view with this id name: a showing dialog is modal, so only the topmost is searched, else the activity. */
    private View find(String name) {
        Resources res = app.getResources();
        int appId = res.getIdentifier(name, "id", app.getPackageName());
        int id = appId != 0 ? appId : res.getIdentifier(name, "id", "android");
        List<DialogFragment> dialogs = dialogs();
        View root = !dialogs.isEmpty() ? dialogs.get(dialogs.size() - 1).getDialog().getWindow().getDecorView()
                : stack.isEmpty() ? null : top().getWindow().getDecorView();
        return root == null ? null : find(root, id);
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE || view.getId() == id) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        View found = null;
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount() && found == null; i++) {
            found = find(group.getChildAt(i), id);
        }
        return found;
    }

    private void print() {
        System.out.println("activity: "
                + (stack.isEmpty() ? "(none, the app has closed)" : top().getClass().getSimpleName()));
        for (DialogFragment dialog : dialogs()) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
            walk(dialog.getDialog().findViewById(android.R.id.content), "  | ", true);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            System.out.println("notification: " + extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " - " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (!stack.isEmpty()) walk(top().findViewById(android.R.id.content), "  ", false);
    }

    /** Prints the visible views below root, one a line: id name and text (in dialogs, texts without id too). */
    private void walk(View root, String indent, boolean anyText) {
        for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view.getVisibility() != View.VISIBLE) continue;
            String name = null;
            try {
                name = view.getId() == View.NO_ID ? null : app.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                name = "#" + Integer.toHexString(view.getId());
            }
            // A TextView's text; another view speaks by its content description (the Flipmeter's digits).
            CharSequence said = view instanceof TextView textView ? textView.getText() : view.getContentDescription();
            String text = said == null ? null : " \"" + said.toString().replace("\n", "\\n") + "\"";
            if (name != null || (anyText && said != null && said.length() > 0)) {
                System.out.println(indent + (name == null ? "" : name) + (text == null ? "" : text));
            }
            if (said == null) walk(view, indent, anyText);
        }
    }
}
