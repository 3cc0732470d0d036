/*
 * Opens the photo content screen for a tapped grid cell, passing the tapped position so the screen
 * can start from it. The target activity class is looked up by name at click time, and the start
 * goes through ActivityLauncher.
 */
package com.bralatec.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery62227ItemClickListener implements AdapterView.OnItemClickListener {

    final Gallery62227 gallery;

    Gallery62227ItemClickListener(Gallery62227 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // If the class cannot be resolved, the catch below swallows the error and the click
            // does nothing.
            Class<?> newActivityClass = Class.forName("com.bralatec.devkeligia.app.Gallery62227_Content");
            Intent intent = new Intent(gallery, newActivityClass);
            // Clears any activities stacked above an existing instance of the content screen in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The position is the zero-based cell index in the grid.
            intent.putExtra("index_position", position);
            ActivityLauncher.launch(gallery, intent);
        } catch (ClassNotFoundException e) {
            // Nothing is started if the activity class is missing.
        }
    }

}
