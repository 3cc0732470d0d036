/*
 * Holds one static call that starts an intent from the caller's activity; the private constructor
 * keeps the class from being instantiated.
 */
package com.bralatec.devkeligia.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that the grids' click listeners ask for.
 */
final class ActivityLauncher {

	private ActivityLauncher() {
	}

	/**
	 * Starts the activity that the intent names, from the given activity.
	 */
	static void launch(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}

}
