/*
 * Keeps blocked identities in the BlackUser table through Room, with one text column per row.
 * Single and batch inserts share one insert-or-replace adapter, so an insert that clashes on a key
 * replaces the old row instead of failing. Lookup and single delete match on identity, and getAll
 * returns only the identity strings. Each call blocks until its database work finishes.
 */
package app.dao;

import app.chat.entity.BlackUser;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlackUserDaoImpl implements BlackUserDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<BlackUser> __insertionAdapterOfBlackUser;

  public BlackUserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackUser = new EntityInsertAdapter<BlackUser>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BlackUser` (`identity`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final BlackUser entity) {
        // A null identity is bound as SQL NULL instead of being passed to bindText.
        if (entity.getIdentity() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIdentity());
        }
      }
    };
  }

  @Override
  public void deleteAllBlackUsers() {
    // Clears the whole table with one statement inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM BlackUser";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertBlackUser(final BlackUser blackUser) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfBlackUser.insert(_connection, blackUser);
      return null;
    });
  }

  @Override
  public void insertBlackUsers(final List<BlackUser> blackUserList) {
    // The list is inserted in one transaction, so a failure partway leaves none of it stored.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfBlackUser.insert(_connection, blackUserList);
      return null;
    });
  }

  @Override
  public BlackUser getBlackUserById(final String id) {
    final String _sql = "SELECT * FROM BlackUser WHERE identity = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and identity = NULL is never true in SQL. So the lookup returns
        // null even when a row with a NULL identity exists.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _cursorIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final BlackUser _result;
        // Only the first matching row is read, and no match returns null instead of throwing.
        if (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_cursorIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_cursorIndexOfIdentity);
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM BlackUser WHERE identity=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the lookup, a null id matches no row, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<String> getAll() {
    final String _sql = "SELECT identity FROM BlackUser";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The query selects a single column, so index 0 is used directly instead of a lookup by
          // name. A NULL identity becomes a null element in the list.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This table needs no type converters supplied from outside.
    return Collections.emptyList();
  }
}
