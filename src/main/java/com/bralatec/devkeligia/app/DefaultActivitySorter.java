/*
 * Sorts in three steps: it indexes the entries by component name while zeroing their weights, adds
 * each record's weight to the matching entry, and then sorts.
 */
package com.bralatec.devkeligia.app;

import android.content.ComponentName;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the sum of the weights of its component's records, and orders the list
 * heaviest first. Activities of equal weight keep the order they came in.
 */
final class DefaultActivitySorter implements ActivitySorter {

	private static final Comparator<ActivityEntry> HEAVIEST_FIRST = new Comparator<ActivityEntry>() {
		@Override
		public int compare(ActivityEntry first, ActivityEntry second) {
			// Second before first gives descending order: for first 2.0 and second 0.5 it returns
			// a negative number, so 2.0 goes ahead.
			return Float.compare(second.weight, first.weight);
		}
	};

	@Override
	public void sort(List<ActivityEntry> activities, List<HistoricalRecord> historicalRecords) {
		final Map<ComponentName, ActivityEntry> entryByComponent = new HashMap<>();
		for (int i = 0; i < activities.size(); i++) {
			final ActivityEntry entry = activities.get(i);
			// Reset on every call, so weights never build up over repeated sorts.
			entry.weight = 0.0f;
			// Two entries with the same component collapse to the last one put; only that entry
			// receives record weight.
			entryByComponent.put(new ComponentName(entry.resolveInfo.activityInfo.packageName,
					entry.resolveInfo.activityInfo.name), entry);
		}

		// Records of activities that no longer handle the intent are passed over.
		for (int i = 0; i < historicalRecords.size(); i++) {
			final HistoricalRecord record = historicalRecords.get(i);
			final ActivityEntry entry = entryByComponent.get(record.activity);
			if (entry != null) {
				entry.weight += record.weight;
			}
		}

		Collections.sort(activities, HEAVIEST_FIRST);
	}

}
