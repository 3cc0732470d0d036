/*
 * Opens the share menu on a photo screen, picks the second listed app and checks the started
 * ACTION_SEND intent's target, subject and text. It then opens the menu again to see the picked
 * app listed first. Finally it builds a second model over the same history file to see the choice
 * survive a restart. The share helper clicks the menu item and returns the newest dialog's items.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;

/** Sharing a photo, with the app chosen before listed first, also after the app restarts. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private CharSequence[] share(ContentActivity content) {
		shadowOf(content).clickMenuItem(R.id.share);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
	}

	@Test
	public void theAppChosenIsListedFirstNowAndAfterARestart() throws Exception {
		final ComponentName mail = ShareTargets.install("org.example.mail", "Mail");
		final ComponentName notes = ShareTargets.install("org.example.notes", "Notes");
		final ContentActivity content = Screens.start(Gallery62231_Content.class.getName(),
				new Intent().putExtra("index_position", 1));

		final CharSequence[] listed = share(content);
		// Compared as sets, because before any choice the order of the listing is not fixed.
		assertEquals(new HashSet<>(Arrays.asList("Mail", "Notes")), new HashSet<>(Arrays.asList(listed)));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// The listing order decides which component sat at index 1, so the expected target follows
		// it.
		final ComponentName picked = "Notes".equals(listed[1]) ? notes : mail;
		final Intent started = shadowOf(content).getNextStartedActivity();
		assertEquals(picked, started.getComponent());
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals("Gallery 62231, photo 2", started.getStringExtra(Intent.EXTRA_SUBJECT));
		// index_position 1 is the second photo, so the second caption becomes the shared text.
		assertEquals(content.getResources().getStringArray(R.array.Gallery62231_photo_captions)[1],
				started.getStringExtra(Intent.EXTRA_TEXT));

		// After the pick, the two entries swap places.
		assertArrayEquals(new CharSequence[] {listed[1], listed[0]}, share(content));

		// As on the next start: a model that reads the same file anew ("share_history.xml" is a
		// name of its own for the same file).
		final IntentHistoryModel restarted = IntentHistoryModel.getInstance(RuntimeEnvironment.getApplication(), "share_history.xml");
		restarted.setIntent(ShareTargets.share());
		// The restarted model reads its file on another thread and sorts on the main thread, so
		// this polls: sleep, then idle to run the posted sortAndNotify, for up to about five
		// seconds.
		for (int i = 0; i < 500 && !picked.getPackageName().equals(
				restarted.getDefaultActivity().activityInfo.packageName); i++) {
			Thread.sleep(10);
			Screens.idle();
		}
		assertEquals(picked.getPackageName(), restarted.getDefaultActivity().activityInfo.packageName);
	}

}
