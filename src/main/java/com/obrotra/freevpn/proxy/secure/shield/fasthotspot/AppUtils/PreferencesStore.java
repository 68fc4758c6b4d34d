/*
 * Keeps a product id and offline transaction details as strings in a private SharedPreferences
 * file named by the app_name string resource. The getters return "" when a key is absent.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

public class PreferencesStore {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferencesStore(Context context){
        this.preferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        // One editor serves both setters. Each setter's commit() blocks until the write is stored,
        // and its boolean result is ignored.
        this.editor = preferences.edit();

    }

    // Get Product ID
    public String getProductId(){

        return this.preferences.getString("FreeVPNProxyProductId","");
    }
    // Set Product ID
    public void setProductId(String productId){

        this.editor.putString("FreeVPNProxyProductId",productId).commit();
    }
    // Get Offline Transaction
    public String getOfflineTransactionDetails(){

        return this.preferences.getString("FreeVPNProxyTransactionDetailsOffline","");
    }
    // Set Offline Transaction
    public void setOfflineTransactionDetails(String purchaseToken){

        this.editor.putString("FreeVPNProxyTransactionDetailsOffline",purchaseToken).commit();
    }

}
