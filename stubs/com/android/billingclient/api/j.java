package com.android.billingclient.api;

/** Stand-in for the billing library's Purchase: the store's JSON and its signature. */
public class j {
    private final String originalJson;
    private final String signature;

    public j(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String a() {
        return originalJson;
    }

    public String d() {
        return signature;
    }
}
