/*
 * ButterKnife binding for DebugOptionsActivity: the constructor looks up each required view in the
 * inflated layout, stores the typed views in the activity's fields, and wires listeners that
 * forward to the activity's annotated handlers. All five switches route checked-change events to
 * onOffersSwitchClick, and the Apply button calls onApplyClick through a debouncing click
 * listener. The raw views are kept here so unbind can detach those listeners; unbind nulls the
 * activity's fields, removes each listener and then drops target, so it can succeed only once.
 */
package telrerix.money.cash.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class DebugOptionsActivity_ViewBinding<T extends DebugOptionsActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view references held only so unbind can remove the listeners attached in the constructor.
   */
  private View switchAppNextView;

  private View switchVungelView;

  private View switchAppLovinView;

  private View switchAdColonyView;

  private View switchFyberView;

  private View buttonApplyView;

  public DebugOptionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.switchAppNext, "field 'switchAppNext' and method 'onOffersSwitchClick'");
    // castView checks that the found view is a Switch, so a layout with another widget under this
    // id fails at bind time rather than on first use.
    target.switchAppNext = Utils.castView(view, R.id.switchAppNext, "field 'switchAppNext'", Switch.class);
    switchAppNextView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        // castParam narrows the listener's CompoundButton to the Switch the handler takes; the
        // boolean p1 is dropped because the handler rereads isChecked itself.
        target.onOffersSwitchClick(Utils.castParam(p0, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.switchVungel, "field 'switchVungel' and method 'onOffersSwitchClick'");
    target.switchVungel = Utils.castView(view, R.id.switchVungel, "field 'switchVungel'", Switch.class);
    switchVungelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onOffersSwitchClick(Utils.castParam(p0, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.switchAppLovin, "field 'switchAppLovin' and method 'onOffersSwitchClick'");
    target.switchAppLovin = Utils.castView(view, R.id.switchAppLovin, "field 'switchAppLovin'", Switch.class);
    switchAppLovinView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onOffersSwitchClick(Utils.castParam(p0, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.switchAdColony, "field 'switchAdColony' and method 'onOffersSwitchClick'");
    target.switchAdColony = Utils.castView(view, R.id.switchAdColony, "field 'switchAdColony'", Switch.class);
    switchAdColonyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onOffersSwitchClick(Utils.castParam(p0, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.switchFyber, "field 'switchFyber' and method 'onOffersSwitchClick'");
    target.switchFyber = Utils.castView(view, R.id.switchFyber, "field 'switchFyber'", Switch.class);
    switchFyberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onOffersSwitchClick(Utils.castParam(p0, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
      }
    });
    // The text field has no listener, so it is bound by type only and no raw view is kept for it.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonApply, "method 'onApplyClick'");
    buttonApplyView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished
    // dispatching, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchAppNext = null;
    target.switchVungel = null;
    target.switchAppLovin = null;
    target.switchAdColony = null;
    target.switchFyber = null;
    target.editText = null;

    ((CompoundButton) switchAppNextView).setOnCheckedChangeListener(null);
    switchAppNextView = null;
    ((CompoundButton) switchVungelView).setOnCheckedChangeListener(null);
    switchVungelView = null;
    ((CompoundButton) switchAppLovinView).setOnCheckedChangeListener(null);
    switchAppLovinView = null;
    ((CompoundButton) switchAdColonyView).setOnCheckedChangeListener(null);
    switchAdColonyView = null;
    ((CompoundButton) switchFyberView).setOnCheckedChangeListener(null);
    switchFyberView = null;
    // The Apply button's listener is removed too, so no bound view keeps a listener that refers to
    // the activity.
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
