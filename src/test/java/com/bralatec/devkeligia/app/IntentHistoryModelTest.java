/*
 * Checks IntentHistoryModel through its calls against three installed share targets. Choosing
 * reorders the activities by recorded choices, the history is capped at fifty records, a
 * cancelling listener blocks a choice, and index lookup finds only the model's own objects. Each
 * test names its own history file, so no test starts with another test's choices.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of IntentHistoryModel that the share job rests on, for any caller. */
@RunWith(RobolectricTestRunner.class)
public class IntentHistoryModelTest {

	@Before
	public void installShareTargets() throws Exception {
		// Three targets, so each model lists exactly three activities for the plain-text share
		// intent.
		ShareTargets.install("org.example.mail", "Mail");
		ShareTargets.install("org.example.notes", "Notes");
		ShareTargets.install("org.example.chat", "Chat");
	}

	/** A model of its own for each test: models live as long as the process. */
	private static IntentHistoryModel model(String historyFileName) {
		final IntentHistoryModel model =
				IntentHistoryModel.getInstance(RuntimeEnvironment.getApplication(), historyFileName);
		model.setIntent(ShareTargets.share());
		return model;
	}

	@Test
	public void recordChoiceMovesTheEntryToTheTop() {
		final IntentHistoryModel model = model("record_choice");
		assertEquals(3, model.getActivityCount());
		final ResolveInfo last = model.getActivity(2);

		// With no other choices recorded, one choice of the last entry makes it the default.
		model.recordChoice(2);
		assertSame(last, model.getDefaultActivity());
		// Chosen once more than the top one, the other one overtakes it.
		final ResolveInfo other = model.getActivity(2);
		// After the first choice the order is last, then the two others; getActivity(2) is now the
		// entry chosen neither time.
		model.recordChoice(2);
		assertSame(other, model.getDefaultActivity());
		// last, chosen earlier, now sits second behind other.
		assertSame(last, model.getActivity(1));
	}

	@Test
	public void historyKeepsItsFiftyNewestRecords() {
		final IntentHistoryModel model = model("trim");
		final ResolveInfo first = model.getActivity(0);
		final ResolveInfo second = model.getActivity(1);
		for (int i = 0; i < 3; i++) {
			// The index is looked up each round, because every choice can reorder the list.
			model.chooseActivity(model.getActivityIndex(first));
		}
		// The second is chosen 50 times after the first's 3, so none of the first's records stays.
		for (int i = 0; i < 50; i++) {
			model.chooseActivity(model.getActivityIndex(second));
		}
		// 53 records went in and 50 remain, so the cap dropped the oldest three.
		assertEquals(50, model.history.size());
		for (HistoricalRecord record : model.history) {
			assertEquals(second.activityInfo.name, record.activity.getClassName());
		}
	}

	@Test
	public void aListenerThatCancelsGetsNullAndNothingIsRecorded() {
		final IntentHistoryModel model = model("cancel");
		model.setChooseListener(new ChooseActivityListener() {
			@Override
			public boolean shouldCancel() {
				return true;
			}
		});
		final ResolveInfo top = model.getDefaultActivity();
		// Null comes back when the listener cancels, and the choice of position 1 leaves no
		// record.
		assertNull(model.chooseActivity(1));
		assertTrue(model.history.isEmpty());
		assertSame(top, model.getDefaultActivity());
	}

	@Test
	public void getActivityIndexFindsOnlyTheModelsOwnResolveInfos() {
		final IntentHistoryModel model = model("index");
		final ResolveInfo second = model.getActivity(1);
		assertEquals(1, model.getActivityIndex(second));
		// A copy made with the ResolveInfo copy constructor gives -1: only the model's own objects
		// are found.
		assertEquals(-1, model.getActivityIndex(new ResolveInfo(second)));
	}

}
