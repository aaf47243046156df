package app.dao;

import app.chat.entity.BlackUser;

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
 * Data access for the BlackUser table. As the insert below shows, each row holds only the identity
 * column.
 */
public final class BlackUserDaoImpl implements BlackUserDao {
  public final RoomDatabase __db;

  public final w_2<BlackUser> __insertionAdapterOfBlackUser;

  public BlackUserDaoImpl(@N_2 final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackUser = new w_2<BlackUser>() {
      @Override
      @N_2
      public String b() {
        // OR REPLACE makes an insert that clashes on a unique key replace the existing row instead
        // of failing. Inserting the same identity again therefore raises no conflict.
        return "INSERT OR REPLACE INTO `BlackUser` (`identity`) VALUES (?)";
      }

      @Override
      public void a(@N_2 final f_2 statement, @N_2 final BlackUser entity) {
        if (entity.getIdentityValue() == null) {
          statement.i0(1);
        } else {
          statement.V0(1, entity.getIdentityValue());
        }
      }
    };
  }

  @Override
  public void deleteAllBlackUsers() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM BlackUser";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertBlackUser(final BlackUser blackUser) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfBlackUser.d(_connection, blackUser);
      return null;
    });
  }

  @Override
  public void insertBlackUsers(final List<BlackUser> blackUserList) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfBlackUser.c(_connection, blackUserList);
      return null;
    });
  }

  @Override
  public BlackUser getBlackUserById(final String id) {
    final String _sql = "SELECT * FROM BlackUser WHERE identity = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, id);
        }
        final int _cursorIndexOfIdentity = r_2.d(_stmt, "identity");
        final BlackUser _result;
        // Only the first match is read, and the result is null when no row has this identity.
        if (_stmt.U3()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_cursorIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.m3(_cursorIndexOfIdentity);
          }
          _result = new BlackUser(_tmpIdentity);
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
  public void deleteBlackUserById(final String id) {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM BlackUser WHERE identity=?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, id);
        }
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<String> getAll() {
    final String _sql = "SELECT identity FROM BlackUser";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.U3()) {
          final String _item;
          // Column 0 is identity only because the query selects that single column. Selecting more
          // columns could move it.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.m3(0);
          }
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
