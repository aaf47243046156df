/*
 * Keeps DecorateInfo records keyed by an integer identity, each with an update time, an optional
 * path, a first-load flag and an optional source file name. Rows are written whole through an
 * INSERT OR REPLACE adapter. Two targeted UPDATE statements change only the update time or only
 * the source file name of the row whose identity matches. Lookups fetch one row by identity, one
 * by path, or all rows. Each lookup rebuilds the entity from named columns and turns SQL NULL into
 * a Java null for the two text fields. Writes run through DBUtil.performBlocking with the
 * read-only flag off and the transaction flag on, and reads use the opposite pair.
 */
package app.dao;

import app.chat.entity.DecorateInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DecorateDaoImpl implements DecorateDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<DecorateInfo> __insertAdapterOfDecorateInfo;

  public DecorateDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // The adapter is built once and reused by insertDecorate, and its bind positions 1 to 5 follow
    // the column order in createQuery.
    this.__insertAdapterOfDecorateInfo = new EntityInsertAdapter<DecorateInfo>() {
      // SQL used to insert one row
      @Override
      @NonNull
      public String createQuery() {
        // A row whose primary or unique key clashes with an existing one replaces it, so all five
        // columns are overwritten, not only the changed ones.
        return "INSERT OR REPLACE INTO `DecorateInfo` (`identity`,`updateTime`,`path`,`isFirstLoad`,`sourceFileName`) VALUES (?,?,?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DecorateInfo entity) {
        statement.bindLong(1, entity.getIdentity());
        statement.bindLong(2, entity.getUpdateTime());
        // Text columns may hold NULL, and bindText is called only for a non-null value, so a null
        // path is stored as SQL NULL.
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        // This is stored as 1 or 0, and the readers map any nonzero value back to true.
        final int _tmp = entity.isFirstLoad() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getSourceFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSourceFileName());
        }
      }
    };
  }

  @Override
  public void deleteDecorate(final int id) {
    // If no row has this identity, the delete affects nothing and raises no error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM DecorateInfo WHERE identity=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are numbered from 1, matching the single ? in the statement.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertDecorate(final DecorateInfo decorateInfo) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfDecorateInfo.insert(_connection, decorateInfo);
      return null;
    });
  }

  @Override
  public DecorateInfo getDecorateById(final int id) {
    final String _sql = "SELECT * FROM DecorateInfo WHERE identity = ?";
    // This returns null when no row matches. step is called only once, so at most the first
    // matching row is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id must be bound before step runs the query. The column lookups only read names from
        // the prepared statement.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final DecorateInfo _result;
        if (_stmt.step()) {
          final int _tmpIdentity;
          // identity is read as a long and narrowed to int to fit the DecorateInfo constructor.
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          // isNull is checked first so that a NULL column becomes a Java null rather than whatever
          // getText would return for it.
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
          }
          _result = new DecorateInfo(_tmpIdentity,_tmpUpdateTime,_tmpPath,_tmpIsFirstLoad,_tmpSourceFileName);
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
  public List<DecorateInfo> getAllDecorates() {
    final String _sql = "SELECT * FROM DecorateInfo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final List<DecorateInfo> _result = new ArrayList<DecorateInfo>();
        // An empty table leaves the loop at once and returns an empty list.
        while (_stmt.step()) {
          final DecorateInfo _item;
          final int _tmpIdentity;
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
          }
          _item = new DecorateInfo(_tmpIdentity,_tmpUpdateTime,_tmpPath,_tmpIsFirstLoad,_tmpSourceFileName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateDecorateSourceFileName(final int id, final String sourceName) {
    // A null sourceName is bound as NULL, which clears the column. Only the row whose identity
    // equals id changes, and a missing id changes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DecorateInfo SET sourceFileName=? WHERE identity=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sourceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sourceName);
        }
        // Placeholder 1 is the SET value and placeholder 2 is the WHERE value, matching their
        // order in the SQL.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public DecorateInfo getDecorateByPath(final String path) {
    // In SQL, path = NULL is never true, so a null path finds no row and returns null, even if
    // rows with a NULL path exist.
    final String _sql = "SELECT * FROM DecorateInfo WHERE path = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
        final DecorateInfo _result;
        // There is no ORDER BY, so if several rows share the same path, SQLite decides which one
        // comes first.
        if (_stmt.step()) {
          final int _tmpIdentity;
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
          }
          _result = new DecorateInfo(_tmpIdentity,_tmpUpdateTime,_tmpPath,_tmpIsFirstLoad,_tmpSourceFileName);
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
  public void updateDecorateTime(final int decorateId, final long decorateUpdateTime) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DecorateInfo SET updateTime=? WHERE identity=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // decorateUpdateTime is bound as a full long, and decorateId goes into placeholder 2 for
        // the WHERE clause.
        _stmt.bindLong(_argIndex, decorateUpdateTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, decorateId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This returns an empty, immutable list, because DecorateInfo's columns need no type converter
    // classes.
    return Collections.emptyList();
  }
}
