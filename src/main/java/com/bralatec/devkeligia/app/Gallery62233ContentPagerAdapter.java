package com.bralatec.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The {@link FragmentStatePagerAdapter FragmentStatePagerAdapter} used by
 * {@link Gallery62233_Content} to page through the gallery's photos.
 */
public final class Gallery62233ContentPagerAdapter extends FragmentStatePagerAdapter {

	final Gallery62233_Content content;
	/**
	 * Maps a position (boxed to Integer) to a WeakReference of its fragment, so this map alone
	 * never keeps a fragment alive.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

	/**
	 * Constructor for {@link Gallery62233ContentPagerAdapter}
	 * 
	 * @param content
	 *            the activity showing the photos
	 * @param fm
	 *            the fragment manager used by the pager
	 */
	public Gallery62233ContentPagerAdapter(Gallery62233_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	/**
	 * Returns the Fragment associated with the given <code>position</code>
	 * 
	 * @param position
	 *            for which the fragment is requested
	 * @return the associated fragment, or null if none is held
	 */
	public Fragment getFragment(int position) {
		WeakReference<Fragment> ref = this.fragmentRefs.get(position);
		// Null when the position was never instantiated, was destroyed, or its fragment was
		// collected.
		return ref != null ? ref.get() : null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.FragmentStatePagerAdapter#destroyItem(android.
	 * view.ViewGroup, int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// The entry stays in the map with a cleared reference, so getFragment() returns null for
		// it afterwards.
		WeakReference<Fragment> ref = this.fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	/**
	 * Returns the number of photos in the gallery.
	 */
	@Override
	public int getCount() {
		// The titles and captions arrays must have at least this many entries, or getItem() throws
		// for the last positions.
		return content.getResources().getStringArray(R.array.Gallery62233_photo_files).length;
	}

	// Returns the fragment to display page at position
	@Override
	public Fragment getItem(int position) {
		Fragment requiredFragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			String[] imageFiles = resources
					.getStringArray(R.array.Gallery62233_photo_files);
			String[] imageTitles = resources
					.getStringArray(R.array.Gallery62233_photo_titles);
			String[] imageCaptions = resources
					.getStringArray(R.array.Gallery62233_photo_captions);

			if ((imageFiles != null) && (imageTitles != null)
					&& (imageCaptions != null)) {
				// For example, a file name of a.jpg gives
				// Gallery62233/gallery_483194_306266_62233/a.jpg. If any array is null, null is
				// returned instead.
				String imageFile = "Gallery62233/gallery_483194_306266_62233/"
						+ imageFiles[position];
				requiredFragment = PhotoViewerFragment.newInstance(imageFile,
						imageTitles[position], imageCaptions[position], content.visible, content.showInfo);
			}
		}
		return requiredFragment;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.FragmentStatePagerAdapter#instantiateItem(android
	 * .view.ViewGroup, int)
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object obj = super.instantiateItem(container, position);
		if (obj != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) obj;

			WeakReference<Fragment> ref = this.fragmentRefs
					.get(position);
			if (ref != null) {
				// Clearing the old reference first means anyone still holding it sees null, not an
				// earlier fragment.
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference<>(fragment));
		}
		return obj;
	}

}
