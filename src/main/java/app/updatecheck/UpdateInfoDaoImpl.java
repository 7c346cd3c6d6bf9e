package app.updatecheck;

import android.database.Cursor;

import androidx.room.h0_2;

import java.util.Collections;
import java.util.List;

import v0.l_2;

import x0.c_2;

import y0.k_2;

public final class UpdateInfoDaoImpl implements UpdateInfoDao {
  private final h0_2 database;

  private final v0.g_2<UpdateInfo> __insertionAdapterOfUpdateInfo;

  private final v0.f_2<UpdateInfo> __updateAdapterOfUpdateInfo;

  public UpdateInfoDaoImpl(final h0_2 database) {
    this.database = database;
    this.__insertionAdapterOfUpdateInfo = new v0.g_2<UpdateInfo>(database) {
      @Override
      public String d() {
        // nullif binds NULL in place of an id of 0, so a new entity with id 0 lets the column's
        // own key assignment pick the id.
        return "INSERT OR ABORT INTO `UpdateInfo` (`id`,`a_n`,`v_c`,`v_n`,`u`,`s`,`lut`,`ip`,`err`,`u_d`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final UpdateInfo entity) {
        // Bind positions follow the column list above. Reordering one without the other stores
        // values in the wrong columns.
        statement.B(1, entity.id);
        // Null strings are bound as SQL NULL rather than as text.
        if (entity.source == null) {
          statement.p(2);
        } else {
          statement.l(2, entity.source);
        }
        if (entity.versionCode == null) {
          statement.p(3);
        } else {
          statement.l(3, entity.versionCode);
        }
        if (entity.versionName == null) {
          statement.p(4);
        } else {
          statement.l(4, entity.versionName);
        }
        if (entity.url == null) {
          statement.p(5);
        } else {
          statement.l(5, entity.url);
        }
        if (entity.appStore == null) {
          statement.p(6);
        } else {
          statement.l(6, entity.appStore);
        }
        statement.B(7, entity.lastUpdateTime);
        final int _tmp;
        // Booleans are stored as 1 or 0, and getLatest reads any nonzero value back as true.
        _tmp = entity.shown ? 1 : 0;
        statement.B(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.failed ? 1 : 0;
        statement.B(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.needsVersionCheck ? 1 : 0;
        statement.B(10, _tmp_2);
      }
    };
    this.__updateAdapterOfUpdateInfo = new v0.f_2<UpdateInfo>(database) {
      @Override
      public String d() {
        // The id is written back to itself and also used in WHERE. An entity whose id matches no
        // row updates nothing.
        return "UPDATE OR ABORT `UpdateInfo` SET `id` = ?,`a_n` = ?,`v_c` = ?,`v_n` = ?,`u` = ?,`s` = ?,`lut` = ?,`ip` = ?,`err` = ?,`u_d` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final k_2 statement, final UpdateInfo entity) {
        statement.B(1, entity.id);
        if (entity.source == null) {
          statement.p(2);
        } else {
          statement.l(2, entity.source);
        }
        if (entity.versionCode == null) {
          statement.p(3);
        } else {
          statement.l(3, entity.versionCode);
        }
        if (entity.versionName == null) {
          statement.p(4);
        } else {
          statement.l(4, entity.versionName);
        }
        if (entity.url == null) {
          statement.p(5);
        } else {
          statement.l(5, entity.url);
        }
        if (entity.appStore == null) {
          statement.p(6);
        } else {
          statement.l(6, entity.appStore);
        }
        statement.B(7, entity.lastUpdateTime);
        final int _tmp;
        _tmp = entity.shown ? 1 : 0;
        statement.B(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.failed ? 1 : 0;
        statement.B(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.needsVersionCheck ? 1 : 0;
        statement.B(10, _tmp_2);
        // Parameter 11 is the WHERE id, separate from the SET value at position 1.
        statement.B(11, entity.id);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final UpdateInfo note) {
    database.d();
    database.e();
    try {
      // i() in the finally block runs whether or not the update throws. A() is reached only when
      // the update returns normally.
      __updateAdapterOfUpdateInfo.h(note);
      database.A();
    } finally {
      database.i();
    }
  }

  @Override
  public long insertAndReturnId(final UpdateInfo info) {
    final long _result;
    database.d();
    database.e();
    try {
      _result = __insertionAdapterOfUpdateInfo.i(info);
      database.A();
    } finally {
      database.i();
    }
    return _result;
  }

  @Override
  public UpdateInfo getLatest() {
    // Newest means the highest id, not the latest lastUpdateTime.
    final l_2 _sql = l_2.v("SELECT * FROM UpdateInfo ORDER BY id DESC LIMIT 1", 0);
    database.d();
    final Cursor _cursor = c_2.b(database, _sql, false, null);
    try {
      final int _cursorIndexOfId = x0.b_2.e(_cursor, "id");
      final int _cursorIndexOfSource = x0.b_2.e(_cursor, "a_n");
      final int _cursorIndexOfVersionCode = x0.b_2.e(_cursor, "v_c");
      final int _cursorIndexOfVersionName = x0.b_2.e(_cursor, "v_n");
      final int _cursorIndexOfUrl = x0.b_2.e(_cursor, "u");
      final int _cursorIndexOfAppStore = x0.b_2.e(_cursor, "s");
      final int _cursorIndexOfLastUpdateTime = x0.b_2.e(_cursor, "lut");
      final int _cursorIndexOfShown = x0.b_2.e(_cursor, "ip");
      final int _cursorIndexOfFailed = x0.b_2.e(_cursor, "err");
      final int _cursorIndexOfNeedsVersionCheck = x0.b_2.e(_cursor, "u_d");
      final UpdateInfo _result;
      // An empty table yields null rather than an empty entity.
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
        // Numeric columns are read directly with getLong and getInt, without a null check.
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
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _sql.A();
    }
  }
}
