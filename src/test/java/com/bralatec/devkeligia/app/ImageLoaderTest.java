/*
 * Tests the loader contract the adapters and pages depend on. A miss returns null and delivers
 * later, and a hit returns the very same cached drawable. Delivery skips a view whose tag has
 * moved on, and a reused grid entry is cleared before its new photo arrives. The loader is the
 * process-wide instance, so cached paths carry over between tests, and each test picks paths that
 * the others leave uncached.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image loader's rules, which every grid and photo page rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

	/**
	 * Two distinct paths, so whichever test runs first cannot turn the other's expected miss into
	 * a hit.
	 */
	private static final String FIRST = "Gallery62240/gallery_483194_306266_62240/photo_1.png";
	private static final String SECOND = "Gallery62240/gallery_483194_306266_62240/photo_2.png";

	private final Application app = RuntimeEnvironment.getApplication();

	private final ImageLoader loader = ImageLoader.getInstance(app);

	/** Asks for the path as the adapters do: the tag holds it until the image is set. */
	private BitmapDrawable load(ImageView view, String path) {
		// The tag must be set before load, because ImageLoadTask delivers only to a view whose tag
		// equals the path.
		view.setTag(path);
		return loader.load(path, new ImageLoadTask(view, path));
	}

	@Test
	public void aLoadedPathComesBackAtOnce() throws Exception {
		final ImageView view = new ImageView(app);
		// Null proves a miss; awaitImages then runs the main thread until the delivery clears the
		// tag.
		assertNull(load(view, FIRST));
		Screens.awaitImages(view);
		assertEquals(Screens.assetColour(FIRST), Screens.colour(view));

		// assertSame, not equals: the hit returns the cached object, the same drawable the first
		// view received.
		assertSame(view.getDrawable(), load(new ImageView(app), FIRST));
	}

	@Test
	public void aViewThatMovedOnToAnotherPathKeepsItsNewImage() throws Exception {
		final ImageView recycled = new ImageView(app);
		final ImageView other = new ImageView(app);
		assertNull(load(recycled, SECOND));
		// Still waiting for SECOND, this view gives the test something to wait on once the
		// recycled view's tag has moved on.
		assertNull(load(other, SECOND));

		// Recycled for another photo before the first one arrived.
		final ColorDrawable newImage = new ColorDrawable(Color.GREEN);
		recycled.setTag("another/photo.png");
		recycled.setImageDrawable(newImage);

		// Loads run in order: once the later one has arrived, so has the earlier.
		Screens.awaitImages(other);
		// Both deliveries for SECOND have run by now, yet the recycled view kept its green
		// drawable and its new tag.
		assertSame(newImage, recycled.getDrawable());
		assertEquals("another/photo.png", recycled.getTag());
	}

	@Test
	public void aRecycledGridEntryShowsNoOldPhotoWhileItsOwnLoads() throws Exception {
		// Created only: the grid has not laid out, so none of the gallery's photos is loaded yet
		// (the other cases here load 62240's).
		final Gallery62234 gallery = Robolectric.buildActivity(Gallery62234.class).create().get();
		final GridView grid = (GridView) gallery.findViewById(R.id.grid);
		// A null convertView makes a fresh entry and starts loading the first photo.
		final View entry = grid.getAdapter().getView(0, null, grid);
		Screens.awaitImages(entry);

		// Scrolled: the entry is reused for the second photo, which is not cached yet.
		final ImageView thumbnail = (ImageView) grid.getAdapter().getView(1, entry, grid)
				.findViewById(R.id.thumbnail);
		// Null shows the reused thumbnail no longer displays the first photo while the second one
		// is still loading.
		assertNull(thumbnail.getDrawable());
		Screens.awaitImages(entry);
		assertEquals(Screens.assetColour("Gallery62234/gallery_483194_306266_62234/photo_2.png"),
				Screens.colour(thumbnail));
	}

}
