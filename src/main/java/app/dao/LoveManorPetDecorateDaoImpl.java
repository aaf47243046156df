/*
 * Keeps a table of pet decoration resources, each holding a resource id, an update time, a path
 * and a source file name. An insert-or-replace adapter built in the constructor writes whole rows
 * inside a write transaction. Lookups return all rows, or the first row matching a resource id or
 * a path. Targeted statements delete a row, or change its update time or source file name, by
 * resource id. Each method blocks until its work is done and uses the RoomDatabase given to the
 * constructor.
 */
package app.dao;

import app.chat.entity.PetDecorateInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoveManorPetDecorateDaoImpl implements LoveManorPetDecorateDao {
    /**
     * Built once in the constructor and reused by every insertPetDecorate call.
     */
    public final EntityInsertAdapter<PetDecorateInfo> __insertAdapterOfLoveManorPetDecorateInfo;

    public final RoomDatabase __db;

    public LoveManorPetDecorateDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLoveManorPetDecorateInfo = new EntityInsertAdapter<PetDecorateInfo>() {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key instead of
                // failing, so repeating an insert acts as an overwrite. The four placeholders
                // follow the column list in order.
                return "INSERT OR REPLACE INTO `LoveManorPetDecorateInfo` (`resId`,`updateTime`,`path`,`sourceFileName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final PetDecorateInfo entity) {
                if (entity.getResId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getResId());
                }
                // updateTime is bound with no null check, unlike the three text columns, which
                // become NULL when absent.
                statement.bindLong(2, entity.getUpdateTime());
                if (entity.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getPath());
                }
                if (entity.getSourceFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getSourceFileName());
                }
            }
        };
    }

    @Override
    public void insertPetDecorate(final PetDecorateInfo loveManorPetDecorateInfo) {
        // Runs on a writable connection inside a transaction; the adapter supplies both the SQL
        // and the bindings.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfLoveManorPetDecorateInfo.insert(_connection, loveManorPetDecorateInfo);
            return null;
        });
    }

    @Override
    public List<PetDecorateInfo> getAllPetDecorates() {
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo";
        // Reads every row with no ORDER BY, so the list order is whatever SQLite yields. An empty
        // table gives an empty list rather than null.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are found by name once, before stepping, and reused for every
                // row. A missing column makes the lookup throw.
                final int _columnIndexOfResId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resId");
                final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
                final List<PetDecorateInfo> _result = new ArrayList<PetDecorateInfo>();
                while (_stmt.step()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.getText(_columnIndexOfResId);
                    }
                    // updateTime is read as a plain long with no null check, matching how the
                    // adapter binds it.
                    final long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
                    }
                    final PetDecorateInfo _item = new PetDecorateInfo(_tmpResId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally frees the statement even when reading throws.
                _stmt.close();
            }
        });
    }

    @Override
    public PetDecorateInfo getPetDecorateById(final String id) {
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo WHERE resId = ?";
        // A null id is bound as NULL, which resId = ? never matches, so the result is null.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            PetDecorateInfo result = null;
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                final int _columnIndexOfResId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resId");
                final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
                // Only the first row is mapped; when no row matches, result stays null.
                if (_stmt.step()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.getText(_columnIndexOfResId);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
                    }
                    result = new PetDecorateInfo(_tmpResId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
                }
                return result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public PetDecorateInfo getPetDecorateByPath(final String path) {
        // If several rows share a path, only the first one stepped is returned. Without an ORDER
        // BY, which row comes first is not fixed.
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo WHERE path = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            PetDecorateInfo result = null;
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (path == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, path);
                }
                final int _columnIndexOfResId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resId");
                final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _columnIndexOfSourceFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceFileName");
                if (_stmt.step()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.getText(_columnIndexOfResId);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.getText(_columnIndexOfSourceFileName);
                    }
                    result = new PetDecorateInfo(_tmpResId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
                }
                return result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deletePetDecorate(final String id) {
        final String _sql = "DELETE FROM LoveManorPetDecorateInfo WHERE resId=?";
        // Runs inside a write transaction. A null or unknown id deletes nothing and raises no
        // error.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void updatePetDecorateTime(final String id, final long decorateUpdateTime) {
        final String _sql = "UPDATE LoveManorPetDecorateInfo SET updateTime=? WHERE resId=?";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Parameters follow their order in the SQL: the new time is the first and the
                // resource id the second. For example, id r1 with time 1700 sets updateTime to
                // 1700 on the r1 row, and an id with no row changes nothing.
                _stmt.bindLong(1, decorateUpdateTime);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, id);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void updatePetSourceFileName(final String id, final String sourceName) {
        final String _sql = "UPDATE LoveManorPetDecorateInfo SET sourceFileName=? WHERE resId=?";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A null sourceName sets the column to NULL; it does not leave the column
                // unchanged.
                if (sourceName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, sourceName);
                }
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, id);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * This DAO uses no type converters, so the list is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
