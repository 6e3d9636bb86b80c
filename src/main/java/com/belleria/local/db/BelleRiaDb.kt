/*
 * Declares the app's Room database of six tables and hands out one shared instance through
 * getInstance. Each DAO accessor returns Room's generated implementation bound to this database,
 * and the listed converters apply to list and map fields of every entity.
 */
package com.belleria.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belleria.local.converters.PipeListConverter
import com.belleria.local.converters.StringMapConverter
import com.belleria.local.dao.AppPermissionDao
import com.belleria.local.dao.ApplicationStateDao
import com.belleria.local.dao.CustomerDao
import com.belleria.local.dao.ExtraDao
import com.belleria.local.dao.SessionDao
import com.belleria.local.dao.SessionStateDao
import com.belleria.local.entity.AppPermissionEntity
import com.belleria.local.entity.ApplicationStateEntity
import com.belleria.local.entity.BigCookieEntity
import com.belleria.local.entity.CustomerDetailsEntity
import com.belleria.local.session.UserAuthEntity
import com.belleria.local.session.UserSessionEntity
import timber.log.Timber

/**
 * Raising the version without a migration makes Room drop and rebuild every table, because of the
 * destructive fallback.
 */
@Database(entities = [AppPermissionEntity::class,ApplicationStateEntity::class,BigCookieEntity::class,CustomerDetailsEntity::class,UserAuthEntity::class,UserSessionEntity::class],version = 1,exportSchema = false)
@TypeConverters(PipeListConverter::class,StringMapConverter::class)
abstract class BelleRiaDb : RoomDatabase() {

    abstract fun appPermissionDao(): AppPermissionDao
    abstract fun applicationStateDao() : ApplicationStateDao
    abstract fun customerDao() : CustomerDao
    abstract fun sessionDao() : SessionDao
    abstract fun sessionStateDao() : SessionStateDao
    abstract fun extraDao() : ExtraDao

    companion object {

        @Volatile private var instance: BelleRiaDb? = null

        /**
         * Double-checked locking: the unlocked read skips the lock once the database is built, and
         * the second read inside synchronized stops two threads from both building it.
         */
        fun getInstance(context: Context): BelleRiaDb =
            instance ?: synchronized(this) {
                instance ?: build2(context).also { instance = it }
            }

        /**
         * Builds a new database object on every call, and only getInstance caches one.
         * allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
         */
        fun build2(context: Context) =
            Room.databaseBuilder(context, BelleRiaDb::class.java, "belleria-db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().addCallback(PrepopulateCallback()).build()

        /**
         * onCreate runs only when the database file is first created; here it only logs and
         * inserts nothing.
         */
        private class PrepopulateCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Timber.d("Prepopulate Cashlane DB")
            }
        }
    }

}
