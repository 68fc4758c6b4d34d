package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import com.android.billingclient.api.Purchase;

/** A row of `purchase_table`: an id (0 until stored, then generated) and the purchase. */
public class PurchaseRecord {
    private int id;
    private final Purchase purchase;

    public PurchaseRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
