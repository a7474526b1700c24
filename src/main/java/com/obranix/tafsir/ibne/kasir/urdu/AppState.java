/*
 * Holds the app's shared navigation state in static fields: book name, heading title and list,
 * page, section and chapter counters, a selected index and a book flag. Every caller reads and
 * writes one process-wide copy, so a value set by one screen is what the next screen sees.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import java.util.ArrayList;

public class AppState {
	static String bookName;
	static String headingTitle;
	static ArrayList headings;
	static int pageCount;
	static int selectedIndex;
	static int chapterIndex;
	static int bookFlag;
	static int sectionCount;
	/**
	 * Only readable through getSections; it stays null until code in this package assigns the
	 * field itself.
	 */
	static ArrayList sections;

	public static String getBookName() {
		return bookName;
	}

	public static void setBookName(String name) {
		bookName = name;
	}

	public static String getHeadingTitle() {
		return headingTitle;
	}

	public static int getSectionCount() {
		return sectionCount;
	}

	public static void setHeadingTitle(String title) {
		headingTitle = title;
	}

	public static int getPageCount() {
		return pageCount;
	}

	public static void setPageCount(int count) {
		pageCount = count;
	}

	public static void setSectionCount(int paramInt) {
		sectionCount = paramInt;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public static int getChapterIndex() {
		return chapterIndex;
	}

	public static void setChapterIndex(int index) {
		chapterIndex = index;
	}

	public static int getBookFlag() {
		return bookFlag;
	}

	public static void setBookFlag(int flag) {
		bookFlag = flag;
	}

	public static ArrayList getHeadings() {
		return headings;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through getHeadings.
	 */
	public static void setHeadings(ArrayList list) {
		headings = list;
	}

	public static ArrayList getSections() {
		return sections;
	}
}
