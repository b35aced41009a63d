/*
 * Checks the get-a-life dialog of MainActivity. With no lives it opens by itself, and with lives
 * it opens from the life button. Each of its choices is checked: video adds one life, purchase
 * opens PurchaseActivity, and dismiss either returns to the dashboard when no lives are left or
 * only closes the dialog. A rotation with no lives must not end the game.
 */
package com.belmerex.eyeguess.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.activities.DashBoardActivity;
import com.belmerex.eyeguess.activities.MainActivity;
import com.belmerex.eyeguess.activities.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogFragmentTest {

    /**
     * The game with no lives left offers a life at once.
     */
    static Dialog getALife(String lives) {
        installedGame(lives);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog comes from a fragment transaction, so pending transactions are run before
        // looking for it.
        game.getFragmentManager().executePendingTransactions();
        // Running queued main-thread work lets the dialog actually show before it is fetched.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void watchingTheVideoAddsOneLife() {
        Dialog dialog = getALife("0");
        dialog.findViewById(R.id.video).performClick();
        // Starting from "0", one watched video leaves "1".
        assertEquals("1", prefs().getString("Life", null));
    }

    @Test
    public void purchaseOpensThePurchaseScreen() {
        Dialog dialog = getALife("0");
        dialog.findViewById(R.id.purchase).performClick();
        idle();
        assertEquals(PurchaseActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Choosing purchase also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissWithoutLivesReturnsToTheDashboard() {
        Dialog dialog = getALife("0");
        dialog.findViewById(R.id.dismiss).performClick();
        idle();
        Intent dashboard = nextActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        // CLEAR_TOP brings the dashboard back by removing the screens above it, so the game does
        // not stay underneath.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rotatingWithoutLivesKeepsTheGame() {
        installedGame("0");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        game.getFragmentManager().executePendingTransactions();
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange destroys and recreates the activity as a rotation does; the first
        // instance must not have been finished along the way.
        controller.configurationChange(landscape);
        assertFalse(game.isFinishing());
    }

    @Test
    public void dismissWithLivesOnlyClosesTheDialog() {
        installedGame("3");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With three lives the dialog does not open by itself, so the life button opens it.
        game.findViewById(R.id.life).performClick();
        game.getFragmentManager().executePendingTransactions();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dismiss).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        // No activity is started, so the player stays in the game.
        assertNull(nextActivity());
    }
}
