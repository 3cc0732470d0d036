package com.bralatec.devkeligia.app;

import java.util.List;

/**
 * Orders the activities of an {@link IntentHistoryModel} by the choices made before.
 */
interface ActivitySorter {

	/**
	 * Sorts the activities in place.
	 *
	 * @param activities The {@link ActivityEntry} list to sort.
	 * @param historicalRecords The {@link HistoricalRecord}s to weigh them by, read-only.
	 */
	void sort(List<ActivityEntry> activities, List<HistoricalRecord> historicalRecords);

}
