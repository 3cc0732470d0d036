/*
 * Pairs one resolved activity with a mutable weight that a sorter overwrites, so the list of
 * entries can be reordered by past choices.
 */
package com.bralatec.devkeligia.app;

import android.content.pm.ResolveInfo;

/**
 * An activity that can handle the intent of an {@link IntentHistoryModel}, with the weight that
 * the model's {@link ActivitySorter} gave it.
 */
final class ActivityEntry {

	final ResolveInfo resolveInfo;

	/** Set by the sorter: the heavier, the nearer the top. */
	float weight;

	ActivityEntry(ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
	}

}
