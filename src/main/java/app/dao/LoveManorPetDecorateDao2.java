package app.dao;

import app.chat.entity.PetDecorateInfo;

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
 * DAO for the LoveManorPetDecorateInfo table. Each method prepares its own statement and closes it
 * in finally, so a read or write that throws still releases the statement.
 */
public final class LoveManorPetDecorateDao2 implements LoveManorPetDecorateDao {
    public final w_2<PetDecorateInfo> __insertAdapterOfLoveManorPetDecorateInfo;

    public final RoomDatabase __db;

    public LoveManorPetDecorateDao2(@N_2 final RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO and reused for every insert made through it.
        this.__insertAdapterOfLoveManorPetDecorateInfo = new w_2<PetDecorateInfo>() {
            @Override
            @N_2
            public String b() {
                // With OR REPLACE, a row that clashes with an existing one on a unique or primary
                // key replaces it, so inserting the same resource again overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `LoveManorPetDecorateInfo` (`resId`,`updateTime`,`path`,`sourceFileName`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(@N_2 final f_2 statement,
                    @N_2 final PetDecorateInfo entity) {
                // Parameter numbers follow the INSERT column list: resId 1, updateTime 2, path 3,
                // sourceFileName 4. Reordering one side without the other writes values into the
                // wrong columns.
                if (entity.getResId() == null) {
                    statement.i0(1);
                } else {
                    statement.V0(1, entity.getResId());
                }
                // updateTime is a primitive long, so it has no null branch.
                statement.b0(2, entity.getUpdateTime());
                if (entity.getPath() == null) {
                    statement.i0(3);
                } else {
                    statement.V0(3, entity.getPath());
                }
                if (entity.getSourceFileName() == null) {
                    statement.i0(4);
                } else {
                    statement.V0(4, entity.getSourceFileName());
                }
            }
        };
    }

    @Override
    public void insertPetDecorate(final PetDecorateInfo loveManorPetDecorateInfo) {
        c_2.h(__db, false, true, (_connection) -> {
            __insertAdapterOfLoveManorPetDecorateInfo.d(_connection, loveManorPetDecorateInfo);
            return null;
        });
    }

    @Override
    public List<PetDecorateInfo> getAllPetDecorates() {
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo";
        return c_2.h(__db, true, false, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                // Columns are looked up by name once, before the row loop, so the column order of
                // SELECT * doesn't matter. Renaming a column breaks these lookups.
                final int _columnIndexOfResId = r_2.d(_stmt, "resId");
                final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
                final int _columnIndexOfPath = r_2.d(_stmt, "path");
                final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
                final List<PetDecorateInfo> _result = new ArrayList<PetDecorateInfo>();
                // An empty table gives an empty list, never null.
                while (_stmt.U3()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.m3(_columnIndexOfResId);
                    }
                    final long _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.m3(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
                    }
                    final PetDecorateInfo _item = new PetDecorateInfo(_tmpResId,_tmpUpdateTime,_tmpPath,_tmpSourceFileName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public PetDecorateInfo getPetDecorateById(final String id) {
        // With no ORDER BY, only the first matching row read is used. The result is null when no
        // row matches.
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo WHERE resId = ?";
        return c_2.h(__db, true, false, (_connection) -> {
            PetDecorateInfo result = null;
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (id == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, id);
                }
                final int _columnIndexOfResId = r_2.d(_stmt, "resId");
                final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
                final int _columnIndexOfPath = r_2.d(_stmt, "path");
                final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
                if (_stmt.U3()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.m3(_columnIndexOfResId);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.m3(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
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
        // If several rows share a path, only the first one read is returned, and without ORDER BY
        // which one that is isn't fixed. The result is null when none match.
        final String _sql = "SELECT * FROM LoveManorPetDecorateInfo WHERE path = ?";
        return c_2.h(__db, true, false, (_connection) -> {
            PetDecorateInfo result = null;
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (path == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, path);
                }
                final int _columnIndexOfResId = r_2.d(_stmt, "resId");
                final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
                final int _columnIndexOfPath = r_2.d(_stmt, "path");
                final int _columnIndexOfSourceFileName = r_2.d(_stmt, "sourceFileName");
                if (_stmt.U3()) {
                    final String _tmpResId;
                    if (_stmt.isNull(_columnIndexOfResId)) {
                        _tmpResId = null;
                    } else {
                        _tmpResId = _stmt.m3(_columnIndexOfResId);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.m3(_columnIndexOfPath);
                    }
                    final String _tmpSourceFileName;
                    if (_stmt.isNull(_columnIndexOfSourceFileName)) {
                        _tmpSourceFileName = null;
                    } else {
                        _tmpSourceFileName = _stmt.m3(_columnIndexOfSourceFileName);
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
        // Deleting an id that isn't stored changes nothing, and the method returns nothing, so
        // callers can't tell whether a row was removed.
        final String _sql = "DELETE FROM LoveManorPetDecorateInfo WHERE resId=?";
        c_2.h(__db, false, true, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (id == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, id);
                }
                _stmt.U3();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void updatePetDecorateTime(final String id, final long decorateUpdateTime) {
        // Only updateTime changes and the other columns keep their values. An id with no row
        // updates nothing, and nothing reports that.
        final String _sql = "UPDATE LoveManorPetDecorateInfo SET updateTime=? WHERE resId=?";
        c_2.h(__db, false, true, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                // Index 1 is the new time and index 2 the id, in the order the ? marks appear in
                // the SQL.
                _stmt.b0(1, decorateUpdateTime);
                if (id == null) {
                    _stmt.i0(2);
                } else {
                    _stmt.V0(2, id);
                }
                _stmt.U3();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void updatePetSourceFileName(final String id, final String sourceName) {
        // Only sourceFileName changes. A null sourceName takes the null branch below, while the
        // other columns keep their values.
        final String _sql = "UPDATE LoveManorPetDecorateInfo SET sourceFileName=? WHERE resId=?";
        c_2.h(__db, false, true, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (sourceName == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, sourceName);
                }
                if (id == null) {
                    _stmt.i0(2);
                } else {
                    _stmt.V0(2, id);
                }
                _stmt.U3();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Collections.emptyList is immutable, so callers can't add to the list returned here.
     */
    @N_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
