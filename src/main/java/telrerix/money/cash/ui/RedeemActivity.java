/*
 * Shows a gift-card redeem screen. onCreate injects the managers, loads a banner, fills the email
 * field from settings and picks a card image for the stored level 1 to 4. Once the window has
 * focus and its buttons are measured, setLevel moves the oval marker right by the widths of the
 * level buttons. A valid email is saved and opens EmailOkActivity for a result, and any result
 * that comes back closes this screen, since back presses do nothing here.
 */
package telrerix.money.cash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import telrerix.money.cash.utils.Utils;

public class RedeemActivity extends BaseActivity {

    @BindView(R.id.imageCard)
    ImageView cardImageView;
    @BindView(R.id.giftText)
    EditText emailText;
    @BindView(R.id.ovalButton)
    Button ovalButton;

    @BindView(R.id.btn50)
    Button button50;
    @BindView(R.id.btn150)
    Button button150;
    @BindView(R.id.btn300)
    Button button300;
    @BindView(R.id.btn500)
    Button button500;

    @Inject
    AdvertisingManager advertisingManager;
    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_redeem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the next lines, which read advertisingManager and
        // settingManager; without it those fields are still null.
        Application.getAppComponent().inject(this);

        advertisingManager.initBanner((ViewGroup) findViewById(R.id.banner_admob),
                AdvertisingManager.TypeNativeBanner.AD_MOB);

        String email = settingManager.getEmail();
        // Only a non-empty saved email replaces the field's text; otherwise the layout's own
        // content stays.
        if (!email.isEmpty()) emailText.setText(email);

        // A level outside 1 to 4 matches no case and keeps whatever image the layout sets.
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
        // Button widths are zero until layout has run, and focus comes after it. This runs on
        // every focus gain and rebuilds the params each time.
        if (hasFocus) setLevel();
    }

    // Moves the level marker over the button of the current level; needs measured widths.
    private void setLevel() {
        // Levels other than 2 to 4 match no case, so these params go unused and the marker keeps
        // its layout position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.oval_button_width),
                getResources().getDimensionPixelOffset(R.dimen.oval_button_high));

        switch (settingManager.getLevel()) {

            case 2:

                // For example, with button150 measured at 200 px and margin_normal at 16 px, the
                // marker gets a left margin of 216 px.
                params.leftMargin = button150.getWidth() +
                        getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(params);
                break;
            case 3:

                params.leftMargin = button150.getWidth() + button300.getWidth() +
                        getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(params);
                break;

            case 4:
                // Level 4 adds margin_large instead of margin_normal on top of the three summed
                // widths.
                params.leftMargin = button150.getWidth() + button300.getWidth() + button500.getWidth() +
                        getResources().getDimensionPixelOffset(R.dimen.margin_large);
                ovalButton.setLayoutParams(params);
                break;
        }
    }

    @OnClick(R.id.redeemButton)
    void redeemClick() {
        final String email = emailText.getText().toString();

        // An invalid address only shows a toast; nothing is saved and the screen stays.
        if (!Utils.isValidEmail(email)) {
            toastManager.printToast(this, "Please enter the valid email", ToastManager.ToastType.INFO);
        } else {
            settingManager.setEmail(email);

            // Request code 1 is not checked in onActivityResult, which finishes on any code.
            startActivityForResult(new Intent(this, EmailOkActivity.class), 1);
        }
    }
}
