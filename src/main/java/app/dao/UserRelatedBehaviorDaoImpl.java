/*
 * Records a closeRiskBehaviorTime value for each identity in the UserRelatedBehavior table. A row
 * is written whole by an INSERT OR REPLACE adapter or fetched by identity, and all rows can be
 * removed together. Writes pass the transaction flag to DBUtil.performBlocking, and the read
 * passes the read-only flag.
 */
package app.dao;

import app.chat.entity.UserRelatedBehavior;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserRelatedBehaviorDaoImpl implements UserRelatedBehaviorDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<UserRelatedBehavior> __insertAdapterOfUserRelatedBehavior;

  public UserRelatedBehaviorDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // bind fills identity and then closeRiskBehaviorTime, in the order of the column list in
    // createQuery.
    this.__insertAdapterOfUserRelatedBehavior = new EntityInsertAdapter<UserRelatedBehavior>() {
      // SQL used to insert one row
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserRelatedBehavior` (`identity`,`closeRiskBehaviorTime`) VALUES (?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserRelatedBehavior entity) {
        // A null identity goes in as SQL NULL and cannot be matched later by getUserBehavior,
        // since identity = NULL is never true.
        if (entity.getIdentity() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIdentity());
        }
        statement.bindLong(2, entity.getCloseRiskBehaviorTime());
      }
    };
  }

  @Override
  public void deleteAllUserBehaviors() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UserRelatedBehavior";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With no WHERE clause, one step removes every row, and an empty table raises no error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public UserRelatedBehavior getUserBehavior(final String id) {
    final String _sql = "SELECT * FROM UserRelatedBehavior WHERE identity=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfCloseRiskBehaviorTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeRiskBehaviorTime");
        final UserRelatedBehavior _result;
        // Only the first matching row is used, and no match returns null.
        if (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final int _tmpCloseRiskBehaviorTime;
          // The stored integer is read as a long and narrowed to int for the UserRelatedBehavior
          // constructor, so values beyond the int range keep only their low 32 bits.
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfUserRelatedBehavior.insert(_connection, userRelatedBehavior);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This returns an empty, immutable list, because no type converter classes are required.
    return Collections.emptyList();
  }
}
