/*
 * Base for tutorial dialog fragments. The dialog uses TutorialTheme, takes the subclass layout and
 * is bound with ButterKnife before it is returned; window and cancel settings are left to the
 * theme and Dialog defaults.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import butterknife.ButterKnife;

import telrerix.money.cash.R;

public abstract class BaseTutorial extends DialogFragment {

    abstract protected int getContentView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TutorialTheme);

        dialog.setContentView(getContentView());
        // Must follow setContentView so the views to bind exist.
        ButterKnife.bind(this, dialog);
        return dialog;
    }
}
