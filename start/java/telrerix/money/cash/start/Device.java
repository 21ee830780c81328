/*
 * The host that plays the device's part under Robolectric: it starts the app from its manifest's
 * launcher activity, reads the user's actions from standard input, one a line, and prints what
 * the screen shows after each. It keeps the activity stack, hands results back, moves the clock
 * and fires due alarms, as Android would; every result comes from the app's own classes.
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
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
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
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One activity of the task: its controller, the intent that started it and its request code. */
    private record Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Set<AlarmManager> alarmManagers = new LinkedHashSet<>();
    private Application app;
    private ShadowActivity anyActivity;
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        alarmManagers.add((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            act(words);
            settle();
            print();
        }
    }

    private void act(String[] words) throws Exception {
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap" -> tap(arg);
            case "type" -> {
                View view = find(arg);
                if (view instanceof EditText edit) {
                    edit.setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("no visible text field: " + arg);
                }
            }
            case "back" -> back();
            case "wait" -> waitFor(arg.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(arg) : 0);
            case "open-notification" -> openNotification();
            case "screen" -> { }
            default -> System.out.println("actions: tap <id>, type <id> <text>, back, wait <seconds>, "
                    + "open-notification, screen");
        }
    }

    private void tap(String name) {
        View view = find(name);
        if (view == null) {
            System.out.println("no visible view: " + name);
        } else if (!view.isEnabled()) {
            System.out.println("disabled: " + name);
        } else if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private void back() {
        List<DialogFragment> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).getDialog().onBackPressed();
        } else if (top() != null) {
            top().activity().onBackPressed();
        }
    }

    /** Moves the clock on in steps of 100 ms, real time included, so Handlers, Timers and alarms run. */
    private void waitFor(double seconds) throws Exception {
        for (long step = Math.round(seconds * 10); step > 0; step--) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (AlarmManager manager : alarmManagers) {
                ShadowAlarmManager alarms = shadowOf(manager);
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                    boolean elapsed = alarm.type == AlarmManager.ELAPSED_REALTIME
                            || alarm.type == AlarmManager.ELAPSED_REALTIME_WAKEUP;
                    long now = elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
                    if (alarm.triggerAtTime <= now) {
                        alarms.fireAlarm(alarm);
                    }
                }
            }
            settle();
        }
    }

    private void openNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
            if (newest == null || posted.getPostTime() >= newest.getPostTime()) {
                newest = posted;
            }
        }
        if (newest == null) {
            System.out.println("no notification");
            return;
        }
        Notification notification = newest.getNotification();
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
        if (notification.contentIntent != null) {
            notification.contentIntent.send();
        }
    }

    /** Runs posted work, launches the activities started meanwhile and closes the finished ones. */
    private void settle() {
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            ShadowActivity.IntentForResult started = anyActivity.getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(app).getNextStartedActivity();
                launch(started.intent, started.requestCode);
                busy = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0 && !busy; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().isFinishing()) {
                    close(i);
                    busy = true;
                }
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> cls = null;
        try {
            if (intent.getComponent() != null) {
                app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            Bundle extras = intent.getExtras();
            System.out.println("external: " + intent + (extras == null || extras.isEmpty() ? "" : " " + extras));
            return;
        }
        int clear = -1;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size() && clear < 0; i++) {
                clear = stack.get(i).activity().getClass() == cls ? i : -1;
            }
        }
        Entry below = top();
        if (below != null) {
            below.controller().pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (below != null) {
            below.controller().stop();
        }
        while (clear >= 0 && stack.size() > clear) {
            stack.remove(stack.size() - 1).controller().destroy();
        }
        stack.add(new Entry(controller, intent, requestCode));
        alarmManagers.add((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
        if (anyActivity == null) {
            anyActivity = shadowOf(controller.get());
        }
    }

    /** Closes the finished activity at index i, handing its result to the one below. */
    private void close(int i) {
        Entry entry = stack.remove(i);
        boolean wasTop = i == stack.size();
        if (wasTop) {
            entry.controller().pause();
        }
        if (i > 0 && entry.requestCode() >= 0) {
            ShadowActivity finished = shadowOf(entry.activity());
            shadowOf(stack.get(i - 1).activity())
                    .receiveResult(entry.intent(), finished.getResultCode(), finished.getResultIntent());
        }
        if (wasTop && i > 0) {
            stack.get(i - 1).controller().restart().resume();
        }
        if (wasTop) {
            entry.controller().stop();
        }
        entry.controller().destroy();
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The DialogFragments showing on the foreground activity, the topmost last. */
    private List<DialogFragment> dialogs() {
        List<DialogFragment> dialogs = new ArrayList<>();
        if (top() != null) {
            for (Fragment fragment : top().activity().getFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment dialog && dialog.getDialog() != null
                        && dialog.getDialog().isShowing()) {
                    dialogs.add(dialog);
                }
            }
        }
        return dialogs;
    }

    /** The visible view with this id name: the dialogs first, the topmost first, then the activity. */
    private View find(String name) {
        Resources res = app.getResources();
        int id = res.getIdentifier(name, "id", app.getPackageName());
        id = id != 0 ? id : res.getIdentifier(name, "id", "android");
        if (id == 0 || top() == null) {
            return null;
        }
        List<DialogFragment> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = find(dialogs.get(i).getDialog().getWindow().getDecorView(), id);
            if (view != null) {
                return view;
            }
        }
        return find(top().activity().getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print() {
        System.out.println("activity: " + (top() == null ? "(none, the app has closed)"
                : top().activity().getClass().getSimpleName()));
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
        if (top() != null) {
            walk(top().activity().findViewById(android.R.id.content), "  ", false);
        }
    }

    /** Prints the visible views below root: id name and text, one a line (in dialogs, texts without id too). */
    private void walk(View root, String indent, boolean anyText) {
        for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            String name = null;
            if (view.getId() != View.NO_ID) {
                try {
                    name = app.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    name = "#" + Integer.toHexString(view.getId());
                }
            }
            // A TextView's text; another view speaks by its content description (the Flipmeter's digits).
            CharSequence said = view instanceof TextView textView ? textView.getText() : view.getContentDescription();
            String text = said == null ? null : said.toString();
            if (name != null || (anyText && text != null && !text.isEmpty())) {
                System.out.println(indent + (name == null ? "" : name)
                        + (text == null ? "" : " \"" + text.replace("\n", "\\n") + "\""));
            }
            if (text == null) {
                walk(view, indent, anyText);
            }
        }
    }
}
