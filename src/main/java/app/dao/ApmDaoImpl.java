package app.dao;

import app.chat.entity.ApmAnrInfo;
import app.chat.entity.ApmSlowMethodInfo;
import app.chat.entity.ApmStartUpInfo;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;

import d1.f_2;

import i.N_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for three tables: ApmStartUpInfo, ApmAnrInfo and ApmSlowMethodInfo. Each table has
 * its own insert adapter, delete-all method and read-all method.
 */
public final class ApmDaoImpl implements ApmDao {
  public final RoomDatabase __db;

  public final w_2<ApmStartUpInfo> __insertAdapterOfApmStartUpInfo;

  public final w_2<ApmAnrInfo> __insertAdapterOfApmAnrInfo;

  public final w_2<ApmSlowMethodInfo> __insertAdapterOfApmSlowMethodInfo;

  public ApmDaoImpl(@N_2 final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfApmStartUpInfo = new w_2<ApmStartUpInfo>() {
      // SQL used to insert one row
      @Override
      @N_2
      public String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint replaces the existing one
        // instead of failing.
        return "INSERT OR REPLACE INTO `ApmStartUpInfo` (`time`,`cost`,`warm`) VALUES (?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final ApmStartUpInfo entity) {
        // Slot order is time, cost, warm, as in the INSERT text. warm is stored as 1 or 0.
        statement.b0(1, entity.getTimeValue());
        statement.b0(2, entity.getCostValue());
        final int _tmp = entity.isWarmValue() ? 1 : 0;
        statement.b0(3, _tmp);
      }
    };
    this.__insertAdapterOfApmAnrInfo = new w_2<ApmAnrInfo>() {
      @Override
      @N_2
      public String b() {
        return "INSERT OR REPLACE INTO `ApmAnrInfo` (`time`) VALUES (?)";
      }

      @Override
      public void a(@N_2 final f_2 statement, @N_2 final ApmAnrInfo entity) {
        statement.b0(1, entity.getTimeValue());
      }
    };
    this.__insertAdapterOfApmSlowMethodInfo = new w_2<ApmSlowMethodInfo>() {
      @Override
      @N_2
      public String b() {
        return "INSERT OR REPLACE INTO `ApmSlowMethodInfo` (`time`,`cost`) VALUES (?,?)";
      }

      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final ApmSlowMethodInfo entity) {
        statement.b0(1, entity.getTimeValue());
        statement.b0(2, entity.getCostValue());
      }
    };
  }

  /**
   * A DELETE with no WHERE clause removes every ApmAnrInfo row. The other two tables are
   * untouched.
   */
  @Override
  public void deleteAnrInfos() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmAnrInfo";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteStartUpInfos() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmStartUpInfo";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertSlowMethodInfo(final ApmSlowMethodInfo info) {
    c_2.h(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfApmSlowMethodInfo.d(_connection, info);
      return null;
    });
  }

  @Override
  public void insertAnrInfo(final ApmAnrInfo info) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertAdapterOfApmAnrInfo.d(_connection, info);
      return null;
    });
  }

  @Override
  public void deleteSlowMethodInfos() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmSlowMethodInfo";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ApmSlowMethodInfo> getSlowMethodInfos() {
    final String _sql = "SELECT * FROM ApmSlowMethodInfo";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _columnIndexOfTime = r_2.d(_stmt, "time");
        final int _columnIndexOfCost = r_2.d(_stmt, "cost");
        // The SELECT has no ORDER BY, so rows come back in whatever order SQLite produces.
        final List<ApmSlowMethodInfo> _result = new ArrayList<ApmSlowMethodInfo>();
        while (_stmt.U3()) {
          final ApmSlowMethodInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final int _tmpCost;
          // cost is read as a long and narrowed to int. A value outside the int range wraps, for
          // example 4294967297 reads back as 1.
          _tmpCost = (int) (_stmt.getLong(_columnIndexOfCost));
          _item = new ApmSlowMethodInfo(_tmpTime,_tmpCost);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ApmAnrInfo> getAnrInfos() {
    final String _sql = "SELECT * FROM ApmAnrInfo";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _columnIndexOfTime = r_2.d(_stmt, "time");
        final List<ApmAnrInfo> _result = new ArrayList<ApmAnrInfo>();
        while (_stmt.U3()) {
          final ApmAnrInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _item = new ApmAnrInfo(_tmpTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertStartUpInfo(final ApmStartUpInfo info) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertAdapterOfApmStartUpInfo.d(_connection, info);
      return null;
    });
  }

  @Override
  public List<ApmStartUpInfo> getStartUpInfos() {
    final String _sql = "SELECT * FROM ApmStartUpInfo";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _columnIndexOfTime = r_2.d(_stmt, "time");
        final int _columnIndexOfCost = r_2.d(_stmt, "cost");
        final int _columnIndexOfWarm = r_2.d(_stmt, "warm");
        final List<ApmStartUpInfo> _result = new ArrayList<ApmStartUpInfo>();
        while (_stmt.U3()) {
          final ApmStartUpInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final int _tmpCost;
          _tmpCost = (int) (_stmt.getLong(_columnIndexOfCost));
          final boolean _tmpWarm;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfWarm));
          // Any nonzero stored value reads as true.
          _tmpWarm = _tmp != 0;
          _item = new ApmStartUpInfo(_tmpTime,_tmpCost,_tmpWarm);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
