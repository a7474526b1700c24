/*
 * Holds the current book's database file, zip file, id, edition and language in static fields
 * shared across the package. SplashThread sets all five before opening HeadingListActivity;
 * zipFile and bookId can be written here but not read back.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

public class BookInfo {
	static String bookId;
	static String dbFile;
	static String edition;
	static String language;
	static String zipFile;

	public static String getDbFile() {
		return dbFile;
	}

	public static void setDbFile(String paramString) {
		dbFile = paramString;
	}

	public static void setZipFile(String paramString) {
		zipFile = paramString;
	}

	public static void setBookId(String paramString) {
		bookId = paramString;
	}

	public static String getEdition() {
		return edition;
	}

	public static void setEdition(String paramString) {
		edition = paramString;
	}

	public static String getLanguage() {
		return language;
	}

	public static void setLanguage(String paramString) {
		language = paramString;
	}
}
