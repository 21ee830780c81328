/*
 * Drives the main cube screen: it binds its views with ButterKnife, passes its touch, click and
 * lifecycle events to an injected MainPresenter, and implements MainPresenterCallbacks so the
 * presenter can drive the screen in return. The presenter makes the decisions. This activity only
 * shows and hides views, runs the animations (flying digits, cracks, cube scaling, the level
 * marker, the explosion), shows reused dialogs and starts other activities. The dialog instances
 * are built once in onCreate and must exist before the presenter calls any show or dismiss method.
 * Results from GiftActivity (request code 1) and RouletteActivity (777) come back through
 * onActivityResult to the presenter.
 */
package telrerix.money.cash.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.gms.ads.AdView;
import com.plattysoft.leonids.ParticleSystem;
import com.brivalor.flipdigit.lib.Flipmeter;

import java.util.Random;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.BaseActivity;
import telrerix.money.cash.ui.GiftActivity;
import telrerix.money.cash.ui.RouletteActivity;
import telrerix.money.cash.ui.SettingsActivity;
import telrerix.money.cash.ui.dialogs.DoubleDialog;
import telrerix.money.cash.ui.dialogs.ExitDialog;
import telrerix.money.cash.ui.dialogs.InternetDialog;
import telrerix.money.cash.ui.dialogs.RateUsDialog;
import telrerix.money.cash.ui.dialogs.Tutorial;
import telrerix.money.cash.ui.dialogs.Tutorial2;
import telrerix.money.cash.ui.dialogs.Tutorial3;
import telrerix.money.cash.ui.dialogs.Tutorial4;
import telrerix.money.cash.utils.Utils;

/**
 * Activity which contain logic for
 * main screen AKA cube
 *
 */

public class MainActivity extends BaseActivity implements MainPresenterCallbacks {

    @BindView(R.id.cubeLayout)
    ConstraintLayout cube;
    @BindView(R.id.cubeImage)
    ImageView cubeImageView;
    @BindView(R.id.cubePanel)
    RelativeLayout cubePanel;
    @BindView(R.id.flipmeter)
    Flipmeter flipmeter;
    @BindView(R.id.btn50)
    Button button50;
    @BindView(R.id.btn150)
    Button button150;
    @BindView(R.id.btn300)
    Button button300;
    @BindView(R.id.btn500)
    Button button500;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.roulleteCounterContainer)
    RelativeLayout spinCounterLayout;
    @BindView(R.id.cubeExplodeOverlay)
    ConstraintLayout explodeLayout;
    @BindView(R.id.explode_image)
    ImageView cubeExplodeImage;
    @BindView(R.id.rate_button)
    ImageView rateButton;
    @BindView(R.id.lightSplash)
    FrameLayout splashLayout;
    @BindView(R.id.rouletteCount)
    TextView spinCountView;
    /**
     * Fifteen label views already in the layout. showFlyDigit maps the numbers 1 to 15 onto them
     * and animates the same view each time, so a digit that is still flying is restarted rather
     * than duplicated.
     */
    @BindView(R.id.digit_1)
    TextView digit1;
    @BindView(R.id.digit_2)
    TextView digit2;
    @BindView(R.id.digit_3)
    TextView digit3;
    @BindView(R.id.digit_4)
    TextView digit4;
    @BindView(R.id.digit_5)
    TextView digit5;
    @BindView(R.id.digit_6)
    TextView digit6;
    @BindView(R.id.digit_7)
    TextView digit7;
    @BindView(R.id.digit_8)
    TextView digit8;
    @BindView(R.id.digit_9)
    TextView digit9;
    @BindView(R.id.digit_10)
    TextView digit10;
    @BindView(R.id.digit_11)
    TextView digit11;
    @BindView(R.id.digit_12)
    TextView digit12;
    @BindView(R.id.digit_13)
    TextView digit13;
    @BindView(R.id.digit_14)
    TextView digit14;
    @BindView(R.id.digit_15)
    TextView digit15;
    @BindView(R.id.cubeContainer)
    ConstraintLayout cubeContainer;
    @BindView(R.id.substrate)
    ImageView substrate;
    /**
     * Thirteen crack overlays. showCrack(n) reveals overlay n, with crack_1_0 to crack_1_3
     * standing for 10 to 13, and repairCube hides all of them again.
     */
    @BindView(R.id.crack)
    ImageView crack;
    @BindView(R.id.crack_2)
    ImageView crack_2;
    @BindView(R.id.crack_3)
    ImageView crack_3;
    @BindView(R.id.crack_4)
    ImageView crack_4;
    @BindView(R.id.crack_5)
    ImageView crack_5;
    @BindView(R.id.crack_6)
    ImageView crack_6;
    @BindView(R.id.crack_7)
    ImageView crack_7;
    @BindView(R.id.crack_8)
    ImageView crack_8;
    @BindView(R.id.crack_9)
    ImageView crack_9;
    @BindView(R.id.crack_1_0)
    ImageView crack_1_0;
    @BindView(R.id.crack_1_1)
    ImageView crack_1_1;
    @BindView(R.id.crack_1_2)
    ImageView crack_1_2;
    @BindView(R.id.crack_1_3)
    ImageView crack_1_3;
    /**
     * The banner is hidden when the explosion ends and shown again in repairCube, and getBanner
     * hands it to the presenter as a plain ViewGroup.
     */
    @BindView(R.id.banner_admob)
    AdView banner;
    /**
     * The level marker: setLevel places it statically and startLevelUpAnim slides it between the
     * amount buttons.
     */
    @BindView(R.id.ovalButton)
    Button ovalButton;
    @BindView(R.id.boost_time_count_text)
    TextView boostTimeCountTextView;
    @BindView(R.id.boost_time_text)
    TextView boostTimerText;
    @BindView(R.id.bonusClickButton)
    ImageView bonusClickButton;
    /**
     * Stays null until the inject call in onCreate, so no presenter call may happen before that
     * point.
     */
    @Inject
    MainPresenter presenter;
    /**
     * Each field keeps only the most recently loaded animation, because every start call loads a
     * fresh one and overwrites the field.
     */
    private Animation explodeAnim;
    private Animation scaleCubeAnim;
    /**
     * Each dialog is created once per onCreate and reused, and the isAdded checks in the show
     * methods depend on these being the same instances.
     */
    private ExitDialog exitDialog;
    private RateUsDialog rateUsDialog;
    private DoubleDialog doubleDialog;
    private InternetDialog internetDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Connects each dialog's buttons to the matching presenter method. The exit dialog has a
     * single result that calls presenter.exit, and the internet dialog gets no listener.
     */
    private void initDialog() {
        doubleDialog = new DoubleDialog();
        doubleDialog.setOnDialogResultListener(new DoubleDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                presenter.doubleDialogPositiveResult();
            }

            @Override
            public void negative() {
                presenter.doubleDialogNegativeResult();
            }

        });
        rateUsDialog = new RateUsDialog();
        rateUsDialog.setOnDialogResultListener(new RateUsDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                presenter.rateUsDialogPositiveResult();
            }

            @Override
            public void negative() {
                presenter.rateUsDialogNegativeResult();
            }
        });
        exitDialog = new ExitDialog();
        exitDialog.setOnDialogResultListener(() -> presenter.exit());
        internetDialog = new InternetDialog();
    }

    /**
     * Places the label at a random spot on the cube panel and plays the fly_top animation, keeping
     * it visible only while that animation runs. The panel must be wider than the roulette
     * container and the cube taller than it, or nextInt gets a non-positive bound and throws
     * IllegalArgumentException.
     */
    private void startFlyDigitAnim(final TextView view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        int rouletteSize = findViewById(R.id.rouletteContainer).getWidth();
        // Example: with a panel 1000 px wide and a roulette 200 px wide, nextInt(800) returns 0 to
        // 799. A result of 150 falls below 200 and becomes 350, so the label never starts over the
        // roulette area, and values from 200 to 399 are twice as likely.
        params.leftMargin = new Random().nextInt(cubePanel.getWidth() - rouletteSize);
        if (params.leftMargin < rouletteSize) {
            params.leftMargin = params.leftMargin + rouletteSize;
        }
        // With a cube 600 px tall and the same roulette width, the top margin falls between 0 and
        // 399.
        params.topMargin = new Random().nextInt(cube.getHeight() - rouletteSize);
        view.setLayoutParams(params);
        Animation flyTop = AnimationUtils.loadAnimation(view.getContext(), R.anim.fly_top);
        flyTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(flyTop);
    }

    /**
     * Returns the presenter's answer unchanged. Returning true consumes the touch, so the rest of
     * that gesture keeps arriving here.
     */
    @OnTouch(R.id.cubeContainer)
    boolean cubeOnTouch(MotionEvent motionEvent) {
        return presenter.onTouch(motionEvent);
    }

    @Override
    public void dismissDoubleDialog() {
        doubleDialog.dismiss();
    }

    @Override
    public void dismissRateUsDialog() {
        rateUsDialog.dismiss();
    }

    /**
     * Disables the bonus button at once and enables it again 1500 ms later, so taps during that
     * window do nothing.
     */
    @Override
    public void enableFreeClicksButton() {
        bonusClickButton.setEnabled(false);
        new Handler().postDelayed(() -> bonusClickButton.setEnabled(true), 1500);
    }

    @Override
    public void exit() {
        exitDialog.dismiss();
        finish();
    }

    @Override
    public ViewGroup getBanner() {
        return banner;
    }

    /**
     * Returns the Bundle that was last set in showDoubleDialog, or null if that dialog was never
     * shown.
     */
    @Override
    public Bundle getDoubleDialogArg() {
        return doubleDialog.getArguments();
    }

    @Override
    public int getFlipmetterValue() {
        return flipmeter.getValue();
    }

    @Override
    public void hideBoostViews() {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there, so callers on other threads can use these view setters.
        runOnUiThread(() -> {
            boostTimeCountTextView.setVisibility(View.INVISIBLE);
            boostTimerText.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void hideCubeExplodeImage() {
        cubeExplodeImage.setVisibility(View.GONE);
    }

    @Override
    public void hideRateButton() {
        rateButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSpin() {
        spinCounterLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isRateUsDialogAdded() {
        return rateUsDialog.isAdded();
    }

    /**
     * All five offer buttons share this handler, and the clicked view is passed on so the
     * presenter can tell which one was pressed.
     */
    @OnClick({R.id.bonusClickButton, R.id.moreClickButton, R.id.extraClickButton, R.id.earnClicksButton, R.id.freeClicksButton})
    void offersOnClick(View view) {
        presenter.onOffersClicks(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives both request codes, 1 from GiftActivity and 777 from RouletteActivity, and does
        // not call super.
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. Closing happens only through the exit dialog,
        // whose result calls presenter.exit and then exit(), which dismisses the dialog and
        // finishes.
        presenter.showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Injection must come first because every later line uses the
        // presenter, and the dialogs must exist before presenter.onCreate in case it shows or
        // dismisses one.
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        initDialog();
        presenter.setCallbacks(this);
        presenter.onCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is handed to the presenter again on every resume as well as in onCreate.
        presenter.setActivity(this);
        presenter.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        presenter.onWindowFocusChange(hasFocus);
    }

    @OnClick(R.id.rate_button)
    void rateOnClick() {
        presenter.onRateClick();
    }

    @Override
    public void repairCube() {
        // Undoes what the explosion and the cracks left behind: the banner returns, the explosion
        // overlay is hidden, and all thirteen crack overlays are hidden again.
        banner.setVisibility(View.VISIBLE);
        explodeLayout.setVisibility(View.INVISIBLE);
        crack.setVisibility(View.INVISIBLE);
        crack_2.setVisibility(View.INVISIBLE);
        crack_3.setVisibility(View.INVISIBLE);
        crack_4.setVisibility(View.INVISIBLE);
        crack_5.setVisibility(View.INVISIBLE);
        crack_6.setVisibility(View.INVISIBLE);
        crack_7.setVisibility(View.INVISIBLE);
        crack_8.setVisibility(View.INVISIBLE);
        crack_9.setVisibility(View.INVISIBLE);
        crack_1_0.setVisibility(View.INVISIBLE);
        crack_1_1.setVisibility(View.INVISIBLE);
        crack_1_2.setVisibility(View.INVISIBLE);
        crack_1_3.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.rouletteContainer, R.id.rouletteButton})
    void rouletteOnClick() {
        presenter.onRouletteClick();
    }

    @Override
    public void setBoostTimerText(String text) {
        runOnUiThread(() ->boostTimeCountTextView.setText(text));
    }

    @Override
    public void setCubeImage(Drawable drawable) {
        cubeImageView.setImageDrawable(drawable);
    }

    /**
     * animate and force are passed straight to the Flipmeter on the UI thread; their effect is
     * defined by that widget.
     */
    @Override
    public void setFlipmeterValue(int value, boolean animate, boolean force) {
        runOnUiThread(() -> flipmeter.setValue(value, animate, force));
    }

    @Override
    public void setLevel(int level) {
        // Places the marker without animation by summing the widths of the buttons to its left
        // plus a margin. For example, at level 3 leftMargin is width(150) + width(300) +
        // margin_normal. Levels other than 2 to 4 leave the marker's layout unchanged.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.oval_button_width), getResources().getDimensionPixelOffset(R.dimen.oval_button_high));
        switch (level)
        {
            case (2):
                params.leftMargin = button150.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(params);
                break;
            case (3):
                params.leftMargin = button150.getWidth() + button300.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(params);
                break;
            case (4):
                // Level 4 adds margin_large, while levels 2 and 3 add margin_normal.
                params.leftMargin = button150.getWidth() + button300.getWidth() + button500.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_large);
                ovalButton.setLayoutParams(params);
                break;
        }
    }

    @OnClick(R.id.settings_button)
    void settingsOnClick() {
        presenter.onSettingsClick();
    }

    @Override
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The share_message string is formatted with the store page Uri built from this package
        // name, and the user picks a target app from a chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_message), Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_message_title)));
    }

    @OnClick(R.id.share_button)
    void shareOnClick() {
        presenter.onShareClick();
    }

    @Override
    public void showBoostViews() {
        runOnUiThread(() -> {
            boostTimeCountTextView.setVisibility(View.VISIBLE);
            boostTimerText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showCrack(int crackNumber) {
        // Only values 1 to 13 reveal an overlay, and any other value does nothing. Overlays
        // revealed earlier stay visible until repairCube.
        switch (crackNumber) {
            case (1):
                crack.setVisibility(View.VISIBLE);
                break;
            case (2):
                crack_2.setVisibility(View.VISIBLE);
                break;
            case (3):
                crack_3.setVisibility(View.VISIBLE);
                break;
            case (4):
                crack_4.setVisibility(View.VISIBLE);
                break;
            case (5):
                crack_5.setVisibility(View.VISIBLE);
                break;
            case (6):
                crack_6.setVisibility(View.VISIBLE);
                break;
            case (7):
                crack_7.setVisibility(View.VISIBLE);
                break;
            case (8):
                crack_8.setVisibility(View.VISIBLE);
                break;
            case (9):
                crack_9.setVisibility(View.VISIBLE);
                break;
            case (10):
                crack_1_0.setVisibility(View.VISIBLE);
                break;
            case (11):
                crack_1_1.setVisibility(View.VISIBLE);
                break;
            case (12):
                crack_1_2.setVisibility(View.VISIBLE);
                break;
            case (13):
                crack_1_3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showDoubleDialog(Bundle arguments) {
        // Showing a fragment that is already added, or setting its arguments while added, throws
        // IllegalStateException, so the arguments are replaced only while the dialog is not on
        // screen.
        if (!doubleDialog.isAdded()) {
            doubleDialog.setArguments(arguments);
            doubleDialog.show(getFragmentManager(), "double");
        }
    }

    @Override
    public void showExitDialog() {
        if (!exitDialog.isAdded()) {
            exitDialog.show(getFragmentManager(), "exit");
        }
    }

    @Override
    public void showFlyDigit(int digit) {
        runOnUiThread(() -> {
            // This placeholder view is not in the layout. Only the numbers 1 to 15 swap in a real
            // digit label, so any other number animates a view that never appears on screen.
            TextView textView = new TextView(this);
            switch (digit) {
                case (1):
                    textView = digit1;
                    break;
                case (2):
                    textView = digit2;
                    break;
                case (3):
                    textView = digit3;
                    break;
                case (4):
                    textView = digit4;
                    break;
                case (5):
                    textView = digit5;
                    break;
                case (6):
                    textView = digit6;
                    break;
                case (7):
                    textView = digit7;
                    break;
                case (8):
                    textView = digit8;
                    break;
                case (9):
                    textView = digit9;
                    break;
                case (10):
                    textView = digit10;
                    break;
                case (11):
                    textView = digit11;
                    break;
                case (12):
                    textView = digit12;
                    break;
                case (13):
                    textView = digit13;
                    break;
                case (14):
                    textView = digit14;
                    break;
                case (15):
                    textView = digit15;
                    break;
            }

            startFlyDigitAnim(textView);
        });
    }

    @Override
    public void showNoInternetDialog() {
        if (!internetDialog.isAdded()) {
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @Override
    public void showPlayMarketActivity() {
        // The market: scheme opens the installed store app. The variant below opens the same
        // listing as an https page in a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    public void showPlayMarketBrowserActivity() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    public void showRateUsDialog() {
        if (!rateUsDialog.isAdded()) {
            rateUsDialog.show(getFragmentManager(), "rate");
        }
    }

    @Override
    public void showRoulleteOnStart() {
        // If the launching Intent carries the boolean extra "RouletteIntent" set to true, this
        // acts exactly like a tap on the roulette. Without the extra it defaults to false.
        if (getIntent().getBooleanExtra("RouletteIntent", false)) {
            rouletteOnClick();
        }
    }

    @Override
    public void showSpin(int numberOfSpins) {
        spinCountView.setText(String.valueOf(numberOfSpins));
        spinCounterLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTutorial() {
        // Each tutorial page closes itself through its own result listener, and the pages have no
        // other link to one another.
        Tutorial tutorial1 = new Tutorial();
        Tutorial2 tutorial2 = new Tutorial2();
        Tutorial3 tutorial3 = new Tutorial3();
        Tutorial4 tutorial4 = new Tutorial4();
        tutorial1.setResultListener(() -> tutorial1.dismiss());
        tutorial2.setResultListener(() -> tutorial2.dismiss());
        tutorial3.setResultListener(() -> tutorial3.dismiss());
        tutorial4.setResultListener(() -> tutorial4.dismiss());
        // The pages are shown in reverse, and later dialogs sit above earlier ones, so the user
        // sees tutorial1 first and each dismissal uncovers the next page.
        tutorial4.show(getFragmentManager(), "tutorial4");
        tutorial3.show(getFragmentManager(), "tutorial3");
        tutorial2.show(getFragmentManager(), "tutorial2");
        tutorial1.show(getFragmentManager(), "tutorial1");
    }

    @Override
    public void startExplodeAnim() {
        // Timeline: the scale_view animation runs on the explosion image. When it starts, a sound
        // plays and five particle bursts fire. When it ends, the image and banner are hidden and
        // the white splash fades. 1500 ms after that the splash is removed, and 2000 ms later
        // GiftActivity starts for result with request code 1.
        runOnUiThread(() -> {
            cubeExplodeImage.setVisibility(View.VISIBLE);
            explodeAnim = AnimationUtils.loadAnimation(cubeExplodeImage.getContext(), R.anim.scale_view);
            explodeAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    cubeExplodeImage.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    splashLayout.setVisibility(View.VISIBLE);
                    explodeLayout.setVisibility(View.VISIBLE);
                    // Fades from fully opaque to transparent over 2500 ms, and fillAfter keeps the
                    // end state. The splash is set to GONE at 1500 ms, before the fade finishes.
                    AlphaAnimation splashFade = new AlphaAnimation(1f, 0);
                    splashFade.setDuration(2500);
                    splashFade.setFillAfter(true);
                    splashLayout.startAnimation(splashFade);
                    // GiftActivity is therefore launched 3500 ms after the explosion animation
                    // ends, and its result arrives in onActivityResult.
                    new Handler().postDelayed(() -> runOnUiThread(() -> {
                        splashLayout.setVisibility(View.GONE);
                        new Handler().postDelayed(() -> runOnUiThread(() ->
                                startActivityForResult(new Intent(MainActivity.this, GiftActivity.class), 1) ), 2000);
                    }), 1500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    // The sound is played by the presenter, so it starts together with the
                    // animation rather than after it.
                    presenter.playBreakSound();
                    // Five systems share the same settings: at most 30 particles, a 333 ms
                    // lifetime and a speed of 0.5 to 1. Each fires a single burst of 6 particles
                    // from a different anchor view, from the explosion image out to the main
                    // layout.
                    ParticleSystem explode1 = new ParticleSystem(MainActivity.this, 30, R.drawable.cube_1_1, 333);
                    explode1.setSpeedRange(0.5f, 1f);
                    explode1.oneShot(cubeExplodeImage, 6);
                    ParticleSystem explode2 = new ParticleSystem(MainActivity.this, 30, R.drawable.particle_4, 333);
                    explode2.setSpeedRange(0.5f, 1f);
                    explode2.oneShot(cube, 6);
                    ParticleSystem explode3 = new ParticleSystem(MainActivity.this, 30, R.drawable.cube_5, 333);
                    explode3.setSpeedRange(0.5f, 1f);
                    explode3.oneShot(cubeContainer, 6);
                    ParticleSystem explode4 = new ParticleSystem(MainActivity.this, 30, R.drawable.particle_2, 333);
                    explode4.setSpeedRange(0.5f, 1f);
                    explode4.oneShot(cubePanel, 6);
                    ParticleSystem explode5 = new ParticleSystem(MainActivity.this, 30, R.drawable.particle_3, 333);
                    explode5.setSpeedRange(0.5f, 1f);
                    explode5.oneShot(findViewById(R.id.main_layout), 6);
                }
            });
            cubeExplodeImage.startAnimation(explodeAnim);
        });
    }

    @Override
    public void startLevelUpAnim( int level) {
        float startX, endX;
        // The marker is first reset to its base size with small side margins, so the slide starts
        // from a known layout whatever setLevel had set before.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.oval_button_width), getResources().getDimensionPixelOffset(R.dimen.oval_button_high));
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        ovalButton.setLayoutParams(params);
        startX = 0;
        endX = 0;
        switch (level){
            // Level 1, and any level outside 2 to 4, keeps both X values at 0, so the move call
            // below does not shift the marker horizontally.
            case (1):
                break;
            case (2):
                startX = button50.getX();
                endX = button150.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                break;
            case (3):
                startX = button150.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                endX = button300.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                break;
            case (4):
                startX = button300.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                endX = button500.getX() + getResources().getDimensionPixelOffset(R.dimen.margin_small);
                break;
        }
        // Passes the current Y as both the start and the end, so only X changes. The 1000 argument
        // is handed to Utils.moveView unchanged.
        Utils.moveView(ovalButton, 1000, startX, endX, ovalButton.getY(), ovalButton.getY());
    }

    @Override
    public void startRouletteActivity() {
        // 777 is the request code under which the roulette result comes back to onActivityResult
        // and then to the presenter.
        startActivityForResult(new Intent(this, RouletteActivity.class), 777);
    }

    @Override
    public void startScaleCubeDownAnim() {
        scaleCubeAnim = AnimationUtils.loadAnimation(cube.getContext(), R.anim.scale_cube_down);
        // fillAfter keeps the cube at the scale it ends with. The up and down animations replace
        // each other on the same view, so calling them in turn shrinks and restores it.
        scaleCubeAnim.setFillAfter(true);
        cube.startAnimation(scaleCubeAnim);
    }

    @Override
    public void startScaleCubeUpAnim() {
        scaleCubeAnim = AnimationUtils.loadAnimation(cube.getContext(), R.anim.scale_cube_up);
        scaleCubeAnim.setFillAfter(true);
        cube.startAnimation(scaleCubeAnim);
    }

    @Override
    public void startSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick({R.id.timerBoostContainer, R.id.timerBoostButton})
    void timerBoostOnClick() {
        // The timer boost container and its button share this handler, so tapping either one has
        // the same effect.
        presenter.onTimerClick();
    }

}
