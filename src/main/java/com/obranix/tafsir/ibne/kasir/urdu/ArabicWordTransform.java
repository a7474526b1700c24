package com.obranix.tafsir.ibne.kasir.urdu;

/**
 * Gives each letter of an Arabic or Urdu word the presentation form that its neighbours call for,
 * keeping the harakat in their places.
 */
class ArabicWordTransform {

	/**
	 * One row per letter: the letter, then its isolated, final, initial and medial forms. A letter
	 * that never joins the next one has only the isolated and final forms, and hamza, which joins
	 * neither side, only the isolated one.
	 */
	static char[][] letterForms = {
			{ '\u0621', '\uFE80' }, // ء
			{ '\u0622', '\uFE81', '\uFE82' }, // آ
			{ '\u0623', '\uFE83', '\uFE84' }, // أ
			{ '\u0624', '\uFE85', '\uFE86' }, // ؤ
			{ '\u0625', '\uFE87', '\uFE88' }, // إ
			{ '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' }, // ئ
			{ '\u0627', '\uFE8D', '\uFE8E' }, // ا
			{ '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' }, // ب
			{ '\u0629', '\uFE93', '\uFE94' }, // ة
			{ '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' }, // ت
			{ '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' }, // ث
			{ '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' }, // ج
			{ '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' }, // ح
			{ '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' }, // خ
			{ '\u062F', '\uFEA9', '\uFEAA' }, // د
			{ '\u0630', '\uFEAB', '\uFEAC' }, // ذ
			{ '\u0631', '\uFEAD', '\uFEAE' }, // ر
			{ '\u0632', '\uFEAF', '\uFEB0' }, // ز
			{ '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' }, // س
			{ '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' }, // ش
			{ '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' }, // ص
			{ '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' }, // ض
			{ '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' }, // ط
			{ '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' }, // ظ
			{ '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' }, // ع
			{ '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' }, // غ
			{ '\u0640', '\u0640', '\u0640', '\u0640', '\u0640' }, // ـ
			{ '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' }, // ف
			{ '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' }, // ق
			{ '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' }, // ك
			{ '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' }, // ل
			{ '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' }, // م
			{ '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' }, // ن
			{ '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' }, // ه
			{ '\u0648', '\uFEED', '\uFEEE' }, // و
			{ '\u0649', '\uFEEF', '\uFEF0', '\uFBE8', '\uFBE9' }, // ى
			{ '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' }, // ي
			{ '\u0679', '\uFB66', '\uFB67', '\uFB68', '\uFB69' }, // ٹ
			{ '\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59' }, // پ
			{ '\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D' }, // چ
			{ '\u0688', '\uFB88', '\uFB89' }, // ڈ
			{ '\u0691', '\uFB8C', '\uFB8D' }, // ڑ
			{ '\u0698', '\uFB8A', '\uFB8B' }, // ژ
			{ '\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91' }, // ک
			{ '\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95' }, // گ
			{ '\u06BA', '\uFB9E', '\uFB9F' }, // ں
			{ '\u06BE', '\uFBAA', '\uFBAB', '\uFBAC', '\uFBAD' }, // ھ
			{ '\u06C1', '\uFBA6', '\uFBA7', '\uFBA8', '\uFBA9' }, // ہ
			{ '\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF' }, // ی
			{ '\u06D2', '\uFBAE', '\uFBAF' }, // ے
	};

	/** The harakat; they don't break the joining of the letters around them. */
	static char[] diacritics = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650',
			'\u0651', '\u0652', '\u0670' };

	private final String word;

	ArabicWordTransform(String word) {
		this.word = word;
	}

	static boolean isDiacritic(char c) {
		for (int i = 0; i < diacritics.length; i++) {
			if (diacritics[i] == c)
				return true;
		}
		return false;
	}

	static char[] formsOf(char c) {
		for (int i = 0; i < letterForms.length; i++) {
			if (letterForms[i][0] == c)
				return letterForms[i];
		}
		return null;
	}

	private static boolean joinsNext(char[] forms) {
		return forms != null && forms.length == 5;
	}

	private static boolean joinsPrevious(char[] forms) {
		return forms != null && forms.length > 2;
	}

	String transform() {
		MaskedTextSplitter splitter = new MaskedTextSplitter(this, word);
		char[] letters = splitter.plainChars;
		// Each letter's row is looked up once; null for a character that has no forms.
		char[][] forms = new char[letters.length][];
		for (int i = 0; i < letters.length; i++)
			forms[i] = formsOf(letters[i]);
		char[] shaped = new char[letters.length];
		for (int i = 0; i < letters.length; i++) {
			if (forms[i] == null) {
				shaped[i] = letters[i];
				continue;
			}
			boolean before = i > 0 && joinsNext(forms[i - 1]) && joinsPrevious(forms[i]);
			boolean after = i + 1 < letters.length && joinsNext(forms[i])
					&& joinsPrevious(forms[i + 1]);
			// 1 isolated, 2 final, 3 initial, 4 medial
			shaped[i] = forms[i][before ? (after ? 4 : 2) : (after ? 3 : 1)];
		}
		return splitter.merge(new String(shaped));
	}
}
