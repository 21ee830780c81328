/*
 * Shows Toasty-styled long toasts and keeps at most one on screen: each print cancels the toast it
 * showed last before creating a new one. printFormattedToast builds its message with the middle
 * part in bold italic. Only the two-argument printToast uses the stored context and handles
 * WARNING. The other two take a context per call and show nothing for WARNING, although the
 * previous toast is still cancelled.
 */
package telrerix.money.cash.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastManager {

    public enum ToastType {
        SUCCESS, ERROR, WARNING, INFO
    }

    /**
     * The last toast shown, kept so the next print can cancel it.
     */
    private Toast toast;
    private Context context;

    public ToastManager(Context context){
        this.context = context;
    }

    private CharSequence getFormattedMessage(String firstPart, String styledPart, String lastPart) {

        // For ("You won ", "500", " coins") the span runs from index 8 to 11 and covers "500".
        final SpannableStringBuilder sb = new SpannableStringBuilder(firstPart)
                .append(styledPart)
                .append(lastPart);

        final StyleSpan bss = new StyleSpan(Typeface.BOLD_ITALIC);
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span does not take
        // the style.
        sb.setSpan(bss, firstPart.length(), firstPart.length() + styledPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;

    }

    public void printFormattedToast(Context context, String firstPart, String styledPart, String lastPart, ToastType type) {

        // Cancelling first makes quick successive calls replace the message on screen rather than
        // queue behind it.
        if (toast != null) toast.cancel();
        CharSequence formattedMessage = getFormattedMessage(firstPart, styledPart, lastPart);

        switch (type) {
            case SUCCESS:
                // The final true asks Toasty to show the type's icon.
                toast = Toasty.success(context, formattedMessage, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case INFO:
                toast = Toasty.info(context, formattedMessage, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case ERROR:
                toast = Toasty.error(context, formattedMessage, Toast.LENGTH_LONG, true);
                toast.show();
                break;
        }
    }

    public void printToast(Context context, String message, ToastType type) {

        if (toast != null) toast.cancel();
        switch (type) {
            case SUCCESS:
                toast = Toasty.success(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case INFO:
                toast = Toasty.info(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case ERROR:
                toast = Toasty.error(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
        }
    }

    /**
     * Uses the context given to the constructor rather than one passed in.
     */
    public void printToast(String message, ToastType type) {

        if (toast != null) toast.cancel();
        switch (type) {
            case SUCCESS:
                toast = Toasty.success(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case INFO:
                toast = Toasty.info(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case ERROR:
                toast = Toasty.error(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
            case WARNING:
                toast = Toasty.warning(context, message, Toast.LENGTH_LONG, true);
                toast.show();
                break;
        }
    }
}
