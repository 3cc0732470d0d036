/*
 * Registers share receivers with Robolectric's package manager. install adds an activity named
 * PACKAGE.Share with a label and an ACTION_SEND text/plain filter, and share builds the intent
 * those filters match.
 */
package com.bralatec.devkeligia.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Installs other apps' activities that take a plain-text share, as the system's package manager
 * would list them.
 */
final class ShareTargets {

	private ShareTargets() {
	}

	static ComponentName install(String packageName, String label) throws Exception {
		final ComponentName component = new ComponentName(packageName, packageName + ".Share");
		final ActivityInfo activity = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(component);
		activity.nonLocalizedLabel = label;
		final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		// The default category lets resolutions that ask only for default-category matches find
		// the activity.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(component, filter);
		return component;
	}

	static Intent share() {
		return new Intent(Intent.ACTION_SEND).setType("text/plain");
	}

}
