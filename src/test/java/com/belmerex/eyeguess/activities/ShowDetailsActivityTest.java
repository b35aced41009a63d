/*
 * Checks the history details screen, reached the way a user reaches it: a celebrity is marked as
 * seen in the database, the history screen is built, its first picture is tapped, and the intent
 * that tap starts is opened as a ShowDetailsActivity. The tests then read the screen's fields
 * directly and follow its wiki link into the web screen and its play button back to the game.
 */
package com.belmerex.eyeguess.activities;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.belmerex.eyeguess.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailsActivityTest {

    @Before
    public void setUp() {
        installedGame("10");
    }

    /**
     * Opens the details of the only history item, as a tap on the history screen does.
     */
    static ShowDetailsActivity details(String celebrityId) {
        db().updateCelebrityHistory(celebrityId);
        ShowHistoryActivity history = Robolectric.buildActivity(ShowHistoryActivity.class).setup().get();
        RecyclerView grid = history.findViewById(R.id.gridview_history);
        // Exactly one item is required because only the first grid child is tapped; a second
        // history entry could open a different celebrity.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.android_gridview_image).performClick();
        // The tap only records a started intent; open turns that intent into the running details
        // activity.
        return open(nextActivity(), ShowDetailsActivity.class);
    }

    @Test
    public void aHistoryItemShowsTheCelebrityAndItsLinksThatOpenInTheWebScreen() {
        ShowDetailsActivity details = details("2");
        // A non-null bitmap shows that the celebrity's picture was loaded into the image view.
        assertNotNull(((BitmapDrawable) details.linear.getDrawable()).getBitmap());
        assertEquals("Leo Marsh", details.tvName.getText().toString());
        assertEquals("Singer and songwriter with three gold albums.", details.tvSummary.getText().toString());
        assertEquals(View.VISIBLE, details.celebrityInfo.getVisibility());
        assertEquals(View.VISIBLE, details.tvWiki.getVisibility());
        assertEquals(View.VISIBLE, details.tvTwitter.getVisibility());
        // Celebrity 2 has wiki and Twitter links but no Facebook one, so only the Facebook link is
        // hidden.
        assertEquals(View.GONE, details.tvFb.getVisibility());
        details.tvWiki.performClick();
        WebActivity web = open(nextActivity(), WebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The wiki tap must start WebActivity, and its web view must have loaded that exact
        // address.
        assertEquals("https://wiki.example/leo-marsh", shadowOf(page).getLastLoadedUrl());

        details.btnPlay.performClick();
        // Play goes back to MainActivity and also finishes the details screen.
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void moreThanFiveLinksShowAsAGrid() {
        ShowDetailsActivity details = details("3");
        assertEquals("credits : Photo Desk", details.tvImageBy.getText().toString());
        // Celebrity 3 has six links, more than five, so they show in the grid and the single info
        // block is hidden.
        assertEquals(View.VISIBLE, details.celebrityGridView.getVisibility());
        assertEquals(View.GONE, details.celebrityInfo.getVisibility());
        assertEquals(6, details.celebrityGridView.getAdapter().getCount());
    }

    @Test
    public void noHistoryIsToldOnTheHistoryScreen() {
        Robolectric.buildActivity(ShowHistoryActivity.class).setup();
        // With no celebrity marked as seen, the history screen reports it by a toast as soon as it
        // is created.
        assertEquals("No History", ShadowToast.getTextOfLatestToast());
    }
}
