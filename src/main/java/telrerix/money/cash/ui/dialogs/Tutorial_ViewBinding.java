/*
 * Binds the first tutorial dialog: it assigns the flipmeter field on the Tutorial target and sends
 * clicks on tutorial1 to tutorialClick. In unbind it clears that field and the listener before
 * releasing the target.
 */
package telrerix.money.cash.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivalor.flipdigit.lib.Flipmeter;

import telrerix.money.cash.R;

public class Tutorial_ViewBinding<T extends Tutorial> implements Unbinder {
  protected T target;

  private View view2131689829;

  public Tutorial_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the flipmeter view is missing or is not a Flipmeter. Tutorial.onCreateDialog calls
    // setValue on this field, so it must be set first.
    target.flipmeter = Utils.findRequiredViewAsType(source, R.id.flipmeter, "field 'flipmeter'", Flipmeter.class);
    view = Utils.findRequiredView(source, R.id.tutorial1, "method 'tutorialClick'");
    view2131689829 = view;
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

    target.flipmeter = null;

    view2131689829.setOnClickListener(null);
    view2131689829 = null;

    this.target = null;
  }
}
