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
 * The adapter used by the grid of {@link Gallery62237} to display the thumbnails of the
 * gallery's photos.
 */
public final class Gallery62237IndexAdapter extends BaseAdapter {
	
	private Context context;
	private final LayoutInflater inflater;
	
	private ImageLoader imageLoader = null;

	int photoIndexArrayResId;
	/**
	 * Read once in the constructor; getCount() and getView() both use it, so the grid has exactly
	 * one entry per name in this array.
	 */
	String[] photoIndexFiles;
	Resources resources;
	
	final Gallery62237 gallery;

	/**
	 * Constructor for the adapter.
	 */
	public Gallery62237IndexAdapter(Gallery62237 gallery, Context context) {
		super();
		this.gallery = gallery;

		this.photoIndexArrayResId = R.array.Gallery62237_photo_index_files;
		this.resources = gallery.getResources();
		this.photoIndexFiles = resources.getStringArray(photoIndexArrayResId);
		this.context = context;
		inflater = LayoutInflater.from(context);
		
		imageLoader = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns the grid entry showing the thumbnail at the given position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gridEntry = null;

		// A negative position returns null, as does a failed inflation.
		if (position >= 0) {
			// Get a valid gridEntry
			if (convertView == null) {
				if (inflater != null) {
					// Inflates the view for the photo-carousel index grid entry, if there is no
					// gridEntry to reuse
					gridEntry = inflater.inflate(R.layout.index_grid_entry,
							parent, false);
					if (gridEntry != null) {
						/*
						 * Cache the thumbnail view in a thumbnail holder and store the holder as
						 * a tag.
						 */
						Gallery62237ThumbnailHolder holder = new Gallery62237ThumbnailHolder();
						// The index_grid_entry layout must hold a view with the id thumbnail.
						// Width and height both take gallery.thumbnailSize, so every thumbnail is
						// square.
						holder.thumbnail = (ImageView) gridEntry.findViewById(R.id.thumbnail);
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
								gallery.thumbnailSize, gallery.thumbnailSize));
						// Only entries inflated here carry this holder, and reused convertViews
						// are cast back to it below.
						gridEntry.setTag(holder);
					}
				}
			} else {
				gridEntry = convertView;
			}

			if (gridEntry != null) {
				/* For both new and reused grid entries, set the matching image for the grid entry. */
				Gallery62237ThumbnailHolder holder = (Gallery62237ThumbnailHolder) gridEntry.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
						// position must be below getCount(). For example, a file name of a.jpg
						// gives Gallery62237/gallery_483194_306266_62237/a.jpg.
						String path = "Gallery62237/gallery_483194_306266_62237/"
								+ photoIndexFiles[position];
						ImageLoadTask task = new ImageLoadTask(holder.thumbnail, path);
						
						// The tag holds the path until a drawable is set here, and is then
						// cleared.
						holder.thumbnail.setTag(path);
						holder.thumbnail.setImageDrawable(null);
						BitmapDrawable result = imageLoader.load(path, task);
						
						// On a null result the view stays empty, its previous image cleared above,
						// and the path tag stays set.
						if (result != null) {
							holder.thumbnail.setImageDrawable(result);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		}

		return gridEntry;
	}
}
