/*
 * Common base for the gallery and photo screens. onCreate turns on the action bar's Up arrow when
 * the helper reports a parent, and registers the subclass's receiver for wallpaper-change
 * broadcasts; onDestroy unregisters it. A subclass opts into the wallpaper feature by returning a
 * receiver from createWallpaperReceiver, which offersWallpaper then reports. setWallpaper raises
 * wallpaperRequested after handing a bitmap to the WallpaperManager, and onWallpaperSet lowers it
 * again.
 */
package com.bralatec.devkeligia.app;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.IOException;

/**
 * What the gallery screens and the photo screens share: Up to the parent that the manifest names,
 * and setting a photo as the wallpaper, which the screen's own receiver confirms.
 */
abstract class BaseActivity extends FragmentActivity {

	/** Set while a wallpaper that this screen gave has not been confirmed yet. */
	boolean wallpaperRequested;

	private final UpNavigationHelper upNavigationHelper = new UpNavigationHelper();

	private BroadcastReceiver wallpaperReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "none": the parent, if any, is the one the manifest names for this screen.
		if (upNavigationHelper.shouldUseHomeAsUp(this, "none")) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Called from onCreate, so a subclass override runs before the rest of that subclass's
		// onCreate body and cannot rely on fields set there.
		wallpaperReceiver = createWallpaperReceiver();
		if (wallpaperReceiver != null) {
			registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		}
	}

	@Override
	protected void onDestroy() {
		// A screen without a receiver never registered one, and unregistering a receiver that is
		// not registered throws.
		if (wallpaperReceiver != null) {
			unregisterReceiver(wallpaperReceiver);
		}
		super.onDestroy();
	}

	/**
	 * @return The gallery's wallpaper receiver for this screen, or null for a gallery that has
	 *         none: its screens offer no wallpaper action.
	 */
	BroadcastReceiver createWallpaperReceiver() {
		return null;
	}

	final boolean offersWallpaper() {
		return wallpaperReceiver != null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Gives the photo that the view shows to the WallpaperManager. A photo that has not been
	 * loaded yet gives nothing.
	 */
	final void setWallpaper(ImageView photo) {
		// The drawable can be null or a non-bitmap placeholder before the photo loads; instanceof
		// is false for null, so both cases fall through.
		if (photo.getDrawable() instanceof BitmapDrawable) {
			try {
				WallpaperManager.getInstance(this).setBitmap(
						((BitmapDrawable) photo.getDrawable()).getBitmap());
				wallpaperRequested = true;
			} catch (IOException e) {
				// The wallpaper stays as it was, so no confirmation is awaited.
			}
		}
	}

	/**
	 * Called by the screen's receiver once the wallpaper it asked for has been set.
	 */
	static void onWallpaperSet(BaseActivity screen) {
		screen.wallpaperRequested = false;
	}

}
