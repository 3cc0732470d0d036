/*
 * Fills in the gallery screen's factory methods with gallery 62231's grid adapter, item click
 * listener and wallpaper receiver.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The gallery screen of gallery 62231.
 */
public final class Gallery62231 extends GalleryActivity {

	@Override
	ListAdapter createAdapter() {
		return new Gallery62231GridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery62231ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		// Every call returns a new receiver tied to this screen.
		return new Gallery62231WallpaperReceiver(this);
	}

}
