/*
 * Fourth tutorial step dialog: it shows layout tutorial_4, and a tap on the tutorial4 view calls
 * positive() on the listener most recently passed to setResultListener.
 */
package telrerix.money.cash.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import telrerix.money.cash.R;

public class Tutorial4 extends BaseTutorial {

  private OnDialogResultListener resultListener;

  @Override
  protected int getContentView() {
    return R.layout.tutorial_4;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  public void setResultListener(OnDialogResultListener resultListener) {
    this.resultListener = resultListener;
  }

  @OnClick(R.id.tutorial4)
  void tutorialClick() {
    // The null check keeps a tap that comes before setResultListener from throwing.
    if (resultListener != null) {
      resultListener.positive();
    }
  }

  public interface OnDialogResultListener {

    void positive();
  }
}
