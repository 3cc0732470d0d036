/*
 * Confirms a wallpaper change with a long toast, then calls the content screen's static handler,
 * but only while that screen's wallpaperRequested flag is set.
 */
package com.bralatec.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery62227ContentWallpaperReceiver extends BroadcastReceiver {

    final Gallery62227_Content content;

    Gallery62227ContentWallpaperReceiver(Gallery62227_Content content) {
        super();
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Without a pending request the broadcast is dropped and the handler does not run.
        if (content.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery62227_Content.onWallpaperSet(content);
        }
    }

}
