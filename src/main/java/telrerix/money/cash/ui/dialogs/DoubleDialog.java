/*
 * Shows a click count from the fragment arguments and reports the positive and close buttons to an
 * optional listener. It cannot be cancelled by the back key or an outside touch, and neither
 * button dismisses it, so the listener decides what happens next.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import telrerix.money.cash.R;

public class DoubleDialog extends Base {

    @BindView(R.id.clickAmount)
    TextView clicksAmount;
    private OnDialogResultListener mOnDialogResultListener;


    @OnClick(R.id.dialogCloseButton)
    void close() {
        // With no listener set, the close button does nothing.
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.negative();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_double;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Reads after super.onCreateDialog so clicksAmount is already bound. Arguments must be set
        // before showing, since getArguments() is dereferenced; a missing "clicks" key shows 0.
        clicksAmount.setText(String.valueOf(getArguments().getInt("clicks", 0)));
        // Overrides the cancelable settings Base applied, so the back key and outside touches are
        // ignored.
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
