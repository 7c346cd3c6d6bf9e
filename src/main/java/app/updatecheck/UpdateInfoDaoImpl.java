/*
 * Implements UpdateInfoDao over a RoomDatabase with hand-bound SQL. The constructor builds two
 * adapters that hold the insert and update statements and bind UpdateInfo fields to them in one
 * fixed column order, with booleans written as 1 or 0. getLatest reads that same column set back
 * by name. Writes run in a transaction that commits only when the adapter call returns, and reads
 * close their cursor and release the query object when done.
 */
package app.updatecheck;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UpdateInfoDaoImpl implements UpdateInfoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UpdateInfo> __insertionAdapterOfUpdateInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateInfo> __updateAdapterOfUpdateInfo;

  public UpdateInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfUpdateInfo = new EntityInsertionAdapter<UpdateInfo>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop the statement and raise an error instead of
        // replacing the row; nullif(?, 0) turns an id of 0 into NULL, so a record with the default
        // id is inserted without an explicit key.
        return "INSERT OR ABORT INTO `UpdateInfo` (`id`,`a_n`,`v_c`,`v_n`,`u`,`s`,`lut`,`ip`,`err`,`u_d`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UpdateInfo entity) {
        statement.bindLong(1, entity.id);
        // bindString is never given null; each null string is bound through bindNull instead.
        if (entity.source == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.source);
        }
        if (entity.versionCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.versionCode);
        }
        if (entity.versionName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.versionName);
        }
        if (entity.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.url);
        }
        if (entity.appStore == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.appStore);
        }
        statement.bindLong(7, entity.lastUpdateTime);
        final int _tmp;
        // Booleans are stored as 1 or 0, and getLatest reads any nonzero value back as true.
        _tmp = entity.shown ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.failed ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.needsVersionCheck ? 1 : 0;
        statement.bindLong(10, _tmp_2);
      }
    };
    this.__updateAdapterOfUpdateInfo = new EntityDeletionOrUpdateAdapter<UpdateInfo>(database) {
      @Override
      public String createQuery() {
        // The id is both written and used in the WHERE clause, so it is bound twice, at positions
        // 1 and 11.
        return "UPDATE OR ABORT `UpdateInfo` SET `id` = ?,`a_n` = ?,`v_c` = ?,`v_n` = ?,`u` = ?,`s` = ?,`lut` = ?,`ip` = ?,`err` = ?,`u_d` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UpdateInfo entity) {
        statement.bindLong(1, entity.id);
        if (entity.source == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.source);
        }
        if (entity.versionCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.versionCode);
        }
        if (entity.versionName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.versionName);
        }
        if (entity.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.url);
        }
        if (entity.appStore == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.appStore);
        }
        statement.bindLong(7, entity.lastUpdateTime);
        final int _tmp;
        _tmp = entity.shown ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.failed ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.needsVersionCheck ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        // Binds the WHERE id. A record whose id matches no row updates nothing, and this raises no
        // error.
        statement.bindLong(11, entity.id);
      }
    };
  }

  /**
   * No type converters are needed because every bound field is a string, a long or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final UpdateInfo info) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // endTransaction in the finally block runs whether or not the update throws.
      // setTransactionSuccessful is reached only when the update returns normally.
      __updateAdapterOfUpdateInfo.handle(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertAndReturnId(final UpdateInfo info) {
    final long _result;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id reported for the inserted row; UpdateChecker stores it in the record so
      // that later updates target the same row.
      _result = __insertionAdapterOfUpdateInfo.insertAndReturnId(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public UpdateInfo getLatest() {
    // The row with the highest id is taken as the latest record; the query has no bind arguments.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM UpdateInfo ORDER BY id DESC LIMIT 1", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Each column index is looked up by name and throws if the column is absent, so a table
      // missing any of these columns fails here instead of returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "a_n");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "v_c");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "v_n");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
      final int _cursorIndexOfAppStore = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
      final int _cursorIndexOfShown = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "err");
      final int _cursorIndexOfNeedsVersionCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "u_d");
      final UpdateInfo _result;
      // An empty table has no first row, so the method returns null, and UpdateChecker answers
      // that by seeding a new record.
      if (_cursor.moveToFirst()) {
        _result = new UpdateInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.source = null;
        } else {
          _result.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _result.versionCode = null;
        } else {
          _result.versionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _result.versionName = null;
        } else {
          _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppStore)) {
          _result.appStore = null;
        } else {
          _result.appStore = _cursor.getString(_cursorIndexOfAppStore);
        }
        _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShown);
        _result.shown = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFailed);
        _result.failed = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedsVersionCheck);
        _result.needsVersionCheck = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when a column lookup throws.
      _cursor.close();
      _sql.release();
    }
  }
}
