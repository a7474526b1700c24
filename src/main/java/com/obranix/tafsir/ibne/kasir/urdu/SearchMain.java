/*
 * Offers a text box and button for searching the book named by HeadingListActivity.bookFileName,
 * and shows matches in a list. onCreate wires the button and a SearchKeyListener to this activity.
 * onClick hides the keyboard and, for non-empty input, starts a fresh SearchTask that is handed
 * this activity. showResults binds whatever the results list holds at that moment to the ListView,
 * so results must be filled before it is called, and taps go to a SearchItemClickListener.
 * onResume shows the shared interstitial ad held by MainApplication whenever it has finished
 * loading.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obranix.tafsir.ibne.kasir.urdu.util.MainApplication;

import java.util.ArrayList;

public class SearchMain extends Activity implements View.OnClickListener {

    private static final String TAG = SearchMain.class.getSimpleName();

    JbkBookReader bookData;
    ArrayList results = new ArrayList();
    ArrayList resultChapters = new ArrayList();
    ArrayList resultSections = new ArrayList();
    ArrayList historyItems;
    ArrayList pendingItems;
    Button searchButton;

    EditText searchEditText;
    Dialog progressDialog;
    int matchCount;
    String lastQuery = null;
    int scrollIndex;
    String initialText;
    ListView resultList;
    int selectedIndex = 0;
    RelativeLayout sectionLayout;
    Context context = this;
    Handler handler;
    Boolean loading = false;
    Boolean resultsVisible = false;
    SearchTask searchTask;
    View headerView;

    /**
     * Builds a new ArrayAdapter over results on every call, using each element's toString as the
     * row text; an empty results list leaves an empty list on screen.
     */
    public void showResults() {
        resultList = (ListView) findViewById(R.id.mListview);
        Log.e("SearchingActivity", "onPostExecute called");

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, results);
        resultList.setAdapter(adapter);
        resultList.setBackgroundResource(R.drawable.item_bg);
        resultList.setDividerHeight(2);
        resultList.setOnItemClickListener(new SearchItemClickListener(SearchMain.this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Only the search button is handled; any other view reaching this listener falls
            // through the switch with no effect.
            case R.id.searchBtn:
                InputMethodManager inputManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // This is a length check only, so a query of a single space still starts a search,
                // while an empty box shows a toast instead.
                if (searchEditText.getText().length() > 0) {
                    // Each tap builds a new SearchTask with this activity as its argument rather
                    // than reusing the previous one.
                    searchTask = new SearchTask(this);
                    searchTask.execute();
                } else {
                    Toast.makeText(SearchMain.this,
                            "Too Short Text " + searchEditText.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        // Keeps the screen on for as long as this activity's window is showing, whether or not a
        // search is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        searchButton = (Button)findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(this);

        bookData = new JbkBookReader(this, HeadingListActivity.bookFileName);
        sectionLayout = (RelativeLayout) findViewById(R.id.sectionlist);

        context = this;
        handler = new Handler();
        LayoutInflater inflater = getLayoutInflater();
        headerView = inflater.inflate(R.layout.listheader, null);
        searchEditText = (EditText) findViewById(R.id.searcheditText);
        searchEditText.setOnKeyListener(new SearchKeyListener(SearchMain.this));
        searchEditText.setTextSize(22);
        searchEditText.setText(initialText);
        searchEditText.setTypeface(Typeface.MONOSPACE);
        searchEditText.setPadding(10, 10, 10, 10);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // MainApplication.interstitialAd is static and shared, so it is shown on each resume of
        // this screen once it has loaded.
        if (MainApplication.interstitialAd.isLoaded()) {
            Log.d(TAG, "onResume: Interstitial Loaded");
            MainApplication.interstitialAd.show();
        }
    }

}
