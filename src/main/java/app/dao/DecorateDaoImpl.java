package app.dao;

import app.chat.entity.DecorateInfo;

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
 * Data access for DecorateInfo rows. Lookups, updates and deletes all key on the integer identity
 * column, except getDecorateByPath, which matches on path.
 */
public final class DecorateDaoImpl implements DecorateDao {
  public final RoomDatabase __db;

  public final w_2<DecorateInfo> __insertAdapterOfDecorateInfo;

  public DecorateDaoImpl(@N_2 final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfDecorateInfo = new w_2<DecorateInfo>() {
      // SQL used to insert one row
      @Override
      @N_2
      public String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `DecorateInfo` (`identity`,`updateTime`,`path`,`isFirstLoad`,`sourceFileName`) VALUES (?,?,?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final DecorateInfo entity) {
        // Slots 1 to 5 follow the column order in the INSERT text: identity, updateTime, path,
        // isFirstLoad, sourceFileName. Change both together.
        statement.b0(1, entity.getIdentity());
        statement.b0(2, entity.getUpdateTime());
        if (entity.getPath() == null) {
          statement.i0(3);
        } else {
          statement.V0(3, entity.getPath());
        }
        // The flag is stored as an integer, 1 for true and 0 for false.
        final int _tmp = entity.isFirstLoad() ? 1 : 0;
        statement.b0(4, _tmp);
        if (entity.getSourceFileName() == null) {
          statement.i0(5);
        } else {
          statement.V0(5, entity.getSourceFileName());
        }
      }
    };
  }

  @Override
  public void deleteDecorate(final int id) {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM DecorateInfo WHERE identity=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        _stmt.b0(_argIndex, id);
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertDecorate(final DecorateInfo decorateInfo) {
    c_2.h(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfDecorateInfo.d(_connection, decorateInfo);
      return null;
    });
  }

  @Override
  public DecorateInfo getDecorateById(final int id) {
    final String _sql = "SELECT * FROM DecorateInfo WHERE identity = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        _stmt.b0(_argIndex, id);
        final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
        final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _columnIndexOfPath = r_2.d(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = r_2.d(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        final DecorateInfo _result;
        // Only the first row is read. With no matching row the method returns null.
        if (_stmt.U3()) {
          final int _tmpIdentity;
          // identity is read as a long and narrowed to int. A stored value outside the int range
          // would wrap, for example 2147483648 reads back as -2147483648.
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          // Any nonzero stored value reads as true, so 0 maps to false and both 1 and 2 map to
          // true.
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
          }
          _result = new DecorateInfo(_tmpIdentity,_tmpUpdateTime,_tmpPath,_tmpIsFirstLoad,_tmpSourceFileName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DecorateInfo> getAllDecorates() {
    final String _sql = "SELECT * FROM DecorateInfo";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
        final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _columnIndexOfPath = r_2.d(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = r_2.d(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        final List<DecorateInfo> _result = new ArrayList<DecorateInfo>();
        while (_stmt.U3()) {
          final DecorateInfo _item;
          final int _tmpIdentity;
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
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
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DecorateInfo SET sourceFileName=? WHERE identity=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (sourceName == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, sourceName);
        }
        // Slot 1 is sourceFileName and slot 2 is identity, in the order the ? marks appear in the
        // UPDATE text. Swapping them would bind the wrong values.
        _argIndex = 2;
        _stmt.b0(_argIndex, id);
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * path is compared with =, so several rows sharing a path all match, and only the first row
   * produced is returned.
   */
  @Override
  public DecorateInfo getDecorateByPath(final String path) {
    final String _sql = "SELECT * FROM DecorateInfo WHERE path = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, path);
        }
        final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
        final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _columnIndexOfPath = r_2.d(_stmt, "path");
        final int _columnIndexOfIsFirstLoad = r_2.d(_stmt, "isFirstLoad");
        final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        final DecorateInfo _result;
        if (_stmt.U3()) {
          final int _tmpIdentity;
          _tmpIdentity = (int) (_stmt.getLong(_columnIndexOfIdentity));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_columnIndexOfPath);
          }
          final boolean _tmpIsFirstLoad;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFirstLoad));
          _tmpIsFirstLoad = _tmp != 0;
          final String _tmpSourceFileName;
          if (_stmt.isNull(_columnIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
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
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DecorateInfo SET updateTime=? WHERE identity=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        // The time stays a long in slot 1 and the id goes to slot 2, matching the order of the ?
        // marks.
        _stmt.b0(_argIndex, decorateUpdateTime);
        _argIndex = 2;
        _stmt.b0(_argIndex, decorateId);
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Every column is a string, integer or flag, so no converter classes are listed.
   */
  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
