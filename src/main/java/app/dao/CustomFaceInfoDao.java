/*
 * Stores, deletes, updates and reads per-user face entries in the CustomFaceInfo SQLite table
 * through Room. The insert, delete and update calls block while they run on a write connection
 * inside a transaction. getCustomFaces and countCustomFaces run on a read-only connection.
 * observeCustomFaces instead gives its query to the invalidation tracker, which runs it again when
 * the table changes. Every query binds a null argument as SQL NULL, and an = comparison with NULL
 * is never true, so a null key touches or returns no rows.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.lifecycle.LiveData;

import androidx.sqlite.SQLiteStatement;

import app.chat.entity.CustomFaceInfo;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomFaceInfoDao implements CustomFaceDao {
  /**
   * Every method in this class runs its statements on this database, and each call blocks its
   * calling thread until the statement has finished.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertCustomFace call. Its four placeholders
   * follow the column order in the INSERT text, so bind must fill them in that same order.
   */
  public final EntityInsertAdapter<CustomFaceInfo> insertionAdapter;

  public CustomFaceInfoDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter<CustomFaceInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes with the new one on a primary or
        // unique key, then writes the new row. Inserting the same entry twice therefore overwrites
        // the first copy instead of failing.
        return "INSERT OR REPLACE INTO `CustomFaceInfo` (`identity`,`userId`,`path`,`updateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomFaceInfo entity) {
        // Positions 1 to 3 are identity, userId and path, and each is bound as NULL when its
        // accessor returns null. Position 4, updateTime, comes from a primitive long and is bound
        // directly.
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        if (entity.component2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.component2());
        }
        if (entity.component3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.component3());
        }
        statement.bindLong(4, entity.component4());
      }
    };
  }

  @Override
  public void insertCustomFace(final CustomFaceInfo customFaceInfo) {
    // The flags ask for a connection that is not read-only and run the insert inside a
    // transaction. An exception from the insert leaves the table as it was.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, customFaceInfo);
      return null;
    });
  }

  @Override
  public void deleteCustomFace(final String identity) {
    // A null identity is bound as NULL, and identity=NULL is never true, so nothing is deleted. An
    // identity with no stored row also deletes nothing and raises no error.
    final String _sql = "DELETE FROM CustomFaceInfo WHERE identity=?";
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (identity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, identity);
        }
        // One step runs the DELETE. The finally block closes the prepared statement even when step
        // throws, so the statement is never left open on the connection.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateCustomFaceTime(final String identity, final long time) {
    final String _sql = "UPDATE CustomFaceInfo SET updateTime=? WHERE identity=?";
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are numbered from 1 in the order they appear in the SQL, so time fills
        // updateTime (1) and identity fills the WHERE clause (2). Swapping the indexes would write
        // the identity into updateTime.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        if (identity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, identity);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomFaceInfo> getCustomFaces(final String userId) {
    // Rows come back newest first by updateTime: stored times 300, 100 and 200 are returned as
    // 300, 200, 100. Rows with equal times come back in an order SQLite chooses.
    final String _sql = "SELECT * FROM CustomFaceInfo WHERE userId=? ORDER BY updateTime DESC";
    // The flags mean a read-only connection and no transaction, because this query only reads.
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Column indexes are looked up by name, so the mapping stays correct whatever column order
        // SELECT * gives. A column that does not exist throws here instead of reading the wrong
        // value.
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final List<CustomFaceInfo> _result = new ArrayList<CustomFaceInfo>();
        // Each step moves to the next matching row. When no row matches, the loop body never runs
        // and the method returns an empty list, not null.
        while (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpUpdateTime;
          // updateTime is read as a primitive long, so a NULL stored in that column comes back as
          // 0.
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.add(new CustomFaceInfo(_tmpIdentity,_tmpUserId,_tmpPath,_tmpUpdateTime));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Integer countCustomFaces(final String userId) {
    // count(*) returns a single row holding the number of matching rows, so a userId with no
    // entries gives 0. A null userId also gives 0, because userId=NULL matches nothing.
    final String _sql = "SELECT count(*) FROM CustomFaceInfo WHERE userId=?";
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            final int _tmp_1;
            // The count is read as a long and cast to int, which keeps only its low 32 bits.
            _tmp_1 = (int) (_stmt.getLong(0));
            _tmp = _tmp_1;
          }
          _result = _tmp;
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
  public LiveData<List<CustomFaceInfo>> observeCustomFaces(final String userId) {
    final String _sql = "SELECT * FROM CustomFaceInfo WHERE userId=? ORDER BY updateTime DESC";
    // The tracker watches the CustomFaceInfo table. While the LiveData has observers, any write to
    // that table runs this query again and posts the new list. The false argument runs the query
    // outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"CustomFaceInfo"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final List<CustomFaceInfo> _result = new ArrayList<CustomFaceInfo>();
        while (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.add(new CustomFaceInfo(_tmpIdentity,_tmpUserId,_tmpPath,_tmpUpdateTime));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, because every column maps directly to text or to a long.
    return Collections.emptyList();
  }
}
