/*
 * Fills in the gallery screen's factory methods with gallery 62243's index adapter and item click
 * listener, and leaves the wallpaper receiver to the inherited method.
 */
package com.bralatec.devkeligia.app;

import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The gallery screen of gallery 62243.
 */
public final class Gallery62243 extends GalleryActivity {

	@Override
	ListAdapter createAdapter() {
		return new Gallery62243IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery62243ItemClickListener(this);
	}

}
