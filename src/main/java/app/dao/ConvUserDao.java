/*
 * Stores and loads conversation user profiles in the ConvUserInfo table. The constructor builds
 * one insert-or-replace adapter that binds fifteen columns, turning the two nested objects into
 * JSON text through the converter fields and the three flags into 1 or 0. The single insert and
 * the list insert both run this adapter inside a write transaction. Lookups by one identity or by
 * a list of identities map rows back through the same converters, and two delete methods remove
 * one row or every row. Every method blocks the caller until its database work is done.
 */
package app.dao;

import app.chat.entity.ConvUser;

import app.bubble.AvatarBoxConverter;
import app.bubble.BubbleDbInfoConverter;

import app.model3.BubbleDbInfo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import com.solvotec.commonbase.dao.resp.AvatarBox;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConvUserDao implements ConvUserInfoDao {
    /**
     * Built once in the constructor and shared by insertConvUsers and insertConvUser.
     */
    public final EntityInsertAdapter<ConvUser> __insertAdapterOfConvUserInfo;

    /**
     * Turns bubble info into the JSON text of the bubbleInfo column and back again; the same
     * instance serves both the write path and the read path.
     */
    public final BubbleDbInfoConverter bubbleInfoConverter = new BubbleDbInfoConverter();

    /**
     * Turns the avatar box into the JSON text of the avatarBox column and back again, on both the
     * write path and the read path.
     */
    public final AvatarBoxConverter avatarBoxConverter = new AvatarBoxConverter();

    public final RoomDatabase __db;

    public ConvUserDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfConvUserInfo = new EntityInsertAdapter<ConvUser>() {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a unique or primary
                // key overwrite it instead of failing. The fifteen placeholders follow the column
                // list, and bind must fill them in that same order.
                return "INSERT OR REPLACE INTO `ConvUserInfo` (`identity`,`nickname`,`headUrl`,`nationFlag`,`vipExpire`,`updateTime`,`nobleLevel`,`alias`,`status`,`bubbleInfo`,`avatarBox`,`accountType`,`isFollow`,`isFans`,`isOnline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final ConvUser entity) {
                if (entity.getIdentity() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getIdentity());
                }
                if (entity.getNickname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getNickname());
                }
                if (entity.getHeadUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getHeadUrl());
                }
                if (entity.getNationFlag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getNationFlag());
                }
                // vipExpire is bound as NULL when missing. updateTime and nobleLevel have no null
                // check and are always bound as numbers.
                if (entity.getVipExpire() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getVipExpire());
                }
                statement.bindLong(6, entity.getUpdateTime());
                statement.bindLong(7, entity.getNobleLevel());
                if (entity.getAlias() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getAlias());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getStatus());
                }
                // The converter's output decides whether the column gets NULL: a null JSON string
                // is stored as NULL, and any other text is stored unchanged.
                final String _tmp = bubbleInfoConverter.toJson(entity.getBubbleInfo());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp);
                }
                final String _tmp_1 = avatarBoxConverter.toJson(entity.getAvatarBox());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmp_1);
                }
                // accountType is stored as a number. The three flags are stored as 1 for true and
                // 0 for false and are read back as true for any non-zero value.
                statement.bindLong(12, entity.getAccountType());
                statement.bindLong(13, entity.isFollow() ? 1L : 0L);
                statement.bindLong(14, entity.isFans() ? 1L : 0L);
                statement.bindLong(15, entity.isOnline() ? 1L : 0L);
            }
        };
    }

    @Override
    public void insertConvUsers(final List<ConvUser> convUserInfoList) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // The whole list is inserted on one connection inside one transaction, so the rows are
            // committed together.
            __insertAdapterOfConvUserInfo.insert(_connection, convUserInfoList);
            return null;
        });
    }

    @Override
    public void insertConvUser(final ConvUser convUserInfo) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfConvUserInfo.insert(_connection, convUserInfo);
            return null;
        });
    }

    @Override
    public List<ConvUser> getConvUsersByIds(final List<String> identities) {
        // The IN clause needs one placeholder per identity, so the SQL is built on each call. For
        // three identities it reads SELECT * FROM ConvUserInfo WHERE identity IN (?,?,?) LIMIT
        // 500.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM ConvUserInfo WHERE identity IN (");
        // identities must not be null, because its size is read here before any query runs.
        final int _inputSize = identities.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // At most 500 rows come back, however many identities are passed. With no ORDER BY, the
        // row order is whatever SQLite yields.
        _stringBuilder.append(") LIMIT 500");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Arguments are bound from index 1 in list order to match the placeholders. A null
                // identity is bound as NULL, and since IN never matches NULL, it adds no row.
                int _argIndex = 1;
                for (String _item : identities) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Columns are found by name, so table column order does not matter. A missing
                // column makes the lookup throw before any row is read.
                final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
                final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
                final int _columnIndexOfHeadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headUrl");
                final int _columnIndexOfNationFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nationFlag");
                final int _columnIndexOfVipExpire = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vipExpire");
                final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                final int _columnIndexOfNobleLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nobleLevel");
                final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfBubbleInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bubbleInfo");
                final int _columnIndexOfAvatarBox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarBox");
                final int _columnIndexOfAccountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountType");
                final int _columnIndexOfIsFollow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollow");
                final int _columnIndexOfIsFans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFans");
                final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
                // When nothing matches, the method returns an empty list, not null.
                final List<ConvUser> _result = new ArrayList<ConvUser>();
                while (_stmt.step()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
                    }
                    final String _tmpNickname;
                    if (_stmt.isNull(_columnIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _stmt.getText(_columnIndexOfNickname);
                    }
                    final String _tmpHeadUrl;
                    if (_stmt.isNull(_columnIndexOfHeadUrl)) {
                        _tmpHeadUrl = null;
                    } else {
                        _tmpHeadUrl = _stmt.getText(_columnIndexOfHeadUrl);
                    }
                    final String _tmpNationFlag;
                    if (_stmt.isNull(_columnIndexOfNationFlag)) {
                        _tmpNationFlag = null;
                    } else {
                        _tmpNationFlag = _stmt.getText(_columnIndexOfNationFlag);
                    }
                    final Long _tmpVipExpire;
                    if (_stmt.isNull(_columnIndexOfVipExpire)) {
                        _tmpVipExpire = null;
                    } else {
                        _tmpVipExpire = _stmt.getLong(_columnIndexOfVipExpire);
                    }
                    // updateTime, nobleLevel and accountType are read without a null check,
                    // matching the unconditional binds in the insert adapter.
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final int _tmpNobleLevel;
                    // The 64-bit value is narrowed to int, so a stored value beyond int range
                    // wraps; 4294967298 would read as 2.
                    _tmpNobleLevel = (int) (_stmt.getLong(_columnIndexOfNobleLevel));
                    final String _tmpAlias;
                    if (_stmt.isNull(_columnIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _stmt.getText(_columnIndexOfAlias);
                    }
                    final Integer _tmpStatus;
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                    }
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBubbleInfo)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBubbleInfo);
                    }
                    // The raw text, which is null for a NULL column, goes straight to the
                    // converter, and the converter decides what that becomes.
                    final BubbleDbInfo _tmpBubbleInfo;
                    _tmpBubbleInfo = bubbleInfoConverter.fromJson(_tmp);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfAvatarBox)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfAvatarBox);
                    }
                    final AvatarBox _tmpAvatarBox;
                    _tmpAvatarBox = avatarBoxConverter.fromJson(_tmp_1);
                    final int _tmpAccountType;
                    _tmpAccountType = (int) (_stmt.getLong(_columnIndexOfAccountType));
                    final boolean _tmpIsFollow;
                    final int _tmp_2;
                    // A flag is read as a number and becomes true when it is non-zero, so a stored
                    // 2 reads as true.
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFollow));
                    _tmpIsFollow = _tmp_2 != 0;
                    final boolean _tmpIsFans;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsFans));
                    _tmpIsFans = _tmp_3 != 0;
                    final boolean _tmpIsOnline;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsOnline));
                    _tmpIsOnline = _tmp_4 != 0;
                    // The thirteenth constructor argument has no column in this table and is
                    // always 0 for users loaded here. The insert adapter does not write it either,
                    // so any other value is lost after a save and reload.
                    final ConvUser _item = new ConvUser(_tmpIdentity,_tmpNickname,_tmpHeadUrl,_tmpNationFlag,_tmpVipExpire,_tmpUpdateTime,_tmpNobleLevel,_tmpAlias,_tmpStatus,_tmpBubbleInfo,_tmpAvatarBox,_tmpAccountType,0,_tmpIsFollow,_tmpIsFans,_tmpIsOnline);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally frees the statement even when a bind, a column lookup or a
                // converter throws.
                _stmt.close();
            }
        });
    }

    @Override
    public ConvUser getConvUserById(final String identity) {
        final String _sql = "SELECT * FROM ConvUserInfo WHERE identity=?";
        // This is the same read-only, non-transactional query as the list lookup, but for one
        // identity. A null identity matches no row, since identity=NULL is never true.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            ConvUser result = null;
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (identity == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, identity);
                }
                final int _columnIndexOfIdentity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identity");
                final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
                final int _columnIndexOfHeadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headUrl");
                final int _columnIndexOfNationFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nationFlag");
                final int _columnIndexOfVipExpire = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vipExpire");
                final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
                final int _columnIndexOfNobleLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nobleLevel");
                final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfBubbleInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bubbleInfo");
                final int _columnIndexOfAvatarBox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarBox");
                final int _columnIndexOfAccountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountType");
                final int _columnIndexOfIsFollow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFollow");
                final int _columnIndexOfIsFans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFans");
                final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
                // Only the first matching row is mapped; with no match, result stays null and null
                // is returned.
                if (_stmt.step()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.getText(_columnIndexOfIdentity);
                    }
                    final String _tmpNickname;
                    if (_stmt.isNull(_columnIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _stmt.getText(_columnIndexOfNickname);
                    }
                    final String _tmpHeadUrl;
                    if (_stmt.isNull(_columnIndexOfHeadUrl)) {
                        _tmpHeadUrl = null;
                    } else {
                        _tmpHeadUrl = _stmt.getText(_columnIndexOfHeadUrl);
                    }
                    final String _tmpNationFlag;
                    if (_stmt.isNull(_columnIndexOfNationFlag)) {
                        _tmpNationFlag = null;
                    } else {
                        _tmpNationFlag = _stmt.getText(_columnIndexOfNationFlag);
                    }
                    final Long _tmpVipExpire;
                    if (_stmt.isNull(_columnIndexOfVipExpire)) {
                        _tmpVipExpire = null;
                    } else {
                        _tmpVipExpire = _stmt.getLong(_columnIndexOfVipExpire);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final int _tmpNobleLevel;
                    _tmpNobleLevel = (int) (_stmt.getLong(_columnIndexOfNobleLevel));
                    final String _tmpAlias;
                    if (_stmt.isNull(_columnIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _stmt.getText(_columnIndexOfAlias);
                    }
                    final Integer _tmpStatus;
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                    }
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBubbleInfo)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBubbleInfo);
                    }
                    final BubbleDbInfo _tmpBubbleInfo;
                    _tmpBubbleInfo = bubbleInfoConverter.fromJson(_tmp);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfAvatarBox)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfAvatarBox);
                    }
                    final AvatarBox _tmpAvatarBox;
                    _tmpAvatarBox = avatarBoxConverter.fromJson(_tmp_1);
                    final int _tmpAccountType;
                    _tmpAccountType = (int) (_stmt.getLong(_columnIndexOfAccountType));
                    final boolean _tmpIsFollow;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFollow));
                    _tmpIsFollow = _tmp_2 != 0;
                    final boolean _tmpIsFans;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsFans));
                    _tmpIsFans = _tmp_3 != 0;
                    final boolean _tmpIsOnline;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsOnline));
                    _tmpIsOnline = _tmp_4 != 0;
                    result = new ConvUser(_tmpIdentity,_tmpNickname,_tmpHeadUrl,_tmpNationFlag,_tmpVipExpire,_tmpUpdateTime,_tmpNobleLevel,_tmpAlias,_tmpStatus,_tmpBubbleInfo,_tmpAvatarBox,_tmpAccountType,0,_tmpIsFollow,_tmpIsFans,_tmpIsOnline);
                }
                return result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteConvUserById(final String userId) {
        final String _sql = "DELETE FROM ConvUserInfo WHERE identity = ?";
        // Runs inside a write transaction, and step executes the delete once. A null or unknown
        // userId removes nothing and raises no error.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, userId);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAllConvUsers() {
        final String _sql = "DELETE FROM ConvUserInfo";
        // With no WHERE clause, the single step removes every row in the table.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * No converter classes are reported here; the two converters this class uses are created as
     * its own fields.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
