package app.dao;

import app.chat.entity.UserRelatedBehavior;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;

import d1.f_2;

import i.N_2;

import java.util.Collections;
import java.util.List;

/**
 * Data access for UserRelatedBehavior rows, keyed by the string identity column.
 */
public final class UserRelatedBehaviorDaoImpl implements UserRelatedBehaviorDao {
  public final RoomDatabase __db;

  public final w_2<UserRelatedBehavior> __insertAdapterOfUserRelatedBehavior;

  public UserRelatedBehaviorDaoImpl(@N_2 final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfUserRelatedBehavior = new w_2<UserRelatedBehavior>() {
      // SQL used to insert one row
      @Override
      @N_2
      public String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint replaces the existing one.
        return "INSERT OR REPLACE INTO `UserRelatedBehavior` (`identity`,`closeRiskBehaviorTime`) VALUES (?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void a(@N_2 final f_2 statement,
          @N_2 final UserRelatedBehavior entity) {
        if (entity.getIdentityValue() == null) {
          statement.i0(1);
        } else {
          statement.V0(1, entity.getIdentityValue());
        }
        // closeRiskBehaviorTime goes into slot 2, after identity in slot 1, matching the INSERT
        // column list.
        statement.b0(2, entity.getCloseRiskBehaviorTimeValue());
      }
    };
  }

  /**
   * A DELETE with no WHERE clause removes every row in the table.
   */
  @Override
  public void deleteAllUserBehaviors() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UserRelatedBehavior";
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
  public UserRelatedBehavior getUserBehavior(final String id) {
    final String _sql = "SELECT * FROM UserRelatedBehavior WHERE identity=?";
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
        final int _columnIndexOfCloseRiskBehaviorTime = r_2.d(_stmt, "closeRiskBehaviorTime");
        final UserRelatedBehavior _result;
        // Only the first row is read. With no matching row the method returns null.
        if (_stmt.U3()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.m3(_columnIndexOfIdentity);
          }
          final int _tmpCloseRiskBehaviorTime;
          // The stored value is narrowed to int, so anything above 2147483647 wraps. For example,
          // 2147483648 reads back as -2147483648.
          _tmpCloseRiskBehaviorTime = (int) (_stmt.getLong(_columnIndexOfCloseRiskBehaviorTime));
          _result = new UserRelatedBehavior(_tmpIdentity,_tmpCloseRiskBehaviorTime);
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
  public void insertUserBehavior(final UserRelatedBehavior userRelatedBehavior) {
    c_2.h(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfUserRelatedBehavior.d(_connection, userRelatedBehavior);
      return null;
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
