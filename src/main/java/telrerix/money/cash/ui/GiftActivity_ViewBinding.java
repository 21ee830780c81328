/*
 * ButterKnife binding for GiftActivity: the constructor type-checks seven required views into the
 * activity's fields and attaches debouncing click listeners to the positive and negative buttons,
 * which call positive and negative. The two button views are kept here only so unbind can detach
 * their listeners. unbind nulls every bound field, removes both listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package telrerix.money.cash.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class GiftActivity_ViewBinding<T extends GiftActivity> implements Unbinder {
  protected T target;

  private View positiveButtonView;

  private View negativeButtonView;

  public GiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
    target.giftText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'giftText'", TextView.class);
    target.ovalButton = Utils.findRequiredViewAsType(source, R.id.ovalButton, "field 'ovalButton'", Button.class);
    target.button50 = Utils.findRequiredViewAsType(source, R.id.btn50, "field 'button50'", Button.class);
    target.button150 = Utils.findRequiredViewAsType(source, R.id.btn150, "field 'button150'", Button.class);
    target.button300 = Utils.findRequiredViewAsType(source, R.id.btn300, "field 'button300'", Button.class);
    target.button500 = Utils.findRequiredViewAsType(source, R.id.btn500, "field 'button500'", Button.class);
    // A missing id throws at bind time, with the method name in the error message.
    view = Utils.findRequiredView(source, R.id.positiveButton, "method 'positive'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positive();
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "method 'negative'");
    negativeButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished
    // dispatching, then calls negative.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negative();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImageView = null;
    target.giftText = null;
    target.ovalButton = null;
    target.button50 = null;
    target.button150 = null;
    target.button300 = null;
    target.button500 = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    this.target = null;
  }
}
