/*
 * First tutorial step dialog: it uses layout tutorial_1, sets its flipmeter to 1000000 while the
 * dialog is built, and passes a tap on tutorial1 to the listener stored by setResultListener.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivalor.flipdigit.lib.Flipmeter;

import telrerix.money.cash.R;

public class Tutorial extends BaseTutorial {

  @BindView(R.id.flipmeter)
  Flipmeter flipmeter;

  private OnDialogResultListener resultListener;

  @Override
  protected int getContentView() {
    return R.layout.tutorial_1;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Must come after super returns, because flipmeter has to be bound by then or setValue throws
    // NullPointerException.
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    flipmeter.setValue(1000000, true, true);
    return dialog;
  }

  public void setResultListener(OnDialogResultListener resultListener) {
    this.resultListener = resultListener;
  }

  @OnClick(R.id.tutorial1)
  void tutorialClick() {
    // A tap made before any listener is set, or after it is set to null, is ignored.
    if (resultListener != null) {
      resultListener.positive();
    }
  }

  public interface OnDialogResultListener {

    void positive();
  }
}
