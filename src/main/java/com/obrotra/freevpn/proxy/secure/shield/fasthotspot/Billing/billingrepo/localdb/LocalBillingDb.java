/*
 * Keeps one database per process, opened with the application context so the static field holds no
 * activity. Each purchaseDao() call wraps that same database in a new PurchaseDaoImpl.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The local purchase database: one table, `purchase_table`, read and written by PurchaseDaoImpl. */
public class LocalBillingDb extends androidx.room.RoomDatabase {
    private static LocalBillingDb instance;

    private LocalBillingDb(Context context) {
        super(context, "purchase_db", 1);
    }

    public static synchronized LocalBillingDb getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBillingDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
    }

    public PurchaseDao purchaseDao() {
        return new PurchaseDaoImpl(this);
    }
}
