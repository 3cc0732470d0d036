package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver that shows a toast once the wallpaper has been set and notifies
 * the content activity.
 */
final class Gallery62234ContentWallpaperReceiver extends BroadcastReceiver {
	
	final Gallery62234_Content content;
	
	/**
	 * Constructor for Gallery62234ContentWallpaperReceiver
	 * @param content is the reference to the {@link Gallery62234_Content} activity to notify
	 */
	Gallery62234ContentWallpaperReceiver(Gallery62234_Content content) {
		this.content = content;
	}
	
	/**
	 * Show a toast message and notify the content activity while its flag is set.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// While content.wallpaperRequested is false the broadcast is dropped: neither the toast is
		// shown nor the content activity notified.
		if (content.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			// Notify the content activity
			Gallery62234_Content.onWallpaperSet(content);
		}
	}

}
