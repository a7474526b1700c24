/*
 * Starts the app at its launcher splash and checks that it leads to the chapter list, then checks
 * how the splash counts its display time across pause and resume. The first test prints the book
 * name and each chapter row to standard output before it asserts on them.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher's splash, then the chapter list. `mvn -B test -Dtest=StartAppTest`. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void splashOpensTheChapterListOfTheBook() throws Exception {
		HeadingListActivity list = AppDriver.start(true);
		System.out.println("Book: " + list.bookNameView.getText().toString().trim());
		for (int i = 0; i < list.headingList.getAdapter().getCount(); i++)
			System.out.println("Chapter " + (i + 1) + ": "
					+ AppDriver.rowText(list.headingList, i).getText().toString().trim());
		// The expected name is passed through the same normalizeText, so the two sides are
		// compared in normalized form.
		assertEquals(ArabicTextUtils.normalizeText("كتاب نموذجي للقراءة"), list.bookNameView.getText().toString().trim());
		assertEquals(3, list.headingList.getAdapter().getCount());
		ActivityInfo splash = list.getPackageManager().getActivityInfo(
				new ComponentName(list, SplashScreen.class), PackageManager.GET_META_DATA);
		// FLAG_NO_HISTORY keeps the splash out of the back stack once it has handed over.
		assertTrue((splash.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
	}

	@Test
	public void splashCountStandsStillWhilePaused() throws Exception {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
		SplashScreen splash = controller.get();
		// The duration is raised before start, so the splash cannot finish while the test is
		// sampling.
		splash.splashDuration = 60000;
		controller.start().resume();
		// These are real sleeps of the test thread, and the count still moves during them, so the
		// count is not kept by the test thread.
		Thread.sleep(300);
		assertTrue(splash.elapsedMillis > 0);
		controller.pause();
		// The short sleep after pause lets any update already under way land before the baseline
		// is read. After that the count must not change for 400 ms.
		Thread.sleep(150);
		long before = splash.elapsedMillis;
		Thread.sleep(400);
		assertEquals(before, splash.elapsedMillis);
		controller.resume();
		Thread.sleep(300);
		// After resume the count starts moving again from where it stopped.
		assertTrue(splash.elapsedMillis > before);
		splash.active = false;
	}
}
