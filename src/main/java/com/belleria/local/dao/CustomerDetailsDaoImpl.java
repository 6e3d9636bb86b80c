package com.belleria.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belleria.local.entity.CustomerDetailsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access to customer_details. A row needs its big_cookie row (customer_id) to exist first.
 */
public final class CustomerDetailsDaoImpl extends ExtraDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomerDetailsEntity> __insertionAdapterOfCustomerDetailsEntity;

  public final EntityDeletionOrUpdateAdapter<CustomerDetailsEntity> __deletionAdapterOfCustomerDetailsEntity;

  public CustomerDetailsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerDetailsEntity = new EntityInsertionAdapter<CustomerDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `customer_details` (`id`,`customer_id`,`email_id`,`phone_number`,`first_name`,`middle_name`,`last_name`,`image_url`,`phone_verified`,`aadhaar_link`,`marital_status`,`loan_status`,`is_account_locked`,`current_city`,`source`,`id_token`,`auth_type`,`preferred_line_type`,`invite_code`,`device_id`,`phone_verification_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomerDetailsEntity entity) {
        statement.bindLong(1, entity.getId());
        BigCookieDaoImpl.bindText(statement, 2, entity.getCustomerId());
        BigCookieDaoImpl.bindText(statement, 3, entity.getEmailId());
        BigCookieDaoImpl.bindText(statement, 4, entity.getPhoneNumber());
        BigCookieDaoImpl.bindText(statement, 5, entity.getFirstName());
        BigCookieDaoImpl.bindText(statement, 6, entity.getMiddleName());
        BigCookieDaoImpl.bindText(statement, 7, entity.getLastName());
        BigCookieDaoImpl.bindText(statement, 8, entity.getImageUrl());
        statement.bindLong(9, entity.getPhoneVerified() ? 1 : 0);
        BigCookieDaoImpl.bindText(statement, 10, entity.getAadhaarLink());
        BigCookieDaoImpl.bindText(statement, 11, entity.getMaritalStatus());
        BigCookieDaoImpl.bindText(statement, 12, entity.getLoanStatus());
        BigCookieDaoImpl.bindText(statement, 13, entity.isAccountLocked());
        BigCookieDaoImpl.bindText(statement, 14, entity.getCurrentCity());
        BigCookieDaoImpl.bindText(statement, 15, entity.getSource());
        BigCookieDaoImpl.bindText(statement, 16, entity.getIdToken());
        BigCookieDaoImpl.bindText(statement, 17, entity.getAuthType());
        BigCookieDaoImpl.bindText(statement, 18, entity.getPreferredLineType());
        BigCookieDaoImpl.bindText(statement, 19, entity.getInviteCode());
        BigCookieDaoImpl.bindText(statement, 20, entity.getDeviceId());
        statement.bindLong(21, entity.getPhoneVerificationRequired() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfCustomerDetailsEntity = new EntityDeletionOrUpdateAdapter<CustomerDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customer_details` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomerDetailsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insert(final CustomerDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomerDetailsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomerDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomerDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertCustomerDetails(final CustomerDetailsEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfCustomerDetailsEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
