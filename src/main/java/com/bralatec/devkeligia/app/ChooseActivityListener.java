package com.bralatec.devkeligia.app;

/**
 * Asked by {@link IntentHistoryModel#chooseActivity(int)} before a choice is made.
 */
interface ChooseActivityListener {

	/**
	 * @return true to cancel the choice: chooseActivity then returns null and records nothing.
	 */
	boolean shouldCancel();

}
