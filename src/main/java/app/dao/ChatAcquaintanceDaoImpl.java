package app.dao;

import app.chat.entity.ChatAcquaintanceEntity;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.v_2;

import d1.f_2;

import i.N_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the ChatAcquaintance table, written like the other DAO implementations here:
 * one insert adapter, and each query run on a connection from the database.
 */
public final class ChatAcquaintanceDaoImpl implements ChatAcquaintanceDao {
  public final RoomDatabase __db;

  public final w_2<ChatAcquaintanceEntity> __insertAdapterOfChatAcquaintanceEntity;

  public ChatAcquaintanceDaoImpl(@N_2 final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatAcquaintanceEntity = new w_2<ChatAcquaintanceEntity>() {
      @Override
      @N_2
      public String b() {
        // An id of 0 becomes NULL, so SQLite assigns the next row id.
        return "INSERT OR REPLACE INTO `ChatAcquaintance` (`id`,`userId`,`acquaintanceId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(@N_2 final f_2 statement, @N_2 final ChatAcquaintanceEntity entity) {
        statement.b0(1, entity.getId());
        statement.V0(2, entity.getUserId());
        statement.V0(3, entity.getAcquaintanceId());
      }
    };
  }

  @Override
  public List<String> getAcquaintanceIds(final String userId) {
    final String _sql = "SELECT acquaintanceId FROM ChatAcquaintance WHERE userId = ?";
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.V0(1, userId);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.U3()) {
          _result.add(_stmt.m3(0));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAcquaintances(final List<ChatAcquaintanceEntity> acquaintances) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertAdapterOfChatAcquaintanceEntity.c(_connection, acquaintances);
      return null;
    });
  }

  @Override
  public void deleteAcquaintances(final String userId, final List<String> acquaintanceIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ChatAcquaintance WHERE userId = ? AND acquaintanceId IN (");
    final int _inputSize = acquaintanceIds.size();
    v_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    c_2.h(__db, false, true, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.V0(1, userId);
        int _argIndex = 2;
        for (String _item : acquaintanceIds) {
          _stmt.V0(_argIndex, _item);
          _argIndex++;
        }
        _stmt.U3();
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
    c_2.h(__db, false, true, (_connection) -> {
      ChatAcquaintanceDao.super.updateAcquaintances(userId, newAcquaintanceIds);
      return null;
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
