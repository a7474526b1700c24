/*
 * Reacts to the reading pager's page changes. onPageSelected evaluates a test for a demo edition,
 * a position past AppState's section count and a flag-0 book, and that test's branch is empty; the
 * two scroll callbacks do nothing.
 */
package com.obranix.tafsir.ibne.kasir.urdu;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final NewDataShow context;

	PageChangeListener(NewDataShow context) {
		this.context = context;
	}

	@Override
	public void onPageSelected(final int position) {
		
		
		if (BookInfo.getEdition().equals("Demo")&& position >AppState.getSectionCount() && context.dataHelper.readFlag()==(char)0) {

		}
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset,
			final int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int position) {

	}

}
