/*
 * ButterKnife binding for EmailOkActivity: the constructor finds six required views by id,
 * type-checks them into the activity's fields, and attaches a debouncing click listener to the OK
 * button that calls onOkClick. Only the OK button's raw view is kept, since it is the one view
 * with a listener to detach; unbind nulls the fields, removes that listener and clears target, so
 * a second unbind throws IllegalStateException.
 */
package telrerix.money.cash.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class EmailOkActivity_ViewBinding<T extends EmailOkActivity> implements Unbinder {
  protected T target;

  private View okButtonView;

  public EmailOkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
    target.ovalButton = Utils.findRequiredViewAsType(source, R.id.ovalButton, "field 'ovalButton'", Button.class);
    target.button50 = Utils.findRequiredViewAsType(source, R.id.btn50, "field 'button50'", Button.class);
    target.button150 = Utils.findRequiredViewAsType(source, R.id.btn150, "field 'button150'", Button.class);
    target.button300 = Utils.findRequiredViewAsType(source, R.id.btn300, "field 'button300'", Button.class);
    target.button500 = Utils.findRequiredViewAsType(source, R.id.btn500, "field 'button500'", Button.class);
    // The OK button has no field in the activity; it is looked up only so the click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImageView = null;
    target.ovalButton = null;
    target.button50 = null;
    target.button150 = null;
    target.button300 = null;
    target.button500 = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}
