/*
 * Fills in the gallery screen's factory methods with gallery 62241's index adapter, item click
 * listener and wallpaper receiver.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The gallery screen of gallery 62241.
 */
public final class Gallery62241 extends GalleryActivity {

	@Override
	ListAdapter createAdapter() {
		return new Gallery62241IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery62241ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		// Every call returns a new receiver tied to this screen.
		return new Gallery62241WallpaperReceiver(this);
	}

}
