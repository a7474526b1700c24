/*
 * Robolectric tests of the banner and interstitial ads and of the remove-ads status, driven from
 * the splash screen through AppDriver. The status is a boolean in the InApp_Purchase_Status
 * preferences, which the helpers read and write directly so that a test can set it before a screen
 * opens. Billing setup is detected by the success line that each screen logs under its own class
 * name. Purchase results go straight to each screen's purchaseListener, with result codes 0, 6 and
 * 7.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obranix.tafsir.ibne.kasir.urdu.util.BillingHelper;
import com.obranix.tafsir.ibne.kasir.urdu.util.BillingResult;
import com.obranix.tafsir.ibne.kasir.urdu.util.MainApplication;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnIabPurchaseFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Banner and interstitial ads, and the remove-ads status that billing keeps. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

	/**
	 * The product id used to build the Purchase objects in the purchase tests.
	 */
	static final String SKU = "bukhari_arb_remove_ad";

	static boolean buyStatus(Context context) {
		return context.getSharedPreferences("InApp_Purchase_Status", 0).getBoolean("inAppBuyStatus", false);
	}

	static void setBuyStatus(Context context, boolean removed) {
		context.getSharedPreferences("InApp_Purchase_Status", 0).edit().putBoolean("inAppBuyStatus", removed).commit();
	}

	/**
	 * ShadowLog keeps logs per tag, and each screen logs under its simple class name, so this is
	 * true only once that screen has logged a successful setup.
	 */
	static boolean loggedSetup(Class<?> screen) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(screen.getSimpleName()))
			if (item.msg.equals("Setup successful. Querying inventory."))
				return true;
		return false;
	}

	@Test
	public void bannersShowOnceTheirAdsHaveLoaded() {
		// Covers four screens: the chapter list, a section list, the reader, and the settings menu
		// reached from the chapter list's settings button.
		HeadingListActivity headings = AppDriver.start();
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		NewDataShow reader = AppDriver.openSection(sections, 0);
		headings.findViewById(R.id.layoutSettings).performClick();
		SettingsMenu menu = AppDriver.follow(headings, SettingsMenu.class);
		for (Activity screen : new Activity[] { headings, sections, reader, menu })
			assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void interstitialLoadsAtStartAndShowsWhenAScreenResumes() {
		// The ad is created and loaded during app start, before any screen exists. Once the
		// chapter list is up it no longer reports loaded, so that screen's resume has taken the
		// loaded ad.
		assertNotNull(MainApplication.interstitialAd);
		AppDriver.idle();
		assertTrue(MainApplication.interstitialAd.isLoaded());
		HeadingListActivity headings = AppDriver.start();
		assertFalse(MainApplication.interstitialAd.isLoaded());
		Class<?>[] screens = { SectionListActivity.class, SettingsMenu.class, SettingActivity.class, SearchMain.class };
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		for (Class<?> screen : screens) {
			// Each round reloads the ad first, so a false result after the screen comes up can
			// only come from that screen. SectionListActivity is already open, so its onResume is
			// called directly; each other screen is built fresh from the section list's intent.
			MainApplication.interstitialAd.loadAd(null);
			AppDriver.idle();
			assertTrue(MainApplication.interstitialAd.isLoaded());
			if (screen == SectionListActivity.class)
				sections.onResume();
			else
				Robolectric.buildActivity(screen.asSubclass(Activity.class),
						sections.getIntent()).setup();
			assertFalse(screen.getSimpleName(), MainApplication.interstitialAd.isLoaded());
		}
	}

	@Test
	public void billingIsSetUpWhileAdsAreNotRemovedAndDisposedOnDestroy() {
		// While ads are not removed, each of the three screens logs a successful billing setup.
		HeadingListActivity headings = AppDriver.start();
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		AppDriver.click(sections.sectionListView, 1);
		ActivityController<NewDataShow> reader = AppDriver.followController(sections, NewDataShow.class);
		AppDriver.idle();
		assertTrue(loggedSetup(HeadingListActivity.class));
		assertTrue(loggedSetup(SectionListActivity.class));
		assertTrue(loggedSetup(NewDataShow.class));
		BillingHelper helper = headings.iabHelper;
		headings.onActivityResult(1, Activity.RESULT_OK, null);
		// Destroying the reader drops its billing helper.
		reader.destroy();
		assertNull(reader.get().iabHelper);

		// With ads marked removed, restarting the chapter list keeps the helper it already had.
		setBuyStatus(headings, true);
		headings.onRestart();
		assertSame(helper, headings.iabHelper);
		// The logs are cleared so that only screens opened after the status change count. Those
		// screens skip billing setup and hold no helper.
		ShadowLog.clear();
		NewDataShow removed = AppDriver.openSection(AppDriver.openChapter(headings, 1), 0);
		AppDriver.idle();
		assertFalse(loggedSetup(SectionListActivity.class));
		assertFalse(loggedSetup(NewDataShow.class));
		assertNull(removed.iabHelper);
		// The chapter list's own helper is also dropped when that screen is destroyed.
		headings.onDestroy();
		assertNull(headings.iabHelper);
	}

	@Test
	public void purchaseOfRemoveAdsStoresTrueThenItsConsumeStoresFalse() {
		HeadingListActivity headings = AppDriver.start();
		NewDataShow reader = AppDriver.openSection(AppDriver.openChapter(headings, 0), 0);
		// The chapter list and the reader each have their own listener, and both are checked the
		// same way. The purchase is first registered as owned so that the consume after it
		// succeeds. The status reads true right after the result and false once the main looper
		// has run the consume.
		for (OnIabPurchaseFinishedListener listener : new OnIabPurchaseFinishedListener[] {
				headings.purchaseListener, reader.purchaseListener }) {
			Purchase purchase = new Purchase(SKU);
			BillingHelper.addOwnedPurchase(purchase);
			listener.onPurchaseFinished(new BillingResult(0, "bought"), purchase);
			assertTrue(buyStatus(headings));
			AppDriver.idle();
			assertFalse(buyStatus(headings));
		}
	}

	@Test
	public void alreadyOwnedStoresTrueAndAnyOtherFailureStoresFalse() {
		HeadingListActivity headings = AppDriver.start();
		NewDataShow reader = AppDriver.openSection(AppDriver.openChapter(headings, 0), 0);
		for (OnIabPurchaseFinishedListener listener : new OnIabPurchaseFinishedListener[] {
				headings.purchaseListener, reader.purchaseListener }) {
			// Code 7 stores true and code 6 stores false. Neither one sets the screen's own
			// adRemoved flag.
			listener.onPurchaseFinished(new BillingResult(7, "already owned"), null);
			assertTrue(buyStatus(headings));
			listener.onPurchaseFinished(new BillingResult(6, "error"), null);
			assertFalse(buyStatus(headings));
		}
		assertFalse(headings.adRemoved);
		assertFalse(reader.adRemoved);
	}

	@Test
	public void failedConsumeKeepsAdsRemoved() {
		HeadingListActivity headings = AppDriver.start();
		NewDataShow reader = AppDriver.openSection(AppDriver.openChapter(headings, 0), 0);
		for (OnIabPurchaseFinishedListener listener : new OnIabPurchaseFinishedListener[] {
				headings.purchaseListener, reader.purchaseListener }) {
			// Reset at the start of each round, so that the true read after idle comes from this
			// listener alone.
			setBuyStatus(headings, false);
			// The store does not own the purchase, so consuming it fails.
			listener.onPurchaseFinished(new BillingResult(0, "bought"), new Purchase(SKU));
			AppDriver.idle();
			assertTrue(buyStatus(headings));
		}
	}

	@Test
	public void readerBackFinishesWhenAdsAreRemoved() {
		HeadingListActivity headings = AppDriver.start();
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		// The status is set before the reader opens, so the reader starts with adRemoved already
		// true and back then finishes it.
		setBuyStatus(headings, true);
		NewDataShow reader = AppDriver.openSection(sections, 0);
		assertTrue(reader.adRemoved);
		reader.onBackPressed();
		assertTrue(reader.isFinishing());
	}
}
