package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver that shows a toast once the wallpaper has been set and notifies the gallery.
 */
final class Gallery62234WallpaperReceiver extends BroadcastReceiver {
	
	final Gallery62234 gallery;

	Gallery62234WallpaperReceiver(Gallery62234 gallery) {
		this.gallery = gallery;
	}
	
	// Show a toast message only while the gallery's flag is set
	@Override
	public void onReceive(Context context, Intent intent) {
		// While gallery.wallpaperRequested is false the broadcast is dropped: no toast, no
		// notification.
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			// Notify the gallery
			Gallery62234.onWallpaperSet(gallery);
		}
	}

}
