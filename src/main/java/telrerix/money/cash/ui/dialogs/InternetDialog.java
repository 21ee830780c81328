/*
 * Shows the no-internet layout in a Base dialog, cancelable by the back key or an outside touch,
 * and closes itself when the positive button is tapped.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class InternetDialog extends Base {

    @Override
    protected int getContentView() {
        return R.layout.dialog_no_internet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only delegates to Base.
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick(R.id.positive_button)
    void positiveOnClick() {
        dismiss();
    }
}
