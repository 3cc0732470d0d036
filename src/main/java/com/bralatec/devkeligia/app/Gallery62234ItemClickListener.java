package com.bralatec.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for GridView clicks. Launches the content Activity for the selected photo.
 */
final class Gallery62234ItemClickListener implements AdapterView.OnItemClickListener {
	
	final Gallery62234 gallery;

	/**
	 * Constructor for ItemClickListener
	 */
	Gallery62234ItemClickListener(Gallery62234 gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		try {
			// Resolved by name on every click; if the class cannot be found, the click does
			// nothing.
			Class<?> toLaunch = Class
					.forName("com.bralatec.devkeligia.app.Gallery62234_Content");
			Intent intent = new Intent(gallery, toLaunch);
			
			// With CLEAR_TOP, activities above an existing instance in the task are closed.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			
			ActivityLauncher.launch(gallery, intent);
		} catch (ClassNotFoundException e) {
			// Ignored: nothing is launched
		}

	}

}
