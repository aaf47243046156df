package app.dao;

import app.chat.entity.BehaviorReportInfo;
import app.chat.entity.BehaviorReportInfoStatusChange;
import app.storage.MapJsonConverter;

import V0.u_2;
import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;
import b1.v_2;

import d1.f_2;

import i.N_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes BehaviorReportInfo rows. params is stored as a single JSON text column through
 * MapJsonConverter.
 */
public final class BehaviorReportDaoImpl implements BehaviorReportDao {
  public final RoomDatabase __db;

  public final w_2<BehaviorReportInfo> __insertionAdapterOfBehaviorReportInfo;

  public final u_2<BehaviorReportInfoStatusChange> __updateAdapterOfBehaviorReportInfoStatusChange;

  public final MapJsonConverter paramsConverter = new MapJsonConverter();

  public BehaviorReportDaoImpl(@N_2 final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBehaviorReportInfo = new w_2<BehaviorReportInfo>() {
      @Override
      @N_2
      public String b() {
        // nullif(?, 0) writes NULL instead of an id of 0. If id is the integer primary key, such
        // entries get a key from SQLite. Any other id replaces the row that already holds it.
        return "INSERT OR REPLACE INTO `BehaviorReportInfo` (`id`,`params`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(@N_2 final f_2 statement, @N_2 final BehaviorReportInfo entity) {
        // Binding order follows the column list: id, then params, then status.
        statement.b0(1, entity.getIdValue());
        final String _tmp = paramsConverter.toJson(entity.getParamsMap());
        if (_tmp == null) {
          statement.i0(2);
        } else {
          statement.V0(2, _tmp);
        }
        statement.b0(3, entity.getStatusValue());
      }
    };
    this.__updateAdapterOfBehaviorReportInfoStatusChange = new u_2<BehaviorReportInfoStatusChange>() {
      @Override
      @N_2
      public String b() {
        // id is bound twice with the same value, so SET id = ? leaves the key unchanged and only
        // status changes. OR ABORT stops the statement on a constraint conflict instead of
        // replacing rows.
        return "UPDATE OR ABORT `BehaviorReportInfo` SET `id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final BehaviorReportInfoStatusChange entity) {
        statement.b0(1, entity.getIdValue());
        statement.b0(2, entity.getStatusValue());
        statement.b0(3, entity.getIdValue());
      }
    };
  }

  @Override
  public List<BehaviorReportInfo> getAllBehaviorReports() {
    // At most 100 rows come back per call. Without ORDER BY, which 100 is not defined.
    final String _sql = "SELECT * FROM BehaviorReportInfo LIMIT 100";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _cursorIndexOfId = r_2.d(_stmt, "id");
        final int _cursorIndexOfParams = r_2.d(_stmt, "params");
        final int _cursorIndexOfStatus = r_2.d(_stmt, "status");
        final List<BehaviorReportInfo> _result = new ArrayList<BehaviorReportInfo>();
        while (_stmt.U3()) {
          final BehaviorReportInfo _item;
          final int _tmpId;
          // id and status are narrowed from long to int.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final Map<String, Object> _tmpParams;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmp = null;
          } else {
            _tmp = _stmt.m3(_cursorIndexOfParams);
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
  public void insertBehaviorReports(final List<BehaviorReportInfo> infoList) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfBehaviorReportInfo.c(_connection, infoList);
      return null;
    });
  }

  @Override
  public void deleteBehaviorReportsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM BehaviorReportInfo WHERE id in (");
    // The placeholder count comes from ids.size() at this point, so ids must not change before
    // binding. An empty list gives IN () and deletes nothing.
    final int _inputSize = ids.size();
    v_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    c_2.h(__db, false, true, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.i0(_argIndex);
          } else {
            _stmt.b0(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<BehaviorReportInfo> getBehaviorReportsByStatus(final int normalStatus) {
    // This has the same 100-row cap as getAllBehaviorReports, with rows filtered by status.
    final String _sql = "SELECT * FROM BehaviorReportInfo WHERE status = ? LIMIT 100";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        _stmt.b0(_argIndex, normalStatus);
        final int _cursorIndexOfId = r_2.d(_stmt, "id");
        final int _cursorIndexOfParams = r_2.d(_stmt, "params");
        final int _cursorIndexOfStatus = r_2.d(_stmt, "status");
        final List<BehaviorReportInfo> _result = new ArrayList<BehaviorReportInfo>();
        while (_stmt.U3()) {
          final BehaviorReportInfo _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final Map<String, Object> _tmpParams;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmp = null;
          } else {
            _tmp = _stmt.m3(_cursorIndexOfParams);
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

  /**
   * This runs the UPDATE from the status-change adapter, not an insert. A change whose id has no
   * row updates nothing and adds no row.
   */
  @Override
  public void updateBehaviorReportStatus(final BehaviorReportInfoStatusChange... info) {
    c_2.h(__db, false, true, (_connection) -> {
      __updateAdapterOfBehaviorReportInfoStatusChange.e(_connection, info);
      return null;
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
