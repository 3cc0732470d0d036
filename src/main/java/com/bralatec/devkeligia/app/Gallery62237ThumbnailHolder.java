package com.bralatec.devkeligia.app;

import android.widget.ImageView;

/**
 * The class used to cache the thumbnail view so that the view does not have to be elicited 
 * from the layout everytime. Specifically used by the {@link Gallery62237IndexAdapter Adapter} 
 * when reusing the view for a grid entry.
 */
final class Gallery62237ThumbnailHolder {
	/**
	 * The (imageview) layout for the thumbnail of the grid-entry
	 */
	ImageView thumbnail = null;
}
