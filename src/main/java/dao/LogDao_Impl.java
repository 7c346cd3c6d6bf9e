/*
 * Room DAO for the LogPojo table. insert binds a LogEntry into a prepared INSERT inside a
 * transaction, and getAll reads every row by ascending id back into LogEntry objects. The bind
 * indexes must follow the column order of the INSERT statement.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.LogEntry;

public final class LogDao_Impl implements LogDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;

  public LogDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the default of a freshly constructed entry, into NULL so
        // SQLite assigns the next autoincrement id; a nonzero id is inserted as is, and ABORT
        // fails on a duplicate.
        return "INSERT OR ABORT INTO `LogPojo` (`id`,`logTitle`,`logMsg`,`error`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LogEntry entity) {
        statement.bindLong(1, entity.id);
        if (entity.logTitle == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.logTitle);
        }
        if (entity.logMsg == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.logMsg);
        }
        final int _tmp;
        // The boolean is stored as INTEGER 1 or 0.
        _tmp = entity.error ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
  }

  /**
   * No type converters are needed, since every field is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LogEntry entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfLogEntry.insert(entry);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failed insert rolls
      // back.
      database.endTransaction();
    }
  }

  @Override
  public List<LogEntry> getAll() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM LogPojo ORDER BY id ASC", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLogTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "logTitle");
      final int _cursorIndexOfLogMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "logMsg");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogEntry _item;
        final String _tmpLogTitle;
        if (_cursor.isNull(_cursorIndexOfLogTitle)) {
          _tmpLogTitle = null;
        } else {
          _tmpLogTitle = _cursor.getString(_cursorIndexOfLogTitle);
        }
        final String _tmpLogMsg;
        if (_cursor.isNull(_cursorIndexOfLogMsg)) {
          _tmpLogMsg = null;
        } else {
          _tmpLogMsg = _cursor.getString(_cursorIndexOfLogMsg);
        }
        final boolean _tmpError;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfError);
        // Any nonzero integer reads as true, matching the 1 or 0 written by bind.
        _tmpError = _tmp != 0;
        _item = new LogEntry(_tmpLogTitle, _tmpLogMsg, _tmpError);
        // id is set after construction because the constructor takes no id.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when reading throws.
      _cursor.close();
      _sql.release();
    }
  }
}
