/*
 * Waits out the splash time in 100 ms steps that count only while the screen is not paused, then
 * fills BookInfo with fixed file names, language, id and edition and opens HeadingListActivity.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;

class SplashThread extends Thread {

	final SplashScreen screen;

	SplashThread(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			// Wait until the splash time has passed, not counting paused time
			while (this.screen.active
					&& this.screen.elapsedMillis < this.screen.splashDuration) {
				if (!this.screen.paused)
					this.screen.elapsedMillis += 100L;
				sleep(100L);
			}
		}

		catch (Exception e) {
			return;
		} finally {
			BookInfo.setDbFile("Sahih_Bukhari_Arabic_Paid.jbk");
			BookInfo.setZipFile("Sahih_Bukhari_Arabic_Paid.zip");
			BookInfo.setLanguage("Arabic");
			BookInfo.setBookId("tafsir_kathir_arabic");

			BookInfo.setEdition("Paid");
			Intent intent = new Intent(screen, HeadingListActivity.class);
			screen.startActivity(intent);
		}
	}
}
