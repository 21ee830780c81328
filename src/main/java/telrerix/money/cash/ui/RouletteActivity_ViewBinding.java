/*
 * Connects RouletteActivity's views, two click targets and two drawables to a source view. The
 * constructor finds each required view, failing on a missing id or wrong type, and sends clicks on
 * both buttonTwist and spin to startSpin through debouncing listeners. It then loads the reset and
 * twist drawables with the source context's theme. unbind clears the view fields and both
 * listeners once, and throws on a second call.
 */
package telrerix.money.cash.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class RouletteActivity_ViewBinding<T extends RouletteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the twist button's listener.
   */
  private View view2131689667;

  /**
   * Kept so unbind can detach the spin view's listener.
   */
  private View view2131689664;

  public RouletteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.spinImage = Utils.findRequiredViewAsType(source, R.id.buttonspin, "field 'spinImage'", ImageView.class);
    // buttonTwist serves as both a field and a click target, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.buttonTwist, "field 'twistButton' and method 'startSpin'");
    target.twistButton = Utils.castView(view, R.id.buttonTwist, "field 'twistButton'", ImageView.class);
    view2131689667 = view;
    // Rapid repeat taps are filtered before startSpin, which also ignores taps while isAnimPlaying
    // is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpin();
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.countTwistText, "field 'countText'", TextView.class);
    // The spin view has no field, only a click handler leading to the same startSpin.
    view = Utils.findRequiredView(source, R.id.spin, "method 'startSpin'");
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpin();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Drawables are resolved with the source context's resources and theme, so themed attributes
    // apply.
    target.drawableReset = Utils.getDrawable(res, theme, R.drawable.button_reset_timer);
    target.drawableTwist = Utils.getDrawable(res, theme, R.drawable.button_twist);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared here; the two drawable fields keep their values.
    target.title = null;
    target.spinImage = null;
    target.twistButton = null;
    target.countText = null;

    // Both listeners are removed so neither view keeps a path back into the activity.
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;

    this.target = null;
  }
}
