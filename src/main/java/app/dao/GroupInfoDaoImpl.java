package app.dao;

import app.chat.entity.ConvGroupInfo;
import app.storage.StringListConverter;

import V0.w_2;

import androidx.room.RoomDatabase;

import b1.c_2;
import b1.r_2;
import b1.v_2;

import d1.f_2;

import i.N_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the ConvGroupInfo table. Rows are looked up and deleted by groupNumber. The
 * avatar list is kept as one text column through StringListConverter.
 */
public final class GroupInfoDaoImpl implements ConvGroupDao {
  public final RoomDatabase __db;

  public final w_2<ConvGroupInfo> __insertionAdapterOfConvGroupInfo;

  public final StringListConverter stringListConverter = new StringListConverter();

  public GroupInfoDaoImpl(@N_2 final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConvGroupInfo = new w_2<ConvGroupInfo>() {
      @Override
      @N_2
      public String b() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and the new one is
        // inserted whole. Null fields in the entity therefore overwrite stored values rather than
        // keeping them.
        return "INSERT OR REPLACE INTO `ConvGroupInfo` (`groupNumber`,`name`,`avatars`,`updateTime`,`faceUrl`,`familyRank`,`familyRankUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 must follow the column list in the INSERT text. Adding or reordering
      // a column means changing both.
      @Override
      public void a(@N_2 final f_2 statement, @N_2 final ConvGroupInfo entity) {
        if (entity.component1() == null) {
          statement.i0(1);
        } else {
          statement.V0(1, entity.component1());
        }
        if (entity.component2() == null) {
          statement.i0(2);
        } else {
          statement.V0(2, entity.component2());
        }
        // The avatar list goes through the converter first, and only the converted string decides
        // which branch runs.
        final String _tmp = stringListConverter.fromList(entity.component3());
        if (_tmp == null) {
          statement.i0(3);
        } else {
          statement.V0(3, _tmp);
        }
        // updateTime is a primitive long, so it has no null branch.
        statement.b0(4, entity.component4());
        if (entity.component5() == null) {
          statement.i0(5);
        } else {
          statement.V0(5, entity.component5());
        }
        if (entity.component6() == null) {
          statement.i0(6);
        } else {
          statement.b0(6, entity.component6());
        }
        if (entity.component7() == null) {
          statement.i0(7);
        } else {
          statement.V0(7, entity.component7());
        }
      }
    };
  }

  @Override
  public void deleteAllConvGroups() {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ConvGroupInfo";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertConvGroups(final List<ConvGroupInfo> groupBriefList) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfConvGroupInfo.c(_connection, groupBriefList);
      return null;
    });
  }

  @Override
  public void deleteConvGroup(final String groupId) {
    c_2.h(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ConvGroupInfo WHERE groupNumber = ?";
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.i0(_argIndex);
        } else {
          _stmt.V0(_argIndex, groupId);
        }
        _stmt.U3();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<ConvGroupInfo> getConvGroupsByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM ConvGroupInfo WHERE groupNumber IN (");
    // The placeholder count is fixed here from ids.size(). The list must not change before the
    // loop below binds it, or the number of bound values will not match. An empty list gives IN
    // (), which SQLite accepts and which matches no rows.
    final int _inputSize = ids.size();
    v_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return c_2.h(__db, true, false, (_connection) -> {
      final f_2 _stmt = _connection.d4(_sql);
      try {
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.i0(_argIndex);
          } else {
            _stmt.V0(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _cursorIndexOfGroupNumber = r_2.d(_stmt, "groupNumber");
        final int _cursorIndexOfName = r_2.d(_stmt, "name");
        final int _cursorIndexOfAvatars = r_2.d(_stmt, "avatars");
        final int _cursorIndexOfUpdateTime = r_2.d(_stmt, "updateTime");
        final int _cursorIndexOfFaceUrl = r_2.d(_stmt, "faceUrl");
        final int _cursorIndexOfFamilyRank = r_2.d(_stmt, "familyRank");
        final int _cursorIndexOfFamilyRankUrl = r_2.d(_stmt, "familyRankUrl");
        final List<ConvGroupInfo> _result = new ArrayList<ConvGroupInfo>();
        while (_stmt.U3()) {
          final ConvGroupInfo _item_1;
          final String _tmpGroupNumber;
          if (_stmt.isNull(_cursorIndexOfGroupNumber)) {
            _tmpGroupNumber = null;
          } else {
            _tmpGroupNumber = _stmt.m3(_cursorIndexOfGroupNumber);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.m3(_cursorIndexOfName);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAvatars)) {
            _tmp = null;
          } else {
            _tmp = _stmt.m3(_cursorIndexOfAvatars);
          }
          // The avatar list is read back through the same converter that wrote it in the insert
          // adapter.
          final List<String> _tmpAvatars = stringListConverter.toList(_tmp);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpFaceUrl;
          if (_stmt.isNull(_cursorIndexOfFaceUrl)) {
            _tmpFaceUrl = null;
          } else {
            _tmpFaceUrl = _stmt.m3(_cursorIndexOfFaceUrl);
          }
          final Integer _tmpFamilyRank;
          if (_stmt.isNull(_cursorIndexOfFamilyRank)) {
            _tmpFamilyRank = null;
          } else {
            // The stored value is narrowed from long to int, so anything outside int range wraps.
            _tmpFamilyRank = (int) (_stmt.getLong(_cursorIndexOfFamilyRank));
          }
          final String _tmpFamilyRankUrl;
          if (_stmt.isNull(_cursorIndexOfFamilyRankUrl)) {
            _tmpFamilyRankUrl = null;
          } else {
            _tmpFamilyRankUrl = _stmt.m3(_cursorIndexOfFamilyRankUrl);
          }
          _item_1 = new ConvGroupInfo(_tmpGroupNumber,_tmpName,_tmpAvatars,_tmpUpdateTime,_tmpFaceUrl,_tmpFamilyRank,_tmpFamilyRankUrl);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertConvGroup(final ConvGroupInfo groupBriefList) {
    c_2.h(__db, false, true, (_connection) -> {
      __insertionAdapterOfConvGroupInfo.d(_connection, groupBriefList);
      return null;
    });
  }

  @N_2
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the only converter used here is the plain field created with this DAO.
    return Collections.emptyList();
  }
}
