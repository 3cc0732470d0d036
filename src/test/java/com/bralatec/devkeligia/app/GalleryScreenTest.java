/*
 * Starts every gallery screen the launcher lists and checks each grid against the gallery's
 * string-array of photo files. Each grid must have one child per file, and each thumbnail must be
 * square at thumbnailSize and match its asset's colour. A second test taps a thumbnail and follows
 * the started intent into the photo screen. Screens.start drives the activity lifecycle, and
 * Screens.awaitImages waits out the loader's thread.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The gallery screens, started from the launcher, and a tap on a thumbnail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherStartsEachGalleryWithOneThumbnailPerIndexFileInItsColour() throws Exception {
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		final List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
		// Eleven launcher entries, of which the loop must count ten galleries, so exactly one
		// entry is a _Content screen.
		assertEquals(11, entries.size());

		int galleries = 0;
		for (ResolveInfo entry : entries) {
			// The simple class name, such as Gallery62233 from
			// com.bralatec.devkeligia.app.Gallery62233, names the gallery's resources and asset
			// folder.
			final String gallery = entry.activityInfo.name.substring(entry.activityInfo.name.lastIndexOf('.') + 1);
			if (gallery.endsWith("_Content")) {
				continue;
			}
			galleries++;
			final Activity screen = Screens.start(entry.activityInfo.name, main);
			final GridView grid = (GridView) screen.findViewById(R.id.grid);
			Screens.awaitImages(grid);

			// Looked up by name, so each gallery needs an array resource called
			// NAME_photo_index_files.
			final String[] files = app.getResources().getStringArray(app.getResources()
					.getIdentifier(gallery + "_photo_index_files", "array", app.getPackageName()));
			// getChildCount counts only the entries laid out, so this holds only while the whole
			// grid fits on the screen.
			assertEquals(files.length, grid.getChildCount());
			// substring(7) drops the leading "Gallery", so Gallery62233 gives the folder
			// Gallery62233/gallery_483194_306266_62233/.
			final String folder = gallery + "/gallery_483194_306266_" + gallery.substring(7) + "/";
			for (int i = 0; i < files.length; i++) {
				final ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
				// Colours are compared at the bitmap's centre, which tells photos apart only if
				// each asset has its own middle colour.
				assertEquals(gallery + " " + i, Screens.assetColour(folder + files[i]), Screens.colour(thumbnail));
				assertEquals(((GalleryActivity) screen).thumbnailSize, thumbnail.getWidth());
				assertEquals(thumbnail.getWidth(), thumbnail.getHeight());
			}
		}
		assertEquals(10, galleries);
	}

	@Test
	public void tappingTheThirdThumbnailOpensTheThirdPhoto() throws Exception {
		final Activity gallery = Screens.start("com.bralatec.devkeligia.app.Gallery62233", new Intent());
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		// Position 2 is the third thumbnail; the started intent must carry that position as
		// index_position.
		grid.performItemClick(grid.getChildAt(2), 2, 2);

		final Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery62233_Content.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("index_position", -1));

		// Robolectric records started activities without starting them, so the captured intent is
		// replayed into the content screen here.
		final Activity content = Screens.start(started.getComponent().getClassName(), started);
		Screens.awaitImages(content.getWindow().getDecorView());
		// getFragment(2) finds a page only once it has been made, which opening on position 2
		// does.
		final PhotoViewerFragment page = (PhotoViewerFragment) ((ContentActivity) content).getFragment(2);
		assertEquals("Gallery 62233, photo 3", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
		assertEquals(Screens.assetColour("Gallery62233/gallery_483194_306266_62233/photo_3.png"),
				Screens.colour((ImageView) page.getView().findViewById(R.id.photo)));
	}

}
