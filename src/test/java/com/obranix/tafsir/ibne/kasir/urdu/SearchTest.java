/*
 * Robolectric tests of SearchMain. Each test first starts the app through AppDriver and then
 * builds the search screen on its own. The search helper types the text, presses the search button
 * and runs the main looper until the SearchTask has finished, then returns the result list.
 * Expected titles are read straight from the shipped book through JbkBookReader.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The search screen, its search and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	SearchMain search;

	@Before
	public void openSearch() {
		AppDriver.start();
		search = Robolectric.buildActivity(SearchMain.class).setup().get();
		// Robolectric's getCurrentFocus answers only what it is told: the box that holds the focus.
		assertTrue(search.searchEditText.isFocused());
		shadowOf(search).setCurrentFocus(search.searchEditText);
	}

	ListView search(String text) throws InterruptedException {
		search.searchEditText.setText(text);
		search.findViewById(R.id.searchBtn).performClick();
		// The task's background work runs on another thread and its onPostExecute is posted to the
		// main looper, so each pass sleeps and then idles the looper to let that callback run.
		while (search.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
			Thread.sleep(10);
			AppDriver.idle();
		}
		return (ListView) search.findViewById(R.id.mListview);
	}

	static String title(int chapter, int section) {
		JbkBookReader book = new JbkBookReader(AppDriver.start(), BookInfo.getDbFile());
		return (String) book.getVerseTexts(chapter).get(section);
	}

	@Test
	public void searchListsOneRowPerMatchingSection() throws Exception {
		ListView list = search("العلم");
		// العلم is found in two sections, and the second row is chapter 0, section 1. غائب matches
		// nothing and leaves the list empty.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(title(0, 1), list.getAdapter().getItem(1));
		assertEquals(0, search("غائب").getAdapter().getCount());
	}

	@Test
	public void emptyBoxShowsTooShortTextAndSearchesNothing() {
		// An empty box is rejected with a toast before any SearchTask is created.
		search.findViewById(R.id.searchBtn).performClick();
		assertEquals("Too Short Text ", ShadowToast.getTextOfLatestToast());
		assertNull(search.searchTask);
	}

	@Test
	public void tappingAResultOpensItsSectionText() throws Exception {
		ListView list = search("الصبر");
		// The result screen's heading shows the query as typed, not shaped, along with the matched
		// section's title and its full text.
		list.performItemClick(null, 0, 0);
		ArifNewData result = AppDriver.follow(search, ArifNewData.class);
		assertEquals("Seached  'الصبر'", ((TextView) result.findViewById(R.id.textheading)).getText().toString());
		assertEquals(title(1, 0), ((TextView) result.findViewById(R.id.textsection)).getText().toString());
		assertEquals(search.bookData.getVerseText(1, 0),
				((TextView) result.findViewById(R.id.textData)).getText().toString());
	}

	@Test
	public void enterIsConsumedAndKey9ShowsAToast() {
		assertTrue(search.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertNull(ShadowToast.getLatestToast());
		// Key 9 is consumed with a toast, and the box stays empty, so the digit is never typed in.
		assertTrue(search.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9)));
		assertEquals("Number 9 is pressed!", ShadowToast.getTextOfLatestToast());
		assertEquals("", search.searchEditText.getText().toString());
	}

	@Test
	public void listsStayInStepAndASecondSearchReplacesTheFirst() throws Exception {
		search("العلم");
		search("القراءة");
		// Only the second search's three matches remain, and the same index in each of the three
		// lists describes the same match.
		assertEquals(List.of(title(0, 0), title(0, 1), title(2, 1)), search.results);
		assertEquals(List.of(0, 0, 2), search.resultChapters);
		assertEquals(List.of(0, 1, 1), search.resultSections);
	}
}
