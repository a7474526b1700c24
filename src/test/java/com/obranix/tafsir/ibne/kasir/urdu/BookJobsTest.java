/*
 * Robolectric tests that walk the book's screens from the splash onward and check what the shipped
 * book shows on them. Expected Arabic is passed through ArabicTextUtils.normalizeText so that it
 * compares equal to the shaped text the screens display. The helpers find a reader page by its
 * section heading and read that page's text views, and checkMenu exercises the slide menu on any
 * screen. Theme and font settings are written straight into their preference files, and a
 * restarted screen picks them up.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The chapter list, the section list, the page reader, share and the slide menu. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

	/**
	 * Compared trimmed, so whitespace around the shown text does not count.
	 */
	static String text(TextView view) {
		return view.getText().toString().trim();
	}

	static String normalized(String arabic) {
		return ArabicTextUtils.normalizeText(arabic);
	}

	/** The page views of the pager that show the given section title. */
	static View page(NewDataShow reader, String title) {
		// Only pages the pager currently holds as children are searched; a title not among them
		// fails the test.
		ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (text((TextView) page.findViewById(R.id.section_heading_btn)).equals(title))
				return page;
		}
		throw new AssertionError("no page for " + title);
	}

	static List<String> pageTexts(View page) {
		LinearLayout texts = (LinearLayout) page.findViewById(R.id.layoutTextView);
		List<String> out = new ArrayList<>();
		// Starts at child 1: child 0 of layoutTextView is skipped, and each later child is one
		// text view of the page's text.
		for (int i = 1; i < texts.getChildCount(); i++)
			out.add(((TextView) texts.getChildAt(i)).getText().toString());
		return out;
	}

	/**
	 * The 150dp-high screen makes the chapter list scroll, so the restored first visible position
	 * can be something other than 0.
	 */
	@Test
	@Config(qualifiers = "w320dp-h150dp")
	public void chapterListHighlightsTheChapterOpenedBeforeAndKeepsItsPosition() {
		HeadingListActivity headings = AppDriver.start();
		// Chapter 2 is black until it is opened. After a restart it is blue while chapter 0 stays
		// black, and a fresh start scrolls the list so that chapter 2 is the first visible row.
		assertEquals(Color.BLACK, AppDriver.rowText(headings.headingList, 2).getCurrentTextColor());
		AppDriver.openChapter(headings, 2);
		headings.onRestart();
		assertEquals(Color.BLUE, AppDriver.rowText(headings.headingList, 2).getCurrentTextColor());
		assertEquals(Color.BLACK, AppDriver.rowText(headings.headingList, 0).getCurrentTextColor());
		HeadingListActivity again = AppDriver.start();
		assertEquals(2, again.headingList.getFirstVisiblePosition());
	}

	@Test
	public void tappingAChapterSavesItAndOpensItsSections() {
		HeadingListActivity headings = AppDriver.start();
		// The tap shows a progress dialog while HeadingOpenThread works, and that dialog is gone
		// once the section list has been started.
		AppDriver.click(headings.headingList, 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		SectionListActivity sections = AppDriver.follow(headings, SectionListActivity.class);
		assertTrue(!headings.progressDialog.isShowing());
		// The chapter's title and its index, 1, are saved in two preference files, both keyed by
		// the book's database file name.
		assertEquals(normalized("باب الصبر"), headings.getSharedPreferences("Setting_BookMark_pref", 0)
				.getString(BookInfo.getDbFile(), "").trim());
		assertEquals(1, headings.getSharedPreferences("Data_Pos", 0).getInt(BookInfo.getDbFile(), 0));
		// Row 0 of the section list is the header, so the chapter's sections start at row 1.
		assertEquals(normalized("فصل الصبر على الشدة"), text(AppDriver.rowText(sections.sectionListView, 1)));
		assertEquals(normalized("فصل الصبر في العمل"), text(AppDriver.rowText(sections.sectionListView, 2)));
	}

	@Test
	public void sectionListShowsItsChapterAndOpensTheTappedSection() {
		HeadingListActivity headings = AppDriver.start();
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		assertEquals(text(headings.bookNameView), text(sections.bookNameView));
		assertEquals(normalized("باب فضل العلم"), text(sections.headingTextView));
		// Three rows: the header and two sections. Tapping the header starts nothing, and opening
		// section 1 saves its title as the section bookmark.
		assertEquals(3, sections.sectionListView.getAdapter().getCount());
		AppDriver.click(sections.sectionListView, 0);
		AppDriver.idle();
		assertNull(shadowOf(sections).getNextStartedActivity());
		AppDriver.openSection(sections, 1);
		assertEquals(normalized("فصل تعليم الناس"), sections.getSharedPreferences(
				"Setting_BookMarkSection_pref", 0).getString(BookInfo.getDbFile(), "").trim());
	}

	@Test
	public void readerShowsTheSectionSwipesOnAndSharesThePage() {
		HeadingListActivity headings = AppDriver.start();
		NewDataShow reader = AppDriver.openSection(AppDriver.openChapter(headings, 0), 0);
		assertEquals(text(headings.bookNameView), text(reader.bookNameView));
		assertEquals(normalized("باب فضل العلم"), text(reader.chapterHeadingView));
		ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
		// The reader opens on the tapped section as item 0. That section's three lines come out as
		// a single text view, and swiping to item 1 shows the next section.
		assertEquals(0, pager.getCurrentItem());
		assertEquals(List.of(normalized("العلم نور يضيء طريق الإنسان.\nمن طلب العلم وجد فيه راحة للقلب.\n"
				+ "بِسْمِ اللهِ نبدأ القراءة والتعلم.")), pageTexts(page(reader, normalized("فصل طلب العلم"))));
		pager.setCurrentItem(1);
		AppDriver.idle();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(pageTexts(page(reader, normalized("فصل تعليم الناس"))).get(0)
				.startsWith(normalized("خير الناس من تعلم العلم")));

		// Share starts a chooser whose inner send intent carries the heading title, a blank line
		// and the page text.
		reader.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(reader.headingTitle + "\n\n" + reader.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(reader.shareText.length() > 0);
	}

	@Test
	public void longSectionIsSplitIntoViewsOfAtMost9000Characters() {
		// This section is 12351 characters long, as readerOnTheShippedBook checks. The first view
		// holds exactly 9000 characters, and the second holds the rest from index 9001 on,
		// trimmed.
		NewDataShow reader = AppDriver.openSection(AppDriver.openChapter(AppDriver.start(), 2), 1);
		List<String> texts = pageTexts(page(reader, normalized("فصل آداب القراءة")));
		assertEquals(2, texts.size());
		assertEquals(9000, texts.get(0).length());
		String whole = reader.dataHelper.getVerseText(2, 1).trim();
		assertEquals(whole.substring(9001).trim(), texts.get(1));
	}

	/**
	 * The menu starts hidden and the title button toggles it. Rate us and more apps each close the
	 * menu and open a Play Store link, share sends text that starts with "Complete Tafsir", and
	 * settings starts SettingsMenu.
	 */
	static void checkMenu(Activity screen) {
		View menu = screen.findViewById(R.id.leftMenuOptions);
		assertEquals(View.GONE, menu.getVisibility());
		screen.findViewById(R.id.title_menu).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		screen.findViewById(R.id.title_menu).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		for (int id : new int[] { R.id.layoutRateUs, R.id.layoutMoreApps }) {
			screen.findViewById(R.id.title_menu).performClick();
			screen.findViewById(id).performClick();
			assertEquals(View.GONE, menu.getVisibility());
			Intent view = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/"));
		}
		screen.findViewById(R.id.layoutShare).performClick();
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Complete Tafsir"));
		screen.findViewById(R.id.layoutSettings).performClick();
		assertEquals(SettingsMenu.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void slideMenuWorksOnTheListsAndTheReader() {
		HeadingListActivity headings = AppDriver.start();
		checkMenu(headings);
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		checkMenu(sections);
		checkMenu(AppDriver.openSection(sections, 0));
	}

	/**
	 * Writes the theme and the font size where the screens read them. The tests then restart a
	 * screen so that it picks them up.
	 */
	static void store(Context context, String theme, int font) {
		context.getSharedPreferences("Setting_Theme_pref", 0).edit().putString("theme", theme).commit();
		context.getSharedPreferences("Setting_Font_pref", 0).edit().putInt("Font", font).commit();
	}

	/**
	 * The size is compared as an int of getTextSize, which is in pixels.
	 */
	static void assertStyle(TextView view, int colour, int size) {
		assertEquals(colour, view.getCurrentTextColor());
		assertEquals(size, (int) view.getTextSize());
	}

	@Test
	public void storedNightThemeAndFontSizeReachListsAndPages() {
		HeadingListActivity headings = AppDriver.start();
		store(headings, "Night", 22);
		headings.onRestart();
		// Night with size 22 makes list rows, headings and page text white at size 22.
		assertStyle(AppDriver.rowText(headings.headingList, 0), Color.WHITE, 22);
		SectionListActivity sections = AppDriver.openChapter(headings, 0);
		assertStyle(AppDriver.rowText(sections.sectionListView, 1), Color.WHITE, 22);
		assertStyle(sections.headingTextView, Color.WHITE, 22);
		NewDataShow reader = AppDriver.openSection(sections, 0);
		TextView pageText = (TextView) ((ViewGroup) page(reader, normalized("فصل طلب العلم"))
				.findViewById(R.id.layoutTextView)).getChildAt(1);
		assertStyle(pageText, Color.WHITE, 22);
		assertStyle(reader.chapterHeadingView, Color.WHITE, 22);

		// After the reader has been opened, a restart shows row 1 of the section list, the section
		// that was read, in yellow.
		sections.onRestart();
		assertEquals(Color.YELLOW, AppDriver.rowText(sections.sectionListView, 1).getCurrentTextColor());

		// Day with size 35, saved from the reader, turns its page text black at 35 and also
		// reaches the section list when that list restarts.
		store(reader, "Day", 35);
		reader.onRestart();
		pageText = (TextView) ((ViewGroup) page(reader, normalized("فصل طلب العلم"))
				.findViewById(R.id.layoutTextView)).getChildAt(1);
		assertStyle(pageText, Color.BLACK, 35);
		sections.onRestart();
		assertStyle(AppDriver.rowText(sections.sectionListView, 2), Color.BLACK, 35);
	}

	@Test
	public void readerOnTheShippedBook() {
		// Reads the shipped book directly: its title, flag 1, three chapters, chapter titles,
		// section titles, one short section and the 12351-character section used by the split
		// test.
		JbkBookReader book = new JbkBookReader(AppDriver.start(), BookInfo.getDbFile());
		assertEquals(normalized("كتاب نموذجي للقراءة"), book.readTitle().trim());
		assertEquals(1, book.readFlag());
		assertEquals(3, book.readChapterCount());
		assertEquals(normalized("باب الأدب"), book.readEntryTexts().get(2).toString().trim());
		assertEquals(normalized("فصل أدب الحديث"), book.getVerseTexts(2).get(0).toString().trim());
		assertEquals(normalized("الصبر مفتاح الفرج.\nمن صبر نال ما يريد.\nالأيام دول بين الناس."),
				book.getVerseText(1, 0));
		assertEquals(12351, book.getVerseText(2, 1).length());
	}
}
