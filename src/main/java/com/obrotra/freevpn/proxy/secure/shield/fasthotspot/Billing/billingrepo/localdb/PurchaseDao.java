package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import com.android.billingclient.api.j;

import java.util.List;

public interface PurchaseDao {
    void insertPurchase(j purchase);

    void insertPurchases(j... purchases);

    void insertRecord(PurchaseRecord purchaseRecord);

    List<PurchaseRecord> getAll();

    final class DefaultImpls {

        // Stores every purchase as its own record.
        public static void insertPurchases(PurchaseDao dao, j... purchases) {
            for (j purchase : purchases) {
                dao.insertRecord(new PurchaseRecord(purchase));
            }
        }
    }
}
