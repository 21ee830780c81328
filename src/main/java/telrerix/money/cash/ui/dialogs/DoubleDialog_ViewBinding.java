/*
 * Binds a DoubleDialog to its layout: the clickAmount text view goes into clicksAmount, the
 * positive button forwards to positiveOnClick and the close button to close. Both clickable views
 * are kept in the two view fields so unbind can detach their listeners. unbind also nulls the
 * field and the target, and throws if called twice.
 */
package telrerix.money.cash.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class DoubleDialog_ViewBinding<T extends DoubleDialog> implements Unbinder {
  protected T target;

  private View view2131689726;

  private View view2131689727;

  @UiThread
  public DoubleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if clickAmount is missing or is not a TextView.
    target.clicksAmount = Utils.findRequiredViewAsType(source, R.id.clickAmount, "field 'clicksAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    view2131689726 = view;
    // The debouncing listener ignores clicks that follow a handled one in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogCloseButton, "method 'close'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clicksAmount = null;

    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    this.target = null;
  }
}
