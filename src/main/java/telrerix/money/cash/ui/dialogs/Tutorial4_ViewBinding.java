/*
 * Sends clicks on the tutorial4 view of a Tutorial4 dialog to its tutorialClick method through a
 * debouncing listener. unbind removes the listener and drops the target, and a repeat call throws
 * IllegalStateException.
 */
package telrerix.money.cash.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class Tutorial4_ViewBinding<T extends Tutorial4> implements Unbinder {
  protected T target;

  private View view2131689832;

  public Tutorial4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without tutorial4 makes this lookup throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tutorial4, "method 'tutorialClick'");
    view2131689832 = view;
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

    view2131689832.setOnClickListener(null);
    view2131689832 = null;

    this.target = null;
  }
}
