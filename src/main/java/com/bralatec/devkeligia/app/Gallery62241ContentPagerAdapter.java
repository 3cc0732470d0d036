/*
 * Supplies the pages of a swipeable photo viewer. Each position indexes three parallel string
 * arrays from resources (files, titles, captions), and getItem builds a PhotoViewerFragment from
 * that position's entries. FragmentStatePagerAdapter decides when getItem, instantiateItem and
 * destroyItem run. instantiateItem stores a weak reference to each live page and destroyItem
 * clears it, so getFragment can return the current page without keeping a destroyed one alive.
 */
package com.bralatec.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery62241ContentPagerAdapter
		extends FragmentStatePagerAdapter {

	/** The gallery this adapter serves. */
	final Gallery62241_Content content;

	/** Map from position to corresponding Fragment object. */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs;

	public Gallery62241ContentPagerAdapter(
			final Gallery62241_Content content,
			final FragmentManager fm) {
		super(fm);
		fragmentRefs = new HashMap<>();
		this.content = content;
	}


	/**
	 * Retrieves the {@link Fragment} instance for the
	 * specified position. If no Fragment exists, returns null.
	 *
	 * @param position The position of the {@link Fragment} being requested.
	 * @return A reference to the {@link Fragment} currently associated with
	 *         the specified position.
	 */
	public Fragment getFragment(final int position) {
		final WeakReference<Fragment> ref = fragmentRefs.get(position);
		// Null covers both a position never instantiated and one whose reference was cleared by
		// destroyItem or collected.
		return ref != null ? ref.get() : null;
	}


	@Override
	public void destroyItem(final ViewGroup container, final int position,
							final Object object) {
		super.destroyItem(container, position, object);

		final WeakReference<Fragment> ref =
				fragmentRefs.get(position);
		if (ref != null) {
			// The reference is cleared rather than removed, so getFragment returns null for this
			// position until instantiateItem stores a new one.
			ref.clear();
		}
	}


	@Override
	public int getCount() {
		// The count is read from resources on every call. getItem indexes titles and captions with
		// the same position, so those arrays must be at least this long or it throws.
		return content.getResources().getStringArray(
				R.array.Gallery62241_photo_files).length;
	}


	@Override
	public Fragment getItem(final int position) {
		Fragment frag = null;

		final Resources res = content.getResources();
		if (res != null) {
			// File names are appended with no separator added, so the prefix must keep its
			// trailing slash.
			final String PHOTO_PATH =
					"Gallery62241/gallery_483194_306266_62241/";

			final String[] photoFiles = res.getStringArray(
					R.array.Gallery62241_photo_files);
			final String[] photoTitles = res.getStringArray(
					R.array.Gallery62241_photo_titles);
			final String[] photoCaptions = res.getStringArray(
					R.array.Gallery62241_photo_captions);

			if (photoFiles != null && photoTitles != null &&
					photoCaptions != null) {
				// frag stays null if resources or any array is null, and getItem then returns
				// null.
				frag = PhotoViewerFragment.newInstance(
						PHOTO_PATH + photoFiles[position],
						photoTitles[position],
						photoCaptions[position],
						content.visible,
						content.showInfo);
			}
		}
		return frag;
	}


	@Override
	public Object instantiateItem(
			final ViewGroup container, final int position) {
		// The superclass returns either a fragment it already holds for this position or a new one
		// from getItem.
		final Object obj = super.instantiateItem(container, position);

		if (obj != null) {
			// The cast holds because getItem only creates PhotoViewerFragment instances.
			final PhotoViewerFragment frag = (PhotoViewerFragment) obj;

			final WeakReference<Fragment> prevRef =
					fragmentRefs.get(position);
			if (prevRef != null) {
				// Any earlier reference for this position is cleared before the map entry is
				// replaced with one to the fragment now in use.
				prevRef.clear();
			}
			fragmentRefs.put(position, new WeakReference<>(frag));
		}

		return obj;
	}
}
