/*
 * Abstract SQLiteOpenHelper base that fixes the database file name and the schema version, leaving
 * onCreate and onUpgrade to subclasses.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

abstract class BelleRiaSQLiteHelper extends SQLiteOpenHelper {

	  private static final String DATABASE_NAME = "money_tap.db";
	  private static final int DATABASE_VERSION = 1;

	  public BelleRiaSQLiteHelper(Context context) {
	    super(context, DATABASE_NAME, null, DATABASE_VERSION);
	  }
}
