/*
 * Immutable value object that carries a single entitlement flag as a subtype of PurchaseState.
 * Equality, hashing and the text form all come from that one flag.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

public final class PremiumCar extends PurchaseState {
    private final boolean entitled;

    public PremiumCar(boolean entitled) {
        this.entitled = entitled;
    }

    public final boolean isEntitled() {
        return this.entitled;
    }

    public boolean isNotEntitled() {
        return !this.entitled;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof PremiumCar && this.entitled == ((PremiumCar) other).entitled;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is 1 when entitled and 0 otherwise, so equal instances always share a hash
        // code.
        return this.entitled ? 1 : 0;
    }

    public String toString() {
        return "PremiumCar(entitled=" + this.entitled + ")";
    }
}
