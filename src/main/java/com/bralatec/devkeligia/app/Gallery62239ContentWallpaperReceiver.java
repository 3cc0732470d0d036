/*
 * Shows a success toast and calls Gallery62239_Content.onWallpaperSet with its content when a
 * broadcast arrives, but only while that content's wallpaperRequested flag is set; otherwise the
 * broadcast is ignored.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery62239ContentWallpaperReceiver
		extends BroadcastReceiver {

	final Gallery62239_Content content;

	Gallery62239ContentWallpaperReceiver(final Gallery62239_Content content) {
		this.content = content;
	}


	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (content.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			Gallery62239_Content.onWallpaperSet(content);
		}
	}
}
