/*
 * Confirms leaving. The negative button simply dismisses the dialog, while the positive button
 * only notifies an optional listener and leaves any dismissal or exit to it. Unlike the other Base
 * dialogs here that change cancelling, it stays cancelable by the back key and outside touch.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class ExitDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    @Override
    protected int getContentView() {
        return R.layout.dialog_exit;
    }

    @OnClick(R.id.negative_button)
    void negativeOnClick() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Repeats the cancel settings Base already applies, so changing Base alone does not change
        // this dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @OnClick(R.id.positive_button)
    void positiveOnClick() {
        // Without a listener, the positive button does nothing and the dialog stays open.
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.positive();
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener mOnDialogResultListener) {
        this.mOnDialogResultListener = mOnDialogResultListener;
    }

    public interface OnDialogResultListener {
        void positive();
    }
}
