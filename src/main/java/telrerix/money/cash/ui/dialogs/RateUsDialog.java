/*
 * Asks for a rating and passes the positive and close buttons to an optional listener as
 * positive() and negative(). Cancelling by the back key and outside touch is switched off after
 * Base builds the dialog, and onCancel is overridden with an empty body. Neither button dismisses
 * the dialog here, so the listener must.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class RateUsDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    @OnClick(R.id.dialogCloseButton)
    void close() {
        // With no listener, the close button has no effect.
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.negative();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_rate_us;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling does not notify the listener.
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Logs each time the dialog is built, for example again after the fragment is recreated.
        Log.d("dialogDebug", "onCreateDialog: " );
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Overrides Base's cancelable defaults: the fragment flag blocks the back key, and the
        // next line blocks outside touches.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }


    @OnClick(R.id.positive_button)
    void positiveOnClick() {
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.positive();
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener mOnDialogResultListener) {
        this.mOnDialogResultListener = mOnDialogResultListener;
    }

    public interface OnDialogResultListener {
        void positive();

        void negative();
    }
}
