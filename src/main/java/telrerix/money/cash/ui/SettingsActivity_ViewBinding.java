/*
 * Connects a SettingsActivity to its inflated layout. The constructor looks up each required view
 * by id, writes the typed ones into the activity's fields and attaches click listeners that
 * forward to its handler methods. The four view-holding fields keep the clickable views so unbind
 * can detach their listeners and drop the references. unbind may run only once per binding.
 */
package telrerix.money.cash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View view2131689672;

  private View view2131689674;

  private View view2131689671;

  private View view2131689673;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    // The sound button is both a field and a click target, so it is found once, cast for the field
    // and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.sound_button, "field 'soundButton' and method 'onSoundClick'");
    target.soundButton = Utils.castView(view, R.id.sound_button, "field 'soundButton'", ImageView.class);
    view2131689672 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // handled, so a fast double tap reaches onSoundClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_options_button, "field 'debugButton' and method 'onDebugClick'");
    target.debugButton = Utils.castView(view, R.id.debug_options_button, "field 'debugButton'", Button.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugClick();
      }
    });
    // The save and FAQ buttons have no field in the activity, so they are looked up only to attach
    // listeners and are kept here only for unbinding.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_button, "method 'onFaqClick'");
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailText = null;
    target.title = null;
    target.soundButton = null;
    target.debugButton = null;

    // Each stored view has its listener cleared, so the view no longer reaches the target activity
    // through the anonymous listener.
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;

    this.target = null;
  }
}
