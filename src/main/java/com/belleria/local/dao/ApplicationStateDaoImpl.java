/*
 * Persists application state rows in application_state and reads them back by customer id. The
 * constructor builds the insert and delete adapters, which use the listConverter and mapConverter
 * fields to turn three List<String> fields and one Map<String, String> into text columns, and
 * store the two booleans as 1 or 0. Writes come in a suspending form (insertState) and a blocking
 * form (insert) that share one adapter. getApplicationState rebuilds the whole entity, while
 * getMinimumState reads only two status columns. Reads reverse the conversions, so whatever
 * joinList and toJson2 write must parse back through splitList and toMap.
 */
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
import com.belleria.local.converters.StringMapConverter;
import com.belleria.local.entity.ApplicationStateEntity;
import com.belleria.local.entity.ApplicationStateMinimum;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ApplicationStateDaoImpl extends ApplicationStateDao {
  /**
   * The database handle shared by the adapters, the suspending calls and the blocking calls.
   */
  public final RoomDatabase __db;

  /**
   * Adapter behind both insertState and insert. Unlike the app permission insert, the id is bound
   * as given with no nullif, so an id of 0 is written as 0 rather than left for SQLite to choose.
   */
  public final EntityInsertionAdapter<ApplicationStateEntity> __insertionAdapterOfApplicationStateEntity;

  public final EntityDeletionOrUpdateAdapter<ApplicationStateEntity> __deletionAdapterOfApplicationStateEntity;

  /**
   * A single instance serves every list column for both writing (joinList) and reading
   * (splitList).
   */
  public final PipeListConverter listConverter = new PipeListConverter();

  /**
   * Turns the user interest map into text on write (toJson2) and back on read (toMap); the two
   * must stay compatible.
   */
  public final StringMapConverter mapConverter = new StringMapConverter();

  public ApplicationStateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationStateEntity = new EntityInsertionAdapter<ApplicationStateEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order; bind below fills them as 1 to 16 in the same
        // order.
        return "INSERT OR REPLACE INTO `application_state` (`id`,`customer_id`,`available_partner_codes`,`qual_block_milestones`,`application_status`,`credit_line_status`,`application_status_code`,`tu_submit_status`,`perfios_submit_status`,`can_esign`,`esign_status`,`current_partner_code`,`new_application_status`,`app_permissions_required`,`user_interest_status`,`income_verification_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ApplicationStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        final String _tmp;
        // The list is flattened by PipeListConverter, and if it returns null the column gets SQL
        // NULL instead of a string.
        _tmp = listConverter.joinList(entity.getAvailablePartnerCodes());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = listConverter.joinList(entity.getQualBlockMilestones());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getApplicationStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApplicationStatus());
        }
        if (entity.getCreditLineStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreditLineStatus());
        }
        if (entity.getApplicationStatusCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getApplicationStatusCode());
        }
        if (entity.getTuSubmitStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTuSubmitStatus());
        }
        if (entity.getPerfiosSubmitStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPerfiosSubmitStatus());
        }
        final int _tmp_2;
        // The boolean is stored as 1 or 0; reads treat any non-zero value as true.
        _tmp_2 = entity.getCanEsign() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getESignStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getESignStatus());
        }
        if (entity.getCurrentPartnerCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCurrentPartnerCode());
        }
        if (entity.getNewApplicationStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getNewApplicationStatus());
        }
        final String _tmp_3;
        // The third list field uses the same converter and null rule as positions 3 and 4.
        _tmp_3 = listConverter.joinList(entity.getAppPermissionsRequired());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        // The map is converted to text here, and a null result is stored as SQL NULL.
        _tmp_4 = mapConverter.toJson2(entity.getUserInterestStatus());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = entity.getIncomeVerificationRequired() ? 1 : 0;
        // income_verification_required uses the same 1 or 0 encoding as can_esign at position 10.
        statement.bindLong(16, _tmp_5);
      }
    };
    // Kept for delete(); the update and status-update statements below are built but not kept.
    this.__deletionAdapterOfApplicationStateEntity = new EntityDeletionOrUpdateAdapter<ApplicationStateEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `application_state` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ApplicationStateEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<ApplicationStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `application_state` SET `id` = ?,`customer_id` = ?,`available_partner_codes` = ?,`qual_block_milestones` = ?,`application_status` = ?,`credit_line_status` = ?,`application_status_code` = ?,`tu_submit_status` = ?,`perfios_submit_status` = ?,`can_esign` = ?,`esign_status` = ?,`current_partner_code` = ?,`new_application_status` = ?,`app_permissions_required` = ?,`user_interest_status` = ?,`income_verification_required` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ApplicationStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        final String _tmp;
        _tmp = listConverter.joinList(entity.getAvailablePartnerCodes());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = listConverter.joinList(entity.getQualBlockMilestones());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getApplicationStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApplicationStatus());
        }
        if (entity.getCreditLineStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreditLineStatus());
        }
        if (entity.getApplicationStatusCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getApplicationStatusCode());
        }
        if (entity.getTuSubmitStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTuSubmitStatus());
        }
        if (entity.getPerfiosSubmitStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPerfiosSubmitStatus());
        }
        final int _tmp_2;
        _tmp_2 = entity.getCanEsign() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getESignStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getESignStatus());
        }
        if (entity.getCurrentPartnerCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCurrentPartnerCode());
        }
        if (entity.getNewApplicationStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getNewApplicationStatus());
        }
        final String _tmp_3;
        _tmp_3 = listConverter.joinList(entity.getAppPermissionsRequired());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = mapConverter.toJson2(entity.getUserInterestStatus());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = entity.getIncomeVerificationRequired() ? 1 : 0;
        statement.bindLong(16, _tmp_5);
        // Placeholder 17 repeats the id for the WHERE clause, so the row is found by the same id
        // that is written at 1.
        statement.bindLong(17, entity.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only application_status, and does so for every row with the given customer_id,
        // not just one.
        final String _query = "UPDATE application_state SET application_status=? WHERE customer_id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertState(final ApplicationStateEntity applicationState,
      Continuation<? super Long> continuation) {
    // Suspending twin of insert, run in a transaction context; this call has no cancellation
    // signal.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id is boxed to Long to fit the Callable's result type.
          final long _result = __insertionAdapterOfApplicationStateEntity.insertAndReturnId(applicationState);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getApplicationState(final String customerId,
      Continuation<? super ApplicationStateEntity> continuation) {
    // LIMIT 1 with no ORDER BY means that if several rows share a customer_id, the one returned is
    // not fixed.
    final String _sql = "SELECT * FROM application_state WHERE customer_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL, and customer_id=NULL is never true in SQL, so the lookup finds
    // no row and yields null.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the read in a transaction context; the explicit beginTransaction below
    // opens the transaction around the cursor work.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ApplicationStateEntity>() {
      @Override
      public ApplicationStateEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Every column index is resolved by name before any row is read, so a renamed column
            // fails at once instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
            final int _cursorIndexOfAvailablePartnerCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "available_partner_codes");
            final int _cursorIndexOfQualBlockMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "qual_block_milestones");
            final int _cursorIndexOfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "application_status");
            final int _cursorIndexOfCreditLineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_line_status");
            final int _cursorIndexOfApplicationStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "application_status_code");
            final int _cursorIndexOfTuSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tu_submit_status");
            final int _cursorIndexOfPerfiosSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "perfios_submit_status");
            final int _cursorIndexOfCanEsign = CursorUtil.getColumnIndexOrThrow(_cursor, "can_esign");
            final int _cursorIndexOfESignStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esign_status");
            final int _cursorIndexOfCurrentPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "current_partner_code");
            final int _cursorIndexOfNewApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "new_application_status");
            final int _cursorIndexOfAppPermissionsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "app_permissions_required");
            final int _cursorIndexOfUserInterestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_interest_status");
            final int _cursorIndexOfIncomeVerificationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "income_verification_required");
            final ApplicationStateEntity _result;
            // Only the first row is read. If there is none, the result is null rather than an
            // exception.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              }
              final List<String> _tmpAvailablePartnerCodes;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAvailablePartnerCodes)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAvailablePartnerCodes);
              }
              // splitList receives null when the column is NULL, so how a stored null becomes a
              // list is up to PipeListConverter.
              _tmpAvailablePartnerCodes = listConverter.splitList(_tmp);
              final List<String> _tmpQualBlockMilestones;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfQualBlockMilestones)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfQualBlockMilestones);
              }
              _tmpQualBlockMilestones = listConverter.splitList(_tmp_1);
              final String _tmpApplicationStatus;
              if (_cursor.isNull(_cursorIndexOfApplicationStatus)) {
                _tmpApplicationStatus = null;
              } else {
                _tmpApplicationStatus = _cursor.getString(_cursorIndexOfApplicationStatus);
              }
              final String _tmpCreditLineStatus;
              if (_cursor.isNull(_cursorIndexOfCreditLineStatus)) {
                _tmpCreditLineStatus = null;
              } else {
                _tmpCreditLineStatus = _cursor.getString(_cursorIndexOfCreditLineStatus);
              }
              final String _tmpApplicationStatusCode;
              if (_cursor.isNull(_cursorIndexOfApplicationStatusCode)) {
                _tmpApplicationStatusCode = null;
              } else {
                _tmpApplicationStatusCode = _cursor.getString(_cursorIndexOfApplicationStatusCode);
              }
              final String _tmpTuSubmitStatus;
              if (_cursor.isNull(_cursorIndexOfTuSubmitStatus)) {
                _tmpTuSubmitStatus = null;
              } else {
                _tmpTuSubmitStatus = _cursor.getString(_cursorIndexOfTuSubmitStatus);
              }
              final String _tmpPerfiosSubmitStatus;
              if (_cursor.isNull(_cursorIndexOfPerfiosSubmitStatus)) {
                _tmpPerfiosSubmitStatus = null;
              } else {
                _tmpPerfiosSubmitStatus = _cursor.getString(_cursorIndexOfPerfiosSubmitStatus);
              }
              final boolean _tmpCanEsign;
              final int _tmp_2;
              // Boolean columns are read with getInt, and a NULL value reads as 0 and so becomes
              // false. This inverts the 1 or 0 write at bind position 10.
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanEsign);
              _tmpCanEsign = _tmp_2 != 0;
              final String _tmpESignStatus;
              if (_cursor.isNull(_cursorIndexOfESignStatus)) {
                _tmpESignStatus = null;
              } else {
                _tmpESignStatus = _cursor.getString(_cursorIndexOfESignStatus);
              }
              final String _tmpCurrentPartnerCode;
              if (_cursor.isNull(_cursorIndexOfCurrentPartnerCode)) {
                _tmpCurrentPartnerCode = null;
              } else {
                _tmpCurrentPartnerCode = _cursor.getString(_cursorIndexOfCurrentPartnerCode);
              }
              final String _tmpNewApplicationStatus;
              if (_cursor.isNull(_cursorIndexOfNewApplicationStatus)) {
                _tmpNewApplicationStatus = null;
              } else {
                _tmpNewApplicationStatus = _cursor.getString(_cursorIndexOfNewApplicationStatus);
              }
              final List<String> _tmpAppPermissionsRequired;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAppPermissionsRequired)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAppPermissionsRequired);
              }
              _tmpAppPermissionsRequired = listConverter.splitList(_tmp_3);
              final Map<String, String> _tmpUserInterestStatus;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUserInterestStatus)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfUserInterestStatus);
              }
              // toMap gets null for a NULL column, so the map's value in that case is up to
              // StringMapConverter.
              _tmpUserInterestStatus = mapConverter.toMap(_tmp_4);
              final boolean _tmpIncomeVerificationRequired;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIncomeVerificationRequired);
              _tmpIncomeVerificationRequired = _tmp_5 != 0;
              // Arguments follow the entity's constructor order across sixteen fields. Many are
              // Strings, so a wrong order compiles but swaps values.
              _result = new ApplicationStateEntity(_tmpId,_tmpCustomerId,_tmpAvailablePartnerCodes,_tmpQualBlockMilestones,_tmpApplicationStatus,_tmpCreditLineStatus,_tmpApplicationStatusCode,_tmpTuSubmitStatus,_tmpPerfiosSubmitStatus,_tmpCanEsign,_tmpESignStatus,_tmpCurrentPartnerCode,_tmpNewApplicationStatus,_tmpAppPermissionsRequired,_tmpUserInterestStatus,_tmpIncomeVerificationRequired);
            } else {
              _result = null;
            }
            // Marked successful only after the entity is fully built, so a converter exception
            // rolls back instead of committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed and released on every path, including a thrown converter error, so _statement
            // cannot be reused afterwards.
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
  public Object getMinimumState(final String customerId,
      Continuation<? super ApplicationStateMinimum> continuation) {
    // Selects only the two status columns and has no LIMIT; if there are several matches,
    // moveToFirst below reads only the first.
    final String _sql = "SELECT application_status,application_status_code  from  application_state WHERE customer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs without a transaction context, and the callable opens none, unlike
    // getApplicationState.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ApplicationStateMinimum>() {
      @Override
      public ApplicationStateMinimum call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ApplicationStateMinimum _result;
          if(_cursor.moveToFirst()) {
            final String _tmpApplicationStatus;
            // Columns are read by position: 0 is application_status and 1 is
            // application_status_code, following the SELECT list, so reordering that list swaps
            // them.
            if (_cursor.isNull(0)) {
              _tmpApplicationStatus = null;
            } else {
              _tmpApplicationStatus = _cursor.getString(0);
            }
            final String _tmpApplicationStatusCode;
            if (_cursor.isNull(1)) {
              _tmpApplicationStatusCode = null;
            } else {
              _tmpApplicationStatusCode = _cursor.getString(1);
            }
            // The middle constructor argument has no selected column and is always null here.
            _result = new ApplicationStateMinimum(_tmpApplicationStatus,null,_tmpApplicationStatusCode);
          } else {
            _result = null;
          }
          // With no matching row, or a null customerId, the result is null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public long insert(final ApplicationStateEntity entity) {
    // Blocking form of insertState that uses the same REPLACE adapter, so it returns the written
    // row id the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfApplicationStateEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ApplicationStateEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals the entity's id; the number of rows removed is discarded.
      __deletionAdapterOfApplicationStateEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converters for the database to supply, since this DAO creates its own
   * PipeListConverter and StringMapConverter instances as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
