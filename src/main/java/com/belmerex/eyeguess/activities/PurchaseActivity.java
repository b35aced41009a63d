/*
 * Sells a pack of lives through the Play billing library. A tap on the buy button launches the
 * purchase flow for one product, and the library calls back into onPurchasesUpdated. That callback
 * either adds lives to the shared "Life" count and closes the screen, or shows a failure toast.
 * The count is the same string preference the rest of the game reads and writes.
 */
package com.belmerex.eyeguess.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.belmerex.eyeguess.R;

import java.util.List;

/**
 * Sells lives through the store. Only a paid purchase adds them to "Life" in MyPREFERENCES.
 */
public class PurchaseActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Product id that onClick passes to the billing flow for each purchase.
     */
    static final String SKU_LIVES = "lives_10";
    static final int LIVES_PER_PURCHASE = 10;
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // The activity registers itself as the purchases listener, so every result of a flow it
        // launches arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        findViewById(R.id.buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(SKU_LIVES).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Any code other than OK, a cancel included, and an OK with a null list both fall through
        // to the toast.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            // Lives are stored as a decimal string and a missing value counts as 0, so a first
            // purchase stores "10" and a stored "3" becomes "13". One OK callback adds 10 once,
            // however many purchases the list holds.
            int life = Integer.parseInt(sharedpreferences.getString("Life", "0"));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("Life", "" + (life + LIVES_PER_PURCHASE));
            // commit writes synchronously, so the new count is saved before finish returns the
            // user to the game.
            editor.commit();
            finish();
        } else {
            Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
