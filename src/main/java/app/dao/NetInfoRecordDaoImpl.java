/*
 * Keeps NetInfoRecord rows and fills their columns in stages. insertNetInfo writes a whole row.
 * Each update method takes a varargs batch of small update objects, and its adapter writes only
 * that object's columns into the row whose requestId matches. Every write runs as a blocking call
 * on a write connection inside one transaction per call. The two readers return at most 100 rows.
 * deleteByRequestIds builds its IN list at call time so the list has one placeholder for each id
 * passed in.
 */
package app.dao;

import app.chat.entity.NetInfoBusCodeUpdate;
import app.chat.entity.NetInfoCallEndUpdate;
import app.chat.entity.NetInfoCallStartUpdate;
import app.chat.entity.NetInfoConnectEndUpdate;
import app.chat.entity.NetInfoConnectStartUpdate;
import app.chat.entity.NetInfoRecord;
import app.chat.entity.NetInfoRemoteChainUpdate;
import app.chat.entity.NetInfoStatusUpdate;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetInfoRecordDaoImpl implements NetInfoRecordDao {
  /**
   * Every method in this class runs its statements on this database and blocks its calling thread
   * until the statement is done.
   */
  public final RoomDatabase database;

  /**
   * Shared by every insertNetInfo call. Its 14 placeholders are filled in the column order written
   * in its INSERT text.
   */
  public final EntityInsertAdapter<NetInfoRecord> insertionAdapter;

  /**
   * Used by updateCallStart. It writes networkTye, callStartTime, interfaceName and serviceName
   * for the matching requestId.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoCallStartUpdate> updateRecordAdapter;

  /**
   * Used by updateCallEnd to write callEndTime and status.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoCallEndUpdate> updateCallEndAdapter;

  /**
   * Used by updateConnectStart to write connectStartTime only.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoConnectStartUpdate> updateConnectStartAdapter;

  /**
   * Used by updateConnectEnd to write connectEndTime only.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoConnectEndUpdate> updateConnectEndAdapter;

  /**
   * Used by updateRemoteChain. It writes httpStatusCode, hostName, remoteChainCost and
   * remoteChainLost.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoRemoteChainUpdate> updateHttpAdapter;

  /**
   * Used by updateBusStatus to write busStatusCode only.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoBusCodeUpdate> updateBusStatusAdapter;

  /**
   * Used by updateStatus to write status only.
   */
  public final EntityDeleteOrUpdateAdapter<NetInfoStatusUpdate> updateStatusAdapter;

  public NetInfoRecordDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter<NetInfoRecord>() {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes with the new one on a primary or unique
        // key and writes all 14 columns again. Say an earlier update set callEndTime and the new
        // record carries null there: after the replace, callEndTime is NULL.
        return "INSERT OR REPLACE INTO `NetInfoRecord` (`requestId`,`callStartTime`,`callEndTime`,`networkTye`,`serviceName`,`interfaceName`,`httpStatusCode`,`busStatusCode`,`hostName`,`remoteChainCost`,`remoteChainLost`,`connectStartTime`,`connectEndTime`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoRecord entity) {
        // Positions 1 to 13 follow the column list above, from requestId through connectEndTime,
        // and each is bound as NULL when its accessor returns null. Text columns use bindText, and
        // numeric columns use bindLong.
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        if (entity.component2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.component2());
        }
        if (entity.component3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.component3());
        }
        if (entity.component4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.component4());
        }
        if (entity.component5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.component5());
        }
        if (entity.component6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.component6());
        }
        if (entity.component7() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.component7());
        }
        if (entity.component8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.component8());
        }
        if (entity.component9() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.component9());
        }
        if (entity.component10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.component10());
        }
        if (entity.component11() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.component11());
        }
        if (entity.component12() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.component12());
        }
        if (entity.component13() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.component13());
        }
        // status, at position 14, comes from a primitive and is bound directly, so it is never
        // NULL.
        statement.bindLong(14, entity.component14());
      }
    };
    this.updateRecordAdapter = new EntityDeleteOrUpdateAdapter<NetInfoCallStartUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and throws if the update breaks a constraint. SET
        // requestId = ? gets the same value the WHERE clause matches on, so the key stays the
        // same. When no row has that requestId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`networkTye` = ?,`callStartTime` = ?,`interfaceName` = ?,`serviceName` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoCallStartUpdate entity) {
        // Binding follows the SET list, not NetInfoRecord's column order. Here component2 fills
        // networkTye (2) and component3 fills callStartTime (3), and both are primitives that are
        // always bound.
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        statement.bindLong(2, entity.component2());
        statement.bindLong(3, entity.component3());
        if (entity.component4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.component4());
        }
        if (entity.component5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.component5());
        }
        // The WHERE placeholder reuses component1. A null requestId binds NULL, which matches no
        // row, so the whole update has no effect.
        if (entity.component1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.component1());
        }
      }
    };
    this.updateCallEndAdapter = new EntityDeleteOrUpdateAdapter<NetInfoCallEndUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // Writes callEndTime and status. Placeholders 1 and 4 both take the requestId.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`callEndTime` = ?,`status` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoCallEndUpdate entity) {
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        // callEndTime (2) and status (3) come from primitives, so this update never writes NULL
        // into either column.
        statement.bindLong(2, entity.component2());
        statement.bindLong(3, entity.component3());
        if (entity.component1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.component1());
        }
      }
    };
    this.updateConnectStartAdapter = new EntityDeleteOrUpdateAdapter<NetInfoConnectStartUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // Writes connectStartTime only. Placeholders 1 and 3 both take the requestId.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`connectStartTime` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoConnectStartUpdate entity) {
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        // connectStartTime is bound from a primitive, so it is never set to NULL here.
        statement.bindLong(2, entity.component2());
        if (entity.component1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.component1());
        }
      }
    };
    this.updateConnectEndAdapter = new EntityDeleteOrUpdateAdapter<NetInfoConnectEndUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // Writes connectEndTime only, with the same three-placeholder layout as the connect-start
        // adapter.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`connectEndTime` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoConnectEndUpdate entity) {
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        statement.bindLong(2, entity.component2());
        if (entity.component1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.component1());
        }
      }
    };
    this.updateHttpAdapter = new EntityDeleteOrUpdateAdapter<NetInfoRemoteChainUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // Writes four result columns for the matching requestId. Placeholders 1 and 6 both carry
        // the key.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`httpStatusCode` = ?,`hostName` = ?,`remoteChainCost` = ?,`remoteChainLost` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoRemoteChainUpdate entity) {
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        // All four values here are nullable. A null in the update object writes NULL over the
        // stored value instead of leaving that value unchanged.
        if (entity.component2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.component2());
        }
        if (entity.component3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.component3());
        }
        if (entity.component4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.component4());
        }
        if (entity.component5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.component5());
        }
        if (entity.component1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.component1());
        }
      }
    };
    this.updateBusStatusAdapter = new EntityDeleteOrUpdateAdapter<NetInfoBusCodeUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        // Writes busStatusCode only. It is bound from a primitive, so this update never writes
        // NULL into the column.
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`busStatusCode` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoBusCodeUpdate entity) {
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        statement.bindLong(2, entity.component2());
        if (entity.component1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.component1());
        }
      }
    };
    this.updateStatusAdapter = new EntityDeleteOrUpdateAdapter<NetInfoStatusUpdate>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `NetInfoRecord` SET `requestId` = ?,`status` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NetInfoStatusUpdate entity) {
        // Uses getRequestId and getStatus instead of componentN accessors, but binds the same way:
        // the key at 1 and 3 and the status at 2.
        if (entity.getRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRequestId());
        }
        statement.bindLong(2, entity.getStatus());
        if (entity.getRequestId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRequestId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, because every column maps to text or to an integer.
    return Collections.emptyList();
  }

  @Override
  public void insertNetInfo(final NetInfoRecord netInfo) {
    // Runs on a write connection inside a transaction, so a failed insert leaves the table as it
    // was.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, netInfo);
      return null;
    });
  }

  @Override
  public void updateCallStart(final NetInfoCallStartUpdate... netInfoCallStartUpdate) {
    // handleMultiple runs the prepared UPDATE once for each element. Because the whole batch
    // shares one transaction, an abort on any element throws and undoes the earlier elements of
    // the same call. An empty array updates nothing.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateRecordAdapter.handleMultiple(_connection, netInfoCallStartUpdate);
      return null;
    });
  }

  @Override
  public void updateCallEnd(final NetInfoCallEndUpdate... record) {
    // Same batch handling as updateCallStart, applied to callEndTime and status.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateCallEndAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public void updateConnectStart(final NetInfoConnectStartUpdate... record) {
    // Same batch handling, applied to connectStartTime.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateConnectStartAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public void updateConnectEnd(final NetInfoConnectEndUpdate... record) {
    // Same batch handling, applied to connectEndTime.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateConnectEndAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public void updateRemoteChain(final NetInfoRemoteChainUpdate... record) {
    // Same batch handling through updateHttpAdapter. Null fields in an element clear the matching
    // columns.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateHttpAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public void updateBusStatus(final NetInfoBusCodeUpdate... record) {
    // Same batch handling, applied to busStatusCode.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateBusStatusAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public void updateStatus(final NetInfoStatusUpdate... record) {
    // Same batch handling, applied to status.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateStatusAdapter.handleMultiple(_connection, record);
      return null;
    });
  }

  @Override
  public List<NetInfoRecord> getNetInfoRecords() {
    // The query has no ORDER BY, so SQLite decides which rows, up to 100, are returned and in what
    // order. Calling it twice is not guaranteed to return the same subset.
    final String _sql = "SELECT * FROM NetInfoRecord LIMIT 100";
    // The flags mean a read-only connection and no transaction.
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All 14 indexes are resolved by name once, before the row loop. A missing column throws
        // here instead of reading shifted values.
        final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestId");
        final int _columnIndexOfCallStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callStartTime");
        final int _columnIndexOfCallEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callEndTime");
        final int _columnIndexOfNetworkTye = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkTye");
        final int _columnIndexOfServiceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceName");
        final int _columnIndexOfInterfaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interfaceName");
        final int _columnIndexOfHttpStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "httpStatusCode");
        final int _columnIndexOfBusStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busStatusCode");
        final int _columnIndexOfHostName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hostName");
        final int _columnIndexOfRemoteChainCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteChainCost");
        final int _columnIndexOfRemoteChainLost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteChainLost");
        final int _columnIndexOfConnectStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectStartTime");
        final int _columnIndexOfConnectEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectEndTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<NetInfoRecord> _result = new ArrayList<NetInfoRecord>();
        // Each step moves to the next row. With no rows, the loop body never runs and the method
        // returns an empty list.
        while (_stmt.step()) {
          final String _tmpRequestId;
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _stmt.getText(_columnIndexOfRequestId);
          }
          final Long _tmpCallStartTime;
          if (_stmt.isNull(_columnIndexOfCallStartTime)) {
            _tmpCallStartTime = null;
          } else {
            _tmpCallStartTime = _stmt.getLong(_columnIndexOfCallStartTime);
          }
          final Long _tmpCallEndTime;
          if (_stmt.isNull(_columnIndexOfCallEndTime)) {
            _tmpCallEndTime = null;
          } else {
            _tmpCallEndTime = _stmt.getLong(_columnIndexOfCallEndTime);
          }
          final Integer _tmpNetworkTye;
          if (_stmt.isNull(_columnIndexOfNetworkTye)) {
            _tmpNetworkTye = null;
          } else {
            // Integer columns are read as long and cast to int, which keeps the low 32 bits: a
            // stored 4294967297 comes back as 1. The same cast applies to httpStatusCode,
            // busStatusCode, remoteChainCost and remoteChainLost.
            final int _tmp = (int) (_stmt.getLong(_columnIndexOfNetworkTye));
            _tmpNetworkTye = _tmp;
          }
          final String _tmpServiceName;
          if (_stmt.isNull(_columnIndexOfServiceName)) {
            _tmpServiceName = null;
          } else {
            _tmpServiceName = _stmt.getText(_columnIndexOfServiceName);
          }
          final String _tmpInterfaceName;
          if (_stmt.isNull(_columnIndexOfInterfaceName)) {
            _tmpInterfaceName = null;
          } else {
            _tmpInterfaceName = _stmt.getText(_columnIndexOfInterfaceName);
          }
          final Integer _tmpHttpStatusCode;
          if (_stmt.isNull(_columnIndexOfHttpStatusCode)) {
            _tmpHttpStatusCode = null;
          } else {
            final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHttpStatusCode));
            _tmpHttpStatusCode = _tmp_1;
          }
          final Integer _tmpBusStatusCode;
          if (_stmt.isNull(_columnIndexOfBusStatusCode)) {
            _tmpBusStatusCode = null;
          } else {
            final int _tmp_2 = (int) (_stmt.getLong(_columnIndexOfBusStatusCode));
            _tmpBusStatusCode = _tmp_2;
          }
          final String _tmpHostName;
          if (_stmt.isNull(_columnIndexOfHostName)) {
            _tmpHostName = null;
          } else {
            _tmpHostName = _stmt.getText(_columnIndexOfHostName);
          }
          final Integer _tmpRemoteChainCost;
          if (_stmt.isNull(_columnIndexOfRemoteChainCost)) {
            _tmpRemoteChainCost = null;
          } else {
            final int _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRemoteChainCost));
            _tmpRemoteChainCost = _tmp_3;
          }
          final Integer _tmpRemoteChainLost;
          if (_stmt.isNull(_columnIndexOfRemoteChainLost)) {
            _tmpRemoteChainLost = null;
          } else {
            final int _tmp_4 = (int) (_stmt.getLong(_columnIndexOfRemoteChainLost));
            _tmpRemoteChainLost = _tmp_4;
          }
          final Long _tmpConnectStartTime;
          if (_stmt.isNull(_columnIndexOfConnectStartTime)) {
            _tmpConnectStartTime = null;
          } else {
            _tmpConnectStartTime = _stmt.getLong(_columnIndexOfConnectStartTime);
          }
          final Long _tmpConnectEndTime;
          if (_stmt.isNull(_columnIndexOfConnectEndTime)) {
            _tmpConnectEndTime = null;
          } else {
            _tmpConnectEndTime = _stmt.getLong(_columnIndexOfConnectEndTime);
          }
          final int _tmpStatus;
          // status is read without a null check, so a NULL stored there comes back as 0.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          // The constructor arguments must stay in NetInfoRecord's parameter order, which is also
          // the insert bind order. Two adjacent Long or Integer arguments swapped would still
          // compile but would put values in the wrong fields.
          _result.add(new NetInfoRecord(_tmpRequestId,_tmpCallStartTime,_tmpCallEndTime,_tmpNetworkTye,_tmpServiceName,_tmpInterfaceName,_tmpHttpStatusCode,_tmpBusStatusCode,_tmpHostName,_tmpRemoteChainCost,_tmpRemoteChainLost,_tmpConnectStartTime,_tmpConnectEndTime,_tmpStatus));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<NetInfoRecord> getNetInfoByStatus(final int value) {
    // Returns at most 100 rows whose status equals value. With no ORDER BY, SQLite picks which
    // rows they are.
    final String _sql = "SELECT * FROM NetInfoRecord WHERE status = ? LIMIT 100";
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // value is bound as an integer, so it matches stored integer statuses exactly.
        _stmt.bindLong(_argIndex, value);
        final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestId");
        final int _columnIndexOfCallStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callStartTime");
        final int _columnIndexOfCallEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callEndTime");
        final int _columnIndexOfNetworkTye = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkTye");
        final int _columnIndexOfServiceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceName");
        final int _columnIndexOfInterfaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interfaceName");
        final int _columnIndexOfHttpStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "httpStatusCode");
        final int _columnIndexOfBusStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busStatusCode");
        final int _columnIndexOfHostName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hostName");
        final int _columnIndexOfRemoteChainCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteChainCost");
        final int _columnIndexOfRemoteChainLost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteChainLost");
        final int _columnIndexOfConnectStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectStartTime");
        final int _columnIndexOfConnectEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectEndTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<NetInfoRecord> _result = new ArrayList<NetInfoRecord>();
        // Rows are mapped the same way as in getNetInfoRecords. No match yields an empty list.
        while (_stmt.step()) {
          final String _tmpRequestId;
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _tmpRequestId = null;
          } else {
            _tmpRequestId = _stmt.getText(_columnIndexOfRequestId);
          }
          final Long _tmpCallStartTime;
          if (_stmt.isNull(_columnIndexOfCallStartTime)) {
            _tmpCallStartTime = null;
          } else {
            _tmpCallStartTime = _stmt.getLong(_columnIndexOfCallStartTime);
          }
          final Long _tmpCallEndTime;
          if (_stmt.isNull(_columnIndexOfCallEndTime)) {
            _tmpCallEndTime = null;
          } else {
            _tmpCallEndTime = _stmt.getLong(_columnIndexOfCallEndTime);
          }
          final Integer _tmpNetworkTye;
          if (_stmt.isNull(_columnIndexOfNetworkTye)) {
            _tmpNetworkTye = null;
          } else {
            final int _tmp = (int) (_stmt.getLong(_columnIndexOfNetworkTye));
            _tmpNetworkTye = _tmp;
          }
          final String _tmpServiceName;
          if (_stmt.isNull(_columnIndexOfServiceName)) {
            _tmpServiceName = null;
          } else {
            _tmpServiceName = _stmt.getText(_columnIndexOfServiceName);
          }
          final String _tmpInterfaceName;
          if (_stmt.isNull(_columnIndexOfInterfaceName)) {
            _tmpInterfaceName = null;
          } else {
            _tmpInterfaceName = _stmt.getText(_columnIndexOfInterfaceName);
          }
          final Integer _tmpHttpStatusCode;
          if (_stmt.isNull(_columnIndexOfHttpStatusCode)) {
            _tmpHttpStatusCode = null;
          } else {
            final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHttpStatusCode));
            _tmpHttpStatusCode = _tmp_1;
          }
          final Integer _tmpBusStatusCode;
          if (_stmt.isNull(_columnIndexOfBusStatusCode)) {
            _tmpBusStatusCode = null;
          } else {
            final int _tmp_2 = (int) (_stmt.getLong(_columnIndexOfBusStatusCode));
            _tmpBusStatusCode = _tmp_2;
          }
          final String _tmpHostName;
          if (_stmt.isNull(_columnIndexOfHostName)) {
            _tmpHostName = null;
          } else {
            _tmpHostName = _stmt.getText(_columnIndexOfHostName);
          }
          final Integer _tmpRemoteChainCost;
          if (_stmt.isNull(_columnIndexOfRemoteChainCost)) {
            _tmpRemoteChainCost = null;
          } else {
            final int _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRemoteChainCost));
            _tmpRemoteChainCost = _tmp_3;
          }
          final Integer _tmpRemoteChainLost;
          if (_stmt.isNull(_columnIndexOfRemoteChainLost)) {
            _tmpRemoteChainLost = null;
          } else {
            final int _tmp_4 = (int) (_stmt.getLong(_columnIndexOfRemoteChainLost));
            _tmpRemoteChainLost = _tmp_4;
          }
          final Long _tmpConnectStartTime;
          if (_stmt.isNull(_columnIndexOfConnectStartTime)) {
            _tmpConnectStartTime = null;
          } else {
            _tmpConnectStartTime = _stmt.getLong(_columnIndexOfConnectStartTime);
          }
          final Long _tmpConnectEndTime;
          if (_stmt.isNull(_columnIndexOfConnectEndTime)) {
            _tmpConnectEndTime = null;
          } else {
            _tmpConnectEndTime = _stmt.getLong(_columnIndexOfConnectEndTime);
          }
          final int _tmpStatus;
          // status is cast from long to int in the same way as the other integer columns.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.add(new NetInfoRecord(_tmpRequestId,_tmpCallStartTime,_tmpCallEndTime,_tmpNetworkTye,_tmpServiceName,_tmpInterfaceName,_tmpHttpStatusCode,_tmpBusStatusCode,_tmpHostName,_tmpRemoteChainCost,_tmpRemoteChainLost,_tmpConnectStartTime,_tmpConnectEndTime,_tmpStatus));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByRequestIds(final List<String> requestIds) {
    // Builds the SQL at call time. For three ids the result is DELETE  FROM NetInfoRecord WHERE
    // requestId in (?,?,?). An empty list gives in (), which SQLite accepts and which matches no
    // rows. A null list throws at size() before any SQL runs.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("");
    _stringBuilder.append("DELETE ");
    _stringBuilder.append(" FROM NetInfoRecord WHERE requestId in (");
    // The placeholder count is fixed here. The list must keep this size until the binding loop
    // ends, or the number of bound values will not match the number of placeholders.
    final int _inputSize = requestIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The delete runs on a write connection inside a transaction, so a failure removes none of the
    // listed rows.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // _argIndex moves from 1 to n in the list's iteration order. A null item is bound as NULL,
        // which IN never matches. A duplicate id is harmless, because IN only tests membership.
        for (String _item : requestIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step deletes every matching row at once.
        _stmt.step();
        return null;
      } finally {
        // The statement is closed in every case, including when binding or stepping throws.
        _stmt.close();
      }
    });
  }
}
