/*
 * Holds one immutable history entry; HistoryPersistTask writes its three fields as attributes and
 * HistoryReadTask rebuilds it from them.
 */
package com.bralatec.devkeligia.app;

import android.content.ComponentName;

/**
 * One past choice of an activity in {@link IntentHistoryModel}: which activity, when, and how much
 * it counts.
 */
final class HistoricalRecord {

	/**
	 * The chosen activity, kept in the file as its flattened string.
	 */
	final ComponentName activity;

	/** When the choice was made, in milliseconds since the epoch. */
	final long time;

	final float weight;

	HistoricalRecord(ComponentName activity, long time, float weight) {
		this.activity = activity;
		this.time = time;
		this.weight = weight;
	}

}
