package com.belleria.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belleria.local.converters.PipeListConverter;
import com.belleria.local.entity.BigCookieEntity;
import com.belleria.local.entity.EmailPhoneStatusMinimum;
import com.belleria.local.entity.EmailStatusMinimum;
import com.belleria.local.entity.PhoneStatusMinimum;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to big_cookie, the customer row that the other customer tables hang on.
 */
public final class BigCookieDaoImpl extends CustomerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BigCookieEntity> __insertionAdapterOfBigCookieEntity;

  public final EntityDeletionOrUpdateAdapter<BigCookieEntity> __deletionAdapterOfBigCookieEntity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFlags;

  public final PipeListConverter listConverter = new PipeListConverter();

  public BigCookieDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBigCookieEntity = new EntityInsertionAdapter<BigCookieEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `big_cookie` (`id`,`customer_id`,`client_data`,`can_reapply`,`can_reroute`,`moengage_id_type`,`can_beneficiary_update`,`application_id`,`application_created_on`,`qual_flow`,`phone_available`,`phone_verified`,`email_available`,`email_verified`,`available_partner_codes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BigCookieEntity entity) {
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getCustomerId());
        bindText(statement, 3, entity.getClientData());
        statement.bindLong(4, entity.getCanReApply() ? 1 : 0);
        statement.bindLong(5, entity.getCanReRoute() ? 1 : 0);
        bindText(statement, 6, entity.getMoengageIdType());
        statement.bindLong(7, entity.getCanBeneficiaryUpdate() ? 1 : 0);
        bindText(statement, 8, entity.getApplicationId());
        bindText(statement, 9, entity.getApplicationCreatedOn());
        statement.bindLong(10, entity.getQualFlow());
        statement.bindLong(11, entity.getPhoneAvailable() ? 1 : 0);
        statement.bindLong(12, entity.getPhoneVerified() ? 1 : 0);
        statement.bindLong(13, entity.getEmailAvailable() ? 1 : 0);
        statement.bindLong(14, entity.getEmailVerified() ? 1 : 0);
        bindText(statement, 15, entity.getAvailablePartnerCodes() == null ? null : listConverter.joinList(entity.getAvailablePartnerCodes()));
      }
    };
    this.__deletionAdapterOfBigCookieEntity = new EntityDeletionOrUpdateAdapter<BigCookieEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `big_cookie` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BigCookieEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the flags of every stored customer row change.
        return "UPDATE big_cookie SET email_available = ?,email_verified = ?,phone_available = ?,phone_verified = ?";
      }
    };
  }

  static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public long insert(final BigCookieEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBigCookieEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BigCookieEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBigCookieEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertCustomer(final BigCookieEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfBigCookieEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFlags(final boolean isEmailExist, final boolean isEmailVerified,
      final boolean isPhoneNumberExist, final boolean isPhoneVerified,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlags.acquire();
        _stmt.bindLong(1, isEmailExist ? 1 : 0);
        _stmt.bindLong(2, isEmailVerified ? 1 : 0);
        _stmt.bindLong(3, isPhoneNumberExist ? 1 : 0);
        _stmt.bindLong(4, isPhoneVerified ? 1 : 0);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFlags.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Runs a parameterless query and maps its first row, or returns null when there is none.
   */
  private <T> Object queryFirst(final String _sql, final RowMapper<T> mapper,
      final Continuation<? super T> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? mapper.map(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private interface RowMapper<T> {
    T map(Cursor cursor);
  }

  private static boolean flag(final Cursor cursor, final String column) {
    return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column)) != 0;
  }

  /**
   * There is no ORDER BY, so with several rows which one answers is not fixed. Null when the
   * table is empty.
   */
  @Override
  public Object getCustomerId(final Continuation<? super String> continuation) {
    return queryFirst("SELECT customer_id FROM big_cookie LIMIT 1",
        cursor -> cursor.isNull(0) ? null : cursor.getString(0), continuation);
  }

  /**
   * Null unless a row has email_available stored as 1.
   */
  @Override
  public Object getCustomer(final Continuation<? super EmailStatusMinimum> continuation) {
    return queryFirst("SELECT email_available,email_verified FROM big_cookie WHERE email_available = 1 LIMIT 1",
        cursor -> new EmailStatusMinimum(flag(cursor, "email_available"), flag(cursor, "email_verified")),
        continuation);
  }

  /**
   * Unlike getCustomer and getCustomerProfile, this ignores the available flags.
   */
  @Override
  public Object getCustomerDetails(final Continuation<? super EmailPhoneStatusMinimum> continuation) {
    return queryFirst("SELECT qual_flow,email_available,email_verified,phone_available,phone_verified FROM big_cookie LIMIT 1",
        cursor -> new EmailPhoneStatusMinimum(
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "qual_flow")),
            flag(cursor, "email_available"), flag(cursor, "email_verified"),
            flag(cursor, "phone_available"), flag(cursor, "phone_verified")),
        continuation);
  }

  /**
   * Null unless a row has phone_available stored as 1.
   */
  @Override
  public Object getCustomerProfile(final Continuation<? super PhoneStatusMinimum> continuation) {
    return queryFirst("SELECT phone_available,phone_verified FROM big_cookie WHERE phone_available = 1 LIMIT 1",
        cursor -> new PhoneStatusMinimum(flag(cursor, "phone_available"), flag(cursor, "phone_verified")),
        continuation);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    return queryFirst("SELECT COUNT(*) FROM big_cookie", cursor -> cursor.getInt(0), continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
