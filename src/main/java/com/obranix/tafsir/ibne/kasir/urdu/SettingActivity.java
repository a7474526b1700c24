/*
 * Lets the user change font size, screen brightness, day or night theme and the splash option,
 * saving each change as it is made. onCreate loads the stored values into the widgets before
 * attaching the seek bar listener, and onProgressChanged writes font size to shared preferences
 * and brightness to both the window and the system setting. Font and theme share their preference
 * files and keys with SectionListActivity. When launched with a Settings extra containing All,
 * leaving by back returns the theme and font size to the caller as a result.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obranix.tafsir.ibne.kasir.urdu.util.MainApplication;

public class SettingActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = SettingActivity.class.getSimpleName();

    TextView bookNameView;
    RadioGroup themeGroup;
    RadioButton dayButton;
    RadioButton nightButton;
    CheckBox splashCheckBox;
    TextView progressView;
    SeekBar fontSeekBar;
    int fontSize;
    String theme;
    LinearLayout titleView;

    SeekBar brightnessSeekBar;
    TextView sampleText;
    Spinner sleepSpinner;

    // Get Theme Settings
    private String getThemePreference(String key) {
        SharedPreferences settings = getSharedPreferences(
                "Setting_Theme_pref", 0);
        return settings.getString(key, "Day");
    }

    //Save Font Size
    private void saveFontSize(String key, int value) {

        SharedPreferences settings = getSharedPreferences("Setting_Font_pref",
                0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.putInt(key, value);
        editor.commit();

    }

    // Save Theme Settings
    void saveTheme(String key, String value) {
        // Same clear-then-put pattern: only the given theme key remains in Setting_Theme_pref.
        SharedPreferences settings = getSharedPreferences(
                "Setting_Theme_pref", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.putString(key, value);
        editor.commit();

    }

    void saveSplashState(String key, boolean value) {

        // Also clears splash_pref first; onResume reads the Status key back to set the checkbox.
        SharedPreferences settings = getSharedPreferences("splash_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();

    }

    /**
     * Maps the system screen-off timeout in milliseconds to positions 0 through 6 in rising order,
     * for example 60000 gives 2; any other value, such as 45000, and a missing setting both give
     * 1, the same as 30000.
     */
    private int getSleepTimeIndex() {

        int currentTimeout = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 30000);

        switch (currentTimeout) {
            case 15000:
                return 0;
            case 30000:
                return 1;
            case 60000:
                return 2;
            case 120000:
                return 3;
            case 300000:
                return 4;
            case 600000:
                return 5;
            case 1800000:
                return 6;
            default:
                return 1;
        }
    }

    private int getFontPreference(String key) {
        SharedPreferences settings = getSharedPreferences("Setting_Font_pref",
                0);
        return settings.getInt(key, 30);

    }

    private void setBrightness(int brightness) {

        // The window attribute takes effect at once for this activity only after setAttributes is
        // called with the changed params.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Progress gives the window level with a 0.1 floor, e.g. 50 gives 0.5, stored system-wide
        // rounded up, ceil(0.5*255) = 128, so that onCreate reads progress 50 back.
        float val = Math.max(brightness / 100.0F, 0.1F);
        Log.d("Brightness", "Changing Brightness" + val);
        layoutParams.screenBrightness = val;
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) Math.ceil(layoutParams.screenBrightness * 255));
        getWindow().setAttributes(layoutParams);


    }

    /**
     * Defaults to false when the key has never been saved.
     */
    private boolean getSplashPreference(String key) {
        SharedPreferences settings = getSharedPreferences("splash_pref",
                Context.MODE_PRIVATE);

        return settings.getBoolean(key, false);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Without a Settings extra this is a plain back; with one containing All, the current theme
     * and font size are put on the launching intent and returned as RESULT_OK before the activity
     * closes.
     */
    @Override
    public void onBackPressed() {

        Intent intent = getIntent();
        String value = intent.getStringExtra("Settings");
        if (value == null) {
            super.onBackPressed();
        } else {
            if (value.contains("All")) {

                intent.putExtra("Theme", theme);
                intent.putExtra("Font", getFontSize());
                setResult(RESULT_OK, intent);
                finish();
            }
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        bookNameView = (TextView) findViewById(R.id.bookName);

        themeGroup = (RadioGroup) findViewById(R.id.radio_btn_group);
        dayButton = (RadioButton) findViewById(R.id.theme_day);
        nightButton = (RadioButton) findViewById(R.id.theme_night);
        splashCheckBox = (CheckBox) findViewById(R.id.enableSplash);

        progressView = (TextView) findViewById(R.id.Show_progress_view);
        fontSeekBar = (SeekBar) findViewById(R.id.setting_font_seekbar);

        titleView = (LinearLayout) findViewById(R.id.Setting_theme_titleview);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seekBarBrightness);

        sampleText = (TextView) findViewById(R.id.sampleText);
        sleepSpinner = (Spinner) findViewById(R.id.sleepTime);

        // The default of 30 matches SectionListActivity's default, so both screens agree before
        // anything is saved.
        fontSize = getFontPreference("Font");
        sleepSpinner.setSelection(getSleepTimeIndex());
        int currentBrightness = Settings.System.getInt(
                getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                100);// max brightness is 255
        // get brightness percentage
        int maxBrightness = 255;
        // Converts the 0 to 255 system level to a percent with integer division, e.g. 128 gives
        // 12800 / 255 = 50, and the fallback of 100 gives 39.
        int percentageBrightness = currentBrightness * 100 / maxBrightness;
        brightnessSeekBar.setProgress(percentageBrightness);

        // The seek bar covers sizes 15 to 40 as progress 0 to 25, so a stored 30 becomes progress
        // 15; sizes of 15 or below start at progress 0 with the sample at 15.
        if (fontSize > 15) {
            fontSeekBar.setMax(25);
            fontSeekBar.setProgress(fontSize - 15);
            progressView.setText(Integer.toString(fontSize));
            sampleText.setTextSize(fontSize);

        } else {
            fontSeekBar.setMax(25);
            fontSeekBar.setProgress(0);
            sampleText.setTextSize(15);
        }
        // Listeners are attached after the initial setProgress calls, so loading the stored values
        // does not trigger onProgressChanged and rewrite the font size or the system brightness.
        fontSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        theme = getThemePreference("theme");
        // "Day" in any case selects the day button and a white sample; any other stored value is
        // shown as night.
        if (theme.equalsIgnoreCase("Day")) {
            dayButton.setChecked(true);
            nightButton.setChecked(false);
            sampleText.setBackgroundColor(Color.WHITE);
            sampleText.setTextColor(Color.BLACK);

        } else {
            dayButton.setChecked(false);
            nightButton.setChecked(true);
            sampleText.setBackgroundColor(Color.BLACK);
            sampleText.setTextColor(Color.WHITE);
        }

        themeGroup
                .setOnCheckedChangeListener(new ThemeRadioListener(
                        SettingActivity.this));

        sleepSpinner.setOnItemSelectedListener(new SleepTimeSpinnerListener(
                SettingActivity.this));
        splashCheckBox.setOnClickListener(new StatusCheckBoxListener(SettingActivity.this));
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Both seek bars share this callback and are told apart by id; every change of the font
        // bar saves at once, e.g. progress 10 stores 25.
        if (seekBar.getId() == R.id.setting_font_seekbar) {
            progressView.setText(Integer.toString(progress + 15));
            setFontSize(progress + 15);
            sampleText.setTextSize(progress + 15);
            saveFontSize("Font", getFontSize());
        } else if (seekBar.getId() == R.id.seekBarBrightness) {
            setBrightness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        if (MainApplication.interstitialAd.isLoaded()) {
            Log.d(TAG, "onResume: Interstitial Loaded");
            MainApplication.interstitialAd.show();
        }
        // Re-reads the splash flag on every resume so the checkbox matches the stored Status
        // value.
        if (getSplashPreference("Status")) {
            splashCheckBox.setChecked(true);
        } else {
            splashCheckBox.setChecked(false);
        }
        super.onResume();
    }

}
