/*
 * Supplies the photo viewer pages for one gallery's content screen, building each page as a
 * fragment from three parallel string arrays of files, titles and captions. The base class calls
 * getItem when it needs a new page, instantiateItem then keeps a weak reference to the fragment it
 * returns, and destroyItem clears that reference. getFragment can therefore hand back the live
 * page at a position, or null once it is gone. The page count comes from the files array alone.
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

public final class Gallery62231PagerAdapter extends FragmentStatePagerAdapter {
	
// ============================================================================================
// ===================================== Variables ============================================
// ============================================================================================

	/**
	 * Variables
	 */
	final Gallery62231_Content content;

	/** Save the previously created fragments
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

// ============================================================================================
// ===================================== Public methods =======================================
// ============================================================================================

    /**
     * Constructor
     * 
     * @param content
     * @param fm
     */
    public Gallery62231PagerAdapter(Gallery62231_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    /**
     * @return The fragment
     */
    public Fragment getFragment(int position) {

        Fragment fragment = null;
        // Null comes back both when no page was ever instantiated here and when its reference was
        // cleared or collected.
        WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        }
        return fragment;
    }

    /**
     * @see FragmentStatePagerAdapter#destroyItem(ViewGroup, int, Object)
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing after the superclass removes the page makes getFragment return null for this
        // position; the map entry stays until instantiateItem replaces it.
        super.destroyItem(container, position, object);
        WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
    }

    @Override
    public int getCount() {
        Resources resources = content.getResources();
        // Resources are read on every call, and only the files array sets the count, so the titles
        // and captions arrays need at least as many entries for getItem to index them.
        String[] photoFiles = resources.getStringArray(R.array.Gallery62231_photo_files);
        return photoFiles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Resources resources = content.getResources();
        if (resources != null) {

        	String[] photoFiles = resources.getStringArray(R.array.Gallery62231_photo_files);
        	String[] photoTitles = resources.getStringArray(R.array.Gallery62231_photo_titles);
        	String[] photoCaptions = resources.getStringArray(R.array.Gallery62231_photo_captions);
            if ((photoFiles != null) && (photoTitles != null) && (photoCaptions != null)) {
                // The path is the fixed folder prefix plus the file entry, for example "a.jpg"
                // becomes "Gallery62231/gallery_483194_306266_62231/a.jpg"; visible and showInfo
                // are read from the screen when the page is created.
                fragment = PhotoViewerFragment.newInstance("Gallery62231/gallery_483194_306266_62231/"
                        + photoFiles[position], photoTitles[position],
                        photoCaptions[position], content.visible, content.showInfo);
            }
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoViewerFragment fragment = null;

        // The superclass returns the fragment it already holds for this position or one built by
        // getItem, and the cast expects a PhotoViewerFragment either way.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {

            fragment = (PhotoViewerFragment) obj;

            // The older reference is cleared before being replaced, so each position maps to one
            // entry.
            WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
            fragmentRefs.put(position, new WeakReference<>(fragment));

        }
        return obj;
    }

}
