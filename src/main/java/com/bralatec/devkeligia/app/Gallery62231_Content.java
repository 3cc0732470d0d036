/*
 * Supplies gallery 62231's pager adapter and content wallpaper receiver to the shared photo
 * screen, and answers page lookups through that adapter.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 62231.
 */
public final class Gallery62231_Content extends ContentActivity {

	private Gallery62231PagerAdapter adapter;

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery62231PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getFragment(int position) {
		// Usable only after onCreate, which calls createPagerAdapter and sets the field.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery62231ContentWallpaperReceiver(this);
	}

}
