/*
 * Base for each gallery's photo screen. onCreate builds a ViewPager from the subclass's adapter,
 * opens it at the requested index and loads the share history. The share and wallpaper actions act
 * on the page on screen, found through the subclass's getFragment. share fills the history model's
 * intent and lists its ranked activities in a dialog; the pick goes back through chooseActivity so
 * it is recorded. toggleInfo keeps the visible flag and the live pages in step.
 */
package com.bralatec.devkeligia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

/**
 * A photo screen: pages through the gallery's photos, starting at the "index_position" extra. Its
 * action bar shares the shown photo and sets it as the wallpaper. Each gallery hands over its own
 * pager adapter and receiver.
 */
abstract class ContentActivity extends BaseActivity {

	/** The history file of the share choices. */
	static final String SHARE_HISTORY = "share_history";

	/** Whether the titles and captions show; a tap on a photo flips it. */
	boolean visible = true;

	/** Whether the gallery shows titles and captions at all. */
	boolean showInfo = true;

	private ViewPager pager;

	private IntentHistoryModel shareHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter());
		// With no extra the pager opens at 0; ViewPager clamps an index past the last page to the
		// last page.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		// Asked for now, so that the stored choices are read by the time the user shares.
		shareHistory = IntentHistoryModel.getInstance(this, SHARE_HISTORY);
	}

	abstract PagerAdapter createPagerAdapter();

	/**
	 * @return The page that the gallery's adapter holds at the position, or null.
	 */
	abstract Fragment getFragment(int position);

	/**
	 * Shows or hides the title and caption on every page the adapter holds; pages made later take
	 * {@link #visible}.
	 */
	final void toggleInfo() {
		visible = !visible;
		// Walks every position, not only the pages on screen; positions whose page is gone give
		// null and are skipped.
		for (int position = 0; position < pager.getAdapter().getCount(); position++) {
			final PhotoViewerFragment page = (PhotoViewerFragment) getFragment(position);
			if (page != null) {
				page.setInfoVisible(visible);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.content, menu);
		// Hidden for galleries with no wallpaper receiver, where offersWallpaper is false.
		menu.findItem(R.id.set_wallpaper).setVisible(offersWallpaper());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The current page supplies both the share text, through its arguments, and the wallpaper
		// image, through its photo view.
		final PhotoViewerFragment page = (PhotoViewerFragment) getFragment(pager.getCurrentItem());
		if (item.getItemId() == R.id.share) {
			share(page.getArguments());
			return true;
		}
		if (item.getItemId() == R.id.set_wallpaper) {
			setWallpaper((ImageView) page.getView().findViewById(R.id.photo));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Lists the apps that take a share of the photo, the one chosen most before first, and starts
	 * the one the user picks.
	 */
	private void share(Bundle photo) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, photo.getString(PhotoViewerFragment.ARG_TITLE));
		intent.putExtra(Intent.EXTRA_TEXT, photo.getString(PhotoViewerFragment.ARG_CAPTION));
		shareHistory.setIntent(intent);

		// The arrays are filled in the model's current order, heaviest first, so a dialog row maps
		// to targets rather than to the model's later order.
		final ResolveInfo[] targets = new ResolveInfo[shareHistory.getActivityCount()];
		final CharSequence[] labels = new CharSequence[targets.length];
		for (int i = 0; i < targets.length; i++) {
			targets[i] = shareHistory.getActivity(i);
			labels[i] = targets[i].loadLabel(getPackageManager());
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.share)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// By the picked app, not the row: a history read may re-sort the list
						// while the dialog shows.
						startActivity(shareHistory.chooseActivity(
								shareHistory.getActivityIndex(targets[which])));
					}
				})
				.show();
	}

}
