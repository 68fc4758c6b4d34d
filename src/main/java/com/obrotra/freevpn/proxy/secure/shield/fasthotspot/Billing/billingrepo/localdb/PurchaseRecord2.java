package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

/** The purchase state the main screen observes: whether ads are removed. */
public class PurchaseRecord2 {
    private final PremiumCar entitlement;

    public PurchaseRecord2(PremiumCar entitlement) {
        this.entitlement = entitlement;
    }

    public boolean isPurchased() {
        return entitlement.isEntitled();
    }
}
