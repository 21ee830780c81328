/*
 * Offer screen for the user's current level: it shows a gift-card image and a text built from two
 * amounts for that level, loads a banner, and places the oval marker over the amount buttons once
 * layout has measured them. The positive button returns RESULT_OK and finishes. The negative
 * button opens RedeemActivity for a result, and any result from it, whatever its code, finishes
 * this screen too. Back presses are ignored.
 */
package telrerix.money.cash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.utils.SettingManager;

public class GiftActivity extends BaseActivity {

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

    @BindView(R.id.giftText)
    TextView giftText;

    @OnClick(R.id.negativeButton)
    void negative() {
        // Request code 1 is never checked on return; onActivityResult finishes for every request
        // and result code.
        startActivityForResult(new Intent(this, RedeemActivity.class), 1);
    }

    @BindView(R.id.btn500)
    Button button500;

    @Inject
    AdvertisingManager advertisingManager;

    @Inject
    SettingManager settingManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_gift;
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
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Button widths are zero before the first layout pass, so placement waits for window focus
        // and repeats each time focus comes back.
        if (hasFocus) {
            setLevel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These defaults match level 1, so a level outside 1 to 4 still yields text with 50$ and
        // 150$ while the image stays as the layout set it.
        String gift1 = "50$";
        String gift2 = "150$";
        switch (settingManager.getLevel()) {
            case 1:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_1));
                gift1 = "50$";
                gift2 = "150$";
                break;
            case 2:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_2));
                gift1 = "150$";
                gift2 = "300$";
                break;
            case 3:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_3));
                gift1 = "300$";
                gift2 = "500$";
                break;
            case 4:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_card_4));
                // At the top level both amounts are the same, 500$.
                gift1 = "500$";
                gift2 = "500$";
                break;
        }
        // gift_text is formatted with gift1 then gift2 as its two arguments; at level 2 these are
        // 150$ and 300$.
        giftText.setText(String.format(getString(R.string.gift_text), gift1, gift2));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result from RedeemActivity, including a cancel, so returning from it always
        // closes this screen as well.
        finish();
    }

    @OnClick(R.id.positiveButton)
    void positive() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Sets leftMargin to the summed widths of the buttons before the current level plus a margin:
     * level 4 with button150, button300 and button500 at 90, 100 and 110 px and margin_large 16 px
     * gives 316. Level 1 or any other value leaves the marker where it is. The fresh params hold
     * only width, height and this margin.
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
