/*
 * Supplies gallery 62233's content pager adapter and content wallpaper receiver to the shared
 * photo screen, and answers page lookups through that adapter.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 62233.
 */
public final class Gallery62233_Content extends ContentActivity {

	private Gallery62233ContentPagerAdapter adapter;

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery62233ContentPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getFragment(int position) {
		// Usable only after onCreate, which calls createPagerAdapter and sets the field.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery62233ContentWallpaperReceiver(this);
	}

}
