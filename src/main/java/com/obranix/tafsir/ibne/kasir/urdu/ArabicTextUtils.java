/*
 * Rewrites text so that Arabic words pass through ArabicWordTransform while everything else is
 * copied unchanged. normalizeText splits the text into lines, normalizeLine splits each line into
 * words with the delimiters kept, and words that mix Arabic with other characters are first cut
 * into runs by splitArabicRuns. A character counts as Arabic when ArabicWordTransform either has
 * forms for it or treats it as a diacritic.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import java.util.ArrayList;
import java.util.List;

public class ArabicTextUtils {
	private static boolean isArabic(char c) {
		return ArabicWordTransform.formsOf(c) != null || ArabicWordTransform.isDiacritic(c);
	}

	public static boolean containsArabic(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isArabic(str.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true for an empty string.
	 */
	public static boolean isAllArabic(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (!isArabic(str.charAt(i))) {
				return false;

			}

		}
		return true;

	}

	/**
	 * Null gives null; lines are rejoined with one newline between them, and because String.split
	 * drops trailing empty strings, trailing newlines are not kept.
	 */
	public static String normalizeText(String text) {
		String result;
		if (text != null) {
			StringBuffer stringbuffer = new StringBuffer();
			String lines[] = text.split("\n");
			int i = 0;
			do {
				if (i >= lines.length) {
					result = stringbuffer.toString();
					break;
				}
				stringbuffer.append(normalizeLine(lines[i]));
				if (i < lines.length - 1)
					stringbuffer.append("\n");
				i++;
			} while (true);
		} else {
			return null;

		}
		return result;

	}

	public static String normalizeLine(String line) {
		String words[] = splitWords(line);
		StringBuffer stringbuffer = new StringBuffer("");
		int i = 0;
		do {
			if (i >= words.length) {
				return stringbuffer.toString();

			}

			if (containsArabic(words[i])) {
				// Single-character Arabic words are copied as they are; only words of two or more
				// characters are transformed.
				if (isAllArabic(words[i])) {
					if (words[i].length() > 1)
						stringbuffer.append((new ArabicWordTransform(words[i]))
								.transform());
					else
						stringbuffer.append(words[i]);
				} else {
					// Each run, Arabic or not, goes through transform; with Arabic letters A, B
					// and C, the word AB1C becomes the runs AB, 1 and C.
					String runs[] = splitArabicRuns(words[i]);
					for (int j = 0; j < runs.length; j++) {
						stringbuffer.append((new ArabicWordTransform(runs[j]))
								.transform());

					}

				}
			} else {
				stringbuffer.append(words[i]);
			}
			i++;
		} while (true);

	}

	private static String[] splitWords(String line) {
		String words[] = new String[0];
		if (line != null)
			words = line.split("(?=[) ( \u06d4  ])|(?<=[) ( \u06d4  ])");
		return words;
	}

	// Splits the text into alternating runs of Arabic and other characters
	private static String[] splitArabicRuns(String word) {
		List runs = new ArrayList();
		String run = "";
		for (int i = 0; i < word.length(); i++) {
			if (isArabic(word.charAt(i))) {
				if (run.equals("") || isAllArabic(run)) {
					run += word.charAt(i);
				} else {
					runs.add(run);
					run = "" + word.charAt(i);
				}
			} else if (!run.equals("") && isAllArabic(run)) {
				runs.add(run);
				run = "" + word.charAt(i);
			} else {
				run += word.charAt(i);
			}
		}
		if (!run.equals("")) {
			runs.add(run);
		}
		return (String[]) runs.toArray(new String[runs.size()]);
	}
}
