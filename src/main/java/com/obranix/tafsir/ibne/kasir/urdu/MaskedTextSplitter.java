/*
 * Separates a word into diacritic characters and the remaining plain characters, keeping each
 * one's original index, so the plain letters can be transformed alone and merge can put the
 * diacritics back. The constructor counts diacritics first so all four arrays are sized exactly,
 * then fills them in a second pass.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

class MaskedTextSplitter {

	final ArabicWordTransform owner;
	char[] maskChars;
	int[] maskIndices;
	char[] plainChars;
	int[] plainIndices;

	MaskedTextSplitter(ArabicWordTransform transform,
			String word) {
		this.owner = transform;
		int maskTotal = 0;
		int length = word.length();
		for (int index = 0; index < length; index++)
			if (ArabicWordTransform.isDiacritic(word.charAt(index)))
				maskTotal++;
		this.maskIndices = new int[maskTotal];
		this.maskChars = new char[maskTotal];
		this.plainIndices = new int[length - maskTotal];
		this.plainChars = new char[length - maskTotal];
		int maskCount = 0;
		int plainCount = 0;
		for (int index = 0;; index++) {
			if (index >= word.length()) {
				return;
			}
			if (ArabicWordTransform.isDiacritic(word.charAt(index))) {
				this.maskIndices[maskCount] = index;
				this.maskChars[maskCount] = word.charAt(index);
				maskCount++;
			} else {
				this.plainIndices[plainCount] = index;
				this.plainChars[plainCount] = word.charAt(index);
				plainCount++;
			}
		}
	}

	// Places the given text at the plain positions and restores the masked characters
	String merge(String text) {
		// The text needs one character per plain index; for a word x d y with diacritic d, merging
		// XY puts X at 0, d at 1 and Y at 2, giving XdY.
		char[] chars = new char[text.length()
				+ this.maskChars.length];
		for (int i = 0; i < this.plainIndices.length; i++)
			chars[this.plainIndices[i]] = text.charAt(i);
		for (int k = 0; k < this.maskIndices.length; k++)
			chars[this.maskIndices[k]] = this.maskChars[k];

		return new String(chars);
	}
}
