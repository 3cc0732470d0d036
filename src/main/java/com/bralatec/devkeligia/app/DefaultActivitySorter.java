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

	private static final Comparator HEAVIEST_FIRST = new Comparator() {
		@Override
		public int compare(Object first, Object second) {
			return Float.compare(((ActivityEntry) second).weight, ((ActivityEntry) first).weight);
		}
	};

	@Override
	public void sort(List activities, List historicalRecords) {
		final Map entryByComponent = new HashMap();
		for (int i = 0; i < activities.size(); i++) {
			final ActivityEntry entry = (ActivityEntry) activities.get(i);
			entry.weight = 0.0f;
			entryByComponent.put(new ComponentName(entry.resolveInfo.activityInfo.packageName,
					entry.resolveInfo.activityInfo.name), entry);
		}

		// Records of activities that no longer handle the intent are passed over.
		for (int i = 0; i < historicalRecords.size(); i++) {
			final HistoricalRecord record = (HistoricalRecord) historicalRecords.get(i);
			final ActivityEntry entry = (ActivityEntry) entryByComponent.get(record.activity);
			if (entry != null) {
				entry.weight += record.weight;
			}
		}

		Collections.sort(activities, HEAVIEST_FIRST);
	}

}
