/*
 * Maps user identities to alias strings in the UserAliasInfo table. Entries go in one at a time or
 * as a list through the same INSERT OR REPLACE adapter. They are removed one at a time, by a list
 * of identities, or all at once. The two list-based methods build their IN clause at call time
 * with one ? per identity and then bind each identity in order, so the placeholders and the bound
 * values agree in count. Both identity and alias may be null and are carried as SQL NULL in either
 * direction.
 */
package app.dao;

import app.model.UserAliasInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the UserAliasInfo table. Each method runs its SQL through DBUtil.performBlocking with __db. Reads
 * pass true, false and writes pass false, true, and any new method should follow the same pattern.
 */
public final class UserAliasDaoImpl implements UserAliasDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<UserAliasInfo> __insertAdapterOfUserAliasInfo;

  public UserAliasDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // One adapter serves both insertUserAlias and insertUserAliases, and its bind positions 1 and
    // 2 follow the column list in createQuery.
    this.__insertAdapterOfUserAliasInfo = new EntityInsertAdapter<UserAliasInfo>() {
      // SQL used to insert one row
      @Override
      @NonNull
      public String createQuery() {
        // An insert whose primary or unique key clashes with an existing row replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `UserAliasInfo` (`identity`,`alias`) VALUES (?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserAliasInfo entity) {
        // Both fields are nullable, so a null is bound as SQL NULL rather than passed to bindText.
        if (entity.getIdentityValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIdentityValue());
        }
        if (entity.getAliasValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAliasValue());
        }
      }
    };
  }

  @Override
  public void deleteAllUserAliases() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UserAliasInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With no WHERE clause, one step removes every row, and an empty table is fine.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<UserAliasInfo> getAllUserAliases() {
    final String _sql = "SELECT * FROM UserAliasInfo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final List<UserAliasInfo> _result = new ArrayList<UserAliasInfo>();
        // Rows come back in whatever order SQLite scans them, and an empty table gives an empty
        // list.
        while (_stmt.step()) {
          final UserAliasInfo _item;
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _item = new UserAliasInfo(_tmpIdentity,_tmpAlias);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertUserAliases(final List<UserAliasInfo> infoLists) {
    // The whole list is written within one performBlocking call, so every row goes through the
    // same connection and transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts every entity of the list
      __insertAdapterOfUserAliasInfo.insert(_connection, infoLists);
      return null;
    });
  }

  @Override
  public void deleteUserAliasesByIds(final List<String> ids) {
    // The SQL depends on how many ids there are, so it is built here, before the database block.
    // For a list of 3 ids, it reads DELETE FROM UserAliasInfo WHERE identity in (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM UserAliasInfo WHERE identity in (");
    // A null list throws NullPointerException here, before any database work.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding walks the same list in order, so each id lands on the next placeholder. The list
        // must not change size between building the SQL and running this loop.
        for (String _item : ids) {
          // A null id is bound as NULL, and identity in (NULL) is never true, so a null id deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<UserAliasInfo> getUserAliasesByIds(final String... userIds) {
    // This uses the same placeholder scheme as deleteUserAliasesByIds, but from varargs. For
    // example, two ids prepare SELECT * FROM UserAliasInfo WHERE identity in(?,?). A call with no
    // arguments leaves nothing between the parentheses.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM UserAliasInfo WHERE identity in(");
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final List<UserAliasInfo> _result = new ArrayList<UserAliasInfo>();
        // Matching rows are collected in SQLite's order, not in the order of userIds, and an id
        // with no row is simply absent from the result.
        while (_stmt.step()) {
          final UserAliasInfo _item_1;
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _item_1 = new UserAliasInfo(_tmpIdentity,_tmpAlias);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteUserAlias(final String userId) {
    // The text is fixed, so it is built before the block. A null userId is bound as NULL, and
    // identity = NULL matches no row.
    final String _sql = "DELETE FROM UserAliasInfo WHERE identity =?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertUserAlias(final UserAliasInfo aliasInfo) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfUserAliasInfo.insert(_connection, aliasInfo);
      return null;
    });
  }

  @Override
  public UserAliasInfo getUserAlias(final String userId) {
    final String _sql = "SELECT * FROM UserAliasInfo WHERE identity =? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final UserAliasInfo _result;
        // Only the first matching row is read, and null is returned when none matches.
        if (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _result = new UserAliasInfo(_tmpIdentity,_tmpAlias);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This returns an empty, immutable list, because these columns need no type converter classes.
    return Collections.emptyList();
  }
}
