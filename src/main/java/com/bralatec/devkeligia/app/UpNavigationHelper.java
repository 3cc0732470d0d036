package com.bralatec.devkeligia.app;

import android.app.Activity;
import android.support.v4.app.NavUtils;

/**
 * An up navigation helper class which checks if the button should be enabled in the present
 * activity
 */
public final class UpNavigationHelper {
	
	/**
	 * Booleans to store if the Up Navigation button should be used and whether
	 * the same has been checked for the current activity
	 */
	private boolean homeAsUpEnabled;
	private boolean homeAsUpChecked;
	
	/**
	 * A method to check if we should use the HOME button in an action bar for
	 * Up navigation. The result is computed once and then reused.
	 * 
	 * @param activity
	 *            is the reference to the {@link Activity} that requires Up
	 *            navigation support
	 * @param parentActivityPath
	 *            is the specified path for the parent activity, or "none"
	 * @return whether the HOME button should be used for Up navigation.
	 */
	public boolean shouldUseHomeAsUp(Activity activity, String parentActivityPath) {

		// Only the first call computes the result; later calls return it and ignore both
		// arguments, even for another activity or path.
		if (!homeAsUpChecked) {
			// if parentActivityPath is not none, return true
			if (!"none".equals(parentActivityPath)) {
				// Any value other than "none", null included, enables Up without asking NavUtils.
				homeAsUpEnabled = true;
			} else {
				// If parentActivityPath is set to none, try to get
				// parent activity
				String parentPath = NavUtils.getParentActivityName(activity);

				// if unable to determine parentPath, return false
				if (parentPath == null) {
					homeAsUpEnabled = false;
				}
				// if parent path not null, return true
				else {
					homeAsUpEnabled = true;
				}
			}
			// Set after either branch, so NavUtils is consulted at most once.
			homeAsUpChecked = true;
		}
		return homeAsUpEnabled;
	}
	
}
