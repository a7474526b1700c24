package com.obranix.tafsir.ibne.kasir.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The joined letter forms that the app gives the Arabic text it reads from the book. */
@RunWith(RobolectricTestRunner.class)
public class ArabicTextTest {

	static String normalized(String text) {
		return ArabicTextUtils.normalizeText(text);
	}

	@Test
	public void bookTextShowsJoinedLettersWithHarakatInPlace() {
		JbkBookReader book = new JbkBookReader(AppDriver.start(), BookInfo.getDbFile());
		String text = book.getVerseText(0, 0);
		// العلم نور
		assertTrue(text.startsWith("\uFE8D\uFEDF\uFECC\uFEE0\uFEE2 \uFEE7\uFEEE\uFEAD"));
		// بِسْمِ on the third line
		assertTrue(text.contains("\n\uFE91\u0650\uFEB4\u0652\uFEE2\u0650 "));
	}

	@Test
	public void lettersTakeInitialMedialFinalAndIsolatedForms() {
		// بسم: initial, medial, final; دب: a letter after a non-joining one stands isolated
		assertEquals("\uFE91\uFEB4\uFEE2 \uFEA9\uFE8F", normalized("بسم دب"));
	}

	@Test
	public void aLetterThatDoesNotJoinForwardEndsTheJoin() {
		// دار stays apart; in بدر the dal joins the beh but not the reh
		assertEquals("\uFEA9\uFE8D\uFEAD \uFE91\uFEAA\uFEAD", normalized("دار بدر"));
	}

	@Test
	public void harakatKeepTheirPlacesAndDoNotBreakTheJoin() {
		assertEquals("\uFE91\u0650\uFEB4\u0652\uFEE2\u0650", normalized("بِسْمِ"));
	}

	@Test
	public void mixedWordsShapeOnlyTheirArabicRuns() {
		assertEquals("x\uFE91\uFEB4\uFEE2.", normalized("xبسم."));
	}

	@Test
	public void textWithoutArabicStaysAsItIsAndNullStaysNull() {
		assertEquals("Chapter 1: (one)\nline two", normalized("Chapter 1: (one)\nline two"));
		assertNull(normalized(null));
	}
}
