/*
 * Queries the launcher entries for the app's own package and starts each match through its
 * lifecycle. It then waits for the screen's images and draws the decor view into a bitmap saved as
 * PNG. It asserts nothing; its output is the image files and one console line per screen.
 */
package com.bralatec.devkeligia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, as Android's launcher does it: resolves the manifest's
 * launcher entries, starts each, and writes a picture of each started screen to
 * target/screens/NAME.png. Not one of the tests: run it with
 * {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void startEachLauncherEntry() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		final File folder = new File("target/screens");
		// The result is ignored: an existing folder is fine, and one that could not be made makes
		// the FileOutputStream below throw.
		folder.mkdirs();

		for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
			// The intent names each entry's class explicitly, so the screen receives the launcher
			// intent addressed to itself.
			final Activity screen = Screens.start(entry.activityInfo.name,
					new Intent(main).setClassName(app, entry.activityInfo.name));
			final View decor = screen.getWindow().getDecorView();
			Screens.awaitImages(decor);

			// Sized by the laid-out decor, so setup() must have measured it; a zero width or
			// height makes createBitmap throw.
			final Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
					Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(picture));
			// Named by the started class's simple name, so two entries for one class would write
			// to one file.
			final File file = new File(folder, screen.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Started " + entry.loadLabel(app.getPackageManager()) + " ("
					+ entry.activityInfo.name + "): " + file);
		}
	}

}
