package com.obranix.tafsir.ibne.kasir.urdu;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Goes through every section of the book for the typed text. For each section that holds it, the
 * section's title, chapter and section index go into SearchMain's lists, in step.
 */
class SearchTask extends AsyncTask<Void, Void, Void> {

	final SearchMain activity;
	String query;
	final ArrayList results = new ArrayList();
	final ArrayList chapters = new ArrayList();
	final ArrayList sections = new ArrayList();

	SearchTask(SearchMain activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		query = activity.searchEditText.getText().toString();
		// The book's text comes back normalized, so the typed text is compared the same way.
		String language = BookInfo.getLanguage();
		if (language.equals("Arabic") | language.equals("Urdu") | language.equals("Russian")) {
			query = ArabicTextUtils.normalizeText(query);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		JbkBookReader book = activity.bookData;
		int chapterCount = book.readChapterCount();
		for (int chapter = 0; chapter < chapterCount; chapter++) {
			ArrayList titles = book.getVerseTexts(chapter);
			for (int section = 0; section < titles.size(); section++) {
				if (book.getVerseText(chapter, section).contains(query)) {
					results.add(titles.get(section));
					chapters.add(chapter);
					sections.add(section);
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.results.clear();
		activity.results.addAll(results);
		activity.resultChapters.clear();
		activity.resultChapters.addAll(chapters);
		activity.resultSections.clear();
		activity.resultSections.addAll(sections);
		activity.showResults();
	}
}
