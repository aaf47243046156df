package app.dao;

import app.chat.entity.UserAutoTranslate;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;

import d1.f_2;

import i.N_2;

import java.util.Collections;
import java.util.List;

/**
 * Data access for per-user UserAutoTranslate rows, keyed by the string identity column.
 */
public final class UserAutoTranslateDaoImpl implements UserAutoTranslateDao {
  public final RoomDatabase __db;

  public final w_2<UserAutoTranslate> __insertAdapterOfUserAutoTranslate;

  public UserAutoTranslateDaoImpl(@N_2 final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfUserAutoTranslate = new w_2<UserAutoTranslate>() {
      // SQL used to insert one row
      @Override
      @N_2
      public String b() {
        // With OR REPLACE, a conflicting row on a unique constraint is replaced rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `UserAutoTranslate` (`identity`,`isOpen`,`lastShowGuideTime`) VALUES (?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final UserAutoTranslate entity) {
        if (entity.getIdentityValue() == null) {
          statement.i0(1);
        } else {
          statement.V0(1, entity.getIdentityValue());
        }
        // isOpen is stored as 1 or 0. lastShowGuideTime goes into slot 3 unchanged.
        final int _tmp = entity.isOpenValue() ? 1 : 0;
        statement.b0(2, _tmp);
        statement.b0(3, entity.getLastShowGuideTimeValue());
      }
    };
  }

  /**
   * An UPDATE only changes existing rows. If no row has this identity, nothing is written and no
   * row is created.
   */
  @Override
  public void setAutoTranslateOpen(final String id, final boolean isOpen) {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UserAutoTranslate SET isOpen=? WHERE identity=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        // Slot 1 is the flag and slot 2 is the identity, in the order of the ? marks.
        final int _tmp = isOpen ? 1 : 0;
        _stmt.b0(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, id);
        }
        _stmt.U3();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public UserAutoTranslate getAutoTranslate(final String id) {
    final String _sql = "SELECT * FROM UserAutoTranslate WHERE identity = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, id);
        }
        final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
        final int _columnIndexOfIsOpen = r_2.d(_stmt, "isOpen");
        final int _columnIndexOfLastShowGuideTime = r_2.d(_stmt, "lastShowGuideTime");
        final UserAutoTranslate _result;
        // Only the first row is read. With no matching row the method returns null.
        if (_stmt.U3()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.m3(_columnIndexOfIdentity);
          }
          final boolean _tmpIsOpen;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsOpen));
          // Any nonzero stored value reads as true.
          _tmpIsOpen = _tmp != 0;
          final long _tmpLastShowGuideTime;
          _tmpLastShowGuideTime = _stmt.getLong(_columnIndexOfLastShowGuideTime);
          _result = new UserAutoTranslate(_tmpIdentity,_tmpIsOpen,_tmpLastShowGuideTime);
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
  public void insertAutoTranslate(final UserAutoTranslate userAutoTranslate) {
    c_2.h(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfUserAutoTranslate.d(_connection, userAutoTranslate);
      return null;
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
