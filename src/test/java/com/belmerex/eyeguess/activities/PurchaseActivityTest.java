/*
 * Drives PurchaseActivity's buy button against a BillingClient whose answer comes from the static
 * answerPaidForTest switch, then reads the lives saved as a string under "Life" in preferences. An
 * unpaid answer must leave the count and the screen as they were and show a toast; a paid one adds
 * ten lives and closes the screen.
 */
package com.belmerex.eyeguess.activities;

import com.android.billingclient.api.BillingClient;
import com.belmerex.eyeguess.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @After
    public void tearDown() {
        // The switch is static and outlives a test, so it is reset after each one; otherwise a
        // later test would still get paid purchases.
        BillingClient.answerPaidForTest(false);
    }

    @Test
    public void anUnpaidPurchaseAddsNoLifeAndTellsTheUser() {
        prefs().edit().putString("Life", "0").commit();
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.buy).performClick();
        assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
        assertEquals("0", prefs().getString("Life", null));
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void aPaidPurchaseAddsTenLives() {
        BillingClient.answerPaidForTest(true);
        prefs().edit().putString("Life", "2").commit();
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.buy).performClick();
        // Starting from "2", ten more lives give "12".
        assertEquals("12", prefs().getString("Life", null));
        assertTrue(purchase.isFinishing());
    }
}
