/*
 * Robolectric tests that start photo and gallery screens through Screens.start and check the
 * action bar's Up button. A photo screen with a parent shows Up; clicking home starts its gallery
 * with FLAG_ACTIVITY_CLEAR_TOP and finishes the photo screen. Screens without a parent show no Up.
 * A last test fixes UpNavigationHelper's rules: any path other than "none" enables Up, and one
 * helper instance keeps its first answer.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Up from a photo screen to its gallery screen, and UpNavigationHelper's rules. */
@RunWith(RobolectricTestRunner.class)
public class UpNavigationTest {

	/**
	 * Tests only the DISPLAY_HOME_AS_UP bit, since the display options also hold other flags.
	 */
	private static boolean showsUp(Activity screen) {
		return (screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
	}

	@Test
	public void upOnAPhotoScreenReturnsToItsGallery() throws Exception {
		final Activity content = Screens.start(Gallery62237_Content.class.getName(), new Intent());
		assertTrue(showsUp(content));

		shadowOf(content).clickMenuItem(android.R.id.home);
		final Intent started = shadowOf(content).getNextStartedActivity();
		assertEquals(Gallery62237.class.getName(), started.getComponent().getClassName());
		// CLEAR_TOP tells the system to return to a gallery instance already in the back stack
		// rather than stack a second copy on top.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(content.isFinishing());
	}

	@Test
	public void screensWithNoParentShowNoUp() throws Exception {
		assertFalse(showsUp(Screens.start(Gallery62237.class.getName(), new Intent())));
		assertFalse(showsUp(Screens.start(Gallery62226_Content.class.getName(), new Intent())));
	}

	@Test
	public void helperAsksOnlyForNoneAndAnswersOnce() throws Exception {
		final Activity gallery = Screens.start(Gallery62229.class.getName(), new Intent());
		final Activity content = Screens.start(Gallery62229_Content.class.getName(), new Intent());

		// A path other than "none" enables Up, though the gallery screen has no parent.
		assertTrue(new UpNavigationHelper().shouldUseHomeAsUp(gallery, "Gallery62227"));

		// The first answer stays, even for a screen that has a parent.
		final UpNavigationHelper helper = new UpNavigationHelper();
		assertFalse(helper.shouldUseHomeAsUp(gallery, "none"));
		assertFalse(helper.shouldUseHomeAsUp(content, "none"));
	}

}
