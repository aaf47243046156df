/*
 * Keeps, per user id, a set of acquaintance ids in the ChatAcquaintance table. Every method runs
 * its SQL through DBUtil.performBlocking. The read passes read-only with no transaction, and the
 * writes pass writable inside a transaction. updateAcquaintances wraps the interface's default
 * body in such a write transaction.
 */
package app.dao;

import app.chat.entity.ChatAcquaintanceEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the ChatAcquaintance table, written like the other DAO implementations here:
 * one insert adapter, and each query run on a connection from the database.
 */
public final class ChatAcquaintanceDaoImpl implements ChatAcquaintanceDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<ChatAcquaintanceEntity> __insertAdapterOfChatAcquaintanceEntity;

  public ChatAcquaintanceDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // This is the one adapter that insertAcquaintances uses; INSERT OR REPLACE means an entity
    // whose id already exists overwrites that row instead of failing.
    this.__insertAdapterOfChatAcquaintanceEntity = new EntityInsertAdapter<ChatAcquaintanceEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next row id.
        return "INSERT OR REPLACE INTO `ChatAcquaintance` (`id`,`userId`,`acquaintanceId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ChatAcquaintanceEntity entity) {
        // Binds in the column order of the query: id, userId and acquaintanceId fill slots 1 to 3.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getAcquaintanceId());
      }
    };
  }

  @Override
  public List<String> getAcquaintanceIds(final String userId) {
    final String _sql = "SELECT acquaintanceId FROM ChatAcquaintance WHERE userId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        // Stays empty, not null, when the user has no rows; duplicate acquaintance ids are kept as
        // separate entries.
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          _result.add(_stmt.getText(0));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAcquaintances(final List<ChatAcquaintanceEntity> acquaintances) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChatAcquaintanceEntity.insert(_connection, acquaintances);
      return null;
    });
  }

  @Override
  public void deleteAcquaintances(final String userId, final List<String> acquaintanceIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ChatAcquaintance WHERE userId = ? AND acquaintanceId IN (");
    final int _inputSize = acquaintanceIds.size();
    // Writes one placeholder per id: three ids give "IN (?,?,?)", bound to slots 2 to 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, userId);
        // Slot 1 already holds userId, so the ids start at slot 2.
        int _argIndex = 2;
        for (String _item : acquaintanceIds) {
          _stmt.bindText(_argIndex, _item);
          _argIndex++;
        }
        // A single step runs the DELETE; it returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * The interface's own diff of old and new ids, run in one transaction.
   */
  @Override
  public void updateAcquaintances(final String userId, final List<String> newAcquaintanceIds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The default body is reached through ChatAcquaintanceDao.super because this class overrides
      // the method to add the transaction.
      ChatAcquaintanceDao.super.updateAcquaintances(userId, newAcquaintanceIds);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the columns are bound as plain long and text.
    return Collections.emptyList();
  }
}
