/*
 * Finds the required start button in a StartActivity layout, stores it in the activity's field and
 * routes its clicks to onStartClick. The same view is kept in view2131689675 so unbind can remove
 * the listener. unbind then clears the field and the target and refuses a second call.
 */
package telrerix.money.cash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  private View view2131689675;

  @UiThread
  public StartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks start_button; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartClick'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", ImageView.class);
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startButton = null;

    view2131689675.setOnClickListener(null);
    view2131689675 = null;

    this.target = null;
  }
}
