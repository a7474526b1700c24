/*
 * Reads a binary book file from a fixed app asset by byte offset and turns its UTF-16
 * little-endian text into strings. The file starts with a flag byte and a two-byte title size,
 * then the title. After the title come two-byte counts and strides, a table of four-byte entry
 * offsets, and the entries. An entry is read either as length-prefixed text or as a two-byte verse
 * count followed by verse records. Every read reopens the asset, skips to an absolute offset and
 * closes it, so no stream position survives between calls. Entry offsets and verse counts are
 * cached after first use, while dataOffset is scratch that the header readers overwrite.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class JbkBookReader {

	/**
	 * Fixed bytes ahead of the title: the flag at byte 0 and the title size at bytes 2 and 3, so
	 * the title starts at byte 4.
	 */
	int initialHeaderLength = 4;
	private String fileName;
	private Context context;
	
	private String appFolder="/SampleFolder/";

	public static InputStream assetStream;

	private ArrayList verseCounts;

	/**
	 * Cache of absolute entry offsets as Long values. readEntryOffsets rereads the table and
	 * replaces the cache on each call.
	 */
	ArrayList entryOffsets;

	public int headerLength;

	/**
	 * Scratch offset that readChapterCount, readEntryStride, readVerseStride and readEntryOffsets
	 * each overwrite, so a caller must copy it before the next such call.
	 */
	public int dataOffset;

	public JbkBookReader(final Context context, final String fileName) {

		this.context = context;
		this.fileName = fileName;
		setHeaderLength(initialHeaderLength);

	}

	/**
	 * Little-endian unsigned 16-bit value from the first two chars; for example {0x34, 0x12} gives
	 * 0x1234 = 4660.
	 */
	private int charsToShort(char[] bytes) {
		return (bytes[1] << 8) + bytes[0];
	}

	/**
	 * Maps signed bytes to 0–255, so -1 becomes 255, and appends a '\0', making the result one
	 * longer than the input.
	 */
	private char[] bytesToChars(byte[] bytes) {
		char[] buffer = new char[bytes.length + 1];
		int i;
		for (i = 0; i < bytes.length; i++) {
			if (bytes[i] < 0)
				buffer[i] = (char) (bytes[i] + 256);
			else
				buffer[i] = (char) bytes[i];
		}
		buffer[i] = '\0';
		return buffer;
	}

	/**
	 * Sums every char's low byte in little-endian order. {0x10, 0x27, 0, 0, '\0'} gives 10000, and
	 * the trailing '\0' from bytesToChars adds nothing.
	 */
	private long charsToLong(final char[] bytes) {

		int len = bytes.length;
		long value = 0;

		for (int i = 0; i < len; i++) {
			value += ((long) bytes[i] & 0xffL) << (8 * i);
		}
		return value;
	}

	/**
	 * Reads bytesToRead bytes at an absolute file offset on a freshly opened stream. On an
	 * IOException only the stack trace is printed, and any bytes not read stay 0.
	 */
	private char[] readChunk(final long offset, final long bytesToRead) {

		openAsset();
		byte[] data = new byte[(int) bytesToRead];
		char[] bytes = new char[(int) bytesToRead];
		try {
			this.assetStream.skip(offset);
			this.assetStream.read(data);
			this.assetStream.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
		bytes = bytesToChars(data);

		return bytes;
	}

	private Long getEntryOffset(final int position) {

		ArrayList entryOffsets = getEntryOffsets();
		if (entryOffsets == null) {
			entryOffsets = readEntryOffsets();
			entryOffsets = this.getEntryOffsets();
		}

		return (Long) entryOffsets.get(position);
	}

	/**
	 * Verse records start two bytes into the entry, after its verse count, and lie verseStride
	 * bytes apart; the first four bytes of each hold the verse's absolute offset. With entry
	 * offset 1000 and stride 40, verse 3 is read at 1000 + 80 + 2 = 1082.
	 */
	private ArrayList readVerseOffsets(final int position) {
		ArrayList verseOffsets = new ArrayList();

		long offset = getEntryOffset(position);
		
		int verseCount = getVerseCount(position);
		int verseStride = readVerseStride();
		int verseNumber;

		for (verseNumber = 1; verseNumber < verseCount + 1; verseNumber++) {
			char[] offsetData = readChunk((verseNumber - 1) * verseStride + 2
					+ offset, 4);

			int verseOffset = (int) charsToLong(offsetData);

			verseOffsets.add(verseOffset);
		}
		return verseOffsets;
	}

	private void openAsset() {

		try {
				this.assetStream = this.context.getAssets().open(
						"Sahih_Bukhari_Arabic_Paid.jbk");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int readVerseStride() {

		setDataOffset(readHeaderSize() + getHeaderLength() + 2 + 2);

		char[] verseStrideData = readChunk(getDataOffset(), 2);

		return charsToShort(verseStrideData);
	}

	private ArrayList readVerseCounts() {

		int chapterCount = readChapterCount();

		ArrayList entryOffsets = readEntryOffsets();

		ArrayList verseCounts = new ArrayList();

		for (int chapter = 0; chapter < chapterCount; chapter++) {

			char[] entryData = readChunk(((Long) entryOffsets.get(chapter))
					.longValue(), 2);

			verseCounts.add(charsToShort(entryData));

		}

		setVerseCounts(verseCounts);

		return verseCounts;
	}

	public char readFlag() {

		char[] flag = readChunk(0, 1);

		return flag[0];
	}

	public String readTitle() {

		return readText(getHeaderLength(), readHeaderSize());
	}

	public int getVerseCount(final int position) {
		ArrayList verseCounts = getVerseCounts();
		if (verseCounts == null) {

			verseCounts = readVerseCounts();
			verseCounts = this.getVerseCounts();

		}

		int verseCount = (Integer) verseCounts.get(position);

		return verseCount;
	}

	public String getVerseText(final int chapterNumber, final int verseNumber) {

		ArrayList verseOffsets = readVerseOffsets(chapterNumber);

		ArrayList verseLengths = getVerseLengths(chapterNumber);

		// The four skipped bytes are the verse's length prefix, which getVerseLengths reads and
		// doubles into a byte count.
		long offset = (Integer) verseOffsets.get(verseNumber) + 4;
		long bytesToRead = (Integer) verseLengths.get(verseNumber);

		return readText(offset, bytesToRead);
	}

	public String readText(final long offset, final long bytesToRead) {

		String text = null;

		// 0xFF 0xFE is the UTF-16 little-endian byte-order mark. Prepending it makes the utf-16
		// decoder read the data as little-endian.
		byte[] byteOrderMark = { (byte) -1, (byte) -2 };

		openAsset();

		byte[] data = new byte[(int) bytesToRead];
		try {
			this.assetStream.skip(offset);
			this.assetStream.read(data);
			this.assetStream.close();

		} catch (IOException e1) {

			e1.printStackTrace();
		}

		// Arabic, Urdu and Russian text is also passed through ArabicTextUtils.normalizeText;
		// other languages are returned as decoded.
		if (BookInfo.getLanguage().equals("Arabic") | BookInfo.getLanguage().equals("Urdu") | BookInfo.getLanguage().equals("Russian")) {
			byte[] correctedData = new byte[byteOrderMark.length + data.length];

			System.arraycopy(byteOrderMark, 0, correctedData, 0,
					byteOrderMark.length);
			System.arraycopy(data, 0, correctedData, byteOrderMark.length,
					data.length);

			try {

				text = new String(correctedData, "utf-16");

				text = ArabicTextUtils.normalizeText(text);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				byte[] correctedData = new byte[byteOrderMark.length
						+ data.length];

				System.arraycopy(byteOrderMark, 0, correctedData, 0,
						byteOrderMark.length);
				System.arraycopy(data, 0, correctedData, byteOrderMark.length,
						data.length);
				text = new String(correctedData, "utf-16");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return text;
	}

	public void setVerseCounts(final ArrayList verseCounts) {
		this.verseCounts = verseCounts;
	}

	/**
	 * The stored value counts UTF-16 units, so it is doubled into bytes; a stored 10 means a
	 * 20-byte title.
	 */
	public int readHeaderSize() {

		char[] headerSizeData = readChunk(2, 2);

		return charsToShort(headerSizeData) * 2;
	}

	public ArrayList getVerseTexts(final int chapterNumber) {

		ArrayList verseTexts = new ArrayList();
		long bookmark;

		long offset = getEntryOffset(chapterNumber);

		int verseCount = getVerseCount(chapterNumber);
		int verseStride = readVerseStride();

		for (int i = 1; i < verseCount + 1; i++) {
			// The text is read straight from the verse record, six bytes in (two for the count,
			// four for the offset field), and is verseStride - 4 bytes long.
			bookmark = offset + ((i - 1) * verseStride) + 6;
			verseTexts.add(readText(bookmark, verseStride - 4));
		}

		ArrayList versesOffets = readVerseOffsets(chapterNumber);
		ArrayList versesLengths = getVerseLengths(chapterNumber);

		return verseTexts;
	}

	// 0 ArrayList<Long> Entry Offsets
	public void setEntryOffsets(final ArrayList entryOffsets) {
		this.entryOffsets = entryOffsets;
	}

	// pos ArrayList<Integer> Verse Lengths
	public ArrayList getVerseLengths(final int position) {

		ArrayList verseLengths = new ArrayList();

		ArrayList verseOffsets = readVerseOffsets(position);
		int verseNumber;
		for (verseNumber = 0; verseNumber < verseOffsets.size(); verseNumber++) {

			char[] lengthData = readChunk(
					(Integer) verseOffsets.get(verseNumber), 4);

			int verseLength = (int) charsToLong(lengthData);

			// Lengths are stored in UTF-16 units, so doubling gives bytes: a stored 150 becomes
			// 300.
			verseLengths.add(2 * verseLength);

		}

		return verseLengths;
	}

	// int ChapterCount
	public int readChapterCount() {

		setDataOffset(readHeaderSize() + getHeaderLength());

		char[] chapterCountData = readChunk(getDataOffset(), 2);

		return charsToShort(chapterCountData);
	}

	// 0 ArrayList<Integer> EntryLengths
	public ArrayList getEntryLengths(final int position) {

		ArrayList entryLengths = new ArrayList();

		ArrayList entryOffsets = readEntryOffsets();

		int chapterNumber;
		for (chapterNumber = 0; chapterNumber < entryOffsets.size(); chapterNumber++) {
			char[] lengthData = readChunk((Long) entryOffsets
					.get(chapterNumber), 4);
			int entryLength = (int) charsToLong(lengthData);
			entryLengths.add(2 * entryLength);
		}

		return entryLengths;
	}

	// 0 int EntryStrideLength
	public int readEntryStride() {
		setDataOffset(readHeaderSize() + getHeaderLength()
				+ 2);

		char[] entryStrideData = readChunk(getDataOffset(), 2);

		return charsToShort(entryStrideData);
	}

	// pos String EntryText
	public String getEntryText(final int position) {

		ArrayList entryOffsets = readEntryOffsets();

		ArrayList entryLengths = getEntryLengths(position);

		// Skipping four bytes passes the entry's length prefix. The offsets table is reread from
		// the file on every call.
		long offset = (Long) entryOffsets.get(position) + 4;
		long bytesToRead = (Integer) entryLengths.get(position);

		String entryText = readText(offset, bytesToRead);

		return entryText;
	}

	// ArrayList<String> EntryTexts
	public ArrayList readEntryTexts() {

		// readChapterCount and readEntryStride both overwrite dataOffset, so the bookmark below
		// uses the headerSize + 6 left by readEntryStride, not the value set here. With a 20-byte
		// title and stride 50, chapter 2 of a book-flag-1 file is read at 26 + 50 + 8 = 84.
		setDataOffset(readHeaderSize() + getHeaderLength() + 2 + 2 + 2);

		int chapterNumber;
		long bookmark;

		int chapterCount = readChapterCount();

		ArrayList entryTexts = new ArrayList();

		int entryStride = readEntryStride();

		String content = "";

		for (chapterNumber = 1; chapterNumber < chapterCount + 1; chapterNumber++) {
			if (AppState.getBookFlag() == 1) {
				bookmark = getDataOffset() + ((chapterNumber - 1) * entryStride)
						+ 8;
				content = readText(bookmark, entryStride - 6);
			} else {
				bookmark = getDataOffset() + ((chapterNumber - 1) * entryStride)
						+ 6;
				content = readText(bookmark, entryStride - 6);
			}

			entryTexts.add(content);
		}

		return entryTexts;
	}

	// 0 int Header Length
	public void setHeaderLength(final int headerLength) {
		this.headerLength = headerLength;
	}

	// 0 ArrayList<Long> Entry Offsets
	public ArrayList readEntryOffsets() {

		int chapterCount = readChapterCount();

		char flag = readFlag();
		// Flag 0 files put the offset table right after the entry stride field, at headerSize + 8;
		// other files keep the verse stride there and start two bytes later. The start is copied
		// before readEntryStride resets dataOffset.
		if (flag == 0) {
			this.dataOffset = this.getHeaderLength() + this.readHeaderSize()
					+ 2 + 2;

		} else {
			this.dataOffset = this.getHeaderLength() + this.readHeaderSize()
					+ 2 + 2 + 2;
		}
		int offset = getDataOffset();
		int entryStride = readEntryStride();
		ArrayList entryOffsets = new ArrayList();
		int chapterNumber;
		for (chapterNumber = 1; chapterNumber < chapterCount + 1; chapterNumber++) {
			char[] entryData = readChunk((offset + ((chapterNumber - 1) * entryStride)),
					4);
			entryOffsets.add(charsToLong(entryData));
		}

		setEntryOffsets(entryOffsets);

		return entryOffsets;
	}

	// 0 int Data Offset
	public void setDataOffset(final int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public ArrayList getVerseCounts() {

		return this.verseCounts;
	}

	public ArrayList getEntryOffsets() {

		return this.entryOffsets;
	}

	public int getHeaderLength() {
		return this.headerLength;
	}

	public int getDataOffset() {
		return this.dataOffset;
	}

}
