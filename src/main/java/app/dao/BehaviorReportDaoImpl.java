/*
 * Stores behavior-report rows in the BehaviorReportInfo table through Room; each row has an int
 * id, a params map kept as JSON text and an int status. Inserts and status updates go through two
 * adapters that are built once in the constructor. One adapter inserts or replaces whole rows, and
 * the other rewrites only the status of rows matched by id. Both read methods rebuild each row as
 * a BehaviorReportInfo using the same paramsConverter that the insert adapter used to write
 * params. Every call blocks the calling thread until its database work ends.
 */
package app.dao;

import app.chat.entity.BehaviorReportInfo;
import app.chat.entity.BehaviorReportInfoStatusChange;
import app.storage.MapJsonConverter;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BehaviorReportDaoImpl implements BehaviorReportDao {
  /**
   * Every method passes this to DBUtil.performBlocking. Reads ask for a read-only connection, and
   * writes ask for a writable one inside a transaction.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<BehaviorReportInfo> __insertionAdapterOfBehaviorReportInfo;

  public final EntityDeleteOrUpdateAdapter<BehaviorReportInfoStatusChange> __updateAdapterOfBehaviorReportInfoStatusChange;

  /**
   * Writes and reads must share this converter, because params is stored only as the JSON text it
   * produces.
   */
  public final MapJsonConverter paramsConverter = new MapJsonConverter();

  public BehaviorReportDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBehaviorReportInfo = new EntityInsertAdapter<BehaviorReportInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without a
        // key of its own; if id is an integer primary key, SQLite then picks one. OR REPLACE makes
        // an entity whose key already exists replace that row instead of failing.
        return "INSERT OR REPLACE INTO `BehaviorReportInfo` (`id`,`params`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final BehaviorReportInfo entity) {
        statement.bindLong(1, entity.getId());
        // A null result from toJson is stored as SQL NULL, and on read that NULL goes back into
        // fromJson as null.
        final String _tmp = paramsConverter.toJson(entity.getParams());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getStatus());
      }
    };
    this.__updateAdapterOfBehaviorReportInfoStatusChange = new EntityDeleteOrUpdateAdapter<BehaviorReportInfoStatusChange>() {
      @Override
      @NonNull
      public String createQuery() {
        // id is set to the same value it is matched on, so only status really changes, and the
        // entity's id is bound twice, at positions 1 and 3. An id with no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `BehaviorReportInfo` SET `id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BehaviorReportInfoStatusChange entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStatus());
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public List<BehaviorReportInfo> getAllBehaviorReports() {
    // There is no ORDER BY, so when more than 100 rows exist, SQLite decides which 100 come back.
    final String _sql = "SELECT * FROM BehaviorReportInfo LIMIT 100";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are found by name once, before the loop; a missing column throws here
        // instead of filling the wrong fields.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "params");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<BehaviorReportInfo> _result = new ArrayList<BehaviorReportInfo>();
        while (_stmt.step()) {
          final BehaviorReportInfo _item;
          final int _tmpId;
          // The stored integer is read as a long and narrowed to int, so only values in int range
          // come back unchanged.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final Map<String, Object> _tmpParams;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParams);
          }
          // This runs for every row, including rows whose params is NULL, so such rows get
          // whatever fromJson returns for null.
          _tmpParams = paramsConverter.fromJson(_tmp);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _item = new BehaviorReportInfo(_tmpId,_tmpParams,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertBehaviorReports(final List<BehaviorReportInfo> infoList) {
    // The whole list is inserted in one write transaction, so a failure partway leaves none of the
    // batch stored.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfBehaviorReportInfo.insert(_connection, infoList);
      return null;
    });
  }

  @Override
  public void deleteBehaviorReportsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM BehaviorReportInfo WHERE id in (");
    // ids must be non-null, because size() runs before the database is touched. The count sets the
    // number of placeholders; for example, 3 ids give "id in (?,?,?)".
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL is built outside the lambda from the list size, so the list must keep that size
    // until binding, or the placeholder count and the bound values will differ.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null element binds NULL, and id IN (NULL) matches no row, so nulls delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE, which yields no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<BehaviorReportInfo> getBehaviorReportsByStatus(final int normalStatus) {
    final String _sql = "SELECT * FROM BehaviorReportInfo WHERE status = ? LIMIT 100";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status is the only bound parameter; the 100-row cap and the lack of ordering from
        // getAllBehaviorReports apply here too.
        _stmt.bindLong(_argIndex, normalStatus);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "params");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<BehaviorReportInfo> _result = new ArrayList<BehaviorReportInfo>();
        while (_stmt.step()) {
          final BehaviorReportInfo _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final Map<String, Object> _tmpParams;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParams);
          }
          _tmpParams = paramsConverter.fromJson(_tmp);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
          _item = new BehaviorReportInfo(_tmpId,_tmpParams,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateBehaviorReportStatus(final BehaviorReportInfoStatusChange... info) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the UPDATE once per element inside one transaction, and the
      // changed-row count it produces is discarded. Empty varargs changes nothing.
      __updateAdapterOfBehaviorReportInfoStatusChange.handleMultiple(_connection, info);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because paramsConverter is created in this class and does not have to be
    // supplied from outside.
    return Collections.emptyList();
  }
}
