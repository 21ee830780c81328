/*
 * Confirmation screen for the user's current level: onCreate injects dependencies, loads a banner
 * into banner_admob and picks one of four gift-card images for levels 1 to 4. When the window
 * gains focus it moves the oval marker along the row of amount buttons for that level and shows a
 * success toast. OK shows another toast, returns RESULT_OK to the caller and finishes, while the
 * back key is ignored.
 */
package telrerix.money.cash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;

public class EmailOkActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;

    @Inject
    AdvertisingManager advertisingManager;

    @Inject
    ToastManager toastManager;

    @BindView(R.id.imageCard)
    ImageView cardImageView;

    @BindView(R.id.ovalButton)
    Button ovalButton;

    @BindView(R.id.btn50)
    Button button50;

    @BindView(R.id.btn150)
    Button button150;

    @BindView(R.id.btn300)
    Button button300;

    @Override
    protected int getContentView() {
        return R.layout.activity_email_ok;
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        advertisingManager.initBanner((ViewGroup) findViewById(R.id.banner_admob), AdvertisingManager.TypeNativeBanner.AD_MOB);
        // A level outside 1 to 4 matches no case and leaves the image view as the layout set it.
        switch (settingManager.getLevel()) {
            case 1:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_1));
                break;
            case 2:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_2));
                break;
            case 3:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_3));
                break;
            case 4:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_4));
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Button widths are known only after layout, so the marker is placed when focus arrives;
        // focus can return several times, and each time the placement and toast repeat.
        if (hasFocus) {
            setLevel();
            toastManager.printToast(this, getString(R.string.reedem_text), ToastManager.ToastType.SUCCESS);
        }
    }

    @OnClick(R.id.okButton)
    void onOkClick() {
        toastManager.printToast(this, getString(R.string.congratulation_text), ToastManager.ToastType.SUCCESS);
        // The result carries only the RESULT_OK code; the intent has no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @BindView(R.id.btn500)
    Button button500;

    /**
     * Sets the marker's leftMargin to the summed widths of the buttons before the current level
     * plus a margin: for level 3 with button150 and button300 each 100 px wide and margin_normal 8
     * px, leftMargin is 208. Level 1 or any other value leaves the marker untouched. The new
     * params hold only width, height and this margin, so other rules or margins the layout gave
     * the button no longer apply.
     */
    private void setLevel() {
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.oval_button_width),
                getResources().getDimensionPixelOffset(R.dimen.oval_button_high));
        switch (settingManager.getLevel()) {
            case 2:
                relativeParams.leftMargin = button150.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(relativeParams);
                break;
            case 3:
                relativeParams.leftMargin = button150.getWidth() + button300.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(relativeParams);
                break;
            case 4:
                relativeParams.leftMargin = button150.getWidth() + button300.getWidth() + button500.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_large);
                ovalButton.setLayoutParams(relativeParams);
                break;
        }
    }
}
