/*
 * Serves asset images through one shared instance: load answers from an LruCache when it can.
 * Otherwise it queues a decode on a single background thread that fills the cache and posts the
 * result to the main thread. Because that thread is the only one, loads finish in the order they
 * were asked for. Callers tag the view with the path before calling, and ImageLoadTask checks that
 * tag on delivery.
 */
package com.bralatec.devkeligia.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads the galleries' photos from the assets off the main thread and keeps them in a memory
 * cache. One loader serves the whole app.
 */
final class ImageLoader {

	private static ImageLoader instance;

	private final Context context;

	/** Loaded drawables by asset path, bounded by their bitmaps' size in bytes. */
	private final LruCache<String, BitmapDrawable> cache =
			new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
				@Override
				protected int sizeOf(String path, BitmapDrawable drawable) {
					return drawable.getBitmap().getByteCount();
				}
			};

	/**
	 * One thread, so decodes run one at a time and in request order; the tests rely on that order.
	 */
	private final Executor executor = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Returns the app's loader, creating it on first use.
	 */
	static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			// The application context, since the loader outlives every screen.
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Returns the cached drawable for the asset path at once. Otherwise starts loading it off the
	 * main thread, caches it and hands it to the task on the main thread, and returns null.
	 */
	BitmapDrawable load(final String path, final ImageLoadTask task) {
		final BitmapDrawable cached = cache.get(path);
		// A hit never calls the task, so the caller must set the drawable itself and clear the
		// view's tag.
		if (cached != null) {
			return cached;
		}

		// Each uncached call queues its own decode, even for a path already queued, so every task
		// gets its own delivery.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try (InputStream in = context.getAssets().open(path)) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					// A missing asset leaves the view as it is.
					return;
				}
				// decodeStream returns null for data it cannot decode; then nothing is cached or
				// delivered and the view keeps its tag.
				if (bitmap != null) {
					final BitmapDrawable drawable =
							new BitmapDrawable(context.getResources(), bitmap);
					// Cached on the worker before posting, so a load asked after the delivery
					// already finds the drawable.
					cache.put(path, drawable);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							task.onLoaded(drawable);
						}
					});
				}
			}
		});
		// Null means pending: the image arrives later through the task.
		return null;
	}

}
