/*
 * Checks two framework fragments hosted in a bare Activity. A category tap stores the chosen group
 * name in preferences and finishes the host. A details fragment built from a celebrity that has
 * only a name starts no activity when its Facebook link is tapped.
 */
package com.belmerex.eyeguess.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.pojo.Celebrity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

/**
 * The older category and details screens, which no activity hosts: a plain activity hosts them here.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderFragmentsTest {

    static Activity host(Fragment fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist and can be clicked as soon
        // as host returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void aCategoryTapSavesTheGroupAndCloses() {
        Activity activity = host(new SelectCategoryFragment());
        activity.findViewById(R.id.desi).performClick();
        assertEquals("desi", prefs().getString("SelectedGroup", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingLinkOpensNothing() {
        // No link is set on this celebrity, only a name.
        Celebrity celebrity = new Celebrity();
        celebrity.setCelebrityName("Aria Stone");
        Bundle arguments = new Bundle();
        arguments.putSerializable("celebrity", celebrity);
        // "name" carries the picture file name the details fragment shows.
        arguments.putString("name", "aria_stone.jpg");
        ShowHistoryDetailsFragment details = new ShowHistoryDetailsFragment();
        details.setArguments(arguments);
        Activity activity = host(details);
        activity.findViewById(R.id.fblink).performClick();
        // A null next intent means the tap started no activity.
        assertNull(nextActivity());
    }
}
