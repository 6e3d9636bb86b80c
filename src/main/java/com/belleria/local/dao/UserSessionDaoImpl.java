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

import com.belleria.local.session.UserSessionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to user_session, which holds the login state, language and basic user info.
 */
public final class UserSessionDaoImpl extends SessionStateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserSessionEntity> __insertionAdapterOfUserSessionEntity;

  public final EntityDeletionOrUpdateAdapter<UserSessionEntity> __deletionAdapterOfUserSessionEntity;

  public final EntityDeletionOrUpdateAdapter<UserSessionEntity> __updateAdapterOfUserSessionEntity;

  public UserSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSessionEntity = new EntityInsertionAdapter<UserSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_session` (`id`,`language_id`,`language_name`,`email`,`phone`,`user_name`,`state`,`auth_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserSessionEntity entity) {
        bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfUserSessionEntity = new EntityDeletionOrUpdateAdapter<UserSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_session` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserSessionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserSessionEntity = new EntityDeletionOrUpdateAdapter<UserSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 9 is the id that finds the row.
        return "UPDATE OR ABORT `user_session` SET `id` = ?,`language_id` = ?,`language_name` = ?,`email` = ?,`phone` = ?,`user_name` = ?,`state` = ?,`auth_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserSessionEntity entity) {
        bindColumns(statement, entity);
        statement.bindLong(9, entity.getId());
      }
    };
  }

  static void bindColumns(final SupportSQLiteStatement statement, final UserSessionEntity entity) {
    statement.bindLong(1, entity.getId());
    BigCookieDaoImpl.bindText(statement, 2, entity.getLanguageId());
    BigCookieDaoImpl.bindText(statement, 3, entity.getLanguageName());
    BigCookieDaoImpl.bindText(statement, 4, entity.getEmail());
    BigCookieDaoImpl.bindText(statement, 5, entity.getPhone());
    BigCookieDaoImpl.bindText(statement, 6, entity.getUserName());
    statement.bindString(7, entity.getState());
    statement.bindString(8, entity.getAuthType());
  }

  @Override
  public long insert(final UserSessionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserSessionEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserSessionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserSessionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSession(final UserSessionEntity session, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserSessionEntity.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The newest row by id, or null when the table is empty.
   */
  @Override
  public Object getSession(final Continuation<? super UserSessionEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_session ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSessionEntity>() {
      @Override
      public UserSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new UserSessionEntity(
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              text(_cursor, "language_id"), text(_cursor, "language_name"), text(_cursor, "email"),
              text(_cursor, "phone"), text(_cursor, "user_name"), text(_cursor, "state"),
              text(_cursor, "auth_type"));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  static String text(final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
