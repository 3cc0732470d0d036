/*
 * Builds a gallery screen around a grid: onCreate reads the thumbnail size, then asks the subclass
 * for the grid's adapter and click listener. It registers the grid for a context menu only when
 * offersWallpaper() says so. That menu has one entry, and choosing it passes the long-pressed
 * entry's thumbnail view to setWallpaper.
 */
package com.bralatec.devkeligia.app;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

/**
 * A gallery screen: a grid of the gallery's thumbnails. A tap opens the photo, a long press offers
 * the photo as the wallpaper. Each gallery hands over its own adapter, click listener and
 * receiver.
 */
abstract class GalleryActivity extends BaseActivity {

	/** Width and height of a thumbnail, in pixels. */
	int thumbnailSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Read before createAdapter runs, so an adapter that sizes its entries by thumbnailSize
		// finds it already set.
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);

		final GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(createItemClickListener());
		// Without this registration a long press opens no menu, so onCreateContextMenu and
		// onContextItemSelected are never reached for the grid.
		if (offersWallpaper()) {
			registerForContextMenu(grid);
		}
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		menu.add(Menu.NONE, R.id.set_wallpaper, Menu.NONE, R.string.set_as_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.set_wallpaper) {
			// The menu info is an AdapterContextMenuInfo because the menu was registered on an
			// AdapterView; its targetView is the long-pressed entry, whose thumbnail supplies the
			// image.
			final View entry = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).targetView;
			setWallpaper((ImageView) entry.findViewById(R.id.thumbnail));
			return true;
		}
		return super.onContextItemSelected(item);
	}

}
