/*
 * Turns a billing Purchase into one storable string, and back, by joining its JSON and signature
 * at a bar.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.text.StringsKt;

public final class PurchaseConverter {
    // Stored form is "<original json>|<signature>".
    public final Purchase parsePurchase(String data) {
        // "{...}|sig" splits into ["{...}", "sig"].
        List<String> parts = StringsKt.split(data, new char[]{'|'}, false, 0);
        // A string without a bar yields only one part, so get(1) throws.
        return new Purchase(parts.get(0), parts.get(1));
    }

    public final String serializePurchase(Purchase purchase) {
        return purchase.getOriginalJson() + "|" + purchase.getSignature();
    }
}
