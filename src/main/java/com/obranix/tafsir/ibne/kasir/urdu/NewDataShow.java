/*
 * Shows the selected entry of the current book in a swipeable ViewPager, with the book name,
 * chapter heading, a share button and a side menu. onCreate takes the selection that the earlier
 * screen left in AppState: title, book name, indexes, page count, headings and sections. It styles
 * the header for Arabic or Urdu and passes this activity to DataPagerAdapter and
 * PageChangeListener. onRestart rereads the purchase flag, font size and theme, then rebuilds the
 * adapter at currentPage. Billing mirrors HeadingListActivity, with its own listener objects
 * holding this activity.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.tafsir.ibne.kasir.urdu.util.BillingHelper;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnConsumeFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnIabPurchaseFinishedListener;
import com.obranix.tafsir.ibne.kasir.urdu.util.OnInventoryListener;

import java.util.ArrayList;

public class NewDataShow extends Activity implements View.OnClickListener {

	JbkBookReader dataHelper;
	TextView bookNameView, chapterHeadingView, subtitleView;
	/**
	 * Allocated in onCreate with room for pageCapacity (40) views.
	 */
	TextView[] pageViews;
	/**
	 * The share button sends headingTitle, a blank line, then shareText, with bookName as the
	 * subject.
	 */
	String theme, headingTitle, bookName, shareText = null;
	ArrayList pageList = new ArrayList();
	ArrayList sectionList = new ArrayList();
	Context context;
	BillingHelper iabHelper;
	/**
	 * currentPage is the pager position that onRestart returns to; pageCapacity fixes the length
	 * of pageViews.
	 */
	int currentPage, chapterIndex, fontSize, pageCount, pageCapacity = 40;
	Button titleMenuButton, shareButton;
	private RelativeLayout rateUsLayout, shareLayout, moreAppsLayout,
			settingsLayout;
	private RelativeLayout menuLayout;
	/**
	 * adRemoved is read before super.onCreate and decides whether billing is set up.
	 */
	Boolean menuOpen = false, adRemoved = false;
	ImageView divider;
	final String logTag = NewDataShow.class.getSimpleName();
	final String removeAdSku = "bukhari_arb_remove_ad";

	/**
	 * Same file and key as getBuyStatus, so a stored purchase is seen by the next onCreate or
	 * onRestart.
	 */
	void saveBuyStatus(Boolean flag) {
		SharedPreferences prefs = getSharedPreferences("InApp_Purchase_Status",
				0);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.putBoolean("inAppBuyStatus", flag);
		prefEditor.commit();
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
	 * Builds a new helper on each call and reports setup to SetupFinishedListener. onDestroy
	 * disposes the current one.
	 */
	private void setupBilling() {

		Log.d(logTag, "Creating IAB helper.");
		iabHelper = new BillingHelper(this,
				"<BASE64_ENCODED_PUBLIC_KEY>");

		iabHelper.enableDebugLogging(false);

		Log.d(logTag, "Starting setup.");

		iabHelper.startSetup(new SetupFinishedListener(this));

	}

	private Boolean getBuyStatus() {
		Boolean buyStatus = false;
		SharedPreferences prefs = getSharedPreferences("InApp_Purchase_Status",
				0);
		buyStatus = prefs.getBoolean("inAppBuyStatus", false);
		return buyStatus;
	}

	private String getThemePref(String value) {

		SharedPreferences prefs = getSharedPreferences("Setting_Theme_pref", 0);
		// Defaults to "Day" when no theme is stored.
		return prefs.getString(value, "Day");
	}

	/**
	 * The listeners are created with the instance, so they exist before setupBilling runs.
	 */
	OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener2(this);

	OnInventoryListener inventoryListener = new InventoryFinishedListener(this);

	/**
	 * Needs iabHelper, which exists only after setupBilling has run; results go to
	 * inventoryListener.
	 */
	public void queryInventory() {
		iabHelper.queryInventoryAsync(inventoryListener);

	}

	OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

	/**
	 * The comparison ignores case. "Day" uses the white_bg drawable, and any other value ends with
	 * plain black, because the second setBackgroundColor replaces the grey.
	 */
	public void applyBackground(String theme) {
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		if (theme.equalsIgnoreCase("Day")) {
			mainLayout.setBackgroundResource(R.drawable.white_bg);
		} else {
			mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
			mainLayout.setBackgroundColor(Color.BLACK);
		}
	}

	@Override
	public void onBackPressed() {

		// finish is called first only when ads are removed, and the default back handling follows
		// in both cases.
		if (adRemoved) {
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The share button closes the menu with right_animation_out, unlike the menu entries,
		// which use left_out.
		case R.id.sharebutton:

			if (menuOpen) {
				Animation slideLeftOut = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_out);
				menuLayout.setVisibility(View.GONE);
				menuLayout.startAnimation(slideLeftOut);
				menuOpen = false;
			}

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, headingTitle + "\n\n"
					+ shareText);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, bookName);
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;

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

			Intent sI = new Intent();
			sI.setAction(Intent.ACTION_SEND);
			sI.putExtra(
					Intent.EXTRA_TEXT,
					"Complete Tafsir Ibne Kasir Urdu Free eBook App: https://play.google.com/store/apps/details?id=com.example.tafsir.urdu");
			sI.setType("text/plain");
			sI.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sI, "Share via"));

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

		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Read before the layout is built; it gates the setupBilling call at the end of onCreate.
		adRemoved = getBuyStatus();

		if (!adRemoved) {
		}

		super.onCreate(bundle);

		// Window features must be requested before setContentView, or the platform throws. The
		// flags make this screen fullscreen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_pages);

		AdView mAdView = (AdView) findViewById(R.id.adView);

		mAdView.loadAd(new AdRequest.Builder().build());

		mAdView.setAdListener(new AdLoadListener(this, mAdView));

		// Opens the same book file named by BookInfo that HeadingListActivity read.
		dataHelper = new JbkBookReader(this, BookInfo.getDbFile());
		bookNameView = (TextView) findViewById(R.id.bookName);
		chapterHeadingView = (TextView) findViewById(R.id.chapter_heading_btn);

		bookNameView.setPadding(10, 10, 10, 10);
		chapterHeadingView.setPadding(10, 10, 10, 10);

		// With pageCapacity at 40, the array holds 40 entries, all null at first.
		pageViews = new TextView[pageCapacity];
		titleMenuButton = (Button) findViewById(R.id.title_menu);
		menuLayout = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		rateUsLayout = (RelativeLayout) findViewById(R.id.layoutRateUs);
		shareLayout = (RelativeLayout) findViewById(R.id.layoutShare);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.layoutMoreApps);
		settingsLayout = (RelativeLayout) findViewById(R.id.layoutSettings);
		divider = (ImageView) findViewById(R.id.divider);
		shareButton = (Button) findViewById(R.id.sharebutton);

		moreAppsLayout.setOnClickListener(this);
		rateUsLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		titleMenuButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// The launching screen leaves the selection in AppState. headingTitle and bookName also
		// make up the share text and subject.
		headingTitle = AppState.getHeadingTitle();
		bookName = AppState.getBookName();
		currentPage = AppState.getSelectedIndex();
		chapterIndex = AppState.getChapterIndex();
		pageCount = AppState.getPageCount();
		pageList = AppState.getHeadings();
		sectionList = AppState.getSections();
		context = this;

		// Arabic and Urdu book names get the bundled Arabic font at size 30; other languages keep
		// the layout's font.
		if (BookInfo.getLanguage().equals("Arabic")
				| BookInfo.getLanguage().equals("Urdu")) {

			Typeface fontType = Typeface.createFromAsset(getAssets(),
					"AdobeArabic-Bold123.otf");
			bookNameView.setTextSize(30);
			bookNameView.setTypeface(fontType);
			bookNameView.setText(bookName);
		}

		else {
			bookNameView.setText(bookName);
		}

		if (AppState.getBookFlag() != 0) {
			// For Arabic or Urdu, the chapter heading is right-aligned and uses the Arabic font.
			if (BookInfo.getLanguage().equals("Arabic")
					| BookInfo.getLanguage().equals("Urdu")) {
				chapterHeadingView.setGravity(Gravity.RIGHT);
				chapterHeadingView.setPadding(0, 5, 10, 0);

				Typeface fontType = Typeface.createFromAsset(getAssets(),
						"AdobeArabic-Bold123.otf");
				chapterHeadingView.setTypeface(fontType);
			}
			chapterHeadingView.setText(headingTitle);
		} else {
			chapterHeadingView.setVisibility(View.GONE);
		}

		fontSize = getFontSize("Font");
		theme = getThemePref("theme");

		applyBackground(theme);

		// The adapter receives this activity in both arguments. setCurrentItem then opens the
		// pager at the entry chosen on the previous screen.
		DataPagerAdapter pagerAdapter = new DataPagerAdapter(this, this);
		ViewPager dataPage = (ViewPager) findViewById(R.id.horizontal_pager);
		dataPage.setAdapter(pagerAdapter);
		dataPage.setCurrentItem(currentPage);

		// PageChangeListener receives this activity to follow page swipes.
		dataPage.setOnPageChangeListener(new PageChangeListener(this));
		if (!adRemoved) {
			setupBilling();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the billing helper and clears the field.
		if (iabHelper != null)
			iabHelper.dispose();
		iabHelper = null;

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Hides the menu without animation, so the screen never comes back with it open.
		if (menuOpen) {
			menuLayout.setVisibility(View.GONE);
			menuOpen = false;
		}
	}

	@Override
	protected void onRestart() {
		// Rereads settings changed while away, storing fontSize and theme in the fields before a
		// new adapter is built. The pager then returns to currentPage.
		adRemoved = getBuyStatus();
		if (!adRemoved) {
			setupBilling();
		}
		fontSize = getFontSize("Font");
		theme = getThemePref("theme");
		applyBackground(theme);
		ViewPager dataPage = (ViewPager) findViewById(R.id.horizontal_pager);

		// An exception during the rebuild is caught, and the previous adapter stays in place if
		// setAdapter was not reached.
		try {
			DataPagerAdapter pagerAdapter = new DataPagerAdapter(this, this);
			dataPage.setAdapter(pagerAdapter);
			dataPage.setCurrentItem(currentPage);

		} catch (Exception e) {
			e.toString();
		}
		super.onRestart();
	}

}
