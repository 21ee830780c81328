/*
 * Attaches click listeners on an ExitDialog layout: positive_button forwards to positiveOnClick
 * and negative_button to negativeOnClick. The two views are kept in the view fields so unbind can
 * remove their listeners before clearing the target. There are no bound fields to reset, and a
 * second unbind throws.
 */
package telrerix.money.cash.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class ExitDialog_ViewBinding<T extends ExitDialog> implements Unbinder {
  protected T target;

  private View view2131689726;

  private View view2131689728;

  @UiThread
  public ExitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if positive_button is missing from the layout; the quoted text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'negativeOnClick'");
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;

    this.target = null;
  }
}
