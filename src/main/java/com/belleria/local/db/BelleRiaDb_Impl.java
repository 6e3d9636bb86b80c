package com.belleria.local.db;

import androidx.room.p;
import androidx.room.t0;
import androidx.room.v0;
import androidx.room.y;

import com.belleria.local.dao.AppPermissionDao;
import com.belleria.local.dao.AppPermissionDaoImpl;
import com.belleria.local.dao.ApplicationStateDao;
import com.belleria.local.dao.ApplicationStateDaoImpl;
import com.belleria.local.dao.AuthSessionDaoImpl;
import com.belleria.local.dao.BigCookieDaoImpl;
import com.belleria.local.dao.CustomerDao;
import com.belleria.local.dao.CustomerDetailsDaoImpl;
import com.belleria.local.dao.ExtraDao;
import com.belleria.local.dao.SessionDao;
import com.belleria.local.dao.SessionStateDao;
import com.belleria.local.dao.UserSessionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares six tables. big_cookie is the parent of application_state, customer_details and
 * app_permissions through customer_id. Deleting a big_cookie row removes their matching rows.
 */
public final class BelleRiaDb_Impl extends BelleRiaDb {
  /**
   * Each field caches the single instance built by one getter below. This one holds the
   * UserSessionDaoImpl returned by sessionStateDao(). applicationDao holds AuthSessionDaoImpl,
   * sessionDao holds BigCookieDaoImpl, customerDetailsDao holds ApplicationStateDaoImpl, cookieDao
   * holds CustomerDetailsDaoImpl, and permissionDao holds AppPermissionDaoImpl. volatile lets the
   * unlocked first read see a fully built object.
   */
  public volatile SessionStateDao authDao;

  public volatile SessionDao applicationDao;

  public volatile CustomerDao sessionDao;

  public volatile ApplicationStateDao customerDetailsDao;

  public volatile ExtraDao cookieDao;

  public volatile AppPermissionDao permissionDao;

  @Override
  public androidx.sqlite.db.h i(p configuration) {
    final v0 _openCallback = new v0(configuration, new v0.a_2(1) {
      @Override
      public void a(final androidx.sqlite.db.g_2 db) {
        // user_session and auth have no foreign key to big_cookie, so deleting cookie rows never
        // removes their rows.
        db.G("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER NOT NULL, `language_id` TEXT, `language_name` TEXT, `email` TEXT, `phone` TEXT, `user_name` TEXT, `state` TEXT NOT NULL, `auth_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.G("CREATE TABLE IF NOT EXISTS `big_cookie` (`id` INTEGER NOT NULL, `customer_id` TEXT, `client_data` TEXT, `can_reapply` INTEGER NOT NULL, `can_reroute` INTEGER NOT NULL, `moengage_id_type` TEXT, `can_beneficiary_update` INTEGER NOT NULL, `application_id` TEXT, `application_created_on` TEXT, `qual_flow` INTEGER NOT NULL, `phone_available` INTEGER NOT NULL, `phone_verified` INTEGER NOT NULL, `email_available` INTEGER NOT NULL, `email_verified` INTEGER NOT NULL, `available_partner_codes` TEXT, PRIMARY KEY(`id`))");
        // Every child foreign key points at big_cookie.customer_id, which is not the primary key.
        // SQLite accepts such a parent column only if it has a unique index. Without this index,
        // writes to the child tables fail with a foreign key mismatch.
        db.G("CREATE UNIQUE INDEX IF NOT EXISTS `index_big_cookie_customer_id` ON `big_cookie` (`customer_id`)");
        db.G("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `user_name` TEXT, `auth_type` TEXT NOT NULL, `access_token` TEXT, `refresh_token` TEXT, `expires_in` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // customer_id may be NULL. SQLite does not check a NULL child key against big_cookie, so
        // such rows survive any delete of big_cookie.
        db.G("CREATE TABLE IF NOT EXISTS `application_state` (`id` INTEGER NOT NULL, `customer_id` TEXT, `available_partner_codes` TEXT NOT NULL, `qual_block_milestones` TEXT NOT NULL, `application_status` TEXT, `credit_line_status` TEXT, `application_status_code` TEXT, `tu_submit_status` TEXT, `perfios_submit_status` TEXT, `can_esign` INTEGER NOT NULL, `esign_status` TEXT, `current_partner_code` TEXT, `new_application_status` TEXT, `app_permissions_required` TEXT, `user_interest_status` TEXT, `income_verification_required` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.G("CREATE TABLE IF NOT EXISTS `customer_details` (`id` INTEGER NOT NULL, `customer_id` TEXT, `email_id` TEXT, `phone_number` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `image_url` TEXT, `phone_verified` INTEGER NOT NULL, `aadhaar_link` TEXT, `marital_status` TEXT, `loan_status` TEXT, `is_account_locked` TEXT, `current_city` TEXT, `source` TEXT, `id_token` TEXT, `auth_type` TEXT, `preferred_line_type` TEXT, `invite_code` TEXT, `device_id` TEXT, `phone_verification_required` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT stops SQLite from reusing an id from a deleted row. The DELETE FROM in f()
        // does not reset this counter, so new ids keep counting up after a clear.
        db.G("CREATE TABLE IF NOT EXISTS `app_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT, `permission_name` TEXT, `min_state` TEXT, `max_state` TEXT, `permission_type` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.G("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because id is fixed and the insert replaces, the table never holds more than one hash
        // row. The hash must stay the same as the first string passed to v0 below. Change both
        // whenever any CREATE statement here changes.
        db.G("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12bbb5bb3f002d1bb002d9a9eee1d69c')");
      }

      @Override
      public void b(final androidx.sqlite.db.g_2 db) {
        db.G("DROP TABLE IF EXISTS `user_session`");
        // big_cookie is dropped before its child tables. With foreign keys on, SQLite deletes its
        // rows first, and the cascade empties the child tables before they are dropped in turn.
        db.G("DROP TABLE IF EXISTS `big_cookie`");
        db.G("DROP TABLE IF EXISTS `auth`");
        db.G("DROP TABLE IF EXISTS `application_state`");
        db.G("DROP TABLE IF EXISTS `customer_details`");
        db.G("DROP TABLE IF EXISTS `app_permissions`");
        // g may be null when no callbacks were given. The size is read once, so a callback added
        // during the loop is not visited.
        if (BelleRiaDb_Impl.this.g != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.g.size(); _i < _size; _i++) {
            ((t0.b_2) BelleRiaDb_Impl.this.g.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final androidx.sqlite.db.g_2 db) {
        // Only forwards to each callback in g; no schema work happens here.
        if (BelleRiaDb_Impl.this.g != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.g.size(); _i < _size; _i++) {
            ((t0.b_2) BelleRiaDb_Impl.this.g.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final androidx.sqlite.db.g_2 db) {
        BelleRiaDb_Impl.this.a = db;
        // SQLite starts each connection with foreign keys off, so this runs on every open. Without
        // it the cascading deletes and parent checks of the three child tables do nothing. It runs
        // before the callbacks in g, so they already see enforcement.
        db.G("PRAGMA foreign_keys = ON");
        x(db);
        if (BelleRiaDb_Impl.this.g != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.g.size(); _i < _size; _i++) {
            ((t0.b_2) BelleRiaDb_Impl.this.g.get(_i)).c(db);
          }
        }
      }

      @Override
      public void f(final androidx.sqlite.db.g_2 db) {
        androidx.room.util.c_2.b(db);
      }

      @Override
      public v0.b_2 g(final androidx.sqlite.db.g_2 db) {
        // Compares each expected table layout with the one found in the opened database.
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsUserSession = new HashMap<String, androidx.room.util.g_2.a_2>(8);
        // Each column entry here must mirror its CREATE TABLE definition in a(). A change to one
        // without the other makes the comparison fail on every open.
        _columnsUserSession.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserSession.put("language_id", new androidx.room.util.g_2.a_2("language_id", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("language_name", new androidx.room.util.g_2.a_2("language_name", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("email", new androidx.room.util.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("phone", new androidx.room.util.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("user_name", new androidx.room.util.g_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("state", new androidx.room.util.g_2.a_2("state", "TEXT", true, 0, null, 1));
        _columnsUserSession.put("auth_type", new androidx.room.util.g_2.a_2("auth_type", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysUserSession = new HashSet<androidx.room.util.g_2.b_2>(0);
        final HashSet<androidx.room.util.g_2.d_2> _indicesUserSession = new HashSet<androidx.room.util.g_2.d_2>(0);
        final androidx.room.util.g_2 _infoUserSession = new androidx.room.util.g_2("user_session", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final androidx.room.util.g_2 _existingUserSession = androidx.room.util.g_2.a(db, "user_session");
        // g() stops at the first table that differs. A database with several broken tables reports
        // only the earliest one in this order.
        if (!_infoUserSession.equals(_existingUserSession)) {
          // The message names the table and its entity class and prints both layouts, so a
          // mismatch can be traced to the entity without reading the schema.
          return new v0.b_2(false, "user_session(com.belleria.local.session.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsBigCookie = new HashMap<String, androidx.room.util.g_2.a_2>(15);
        _columnsBigCookie.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBigCookie.put("customer_id", new androidx.room.util.g_2.a_2("customer_id", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("client_data", new androidx.room.util.g_2.a_2("client_data", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("can_reapply", new androidx.room.util.g_2.a_2("can_reapply", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("can_reroute", new androidx.room.util.g_2.a_2("can_reroute", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("moengage_id_type", new androidx.room.util.g_2.a_2("moengage_id_type", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("can_beneficiary_update", new androidx.room.util.g_2.a_2("can_beneficiary_update", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("application_id", new androidx.room.util.g_2.a_2("application_id", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("application_created_on", new androidx.room.util.g_2.a_2("application_created_on", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("qual_flow", new androidx.room.util.g_2.a_2("qual_flow", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("phone_available", new androidx.room.util.g_2.a_2("phone_available", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("phone_verified", new androidx.room.util.g_2.a_2("phone_verified", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("email_available", new androidx.room.util.g_2.a_2("email_available", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("email_verified", new androidx.room.util.g_2.a_2("email_verified", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("available_partner_codes", new androidx.room.util.g_2.a_2("available_partner_codes", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysBigCookie = new HashSet<androidx.room.util.g_2.b_2>(0);
        final HashSet<androidx.room.util.g_2.d_2> _indicesBigCookie = new HashSet<androidx.room.util.g_2.d_2>(1);
        // This must match the CREATE UNIQUE INDEX in a(), including the name, uniqueness and
        // column order. Otherwise g() reports big_cookie as broken for every database.
        _indicesBigCookie.add(new androidx.room.util.g_2.d_2("index_big_cookie_customer_id", true, Arrays.asList("customer_id"), Arrays.asList("ASC")));
        final androidx.room.util.g_2 _infoBigCookie = new androidx.room.util.g_2("big_cookie", _columnsBigCookie, _foreignKeysBigCookie, _indicesBigCookie);
        final androidx.room.util.g_2 _existingBigCookie = androidx.room.util.g_2.a(db, "big_cookie");
        if (!_infoBigCookie.equals(_existingBigCookie)) {
          return new v0.b_2(false, "big_cookie(com.belleria.local.entity.BigCookieEntity).\n"
                  + " Expected:\n" + _infoBigCookie + "\n"
                  + " Found:\n" + _existingBigCookie);
        }
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsAuth = new HashMap<String, androidx.room.util.g_2.a_2>(6);
        _columnsAuth.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAuth.put("user_name", new androidx.room.util.g_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsAuth.put("auth_type", new androidx.room.util.g_2.a_2("auth_type", "TEXT", true, 0, null, 1));
        _columnsAuth.put("access_token", new androidx.room.util.g_2.a_2("access_token", "TEXT", false, 0, null, 1));
        _columnsAuth.put("refresh_token", new androidx.room.util.g_2.a_2("refresh_token", "TEXT", false, 0, null, 1));
        _columnsAuth.put("expires_in", new androidx.room.util.g_2.a_2("expires_in", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysAuth = new HashSet<androidx.room.util.g_2.b_2>(0);
        final HashSet<androidx.room.util.g_2.d_2> _indicesAuth = new HashSet<androidx.room.util.g_2.d_2>(0);
        final androidx.room.util.g_2 _infoAuth = new androidx.room.util.g_2("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final androidx.room.util.g_2 _existingAuth = androidx.room.util.g_2.a(db, "auth");
        if (!_infoAuth.equals(_existingAuth)) {
          return new v0.b_2(false, "auth(com.belleria.local.session.UserAuthEntity).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsApplicationState = new HashMap<String, androidx.room.util.g_2.a_2>(16);
        _columnsApplicationState.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsApplicationState.put("customer_id", new androidx.room.util.g_2.a_2("customer_id", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("available_partner_codes", new androidx.room.util.g_2.a_2("available_partner_codes", "TEXT", true, 0, null, 1));
        _columnsApplicationState.put("qual_block_milestones", new androidx.room.util.g_2.a_2("qual_block_milestones", "TEXT", true, 0, null, 1));
        _columnsApplicationState.put("application_status", new androidx.room.util.g_2.a_2("application_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("credit_line_status", new androidx.room.util.g_2.a_2("credit_line_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("application_status_code", new androidx.room.util.g_2.a_2("application_status_code", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("tu_submit_status", new androidx.room.util.g_2.a_2("tu_submit_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("perfios_submit_status", new androidx.room.util.g_2.a_2("perfios_submit_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("can_esign", new androidx.room.util.g_2.a_2("can_esign", "INTEGER", true, 0, null, 1));
        _columnsApplicationState.put("esign_status", new androidx.room.util.g_2.a_2("esign_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("current_partner_code", new androidx.room.util.g_2.a_2("current_partner_code", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("new_application_status", new androidx.room.util.g_2.a_2("new_application_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("app_permissions_required", new androidx.room.util.g_2.a_2("app_permissions_required", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("user_interest_status", new androidx.room.util.g_2.a_2("user_interest_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("income_verification_required", new androidx.room.util.g_2.a_2("income_verification_required", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysApplicationState = new HashSet<androidx.room.util.g_2.b_2>(1);
        // This must mirror the FOREIGN KEY clause of application_state in a(): parent table,
        // CASCADE on delete, NO ACTION on update, and the same column on both sides.
        _foreignKeysApplicationState.add(new androidx.room.util.g_2.b_2("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<androidx.room.util.g_2.d_2> _indicesApplicationState = new HashSet<androidx.room.util.g_2.d_2>(0);
        final androidx.room.util.g_2 _infoApplicationState = new androidx.room.util.g_2("application_state", _columnsApplicationState, _foreignKeysApplicationState, _indicesApplicationState);
        final androidx.room.util.g_2 _existingApplicationState = androidx.room.util.g_2.a(db, "application_state");
        if (!_infoApplicationState.equals(_existingApplicationState)) {
          return new v0.b_2(false, "application_state(com.belleria.local.entity.ApplicationStateEntity).\n"
                  + " Expected:\n" + _infoApplicationState + "\n"
                  + " Found:\n" + _existingApplicationState);
        }
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsCustomerDetails = new HashMap<String, androidx.room.util.g_2.a_2>(21);
        _columnsCustomerDetails.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCustomerDetails.put("customer_id", new androidx.room.util.g_2.a_2("customer_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("email_id", new androidx.room.util.g_2.a_2("email_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_number", new androidx.room.util.g_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("first_name", new androidx.room.util.g_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("middle_name", new androidx.room.util.g_2.a_2("middle_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("last_name", new androidx.room.util.g_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("image_url", new androidx.room.util.g_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_verified", new androidx.room.util.g_2.a_2("phone_verified", "INTEGER", true, 0, null, 1));
        _columnsCustomerDetails.put("aadhaar_link", new androidx.room.util.g_2.a_2("aadhaar_link", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("marital_status", new androidx.room.util.g_2.a_2("marital_status", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("loan_status", new androidx.room.util.g_2.a_2("loan_status", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("is_account_locked", new androidx.room.util.g_2.a_2("is_account_locked", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("current_city", new androidx.room.util.g_2.a_2("current_city", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("source", new androidx.room.util.g_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("id_token", new androidx.room.util.g_2.a_2("id_token", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("auth_type", new androidx.room.util.g_2.a_2("auth_type", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("preferred_line_type", new androidx.room.util.g_2.a_2("preferred_line_type", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("invite_code", new androidx.room.util.g_2.a_2("invite_code", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("device_id", new androidx.room.util.g_2.a_2("device_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_verification_required", new androidx.room.util.g_2.a_2("phone_verification_required", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysCustomerDetails = new HashSet<androidx.room.util.g_2.b_2>(1);
        _foreignKeysCustomerDetails.add(new androidx.room.util.g_2.b_2("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<androidx.room.util.g_2.d_2> _indicesCustomerDetails = new HashSet<androidx.room.util.g_2.d_2>(0);
        final androidx.room.util.g_2 _infoCustomerDetails = new androidx.room.util.g_2("customer_details", _columnsCustomerDetails, _foreignKeysCustomerDetails, _indicesCustomerDetails);
        final androidx.room.util.g_2 _existingCustomerDetails = androidx.room.util.g_2.a(db, "customer_details");
        if (!_infoCustomerDetails.equals(_existingCustomerDetails)) {
          return new v0.b_2(false, "customer_details(com.belleria.local.entity.CustomerDetailsEntity).\n"
                  + " Expected:\n" + _infoCustomerDetails + "\n"
                  + " Found:\n" + _existingCustomerDetails);
        }
        final HashMap<String, androidx.room.util.g_2.a_2> _columnsAppPermissions = new HashMap<String, androidx.room.util.g_2.a_2>(6);
        _columnsAppPermissions.put("id", new androidx.room.util.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAppPermissions.put("customer_id", new androidx.room.util.g_2.a_2("customer_id", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("permission_name", new androidx.room.util.g_2.a_2("permission_name", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("min_state", new androidx.room.util.g_2.a_2("min_state", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("max_state", new androidx.room.util.g_2.a_2("max_state", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("permission_type", new androidx.room.util.g_2.a_2("permission_type", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.g_2.b_2> _foreignKeysAppPermissions = new HashSet<androidx.room.util.g_2.b_2>(1);
        _foreignKeysAppPermissions.add(new androidx.room.util.g_2.b_2("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<androidx.room.util.g_2.d_2> _indicesAppPermissions = new HashSet<androidx.room.util.g_2.d_2>(0);
        final androidx.room.util.g_2 _infoAppPermissions = new androidx.room.util.g_2("app_permissions", _columnsAppPermissions, _foreignKeysAppPermissions, _indicesAppPermissions);
        final androidx.room.util.g_2 _existingAppPermissions = androidx.room.util.g_2.a(db, "app_permissions");
        if (!_infoAppPermissions.equals(_existingAppPermissions)) {
          return new v0.b_2(false, "app_permissions(com.belleria.local.entity.AppPermissionEntity).\n"
                  + " Expected:\n" + _infoAppPermissions + "\n"
                  + " Found:\n" + _existingAppPermissions);
        }
        // Only reached when all six tables match their expected layouts.
        return new v0.b_2(true, null);
      }

      @Override
      public void e(final androidx.sqlite.db.g_2 db) {
      }
    }, "12bbb5bb3f002d1bb002d9a9eee1d69c", "7fca589a99c15936d396ee7bd6c529b6");
    final androidx.sqlite.db.h.b_2 _sqliteConfig = androidx.sqlite.db.h.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final androidx.sqlite.db.h _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public y h() {
    // No shadow tables or views are declared, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names here must cover every table created in a(). A table left out would be
    // missing from this object.
    return new y(this, _shadowTablesMap, _viewTables, "user_session","big_cookie","auth","application_state","customer_details","app_permissions");
  }

  /**
   * Empties all six tables in one pass and then shrinks the file. The foreign key setting is
   * restored afterwards whatever happens.
   */
  @Override
  public void f() {
    super.c();
    final androidx.sqlite.db.g_2 _db = super.o().j1();
    // Older platforms cannot defer foreign keys, so they are switched off while clearing instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // On these older versions, enforcement is switched off for the whole clear instead of
        // deferred.
        _db.G("PRAGMA foreign_keys = FALSE");
      }
      super.e();
      if (_supportsDeferForeignKeys) {
        _db.G("PRAGMA defer_foreign_keys = TRUE");
      }
      // All six tables are empty after these statements, so no dangling child row is left when
      // deferred checks run. The order only matters mid-way and may change without breaking the
      // final check.
      _db.G("DELETE FROM `user_session`");
      _db.G("DELETE FROM `big_cookie`");
      _db.G("DELETE FROM `auth`");
      _db.G("DELETE FROM `application_state`");
      _db.G("DELETE FROM `customer_details`");
      _db.G("DELETE FROM `app_permissions`");
      super.E();
    } finally {
      super.j();
      if (!_supportsDeferForeignKeys) {
        // This runs in finally, so a failed clear still turns enforcement back on for this
        // connection.
        _db.G("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies write-ahead log content back into the main file so the freed
      // pages are there to reclaim. The returned cursor is closed at once so it is not left open.
      _db.m1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.A1()) {
        // VACUUM rebuilds the file to return the space of the deleted rows. SQLite refuses to run
        // it inside an open transaction.
        _db.G("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key must be paired with the implementation that its getter builds. ExtraDao pairs with
    // CustomerDetailsDaoImpl and CustomerDao with BigCookieDaoImpl, matching extraDao() and
    // customerDao().
    _typeConvertersMap.put(SessionStateDao.class, UserSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, AuthSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, BigCookieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApplicationStateDao.class, ApplicationStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExtraDao.class, CustomerDetailsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppPermissionDao.class, AppPermissionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.a_2>> q() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends androidx.room.migration.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.b_2> k(
      final Map<Class<? extends androidx.room.migration.a_2>, androidx.room.migration.a_2> autoMigrationSpecsMap) {
    // No automatic migrations exist, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public SessionStateDao sessionStateDao() {
    // Double-checked locking: the unlocked read covers the common case. The second check inside
    // the lock stops two racing threads from each creating an instance. All six getters lock on
    // this same object.
    if (authDao != null) {
      return authDao;
    } else {
      synchronized(this) {
        if(authDao == null) {
          authDao = new UserSessionDaoImpl(this);
        }
        return authDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    if (applicationDao != null) {
      return applicationDao;
    } else {
      synchronized(this) {
        if(applicationDao == null) {
          applicationDao = new AuthSessionDaoImpl(this);
        }
        return applicationDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new BigCookieDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public ApplicationStateDao applicationStateDao() {
    if (customerDetailsDao != null) {
      return customerDetailsDao;
    } else {
      synchronized(this) {
        if(customerDetailsDao == null) {
          customerDetailsDao = new ApplicationStateDaoImpl(this);
        }
        return customerDetailsDao;
      }
    }
  }

  @Override
  public ExtraDao extraDao() {
    if (cookieDao != null) {
      return cookieDao;
    } else {
      synchronized(this) {
        if(cookieDao == null) {
          cookieDao = new CustomerDetailsDaoImpl(this);
        }
        return cookieDao;
      }
    }
  }

  @Override
  public AppPermissionDao appPermissionDao() {
    if (permissionDao != null) {
      return permissionDao;
    } else {
      synchronized(this) {
        if(permissionDao == null) {
          permissionDao = new AppPermissionDaoImpl(this);
        }
        return permissionDao;
      }
    }
  }
}
