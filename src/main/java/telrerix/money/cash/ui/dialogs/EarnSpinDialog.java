/*
 * Asks the user to accept or decline and forwards the choice to an optional listener.
 * positive_button goes to positive(), while both the close icon and the negative button go to
 * negative(). Back and outside touches are turned off after Base builds the dialog, and nothing
 * here dismisses it, so the listener has to.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class EarnSpinDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    /**
     * One handler serves two ids, so the listener cannot tell which of the two buttons was
     * pressed.
     */
    @OnClick({R.id.dialogCloseButton, R.id.negative_button})
    void close() {
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.negative();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_earn_spin;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Undoes Base's cancel settings: the fragment flag stops the back key, and the next line
        // stops outside touches.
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
