package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import com.android.billingclient.api.j;

/** A row of `purchase_table`: an id (0 until stored, then generated) and the purchase. */
public class PurchaseRecord {
    private int id;
    private final j purchase;

    public PurchaseRecord(j purchase) {
        this.purchase = purchase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public j getPurchase() {
        return purchase;
    }
}
