/*
 * Static helpers that read the device's ANDROID_ID, build a string from a Unicode code point,
 * check for an active connection, validate email text and slide a view with a translate animation.
 */
package telrerix.money.cash.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.regex.Pattern;

public class Utils {

    /**
     * Matches strings of one or more ASCII letters or digits.
     */
    private static final Pattern sPattern = Pattern.compile("^[a-zA-Z0-9]+$");

    public static String getDeviceID(Context context) {
        @SuppressLint("HardwareIds") String deviceId =
                Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

        // Logs the ID at debug level every time it is read.
        Log.d("Utils", "DeviceID: " + deviceId);

        return deviceId;
    }

    public static String getEmojiByUnicode(int unicode) {
        // Code points above U+FFFF become a two-char surrogate pair; an invalid code point throws
        // IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // There is no active network when this is null, so it returns false instead of throwing.
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the regex runs.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void moveView(View view, long duration, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta){
        TranslateAnimation animation = new TranslateAnimation(
                fromXDelta,
                toXDelta,
                fromYDelta,
                toYDelta);
        animation.setDuration(duration);
        // fillAfter keeps the view drawn at the end position, though its layout position does not
        // change.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
