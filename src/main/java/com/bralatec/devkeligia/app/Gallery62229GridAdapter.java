package com.bralatec.devkeligia.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid of square thumbnails, with one cell for each entry in the index files array.
 */
public final class Gallery62229GridAdapter extends BaseAdapter {

// ============================================================================================
// ===================================== Variables ============================================
// ============================================================================================

	/**
	 * Variables
	 */
	final Gallery62229 gallery;
	
    Resources resources = null;
    int indexFilesArrayId = R.array.Gallery62229_photo_index_files;
    String[] indexFiles;

    /** Layout inflater */
    private final LayoutInflater inflater;

    /** Image loader */
    private ImageLoader imageLoader = null;
    
    /** The context */
    private Context context;

// ============================================================================================
// ===================================== Public methods =======================================
// ============================================================================================

    /**
     * Constructor.
     * 
     * @param gallery The gallery activity
     * @param context The context
     */
    public Gallery62229GridAdapter(Gallery62229 gallery, Context context) {
    	
    	this.gallery = gallery;
    	resources = gallery.getResources();
    	// The array is read only once, here, so getCount and getView keep the entries present at
    	// construction time.
    	indexFiles = resources.getStringArray(indexFilesArrayId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance(context);
        
    }

    /**
     * @return The number of items in the adapter.
     */
    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    /**
     * @return Always null; the adapter does not expose items.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * @return The ID of the item at the specified position in the adapter.
     */
    @Override
    public final long getItemId(int position) {
        // The position doubles as the item ID.
        return position;
    }

    /**
     * @return  View corresponding to the data at the specified position in the adapter.
     */
    @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A negative position returns a null view.
        if (position >= 0) {
            // A freshly inflated cell gets a holder in its tag. A recycled cell reuses the holder
            // set when it was first inflated.
            if (convertView == null) {
                if (inflater != null) {
                    view = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        Gallery62229ViewHolder holder = new Gallery62229ViewHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // Width and height both equal gallery.thumbnailSize, so every cell is
                        // square.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize);
                        holder.thumbnail.setLayoutParams(
                                layoutParams);
                        view.setTag(holder);
                    }
                }
            }
            else {
                view = convertView;
            }

            if (view != null) {
                Gallery62229ViewHolder holder = (Gallery62229ViewHolder) view.getTag();
                if ((holder != null) && (holder.thumbnail != null)) {
                    // Example: the index entry "a.jpg" becomes
                    // "Gallery62229/gallery_483194_306266_62229/a.jpg".
                    String fileName = "Gallery62229/gallery_483194_306266_62229/" +
                    		indexFiles[position];
                    ImageLoadTask imageLoadTask = new ImageLoadTask(holder.thumbnail, fileName);
                    // The tag holds the pending file name and is cleared only when load
                    // returns a drawable at once. Otherwise the view shows no image until
                    // imageLoadTask sets it.
                    holder.thumbnail.setTag(fileName);
                    holder.thumbnail.setImageDrawable(null);
                    BitmapDrawable drawable = imageLoader.load(fileName, imageLoadTask);
                    if (drawable != null) {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return view;
    }

}
