/*
 * Carries a view and the path it asked for from ImageLoader's worker to the main thread. onLoaded
 * sets the image only while the view's tag still equals that path, then clears the tag to mark the
 * view as no longer waiting.
 */
package com.bralatec.devkeligia.app;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Puts the image that {@link ImageLoader} loaded for a path into the view that asked for it. The
 * view's tag holds the path it waits for: a view recycled for another path in the meantime keeps
 * its new image.
 */
final class ImageLoadTask {

	private final ImageView imageView;

	private final String path;

	ImageLoadTask(ImageView imageView, String path) {
		this.imageView = imageView;
		this.path = path;
	}

	/**
	 * Called on the main thread with the loaded drawable.
	 */
	void onLoaded(BitmapDrawable drawable) {
		if (path.equals(imageView.getTag())) {
			imageView.setImageDrawable(drawable);
			// A cleared tag also stops a second delivery for the same path from setting the image
			// again.
			imageView.setTag(null);
		}
	}

}
