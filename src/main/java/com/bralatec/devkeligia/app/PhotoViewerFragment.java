/*
 * Builds one photo page entirely from its argument bundle, which also holds the page's current
 * info visibility, so a page whose view is made again shows the same state. onCreateView fills the
 * title and caption, applies the visibility and asks ImageLoader for the photo, setting it at once
 * on a cache hit. A tap is passed to the hosting ContentActivity's toggleInfo; setInfoVisible is
 * the way back in, storing the new state and applying it to a view that exists.
 */
package com.bralatec.devkeligia.app;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of a photo screen: the photo, and below it its title and caption while the gallery
 * shows info and the screen's info is visible. A tap on the photo shows or hides the info.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {

	/**
	 * Keys of the argument bundle; ARG_VISIBLE is written again later by setInfoVisible.
	 */
	static final String ARG_PATH = "path";
	static final String ARG_TITLE = "title";
	static final String ARG_CAPTION = "caption";
	static final String ARG_VISIBLE = "visible";
	static final String ARG_SHOW_INFO = "show_info";

	/**
	 * @param path The photo's asset path
	 * @param visible Whether the info shows at first
	 * @param showInfo Whether the gallery shows info at all
	 */
	public static PhotoViewerFragment newInstance(String path, String title, String caption,
			boolean visible, boolean showInfo) {
		final Bundle arguments = new Bundle();
		arguments.putString(ARG_PATH, path);
		arguments.putString(ARG_TITLE, title);
		arguments.putString(ARG_CAPTION, caption);
		arguments.putBoolean(ARG_VISIBLE, visible);
		arguments.putBoolean(ARG_SHOW_INFO, showInfo);
		// Arguments rather than constructor fields, so the fragment framework can recreate the
		// page with the same values.
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.photo_viewer, container, false);
		((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(ARG_TITLE));
		((TextView) view.findViewById(R.id.caption)).setText(getArguments().getString(ARG_CAPTION));
		showInfo(view);

		final String path = getArguments().getString(ARG_PATH);
		final ImageView photo = (ImageView) view.findViewById(R.id.photo);
		photo.setOnClickListener(this);
		// As in the grids: the tag holds the path until the photo is set.
		photo.setTag(path);
		final BitmapDrawable drawable =
				ImageLoader.getInstance(getActivity()).load(path, new ImageLoadTask(photo, path));
		// A cache hit returns the drawable without calling the task, so the tag is cleared here
		// just as ImageLoadTask would clear it.
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
		return view;
	}

	/**
	 * Casts the host to ContentActivity, so this page works only inside that activity.
	 */
	@Override
	public void onClick(View view) {
		((ContentActivity) getActivity()).toggleInfo();
	}

	/**
	 * Shows or hides the title and caption, now and when the view is made again.
	 */
	void setInfoVisible(boolean visible) {
		// Stored before the view check, so a page without a view picks up the state in its next
		// onCreateView.
		getArguments().putBoolean(ARG_VISIBLE, visible);
		// getView is null before onCreateView and after onDestroyView, for example for pages the
		// pager has let go.
		if (getView() != null) {
			showInfo(getView());
		}
	}

	private void showInfo(View view) {
		// Example: with show_info false the info stays GONE whatever visible says; only both true
		// give VISIBLE, and GONE frees the space below the photo.
		final boolean shown = getArguments().getBoolean(ARG_SHOW_INFO)
				&& getArguments().getBoolean(ARG_VISIBLE);
		view.findViewById(R.id.info).setVisibility(shown ? View.VISIBLE : View.GONE);
	}

}
