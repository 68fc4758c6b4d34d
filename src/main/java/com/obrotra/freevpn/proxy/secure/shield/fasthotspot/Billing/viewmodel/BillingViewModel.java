package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.LocalBillingDb;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PremiumCar;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseDao;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseRecord;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseRecord2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the store's purchases in the local database and publishes whether ads are removed. The
 * state is shared by every screen, so a purchase made on the remove-ads screen reaches the main
 * screen.
 */
public class BillingViewModel extends ViewModel {
    public static final String REMOVE_ADS_SKU = "remove_ads";

    private static final LiveData<PurchaseRecord2> purchaseRecordLiveData = new LiveData<>();
    private final PurchaseDao purchaseDao;

    public BillingViewModel(Application application) {
        purchaseDao = LocalBillingDb.getInstance(application).purchaseDao();
        savePurchases(BillingClient.queryPurchases());
    }

    public LiveData<PurchaseRecord2> getPurchaseRecordLiveData() {
        return purchaseRecordLiveData;
    }

    /** Starts the store's purchase flow; whatever it ends with is saved and published. */
    public void buyRemoveAds(Activity activity) {
        BillingClient.launchPurchaseFlow(activity, REMOVE_ADS_SKU, new BillingClient.PurchasesListener() {
            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                savePurchases(purchases);
            }
        });
    }

    /** Stores the purchases not stored yet, then publishes whether any purchase is stored. */
    private void savePurchases(List<Purchase> purchases) {
        List<PurchaseRecord> stored = purchaseDao.getAll();
        Set<String> storedData = new HashSet<>();
        for (PurchaseRecord record : stored) {
            storedData.add(record.getPurchase().getOriginalJson());
        }
        List<Purchase> fresh = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (storedData.add(purchase.getOriginalJson())) {
                fresh.add(purchase);
            }
        }
        purchaseDao.insertPurchases(fresh.toArray(new Purchase[0]));
        // storedData now holds every stored purchase, the new ones included.
        purchaseRecordLiveData.setValue(new PurchaseRecord2(new PremiumCar(!storedData.isEmpty())));
    }
}
