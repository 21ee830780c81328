/*
 * Schedules the two alarms whose broadcasts the receivers in this package turn into notifications:
 * a daily repeating one and a one-shot one after a given delay. Both use RTC_WAKEUP, so they fire
 * by wall-clock time and wake the device.
 */
package telrerix.money.cash.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationManager {

    public static void startMainNotification(Context context) {
        Intent intent = new Intent(context, MainNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // First fires one day from now, then daily. Calling this again replaces the earlier alarm
        // for the same PendingIntent.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * The time argument is a delay in milliseconds added to the current time. FLAG_UPDATE_CURRENT
     * together with AlarmManager.set means a later call replaces the pending one-shot alarm rather
     * than adding another.
     */
    public static void startPrimaryNotification(Context context, long time) {
        Intent intent = new Intent(context, PrimaryNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pendingIntent);
    }
}
