/*
 * Stores a per-identity auto-translate setting made of an on/off flag and a last-show-guide time.
 * A full row is written through an INSERT OR REPLACE adapter. The flag alone is changed in place
 * by an UPDATE on the matching identity, and one row is read back by identity. The flag is kept as
 * 1 or 0, and any nonzero value reads back as true.
 */
package app.dao;

import app.chat.entity.UserAutoTranslate;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserAutoTranslateDaoImpl implements UserAutoTranslateDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<UserAutoTranslate> __insertAdapterOfUserAutoTranslate;

  public UserAutoTranslateDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // bind fills identity, isOpen and lastShowGuideTime into positions 1 to 3, matching
    // createQuery.
    this.__insertAdapterOfUserAutoTranslate = new EntityInsertAdapter<UserAutoTranslate>() {
      // SQL used to insert one row
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserAutoTranslate` (`identity`,`isOpen`,`lastShowGuideTime`) VALUES (?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserAutoTranslate entity) {
        // A null identity is bound as SQL NULL, and such a row cannot later be found or updated
        // through identity = ?, which is never true for NULL.
        if (entity.getIdentity() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIdentity());
        }
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getLastShowGuideTime());
      }
    };
  }

  @Override
  public void setAutoTranslateOpen(final String id, final boolean isOpen) {
    // This only changes a row that already exists. If no row has this identity, nothing is written
    // and no row is created.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UserAutoTranslate SET isOpen=? WHERE identity=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true becomes 1 and false becomes 0, the same encoding the insert adapter uses.
        final int _tmp = isOpen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public UserAutoTranslate getAutoTranslate(final String id) {
    final String _sql = "SELECT * FROM UserAutoTranslate WHERE identity = ?";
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
        final int _columnIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
        final int _columnIndexOfLastShowGuideTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastShowGuideTime");
        final UserAutoTranslate _result;
        // A missing row gives null, so callers must handle that case before reading isOpen.
        if (_stmt.step()) {
          final String _tmpIdentity;
          if (_stmt.isNull(_columnIndexOfIdentity)) {
            _tmpIdentity = null;
          } else {
            _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
          }
          final boolean _tmpIsOpen;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsOpen));
          _tmpIsOpen = _tmp != 0;
          final long _tmpLastShowGuideTime;
          // lastShowGuideTime is kept as a full long, with no narrowing.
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfUserAutoTranslate.insert(_connection, userAutoTranslate);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This returns an empty, immutable list, because no type converter classes are required.
    return Collections.emptyList();
  }
}
