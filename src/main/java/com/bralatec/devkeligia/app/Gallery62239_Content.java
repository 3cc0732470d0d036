/*
 * Supplies gallery 62239's content pager adapter and content wallpaper receiver to the shared
 * photo screen, and answers page lookups through that adapter.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo screen of gallery 62239.
 */
public final class Gallery62239_Content extends ContentActivity {

	private Gallery62239ContentPagerAdapter adapter;

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery62239ContentPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getFragment(int position) {
		// Usable only after onCreate, which calls createPagerAdapter and sets the field.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery62239ContentWallpaperReceiver(this);
	}

}
