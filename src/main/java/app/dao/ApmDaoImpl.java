/*
 * Stores and reads three kinds of performance records, each in its own table: start-up entries
 * with time, cost and a warm flag, ANR entries with only a time, and slow-method entries with time
 * and cost. Each table gets the same three operations: insert one row through a prepared insert
 * adapter, read all rows into a new list, and delete all rows. Every operation hands a lambda to
 * DBUtil.performBlocking on the shared RoomDatabase. Reads pass the read-only flag and writes pass
 * the transaction flag. Each lambda prepares, steps and closes its own statement, so no statement
 * outlives one call.
 */
package app.dao;

import app.chat.entity.ApmAnrInfo;
import app.chat.entity.ApmSlowMethodInfo;
import app.chat.entity.ApmStartUpInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApmDaoImpl implements ApmDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<ApmStartUpInfo> __insertAdapterOfApmStartUpInfo;

  public final EntityInsertAdapter<ApmAnrInfo> __insertAdapterOfApmAnrInfo;

  public final EntityInsertAdapter<ApmSlowMethodInfo> __insertAdapterOfApmSlowMethodInfo;

  /**
   * The three insert adapters are built once here and reused by every insert call, and each bind
   * method must fill placeholders in the same order as the column list of its own INSERT text.
   */
  public ApmDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfApmStartUpInfo = new EntityInsertAdapter<ApmStartUpInfo>() {
      // SQL used to insert one row
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a primary or unique key
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `ApmStartUpInfo` (`time`,`cost`,`warm`) VALUES (?,?,?)";
      }

      // binds the entity's columns to the insert statement
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ApmStartUpInfo entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getCost());
        // SQLite has no boolean type, so warm is stored as 1 or 0, and getStartUpInfos turns any
        // nonzero value back into true.
        final int _tmp = entity.getWarm() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertAdapterOfApmAnrInfo = new EntityInsertAdapter<ApmAnrInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ApmAnrInfo` (`time`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ApmAnrInfo entity) {
        // ANR rows carry a single value, so only placeholder 1 is bound.
        statement.bindLong(1, entity.getTime());
      }
    };
    this.__insertAdapterOfApmSlowMethodInfo = new EntityInsertAdapter<ApmSlowMethodInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ApmSlowMethodInfo` (`time`,`cost`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ApmSlowMethodInfo entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getCost());
      }
    };
  }

  @Override
  public void deleteAnrInfos() {
    // The flags mark this as a write, not read-only and run in a transaction. The block returns
    // null because the method is void, and performBlocking hands back whatever the block returns.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmAnrInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With no WHERE clause, one step removes every row, and an already empty table is left as
        // it is without error.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteStartUpInfos() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmStartUpInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertSlowMethodInfo(final ApmSlowMethodInfo info) {
    // This delegates to the adapter built in the constructor, so the SQL text and the binding
    // order live in one place.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // inserts a single entity
      __insertAdapterOfApmSlowMethodInfo.insert(_connection, info);
      return null;
    });
  }

  @Override
  public void insertAnrInfo(final ApmAnrInfo info) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfApmAnrInfo.insert(_connection, info);
      return null;
    });
  }

  @Override
  public void deleteSlowMethodInfos() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ApmSlowMethodInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ApmSlowMethodInfo> getSlowMethodInfos() {
    final String _sql = "SELECT * FROM ApmSlowMethodInfo";
    // This read is read-only and outside a transaction. The SQL text is fixed, so it is built
    // before the block.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the order that SELECT * returns does not matter, and a
        // missing column throws instead of reading the wrong field.
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cost");
        final List<ApmSlowMethodInfo> _result = new ArrayList<ApmSlowMethodInfo>();
        // Each step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, never null.
        while (_stmt.step()) {
          final ApmSlowMethodInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final int _tmpCost;
          // cost is read as a long and cast to int, which keeps only the low 32 bits. For example,
          // a stored 5000 comes back as 5000.
          _tmpCost = (int) (_stmt.getLong(_columnIndexOfCost));
          _item = new ApmSlowMethodInfo(_tmpTime,_tmpCost);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ApmAnrInfo> getAnrInfos() {
    final String _sql = "SELECT * FROM ApmAnrInfo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Only the time column is needed to rebuild an ApmAnrInfo.
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final List<ApmAnrInfo> _result = new ArrayList<ApmAnrInfo>();
        while (_stmt.step()) {
          final ApmAnrInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _item = new ApmAnrInfo(_tmpTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertStartUpInfo(final ApmStartUpInfo info) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter's bind fills time, cost and warm into positions 1 to 3.
      __insertAdapterOfApmStartUpInfo.insert(_connection, info);
      return null;
    });
  }

  @Override
  public List<ApmStartUpInfo> getStartUpInfos() {
    final String _sql = "SELECT * FROM ApmStartUpInfo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cost");
        final int _columnIndexOfWarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warm");
        final List<ApmStartUpInfo> _result = new ArrayList<ApmStartUpInfo>();
        while (_stmt.step()) {
          final ApmStartUpInfo _item;
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final int _tmpCost;
          _tmpCost = (int) (_stmt.getLong(_columnIndexOfCost));
          final boolean _tmpWarm;
          final int _tmp;
          // A stored 1 gives true and 0 gives false, and any other nonzero value also reads as
          // true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfWarm));
          _tmpWarm = _tmp != 0;
          _item = new ApmStartUpInfo(_tmpTime,_tmpCost,_tmpWarm);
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
    // This returns an empty, immutable list, because these tables need no type converter classes.
    return Collections.emptyList();
  }
}
