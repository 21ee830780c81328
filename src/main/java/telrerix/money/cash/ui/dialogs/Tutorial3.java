/*
 * Third tutorial step dialog: it shows layout tutorial_3 and reports a tap on the tutorial3 view
 * by calling positive() on the listener given to setResultListener, if there is one.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class Tutorial3 extends BaseTutorial {

  private OnDialogResultListener resultListener;

  @Override
  protected int getContentView() {
    return R.layout.tutorial_3;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  public void setResultListener(OnDialogResultListener resultListener) {
    this.resultListener = resultListener;
  }

  @OnClick(R.id.tutorial3)
  void tutorialClick() {
    // Each setResultListener call replaces the previous listener, and passing null turns later
    // taps into no-ops.
    if (resultListener != null) {
      resultListener.positive();
    }
  }

  public interface OnDialogResultListener {

    void positive();
  }
}
