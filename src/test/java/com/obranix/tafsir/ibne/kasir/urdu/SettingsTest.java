/*
 * Drives the settings screens through the app's own UI under Robolectric: openMenu reaches
 * SettingsMenu from the heading list, openDialog clicks a row of its list and picks up the dialog
 * that click shows, and detail reads the summary text a row renders. Each dialog test checks what
 * the dialog shows on open, what a change writes at once (window, system settings or preferences),
 * and what OK or Cancel leaves behind. The SettingActivity tests build that activity directly
 * after AppDriver.start, then check what each control stores and what the activity returns on
 * Back.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** SettingsMenu with its four dialogs, and SettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Opens the menu the way a user does, by clicking the settings layout on the heading list that
	 * AppDriver.start returns, then takes the SettingsMenu that AppDriver.follow yields.
	 */
	static SettingsMenu openMenu() {
		HeadingListActivity headings = AppDriver.start();
		headings.findViewById(R.id.layoutSettings).performClick();
		return AppDriver.follow(headings, SettingsMenu.class);
	}

	/**
	 * Builds a fresh view for the row from the adapter, so it reads what the adapter produces now,
	 * whichever rows happen to be laid out on screen.
	 */
	static String detail(SettingsMenu menu, int row) {
		ListView list = (ListView) menu.findViewById(R.id.settingList);
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textListDetails))
				.getText().toString();
	}

	/**
	 * Passes no view and uses the row index as both position and id; getLatestDialog gives the
	 * most recently shown dialog, so the result is the dialog that this click showed.
	 */
	static Dialog openDialog(SettingsMenu menu, int row) {
		ListView list = (ListView) menu.findViewById(R.id.settingList);
		list.performItemClick(null, row, row);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Returns -1 when no screen-off timeout is stored.
	 */
	static int timeout(Activity activity) {
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
	}

	@Test
	public void menuListsFourSettingsWithTheirValues() {
		SettingsMenu menu = openMenu();
		ListView list = (ListView) menu.findViewById(R.id.settingList);
		// Rows 0, 1 and 3 carry the defaults Day, 30 and 30 seconds; row 2, brightness, has no
		// summary check here.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Selected Theme: Day", detail(menu, 0));
		assertEquals("Font size is 30", detail(menu, 1));
		assertEquals("After 30 seconds of inactivity", detail(menu, 3));
		assertEquals("SleepTime", ((TextView) list.getAdapter().getView(3, null, list)
				.findViewById(R.id.textListSettings)).getText().toString());
	}

	@Test
	public void themeDialogStoresNightOnOkAndCancelCloses() {
		SettingsMenu menu = openMenu();
		Dialog dialog = openDialog(menu, 0);
		// Nothing is stored yet, so Day starts checked.
		assertTrue(((RadioButton) dialog.findViewById(R.id.theme_day2)).isChecked());
		dialog.findViewById(R.id.theme_night2).performClick();
		dialog.findViewById(R.id.bOk).performClick();
		assertFalse(dialog.isShowing());
		// OK both dismisses the dialog and stores the choice under "theme", and the row summary
		// follows the stored value.
		assertEquals("Night", menu.readThemePref("theme"));
		assertEquals("Selected Theme: Night", detail(menu, 0));
		dialog = openDialog(menu, 0);
		// Reopening shows the stored Night, so the dialog reads the preference each time it opens.
		assertTrue(((RadioButton) dialog.findViewById(R.id.theme_night2)).isChecked());
		dialog.findViewById(R.id.bCancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void fontDialogStoresTheSizeOnOkOnly() {
		SettingsMenu menu = openMenu();
		Dialog dialog = openDialog(menu, 1);
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.setting_font_seekbar);
		TextView sample = (TextView) dialog.findViewById(R.id.sampleText);
		// The bar counts from 15: max 25 covers sizes 15 to 40, and the default size 30 sits at
		// progress 15.
		assertEquals(25, bar.getMax());
		assertEquals(15, bar.getProgress());
		bar.setProgress(20);
		// The label and sample change while dragging: progress 20 gives 20 + 15 = 35.
		assertEquals("35", ((TextView) dialog.findViewById(R.id.Show_progress_view)).getText().toString());
		assertEquals(35, (int) sample.getTextSize());
		dialog.findViewById(R.id.bOk).performClick();
		assertEquals("Font size is 35", detail(menu, 1));
		dialog = openDialog(menu, 1);
		((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(0);
		dialog.findViewById(R.id.bCancel).performClick();
		assertEquals(35, menu.readFontPref("Font"));
	}

	@Test
	public void brightnessDialogAppliesTheBarAndCancelPutsItBack() {
		SettingsMenu menu = openMenu();
		Dialog dialog = openDialog(menu, 2);
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.seekBarBrightness);
		assertEquals(39, bar.getProgress());
		bar.setProgress(50);
		// Brightness applies while dragging: progress 50 gives window brightness 0.5 and system
		// brightness 128, since 50 × 255 / 100 = 127.5 becomes 128.
		assertEquals(0.5f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(128, Settings.System.getInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		// Cancel restores both the bar and the window brightness to the values from when the
		// dialog opened, here 39 and 0.39.
		dialog.findViewById(R.id.bCancel).performClick();
		assertEquals(39, bar.getProgress());
		assertEquals(0.39f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
		assertFalse(dialog.isShowing());
		// Each OK must persist: reopening the dialog shows the saved progress, first 22 and then
		// 100.
		for (int progress : new int[] { 22, 100 }) {
			dialog = openDialog(menu, 2);
			((SeekBar) dialog.findViewById(R.id.seekBarBrightness)).setProgress(progress);
			dialog.findViewById(R.id.bOk).performClick();
			assertEquals(progress, ((SeekBar) openDialog(menu, 2).findViewById(R.id.seekBarBrightness)).getProgress());
		}
		// The last saved value, 100, ends as full window brightness 1 and system brightness 255.
		assertEquals(1f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(255, Settings.System.getInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
	}

	@Test
	public void sleepDialogWritesTheTimeoutAndCancelRestoresIt() {
		SettingsMenu menu = openMenu();
		// 60000 ms is stored before the dialog opens, and it matches the third button, RBSleep2.
		Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
		Dialog dialog = openDialog(menu, 3);
		assertTrue(((RadioButton) dialog.findViewById(R.id.RBSleep2)).isChecked());
		// A sleep choice applies and closes the dialog on its own click, with no OK: Sleep5 writes
		// 300000 ms, five minutes.
		dialog.findViewById(R.id.Sleep5).performClick();
		assertEquals(300000, timeout(menu));
		assertFalse(dialog.isShowing());
		assertEquals("After 5 minutes of inactivity", detail(menu, 3));
		dialog = openDialog(menu, 3);
		dialog.findViewById(R.id.RBSleep6).performClick();
		// RBSleep6 writes 1800000 ms, thirty minutes.
		assertEquals(1800000, timeout(menu));
		dialog = openDialog(menu, 3);
		// The timeout is changed behind the open dialog. Cancel then writes back 1800000, the
		// value the dialog saw when it opened, and not the 15000 that was stored last.
		Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
		dialog.findViewById(R.id.bSleepCancel).performClick();
		assertEquals(1800000, timeout(menu));
	}

	@Test
	public void settingActivityStoresEachChangeAndReturnsThemAll() {
		AppDriver.start();
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
				new Intent().putExtra("Settings", "All")).setup();
		SettingActivity settings = controller.get();
		// SettingActivity uses the same offset of 15: progress 10 stores size 25 under "Font" in
		// "Setting_Font_pref".
		settings.fontSeekBar.setProgress(10);
		assertEquals(25, settings.getSharedPreferences("Setting_Font_pref", 0).getInt("Font", 0));
		settings.nightButton.performClick();
		assertEquals("Night", settings.getSharedPreferences("Setting_Theme_pref", 0).getString("theme", ""));
		// Night gives the sample white text on a black background.
		assertEquals(Color.WHITE, settings.sampleText.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) settings.sampleText.getBackground()).getColor());
		settings.brightnessSeekBar.setProgress(50);
		assertEquals(0.5f, settings.getWindow().getAttributes().screenBrightness, 0.001f);
		settings.brightnessSeekBar.setProgress(100);
		assertEquals(255, Settings.System.getInt(settings.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		// Spinner position 4 means 300000 ms. AdapterView delivers the selection callback through
		// the main looper, so the queue is run before the timeout is read.
		settings.sleepSpinner.setSelection(4);
		AppDriver.idle();
		assertEquals(300000, timeout(settings));
		settings.splashCheckBox.performClick();
		assertTrue(settings.getSharedPreferences("splash_pref", 0).getBoolean("Status", false));
		// setChecked(false) leaves the stored true in place, and after pause and resume the box
		// shows true again, read back from "splash_pref".
		settings.splashCheckBox.setChecked(false);
		controller.pause().resume();
		assertTrue(settings.splashCheckBox.isChecked());

		// With the "Settings" extra set to "All", Back ends with RESULT_OK and puts the stored
		// theme and font into the result.
		settings.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		Intent result = shadowOf(settings).getResultIntent();
		assertEquals("Night", result.getStringExtra("Theme"));
		assertEquals(25, result.getIntExtra("Font", 0));
	}

	@Test
	public void settingActivityBackUnchangedReturnsTheStoredThemeAndFont() {
		AppDriver.start();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				new Intent().putExtra("Settings", "All")).setup().get();
		settings.onBackPressed();
		Intent result = shadowOf(settings).getResultIntent();
		// With nothing changed, the result carries the defaults Day and 30.
		assertEquals("Day", result.getStringExtra("Theme"));
		assertEquals(30, result.getIntExtra("Font", 0));
	}

	@Test
	public void settingActivityBackWithoutTheExtraIsPlain() {
		AppDriver.start();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Without the extra, Back only finishes: the result code stays RESULT_CANCELED and there
		// is no result intent.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
		assertNull(shadowOf(settings).getResultIntent());
	}

	@Test
	public void storedFontSizeOf15OrLessStartsTheBarsAtZero() {
		SettingsMenu menu = openMenu();
		// 12 is below the bar's floor of 15, so the dialog and SettingActivity both start at
		// progress 0 with a sample size of 15.
		menu.saveFontPref("Font", 12);
		Dialog dialog = openDialog(menu, 1);
		assertEquals(0, ((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).getProgress());
		assertEquals(15, (int) ((TextView) dialog.findViewById(R.id.sampleText)).getTextSize());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(0, settings.fontSeekBar.getProgress());
		assertEquals(15, (int) settings.sampleText.getTextSize());
	}

	@Test
	public void timeoutWithoutAButtonChecksNoneAndSetsTheSpinnerTo30Seconds() {
		SettingsMenu menu = openMenu();
		// 45000 ms matches no sleep button, so none is checked, the summary has an empty gap where
		// the label would go, and SettingActivity's spinner falls back to position 1.
		Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 45000);
		Dialog dialog = openDialog(menu, 3);
		int[] buttons = { R.id.RBSleep0, R.id.RBSleep1, R.id.RBSleep2, R.id.RBSleep3, R.id.RBSleep4,
				R.id.RBSleep5, R.id.RBSleep6 };
		for (int id : buttons)
			assertFalse(((RadioButton) dialog.findViewById(id)).isChecked());
		assertEquals("After  of inactivity", detail(menu, 3));
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(1, ((Spinner) settings.findViewById(R.id.sleepTime)).getSelectedItemPosition());
	}

	@Test
	public void themeIsReadInAnyLetterCase() {
		SettingsMenu menu = openMenu();
		// The stored theme is matched in any letter case: "dAY" reads as Day in the dialog and in
		// SettingActivity, whose sample keeps black text.
		menu.saveThemePref("theme", "dAY");
		Dialog dialog = openDialog(menu, 0);
		assertTrue(((RadioButton) dialog.findViewById(R.id.theme_day2)).isChecked());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(settings.dayButton.isChecked());
		assertEquals(Color.BLACK, settings.sampleText.getCurrentTextColor());
	}
}
