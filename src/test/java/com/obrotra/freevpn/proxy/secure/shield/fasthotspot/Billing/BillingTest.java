/*
 * Each test starts real activities through the start helper, which records their controllers so
 * tearDown can close them. The store is emptied before and after each test, and owned purchases
 * given to BillingClient are cleared afterwards. The first test drives a purchase that ends
 * without an owned purchase. The second seeds one before any screen opens and checks that it is
 * stored once and reported as removing ads.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.LocalBillingDb;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseDao;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseRecord;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Remove ads: the purchase screen, the billing store and the main screen's ad markers. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptied before each test as well, so rows left by an earlier run in this process cannot
        // affect the first assertions.
        emptyStore();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.close(); // unbinds the screen from the shared billing LiveData
        }
        BillingClient.clearOwnedPurchasesForTest();
        emptyStore();
    }

    /** LocalBillingDb is a process-wide singleton: its rows outlive a test, and reach the next. */
    private void emptyStore() {
        LocalBillingDb.getInstance(app).getDatabase().delete("purchase_table", null, null);
    }

    @Test
    public void buyingFromTheMainScreenEndsUnpaidAndKeepsAds() {
        MainActivity main = start(MainActivity.class, null);

        main.findViewById(R.id.img_remove_ads).performClick(); // (the drawer row: MainScreenTest)
        // The started intent is only recorded, not launched; the test starts the remove-ads screen
        // itself with it.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityRemoveAds.class.getName(), opened.getComponent().getClassName());

        ActivityRemoveAds screen = start(ActivityRemoveAds.class, opened);
        screen.findViewById(R.id.buy_remove_ads).performClick();
        // Runs the tasks posted to the main looper, so the flow's outcome reaches the status
        // observer before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // With no owned purchase nothing is stored and false is published, and since
        // purchaseStarted is true the unpaid text shows.
        assertEquals(app.getString(R.string.purchase_unpaid),
                ((TextView) screen.findViewById(R.id.purchase_status)).getText().toString());
        assertTrue(dao().getAll().isEmpty());
        PreferencesStore markers = new PreferencesStore(app);
        // Both markers stay empty strings when nothing was bought.
        assertEquals("", markers.getProductId());
        assertEquals("", markers.getOfflineTransactionDetails());
    }

    @Test
    public void ownedPurchaseIsStoredOnceAndRemovesAds() {
        Purchase owned = new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok-1\"}", "c2lnbmF0dXJl");
        // Registered before any screen opens, so the query made when the view model is built
        // returns it.
        BillingClient.addOwnedPurchaseForTest(owned);

        start(MainActivity.class, null);

        List<String> stored = Arrays.asList(owned.getOriginalJson() + " " + owned.getSignature());
        assertEquals(stored, purchasesOf(dao().getAll()));
        PreferencesStore markers = new PreferencesStore(app);
        // Once the purchase is stored, both markers hold the package name.
        assertEquals(app.getPackageName(), markers.getProductId());
        assertEquals(app.getPackageName(), markers.getOfflineTransactionDetails());

        // The remove-ads screen reads the same store again: it reports ads removed and adds no copy.
        ActivityRemoveAds screen = start(ActivityRemoveAds.class, null);
        // The new view model's query returns the owned purchase again. Its JSON is already in the
        // stored set, so nothing is inserted, the set is non-empty, and the status shows done.
        assertEquals(app.getString(R.string.purchase_done),
                ((TextView) screen.findViewById(R.id.purchase_status)).getText().toString());
        assertEquals(stored, purchasesOf(dao().getAll()));
    }

    private PurchaseDao dao() {
        return LocalBillingDb.getInstance(app).purchaseDao();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so tearDown closes every screen this test opened.
        screens.add(controller);
        return controller.get();
    }

    /** Each row's purchase as "json signature". */
    private static List<String> purchasesOf(List<PurchaseRecord> rows) {
        List<String> purchases = new ArrayList<>();
        for (PurchaseRecord row : rows) {
            purchases.add(row.getPurchase().getOriginalJson() + " " + row.getPurchase().getSignature());
        }
        return purchases;
    }
}
