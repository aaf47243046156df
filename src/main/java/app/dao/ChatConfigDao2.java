package app.dao;

import app.chat.entity.ChatConfigInfo;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;

import d1.f_2;

import i.N_2;

import java.util.Collections;
import java.util.List;

/**
 * DAO for ChatConfigInfo rows, one per identity. Each statement is closed in finally even when
 * reading throws.
 */
public final class ChatConfigDao2 implements ChatConfigDao {
    public final w_2<ChatConfigInfo> __insertAdapterOfChatConfigInfo;

    public final RoomDatabase __db;

    public ChatConfigDao2(@N_2 final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfChatConfigInfo = new w_2<ChatConfigInfo>() {
            @Override
            @N_2
            public String b() {
                // With OR REPLACE, saving the config for an identity that already has one
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `ChatConfigInfo` (`identity`,`selectedLangId`,`setLangId`,`setLangShortName`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(@N_2 final f_2 statement,
                    @N_2 final ChatConfigInfo entity) {
                // component1 to component4 are bound in the column order of the INSERT: identity,
                // selectedLangId, setLangId, setLangShortName. The read below passes them to the
                // constructor in the same order.
                if (entity.component1() == null) {
                    statement.i0(1);
                } else {
                    statement.V0(1, entity.component1());
                }
                // Both language ids are nullable Integers, so each has its own null branch and a
                // null is read back as null.
                if (entity.component2() == null) {
                    statement.i0(2);
                } else {
                    statement.b0(2, entity.component2());
                }
                if (entity.component3() == null) {
                    statement.i0(3);
                } else {
                    statement.b0(3, entity.component3());
                }
                if (entity.component4() == null) {
                    statement.i0(4);
                } else {
                    statement.V0(4, entity.component4());
                }
            }
        };
    }

    @Override
    public void insertChatConfig(final ChatConfigInfo chatConfigInfo) {
        c_2.h(__db, false, true, (_connection) -> {
            __insertAdapterOfChatConfigInfo.d(_connection, chatConfigInfo);
            return null;
        });
    }

    @Override
    public ChatConfigInfo getChatConfig(final String identity) {
        final String _sql = "SELECT * FROM ChatConfigInfo WHERE identity = ?";
        return c_2.h(__db, true, false, (_connection) -> {
            ChatConfigInfo result = null;
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (identity == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, identity);
                }
                final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
                final int _columnIndexOfSelectedLangId = r_2.d(_stmt, "selectedLangId");
                final int _columnIndexOfSetLangId = r_2.d(_stmt, "setLangId");
                final int _columnIndexOfSetLangShortName = r_2.d(_stmt, "setLangShortName");
                if (_stmt.U3()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.m3(_columnIndexOfIdentity);
                    }
                    final Integer _tmpSelectedLangId;
                    if (_stmt.isNull(_columnIndexOfSelectedLangId)) {
                        _tmpSelectedLangId = null;
                    } else {
                        // The stored integer is read as a long and cast to int. A value outside
                        // the int range would wrap; for example, 4294967297 becomes 1.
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
                        _tmpSetLangShortName = _stmt.m3(_columnIndexOfSetLangShortName);
                    }
                    // Without a matching row the method returns null, not a default config.
                    result = new ChatConfigInfo(_tmpIdentity,_tmpSelectedLangId,_tmpSetLangId,_tmpSetLangShortName);
                }
                return result;
            } finally {
                _stmt.close();
            }
        });
    }

    @N_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
