package com.bralatec.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the gallery's content screen at the tapped grid position.
 */
final class Gallery62243ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery62243 gallery;

	Gallery62243ItemClickListener(final Gallery62243 gallery) {
		this.gallery = gallery;
	}

	/**
	 * Callback method to be invoked when an item in this AdapterView has
	 * been clicked.
	 * <p/>
	 * Implementers can call getItemAtPosition(position) if they need
	 * to access the data associated with the selected item.
	 *
	 * @param parent   The AdapterView where the click happened.
	 * @param view     The view within the AdapterView that was clicked (this
	 *                 will be a view provided by the adapter)
	 * @param position The position of the view in the adapter.
	 * @param id       The row id of the item that was clicked.
	 */
	@Override
	public void onItemClick(
			final AdapterView<?> parent, final View view, final int position, final long id) {
		try {
			// The content activity is resolved by name at run time; if the class cannot be found,
			// the tap does nothing.
			final Class<?> contentClass =
					Class.forName("com.bralatec.devkeligia.app.Gallery62243_Content");

			final Intent intent = new Intent(gallery, contentClass);
			// If the content activity is already in the task, the activities above it are finished
			// rather than a second copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launch(gallery, intent);
		} catch (ClassNotFoundException ex) {
			// ignored
		}
	}

}
