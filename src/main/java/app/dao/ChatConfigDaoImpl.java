/*
 * Stores and reads chat configuration rows in the ChatConfigInfo table. The constructor builds an
 * insert-or-replace adapter, and insertChatConfig runs it inside a write transaction.
 * getChatConfig runs a read-only query and maps the first matching row back into a new entity.
 * Both methods block the caller until the database work is done and use the RoomDatabase given to
 * the constructor.
 */
package app.dao;

import app.chat.entity.ChatConfigInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ChatConfigDaoImpl implements ChatConfigDao {
    public final EntityInsertAdapter<ChatConfigInfo> __insertAdapterOfChatConfigInfo;

    public final RoomDatabase __db;

    public ChatConfigDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfChatConfigInfo = new EntityInsertAdapter<ChatConfigInfo>() {
            @Override
            @NonNull
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing one on a unique or
                // primary key deletes the old row instead of failing, so repeating an insert acts
                // as an overwrite.
                return "INSERT OR REPLACE INTO `ChatConfigInfo` (`identity`,`selectedLangId`,`setLangId`,`setLangShortName`) VALUES (?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column list in the SQL, so component1 must
            // go to identity, component2 to selectedLangId, and so on. An absent component is
            // bound as SQL NULL, and the two numeric components are bound as longs.
            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final ChatConfigInfo entity) {
                if (entity.component1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.component1());
                }
                if (entity.component2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.component2());
                }
                if (entity.component3() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.component3());
                }
                if (entity.component4() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.component4());
                }
            }
        };
    }

    @Override
    public void insertChatConfig(final ChatConfigInfo chatConfigInfo) {
        // The false and true arguments ask for a writable connection inside a transaction, so the
        // insert is committed before the call returns.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfChatConfigInfo.insert(_connection, chatConfigInfo);
            return null;
        });
    }

    @Override
    public ChatConfigInfo getChatConfig(final String identity) {
        final String _sql = "SELECT * FROM ChatConfigInfo WHERE identity = ?";
        // Reads run on a read-only connection without a transaction. A null identity is bound as
        // NULL, and because NULL = NULL is never true in SQL, such a call always returns null.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            ChatConfigInfo result = null;
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (identity == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, identity);
                }
                // Columns are found by name, so their order in SELECT * does not matter. A column
                // missing from the table makes getColumnIndexOrThrow throw before any row is read.
                final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
                final int _columnIndexOfSelectedLangId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectedLangId");
                final int _columnIndexOfSetLangId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setLangId");
                final int _columnIndexOfSetLangShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setLangShortName");
                // Only the first row is mapped; if no row matches, result stays null and null is
                // returned.
                if (_stmt.step()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
                    }
                    final Integer _tmpSelectedLangId;
                    if (_stmt.isNull(_columnIndexOfSelectedLangId)) {
                        _tmpSelectedLangId = null;
                    } else {
                        // The stored 64-bit value is narrowed by the cast, so a value beyond int
                        // range such as 4294967301 would read back as 5.
                        _tmpSelectedLangId = (int) (_stmt.getLong(_columnIndexOfSelectedLangId));
                    }
                    final Integer _tmpSetLangId;
                    if (_stmt.isNull(_columnIndexOfSetLangId)) {
                        _tmpSetLangId = null;
                    } else {
                        _tmpSetLangId = (int) (_stmt.getLong(_columnIndexOfSetLangId));
                    }
                    final String _tmpSetLangShortName;
                    if (_stmt.isNull(_columnIndexOfSetLangShortName)) {
                        _tmpSetLangShortName = null;
                    } else {
                        _tmpSetLangShortName = _stmt.getText(_columnIndexOfSetLangShortName);
                    }
                    result = new ChatConfigInfo(_tmpIdentity,_tmpSelectedLangId,_tmpSetLangId,_tmpSetLangShortName);
                }
                return result;
            } finally {
                // Closing in finally frees the statement even when binding or reading throws.
                _stmt.close();
            }
        });
    }

    /**
     * No type converter classes are needed for this entity's columns, so the list is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
