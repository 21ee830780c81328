/*
 * Routes clicks from an EarnSpinDialog layout to its handlers: positive_button calls
 * positiveOnClick, while dialogCloseButton and negative_button both call close. The dialog has no
 * bound fields, so only the three clicked views are kept, in the three view fields, for unbind to
 * detach their listeners. unbind throws if the binding was already cleared.
 */
package telrerix.money.cash.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class EarnSpinDialog_ViewBinding<T extends EarnSpinDialog> implements Unbinder {
  protected T target;

  private View view2131689726;

  private View view2131689727;

  private View view2131689728;

  @UiThread
  public EarnSpinDialog_ViewBinding(final T target, View source) {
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
    // dialogCloseButton and negative_button are looked up separately; both must exist in the
    // layout or binding throws.
    view = Utils.findRequiredView(source, R.id.dialogCloseButton, "method 'close'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'close'");
    view2131689728 = view;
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
    // Clearing target at the end of this method is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Detaching the listeners drops the references they hold to the dialog.
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;

    this.target = null;
  }
}
