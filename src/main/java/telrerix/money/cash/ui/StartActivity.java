/*
 * Shows the launch screen, starts the advertising manager and then moves on to MainActivity. On a
 * first start it waits for the start button; otherwise it forwards on its own after a 3000 ms
 * delay. The ad manager's start, resume, pause and stop calls are passed through only after it
 * reports itself initialised. The target intent is built once in onCreate and is shared by the
 * delayed task and the button handler.
 */
package telrerix.money.cash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.advertising.AdvertisingManager;
import telrerix.money.cash.ui.main.MainActivity;
import telrerix.money.cash.utils.SettingManager;

public class StartActivity extends BaseActivity {

    @BindView(R.id.start_button)
    ImageView startButton;
    @Inject
    SettingManager settingManager;
    @Inject
    AdvertisingManager advertisingManager;
    private Intent intent;
    /**
     * Created on the main thread, so the delayed task runs there too, and onDestroy can clear it.
     */
    private final Handler handler = new Handler();


    @Override
    protected int getContentView() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);

        // Runs before any of the lifecycle pass-throughs below can fire.
        advertisingManager.init(this);
        intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity instead of stacking another
        // copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // On a first start nothing is posted, so the screen stays until the button is tapped.
        if (settingManager.checkIsFirstStart()) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(() -> {
                // The RouletteIntent flag from the launching intent is copied across only on this
                // delayed path; the button path starts MainActivity without it.
                intent.putExtra("RouletteIntent", getIntent().getBooleanExtra("RouletteIntent", false));
                startActivity(intent);
                finish();
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advertisingManager.isInited()) {
            advertisingManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advertisingManager.isInited()) {
            advertisingManager.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (advertisingManager.isInited()) {
            advertisingManager.onStart();
        }
    }

    @OnClick(R.id.start_button)
    void onStartClick() {
        // finish only marks this activity to close; startActivity still runs on the next line and
        // launches MainActivity.
        finish();
        startActivity(intent);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (advertisingManager.isInited()) {
            advertisingManager.onStop();
        }
    }

    // Leaving before the 3000 ms are up drops the pending move on.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
