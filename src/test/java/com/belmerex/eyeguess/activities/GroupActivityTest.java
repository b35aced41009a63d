/*
 * Robolectric tests of the group-choice screen. Each test starts from a fresh download of the
 * bundled data. The screen is built with an optional "flag" extra, and its subgroups appear as
 * checkboxes in linearMain, which box finds by label. The tests check the saved format:
 * SelectedGroup holds the main group id, and SelectedSubGroup holds a comma list of subgroup ids
 * or "0" for all. They also check where submit leads, depending on the history and the flag.
 */
package com.belmerex.eyeguess.activities;

import android.content.Intent;
import android.os.ResultReceiver;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;

import com.belmerex.eyeguess.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    @Before
    public void setUp() {
        // With a null handler the receiver is called directly on the sending thread, and the base
        // ResultReceiver ignores the results.
        download(new ResultReceiver(null));
    }

    static GroupActivity groupChoice(String flag) {
        return Robolectric.buildActivity(GroupActivity.class, new Intent().putExtra("flag", flag)).setup().get();
    }

    /**
     * Returns null when no checkbox has exactly this label, which the test uses to check that a
     * subgroup is absent. Every child is cast to CheckBox, so linearMain is expected to hold only
     * checkboxes.
     */
    static CheckBox box(GroupActivity groups, String text) {
        for (int i = 0; i < groups.linearMain.getChildCount(); i++) {
            CheckBox box = (CheckBox) groups.linearMain.getChildAt(i);
            if (box.getText().toString().equals(text)) {
                return box;
            }
        }
        return null;
    }

    @Test
    public void submitSavesTheChoiceAndOpensTheGame() {
        GroupActivity groups = groupChoice(null);
        // Opening the screen is expected to have copied the bundled pictures into imageDir.
        assertTrue(new File(app().getDir("imageDir", 0), "aria_stone.jpg").exists());
        assertTrue(groups.btnInternational.isChecked());
        // International is checked by default and shows three subgroups; Politics is not one of
        // them.
        assertEquals(3, groups.linearMain.getChildCount());
        assertNull(box(groups, "Politics"));
        // Switching to Desi rebuilds the checkbox list. Picking Actors and Sports there is
        // expected to save group "2" with subgroups "4,6".
        groups.btnDesi.performClick();
        box(groups, "Actors").performClick();
        box(groups, "Sports").performClick();
        groups.btnSubmit.performClick();
        assertEquals("2", prefs().getString("SelectedGroup", null));
        assertEquals("4,6", prefs().getString("SelectedSubGroup", null));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(groups.isFinishing());

        // Reopened, the saved choice is checked again.
        GroupActivity again = groupChoice(null);
        // Reopening reads both saved preferences back and checks only the boxes whose ids were
        // saved.
        assertTrue(again.btnDesi.isChecked());
        assertTrue(box(again, "Actors").isChecked());
        assertFalse(box(again, "Singers").isChecked());
    }

    @Test
    public void allChecksEverySubgroupAndSavesZero() {
        GroupActivity groups = groupChoice(null);
        // All checks every box, and the choice is then saved as "0" instead of an id list.
        groups.checkBoxAll.performClick();
        for (String subgroup : new String[]{"Actors", "Singers", "Sports"}) {
            assertTrue(box(groups, subgroup).isChecked());
        }
        groups.btnSubmit.performClick();
        assertEquals("0", prefs().getString("SelectedSubGroup", null));
        assertTrue(groupChoice(null).checkBoxAll.isChecked());
    }

    @Test
    public void withHistorySubmitReopensGroupChoiceOrWithTheGamesFlagPlays() {
        // With any history present, a plain submit returns to group choice. A submit from a screen
        // opened with the flag "main" starts the game and passes the default group id "1" as an
        // extra.
        db().updateCelebrityHistory("1");
        groupChoice(null).btnSubmit.performClick();
        assertEquals(GroupActivity.class.getName(), nextActivity().getComponent().getClassName());
        groupChoice("main").btnSubmit.performClick();
        Intent play = nextActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("SelectedGroup"));
    }

    @Test
    public void privacyOpensThePolicyAndShareSendsTheStoreLink() {
        GroupActivity groups = groupChoice(null);
        groups.btnPrivary.performClick();
        PrivacyActivity privacy = open(nextActivity(), PrivacyActivity.class);
        // The privacy layout is expected to put a single TextView first in the content frame.
        TextView policy = (TextView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_policy), policy.getText().toString());
        groups.btnShareApp.performClick();
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps its intent in a chooser, and the shared text must carry the store details
        // link for the app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.belmerex.eyeguess"));
    }
}
