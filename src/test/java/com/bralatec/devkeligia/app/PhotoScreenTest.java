/*
 * Drives a photo screen's ViewPager and its info toggle through the views the user touches. The
 * helpers reach a page's view through ContentActivity.getFragment, which yields null for a page
 * the pager has not made yet.
 */
package com.bralatec.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Paging through a photo screen, and showing or hiding the info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreenTest {

	private static View page(ContentActivity content, int position) {
		return ((PhotoViewerFragment) content.getFragment(position)).getView();
	}

	/**
	 * False when no part of the view lies on screen, which tells the current page from one
	 * scrolled aside.
	 */
	private static boolean onScreen(View view) {
		return view.getGlobalVisibleRect(new Rect());
	}

	private static boolean infoShown(ContentActivity content, int position) {
		// isShown also requires every ancestor to be visible and the view to be attached.
		return page(content, position).findViewById(R.id.info).isShown();
	}

	@Test
	public void pagesThroughThePhotosFromTheFirst() throws Exception {
		// Started with no "index_position", as the launcher starts it.
		final ContentActivity content = Screens.start(Gallery62226_Content.class.getName(), new Intent());
		final ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
		// Position 0 with no extra, and 3 pages for gallery 62226's three photos.
		assertEquals(0, pager.getCurrentItem());
		assertEquals(3, pager.getAdapter().getCount());

		// Where a swipe ends; the swipe's animation needs frames that nothing draws here.
		pager.setCurrentItem(1, false);
		Screens.awaitImages(pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Gallery 62226, photo 2",
				((TextView) page(content, 1).findViewById(R.id.title)).getText().toString());
		assertEquals(Screens.assetColour("Gallery62226/gallery_483194_306266_62226/photo_2.png"),
				Screens.colour((ImageView) page(content, 1).findViewById(R.id.photo)));
		assertTrue(onScreen(page(content, 1)));
		// Page 0 still exists beside page 1 but lies off screen.
		assertFalse(onScreen(page(content, 0)));
	}

	@Test
	public void tappingAPhotoHidesTheInfoOnItsPagesAndPagesMadeLaterFollow() throws Exception {
		final ContentActivity content = Screens.start(Gallery62239_Content.class.getName(), new Intent());
		final ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
		// Page 2 is not made yet, since a ViewPager by default keeps only the pages next to the
		// current one.
		assertTrue(infoShown(content, 0));
		assertEquals(null, content.getFragment(2));

		page(content, 0).findViewById(R.id.photo).performClick();
		// content.visible holds the screen-wide info state that the tap toggled.
		assertFalse(content.visible);
		assertFalse(infoShown(content, 0));
		// Page 1 lies beside the current page, so its info is checked by its own visibility rather
		// than by isShown.
		assertFalse(page(content, 1).findViewById(R.id.info).getVisibility() == View.VISIBLE);

		pager.setCurrentItem(2);
		// idle lets the pager make page 2, whose view, made after the tap, must read the hidden
		// state from its arguments.
		Screens.idle();
		assertFalse(infoShown(content, 2));

		page(content, 2).findViewById(R.id.photo).performClick();
		assertTrue(infoShown(content, 2));
		// Turning info back on also reaches page 1, whose view already exists.
		assertEquals(View.VISIBLE, page(content, 1).findViewById(R.id.info).getVisibility());
	}

}
