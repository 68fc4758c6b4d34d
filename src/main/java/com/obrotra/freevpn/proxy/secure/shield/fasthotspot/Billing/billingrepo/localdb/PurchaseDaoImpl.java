package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.Billing.billingrepo.localdb;

import android.database.Cursor;

import androidx.room.o;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseDaoImpl implements PurchaseDao {
    private final androidx.room.j database;
    private final androidx.room.c_2 insertAdapter;
    private final o deleteByDataStatement;
    private final PurchaseConverter converter = new PurchaseConverter();

    public PurchaseDaoImpl(androidx.room.j database) {
        this.database = database;
        this.insertAdapter = new androidx.room.c_2<PurchaseRecord>(database) {
            public void a(b.s.a.f_2 statement, PurchaseRecord value) {
                statement.a(1, value.getId());
                String data = PurchaseDaoImpl.this.converter.serializePurchase(value.getPurchase());
                if (data == null) {
                    statement.a(2);
                } else {
                    statement.a(2, data);
                }

            }

            public String c() {
                return "INSERT OR ABORT INTO `purchase_table`(`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
        new androidx.room.b_2<PurchaseRecord>(database) {
            public void a(b.s.a.f_2 statement, PurchaseRecord value) {
                statement.a(1, value.getId());
            }

            public String c() {
                return "DELETE FROM `purchase_table` WHERE `id` = ?";
            }
        };
        new o(database) {
            public String c() {
                return "DELETE FROM purchase_table";
            }
        };
        this.deleteByDataStatement = new o(database) {
            public String c() {
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    public List<PurchaseRecord> getAll() {
        androidx.room.m query = androidx.room.m.b("SELECT * FROM purchase_table", 0);
        Cursor cursor = androidx.room.r.b_2.a(this.database, query, false);

        List<PurchaseRecord> result;
        try {
            int idIndex = androidx.room.r.a_2.a(cursor, "id");
            int dataIndex = androidx.room.r.a_2.a(cursor, "data");
            List<PurchaseRecord> records = new ArrayList<>(cursor.getCount());

            while(true) {
                if (cursor.moveToNext()) {
                    String data = cursor.getString(dataIndex);
                    Purchase purchase = this.converter.parsePurchase(data);
                    PurchaseRecord record = new PurchaseRecord(purchase);
                    record.setId(cursor.getInt(idIndex));
                    records.add(record);
                    continue;
                }

                result = records;
                break;
            }
        } finally {
            cursor.close();
            query.b();
        }

        return result;
    }

    // Deletes the rows whose stored data matches this purchase.
    public void insertPurchase(Purchase purchase) {
        b.s.a.f_2 statement = this.deleteByDataStatement.a();
        this.database.c();

        try {
            String data = this.converter.serializePurchase(purchase);
            if (data == null) {
                statement.a(1);
            } else {
                statement.a(1, data);
            }

            statement.p();
            this.database.m();
        } finally {
            this.database.e();
            this.deleteByDataStatement.a(statement);
        }

    }

    public void insertRecord(PurchaseRecord purchaseRecord) {
        this.database.c();

        try {
            this.insertAdapter.a(purchaseRecord);
            this.database.m();
        } finally {
            this.database.e();
        }

    }

    public void insertPurchases(Purchase... purchases) {
        this.database.c();

        try {
            PurchaseDao.DefaultImpls.insertPurchases(this, purchases);
            this.database.m();
        } finally {
            this.database.e();
        }

    }
}
