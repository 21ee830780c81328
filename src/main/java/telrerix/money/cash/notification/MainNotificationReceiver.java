/*
 * Handles the repeating daily alarm broadcast by posting a notification that opens StartActivity,
 * then sets the launcher badge count to 1. The notification plays the default notification sound
 * and is removed when tapped.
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

import telrerix.money.cash.R;
import telrerix.money.cash.ui.StartActivity;
import telrerix.money.cash.utils.Utils;

public class MainNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent intent1 = new Intent(context, StartActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses request code 0 with no flags, so an existing matching PendingIntent is reused as it
        // is.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true) // clear notification after click
                .setContentTitle("Get Free Cash")
                .setContentText(Utils.getEmojiByUnicode(0x1F911)+ " Your Visa Gift Card is still Waiting! " + Utils.getEmojiByUnicode(0x1F4B0));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Id 1996 is shared with PrimaryNotificationReceiver, so either notification replaces the
        // other if it is still shown.
        notificationManager.notify(1996, mBuilder.build());

        // Sets the badge to exactly 1 rather than incrementing it.
        ShortcutBadger.applyCount(context, 1);
    }
}
