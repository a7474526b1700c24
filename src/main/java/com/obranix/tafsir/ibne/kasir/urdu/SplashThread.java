package com.obranix.tafsir.ibne.kasir.urdu;

import android.content.Intent;

class SplashThread extends Thread {

	final SplashScreen screen;

	SplashThread(SplashScreen paramSplashScreen) {
		this.screen = paramSplashScreen;
	}

	@Override
	public void run() {
		try {
			// Wait until the splash time has passed, not counting paused time
			while (this.screen.active
					&& this.screen.elapsedMillis < this.screen.splashDuration) {
				if (!this.screen.paused)
					this.screen.elapsedMillis = (this.screen.elapsedMillis + 100L);
				sleep(100L);
			}
		}

		catch (Exception localException) {
			return;
		} finally {
			BookInfo.setDbFile("Sahih_Bukhari_Arabic_Paid.jbk");
			BookInfo.setZipFile("Sahih_Bukhari_Arabic_Paid.zip");
			BookInfo.setLanguage("Arabic");
			BookInfo.setBookId("tafsir_kathir_arabic");

			BookInfo.setEdition("Paid");
			Intent localIntent2 = new Intent(screen, HeadingListActivity.class);
			screen.startActivity(localIntent2);
		}
	}
}
