/*
 * Shows a long success toast when a broadcast arrives, then calls the gallery's static handler,
 * but only while that gallery's wallpaperRequested flag is set.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery62231WallpaperReceiver extends BroadcastReceiver {

    final Gallery62231 gallery;

    Gallery62231WallpaperReceiver(Gallery62231 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts arriving with no pending request change nothing.
        if (gallery.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery62231.onWallpaperSet(gallery);
        }
    }

}
