/*
 * Room-backed PurchaseDao over purchase_table, whose rows hold an id and one data string built by
 * PurchaseConverter. Every write runs inside a database transaction. insertRecord binds a record
 * through the insertion adapter, and insertPurchases loops through DefaultImpls so each record
 * lands inside one outer transaction. insertPurchase runs the prepared delete keyed on the
 * serialized purchase. getAll reads every row back, rebuilding each Purchase from its data column
 * and restoring the stored id.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseDaoImpl implements PurchaseDao {
    private final androidx.room.RoomDatabase database;
    /**
     * Prepared insert shared by every insertRecord call; bind fills the id and the serialized
     * purchase into the query's two placeholders.
     */
    private final androidx.room.EntityInsertionAdapter insertAdapter;
    /**
     * Reused delete statement; each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteByDataStatement;
    private final PurchaseConverter converter = new PurchaseConverter();

    public PurchaseDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<PurchaseRecord>(database) {
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PurchaseRecord value) {
                statement.bindLong(1, value.getId());
                String data = PurchaseDaoImpl.this.converter.serializePurchase(value.getPurchase());
                if (data == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, data);
                }

            }

            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a record not yet given an id is written
                // without one; on a constraint conflict, ABORT makes insert throw.
                return "INSERT OR ABORT INTO `purchase_table`(`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<PurchaseRecord>(database) {
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PurchaseRecord value) {
                statement.bindLong(1, value.getId());
            }

            public String createQuery() {
                return "DELETE FROM `purchase_table` WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM purchase_table";
            }
        };
        this.deleteByDataStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    public List<PurchaseRecord> getAll() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM purchase_table", 0);
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        List<PurchaseRecord> result;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Sized from the row count so the list does not regrow while it is filled.
            List<PurchaseRecord> records = new ArrayList<>(cursor.getCount());

            while(true) {
                if (cursor.moveToNext()) {
                    String data = cursor.getString(dataIndex);
                    // Each row's data must hold JSON and a signature separated by a bar, or
                    // parsePurchase throws.
                    Purchase purchase = this.converter.parsePurchase(data);
                    PurchaseRecord record = new PurchaseRecord(purchase);
                    // The id is set after construction so the returned record carries its row's
                    // key.
                    record.setId(cursor.getInt(idIndex));
                    records.add(record);
                    continue;
                }

                result = records;
                break;
            }
        } finally {
            // Runs even when a column is missing or a row fails to parse, so the cursor and the
            // pooled query are always released.
            cursor.close();
            query.release();
        }

        return result;
    }

    // Deletes the rows whose stored data matches this purchase.
    public void insertPurchase(Purchase purchase) {
        // The statement is taken before the transaction begins and handed back in finally, after
        // the transaction ends.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByDataStatement.acquire();
        this.database.beginTransaction();

        try {
            String data = this.converter.serializePurchase(purchase);
            if (data == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, data);
            }

            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByDataStatement.release(statement);
        }

    }

    public void insertRecord(PurchaseRecord purchaseRecord) {
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(purchaseRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public void insertPurchases(Purchase... purchases) {
        this.database.beginTransaction();

        try {
            // Each insertRecord opens a nested transaction; if any insert throws, this one is
            // never marked successful and the whole batch rolls back.
            PurchaseDao.DefaultImpls.insertPurchases(this, purchases);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
