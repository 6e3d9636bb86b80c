/*
 * Creates and opens offline_sms.db, whose single sms_queue table holds the queued message rows
 * that SmsQueueDataSource writes and reads. The table is built in onCreate the first time the file
 * is opened; onUpgrade is empty, so raising DATABASE_VERSION alone leaves the existing table as it
 * was.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineSmsSQLiteHelper extends SQLiteOpenHelper {

  public static final String TABLE_SMS_QUEUE = "sms_queue";
  /**
   * An INTEGER PRIMARY KEY AUTOINCREMENT column, so insert returns this value, the first row gets
   * 1, and ids of deleted rows are never handed out again.
   */
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_SMS_ID = "sms_id";
  public static final String COLUMN_ADDRESS = "address";
  /**
   * Both date columns hold epoch milliseconds; SmsQueueDataSource writes -1 when a date is
   * missing.
   */
  public static final String COLUMN_DATE_SENT = "date_sent";
  public static final String COLUMN_DATE_RECEIVED = "date_received";
  public static final String COLUMN_READ = "read";
  public static final String COLUMN_BODY = "body";
  public static final String COLUMN_EXTRA = "extra";

  private static final String DATABASE_NAME = "offline_sms.db";
  private static final int DATABASE_VERSION = 1;

  // Database creation sql statement
  private static final String DATABASE_CREATE = "create table "
      + TABLE_SMS_QUEUE +
        "(" 
      +	COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
      + COLUMN_SMS_ID + " INTEGER, "
      + COLUMN_ADDRESS + " TEXT, "
      + COLUMN_DATE_SENT + " INTEGER, "
      + COLUMN_DATE_RECEIVED + " INTEGER, "
      + COLUMN_READ + " INTEGER, "
      + COLUMN_BODY + " TEXT, "
      + COLUMN_EXTRA + " TEXT" 
      + "); ";

  public OfflineSmsSQLiteHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    database.execSQL(DATABASE_CREATE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

}
