package com.quanotra.basemodule.log.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.LogDao;
import dao.LogDao_Impl;

import y0.g_2;
import y0.h_2;

public final class LogDatabase_Impl extends LogDatabase {
  @Override
  protected InvalidationTracker g() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LogPojo is tracked for invalidation; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogPojo");
  }

  @Override
  protected h_2 h(final DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed below must equal the identity_hash stored in
    // room_master_table. Change both together with the table definition.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(final g_2 _db) {
        _db.k("CREATE TABLE IF NOT EXISTS `LogPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTitle` TEXT, `logMsg` TEXT, `error` INTEGER NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row 42 holds the schema identity. It is checked against the expected hash each
        // time the database opens.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3579b3a40463f0b336d3e8baef9ddf37')");
      }

      @Override
      public void b(final g_2 _db) {
        // Drops the log table before passing the database to each entry in h.
        _db.k("DROP TABLE IF EXISTS `LogPojo`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(final g_2 _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final g_2 _db) {
        // The open database is stored on the instance before t(_db) and the callbacks run.
        LogDatabase_Impl.this.a = _db;
        t(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final g_2 _db) {
      }

      @Override
      public void f(final g_2 _db) {
        x0.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(final g_2 _db) {
        // Expected columns must mirror the CREATE TABLE above. id is the primary key at position
        // 1, and id and error are NOT NULL. Any mismatch with the table on disk fails validation,
        // and the message lists both versions.
        final HashMap<String, x0.g_2.a_2> _columnsLogPojo = new HashMap<String, x0.g_2.a_2>(4);
        _columnsLogPojo.put("id", new x0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogPojo.put("logTitle", new x0.g_2.a_2("logTitle", "TEXT", false, 0, null, 1));
        _columnsLogPojo.put("logMsg", new x0.g_2.a_2("logMsg", "TEXT", false, 0, null, 1));
        _columnsLogPojo.put("error", new x0.g_2.a_2("error", "INTEGER", true, 0, null, 1));
        final HashSet<x0.g_2.b_2> _foreignKeysLogPojo = new HashSet<x0.g_2.b_2>(0);
        final HashSet<x0.g_2.d_2> _indicesLogPojo = new HashSet<x0.g_2.d_2>(0);
        final x0.g_2 _infoLogPojo = new x0.g_2("LogPojo", _columnsLogPojo, _foreignKeysLogPojo, _indicesLogPojo);
        final x0.g_2 _existingLogPojo = x0.g_2.a(_db, "LogPojo");
        if (!_infoLogPojo.equals(_existingLogPojo)) {
          return new RoomOpenHelper.ValidationResult(false, "LogPojo(com.quanotra.basemodule.log.db.LogPojo).\n"
                  + " Expected:\n" + _infoLogPojo + "\n"
                  + " Found:\n" + _existingLogPojo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3579b3a40463f0b336d3e8baef9ddf37", "a3180e478cc898f4268d807e60527d8e");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<w0.b_2> j(
      Map<Class<? extends w0.a_2>, w0.a_2> autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends w0.a_2>> n() {
    final HashSet<Class<? extends w0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LogDao is registered with the type converters it reports as required.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
