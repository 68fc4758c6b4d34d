package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play billing service, which can't be had here. It answers unpaid: no owned
 * purchase, and a purchase flow that ends without one. Only a test's own call may give it a
 * purchase.
 */
public final class BillingClient {

    public interface PurchasesListener {
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private BillingClient() {}

    /** The purchases the store reports as owned. */
    public static synchronized List<Purchase> queryPurchases() {
        return new ArrayList<>(ownedPurchases);
    }

    /** Nobody can pay here: the flow ends at once with no new purchase. */
    public static void launchPurchaseFlow(Activity activity, String sku, PurchasesListener listener) {
        listener.onPurchasesUpdated(Collections.<Purchase>emptyList());
    }

    /** For tests only: the store reports this purchase as owned from now on. */
    public static synchronized void addOwnedPurchaseForTest(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** For tests only: the store forgets every purchase. */
    public static synchronized void clearOwnedPurchasesForTest() {
        ownedPurchases.clear();
    }
}
