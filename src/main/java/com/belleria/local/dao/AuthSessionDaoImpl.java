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

import com.belleria.local.session.UserAuthEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access to auth, one row per saved OAuth token; the newest row is the current token.
 */
public final class AuthSessionDaoImpl extends SessionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserAuthEntity> __insertionAdapterOfUserAuthEntity;

  public final EntityDeletionOrUpdateAdapter<UserAuthEntity> __deletionAdapterOfUserAuthEntity;

  public AuthSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAuthEntity = new EntityInsertionAdapter<UserAuthEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite pick the next id for an entity whose id is 0.
        return "INSERT OR REPLACE INTO `auth` (`id`,`user_name`,`auth_type`,`access_token`,`refresh_token`,`expires_in`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAuthEntity entity) {
        statement.bindLong(1, entity.getId());
        BigCookieDaoImpl.bindText(statement, 2, entity.getUserName());
        BigCookieDaoImpl.bindText(statement, 3, entity.getAuthType());
        BigCookieDaoImpl.bindText(statement, 4, entity.getAccessToken());
        BigCookieDaoImpl.bindText(statement, 5, entity.getRefreshToken());
        statement.bindLong(6, entity.getExpiresIn());
      }
    };
    this.__deletionAdapterOfUserAuthEntity = new EntityDeletionOrUpdateAdapter<UserAuthEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `auth` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAuthEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insert(final UserAuthEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserAuthEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserAuthEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserAuthEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The id of the newest row as text, or null when the table is empty.
   */
  @Override
  public Object getSessionId(final Continuation<? super String> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM auth ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSession(final Continuation<? super UserAuthEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auth ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserAuthEntity>() {
      @Override
      public UserAuthEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          return new UserAuthEntity(
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type")),
              _cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken),
              _cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in")));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
