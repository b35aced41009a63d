/*
 * Robolectric tests of the dashboard's start-up routing. A first run stores ten lives and opens
 * group choice. A later run shows the celebrity history newest first, or goes straight to the game
 * when the history is empty. laterRun fakes a later run by setting the first-run flag in default
 * preferences, and installedGame supplies the bundled data, the pictures and a lives count.
 */
package com.belmerex.eyeguess.activities;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belmerex.eyeguess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Sets the same flag that the first-run test expects the dashboard to set for itself.
     */
    static void laterRun() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_previously_started", true).commit();
    }

    static RecyclerView grid(DashBoardActivity dashboard) {
        return dashboard.findViewById(R.id.gridview_history);
    }

    /**
     * Reads the label of the grid child at position. It works only for cells already laid out,
     * which setup ensures for the first rows.
     */
    static String item(DashBoardActivity dashboard, int position) {
        return ((TextView) grid(dashboard).getChildAt(position).findViewById(R.id.android_gridview_text)).getText().toString();
    }

    @Test
    public void firstRunStoresTenLivesAndOpensGroupChoice() {
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        assertEquals("10", prefs().getString("Life", null));
        assertEquals(GroupActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("pref_previously_started", false));
    }

    @Test
    public void laterRunsShowTheHistoryLastFirstAndReloadItOnReturn() {
        installedGame("10");
        laterRun();
        // Two history entries are recorded in order; the assertions expect the one recorded last
        // at position 0.
        db().updateCelebrityHistory("1");
        db().updateCelebrityHistory("2");
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity dashboard = controller.get();
        assertEquals(2, ((GridLayoutManager) grid(dashboard).getLayoutManager()).getSpanCount());
        assertEquals("Leo Marsh", item(dashboard, 0));
        assertEquals("Aria Stone", item(dashboard, 1));

        dashboard.findViewById(R.id.play).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        db().updateCelebrityHistory("3");
        // This full cycle plays out a return from the game. The third entry must then appear, so
        // the history is expected to reload when the screen comes back, not only in onCreate.
        controller.pause().stop().restart().start().resume();
        assertEquals(3, grid(dashboard).getAdapter().getItemCount());
    }

    @Test
    public void laterRunsWithoutHistoryGoStraightToTheGame() {
        installedGame("10");
        laterRun();
        // Only create is run, not setup: with no history the dashboard is expected to start the
        // game and finish during onCreate.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().get();
        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }
}
