package com.obranix.tafsir.ibne.kasir.urdu;

import java.util.ArrayList;
import java.util.List;

public class ArabicTextUtils {
	private static boolean isDiacritic(char paramChar) {
		boolean bool1 = false;
		for (int i = 0; i < ArabicWordTransform.diacriticPairs.length; i++) {
			if (ArabicWordTransform.diacriticPairs[i][0] == paramChar)
				return true;
		}
		for (int i = 0; i < ArabicWordTransform.diacritics.length; i++) {
			if (ArabicWordTransform.diacritics[i] == paramChar)
				return true;
		}
		return bool1;
	}

	public static boolean containsDiacritic(String str) {
		boolean bool = false;
		for (int i = 0; i < str.length(); i++) {
			if (isDiacritic(str.charAt(i))) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	public static boolean isAllDiacritic(String str) {
		boolean bool = false;
		for (int i = 0; i < str.length(); i++) {
			if (!isDiacritic(str.charAt(i))) {
				return bool;

			}

		}
		bool = true;
		return bool;

	}

	public static String normalizeText(String s) {
		String s1;
		if (s != null) {
			StringBuffer stringbuffer = new StringBuffer();
			String as[] = s.split("\n");
			int i = 0;
			do {
				if (i >= as.length) {
					s1 = stringbuffer.toString();
					break;
				}
				stringbuffer.append(normalizeLine(as[i]));
				if (i < as.length - 1)
					stringbuffer.append("\n");
				i++;
			} while (true);
		} else {
			s1 = null;
			return s1;

		}
		return s1;

	}

	public static String normalizeLine(String s) {
		String as[] = splitWords(s);
		StringBuffer stringbuffer = new StringBuffer("");
		int i = 0;
		do {
			if (i >= as.length) {
				return stringbuffer.toString();

			}

			if (containsDiacritic(as[i])) {
				if (isAllDiacritic(as[i])) {
					if (as[i].length() > 1)
						stringbuffer.append((new ArabicWordTransform(as[i]))
								.transform());
					else
						stringbuffer.append(as[i]);
				} else {
					String as1[] = splitDiacriticRuns(as[i]);
					for (int j = 0; j < as1.length; j++) {
						stringbuffer.append((new ArabicWordTransform(as1[j]))
								.transform());

					}

				}
			} else {
				stringbuffer.append(as[i]);
			}
			if (i < as.length - 1)
				;
			i++;
		} while (true);

	}

	private static String[] splitWords(String s) {
		String as[] = new String[0];
		if (s != null)
			as = s.split("(?=[) ( \u06d4  ])|(?<=[) ( \u06d4  ])");
		return as;
	}

	// Splits the text into alternating runs of diacritic and non-diacritic characters
	private static String[] splitDiacriticRuns(String s) {
		List arraylist = new ArrayList();
		String s1 = "";
		for (int i = 0; i < s.length(); i++) {
			if (isDiacritic(s.charAt(i))) {
				if (s1.equals("") || isAllDiacritic(s1)) {
					s1 += s.charAt(i);
				} else {
					arraylist.add(s1);
					s1 = "" + s.charAt(i);
				}
			} else if (!s1.equals("") && isAllDiacritic(s1)) {
				arraylist.add(s1);
				s1 = "" + s.charAt(i);
			} else {
				s1 += s.charAt(i);
			}
		}
		if (!s1.equals("")) {
			arraylist.add(s1);
		}
		return (String[]) arraylist.toArray(new String[arraylist.size()]);
	}
}
