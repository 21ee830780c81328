/*
 * Routes clicks on the tutorial3 view of a Tutorial3 dialog to its tutorialClick method. unbind
 * detaches that listener and releases the target, and it fails with IllegalStateException if
 * called again.
 */
package telrerix.money.cash.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class Tutorial3_ViewBinding<T extends Tutorial3> implements Unbinder {
  protected T target;

  private View view2131689831;

  public Tutorial3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout must contain tutorial3, otherwise binding throws IllegalStateException at this
    // lookup.
    view = Utils.findRequiredView(source, R.id.tutorial3, "method 'tutorialClick'");
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tutorialClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689831.setOnClickListener(null);
    view2131689831 = null;

    this.target = null;
  }
}
