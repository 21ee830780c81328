/*
 * Second tutorial step dialog: it shows layout tutorial_2, and a tap on the tutorial2 view calls
 * positive() on whichever listener setResultListener stored last.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class Tutorial2 extends BaseTutorial {

  private OnDialogResultListener resultListener;

  @Override
  protected int getContentView() {
    return R.layout.tutorial_2;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  public void setResultListener(OnDialogResultListener resultListener) {
    this.resultListener = resultListener;
  }

  @OnClick(R.id.tutorial2)
  void tutorialClick() {
    // With no listener set the tap does nothing, and this method does not dismiss the dialog.
    if (resultListener != null) {
      resultListener.positive();
    }
  }

  public interface OnDialogResultListener {

    void positive();
  }
}
