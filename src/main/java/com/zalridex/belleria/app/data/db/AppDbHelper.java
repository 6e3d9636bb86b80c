package com.zalridex.belleria.app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

abstract class AppDbHelper extends SQLiteOpenHelper {

    AppDbHelper(Context context) {
        // Version 1. onUpgrade runs only after this number is raised.
        super(context, "money_tap.db", null, 1);
    }

}
