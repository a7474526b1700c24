/*
 * Settings screen with four rows: theme, font size, brightness and sleep time. A tapped row opens
 * a custom dialog, and that dialog's listener classes receive this activity and call back into it.
 * Font size and theme are saved to two private SharedPreferences files, each cleared on every
 * save. Brightness and screen timeout are written straight to the system settings. The fields
 * fontProgress and brightnessProgress carry values between a dialog's setup and its listeners. The
 * brightness, font and sleep listeners call refreshList when the dialog closes.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.tafsir.ibne.kasir.urdu.util.MainApplication;

import java.util.ArrayList;

public class SettingsMenu extends Activity implements AdapterView.OnItemClickListener {
    private final static String TAG = SettingsMenu.class.getSimpleName();

    /**
     * The theme the theme dialog starts from, "Day" or "Night". It is reset from the stored
     * preference each time that dialog opens.
     */
    String themeMode;

    /**
     * fontProgress is the font seek offset, which is the size minus 15. FontSizeSeekListener
     * writes it and FontOkListener saves it. brightnessProgress is the brightness when the dialog
     * opened, and cancel restores it.
     */
    int fontProgress, brightnessProgress;
    ListView settingsList;
    /**
     * Row labels copied from menuItems in onCreate. refreshList reuses the same list.
     */
    ArrayList items;

    /**
     * Order matters. onItemClick switches on positions 0 to 3 in this order, so a new item also
     * needs a new case there.
     */
    String[] menuItems = {
            "Theme",
            "Font Size",
            "Brightness",
            "SleepTime"}; // you add more item here

    /**
     * A missing key gives "Day", so the theme dialog starts on Day on first use.
     */
    String readThemePref(String key) {
        SharedPreferences projectPref = getSharedPreferences(
                "Setting_Theme_pref", MODE_PRIVATE);
        return projectPref.getString(key, "Day");
    }

    /**
     * Turns seek bar progress into a brightness fraction with a 0.10 floor. It applies the
     * fraction to this window and writes it to the system setting on a 0–255 scale, rounded up so
     * that the dialog reads the same progress back. Progress 40 gives 0.4 for the window and 102
     * for the system.
     */
    void setBrightness(int brightness) {

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The floor keeps the screen readable. Progress 5 gives 0.10, which is stored as 26 and
        // read back by readBrightnessProgress as 10.
        float curBrightnessValue = Math.max(brightness / 100.0F, 0.10F);
        Log.d("Brightness", "Changing Brightness" + curBrightnessValue);
        layoutParams.screenBrightness = curBrightnessValue;
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, (int) Math.ceil(curBrightnessValue * 255));
        // The changed params only take effect on this window once they are set back.
        getWindow().setAttributes(layoutParams);

    }

    /**
     * The system brightness on the seek bar's 0–100 scale, as the dialog and the list row show it.
     */
    int readBrightnessProgress() {
        // Multiplying before dividing keeps integer precision, so 128 gives 50. A missing setting
        // gives 100, which reads as 39.
        return (100 * Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 100)) / 255;
    }

    /**
     * clear() removes every key in the font file before the put, so the file only ever holds this
     * one entry. commit() writes synchronously.
     */
    void saveFontPref(String key, int value) {
        SharedPreferences projectPref = getSharedPreferences(
                "Setting_Font_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = projectPref.edit();
        editor.clear();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same clear-then-put pattern on the theme file.
     */
    void saveThemePref(String key, String value) {
        SharedPreferences projectPref = getSharedPreferences(
                "Setting_Theme_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = projectPref.edit();
        editor.clear();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The default of 30 makes the font dialog open at progress 15 when no size has been saved.
     */
    final int readFontPref(String key) {
        SharedPreferences projectPref = getSharedPreferences(
                "Setting_Font_pref", MODE_PRIVATE);
        return projectPref.getInt(key, 30);
    }

    /**
     * Builds the sleep dialog. Each radio button and each row layout gets a listener that writes a
     * timeout, and the cancel button gets a listener that writes back the value read here.
     */
    private void showSleepTimeDialog() {
        final Dialog sleepTimeDialog;
        sleepTimeDialog = new Dialog(this, R.style.CustomStyle);
        sleepTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sleepTimeDialog.setContentView(R.layout.sleep_time);
        final RadioButton rbSleep0 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep0);
        final RadioButton rbSleep1 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep1);
        final RadioButton rbSleep2 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep2);
        final RadioButton rbSleep3 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep3);
        final RadioButton rbSleep4 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep4);
        final RadioButton rbSleep5 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep5);
        final RadioButton rbSleep6 = (RadioButton) sleepTimeDialog.findViewById(R.id.RBSleep6);

        final RelativeLayout sleep1 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep1);
        final RelativeLayout sleep2 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep2);
        final RelativeLayout sleep3 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep3);
        final RelativeLayout sleep4 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep4);
        final RelativeLayout sleep5 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep5);
        final RelativeLayout sleep6 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep6);
        final RelativeLayout sleep7 = (RelativeLayout) sleepTimeDialog.findViewById(R.id.Sleep7);
        Button bSleepCancel = (Button) sleepTimeDialog.findViewById(R.id.bSleepCancel);
        // The value is in milliseconds. A missing setting is treated as 30000.
        int currentTimeOut = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        rbSleep0.setOnClickListener(new Sleep15sClickListener(this, rbSleep0, sleepTimeDialog));
        rbSleep1.setOnClickListener(new Timeout30sListener(this, rbSleep1, sleepTimeDialog));
        rbSleep2.setOnClickListener(new Timeout1mListener(this, rbSleep2, sleepTimeDialog));
        rbSleep3.setOnClickListener(new Timeout2mListener(this, rbSleep3, sleepTimeDialog));
        rbSleep4.setOnClickListener(new Timeout5mListener(this, rbSleep4, sleepTimeDialog));
        rbSleep5.setOnClickListener(new Timeout10mListener(this, rbSleep5, sleepTimeDialog));
        rbSleep6.setOnClickListener(new Timeout30mListener(this, rbSleep6, sleepTimeDialog));

        // Only these seven exact values check a button. Any other timeout leaves every radio
        // unchecked.
        switch (currentTimeOut) {
            case 15000:
                rbSleep0.setChecked(true);
                break;
            case 30000:
                rbSleep1.setChecked(true);
                break;
            case 60000:
                rbSleep2.setChecked(true);
                break;

            case 120000:
                rbSleep3.setChecked(true);
                break;

            case 300000:
                rbSleep4.setChecked(true);
                break;
            case 600000:
                rbSleep5.setChecked(true);
                break;
            case 1800000:
                rbSleep6.setChecked(true);
                break;

        }


        // Each row layout k+1 is tied to radio button k, so tapping row Sleep3 checks rbSleep2.
        sleep1.setOnClickListener(new Timeout15sListener(this, rbSleep0, sleepTimeDialog));
        sleep2.setOnClickListener(new Sleep30sClickListener(this, rbSleep1, sleepTimeDialog));
        sleep3.setOnClickListener(new Sleep60sClickListener(this, rbSleep2, sleepTimeDialog));
        sleep4.setOnClickListener(new Sleep2mClickListener(this, rbSleep3, sleepTimeDialog));
        sleep5.setOnClickListener(new Sleep5mClickListener(this, rbSleep4, sleepTimeDialog));
        sleep6.setOnClickListener(new Sleep10mClickListener(this, rbSleep5, sleepTimeDialog));
        sleep7.setOnClickListener(new Sleep30mClickListener(this, rbSleep6, sleepTimeDialog));
        // Captures the timeout as read when the dialog opened, so cancel restores that value after
        // any change made since.
        bSleepCancel.setOnClickListener(new SleepCurrentClickListener(this,currentTimeOut,sleepTimeDialog));
        sleepTimeDialog.show();
    }

    /**
     * Builds a fresh adapter over the same items and re-registers the click handler, so the rows
     * are rebuilt after a dialog changes a setting.
     */
    final void refreshList() {
        settingsList.invalidate();
        SettingsListAdapter adapter = new SettingsListAdapter(this, SettingsMenu.this, items);

        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(this);
    }

    private void showBrightnessDialog() {
        final Dialog BrightnessDialog;
        BrightnessDialog = new Dialog(this, R.style.CustomStyle);
        BrightnessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BrightnessDialog.setContentView(R.layout.dialog_brightness);
        final SeekBar seekBar = (SeekBar) BrightnessDialog.findViewById(R.id.seekBarBrightness);
        // The bar's progress is set before its listener is attached, so opening the dialog does
        // not call setBrightness. The same value is kept for cancel to restore.
        int currentBrightness = readBrightnessProgress();
        seekBar.setProgress(currentBrightness);
        brightnessProgress = currentBrightness;
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        Button bOk = (Button) BrightnessDialog.findViewById(R.id.bOk);
        Button bCancel = (Button) BrightnessDialog.findViewById(R.id.bCancel);
        bCancel.setOnClickListener(new BrightnessCancelListener(this, seekBar, BrightnessDialog));
        bOk.setOnClickListener(new BrightnessOkListener(this, BrightnessDialog));
        BrightnessDialog.show();
    }

    private void showFontSizeDialog() {
        final Dialog customDialog;
        customDialog = new Dialog(this, R.style.CustomStyle);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.dialog_fontsize);
        final SeekBar seekBar = (SeekBar) customDialog.findViewById(R.id.setting_font_seekbar);
        final TextView progressText = (TextView) customDialog.findViewById(R.id.Show_progress_view);
        final TextView sample_text = (TextView) customDialog.findViewById(R.id.sampleText);
        Typeface arabicTypeface = Typeface.createFromAsset(getAssets(), "AdobeArabic-Bold123.otf");
        sample_text.setTypeface(arabicTypeface);
        sample_text.setText("  بسم الله  ");

        // A stored size above 15 becomes progress size minus 15, so the default 30 becomes 15.
        // Otherwise the bar starts at 0 and the preview at 15.
        int fontsize = readFontPref("Font");
        if (fontsize > 15) {
            int progress = fontsize - 15;
            seekBar.setMax(25);
            fontProgress = fontsize - 15;
            seekBar.setProgress(progress);

            progressText.setText(Integer.toString(fontsize));
            sample_text.setTextSize(fontsize);

        } else {
            seekBar.setMax(25);
            seekBar.setProgress(0);
            sample_text.setTextSize(15);
        }
        // The listener is attached after the initial values are set, so setup does not trigger it.
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, progressText, sample_text));
        Button bOk = (Button) customDialog.findViewById(R.id.bOk);
        Button bCancel = (Button) customDialog.findViewById(R.id.bCancel);
        bCancel.setOnClickListener(new FontCancelListener(this, customDialog));
        bOk.setOnClickListener(new FontOkListener(this, customDialog));
        customDialog.show();
    }

    public void showThemeDialog() {
        final Dialog customDialog;
        customDialog = new Dialog(this, R.style.CustomStyle);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.dialog_theme);
        final RadioGroup radioThemeGroup = (RadioGroup) customDialog.findViewById(R.id.radio_btn_group2);
        RadioButton themeDay = (RadioButton) customDialog.findViewById(R.id.theme_day2);
        RadioButton themeNight = (RadioButton) customDialog.findViewById(R.id.theme_night2);
        final Button okButton = (Button) customDialog.findViewById(R.id.bOk);
        final Button cancelButton = (Button) customDialog.findViewById(R.id.bCancel);
        // Matching ignores case, so any spelling of "day" counts as Day. Every other stored value,
        // including a missing one, which reads as "Day", is handled by these two branches.
        String getTheme = readThemePref("theme");
        if (getTheme.equalsIgnoreCase("Day")) {
            themeDay.setChecked(true);
            themeNight.setChecked(false);
            themeMode = "Day";
        } else {
            themeDay.setChecked(false);
            themeNight.setChecked(true);
            themeMode = "Night";
        }
        cancelButton.setOnClickListener(new SettingsDismissListener(this, customDialog));
        okButton.setOnClickListener(new ThemeSaveListener(this, customDialog));
        radioThemeGroup.setOnCheckedChangeListener(new ThemeDialogRadioListener(this));

        customDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);

        // Keeps the display on while this window is visible, whatever timeout is chosen in the
        // sleep dialog.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner is only made visible from this listener's onAdLoaded.
        adView.setAdListener(new SettingsAdLoadListener(this,adView));
        settingsList = (ListView) findViewById(R.id.settingList);

        // Copied in menuItems order, which onItemClick's positions rely on.
        items = new ArrayList();

        // add the item list
        for (int i = 0; i < menuItems.length; i++) {
            items.add(menuItems[i]);
        }

        SettingsListAdapter adapter = new SettingsListAdapter(this, SettingsMenu.this, items);

        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions follow menuItems. Any position outside 0 to 3 does nothing.
        switch (position) {
            case 0:
                showThemeDialog();
                break;
            case 1:
                showFontSizeDialog();
                break;
            case 2:
                showBrightnessDialog();
                break;
            case 3:
                showSleepTimeDialog();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
        // Show an interstitial once the view has been resumed
        if(MainApplication.interstitialAd.isLoaded()){
            Log.d(TAG, "onResume: Interstitial Loaded");
            // The interstitial is a static shared through MainApplication. It is shown on every
            // resume while isLoaded() reports true.
            MainApplication.interstitialAd.show();
        }
    }
}
