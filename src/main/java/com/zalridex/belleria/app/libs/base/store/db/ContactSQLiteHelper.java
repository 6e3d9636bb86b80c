/*
 * Creates and opens mt_contact.db, whose single contact_queue table holds an integer id, a name
 * and a text payload for ContactQueueDataSource. The table is created in onCreate the first time
 * the file is opened; onUpgrade does nothing, so raising DATABASE_VERSION alone leaves an existing
 * table unchanged.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ContactSQLiteHelper extends SQLiteOpenHelper {

  public static final String TABLE_CONTACT_QUEUE = "contact_queue";
  /**
   * Declared as plain INTEGER, not a primary key, so several rows may share one id.
   */
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_NAME = "_name";
  public static final String COLUMN_DATA = "_data";

  private static final String DATABASE_NAME = "mt_contact.db";
  private static final int DATABASE_VERSION = 1;

  // Database creation sql statement
  private static final String DATABASE_CREATE = "create table "
      + TABLE_CONTACT_QUEUE +
        "(" 
      +	COLUMN_ID + " INTEGER, "
      + COLUMN_NAME + " TEXT, "
      + COLUMN_DATA + " TEXT" 
      + "); ";

  public ContactSQLiteHelper(Context context) {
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
