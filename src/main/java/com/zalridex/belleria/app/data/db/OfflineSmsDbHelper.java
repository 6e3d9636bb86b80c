package com.zalridex.belleria.app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds SMS rows in sms_queue. Because _id uses AUTOINCREMENT, ids of deleted rows are never
 * reused.
 */
public class OfflineSmsDbHelper extends SQLiteOpenHelper {

    public OfflineSmsDbHelper(Context context) {
        super(context, "offline_sms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when offline_sms.db is first created, so later schema changes never reach
        // existing installs.
        db.execSQL("create table sms_queue( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "sms_id INTEGER, "
                + "address TEXT, "
                + "date_sent INTEGER, "
                + "date_received INTEGER, "
                + "read INTEGER, "
                + "body TEXT, "
                + "extra TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
