/*
 * Base for full-screen dialog fragments. Subclasses supply a layout id and get a cancelable,
 * titleless dialog with a transparent window background and ButterKnife bindings already applied.
 * Subclasses call super.onCreateDialog first so bound views are ready before they touch them, and
 * may then change how cancelling works.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class Base extends DialogFragment {

    abstract protected int getContentView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            // Window features must be requested before content is set, so this step comes before
            // setContentView below.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // A transparent background lets only the layout's own shapes show, instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(getContentView());
        // Binds after setContentView so the views exist to be found.
        ButterKnife.bind(this, dialog);
        return dialog;
    }
}
