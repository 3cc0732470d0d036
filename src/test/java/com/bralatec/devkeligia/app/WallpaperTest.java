/*
 * Robolectric tests, run with native graphics so bitmaps hold real pixels, that set a photo as the
 * wallpaper. One path is a photo screen's options menu, the other a gallery thumbnail's long-press
 * menu. Each compares the wallpaper's colour with the colour of the expected asset. Each screen
 * keeps a wallpaperRequested flag that the set action raises. The screen's receiver clears that
 * flag on the first ACTION_WALLPAPER_CHANGED and shows a single success toast. The last test
 * checks that one gallery offers neither the menu item nor the long-press dialog.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A photo set as the wallpaper from a photo screen and from a gallery screen, and the
 * screen's own receiver confirming it. The test sends ACTION_WALLPAPER_CHANGED, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private int wallpaperColour() {
		// Reads the system-wallpaper bitmap held by the shadow WallpaperManager and reduces it
		// through Screens.colour to one int, so a test can compare it with Screens.assetColour.
		return Screens.colour(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	private void systemSaysWallpaperChanged() {
		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Screens.idle runs before any assertion, so the receivers have already handled the
		// broadcast when the tests read toasts or flags.
		Screens.idle();
	}

	@Test
	public void photoScreenSetsTheShownPhotoAndItsReceiverConfirmsOnce() throws Exception {
		// index_position 1 selects the second photo, which is why the expected colour below comes
		// from photo_2.png.
		final ContentActivity content = Screens.start(Gallery62234_Content.class.getName(),
				new Intent().putExtra("index_position", 1));
		Screens.awaitImages(content.getWindow().getDecorView());
		assertTrue(shadowOf(content).getOptionsMenu().findItem(R.id.set_wallpaper).isVisible());

		shadowOf(content).clickMenuItem(R.id.set_wallpaper);
		assertTrue(content.wallpaperRequested);
		assertEquals(Screens.assetColour("Gallery62234/gallery_483194_306266_62234/photo_2.png"), wallpaperColour());

		systemSaysWallpaperChanged();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(content.wallpaperRequested);

		// No wallpaper asked for any more: the next broadcast shows nothing.
		systemSaysWallpaperChanged();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void longPressOnAThumbnailSetsItsPhotoAndTheGalleryConfirms() throws Exception {
		final GalleryActivity gallery = Screens.start(Gallery62241.class.getName(), new Intent());
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		Screens.awaitImages(grid);

		// Child 2 is the third thumbnail on screen, matching photo_3.png in the colour check
		// below.
		grid.getChildAt(2).performLongClick();
		Screens.idle();
		final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.set_as_wallpaper),
				((MenuItem) menu.getListView().getAdapter().getItem(0)).getTitle().toString());
		shadowOf(menu).clickOnItem(0);
		assertTrue(gallery.wallpaperRequested);
		assertEquals(Screens.assetColour("Gallery62241/gallery_483194_306266_62241/photo_3.png"), wallpaperColour());

		systemSaysWallpaperChanged();
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.wallpaperRequested);
	}

	@Test
	public void gallery62243OffersNoWallpaperAction() throws Exception {
		final ContentActivity content = Screens.start(Gallery62243_Content.class.getName(), new Intent());
		final Menu menu = shadowOf(content).getOptionsMenu();
		assertTrue(menu.findItem(R.id.share).isVisible());
		assertFalse(menu.findItem(R.id.set_wallpaper).isVisible());

		final GalleryActivity gallery = Screens.start(Gallery62243.class.getName(), new Intent());
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		grid.getChildAt(0).performLongClick();
		Screens.idle();
		// A null latest dialog shows that the long press opened no menu at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

}
