/*
 * Collects the test steps that act as the system or the user would. start builds an activity by
 * class name and runs it through setup; idle runs queued main-thread work. awaitImages alternates
 * idle with short sleeps until no image view under a root still holds a String tag. colour reads a
 * bitmap's centre pixel, for either the app's image or one decoded straight from the assets.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/**
 * What the tests do as the system or the user would: start a screen, let the main thread run,
 * wait for the image loader, and read the colour of a photo.
 */
final class Screens {

	private Screens() {
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(String className, Intent intent) throws Exception {
		// The cast is unchecked, so the caller's target type decides T and a wrong class fails
		// only where the result is used.
		final Class<T> type = (Class<T>) Class.forName(className);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main thread until no image view below the root waits for its image any more (its
	 * tag, the path it waits for, is cleared), as the loader delivers from its own thread.
	 */
	static void awaitImages(View root) throws InterruptedException {
		// 500 rounds of idle plus a 10 ms sleep give the loader's thread about five seconds before
		// the test fails.
		for (int i = 0; i < 500; i++) {
			// Idle comes first, so deliveries the worker has already posted run before the tags
			// are checked.
			idle();
			if (!waits(root)) {
				return;
			}
			Thread.sleep(10);
		}
		fail("images not delivered");
	}

	private static boolean waits(View view) {
		// Any String tag counts as waiting, because that is how the loader's callers mark a
		// pending path; other tag types are ignored.
		if (view instanceof ImageView && view.getTag() instanceof String) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (waits(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** The colour in the middle of a bitmap. */
	static int colour(Bitmap bitmap) {
		// For a 100×60 bitmap this reads pixel (50, 30).
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static int colour(ImageView view) {
		// Only for views showing a BitmapDrawable; any other drawable makes the cast throw.
		return colour(((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	/** The colour of a photo in the assets, read without the app's loader. */
	static int assetColour(String path) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			return colour(BitmapFactory.decodeStream(in));
		}
	}

}
