/*
 * Connects MainActivity's layout to its fields and handlers. The constructor looks up each
 * required view in source, writes it into the matching field on the target, and attaches listeners
 * that call cubeOnTouch, rateOnClick, offersOnClick, shareOnClick, settingsOnClick,
 * timerBoostOnClick and rouletteOnClick. Each view that gets a listener is also kept in a private
 * field here, so unbind can later detach it, clear the target's fields and drop the target.
 */
package telrerix.money.cash.ui.main;

import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.brivalor.flipdigit.lib.Flipmeter;

import telrerix.money.cash.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind, and unbind uses it as the
   * marker that the bindings are still live.
   */
  protected T target;

  /**
   * Keeps cubeContainer, the only view here with a touch listener rather than a click listener, so
   * unbind can clear it with setOnTouchListener(null).
   */
  private View view2131689685;

  /**
   * Keeps rate_button so unbind can remove its click listener.
   */
  private View view2131689625;

  /**
   * Keeps bonusClickButton, whose listener calls offersOnClick.
   */
  private View view2131689655;

  /**
   * Keeps share_button, which has a listener but no field on the target.
   */
  private View view2131689626;

  /**
   * Keeps settings_button, which is likewise bound only through its listener.
   */
  private View view2131689624;

  /**
   * Keeps timerBoostContainer, which calls timerBoostOnClick just as timerBoostButton does.
   */
  private View view2131689629;

  /**
   * Keeps timerBoostButton, the second route to timerBoostOnClick.
   */
  private View view2131689634;

  /**
   * Keeps rouletteContainer, which shares rouletteOnClick with rouletteButton.
   */
  private View view2131689630;

  /**
   * Keeps rouletteButton, the second route to rouletteOnClick.
   */
  private View view2131689631;

  /**
   * Keeps moreClickButton, one of five views that all call offersOnClick.
   */
  private View view2131689654;

  /**
   * Keeps extraClickButton, another offersOnClick source.
   */
  private View view2131689656;

  /**
   * Keeps earnClicksButton, another offersOnClick source.
   */
  private View view2131689657;

  /**
   * Keeps freeClicksButton, the last offersOnClick source.
   */
  private View view2131689658;

  /**
   * Any required view that is missing or of the wrong class makes the Utils helpers throw
   * IllegalStateException, so a layout lacking any one of these ids cannot be bound. The target is
   * final so that the anonymous listeners can call into it.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and the quoted string only names the
    // field in the error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.explodeLayout = Utils.findRequiredViewAsType(source, R.id.cubeExplodeOverlay, "field 'explodeLayout'", ConstraintLayout.class);
    target.splashLayout = Utils.findRequiredViewAsType(source, R.id.lightSplash, "field 'splashLayout'", FrameLayout.class);
    target.flipmeter = Utils.findRequiredViewAsType(source, R.id.flipmeter, "field 'flipmeter'", Flipmeter.class);
    target.cubePanel = Utils.findRequiredViewAsType(source, R.id.cubePanel, "field 'cubePanel'", RelativeLayout.class);
    // cubeContainer is needed both as a field and as a touch source, so the view is fetched once
    // with findRequiredView and then cast for the field.
    view = Utils.findRequiredView(source, R.id.cubeContainer, "field 'cubeContainer' and method 'cubeOnTouch'");
    target.cubeContainer = Utils.castView(view, R.id.cubeContainer, "field 'cubeContainer'", ConstraintLayout.class);
    view2131689685 = view;
    // This is a plain OnTouchListener, not a debouncing click listener, so every motion event
    // reaches the target.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean from cubeOnTouch is returned as it is: true consumes the event, while false
        // lets the view handle it as well.
        return target.cubeOnTouch(p1);
      }
    });
    target.cube = Utils.findRequiredViewAsType(source, R.id.cubeLayout, "field 'cube'", ConstraintLayout.class);
    target.cubeImageView = Utils.findRequiredViewAsType(source, R.id.cubeImage, "field 'cubeImageView'", ImageView.class);
    target.substrate = Utils.findRequiredViewAsType(source, R.id.substrate, "field 'substrate'", ImageView.class);
    target.cubeExplodeImage = Utils.findRequiredViewAsType(source, R.id.explode_image, "field 'cubeExplodeImage'", ImageView.class);
    target.crack = Utils.findRequiredViewAsType(source, R.id.crack, "field 'crack'", ImageView.class);
    target.crack_1_0 = Utils.findRequiredViewAsType(source, R.id.crack_1_0, "field 'crack_1_0'", ImageView.class);
    target.crack_1_1 = Utils.findRequiredViewAsType(source, R.id.crack_1_1, "field 'crack_1_1'", ImageView.class);
    target.crack_1_2 = Utils.findRequiredViewAsType(source, R.id.crack_1_2, "field 'crack_1_2'", ImageView.class);
    target.crack_1_3 = Utils.findRequiredViewAsType(source, R.id.crack_1_3, "field 'crack_1_3'", ImageView.class);
    target.crack_2 = Utils.findRequiredViewAsType(source, R.id.crack_2, "field 'crack_2'", ImageView.class);
    target.crack_3 = Utils.findRequiredViewAsType(source, R.id.crack_3, "field 'crack_3'", ImageView.class);
    target.crack_4 = Utils.findRequiredViewAsType(source, R.id.crack_4, "field 'crack_4'", ImageView.class);
    target.crack_5 = Utils.findRequiredViewAsType(source, R.id.crack_5, "field 'crack_5'", ImageView.class);
    target.crack_6 = Utils.findRequiredViewAsType(source, R.id.crack_6, "field 'crack_6'", ImageView.class);
    target.crack_7 = Utils.findRequiredViewAsType(source, R.id.crack_7, "field 'crack_7'", ImageView.class);
    target.crack_8 = Utils.findRequiredViewAsType(source, R.id.crack_8, "field 'crack_8'", ImageView.class);
    target.crack_9 = Utils.findRequiredViewAsType(source, R.id.crack_9, "field 'crack_9'", ImageView.class);
    // ovalButton and the four numbered buttons are only bound as fields, and this binding attaches
    // no listener to them.
    target.ovalButton = Utils.findRequiredViewAsType(source, R.id.ovalButton, "field 'ovalButton'", Button.class);
    target.button50 = Utils.findRequiredViewAsType(source, R.id.btn50, "field 'button50'", Button.class);
    target.button150 = Utils.findRequiredViewAsType(source, R.id.btn150, "field 'button150'", Button.class);
    target.button300 = Utils.findRequiredViewAsType(source, R.id.btn300, "field 'button300'", Button.class);
    target.button500 = Utils.findRequiredViewAsType(source, R.id.btn500, "field 'button500'", Button.class);
    // Here the field and id names differ: spinCounterLayout comes from roulleteCounterContainer
    // and spinCountView from rouletteCount, so match by id when changing the layout.
    target.spinCounterLayout = Utils.findRequiredViewAsType(source, R.id.roulleteCounterContainer, "field 'spinCounterLayout'", RelativeLayout.class);
    target.spinCountView = Utils.findRequiredViewAsType(source, R.id.rouletteCount, "field 'spinCountView'", TextView.class);
    // digit1 to digit15 map one-to-one onto digit_1 to digit_15, so digit7 holds R.id.digit_7.
    target.digit1 = Utils.findRequiredViewAsType(source, R.id.digit_1, "field 'digit1'", TextView.class);
    target.digit2 = Utils.findRequiredViewAsType(source, R.id.digit_2, "field 'digit2'", TextView.class);
    target.digit3 = Utils.findRequiredViewAsType(source, R.id.digit_3, "field 'digit3'", TextView.class);
    target.digit4 = Utils.findRequiredViewAsType(source, R.id.digit_4, "field 'digit4'", TextView.class);
    target.digit5 = Utils.findRequiredViewAsType(source, R.id.digit_5, "field 'digit5'", TextView.class);
    target.digit6 = Utils.findRequiredViewAsType(source, R.id.digit_6, "field 'digit6'", TextView.class);
    target.digit7 = Utils.findRequiredViewAsType(source, R.id.digit_7, "field 'digit7'", TextView.class);
    target.digit8 = Utils.findRequiredViewAsType(source, R.id.digit_8, "field 'digit8'", TextView.class);
    target.digit9 = Utils.findRequiredViewAsType(source, R.id.digit_9, "field 'digit9'", TextView.class);
    target.digit10 = Utils.findRequiredViewAsType(source, R.id.digit_10, "field 'digit10'", TextView.class);
    target.digit11 = Utils.findRequiredViewAsType(source, R.id.digit_11, "field 'digit11'", TextView.class);
    target.digit12 = Utils.findRequiredViewAsType(source, R.id.digit_12, "field 'digit12'", TextView.class);
    target.digit13 = Utils.findRequiredViewAsType(source, R.id.digit_13, "field 'digit13'", TextView.class);
    target.digit14 = Utils.findRequiredViewAsType(source, R.id.digit_14, "field 'digit14'", TextView.class);
    target.digit15 = Utils.findRequiredViewAsType(source, R.id.digit_15, "field 'digit15'", TextView.class);
    target.boostTimerText = Utils.findRequiredViewAsType(source, R.id.boost_time_text, "field 'boostTimerText'", TextView.class);
    target.boostTimeCountTextView = Utils.findRequiredViewAsType(source, R.id.boost_time_count_text, "field 'boostTimeCountTextView'", TextView.class);
    // The AdView field is named banner but is read from banner_admob.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_admob, "field 'banner'", AdView.class);
    // Like cubeContainer, rateButton is fetched once and serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.rate_button, "field 'rateButton' and method 'rateOnClick'");
    target.rateButton = Utils.castView(view, R.id.rate_button, "field 'rateButton'", ImageView.class);
    view2131689625 = view;
    // DebouncingOnClickListener drops a click that arrives before the listener has re-enabled
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateOnClick();
      }
    });
    // offersOnClick receives the clicked view p0, so one handler can serve bonusClickButton and
    // the four offer buttons below and can tell them apart.
    view = Utils.findRequiredView(source, R.id.bonusClickButton, "field 'bonusClickButton' and method 'offersOnClick'");
    target.bonusClickButton = Utils.castView(view, R.id.bonusClickButton, "field 'bonusClickButton'", ImageView.class);
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersOnClick(p0);
      }
    });
    // share_button and the views after it only get listeners and are not assigned to any field on
    // the target.
    view = Utils.findRequiredView(source, R.id.share_button, "method 'shareOnClick'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_button, "method 'settingsOnClick'");
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsOnClick();
      }
    });
    // timerBoostContainer and timerBoostButton both call timerBoostOnClick, so a tap on either
    // runs the same action, and each has its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.timerBoostContainer, "method 'timerBoostOnClick'");
    view2131689629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerBoostOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timerBoostButton, "method 'timerBoostOnClick'");
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerBoostOnClick();
      }
    });
    // The roulette uses the same pairing: its container and its button both call rouletteOnClick.
    view = Utils.findRequiredView(source, R.id.rouletteContainer, "method 'rouletteOnClick'");
    view2131689630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rouletteOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rouletteButton, "method 'rouletteOnClick'");
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rouletteOnClick();
      }
    });
    // moreClickButton, extraClickButton, earnClicksButton and freeClicksButton join
    // bonusClickButton in calling offersOnClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.moreClickButton, "method 'offersOnClick'");
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extraClickButton, "method 'offersOnClick'");
    view2131689656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnClicksButton, "method 'offersOnClick'");
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freeClicksButton, "method 'offersOnClick'");
    view2131689658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersOnClick(p0);
      }
    });
  }

  /**
   * Releases in a fixed order: first the target's fields, then the listeners, then the target
   * itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the target's references to every view the constructor assigned; views that only got a
    // listener have no field to clear.
    target.mainLayout = null;
    target.explodeLayout = null;
    target.splashLayout = null;
    target.flipmeter = null;
    target.cubePanel = null;
    target.cubeContainer = null;
    target.cube = null;
    target.cubeImageView = null;
    target.substrate = null;
    target.cubeExplodeImage = null;
    target.crack = null;
    target.crack_1_0 = null;
    target.crack_1_1 = null;
    target.crack_1_2 = null;
    target.crack_1_3 = null;
    target.crack_2 = null;
    target.crack_3 = null;
    target.crack_4 = null;
    target.crack_5 = null;
    target.crack_6 = null;
    target.crack_7 = null;
    target.crack_8 = null;
    target.crack_9 = null;
    target.ovalButton = null;
    target.button50 = null;
    target.button150 = null;
    target.button300 = null;
    target.button500 = null;
    target.spinCounterLayout = null;
    target.spinCountView = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;
    target.digit4 = null;
    target.digit5 = null;
    target.digit6 = null;
    target.digit7 = null;
    target.digit8 = null;
    target.digit9 = null;
    target.digit10 = null;
    target.digit11 = null;
    target.digit12 = null;
    target.digit13 = null;
    target.digit14 = null;
    target.digit15 = null;
    target.boostTimerText = null;
    target.boostTimeCountTextView = null;
    target.banner = null;
    target.rateButton = null;
    target.bonusClickButton = null;

    // The touch listener is cleared with setOnTouchListener to match how it was installed, since
    // clearing a click listener would leave cubeOnTouch attached.
    view2131689685.setOnTouchListener(null);
    view2131689685 = null;
    // Removing each click listener stops later taps on these views from calling back into the
    // target after unbind.
    view2131689625.setOnClickListener(null);
    view2131689625 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689630.setOnClickListener(null);
    view2131689630 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;

    // Cleared last, so a second unbind fails on the null check instead of calling
    // setOnClickListener on the view fields that were already nulled.
    this.target = null;
  }
}
