/*
 * Wires the two buttons of a RateUsDialog: the constructor finds positive_button and
 * dialogCloseButton in the source view and sends their clicks to positiveOnClick and close. unbind
 * later removes both listeners and drops the target, so it can succeed only once.
 */
package telrerix.money.cash.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class RateUsDialog_ViewBinding<T extends RateUsDialog> implements Unbinder {
  protected T target;

  private View view2131689726;

  private View view2131689727;

  /**
   * findRequiredView throws IllegalStateException when source lacks either id, so the layout must
   * contain both buttons.
   */
  public RateUsDialog_ViewBinding(final T target, View source) {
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
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and stops here, before it touches the view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    this.target = null;
  }
}
