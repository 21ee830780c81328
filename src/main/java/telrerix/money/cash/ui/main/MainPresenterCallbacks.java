/*
 * Screen-side operations the presenter drives: commands to show, hide and animate views, plus
 * queries the presenter reads back to make decisions. getFlipmetterValue drives the crack and rate
 * thresholds, getDoubleDialogArg returns the reward count, and isRateUsDialogAdded prevents
 * duplicate dialogs.
 */
package telrerix.money.cash.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

public interface MainPresenterCallbacks {

    void dismissDoubleDialog();

    void dismissRateUsDialog();

    void enableFreeClicksButton();

    void exit();

    ViewGroup getBanner();

    /**
     * Must return the Bundle passed to showDoubleDialog, holding the int under "clicks".
     */
    Bundle getDoubleDialogArg();

    int getFlipmetterValue();

    void hideBoostViews();

    void hideCubeExplodeImage();

    void hideRateButton();

    void hideSpin();

    boolean isRateUsDialogAdded();

    void repairCube();

    void setBoostTimerText(String text);

    void setCubeImage(Drawable drawable);

    void setFlipmeterValue(int value, boolean animate, boolean instant);

    void setLevel(int level);

    void shareApp();

    void showBoostViews();

    /**
     * Called with each index from 0 up to the stored crack count.
     */
    void showCrack(int crackNumber);

    void showDoubleDialog(Bundle args);

    void showExitDialog();

    void showFlyDigit(int iterationCounter);

    void showNoInternetDialog();

    void showPlayMarketActivity();

    void showPlayMarketBrowserActivity();

    void showRateUsDialog();

    void showRoulleteOnStart();

    void showSpin(int spinCount);

    void showTutorial();

    void startExplodeAnim();

    void startLevelUpAnim(int level);

    void startRouletteActivity();

    void startScaleCubeDownAnim();

    void startScaleCubeUpAnim();

    void startSettingsActivity();
}
