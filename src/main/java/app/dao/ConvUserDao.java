package app.dao;

import app.chat.entity.ConvUserInfo;

import app.bubble.AvatarBoxConverter;
import app.bubble.BubbleDbInfoConverter;

import app.model3.BubbleDbInfo;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;
import b1.v_2;

import com.solvotec.commonbase.dao.resp.AvatarBox;

import d1.f_2;

import i.N_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for ConvUserInfo rows keyed by identity. The two converters turn the bubble and avatar-box
 * objects into JSON text on write and back on read. Each statement is closed in finally even when
 * reading throws.
 */
public final class ConvUserDao implements ConvUserInfoDao {
    public final w_2<ConvUserInfo> __insertAdapterOfConvUserInfo;

    /**
     * Field initializers run before the constructor body, so these converters already exist when
     * the insert adapter is created, and that adapter uses them on every bind.
     */
    public final BubbleDbInfoConverter bubbleInfoConverter = new BubbleDbInfoConverter();

    public final AvatarBoxConverter avatarBoxConverter = new AvatarBoxConverter();

    public final RoomDatabase __db;

    public ConvUserDao(@N_2 final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfConvUserInfo = new w_2<ConvUserInfo>() {
            @Override
            @N_2
            public String b() {
                // With OR REPLACE, a user already stored under the same key is overwritten by the
                // newer record. The 15 columns here match parameter indices 1 to 15 in the binding
                // below, so adding a column means changing both.
                return "INSERT OR REPLACE INTO `ConvUserInfo` (`identity`,`nickname`,`headUrl`,`nationFlag`,`vipExpire`,`updateTime`,`nobleLevel`,`alias`,`status`,`bubbleInfo`,`avatarBox`,`accountType`,`isFollow`,`isFans`,`isOnline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(@N_2 final f_2 statement,
                    @N_2 final ConvUserInfo entity) {
                if (entity.getIdentityValue() == null) {
                    statement.i0(1);
                } else {
                    statement.V0(1, entity.getIdentityValue());
                }
                if (entity.getNickname() == null) {
                    statement.i0(2);
                } else {
                    statement.V0(2, entity.getNickname());
                }
                if (entity.getHeadUrlValue() == null) {
                    statement.i0(3);
                } else {
                    statement.V0(3, entity.getHeadUrlValue());
                }
                if (entity.getNationFlagValue() == null) {
                    statement.i0(4);
                } else {
                    statement.V0(4, entity.getNationFlagValue());
                }
                if (entity.getVipExpire() == null) {
                    statement.i0(5);
                } else {
                    statement.b0(5, entity.getVipExpire());
                }
                // updateTime and nobleLevel are primitives, so they have no null branch. vipExpire
                // and status are nullable and need one.
                statement.b0(6, entity.getUpdateTime());
                statement.b0(7, entity.getNobleLevel());
                if (entity.getAliasValue() == null) {
                    statement.i0(8);
                } else {
                    statement.V0(8, entity.getAliasValue());
                }
                if (entity.getStatus() == null) {
                    statement.i0(9);
                } else {
                    statement.b0(9, entity.getStatus());
                }
                // The bubble info is stored as the converter's JSON text. A null result from
                // toJson takes the null branch for column 10.
                final String _tmp = bubbleInfoConverter.toJson(entity.getBubbleInfoValue());
                if (_tmp == null) {
                    statement.i0(10);
                } else {
                    statement.V0(10, _tmp);
                }
                final String _tmp_1 = avatarBoxConverter.toJson(entity.getAvatarBoxValue());
                if (_tmp_1 == null) {
                    statement.i0(11);
                } else {
                    statement.V0(11, _tmp_1);
                }
                statement.b0(12, entity.getAccountTypeValue());
                // Booleans are stored as 1 or 0. On read, any non-zero value counts as true, so a
                // stored 2 would also read back as true.
                statement.b0(13, entity.isFollow() ? 1L : 0L);
                statement.b0(14, entity.isFans() ? 1L : 0L);
                statement.b0(15, entity.isOnline() ? 1L : 0L);
            }
        };
    }

    /**
     * The whole list is written inside one call, and each element gets the same OR REPLACE
     * handling as a single insert.
     */
    @Override
    public void insertConvUsers(final List<ConvUserInfo> convUserInfoList) {
        c_2.h(__db, false, true, (_connection) -> {
            __insertAdapterOfConvUserInfo.c(_connection, convUserInfoList);
            return null;
        });
    }

    @Override
    public void insertConvUser(final ConvUserInfo convUserInfo) {
        c_2.h(__db, false, true, (_connection) -> {
            __insertAdapterOfConvUserInfo.d(_connection, convUserInfo);
            return null;
        });
    }

    @Override
    public List<ConvUserInfo> getConvUsersByIds(final List<String> identities) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM ConvUserInfo WHERE identity IN (");
        // The list size is read before the database is touched, so a null list throws
        // NullPointerException here. The placeholder count is fixed from this size, and the loop
        // below must bind exactly that many values.
        final int _inputSize = identities.size();
        v_2.a(_stringBuilder, _inputSize);
        // At most 500 rows come back, even if more identities are passed. SQLite also limits how
        // many ? parameters one statement may hold, so very long lists can fail when the statement
        // is prepared.
        _stringBuilder.append(") LIMIT 500");
        final String _sql = _stringBuilder.toString();
        return c_2.h(__db, true, false, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                int _argIndex = 1;
                // Values are bound from index 1 in list order. Duplicate identities still match
                // each row only once, and ids with no row are simply missing from the result.
                for (String _item : identities) {
                    if (_item == null) {
                        _stmt.i0(_argIndex);
                    } else {
                        _stmt.V0(_argIndex, _item);
                    }
                    _argIndex++;
                }
                final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
                final int _columnIndexOfNickname = r_2.d(_stmt, "nickname");
                final int _columnIndexOfHeadUrl = r_2.d(_stmt, "headUrl");
                final int _columnIndexOfNationFlag = r_2.d(_stmt, "nationFlag");
                final int _columnIndexOfVipExpire = r_2.d(_stmt, "vipExpire");
                final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
                final int _columnIndexOfNobleLevel = r_2.d(_stmt, "nobleLevel");
                final int _columnIndexOfAlias = r_2.d(_stmt, "alias");
                final int _columnIndexOfStatus = r_2.d(_stmt, "status");
                final int _columnIndexOfBubbleInfo = r_2.d(_stmt, "bubbleInfo");
                final int _columnIndexOfAvatarBox = r_2.d(_stmt, "avatarBox");
                final int _columnIndexOfAccountType = r_2.d(_stmt, "accountType");
                final int _columnIndexOfIsFollow = r_2.d(_stmt, "isFollow");
                final int _columnIndexOfIsFans = r_2.d(_stmt, "isFans");
                final int _columnIndexOfIsOnline = r_2.d(_stmt, "isOnline");
                // Without ORDER BY, the result order isn't tied to the order of the input list.
                // Callers that need input order must re-sort by identity.
                final List<ConvUserInfo> _result = new ArrayList<ConvUserInfo>();
                while (_stmt.U3()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.m3(_columnIndexOfIdentity);
                    }
                    final String _tmpNickname;
                    if (_stmt.isNull(_columnIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _stmt.m3(_columnIndexOfNickname);
                    }
                    final String _tmpHeadUrl;
                    if (_stmt.isNull(_columnIndexOfHeadUrl)) {
                        _tmpHeadUrl = null;
                    } else {
                        _tmpHeadUrl = _stmt.m3(_columnIndexOfHeadUrl);
                    }
                    final String _tmpNationFlag;
                    if (_stmt.isNull(_columnIndexOfNationFlag)) {
                        _tmpNationFlag = null;
                    } else {
                        _tmpNationFlag = _stmt.m3(_columnIndexOfNationFlag);
                    }
                    // vipExpire is a nullable Long, so a NULL column stays null instead of
                    // becoming 0.
                    final Long _tmpVipExpire;
                    if (_stmt.isNull(_columnIndexOfVipExpire)) {
                        _tmpVipExpire = null;
                    } else {
                        _tmpVipExpire = _stmt.getLong(_columnIndexOfVipExpire);
                    }
                    final long _tmpUpdateTime;
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                    final int _tmpNobleLevel;
                    // The column is read as a long and cast to int. Values beyond the int range
                    // wrap; for example, 2147483648 becomes -2147483648.
                    _tmpNobleLevel = (int) (_stmt.getLong(_columnIndexOfNobleLevel));
                    final String _tmpAlias;
                    if (_stmt.isNull(_columnIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _stmt.m3(_columnIndexOfAlias);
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
                        _tmp = _stmt.m3(_columnIndexOfBubbleInfo);
                    }
                    final BubbleDbInfo _tmpBubbleInfo;
                    // fromJson is called even when the column was NULL, so the converter gets the
                    // null and decides what that produces.
                    _tmpBubbleInfo = bubbleInfoConverter.fromJson(_tmp);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfAvatarBox)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.m3(_columnIndexOfAvatarBox);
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
                    // The constructor arguments follow the same order as the INSERT column list
                    // above.
                    final ConvUserInfo _item = new ConvUserInfo(_tmpIdentity,_tmpNickname,_tmpHeadUrl,_tmpNationFlag,_tmpVipExpire,_tmpUpdateTime,_tmpNobleLevel,_tmpAlias,_tmpStatus,_tmpBubbleInfo,_tmpAvatarBox,_tmpAccountType,_tmpIsFollow,_tmpIsFans,_tmpIsOnline);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public ConvUserInfo getConvUserById(final String identity) {
        // With no ORDER BY, only the first matching row read is used. The result is null when the
        // identity isn't stored.
        final String _sql = "SELECT * FROM ConvUserInfo WHERE identity=?";
        return c_2.h(__db, true, false, (_connection) -> {
            ConvUserInfo result = null;
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (identity == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, identity);
                }
                final int _columnIndexOfIdentity = r_2.d(_stmt, "identity");
                final int _columnIndexOfNickname = r_2.d(_stmt, "nickname");
                final int _columnIndexOfHeadUrl = r_2.d(_stmt, "headUrl");
                final int _columnIndexOfNationFlag = r_2.d(_stmt, "nationFlag");
                final int _columnIndexOfVipExpire = r_2.d(_stmt, "vipExpire");
                final int _columnIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
                final int _columnIndexOfNobleLevel = r_2.d(_stmt, "nobleLevel");
                final int _columnIndexOfAlias = r_2.d(_stmt, "alias");
                final int _columnIndexOfStatus = r_2.d(_stmt, "status");
                final int _columnIndexOfBubbleInfo = r_2.d(_stmt, "bubbleInfo");
                final int _columnIndexOfAvatarBox = r_2.d(_stmt, "avatarBox");
                final int _columnIndexOfAccountType = r_2.d(_stmt, "accountType");
                final int _columnIndexOfIsFollow = r_2.d(_stmt, "isFollow");
                final int _columnIndexOfIsFans = r_2.d(_stmt, "isFans");
                final int _columnIndexOfIsOnline = r_2.d(_stmt, "isOnline");
                if (_stmt.U3()) {
                    final String _tmpIdentity;
                    if (_stmt.isNull(_columnIndexOfIdentity)) {
                        _tmpIdentity = null;
                    } else {
                        _tmpIdentity = _stmt.m3(_columnIndexOfIdentity);
                    }
                    final String _tmpNickname;
                    if (_stmt.isNull(_columnIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _stmt.m3(_columnIndexOfNickname);
                    }
                    final String _tmpHeadUrl;
                    if (_stmt.isNull(_columnIndexOfHeadUrl)) {
                        _tmpHeadUrl = null;
                    } else {
                        _tmpHeadUrl = _stmt.m3(_columnIndexOfHeadUrl);
                    }
                    final String _tmpNationFlag;
                    if (_stmt.isNull(_columnIndexOfNationFlag)) {
                        _tmpNationFlag = null;
                    } else {
                        _tmpNationFlag = _stmt.m3(_columnIndexOfNationFlag);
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
                        _tmpAlias = _stmt.m3(_columnIndexOfAlias);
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
                        _tmp = _stmt.m3(_columnIndexOfBubbleInfo);
                    }
                    final BubbleDbInfo _tmpBubbleInfo;
                    _tmpBubbleInfo = bubbleInfoConverter.fromJson(_tmp);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfAvatarBox)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.m3(_columnIndexOfAvatarBox);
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
                    result = new ConvUserInfo(_tmpIdentity,_tmpNickname,_tmpHeadUrl,_tmpNationFlag,_tmpVipExpire,_tmpUpdateTime,_tmpNobleLevel,_tmpAlias,_tmpStatus,_tmpBubbleInfo,_tmpAvatarBox,_tmpAccountType,_tmpIsFollow,_tmpIsFans,_tmpIsOnline);
                }
                return result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteConvUserById(final String userId) {
        // Removing an identity that isn't stored changes nothing, and nothing reports it.
        final String _sql = "DELETE FROM ConvUserInfo WHERE identity = ?";
        c_2.h(__db, false, true, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                if (userId == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.V0(1, userId);
                }
                _stmt.U3();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAllConvUsers() {
        // There is no WHERE clause, so every cached user row is removed.
        final String _sql = "DELETE FROM ConvUserInfo";
        c_2.h(__db, false, true, (_connection) -> {
            final f_2 _stmt = _connection.d4(_sql);
            try {
                _stmt.U3();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Returns an immutable empty list, even though this DAO creates its own converter instances.
     */
    @N_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
