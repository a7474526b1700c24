package com.obranix.tafsir.ibne.kasir.urdu;

import android.support.v4.view.cj;

class PageChangeListener implements cj {

	final NewDataShow context;

	PageChangeListener(NewDataShow context) {
		this.context = context;
	}

	@Override
	public void a(final int position) {
		
		
		if (BookInfo.getEdition().equals("Demo")&& position >AppState.getSectionCount() && context.dataHelper.readFlag()==(char)0) {

		}
	}

	@Override
	public void a(final int position, final float positionOffset,
			final int positionOffsetPixels) {

	}

	@Override
	public void b(final int position) {

	}

}
