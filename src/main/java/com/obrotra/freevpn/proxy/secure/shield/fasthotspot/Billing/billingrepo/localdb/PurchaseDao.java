/*
 * Data-access contract for stored purchase records: single and batch purchase writes, raw record
 * inserts and a full read. A helper expresses the batch write in terms of insertRecord.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseDao {
    void insertPurchase(Purchase purchase);

    void insertPurchases(Purchase... purchases);

    void insertRecord(PurchaseRecord purchaseRecord);

    List<PurchaseRecord> getAll();

    final class DefaultImpls {

        // Stores every purchase as its own record.
        public static void insertPurchases(PurchaseDao dao, Purchase... purchases) {
            // An empty array stores nothing.
            for (Purchase purchase : purchases) {
                dao.insertRecord(new PurchaseRecord(purchase));
            }
        }
    }
}
