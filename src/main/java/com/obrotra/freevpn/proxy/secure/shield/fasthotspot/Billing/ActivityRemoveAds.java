/*
 * Gets a BillingViewModel for this activity and observes the purchase state it publishes. The buy
 * button raises a flag and starts the flow, and the observer turns each published value into the
 * status line. The flag tells the value that arrives when the screen opens apart from one that
 * follows a purchase attempt.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb.PurchaseRecord2;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.viewmodel.BillingViewModel;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

/**
 * The remove-ads purchase: one button starts the store's purchase flow, and the status line tells
 * how it ended.
 */
public class ActivityRemoveAds extends AppCompatActivity {

    private TextView purchaseStatus;
    /**
     * False until the buy button is tapped, so an unpurchased value delivered on opening leaves
     * the status text as the layout set it.
     */
    private boolean purchaseStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        Toolbar toolbar = findViewById(R.id.remove_ads_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(getString(R.string.remove_ads));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        purchaseStatus = findViewById(R.id.purchase_status);
        final BillingViewModel billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        // Owned by this activity, so values arrive only while it is started and stop once it is
        // destroyed; on becoming active it first receives the latest value.
        billingViewModel.getPurchaseRecordLiveData().observe(this, new Observer<PurchaseRecord2>() {
            @Override
            public void onChanged(PurchaseRecord2 purchaseRecord) {
                if (purchaseRecord.isPurchased()) {
                    purchaseStatus.setText(R.string.purchase_done);
                } else if (purchaseStarted) {
                    purchaseStatus.setText(R.string.purchase_unpaid);
                }
            }
        });
        findViewById(R.id.buy_remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the flow starts so that a result published while buyRemoveAds is
                // still running already sees it.
                purchaseStarted = true;
                billingViewModel.buyRemoveAds(ActivityRemoveAds.this);
            }
        });
    }
}
