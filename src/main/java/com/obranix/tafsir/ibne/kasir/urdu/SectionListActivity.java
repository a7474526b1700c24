/*
 * Lists the sections of one heading of the book, with a slide-in left menu, a banner ad and in-app
 * purchase setup while nothing has been bought. onCreate reads the section names, heading title
 * and book name from the launching intent, applies the day or night theme and the font size from
 * shared preferences, and attaches a header view plus a TextListAdapter to the ListView. Font
 * size, theme and the per-book section bookmark come from preference files that SettingActivity
 * also uses, and onRestart reapplies them through refreshList so changes made elsewhere show on
 * return. The menuOpen flag tracks the left menu across the click handler and onPause.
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
import android.view.LayoutInflater;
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

import java.util.ArrayList;

public class SectionListActivity extends Activity implements
        View.OnClickListener {
    ListView sectionListView;
    ArrayList sectionNames;
    int dataPosition;
    int sectionCount;
    String headingTitle;
    String bookName;
    Dialog progressDialog;
    JbkBookReader bookData;
    RelativeLayout rootLayout;
    Handler handler;
    TextView headingTextView;
    TextView bookNameView;
    View headerView;
    private Button menuButton;
    private Context context;
    private RelativeLayout leftMenu;
    private RelativeLayout shareLayout;
    /**
     * Tracks whether the left menu is showing; the click handler and onPause keep it in step with
     * the menu's visibility.
     */
    Boolean menuOpen = false;
    private RelativeLayout moreAppsLayout;
    private RelativeLayout rateUsLayout;
    private RelativeLayout settingsLayout;
    final String TAG = SectionListActivity.class.getSimpleName();
    Boolean inAppPurchased = false;

    /**
     * Reads the font size that SettingActivity writes to the same file and key; 30 is returned
     * when none has been saved.
     */
    private int getFontSize(String key) {
        SharedPreferences settings = getSharedPreferences("Setting_Font_pref",
                0);
        return settings.getInt(key, 30);
    }

    /**
     * Callers compare the result to "Day" without case, so any other stored value is treated as
     * the night theme; "Day" is the default.
     */
    private String getThemeSetting(String key) {
        SharedPreferences settings = getSharedPreferences(
                "Setting_Theme_pref", 0);
        return settings.getString(key, "Day");
    }

    /**
     * In-App Buying
     */
    BillingHelper billingHelper;

    /**
     * Called from onCreate and onRestart only while the stored purchase flag is false, so an
     * install with a recorded purchase never starts billing setup; setup results go to a
     * BillingSetupListener bound to this activity.
     */
    private void setupBilling() {
        Log.d(TAG, "Creating IAB helper.");
        billingHelper = new BillingHelper(this, "<YOUR_BASE64_ENCODED_PUBLIC_KEY>");

        // Passing false keeps the helper's extra logging off.
        billingHelper.enableDebugLogging(false); //enable extra logging

        Log.d(TAG, "Starting setup.");
        billingHelper.startSetup(new BillingSetupListener(SectionListActivity.this));
    }

    /**
     * The bookmark is keyed by the book's database file name from BookInfo, so each book keeps its
     * own section bookmark in the shared file; the default is returned when none is saved.
     */
    private String getBookmark() {
        SharedPreferences settings = getSharedPreferences("Setting_BookMarkSection_pref",
                Context.MODE_PRIVATE);
        return settings.getString(BookInfo.getDbFile(), "");
    }

    final void saveBookmark(String bookmark) {
        SharedPreferences settings = getSharedPreferences("Setting_BookMarkSection_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(BookInfo.getDbFile(), bookmark);
        // commit writes synchronously before returning, so a following getBookmark call sees the
        // new value.
        editor.commit();
    }

    /**
     * Reflects what was stored under inAppBuyStatus, and false when no purchase has ever been
     * recorded.
     */
    private Boolean isInAppPurchased() {
        SharedPreferences sharedPref = getSharedPreferences("InApp_Purchase_Status", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("inAppBuyStatus", false);
    }

    /**
     * The dialog is not cancelable, so it stays on screen until code dismisses progressDialog.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(SectionListActivity.this,
                R.style.CustomStyle);
        progressDialog.setContentView(R.layout.layout_progress);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void logError(String msg) {
        Log.e(TAG, "**** IslamicBookStore Error: " + msg);
    }

    /**
     * Rebuilds the adapter so font size, theme and bookmark changes made elsewhere appear; the
     * header added in onCreate stays because ListView keeps header views across setAdapter calls.
     */
    public void refreshList() {

        int fontSize = getFontSize("Font");
        String theme = getThemeSetting("theme");
        String bookmark = getBookmark();

        headingTextView = (TextView) headerView
                .findViewById(R.id.HeadingTextview);
        headingTextView.setText(headingTitle);
        sectionListView.invalidate();

        TextListAdapter adapter = new TextListAdapter(this,
                this.sectionNames, theme, fontSize, bookmark, "Section");
        sectionListView.setAdapter(adapter);

        // Only the title, dividers, root background at night and menu icon are restyled here;
        // onRestart goes on to restyle the heading, header and root layout itself.
        if (theme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);
            sectionListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            sectionListView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.black);

        } else {

            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);
            sectionListView.setDivider(new ColorDrawable(0xff202020));
            sectionListView.setDividerHeight(2);
            rootLayout.setBackgroundResource(R.drawable.night_bg);
            menuButton.setBackgroundResource(R.drawable.white);
        }

    }

    @Override
    public void onClick(View v) {

        // The handled ids are the menu button and the four menu rows registered in onCreate; any
        // other id is ignored.
        switch (v.getId()) {

            case R.id.title_menu:
                // Opening shows the menu at once and raises it above the list; closing hides it
                // and plays the left_out slide on the way out.
                if (!menuOpen) {
                    leftMenu.setVisibility(View.VISIBLE);
                    leftMenu.bringToFront();
                    menuOpen = true;
                } else {
                    Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.left_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(slideLeft);
                    menuOpen = false;
                }
                break;

            case R.id.layoutMoreApps:
                // Each menu action closes the menu first if it is open, so it is not left showing
                // when the user comes back from the started activity.
                if (menuOpen) {
                    Animation slide2 = AnimationUtils.loadAnimation(this, R.anim.left_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(slide2);
                    menuOpen = false;
                }
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the developer's Play Store listing through whichever app handles the view
                // intent.
                startActivity(playStoreIntent);
                break;

            case R.id.layoutShare:
                if (menuOpen) {
                    Animation slide3 = AnimationUtils.loadAnimation(this, R.anim.left_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(slide3);
                    menuOpen = false;
                }
                // Share handler
                final Intent shareIntent = new Intent();
                // A plain-text send wrapped in a chooser, so the user picks the target app each
                // time rather than a saved default.
                shareIntent.setAction(Intent.ACTION_SEND);
                String shareText = "Complete Tafsir Ibne Kasir Urdu Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.tafsir.ibne.kasir.urdu";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Try New Islamic App");
                SectionListActivity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;

            case R.id.layoutRateUs:
                if (menuOpen) {
                    Animation slide4 = AnimationUtils.loadAnimation(this, R.anim.left_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(slide4);
                    menuOpen = false;
                }
                // Rate apps handler
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.tafsir.ibne.kasir.urdu"));
                // Opens this app's own Play Store page so the user can rate it.
                startActivity(marketIntent);
                break;

            case R.id.layoutSettings:
                if (menuOpen) {
                    Animation slide5 = AnimationUtils.loadAnimation(context, R.anim.left_out);
                    leftMenu.setVisibility(View.GONE);
                    leftMenu.startAnimation(slide5);
                    menuOpen = false;
                }
                // SettingsMenu is started without waiting for a result; new values are picked up
                // when this screen restarts, through onRestart.
                startActivity(new Intent(context, SettingsMenu.class));
                break;

            default:
                break;

        }
    }

    // Creating the list
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before the layout is built so the billing decision later in onCreate uses the
        // stored flag.
        inAppPurchased = isInAppPurchased();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sectionlistscreen);

        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) findViewById(R.id.adView);
        // The banner ad request is sent right away, and SectionAdLoadListener receives the AdView
        // for later load events.
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new SectionAdLoadListener(this, adView));

        rootLayout = (RelativeLayout) findViewById(R.id.sectionlist);
        // Reads the same book file as the other screens through the static
        // HeadingListActivity.bookFileName.
        bookData = new JbkBookReader(this, HeadingListActivity.bookFileName);
        context = this;
        handler = new Handler();
        sectionListView = (ListView) findViewById(R.id.mListview);

        bookNameView = (TextView) findViewById(R.id.bookName);

        menuButton = (Button) findViewById(R.id.title_menu);
        leftMenu = (RelativeLayout) findViewById(R.id.leftMenuOptions);

        rateUsLayout = (RelativeLayout) findViewById(R.id.layoutRateUs);
        shareLayout = (RelativeLayout) findViewById(R.id.layoutShare);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.layoutMoreApps);
        settingsLayout = (RelativeLayout) findViewById(R.id.layoutSettings);

        moreAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        LayoutInflater inflater = getLayoutInflater();
        headerView = inflater.inflate(R.layout.listheader, null);
        headingTextView = (TextView) headerView
                .findViewById(R.id.HeadingTextview);
        // Intent extras: List holds the section names, DataPosition defaults to 0, and headings
        // and Book_Name give the two titles.
        sectionNames = getIntent().getStringArrayListExtra("List");
        sectionCount = sectionNames.size();
        dataPosition = getIntent().getIntExtra("DataPosition", 0);
        headingTitle = getIntent().getStringExtra("headings");
        bookName = getIntent().getStringExtra("Book_Name");

        // Keeps the heading text right-aligned in the header, with small side and top margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 7;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headingTextView.setLayoutParams(layoutParams);
        // One font loaded from the app's assets is shared by the heading and the book name.
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "AdobeArabic-Bold123.otf");
        headingTextView.setTypeface(typeface);

        bookNameView.setTextSize(30);
        bookNameView.setTypeface(typeface);
        headingTextView.setText(headingTitle);
        bookNameView.setText(bookName);
        bookNameView.setPadding(10, 10, 10, 10);

        if(!inAppPurchased) {
            setupBilling();
        }

        int fontSize = getFontSize("Font");
        String theme = getThemeSetting("theme");
        String bookmark = getBookmark();
        Log.e("bookMark", "bookMarkSec" + bookmark);

        // The day branch uses white backgrounds, black text and a transparent divider, the night
        // branch black backgrounds, white text and a fixed divider colour; menuButton gets the
        // black drawable by day and the white one at night.
        if (theme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);
            headingTextView.setBackgroundResource(R.drawable.item_bg);
            headingTextView.setTextColor(Color.BLACK);
            headerView.setBackgroundColor(Color.WHITE);
            headerView.setBackgroundResource(R.drawable.item_bg);
            rootLayout.setBackgroundColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.item_bg);
            sectionListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            sectionListView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.black);

        } else {

            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);
            headingTextView.setBackgroundResource(R.drawable.title_ng);
            headingTextView.setTextColor(Color.WHITE);
            headerView.setBackgroundColor(Color.BLACK);
            headerView.setBackgroundResource(R.drawable.title_ng);
            rootLayout.setBackgroundResource(R.drawable.title_ng);
            rootLayout.setBackgroundColor(Color.BLACK);
            sectionListView.setDivider(new ColorDrawable(0xff202020));
            sectionListView.setDividerHeight(2);
            menuButton.setBackgroundResource(R.drawable.white);
        }

        // Font size only affects the heading here; the list rows receive it through
        // TextListAdapter.
        headingTextView.setTextSize(fontSize);
        if (this.sectionNames == null) {
            Toast.makeText(
                    getApplicationContext(),
                    "Your list is null",
                    Toast.LENGTH_LONG).show();
        } else {
            TextListAdapter adapter = new TextListAdapter(this,
                    this.sectionNames, theme, fontSize, bookmark, "Section");
            // The header is added before setAdapter, which older ListView versions require; it
            // takes position 0, so the item click listener sees section rows starting at position
            // 1.
            sectionListView.addHeaderView(headerView);
            sectionListView.setAdapter(adapter);
            sectionListView.setOnItemClickListener(new SectionItemClickListener(SectionListActivity.this));

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes the menu without animation when leaving, so it is shut when the screen comes
        // back.
        if (menuOpen) {
            leftMenu.setVisibility(View.GONE);
            menuOpen = false;
        }
    }

    @Override
    protected void onRestart() {
        // Reloads the list from current preferences before the fuller restyle below, and repeats
        // the billing setup while no purchase is stored.
        refreshList();

        if (!inAppPurchased) {
            setupBilling();
        }

        String theme = getThemeSetting("theme");
        int fontSize = getFontSize("Font");
        // Repeats onCreate's theme styling so a theme switch made in settings reaches every view,
        // not just the parts refreshList touches.
        if (theme.equalsIgnoreCase("Day")) {
            bookNameView.setTextColor(Color.BLACK);
            bookNameView.setBackgroundResource(R.drawable.item_bg);
            headingTextView.setBackgroundResource(R.drawable.item_bg);
            headingTextView.setTextColor(Color.BLACK);
            headerView.setBackgroundColor(Color.WHITE);
            headerView.setBackgroundResource(R.drawable.item_bg);
            rootLayout.setBackgroundColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.item_bg);
            sectionListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            sectionListView.setDividerHeight(2);
        } else {
            bookNameView.setTextColor(Color.WHITE);
            bookNameView.setBackgroundResource(R.drawable.title_ng);
            headingTextView.setBackgroundResource(R.drawable.title_ng);
            headingTextView.setTextColor(Color.WHITE);
            headerView.setBackgroundColor(Color.BLACK);
            headerView.setBackgroundResource(R.drawable.title_ng);
            rootLayout.setBackgroundResource(R.drawable.title_ng);
            rootLayout.setBackgroundColor(Color.BLACK);
            sectionListView.setDivider(new ColorDrawable(0xff202020));
            sectionListView.setDividerHeight(2);
        }
        headingTextView.setTextSize(fontSize);

        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared interstitial is shown on each resume of this screen once it has loaded.
        if (MainApplication.interstitialAd.isLoaded()) {
            Log.d(TAG, "onResume: Interstitial Loaded");
            MainApplication.interstitialAd.show();
        }
    }
}
