/*
 * Opens and describes a six-table SQLite database through Room and hands out one data-access
 * object per table group. createOpenHelper builds the file's tables and their validation. When the
 * file opens it switches on foreign keys, starts change tracking and runs the registered
 * callbacks. Every table except user_session and auth hangs off big_cookie through customer_id,
 * and a delete there cascades to those child tables. The DAO accessors each build their
 * implementation once and then reuse it. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package com.belleria.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * Room builds this class from the settings passed to it, then calls createOpenHelper and
 * createInvalidationTracker. The DAO fields below hold objects that take this instance and run
 * their queries through it.
 */
public final class BelleRiaDb_Impl extends BelleRiaDb {
  /**
   * Holds the SessionStateDao that sessionStateDao() returns, a UserSessionDaoImpl. It is null
   * until the first call. The volatile write lets other threads see the finished object without
   * taking the lock.
   */
  public volatile SessionStateDao authDao;

  /**
   * Holds the SessionDao that sessionDao() returns, an AuthSessionDaoImpl. It stays null until
   * first requested.
   */
  public volatile SessionDao applicationDao;

  /**
   * Holds the CustomerDao that customerDao() returns, a BigCookieDaoImpl. It stays null until
   * first requested.
   */
  public volatile CustomerDao sessionDao;

  /**
   * Holds the ApplicationStateDao that applicationStateDao() returns, an ApplicationStateDaoImpl.
   * It stays null until first requested.
   */
  public volatile ApplicationStateDao customerDetailsDao;

  /**
   * Holds the ExtraDao that extraDao() returns, a CustomerDetailsDaoImpl. It stays null until
   * first requested.
   */
  public volatile ExtraDao cookieDao;

  /**
   * Holds the AppPermissionDao that appPermissionDao() returns, an AppPermissionDaoImpl. It stays
   * null until first requested.
   */
  public volatile AppPermissionDao permissionDao;

  /**
   * Wraps a RoomOpenHelper around the platform factory's helper. Each open then goes through the
   * delegate below, which creates, drops, validates or prepares the schema as the stored version
   * and hash require.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. getAutoMigrations supplies no
    // migrations, so the version and identity hash must both match an existing file before it
    // passes validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the primary key without AUTOINCREMENT. An insert that reuses an id conflicts with
        // or replaces the old row, depending on the DAO's strategy. state and auth_type are the
        // only NOT NULL text columns here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER NOT NULL, `language_id` TEXT, `language_name` TEXT, `email` TEXT, `phone` TEXT, `user_name` TEXT, `state` TEXT NOT NULL, `auth_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // big_cookie is the parent of application_state, customer_details and app_permissions. Its
        // INTEGER NOT NULL flag columns store booleans or numbers as 0 and non-zero values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `big_cookie` (`id` INTEGER NOT NULL, `customer_id` TEXT, `client_data` TEXT, `can_reapply` INTEGER NOT NULL, `can_reroute` INTEGER NOT NULL, `moengage_id_type` TEXT, `can_beneficiary_update` INTEGER NOT NULL, `application_id` TEXT, `application_created_on` TEXT, `qual_flow` INTEGER NOT NULL, `phone_available` INTEGER NOT NULL, `phone_verified` INTEGER NOT NULL, `email_available` INTEGER NOT NULL, `email_verified` INTEGER NOT NULL, `available_partner_codes` TEXT, PRIMARY KEY(`id`))");
        // SQLite needs a parent key for a foreign key to be a primary key or carry a unique index.
        // Without this index, writes to the three child tables would fail with a foreign key
        // mismatch. It also lets at most one big_cookie row share a non-null customer_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_big_cookie_customer_id` ON `big_cookie` (`customer_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `user_name` TEXT, `auth_type` TEXT NOT NULL, `access_token` TEXT, `refresh_token` TEXT, `expires_in` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The two NOT NULL text columns make an insert fail if the entity passes null for them. A
        // null customer_id is not checked against big_cookie at all, while a non-null one must
        // exist there once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `application_state` (`id` INTEGER NOT NULL, `customer_id` TEXT, `available_partner_codes` TEXT NOT NULL, `qual_block_milestones` TEXT NOT NULL, `application_status` TEXT, `credit_line_status` TEXT, `application_status_code` TEXT, `tu_submit_status` TEXT, `perfios_submit_status` TEXT, `can_esign` INTEGER NOT NULL, `esign_status` TEXT, `current_partner_code` TEXT, `new_application_status` TEXT, `app_permissions_required` TEXT, `user_interest_status` TEXT, `income_verification_required` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Deleting a big_cookie row also deletes the customer_details rows with the same
        // customer_id, because of ON DELETE CASCADE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_details` (`id` INTEGER NOT NULL, `customer_id` TEXT, `email_id` TEXT, `phone_number` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `image_url` TEXT, `phone_verified` INTEGER NOT NULL, `aadhaar_link` TEXT, `marital_status` TEXT, `loan_status` TEXT, `is_account_locked` TEXT, `current_city` TEXT, `source` TEXT, `id_token` TEXT, `auth_type` TEXT, `preferred_line_type` TEXT, `invite_code` TEXT, `device_id` TEXT, `phone_verification_required` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT stops SQLite from reusing an id from a deleted row. The DELETE FROM in clearAllTables()
        // does not reset this counter, so new ids keep counting up after a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT, `permission_name` TEXT, `min_state` TEXT, `max_state` TEXT, `permission_type` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `big_cookie`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // RoomOpenHelper reads this table on later opens to compare the stored hash with the one
        // it was given.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because id is fixed and the insert replaces, the table never holds more than one hash
        // row. The hash must stay the same as the first string passed to RoomOpenHelper below. Change both
        // whenever any CREATE statement here changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12bbb5bb3f002d1bb002d9a9eee1d69c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when the helper throws away the old schema instead of migrating it. It drops all
        // six tables, whether or not they exist, before createAllTables builds them again.
        db.execSQL("DROP TABLE IF EXISTS `user_session`");
        db.execSQL("DROP TABLE IF EXISTS `big_cookie`");
        db.execSQL("DROP TABLE IF EXISTS `auth`");
        db.execSQL("DROP TABLE IF EXISTS `application_state`");
        db.execSQL("DROP TABLE IF EXISTS `customer_details`");
        db.execSQL("DROP TABLE IF EXISTS `app_permissions`");
        // mCallbacks may be null when no callbacks were given. The size is read once, so a callback added
        // during the loop is not visited.
        if (BelleRiaDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BelleRiaDb_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created database file, after the tables exist. It passes the open
      // handle to each registered callback's onCreate.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (BelleRiaDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BelleRiaDb_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. The order matters: the handle is
      // stored first, then foreign keys are switched on, then change tracking starts, and only
      // then do user callbacks run.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // RoomDatabase uses this stored handle for its transaction and query methods. Anything run
        // before this line cannot go through them.
        BelleRiaDb_Impl.this.mDatabase = db;
        // SQLite switches foreign key enforcement off on each new connection. Without this line,
        // the CASCADE deletes and parent checks declared above would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking tables and triggers on this connection so that writes to the six
        // tables can be reported to observers.
        internalInitInvalidationTracker(db);
        // Callbacks run after foreign keys and tracking are in place, so anything they write is
        // both checked and tracked.
        if (BelleRiaDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BelleRiaDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BelleRiaDb_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Runs before a migration step and removes Room's full-text sync triggers so that migrations
      // can change tables freely.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // The returned result decides whether the open goes on. A false result carries an
      // expected-versus-found text that RoomOpenHelper reports in place of using the file. Each
      // table is checked by building the expected TableInfo from literals and comparing it with
      // TableInfo.read on the live database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Compares each expected table layout with the one found in the opened database.
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(8);
        // Each column entry here must mirror its CREATE TABLE definition in createAllTables(). A change to one
        // without the other makes the comparison fail on every open.
        _columnsUserSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The Column arguments are name, declared type, NOT NULL flag and primary key position.
        // For example, id is (INTEGER, true, 1), the first and only primary key column, while
        // language_id is (TEXT, false, 0), nullable and not a key.
        _columnsUserSession.put("language_id", new TableInfo.Column("language_id", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsUserSession.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsUserSession.put("auth_type", new TableInfo.Column("auth_type", "TEXT", true, 0, null, 1));
        // Empty sets mean user_session must have no foreign keys and no indices in the file. An
        // extra one added by hand makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSession = new HashSet<TableInfo.Index>(0);
        // Equality covers the name, columns, foreign keys and indices together. Any single
        // difference, such as state becoming nullable, fails the check.
        final TableInfo _infoUserSession = new TableInfo("user_session", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final TableInfo _existingUserSession = TableInfo.read(db, "user_session");
        // onValidateSchema() stops at the first table that differs. A database with several broken tables reports
        // only the earliest one in this order.
        if (!_infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session(com.belleria.local.session.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        // Capacity 15 matches the 15 columns. It is only a sizing hint and does not limit the map.
        final HashMap<String, TableInfo.Column> _columnsBigCookie = new HashMap<String, TableInfo.Column>(15);
        _columnsBigCookie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBigCookie.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("client_data", new TableInfo.Column("client_data", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("can_reapply", new TableInfo.Column("can_reapply", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("can_reroute", new TableInfo.Column("can_reroute", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("moengage_id_type", new TableInfo.Column("moengage_id_type", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("can_beneficiary_update", new TableInfo.Column("can_beneficiary_update", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("application_created_on", new TableInfo.Column("application_created_on", "TEXT", false, 0, null, 1));
        _columnsBigCookie.put("qual_flow", new TableInfo.Column("qual_flow", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("phone_available", new TableInfo.Column("phone_available", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("phone_verified", new TableInfo.Column("phone_verified", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("email_available", new TableInfo.Column("email_available", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("email_verified", new TableInfo.Column("email_verified", "INTEGER", true, 0, null, 1));
        _columnsBigCookie.put("available_partner_codes", new TableInfo.Column("available_partner_codes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBigCookie = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 matches the single unique index on customer_id declared in createAllTables.
        final HashSet<TableInfo.Index> _indicesBigCookie = new HashSet<TableInfo.Index>(1);
        // This must match the CREATE UNIQUE INDEX in createAllTables(), including the name, uniqueness and
        // column order. Otherwise onValidateSchema() reports big_cookie as broken for every database.
        _indicesBigCookie.add(new TableInfo.Index("index_big_cookie_customer_id", true, Arrays.asList("customer_id"), Arrays.asList("ASC")));
        final TableInfo _infoBigCookie = new TableInfo("big_cookie", _columnsBigCookie, _foreignKeysBigCookie, _indicesBigCookie);
        final TableInfo _existingBigCookie = TableInfo.read(db, "big_cookie");
        if (!_infoBigCookie.equals(_existingBigCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "big_cookie(com.belleria.local.entity.BigCookieEntity).\n"
                  + " Expected:\n" + _infoBigCookie + "\n"
                  + " Found:\n" + _existingBigCookie);
        }
        // The expected auth layout. access_token and refresh_token are nullable, while auth_type
        // and expires_in are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(6);
        _columnsAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAuth.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsAuth.put("auth_type", new TableInfo.Column("auth_type", "TEXT", true, 0, null, 1));
        _columnsAuth.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
        _columnsAuth.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, 1));
        _columnsAuth.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final TableInfo _existingAuth = TableInfo.read(db, "auth");
        if (!_infoAuth.equals(_existingAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "auth(com.belleria.local.session.UserAuthEntity).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        // The expected application_state layout. Only available_partner_codes and
        // qual_block_milestones are NOT NULL among its text columns, and can_esign and
        // income_verification_required are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsApplicationState = new HashMap<String, TableInfo.Column>(16);
        _columnsApplicationState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApplicationState.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("available_partner_codes", new TableInfo.Column("available_partner_codes", "TEXT", true, 0, null, 1));
        _columnsApplicationState.put("qual_block_milestones", new TableInfo.Column("qual_block_milestones", "TEXT", true, 0, null, 1));
        _columnsApplicationState.put("application_status", new TableInfo.Column("application_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("credit_line_status", new TableInfo.Column("credit_line_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("application_status_code", new TableInfo.Column("application_status_code", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("tu_submit_status", new TableInfo.Column("tu_submit_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("perfios_submit_status", new TableInfo.Column("perfios_submit_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("can_esign", new TableInfo.Column("can_esign", "INTEGER", true, 0, null, 1));
        _columnsApplicationState.put("esign_status", new TableInfo.Column("esign_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("current_partner_code", new TableInfo.Column("current_partner_code", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("new_application_status", new TableInfo.Column("new_application_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("app_permissions_required", new TableInfo.Column("app_permissions_required", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("user_interest_status", new TableInfo.Column("user_interest_status", "TEXT", false, 0, null, 1));
        _columnsApplicationState.put("income_verification_required", new TableInfo.Column("income_verification_required", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationState = new HashSet<TableInfo.ForeignKey>(1);
        // This must mirror the FOREIGN KEY clause of application_state in createAllTables(): parent table,
        // CASCADE on delete, NO ACTION on update, and the same column on both sides.
        _foreignKeysApplicationState.add(new TableInfo.ForeignKey("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<TableInfo.Index> _indicesApplicationState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplicationState = new TableInfo("application_state", _columnsApplicationState, _foreignKeysApplicationState, _indicesApplicationState);
        final TableInfo _existingApplicationState = TableInfo.read(db, "application_state");
        if (!_infoApplicationState.equals(_existingApplicationState)) {
          return new RoomOpenHelper.ValidationResult(false, "application_state(com.belleria.local.entity.ApplicationStateEntity).\n"
                  + " Expected:\n" + _infoApplicationState + "\n"
                  + " Found:\n" + _existingApplicationState);
        }
        // The expected customer_details layout, with 21 columns. Only id, phone_verified and
        // phone_verification_required are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCustomerDetails = new HashMap<String, TableInfo.Column>(21);
        _columnsCustomerDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomerDetails.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("email_id", new TableInfo.Column("email_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_verified", new TableInfo.Column("phone_verified", "INTEGER", true, 0, null, 1));
        _columnsCustomerDetails.put("aadhaar_link", new TableInfo.Column("aadhaar_link", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("marital_status", new TableInfo.Column("marital_status", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("loan_status", new TableInfo.Column("loan_status", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("is_account_locked", new TableInfo.Column("is_account_locked", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("current_city", new TableInfo.Column("current_city", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("id_token", new TableInfo.Column("id_token", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("auth_type", new TableInfo.Column("auth_type", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("preferred_line_type", new TableInfo.Column("preferred_line_type", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("invite_code", new TableInfo.Column("invite_code", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDetails.put("phone_verification_required", new TableInfo.Column("phone_verification_required", "INTEGER", true, 0, null, 1));
        // This must match customer_details' FOREIGN KEY clause in the same way application_state's
        // key does: big_cookie as parent, customer_id on both sides, CASCADE on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerDetails = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCustomerDetails.add(new TableInfo.ForeignKey("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<TableInfo.Index> _indicesCustomerDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerDetails = new TableInfo("customer_details", _columnsCustomerDetails, _foreignKeysCustomerDetails, _indicesCustomerDetails);
        final TableInfo _existingCustomerDetails = TableInfo.read(db, "customer_details");
        if (!_infoCustomerDetails.equals(_existingCustomerDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_details(com.belleria.local.entity.CustomerDetailsEntity).\n"
                  + " Expected:\n" + _infoCustomerDetails + "\n"
                  + " Found:\n" + _existingCustomerDetails);
        }
        // The expected app_permissions layout. AUTOINCREMENT does not show in the column info, so
        // id is described like any other single-column integer key.
        final HashMap<String, TableInfo.Column> _columnsAppPermissions = new HashMap<String, TableInfo.Column>(6);
        _columnsAppPermissions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppPermissions.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("permission_name", new TableInfo.Column("permission_name", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("min_state", new TableInfo.Column("min_state", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("max_state", new TableInfo.Column("max_state", "TEXT", false, 0, null, 1));
        _columnsAppPermissions.put("permission_type", new TableInfo.Column("permission_type", "TEXT", false, 0, null, 1));
        // This foreign key ties app_permissions rows to big_cookie, so deleting a parent removes
        // its permission rows too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppPermissions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAppPermissions.add(new TableInfo.ForeignKey("big_cookie", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("customer_id")));
        final HashSet<TableInfo.Index> _indicesAppPermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppPermissions = new TableInfo("app_permissions", _columnsAppPermissions, _foreignKeysAppPermissions, _indicesAppPermissions);
        final TableInfo _existingAppPermissions = TableInfo.read(db, "app_permissions");
        if (!_infoAppPermissions.equals(_existingAppPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "app_permissions(com.belleria.local.entity.AppPermissionEntity).\n"
                  + " Expected:\n" + _infoAppPermissions + "\n"
                  + " Found:\n" + _existingAppPermissions);
        }
        // A passing result requires all six comparisons to have matched. Only then does
        // RoomOpenHelper record the hash and let the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "12bbb5bb3f002d1bb002d9a9eee1d69c", "7fca589a99c15936d396ee7bd6c529b6");
    // Gives the platform helper the context, file name and the RoomOpenHelper callback. Create,
    // upgrade and open events on the file therefore all reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database settings, so the helper type it builds can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the six tables and notifies observers after writes commit.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views. The
    // tracker therefore watches only the six plain tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names here must cover every table created in createAllTables(). A table left out would be
    // missing from this object.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_session","big_cookie","auth","application_state","customer_details","app_permissions");
  }

  /**
   * Empties every table but keeps the schema and the stored identity hash. Room's own bookkeeping
   * table is not in the list.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    // Gets the writable handle, which opens the file through createOpenHelper's callback if it is
    // not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Older platforms cannot defer foreign keys, so they are switched off while clearing instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a foreign_keys change inside a transaction, so on the older path the
      // switch-off must come before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All six deletes commit or roll back together. If any one throws, setTransactionSuccessful
      // is skipped and endTransaction undoes them all.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks to commit time. A delete order that briefly leaves a child row
        // without its parent does not fail partway. By commit every table is empty, so nothing is
        // left to violate.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting big_cookie also cascades to application_state, customer_details and
      // app_permissions. The later deletes still run, for rows with a null customer_id or none
      // linked at all.
      _db.execSQL("DELETE FROM `user_session`");
      _db.execSQL("DELETE FROM `big_cookie`");
      _db.execSQL("DELETE FROM `auth`");
      _db.execSQL("DELETE FROM `application_state`");
      _db.execSQL("DELETE FROM `customer_details`");
      _db.execSQL("DELETE FROM `app_permissions`");
      // Marks the transaction so that endTransaction commits it and does not roll it back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw. Without it, a failed clear would leave the transaction
      // open on this connection.
      super.endTransaction();
      // Turns enforcement back on for the older path, even after a failure, so later writes are
      // checked again.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that every required converter was supplied. Each key's list must come from the same class its
   * accessor builds; for example, ExtraDao pairs with CustomerDetailsDaoImpl, as in extraDao().
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionStateDao.class, UserSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, AuthSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, BigCookieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApplicationStateDao.class, ApplicationStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExtraDao.class, CustomerDetailsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppPermissionDao.class, AppPermissionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migrations are declared and none need a spec.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no automatic migrations. With schema version 1, a version or hash mismatch can only be
   * handled by migrations or fallbacks set up when the database is built.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking. The lock-free volatile read serves every call after the first, and the
   * check repeated inside the lock lets only one UserSessionDaoImpl be built even when two threads
   * arrive together.
   */
  @Override
  public SessionStateDao sessionStateDao() {
    if (authDao != null) {
      return authDao;
    } else {
      // Locks on this database object, the same monitor the other five accessors use, so building
      // different DAOs at the same moment runs one after another.
      synchronized(this) {
        if(authDao == null) {
          authDao = new UserSessionDaoImpl(this);
        }
        return authDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as sessionStateDao(). It builds an AuthSessionDaoImpl into
   * applicationDao on the first call.
   */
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

  /**
   * Same lazy single-instance pattern. It builds a BigCookieDaoImpl into the sessionDao field on
   * the first call and returns that object afterwards.
   */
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

  /**
   * Same lazy single-instance pattern. It builds an ApplicationStateDaoImpl into
   * customerDetailsDao on the first call.
   */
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

  /**
   * Same lazy single-instance pattern. It builds a CustomerDetailsDaoImpl into cookieDao on the
   * first call.
   */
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

  /**
   * Same lazy single-instance pattern. It builds an AppPermissionDaoImpl into permissionDao on the
   * first call and reuses it for every later call on this database.
   */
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
