/*
 * Robolectric tests of the quiz screen, run against the bundled data installed with ten lives.
 * They cover the picture and four options, cell colours and life loss on picks, and the celebrity
 * info and link grid shown after a right pick. They also cover stepping through questions until
 * none remain, the interstitial from the third Next, the sound toggle backed by MusicManager, and
 * the change-category route. The tests read the activity's package-visible fields directly, and
 * reach the ad and the music player by reflection.
 */
package com.belmerex.eyeguess.activities;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.util.MusicManager;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import android.media.MediaPlayer;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        installedGame("10");
    }

    /**
     * Finds the first clickable option whose text, trimmed and with its line break turned into a
     * space, matches the answer when correct is true, or differs from it when false; "Aria\nStone"
     * matches "Aria Stone". Cells already picked stop being clickable, so repeated calls with
     * false return a new wrong option.
     */
    static TextView option(MainActivity game, boolean correct) {
        GridView options = game.findViewById(R.id.options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.option);
            String text = option.getText().toString().trim().replace("\n", " ");
            if (text.equals(game.question.getCorrectAnswer()) == correct && option.isClickable()) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * The pick colour is set on the cell, which is the option text view's parent, as a plain
     * ColorDrawable.
     */
    static int background(TextView option) {
        return ((ColorDrawable) ((View) option.getParent()).getBackground()).getColor();
    }

    @Test
    public void rightPickRevealsTheCelebrityAndRecordsHistory() throws Exception {
        final MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(((BitmapDrawable) game.linear1.getDrawable()).getBitmap());
        assertEquals(4, game.optionsView.getAdapter().getCount());
        TextView right = option(game, true);
        right.performClick();
        assertEquals(game.getResources().getColor(R.color.green), background(right));
        // The info panel is filled by work that posts back to the main looper, so the test polls
        // with waitFor instead of checking right after the click.
        waitFor(() -> game.linearInfo.getVisibility() == View.VISIBLE);
        assertEquals("Aria Stone", game.tvName.getText().toString());
        assertEquals("credits : Studio One", game.tvImageBy.getText().toString());
        assertEquals(1, db().getHistory().size());
        // A right pick leaves the life count at 10.
        assertEquals("10", prefs().getString("Life", null));
        // Aria Stone has seven links: they show as a grid, and a tap opens the page.
        assertEquals(View.VISIBLE, game.celebrityGridView.getVisibility());
        assertEquals(View.GONE, game.celebrityInfo.getVisibility());
        // getView is called directly to build cell 0 and click it; that cell is expected to hold
        // the first link, the instagram page.
        game.celebrityGridView.getAdapter().getView(0, null, game.celebrityGridView).performClick();
        assertEquals("https://instagram.example/aria-stone", nextActivity().getStringExtra("url"));
    }

    @Test
    public void wrongPicksCostLivesNeverBelowZeroAndOfferALife() {
        // With 2 lives, the first wrong pick shows 1. The second stores "0" and shows the dialog
        // offering a life. A third wrong pick at 0 keeps "0".
        prefs().edit().putString("Life", "2").commit();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView wrong = option(game, false);
        wrong.performClick();
        assertEquals(game.getResources().getColor(R.color.pink), background(wrong));
        // The picked cell, recycled for another position, shows that position's option afresh.
        int other = (game.optionsView.indexOfChild((View) wrong.getParent()) + 1) % 4;
        TextView reused = game.optionsView.getAdapter().getView(other, (View) wrong.getParent(), game.optionsView).findViewById(R.id.option);
        assertEquals(((TextView) game.optionsView.getChildAt(other).findViewById(R.id.option)).getText().toString(), reused.getText().toString());
        assertTrue(reused.isClickable());
        assertEquals("1", game.tvLife.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        option(game, false).performClick();
        // Idling lets the dialog, posted to the main looper, appear before it is checked.
        idle();
        assertEquals("0", prefs().getString("Life", null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        option(game, false).performClick();
        assertEquals("0", prefs().getString("Life", null));
    }

    @Test
    public void optionsShowTheirFirstWordOnTheFirstLine() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Aria\nStone", option(game, true).getText().toString());
    }

    @Test
    public void nextLoadsTheNextQuestionUntilNoneIsLeft() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        String first = game.question.getQuestionId();
        // Marking the current celebrity as answered makes Next skip it. Once the second question
        // is marked too, the next Next finds nothing, shows the toast and hides the options.
        db().updateQuestionsAnswer(game.question.getCelebrityId());
        game.btnNext.performClick();
        assertNotEquals(first, game.question.getQuestionId());
        db().updateQuestionsAnswer(game.question.getCelebrityId());
        game.btnNext.performClick();
        assertEquals("No Result Found ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.optionsView.getVisibility());
    }

    @Test
    public void anInterstitialShowsFromTheThirdNext() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad is a private field, so the test reads it by reflection.
        InterstitialAd interstitial = ReflectionHelpers.getField(game, "mInterstitialAd");
        game.btnNext.performClick();
        game.btnNext.performClick();
        // After two Nexts the ad is loaded but not shown yet. Showing it on the third Next
        // consumes it, so isLoaded turns false.
        assertTrue(interstitial.isLoaded());
        game.btnNext.performClick();
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void soundButtonsSaveTheChoiceAndPlayOrStopTheMusic() {
        // Registering media info for the track's resource uri lets the shadow MediaPlayer prepare
        // it. Without it MediaPlayer.create fails and MusicManager keeps no player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.belmerex.eyeguess/" + R.raw.background_music),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        assertTrue(player().isPlaying());
        game.btnVolumeOn.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(game).getBoolean("sound", true));
        // Turning sound off is expected to release the player, which clears the static field, not
        // just pause it.
        assertNull(player());
        assertEquals(View.VISIBLE, game.btnVolumeOff.getVisibility());
        game.btnVolumeOff.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(game).getBoolean("sound", false));
        assertTrue(player().isPlaying());
        // pause is expected to pause the music. The release below clears the static player so it
        // does not carry over into other tests.
        controller.pause();
        assertFalse(player().isPlaying());
        MusicManager.release();
    }

    static MediaPlayer player() {
        return ReflectionHelpers.getStaticField(MusicManager.class, "player");
    }

    @Test
    public void changeCategoryOpensGroupChoice() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.btnChangeCategory.performClick();
        // The game passes the flag "main", which lets a submit on group choice go straight back to
        // the game.
        assertEquals("main", nextActivity().getStringExtra("flag"));
        assertTrue(game.isFinishing());
    }
}
