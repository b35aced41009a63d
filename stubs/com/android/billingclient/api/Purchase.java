// Stand-in for Google Play's billing library: one completed purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }
}
