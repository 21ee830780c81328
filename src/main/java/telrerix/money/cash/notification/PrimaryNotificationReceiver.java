/*
 * Handles the one-shot alarm broadcast by posting a notification that opens StartActivity with a
 * RouletteIntent extra set to true, then badges the launcher icon. A twist count of zero in the
 * settings manager becomes 1; other values are left alone.
 */
package telrerix.money.cash.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import me.leolin.shortcutbadger.ShortcutBadger;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.utils.Utils;

public class PrimaryNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent intent1 = new Intent(context, StartActivity.class);
        intent1.putExtra("RouletteIntent", true);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 keeps this intent, with its extra, apart from the daily reminder's (0).
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent1, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true) // clear notification after click
                .setContentTitle("Get Free Cash")
                .setContentText(Utils.getEmojiByUnicode(0x1F3B2) + " Roulette is Ready! Get your free Clicks Now! " + Utils.getEmojiByUnicode(0x1F4F2));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Uses the same id 1996 as MainNotificationReceiver, so posting here replaces that
        // notification if it is still showing.
        notificationManager.notify(1996, mBuilder.build());

        // Reads the count through the app-wide component from Application. Only zero is changed,
        // to 1, so a nonzero count is kept as it is.
        if (Application.getAppComponent().getSettingsManager().getTwistCount() == 0)
            Application.getAppComponent().getSettingsManager().setTwistCount(1);

        ShortcutBadger.applyCount(context, 1);
    }
}
