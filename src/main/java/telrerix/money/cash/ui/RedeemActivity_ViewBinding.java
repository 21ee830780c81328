/*
 * Connects RedeemActivity's view fields and its redeem click to views found under a source view.
 * The constructor looks up every required view, failing if one is missing or of the wrong type,
 * and wires redeemButton to redeemClick. unbind undoes this exactly once: it clears the fields,
 * detaches the listener and throws if called again.
 */
package telrerix.money.cash.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class RedeemActivity_ViewBinding<T extends RedeemActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the redeem button so unbind can remove the click listener it sets.
   */
  private View view2131689662;

  public RedeemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view cannot be cast. The quoted text names
    // the field in the error.
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'emailText'", EditText.class);
    target.ovalButton = Utils.findRequiredViewAsType(source, R.id.ovalButton, "field 'ovalButton'", Button.class);
    target.button50 = Utils.findRequiredViewAsType(source, R.id.btn50, "field 'button50'", Button.class);
    target.button150 = Utils.findRequiredViewAsType(source, R.id.btn150, "field 'button150'", Button.class);
    target.button300 = Utils.findRequiredViewAsType(source, R.id.btn300, "field 'button300'", Button.class);
    target.button500 = Utils.findRequiredViewAsType(source, R.id.btn500, "field 'button500'", Button.class);
    view = Utils.findRequiredView(source, R.id.redeemButton, "method 'redeemClick'");
    view2131689662 = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap
    // calls redeemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImageView = null;
    target.emailText = null;
    target.ovalButton = null;
    target.button50 = null;
    target.button150 = null;
    target.button300 = null;
    target.button500 = null;

    // The listener is detached before the reference is dropped, so the button no longer calls back
    // into the activity.
    view2131689662.setOnClickListener(null);
    view2131689662 = null;

    this.target = null;
  }
}
