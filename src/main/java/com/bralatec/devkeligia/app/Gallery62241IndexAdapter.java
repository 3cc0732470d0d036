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
 * Grid adapter showing one square thumbnail per entry of the gallery's index files array, with
 * bitmaps obtained through ImageLoader.
 */
public final class Gallery62241IndexAdapter extends BaseAdapter {

	final Gallery62241 gallery;

	int indexArrayId = R.array.Gallery62241_photo_index_files;

	private final LayoutInflater inflater;

	private Context context;

	private ImageLoader imageLoader = null;

	Resources resources;

	String[] indexFiles;

	public Gallery62241IndexAdapter(Gallery62241 gallery, final Context aContext) {
		super();
		this.gallery = gallery;
		// the index files come from the gallery's resources, so the gallery must be set first
		resources = gallery.getResources();
		// Read once, so the count and the image paths stay fixed for this adapter's lifetime.
		indexFiles = resources.getStringArray(indexArrayId);
		context = aContext;
		inflater = LayoutInflater.from(context);

		imageLoader = ImageLoader.getInstance(context);
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override
	public int getCount() {
		return indexFiles.length;
	}

	/**
	 * Get the data item associated with the specified position
	 * in the data set.
	 *
	 * @param position Position of the item whose data we want within the adapter's
	 *                 data set.
	 * @return The data at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		// Items carry no data object; the click listener works from the position alone.
		return null;
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 *
	 * @param position The position of the item within the adapter's data set whose row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either
	 * create a View manually or inflate it from an XML layout file. When the View is inflated, the
	 * parent View (GridView, ListView...) will apply layout parameters defined in the layout file
	 * unless you use
	 * LayoutInflater.inflate(int, android.view.ViewGroup, boolean)}
	 * to specify a root view and to prevent attachment to the root.
	 *
	 * @param position    The position of the item within the adapter's data set of the item whose
	 *                    view
	 *                    we want.
	 * @param convertView The old view to reuse, if possible. Note: You should check that this view
	 *                    is non-null and of an appropriate type before using. If it is not possible
	 *                    to convert this view to display the correct data, this method can create a
	 *                    new view.
	 * @param parent      The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// A negative position returns a null view.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					// Not attached here. The parent is passed only so the layout's params resolve;
					// the grid adds the view itself.
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						Gallery62241ViewHolder holder = new Gallery62241ViewHolder();
						holder.thumbnail =
								(ImageView) view.findViewById(R.id.thumbnail);
						// The layout must contain a thumbnail view, or this call throws. The size
						// is applied only on first inflation, and recycled cells keep it.
						holder.thumbnail.setLayoutParams(
								new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						view.setTag(holder);
					}
				}
			} else {
				// A recycled view is assumed to carry this adapter's holder in its tag.
				view = convertView;
			}

			if (view != null) {
				final Gallery62241ViewHolder holder =
						(Gallery62241ViewHolder) view.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
						// For index file "a.jpg" the path is
						// "Gallery62241/gallery_483194_306266_62241/a.jpg".
						final String imgPath = "Gallery62241/gallery_483194_306266_62241/" + indexFiles[position];

						ImageLoadTask loadTask = new ImageLoadTask(holder.thumbnail, imgPath);
						// The tag holds the wanted path while the image is outstanding. It is
						// reset to null once a drawable is set directly.
						holder.thumbnail.setTag(imgPath);
						holder.thumbnail.setImageDrawable(null);

						// A null result leaves the emptied thumbnail to loadTask, which was built
						// with the same view and path.
						BitmapDrawable bd = imageLoader.load(imgPath, loadTask);
						if (bd != null) {
							holder.thumbnail.setImageDrawable(bd);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		}

		return view;
	}  // getView()

}
