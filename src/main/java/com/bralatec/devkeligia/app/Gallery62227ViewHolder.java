/*
 * Caches one grid cell's thumbnail view, stored as that cell's tag.
 */
package com.bralatec.devkeligia.app;

import android.widget.ImageView;

final class Gallery62227ViewHolder {

    /**
     * Thumbnail
     */
	ImageView thumbnail = null;
	
}
