package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

/** What the user is entitled to through purchases; PremiumCar is the remove-ads entitlement. */
public abstract class PurchaseState {
}
