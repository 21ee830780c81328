/*
 * Robolectric tests for the gift chain: the gift screen, its return to the main screen, and the
 * redeem and email-ok screens reached from its negative button. Each screen is built on its own,
 * and the tests hand each result back with callOnActivityResult or receiveResult, in the order the
 * real screens would see them. State is read and written through the app component's settings
 * manager. click() idles the main looper after each tap, so posted work finishes before the
 * asserts.
 */
package telrerix.money.cash.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brivalor.flipdigit.lib.Flipmeter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.utils.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class GiftFlowTest {

    /**
     * Shared with the screens under test, so values set here before a screen is built are what
     * that screen reads.
     */
    private final SettingManager settings = Application.getAppComponent().getSettingsManager();

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets handlers posted from the click, such as finishing or a toast, run before the test
        // looks at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The gift screen shows the level's card and amounts; positive returns OK, and that
     * result under request 1 repairs the main screen's cube and levels up with a toast and the
     * level-up animation.
     */
    @Test
    public void positiveReturnsOkAndMainRepairsCubeAndLevelsUp() {
        settings.isFirstStart();
        // After these calls the level is 2: the gift result below completes level 2 and leaves
        // level 3.
        settings.levelUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Balance and crack count are set after main is built, so the asserts below show the
        // result path resetting them, the balance to 1,000,000 and the cracks to 0.
        settings.setAbsoluteBalance(300);
        settings.setCrackCount(5);

        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        assertEquals(gift.getString(R.string.gift_text, "150$", "300$"), gift.giftText.getText().toString());
        // Compares the drawable's source resource; level 2 shows card 2.
        assertEquals(R.drawable.gift_card_2, shadowOf(gift.cardImageView.getDrawable()).getCreatedFromResId());
        click(gift, R.id.positiveButton);
        assertTrue(gift.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gift).getResultCode());

        // Main handles request code 1 with RESULT_OK as the gift result; the intent is the one
        // gift set.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, shadowOf(gift).getResultIntent());
        // 1.1 s lets the delayed level-up work, the toast and the animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1_000_000, settings.getBalance());
        assertEquals(1_000_000, ((Flipmeter) main.findViewById(R.id.flipmeter)).getValue());
        assertEquals(0, settings.getCrackCount());
        assertEquals("Level 2 complete!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, settings.getLevel());
        assertFalse("level-up animation", shadowOf(main.findViewById(R.id.ovalButton)).getAnimations().isEmpty());
    }

    /**
     * Negative opens redeem with the saved email; an invalid email gets a toast, a valid one
     * is saved and opens email-ok, whose OK closes redeem and gift in turn.
     */
    @Test
    public void redeemChainSavesValidEmailAndClosesBackToMain() {
        // The redeem field starts with the email saved before redeem opens.
        settings.setEmail("saved@example.com");
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        click(gift, R.id.negativeButton);
        ShadowActivity.IntentForResult toRedeem = shadowOf(gift).getNextStartedActivityForResult();
        assertEquals(RedeemActivity.class.getName(), toRedeem.intent.getComponent().getClassName());

        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, toRedeem.intent).setup().get();
        EditText email = redeem.emailText;
        assertEquals("saved@example.com", email.getText().toString());
        email.setText("not an email");
        click(redeem, R.id.redeemButton);
        assertEquals("Please enter the valid email", ShadowToast.getTextOfLatestToast());
        // An invalid email opens nothing and leaves the saved email unchanged.
        assertNull(shadowOf(redeem).peekNextStartedActivityForResult());
        assertEquals("saved@example.com", settings.getEmail());

        email.setText("new@example.com");
        click(redeem, R.id.redeemButton);
        assertEquals("new@example.com", settings.getEmail());
        ShadowActivity.IntentForResult toOk = shadowOf(redeem).getNextStartedActivityForResult();
        assertEquals(EmailOkActivity.class.getName(), toOk.intent.getComponent().getClassName());

        EmailOkActivity ok = Robolectric.buildActivity(EmailOkActivity.class, toOk.intent).setup().get();
        click(ok, R.id.okButton);
        assertTrue(ok.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());

        // Results travel back one screen at a time: email-ok's OK closes redeem, and redeem's
        // result, even RESULT_CANCELED, closes gift.
        shadowOf(redeem).receiveResult(toOk.intent, Activity.RESULT_OK, shadowOf(ok).getResultIntent());
        assertTrue(redeem.isFinishing());
        shadowOf(gift).receiveResult(toRedeem.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(gift.isFinishing());
    }
}
