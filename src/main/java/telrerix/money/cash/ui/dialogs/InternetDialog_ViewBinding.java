/*
 * Looks up the required positive button in an InternetDialog layout and forwards its clicks to
 * positiveOnClick through a debouncing listener. The view is kept in view2131689726 so unbind can
 * detach the listener; unbind then clears the target and throws if called again.
 */
package telrerix.money.cash.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class InternetDialog_ViewBinding<T extends InternetDialog> implements Unbinder {
  protected T target;

  private View view2131689726;

  @UiThread
  public InternetDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131689726.setOnClickListener(null);
    view2131689726 = null;

    this.target = null;
  }
}
