package app.dao;

import app.chat.entity.DressDecorateInfo;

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
 * The entity class is DressDecorateInfo but the table is LoveManorDecorateInfo. Every SQL string
 * here must use the table name.
 */
public final class LoveManorDecorateDaoImpl implements LoveManorDecorateDao {
  public final RoomDatabase __db;

  public final w_2<DressDecorateInfo> __insertionAdapterOfDressDecorateInfo;

  public LoveManorDecorateDaoImpl(@N_2 final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDressDecorateInfo = new w_2<DressDecorateInfo>() {
      @Override
      @N_2
      public String b() {
        // OR REPLACE deletes a row that clashes on a unique key and inserts the new one. A null
        // path or sourceFileName in the entity therefore clears the stored value.
        return "INSERT OR REPLACE INTO `LoveManorDecorateInfo` (`dressId`,`updateTime`,`path`,`sourceFileName`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(@N_2 final f_2 statement, @N_2 final DressDecorateInfo entity) {
        // dressId and updateTime are primitives and are always bound as numbers. Only path and
        // sourceFileName can be null.
        statement.b0(1, entity.getDressId());
        statement.b0(2, entity.getUpdateTime());
        if (entity.getPath() == null) {
          statement.i0(3);
        } else {
          statement.V0(3, entity.getPath());
        }
        if (entity.getSourceFileName() == null) {
          statement.i0(4);
        } else {
          statement.V0(4, entity.getSourceFileName());
        }
      }
    };
  }

  @Override
  public DressDecorateInfo getLoveManorDecorateByDressId(final int dressId) {
    final String _sql = "SELECT * FROM LoveManorDecorateInfo WHERE dressId = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        _stmt.b0(_argIndex, dressId);
        final int _cursorIndexOfDressId = r_2.d(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _cursorIndexOfPath = r_2.d(_stmt, "path");
        final int _cursorIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        // Only the first matching row is read, and the result is null when no row has this
        // dressId.
        final DressDecorateInfo _result;
        if (_stmt.U3()) {
          final int _tmpDressId;
          // The stored dressId is narrowed from long to int.
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_cursorIndexOfSourceFileName);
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
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, path);
        }
        final int _cursorIndexOfDressId = r_2.d(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _cursorIndexOfPath = r_2.d(_stmt, "path");
        final int _cursorIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        // Only the first match is read, and the result is null when none matches. Several rows may
        // share a path unless the schema forbids it, and without ORDER BY which one comes first is
        // not defined.
        final DressDecorateInfo _result;
        if (_stmt.U3()) {
          final int _tmpDressId;
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_cursorIndexOfSourceFileName);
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
    c_2.h(__db, false, true, (_connection) -> {
      // Only updateTime changes. A dressId with no row changes nothing and inserts no row.
      final String _sql = "UPDATE LoveManorDecorateInfo SET updateTime=? WHERE dressId=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        // Bind order follows the placeholders: the new time goes first and dressId second.
        // Swapping them would compare dressId against the time value.
        _stmt.b0(_argIndex, decorateUpdateTime);
        _argIndex = 2;
        _stmt.b0(_argIndex, dressId);
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteLoveManorDecorate(final int dressId) {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LoveManorDecorateInfo WHERE dressId=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        _stmt.b0(_argIndex, dressId);
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateLoveManorSourceFileName(final int dressId, final String sourceName) {
    c_2.h(__db, false, true, (_connection) -> {
      // The new name is bound at 1 and dressId at 2, matching the placeholder order. A dressId
      // with no row changes nothing.
      final String _sql = "UPDATE LoveManorDecorateInfo SET sourceFileName=? WHERE dressId=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (sourceName == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, sourceName);
        }
        _argIndex = 2;
        _stmt.b0(_argIndex, dressId);
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertLoveManorDecorate(final DressDecorateInfo loveManorDecorateInfo) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfDressDecorateInfo.d(_connection, loveManorDecorateInfo);
      return null;
    });
  }

  @Override
  public List<DressDecorateInfo> getAllLoveManorDecorates() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM LoveManorDecorateInfo";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final int _cursorIndexOfDressId = r_2.d(_stmt, "dressId");
        final int _cursorIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _cursorIndexOfPath = r_2.d(_stmt, "path");
        final int _cursorIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
        final List<DressDecorateInfo> _result = new ArrayList<DressDecorateInfo>();
        while (_stmt.U3()) {
          final DressDecorateInfo _item;
          final int _tmpDressId;
          _tmpDressId = (int) (_stmt.getLong(_cursorIndexOfDressId));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.m3(_cursorIndexOfPath);
          }
          final String _tmpSourceFileName;
          if (_stmt.isNull(_cursorIndexOfSourceFileName)) {
            _tmpSourceFileName = null;
          } else {
            _tmpSourceFileName = _stmt.m3(_cursorIndexOfSourceFileName);
          }
          _item = new DressDecorateInfo(_tmpDressId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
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
