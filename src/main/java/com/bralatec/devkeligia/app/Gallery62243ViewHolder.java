/*
 * Holds a single thumbnail reference, which stays null until whoever builds the cell assigns it.
 */
package com.bralatec.devkeligia.app;

import android.widget.ImageView;

/**
 * Stored as each grid cell's tag, so a recycled cell reaches its thumbnail without another
 * findViewById.
 */
final class Gallery62243ViewHolder {

	ImageView thumbnail = null;

}   // Holder
