package com.obranix.tafsir.ibne.kasir.urdu;

class MaskedTextSplitter {

	final ArabicWordTransform owner;
	char[] maskChars;
	int[] maskIndices;
	char[] plainChars;
	int[] plainIndices;

	MaskedTextSplitter(ArabicWordTransform paramArabicWordTransform,
			String paramString) {
		this.owner = paramArabicWordTransform;
		int i = 0;
		int j = paramString.length();
		for (int k = 0; k < j; k++)
			if (paramArabicWordTransform.isDiacritic(paramString.charAt(k)))
				i++;
		this.maskIndices = new int[i];
		this.maskChars = new char[i];
		this.plainIndices = new int[j - i];
		this.plainChars = new char[j - i];
		int l = 0;
		int i1 = 0;
		for (int i2 = 0;; i2++) {
			if (i2 >= paramString.length()) {
				return;
			}
			if (paramArabicWordTransform.isDiacritic(paramString.charAt(i2))) {
				this.maskIndices[l] = i2;
				this.maskChars[l] = paramString.charAt(i2);
				l++;
			} else {
				this.plainIndices[i1] = i2;
				this.plainChars[i1] = paramString.charAt(i2);
				i1++;
			}
		}
	}

	// Places the given text at the plain positions and restores the masked characters
	String merge(String paramString) {
		char[] charArrayOfChar = new char[paramString.length()
				+ this.maskChars.length];
		for (int i = 0; i < this.plainIndices.length; i++)
			charArrayOfChar[this.plainIndices[i]] = paramString.charAt(i);
		for (int k = 0; k < this.maskIndices.length; k++)
			charArrayOfChar[this.maskIndices[k]] = this.maskChars[k];

		return new String(charArrayOfChar);
	}
}
