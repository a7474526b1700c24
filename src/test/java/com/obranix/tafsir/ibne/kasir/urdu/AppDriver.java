package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user does: from the launcher, through the screens that it starts. */
final class AppDriver {

	private AppDriver() {
	}

	/** Opens SplashScreen and returns the screen it starts; waitSplash false cuts the wait short. */
	static HeadingListActivity start(boolean waitSplash) {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		if (!waitSplash)
			splash.elapsedMillis = splash.splashDuration;
		return follow(splash, HeadingListActivity.class);
	}

	static HeadingListActivity start() {
		return start(false);
	}

	/** Waits for the activity that the screen (or its worker thread) starts, and builds it. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		return followController(from, type).get();
	}

	static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> type) {
		Intent intent = started(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static Intent started(Activity from) {
		for (int i = 0; i < 1000; i++) {
			idle();
			Intent intent = shadowOf(from).getNextStartedActivity();
			if (intent != null)
				return intent;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("nothing was started");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row view that the list's adapter gives for a position. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static TextView rowText(ListView list, int position) {
		return (TextView) row(list, position).findViewById(R.id.row_textview);
	}

	static void click(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/** Taps a chapter in the list and returns the section list that opens. */
	static SectionListActivity openChapter(HeadingListActivity headings, int chapter) {
		click(headings.headingList, chapter);
		return follow(headings, SectionListActivity.class);
	}

	/** Taps a section (row 0 is the header) and returns the page reader that opens. */
	static NewDataShow openSection(SectionListActivity sections, int section) {
		click(sections.sectionListView, section + 1);
		return follow(sections, NewDataShow.class);
	}
}
