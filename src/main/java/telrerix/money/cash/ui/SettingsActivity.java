/*
 * Builds the settings screen. On creation it reads the injected SettingManager to fill the email
 * box, pick the sound icon and show or hide the debug button. Each click handler then writes a
 * change back through SettingManager and mirrors it on screen. Injection must run before any of
 * this, because both managers are read straight after it. Saving an email validates it first and
 * reports the outcome with a toast; one fixed address also flips the debug flag.
 */
package telrerix.money.cash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.ui.faq.FaqActivity;
import telrerix.money.cash.utils.SettingManager;
import telrerix.money.cash.utils.ToastManager;
import telrerix.money.cash.utils.Utils;

public class SettingsActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    @BindView(R.id.email_text)
    EditText emailText;
    @BindView(R.id.sound_button)
    ImageView soundButton;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.debug_options_button)
    Button debugButton;


    @Override
    protected int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills settingManager and toastManager; every later method here dereferences them, so
        // this call must stay ahead of the reads below.
        Application.getAppComponent().inject(this);

        //Set up support actionbar;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The window title is blanked so only the custom toolbar_title text shows.
        setTitle("");
        title.setText("SETTINGS");

        String savedEmail = settingManager.getEmail();
        // An empty stored email leaves the field as the layout defines it.
        if (!savedEmail.isEmpty()) {
            emailText.setText(savedEmail);
        }

        if (settingManager.isSoundOn()) {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_on));
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_off));
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        if (settingManager.isDebug()) {
            debugButton.setVisibility(View.VISIBLE);
        } else {
            debugButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.debug_options_button)
    void onDebugClick() {
        startActivity(new Intent(this, DebugOptionsActivity.class));
    }

    @OnClick(R.id.faq_button)
    void onFaqClick() {
        startActivity(new Intent(this, FaqActivity.class));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen and goes back to the activity below it on the
                // stack.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.save_button)
    void onSaveClick() {
        String email = emailText.getText().toString();
        // Entering this address toggles the debug options button
        if (email.equals("debug.unlock@mail.example")) {
            // The flag is inverted, so saving the same address twice shows and then hides the
            // button again; the button is updated from the stored value right after.
            settingManager.setDebug(!settingManager.isDebug());
            if (settingManager.isDebug()) {
                debugButton.setVisibility(View.VISIBLE);
            } else {
                debugButton.setVisibility(View.INVISIBLE);
            }
        }
        // Validation runs whether or not the debug address matched, so that address is also stored
        // if Utils.isValidEmail accepts it. An invalid entry leaves the previously saved email
        // unchanged.
        if (!Utils.isValidEmail(email)) {
            toastManager.printToast(this, "Please enter the valid email address.", ToastManager.ToastType.INFO);
        } else {
            settingManager.setEmail(email);
            toastManager.printToast(this, "Great! You've confirmed an email to receive a Reward.", ToastManager.ToastType.SUCCESS);
        }
    }

    @OnClick(R.id.sound_button)
    void onSoundClick() {
        // Toggles the stored sound flag and then reads it back to choose the icon, so the image
        // matches what SettingManager holds rather than a local copy.
        settingManager.setSoundEnable(!settingManager.isSoundOn());
        if (settingManager.isSoundOn()) {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_on));
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_off));
        }

    }
}
