/*
 * Keeps one row per decoration in the LoveManorDecorateInfo table through Room and maps each row
 * to a DressDecorateInfo. Each row holds an int dressId, a long updateTime, a file path and a
 * source file name. Rows are written whole by an insert-or-replace adapter. Two single-column
 * updates keyed on dressId then change them in place, one for updateTime and one for
 * sourceFileName. Lookups fetch one row by dressId or by path, or every row with no limit, and
 * delete removes rows by dressId. Reads use a read-only connection, writes run in a transaction,
 * and every call blocks until its work ends.
 */
package app.dao;

import app.chat.entity.DressDecorateInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoveManorDecorateDaoImpl implements LoveManorDecorateDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<DressDecorateInfo> __insertionAdapterOfDressDecorateInfo;

  public LoveManorDecorateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDressDecorateInfo = new EntityInsertAdapter<DressDecorateInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets an insert whose key already exists overwrite the whole row, including
        // path and sourceFileName, instead of failing.
        return "INSERT OR REPLACE INTO `LoveManorDecorateInfo` (`dressId`,`updateTime`,`path`,`sourceFileName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final DressDecorateInfo entity) {
        // dressId and updateTime are bound with no null check, while path and sourceFileName bind
        // NULL when absent.
        statement.bindLong(1, entity.getDressId());
        statement.bindLong(2, entity.getUpdateTime());
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getSourceFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSourceFileName());
        }
      }
    };
  }

  @Override
  public DressDecorateInfo getLoveManorDecorateByDressId(final int dressId) {
    final String _sql = "SELECT * FROM LoveManorDecorateInfo WHERE dressId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // dressId is the only parameter. The four column indices are then resolved by name and
        // throw if a column is missing.
        _stmt.bindLong(_argIndex, dressId);
        final int _cursorIndexOfDressId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final DressDecorateInfo _result;
        // Only the first row SQLite yields is read, and no match returns null.
        if (_stmt.step()) {
          final int _tmpDressId;
          // The stored value is read as a long and narrowed to int, matching the int passed to the
          // DressDecorateInfo constructor.
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_cursorIndexOfSourceFileName);
          }
          _result = new DressDecorateInfo(_tmpDressId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public DressDecorateInfo getLoveManorDecorateByPath(final String path) {
    final String _sql = "SELECT * FROM LoveManorDecorateInfo WHERE path = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null path binds NULL, and path = NULL never matches, so rows stored with a NULL path
        // cannot be found here and the call returns null.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _cursorIndexOfDressId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final DressDecorateInfo _result;
        // If more than one row has this path, only the first is used, and with no ORDER BY which
        // one that is is not fixed.
        if (_stmt.step()) {
          final int _tmpDressId;
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_cursorIndexOfSourceFileName);
          }
          _result = new DressDecorateInfo(_tmpDressId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateLoveManorDecorateTime(final int dressId, final long decorateUpdateTime) {
    // Only updateTime changes. A dressId with no row updates nothing and reports nothing, so the
    // caller cannot tell a miss from a hit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE LoveManorDecorateInfo SET updateTime=? WHERE dressId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters follow their order in the SQL: the new time fills the SET placeholder at 1
        // and dressId fills the WHERE placeholder at 2. Swapping them would write the id into
        // updateTime and match on the time.
        _stmt.bindLong(_argIndex, decorateUpdateTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dressId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteLoveManorDecorate(final int dressId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LoveManorDecorateInfo WHERE dressId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Deletes by dressId alone; an unknown id removes nothing and raises no error.
        _stmt.bindLong(_argIndex, dressId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateLoveManorSourceFileName(final int dressId, final String sourceName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE LoveManorDecorateInfo SET sourceFileName=? WHERE dressId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null sourceName stores SQL NULL in sourceFileName, which later reads back as null.
        if (sourceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sourceName);
        }
        // dressId takes position 2 because the WHERE placeholder comes after the SET one, just as
        // in updateLoveManorDecorateTime.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dressId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertLoveManorDecorate(final DressDecorateInfo loveManorDecorateInfo) {
    // Runs in its own write transaction, and an existing row with the same key is replaced whole.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfDressDecorateInfo.insert(_connection, loveManorDecorateInfo);
      return null;
    });
  }

  @Override
  public List<DressDecorateInfo> getAllLoveManorDecorates() {
    // There is no LIMIT and no ORDER BY, so every row is loaded into memory in whatever order
    // SQLite returns it.
    final String _sql = "SELECT * FROM LoveManorDecorateInfo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfDressId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final List<DressDecorateInfo> _result = new ArrayList<DressDecorateInfo>();
        while (_stmt.step()) {
          final DressDecorateInfo _item;
          final int _tmpDressId;
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_cursorIndexOfSourceFileName);
          }
          _item = new DressDecorateInfo(_tmpDressId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because this table needs no type converters supplied from outside.
    return Collections.emptyList();
  }
}
