/*
 * Supplies gallery 62243's pager adapter to the shared photo screen and answers page lookups
 * through it; with no receiver override, the wallpaper action stays hidden.
 */
package com.bralatec.devkeligia.app;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 62243.
 */
public final class Gallery62243_Content extends ContentActivity {

	private Gallery62243ContentPagerAdapter adapter;

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery62243ContentPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getFragment(int position) {
		// Usable only after onCreate has called createPagerAdapter.
		return adapter.getFragment(position);
	}

}
