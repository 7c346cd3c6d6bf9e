/*
 * Room implementation of LogDatabase with one table, LogPojo, holding an autoincrement id,
 * logTitle, logMsg and a non-null integer error column. createOpenHelper builds a version-1
 * RoomOpenHelper delegate that creates, drops and validates that table and passes create, open and
 * destructive-migration events on to any registered callbacks. clearAllTables empties the table
 * inside a transaction, then checkpoints the WAL and vacuums. logDao creates one LogDao_Impl
 * lazily and returns that same object on every later call.
 */
package com.quanotra.basemodule.log.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.LogDao;
import dao.LogDao_Impl;

public final class LogDatabase_Impl extends LogDatabase {
  /**
   * Volatile so the unlocked read in logDao sees a fully constructed object published by another
   * thread.
   */
  private volatile LogDao _logDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation covers only LogPojo; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogPojo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The version given to Delegate must equal the @Database version of 1 on LogDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Only id and error are NOT NULL, so logTitle and logMsg may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTitle` TEXT, `logMsg` TEXT, `error` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares the hash stored in this single row with the identity hash passed
        // below to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3579b3a40463f0b336d3e8baef9ddf37')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops the log table before passing the database to each entry in mCallbacks.
        _db.execSQL("DROP TABLE IF EXISTS `LogPojo`");
        // mCallbacks is null when no callbacks were added to the builder, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The open database is stored on the instance before internalInitInvalidationTracker and
        // the callbacks run.
        LogDatabase_Impl.this.mDatabase = _db;
        // The invalidation tracker needs the open database, so it is initialised here before the
        // callbacks see it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The expected shape must match createAllTables exactly: id is primary-key position 1 and
        // non-null, error is non-null, and the text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsLogPojo = new HashMap<String, TableInfo.Column>(4);
        _columnsLogPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogPojo.put("logTitle", new TableInfo.Column("logTitle", "TEXT", false, 0, null, 1));
        _columnsLogPojo.put("logMsg", new TableInfo.Column("logMsg", "TEXT", false, 0, null, 1));
        _columnsLogPojo.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogPojo = new TableInfo("LogPojo", _columnsLogPojo, _foreignKeysLogPojo, _indicesLogPojo);
        final TableInfo _existingLogPojo = TableInfo.read(_db, "LogPojo");
        // Any difference in columns, foreign keys or indices yields a false result, which
        // RoomOpenHelper treats as a failed open, with the expected and found table descriptions
        // in the message.
        if (!_infoLogPojo.equals(_existingLogPojo)) {
          return new RoomOpenHelper.ValidationResult(false, "LogPojo(com.quanotra.basemodule.log.db.LogPojo).\n"
                  + " Expected:\n" + _infoLogPojo + "\n"
                  + " Found:\n" + _existingLogPojo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3579b3a40463f0b336d3e8baef9ddf37", "a3180e478cc898f4268d807e60527d8e");
    // The file name comes from the configuration, which LogDatabase.open sets to "logs".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed, as
    // LogDatabase.open does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogPojo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the DELETE throws, so the transaction is always closed before
      // the checkpoint.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter LogDao_Impl declares has been supplied before the DAO is
    // used.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao logDao() {
    // Fast path without locking; the synchronized block rechecks so two racing threads still end
    // up with a single LogDao_Impl.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
