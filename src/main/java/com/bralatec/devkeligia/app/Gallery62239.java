/*
 * Fills in the gallery screen's factory methods with gallery 62239's index adapter, item click
 * listener and wallpaper receiver.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The gallery screen of gallery 62239.
 */
public final class Gallery62239 extends GalleryActivity {

	@Override
	ListAdapter createAdapter() {
		return new Gallery62239IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery62239ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		// Every call returns a new receiver tied to this screen.
		return new Gallery62239WallpaperReceiver(this);
	}

}
