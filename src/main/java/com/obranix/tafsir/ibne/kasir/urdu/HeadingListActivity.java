/*
 * Lists the entry headings of the book named by BookInfo and hosts a side menu with rating,
 * sharing, more-apps and settings actions. onCreate opens a JbkBookReader on the book file and
 * reads its title, flag and headings. It passes the flag, and for the demo edition the open
 * chapter count, on through AppState, then fills the list through TextListAdapter. applyTheme
 * rebuilds that adapter from the theme, font-size, bookmark and position preferences, and
 * onRestart calls it again so settings changes show on return. Billing runs through BillingHelper
 * with listener objects that each hold this activity.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.tafsir.ibne.kasir.urdu.util.BillingHelper;
import com.obranix.tafsir.ibne.kasir.urdu.util.MainApplication;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnConsumeFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnIabPurchaseFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnInventoryListener;

import java.util.ArrayList;

public class HeadingListActivity extends Activity implements View.OnClickListener {
	JbkBookReader bookData;
	ListView headingList;
	ArrayList headings;
	TextView bookNameView;
	/**
	 * Static fields are shared by every instance and readable without one; each onCreate
	 * overwrites bookFileName and bookType.
	 */
	public static String bookFileName, bookTitle;
	public static String bookType;
	public static String defaultBookFile = "sahih_muslim.jbk";
	int bookFlag;
	Dialog progressDialog;
	Handler handler;
	RelativeLayout headingLayout;
	private Button menuButton;
	private Context context;
	private RelativeLayout rateUsLayout, shareLayout, moreAppsLayout,
			settingsLayout;
	private RelativeLayout menuLayout;
	/**
	 * True only while the side menu is shown. Every path that hides the menu resets it, including
	 * onPause and onResume.
	 */
	Boolean menuOpen = false;
	/**
	 * Set only for the demo edition, as 30% of the heading count rounded down.
	 */
	int openChapters;
	final String logTag = HeadingListActivity.class.getSimpleName();
	BillingHelper iabHelper;
	public static String defaultHeading;
	final String removeAdSku = "bukhari_arb_remove_ad";
	/**
	 * Starts false, so onCreate always sets up billing. onRestart refreshes it from the stored
	 * purchase flag.
	 */
	Boolean adRemoved = false;

	/**
	 * Stores the list position in "Data_Pos" keyed by the book file name, so each book keeps its
	 * own position. getSavedPosition reads it back, defaulting to 0.
	 */
	void savePosition(int position) {
		SharedPreferences posPrefs = getSharedPreferences("Data_Pos", 0);
		SharedPreferences.Editor posEditor = posPrefs.edit();
		posEditor.putInt(BookInfo.getDbFile(), position);
		posEditor.commit();
	}

	/**
	 * Uses the same file and key that getBuyStatus reads, so a stored purchase is seen on the next
	 * onRestart. commit writes synchronously before returning.
	 */
	void saveBuyStatus(Boolean flag) {
		SharedPreferences prefs = getSharedPreferences("InApp_Purchase_Status",
				0);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putBoolean("inAppBuyStatus", flag);
		prefEditor.commit();
	}

	/**
	 * Keeps one bookmark per book file, and a new id replaces the old one. getBookmark returns ""
	 * when none is set.
	 */
	final void saveBookmark(String id) {
		SharedPreferences prefs = getSharedPreferences("Setting_BookMark_pref",
				0);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putString(BookInfo.getDbFile(), id);
		prefEditor.commit();
	}

	/**
	 * Defaults to "Day"; applyTheme treats any other value as the dark theme.
	 */
	private String getThemePref(String value) {

		SharedPreferences prefs = getSharedPreferences("Setting_Theme_pref", 0);
		return prefs.getString(value, "Day");
	}

	/**
	 * Falls back to 30 when no size has been stored.
	 */
	private int getFontSize(String value) {
		SharedPreferences themePrefs = getSharedPreferences(
				"Setting_Font_pref", 0);
		return themePrefs.getInt(value, 30);
	}

	/**
	 * Creates a new BillingHelper on each call, and startSetup reports its outcome to
	 * BillingSetupListener2. onDestroy disposes whichever helper the field holds at that time.
	 */
	private void setupBilling() {

		Log.d(logTag, "Creating IAB helper.");
		iabHelper = new BillingHelper(this,
				"<BASE64_ENCODED_PUBLIC_KEY>");

		iabHelper.enableDebugLogging(false);

		Log.d(logTag, "Starting setup.");

		iabHelper.startSetup(new BillingSetupListener2(this));

	}

	private Boolean getBuyStatus() {
		Boolean buyStatus = false;
		SharedPreferences prefs = getSharedPreferences("InApp_Purchase_Status",
				0);
		buyStatus = prefs.getBoolean("inAppBuyStatus", false);
		return buyStatus;
	}

	private String getBookmark() {
		SharedPreferences prefs = getSharedPreferences("Setting_BookMark_pref",
				0);
		return prefs.getString(BookInfo.getDbFile(), "");
	}

	private int getSavedPosition() {

		SharedPreferences prefs = getSharedPreferences("Data_Pos", 0);
		return prefs.getInt(BookInfo.getDbFile(), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headinglistscreen);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		mAdView.setAdListener(new HeadingAdListener(this, mAdView));

		// Any exception while opening the book or finding views is rethrown unchecked. The
		// activity then fails at start instead of running on with null fields.
		try {
			bookFileName = BookInfo.getDbFile();
			bookType = BookInfo.getEdition();
			bookData = new JbkBookReader(this, bookFileName);

			context = this;
			headingList = (ListView) findViewById(R.id.mListview);
			bookNameView = (TextView) findViewById(R.id.mbookName);
			headingLayout = (RelativeLayout) findViewById(R.id.layoutHeadingList);
			menuButton = (Button) findViewById(R.id.title_menu);
			menuLayout = (RelativeLayout) findViewById(R.id.leftMenuOptions);
			rateUsLayout = (RelativeLayout) findViewById(R.id.layoutRateUs);
			shareLayout = (RelativeLayout) findViewById(R.id.layoutShare);
			moreAppsLayout = (RelativeLayout) findViewById(R.id.layoutMoreApps);
			settingsLayout = (RelativeLayout) findViewById(R.id.layoutSettings);

			moreAppsLayout.setOnClickListener(this);
			rateUsLayout.setOnClickListener(this);
			shareLayout.setOnClickListener(this);
			settingsLayout.setOnClickListener(this);
			menuButton.setOnClickListener(this);

			handler = new Handler();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		bookTitle = bookData.readTitle();
		bookFlag = bookData.readFlag();
		// The book's flag is passed on through AppState. NewDataShow reads it back and hides the
		// chapter heading when it is 0.
		AppState.setBookFlag(bookFlag);

		Typeface fontType = Typeface.createFromAsset(getAssets(),
				"AdobeArabic-Bold123.otf");
		bookNameView.setTextSize(25);
		bookNameView.setTypeface(fontType);
		bookNameView.setText(bookTitle);
		bookNameView.setPadding(10, 10, 10, 10);

		// headings feeds both adapters and the demo count below, so it must be read before them.
		headings = bookData.readEntryTexts();
		String theme = getThemePref("theme");

		int fSize = getFontSize("Font");
		String bookMarkHeading = getBookmark();
		Log.e("bookMark", "bookMarkHeading" + bookMarkHeading);
		int savedPosition = getSavedPosition();
		// The demo edition opens only 30% of the chapters
		if (bookType.equals("Demo")) {
			int totalChapters = headings.size();
			// The cast truncates toward zero: 47 headings give 14.1, so 14 chapters open, and
			// fewer than 4 headings give 0.
			openChapters = (int) (totalChapters * 0.3);
			AppState.setSectionCount(openChapters);
			Log.d("Demo Book", "File Chapters." + totalChapters
					+ "and open chptrs" + openChapters);
		}

		// When the reader returns no list, only a toast appears and the list stays empty.
		if (headings != null) {
			TextListAdapter dataListAdapter = new TextListAdapter(this,
					headings, theme, fSize, bookMarkHeading, "Heading");
			headingList.setAdapter(dataListAdapter);
			// Restores the per-book position written by savePosition.
			headingList.setSelection(savedPosition);
			headingList.setPadding(0, 5, 10, 0);
		}

		else {
			Toast.makeText(getApplicationContext(), "List is null",
					Toast.LENGTH_LONG).show();
		}

		headingList.setOnItemClickListener(new HeadingClickListener(this));

		// applyTheme installs a second adapter right away, replacing the one above, and sets the
		// day or night colours.
		applyTheme();

		if (!adRemoved) {
			setupBilling();
		}
	}

	/**
	 * Rereads every display preference and installs a fresh adapter, so values changed in
	 * SettingsMenu take effect. "Day" gives black title text on item_bg; any other value gives
	 * white text on title_ng with dark grey dividers.
	 */
	public void applyTheme() {
		String theme = getThemePref("theme");
		int fSize = getFontSize("Font");
		String bookMarkHeading = getBookmark();
		int savedPosition = getSavedPosition();
		headingList.invalidate();

		TextListAdapter dataListAdapter = new TextListAdapter(this, headings,
				theme, fSize, bookMarkHeading, "Heading");
		headingList.setAdapter(dataListAdapter);
		headingList.setSelection(savedPosition);

		if (theme.equals("Day")) {
			bookNameView.setTextColor(Color.BLACK);
			bookNameView.setBackgroundResource(R.drawable.item_bg);
			headingLayout.setBackgroundColor(Color.WHITE);
			headingLayout.setBackgroundResource(R.drawable.item_bg);
			headingList.setDivider(new ColorDrawable(Color.TRANSPARENT));
			headingList.setDividerHeight(2);
			menuButton.setBackgroundResource(R.drawable.black);

		}

		else {
			bookNameView.setTextColor(Color.WHITE);
			bookNameView.setBackgroundResource(R.drawable.title_ng);
			headingLayout.setBackgroundResource(R.drawable.title_ng);
			headingList.setDivider(new ColorDrawable(0xff202020));
			headingList.setDividerHeight(2);
			menuButton.setBackgroundResource(R.drawable.white);
		}

	}

	/**
	 * The dialog is modal and cannot be cancelled with back. It is kept in progressDialog so that
	 * whoever dismisses it can reach it.
	 */
	public void showProgress() {
		progressDialog = new Dialog(this, R.style.CustomStyle);
		progressDialog.setContentView(R.layout.layout_progress);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * The billing listeners are built when the activity instance is constructed, so they exist
	 * before setupBilling first runs.
	 */
	OnIabPurchaseFinishedListener purchaseListener = new BillingInventoryListener(this);

	OnInventoryListener inventoryListener = new SkuDetailsListener(this);

	void logError(String message) {
		Log.e(logTag, "**** IslamicBookStore Error: " + message);
	}

	/**
	 * Results arrive in inventoryListener. This needs iabHelper to exist, which means setupBilling
	 * has already run.
	 */
	public void queryInventory() {
		iabHelper.queryInventoryAsync(inventoryListener);

	}

	OnConsumeFinishedListener consumeListener = new PurchaseFinishedListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Drops the reader reference before the screen finishes.
		bookData = null;
		finish();
		super.onBackPressed();

	}

	/**
	 * Each menu entry first hides an open menu with the left_out animation, then starts its
	 * target. title_menu toggles the menu, showing it without animation and bringing it above the
	 * list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutRateUs:
			if (menuOpen) {
				Animation out = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(out);
				menuOpen = false;
			}

			Intent rate = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.tafsir.urdu"));
			startActivity(rate);
			break;
		case R.id.layoutShare:
			if (menuOpen) {
				Animation out = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(out);
				menuOpen = false;
			}

			// Shares a fixed promotional text through the system chooser.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Complete Tafsir Ibne Kasir Urdu Free eBook App: https://play.google.com/store/apps/details?id=com.example.tafsir.urdu");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sendIntent, "Share via"));

			break;
		case R.id.layoutMoreApps:
			if (menuOpen) {
				Animation out = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(out);
				menuOpen = false;
			}

			Uri uri = Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Publisher");
			Intent moreApps = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(moreApps);
			break;
		case R.id.layoutSettings:
			if (menuOpen) {
				Animation out = AnimationUtils.loadAnimation(context,
						R.anim.left_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(out);
				menuOpen = false;
			}

			// context holds this activity, assigned in onCreate.
			Intent i = new Intent(context, SettingsMenu.class);
			startActivity(i);
			break;
		case R.id.title_menu:

			if (!menuOpen) {
				menuLayout.setVisibility(View.VISIBLE);
				menuLayout.bringToFront();
				menuOpen = true;
			}

			else {
				Animation out = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(out);
				menuOpen = false;
			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the billing helper, and the field is then cleared.
		if (iabHelper != null)
			iabHelper.dispose();
		iabHelper = null;

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the menu without animation, so it is closed when the screen comes back.
		if (menuOpen) {
			menuLayout.setVisibility(View.GONE);
			menuOpen = false;
		}
	}

	@Override
	protected void onRestart() {

		// Runs when the screen returns from another one, such as SettingsMenu. It reapplies theme
		// and font, rereads the purchase flag, and sets up billing again only while ads are not
		// removed.
		applyTheme();
		adRemoved = getBuyStatus();
		if (!adRemoved) {
			setupBilling();
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The interstitial is held app-wide in MainApplication. It is shown on every resume while
		// one is loaded.
		if (MainApplication.interstitialAd.isLoaded()) {
			Log.d(logTag, "onResume: Interstitial Loaded");
			MainApplication.interstitialAd.show();
		}

		if (menuOpen) {
			menuLayout.setVisibility(View.GONE);
			menuOpen = false;
		}
	}
}
