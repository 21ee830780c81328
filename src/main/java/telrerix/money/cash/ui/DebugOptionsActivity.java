/*
 * Debug screen for turning five offer switches on or off and setting a click amount, all stored
 * through the injected SettingManager. onStart copies the current settings into the switches and
 * text field, each switch change writes its new state back, and Apply parses the field as an
 * integer. Views are bound in the base onCreate before injection runs, so settingManager is first
 * used in onStart.
 */
package telrerix.money.cash.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import javax.inject.Inject;

import telrerix.money.cash.Application;
import telrerix.money.cash.R;
import telrerix.money.cash.utils.SettingManager;

public class DebugOptionsActivity extends BaseActivity {


    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.switchAppNext)
    Switch switchAppNext;

    @BindView(R.id.switchVungel)
    Switch switchVungel;

    @BindView(R.id.switchAppLovin)
    Switch switchAppLovin;

    @BindView(R.id.switchAdColony)
    Switch switchAdColony;

    @BindView(R.id.switchFyber)
    Switch switchFyber;

    @Inject
    SettingManager settingManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_debug_options;
    }

    @OnClick(R.id.buttonApply)
    void onApplyClick() {
        // Empty or non-numeric text, or a number outside int range, keeps the click amount.
        try {
            settingManager.setClickAmount(Integer.valueOf(editText.getText().toString()));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows the base onCreate, which has already inflated and bound the views;
        // onStart, the first reader of settingManager, runs after onCreate returns.
        Application.getAppComponent().inject(this);
    }

    @OnCheckedChanged({R.id.switchAppNext, R.id.switchVungel, R.id.switchAppLovin, R.id.switchAdColony, R.id.switchFyber})
    void onOffersSwitchClick(Switch aSwitch) {
        boolean active = aSwitch.isChecked();
        // One handler serves all five switches, so the view id picks which setting to write; an id
        // not listed is ignored.
        switch (aSwitch.getId()) {
            case R.id.switchAppNext:
                settingManager.setAppNextEnable(active);
                break;
            case R.id.switchVungel:
                settingManager.setVungelEnable(active);
                break;
            case R.id.switchAppLovin:
                settingManager.setAppLovinEnable(active);
                break;
            case R.id.switchAdColony:
                settingManager.setAdColonyEnable(active);
                break;
            case R.id.switchFyber:
                settingManager.setFyberVideolEnable(active);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setChecked fires onOffersSwitchClick only when a switch's state actually changes, and
        // the handler then writes back the value just read, so restoring the UI leaves the stored
        // settings as they were.
        switchAppNext.setChecked(settingManager.isAppNextEnable());
        switchVungel.setChecked(settingManager.isVungelEnable());
        switchAppLovin.setChecked(settingManager.isAppLovinEnable());
        switchAdColony.setChecked(settingManager.isAdColonyEnable());
        switchFyber.setChecked(settingManager.isFyberVideoEnable());
        editText.setText(String.valueOf(settingManager.getClickAmount()));
    }
}
