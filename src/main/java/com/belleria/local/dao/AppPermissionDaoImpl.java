/*
 * Stores, lists and deletes app permission rows in the app_permissions table through Room. The
 * constructor builds adapters that bind an AppPermissionEntity's six fields to SQL placeholders.
 * insert and delete run those adapters on the caller's thread inside a transaction, while getAll
 * reads every row on a coroutine and rebuilds entities from the cursor. Null strings become SQL
 * NULL on write and null again on read, and the id is always bound as a long.
 */
package com.belleria.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belleria.local.entity.AppPermissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AppPermissionDaoImpl extends AppPermissionDao {
  /**
   * The one database handle shared by every adapter and query in this DAO.
   */
  public final RoomDatabase __db;

  /**
   * Adapter used by insert; its OR REPLACE conflict rule means a row whose key already exists is
   * overwritten rather than rejected.
   */
  public final EntityInsertionAdapter<AppPermissionEntity> __insertionAdapterOfAppPermissionEntity;

  public final EntityDeletionOrUpdateAdapter<AppPermissionEntity> __deletionAdapterOfAppPermissionEntity;

  public AppPermissionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPermissionEntity = new EntityInsertionAdapter<AppPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a fresh key. For example, an
        // entity with id 0 gets the next free id, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `app_permissions` (`id`,`customer_id`,`permission_name`,`min_state`,`max_state`,`permission_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppPermissionEntity entity) {
        // Placeholder 1 is the id and 2 to 6 follow the column list in the query, so changing the
        // order on either side misaligns the columns.
        statement.bindLong(1, entity.getId());
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getMin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMin());
        }
        if (entity.getMax() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMax());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
      }
    };
    // Kept for delete(); the update adapter below is built but not kept.
    this.__deletionAdapterOfAppPermissionEntity = new EntityDeletionOrUpdateAdapter<AppPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so the entity's other fields are ignored and an id with no matching
        // row deletes nothing.
        return "DELETE FROM `app_permissions` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppPermissionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<AppPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_permissions` SET `id` = ?,`customer_id` = ?,`permission_name` = ?,`min_state` = ?,`max_state` = ?,`permission_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppPermissionEntity entity) {
        // The id is bound twice: at 1 as the new value and at 7 for the WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getMin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMin());
        }
        if (entity.getMax() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMax());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public long insert(final AppPermissionEntity appPermissionEntity) {
    // Room throws here when a suspending transaction is in progress, so this blocking call cannot
    // mix with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id that was written. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfAppPermissionEntity.insertAndReturnId(appPermissionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAll(Continuation<? super List<AppPermissionEntity>> continuation) {
    final String _sql = "SELECT * from app_permissions";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the callable in a transaction context. The cancellation signal lets Room
    // stop the query when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AppPermissionEntity>>() {
      @Override
      public List<AppPermissionEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name and getColumnIndexOrThrow fails fast if one is missing, so
            // SELECT * does not depend on column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_name");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min_state");
            final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max_state");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_type");
            // Sized from getCount; an empty table yields an empty list, not null.
            final List<AppPermissionEntity> _result = new ArrayList<AppPermissionEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AppPermissionEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMin;
              if (_cursor.isNull(_cursorIndexOfMin)) {
                _tmpMin = null;
              } else {
                _tmpMin = _cursor.getString(_cursorIndexOfMin);
              }
              final String _tmpMax;
              if (_cursor.isNull(_cursorIndexOfMax)) {
                _tmpMax = null;
              } else {
                _tmpMax = _cursor.getString(_cursorIndexOfMax);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              // Arguments follow the entity's constructor order. Five are Strings, so a wrong
              // order still compiles but misplaces values.
              _item = new AppPermissionEntity(_tmpId,_tmpCustomerId,_tmpName,_tmpMin,_tmpMax,_tmpType);
              _result.add(_item);
            }
            // Success is marked only after every row is mapped, so an exception during mapping
            // ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released to Room's pool on every path, so
            // _statement must not be used after this point.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final AppPermissionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE; the number of rows affected is discarded.
      __deletionAdapterOfAppPermissionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All columns are long or String, so Room needs no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
