package com.obranix.tafsir.ibne.kasir.urdu;

import java.util.ArrayList;

public class AppState {
	static String bookName;
	static String bookPath;
	static ArrayList headings;
	static int headingCount;
	static int selectedIndex;
	static int pageIndex;
	static int fontSize;
	static int sectionCount;
	static ArrayList sections;

	public static String getBookName() {
		return bookName;
	}

	public static void setBookName(String paramString) {
		bookName = paramString;
	}

	public static String getBookPath() {
		return bookPath;
	}

	public static int getSectionCount() {
		return sectionCount;
	}

	public static void setBookPath(String paramString) {
		bookPath = paramString;
	}

	public static int getHeadingCount() {
		return headingCount;
	}

	public static void setHeadingCount(int paramInt) {
		headingCount = paramInt;
	}

	public static void setSectionCount(int paramInt) {
		sectionCount = paramInt;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static void setSelectedIndex(int paramInt) {
		selectedIndex = paramInt;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	public static void setPageIndex(int paramInt) {
		pageIndex = paramInt;
	}

	public static int getFontSize() {
		return fontSize;
	}

	public static void setFontSize(int paramInt) {
		fontSize = paramInt;
	}

	public static ArrayList getHeadings() {
		return headings;
	}

	public static void setHeadings(ArrayList paramArrayList) {
		headings = paramArrayList;
	}

	public static ArrayList getSections() {
		return sections;
	}
}
