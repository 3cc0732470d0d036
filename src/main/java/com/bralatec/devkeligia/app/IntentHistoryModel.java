package com.bralatec.devkeligia.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class represents a data model for choosing a component for handing a
 * {@link Intent}. The model is responsible for querying the system for activities
 * that can handle the given intent and order the activities based on historical
 * data of previous choices.
 */
class IntentHistoryModel extends DataSetObservable {

	static final String LOG_TAG = IntentHistoryModel.class.getSimpleName();

	private static final Object historyLock = new Object();

	/**
	 * One model per history file name, shared by every caller. Access is guarded by historyLock.
	 */
	private static final Map<String, IntentHistoryModel> historyByFile = new HashMap<>();

	/** Executor for I/O operations. */
	private static final Executor persistExecutor =
			Executors.newSingleThreadExecutor();

	final String historyFileName;

	private Intent intent;

	final Object dataLock = new Object();

	private final List<ActivityEntry> activities = new ArrayList<>();

	final List<HistoricalRecord> history = new ArrayList<>();

	private ActivitySorter activitySorter = new DefaultActivitySorter();

	private ChooseActivityListener chooseListener;

	/**
	 * Upper bound on kept records; trimHistory drops the oldest beyond this.
	 */
	private int historySize = 50;

	/**
	 * needsHistoryRead and historyChanged both start true, so the first getInstance for a file
	 * queues a read.
	 */
	private boolean needsHistoryRead = true;

	private boolean historyRead = false;

	boolean historyChanged = true;

	final Context appContext;

	/**
	 * Created on the constructing thread, so getInstance must run on a thread with a Looper.
	 */
	final Handler handler = new Handler();


	/**
	 * Returns the model for the name, creating it on first use. A read of stored history is queued
	 * only when both needsHistoryRead and historyChanged are set. A null or empty name never
	 * touches storage.
	 */
	public static IntentHistoryModel getInstance(final Context context,
												 final String historyFileName) {
		synchronized (historyLock) {
			IntentHistoryModel model =
					historyByFile.get(historyFileName);

			if (model == null) {
				// The map key is the name as passed, while the model stores it with ".xml" added.
				// So "hist" and "hist.xml" get separate models for one file.
				model = new IntentHistoryModel(context, historyFileName);
				historyByFile.put(historyFileName, model);
			}

			synchronized (model.dataLock) {
				if (model.needsHistoryRead && model.historyChanged) {
					model.needsHistoryRead = false;
					model.historyRead = true;

					if (!TextUtils.isEmpty(model.historyFileName)) {
						persistExecutor.execute(
								new HistoryReadTask(model));
					}
				}
			}
			return model;
		}   // synch
	}  // getInstance()


	/**
	 * Constructor. Appends ".xml" to a non-empty history file name
	 * that lacks it.
	 */
	private IntentHistoryModel(final Context context,
							   final String historyFileName) {
		// The application context is kept because the model lives in a static map beyond any
		// single activity.
		appContext = context.getApplicationContext();

		if (!TextUtils.isEmpty(historyFileName) &&
				!historyFileName.endsWith(".xml")) {
			// "share_history" becomes "share_history.xml". Null, empty and already suffixed names
			// are kept as they are.
			this.historyFileName = historyFileName + ".xml";
		} else {
			this.historyFileName = historyFileName;
		}
	}


	/**
	 * Adds a historical record.
	 *
	 * @param record The historical record to add.
	 * @return True if the record was added.
	 */
	private boolean addHistoricalRecord(final HistoricalRecord record) {
		// Adds the record, trims the history to historySize, queues a persist, then re-sorts and
		// notifies. Throws IllegalStateException if no read was ever scheduled; getInstance
		// schedules one for every model it creates.
		synchronized (dataLock) {
			final boolean added = history.add(record);
			if (added) {
				historyChanged = true;
				trimHistory();

				synchronized (dataLock) {
					if (!historyRead) {
						throw new IllegalStateException(
								"No preceding call to #readHistoricalData");
					}
					if (historyChanged) {
						// Clearing historyChanged here keeps getInstance from queuing another read
						// until the history changes again.
						historyChanged = false;
						needsHistoryRead = true;

						// Persist the added record asynchronously
						if (!TextUtils.isEmpty(historyFileName)) {
							persistExecutor.execute(
									new HistoryPersistTask(this));
						}
					}
				}

				sortAndNotify();
			}

			return added;
		}   // synch
	}  // addHistoricalRecord()


	/**
	 * Sorts list of activities per relevance and notifies changes.
	 */
	final void sortAndNotify() {
		synchronized (dataLock) {
			// With no activities, nothing is sorted and observers are not notified. The sorter
			// sees the history only as a read-only view.
			if (activitySorter != null && !activities.isEmpty()) {
				activitySorter.sort(activities,
						Collections.unmodifiableList(history));
				notifyChanged();
			}
		}   // synch
	}  // sortAndNotify()

	/**
	 * Forces the size of the history buffer.
	 */
	final void trimHistory() {
		// Drops records from the front, the oldest first, until at most historySize remain. For
		// example, 53 records with a limit of 50 lose the first 3. Callers hold dataLock.
		final int trimCount = history.size() - historySize;
		if (trimCount > 0) {
			historyChanged = true;
			for (int i = 0; i < trimCount; i++) {
				history.remove(0);
			}
		}
	}  // trimHistory()

	/**
	 * Gets the number of activities in the sorted activities list.
	 *
	 * @return The number of activities.
	 */
	public int getActivityCount() {
		synchronized (dataLock) {
			return activities.size();
		}
	}  // getActivityCount()

	/**
	 * Gets the index of the specified activity <code>aInfo</code>
	 * in this model's activities list. If this model's activities
	 * list does not contain the activity, return -1.
	 *
	 * @param aInfo The ResolveInfo of the activity whose index
	 * is requested.
	 * @return The index of aInfo, or -1 if no such activity.
	 */
	public int getActivityIndex(ResolveInfo aInfo) {
		final List<ActivityEntry> activities = this.activities;
		final int activityCount = activities.size();
		for (int i = 0; i < activityCount; i++) {
			ActivityEntry entry = activities.get(i);
			// Matches by identity, not equals, so only ResolveInfo objects obtained from this
			// model are found.
			if (entry.resolveInfo == aInfo) {
				return i;
			}
		}

		return -1;
	}  // getActivityIndex()

	/**
	 * Gets the activity at the given index in the over all data.
	 *
	 * @param index The index in the over all data.
	 * @return The activity description.
	 */
	public ResolveInfo getActivity(final int index) {
		synchronized (dataLock) {
			// An index outside the list throws IndexOutOfBoundsException.
			final ActivityEntry entry = activities.get(index);
			return entry.resolveInfo;
		}   // synch
	}  // getActivity()

	/**
	 * Sets the intent for which to choose a activities to handle it.
	 *
	 * @param intent The intent for which to choose a component.
	 */
	public void setIntent(final Intent intent) {
		synchronized (dataLock) {
			// Passing the same Intent instance again does nothing, while an equal but distinct
			// instance re-queries. A null intent empties the list and notifies observers directly.
			if (this.intent != intent) {
				this.intent = intent;
				activities.clear();

				if (this.intent != null) {
					// TODO: is MATCH_DEFAULT_ONLY correct here?
					final List<ResolveInfo> resolveInfos =
							appContext.getPackageManager().queryIntentActivities(
									intent, 0);
					final int resolveInfoCount = resolveInfos.size();

					for (int i = 0; i < resolveInfoCount; i++) {
						final ResolveInfo resolveInfo = resolveInfos.get(i);
						activities.add(
								new ActivityEntry(resolveInfo));
					}

					// let the sorter do the rest
					sortAndNotify();
				} else {
					notifyChanged();
				}
			}
		}   // synch
	}  // setIntent()

	/**
	 * Sets the listener for choose notifications.
	 *
	 * @param listener The listener to be notified at choose action.
	 */
	public void setChooseListener(final ChooseActivityListener listener) {
		chooseListener = listener;
	}  // setChooseListener()

	/**
	 * Chooses a activity to handle the current intent. This will result
	 * in adding a historical record for that activity and reordering the
	 * activitys as a result of the change.
	 *
	 * @param index The index of the activity to choose.
	 * @return An intent for launching the activity or null if the choice
	 *         was cancelled.
	 * @see #setIntent(android.content.Intent)
	 */
	public Intent chooseActivity(final int index) {
		// Copies the current intent and targets the chosen component. If the listener's
		// shouldCancel returns true, the method returns null and records nothing. Otherwise it
		// adds a record with weight 1.0.
		final ActivityEntry choice = activities.get(
				index);

		final ComponentName chosenName = new ComponentName(
				choice.resolveInfo.activityInfo.packageName,
				choice.resolveInfo.activityInfo.name);

		Intent choiceIntent = new Intent(intent);
		choiceIntent.setComponent(chosenName);

		if (chooseListener != null) {
			final boolean handled =
					chooseListener.shouldCancel();
			if (handled) {
				choiceIntent = null;
			}
		}

		if (choiceIntent != null) {
			// Add the usage record for the current choice.
			final HistoricalRecord historicalRecord =
					new HistoricalRecord(
							chosenName, System.currentTimeMillis(), 1.0f);
			addHistoricalRecord(historicalRecord);
		}

		return choiceIntent;
	}  // chooseActivity()

	/**
	 * Gets the default activitys for handling the current intent.
	 *
	 * @return The default activitys.
	 * @see #setIntent(android.content.Intent)
	 */
	public ResolveInfo getDefaultActivity() {
		synchronized (dataLock) {
			// The default is whatever the sorter placed first; null when there are no activities.
			if (!activities.isEmpty()) {
				final ActivityEntry entry =
						activities.get(0);
				return entry.resolveInfo;
			}
			return null;
		}   // synch
	}  // getDefaultActivity()

	/**
	 * Adds a record into the historical choice record.
	 *
	 * @param activityIndex Index of the chosen activity.
	 */
	public void recordChoice(final int activityIndex) {
		final ActivityEntry activity =
				activities.get(activityIndex);

		final ActivityEntry defaultActivity =
				activities.get(0);

		// For example, a default weighing 3 and a chosen entry weighing 1 give 3 - 1 + 5 = 7.
		float weight = 1.0f;

		if (defaultActivity != null) {
			// Add a better score to the activity than the
			// highest rated one to get it to the top.
			weight = defaultActivity.weight - activity.weight + 5.0f;
		}

		final ComponentName activityName = new ComponentName(
				activity.resolveInfo.activityInfo.packageName,
				activity.resolveInfo.activityInfo.name);

		final HistoricalRecord historicalRecord =
				new HistoricalRecord(
						activityName, System.currentTimeMillis(), weight);

		addHistoricalRecord(historicalRecord);
	}  // recordChoice()

}  // IntentHistoryModel
