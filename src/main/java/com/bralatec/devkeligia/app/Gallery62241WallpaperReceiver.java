/*
 * Shows a success toast and calls Gallery62241.onWallpaperSet with its gallery when a broadcast
 * arrives, but only while that gallery's wallpaperRequested flag is set; other broadcasts are
 * ignored.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery62241WallpaperReceiver
		extends BroadcastReceiver {

	final Gallery62241 gallery;

	Gallery62241WallpaperReceiver(final Gallery62241 gallery) {
		this.gallery = gallery;
	}


	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			Gallery62241.onWallpaperSet(gallery);
		}
	}

}
