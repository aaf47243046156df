/*
 * Reads and writes group rows in the ConvGroupInfo table through Room. The columns are a text
 * groupNumber, a name, a list of avatar strings, an update time, a face URL, a nullable family
 * rank and its URL. ConvGroup's component1 to component7 map by position onto those seven columns,
 * both when an insert is bound and when a row is rebuilt. Reordering either side therefore changes
 * which value lands in which column. The shared stringListConverter turns the avatar list into one
 * text column and back. Inserts replace existing rows, the single delete matches on groupNumber,
 * and every call blocks until its database work ends.
 */
package app.dao;

import app.chat.entity.ConvGroup;
import app.storage.StringListConverter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupInfoDaoImpl implements ConvGroupDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<ConvGroup> __insertionAdapterOfConvGroupInfo;

  /**
   * The same instance encodes avatars on insert and decodes them on read, so the stored text has
   * to be something this converter's toList understands.
   */
  public final StringListConverter stringListConverter = new StringListConverter();

  public GroupInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConvGroupInfo = new EntityInsertAdapter<ConvGroup>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConvGroupInfo` (`groupNumber`,`name`,`avatars`,`updateTime`,`faceUrl`,`familyRank`,`familyRankUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ConvGroup entity) {
        // component1 is groupNumber. Each nullable field binds SQL NULL when absent, and otherwise
        // binds its value.
        if (entity.component1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.component1());
        }
        if (entity.component2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.component2());
        }
        // fromList decides the text stored for the avatars list; if it returns null, the column
        // gets NULL.
        final String _tmp = stringListConverter.fromList(entity.component3());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // updateTime is bound with no null check. familyRank at position 6 is checked for null and
        // bound as NULL when absent.
        statement.bindLong(4, entity.component4());
        if (entity.component5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.component5());
        }
        if (entity.component6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.component6());
        }
        if (entity.component7() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.component7());
        }
      }
    };
  }

  @Override
  public void deleteAllConvGroups() {
    // Clears the whole table with one statement inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ConvGroupInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void insertConvGroups(final List<ConvGroup> groupBriefList) {
    // The list is inserted in one transaction, and any group whose key already exists is replaced.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfConvGroupInfo.insert(_connection, groupBriefList);
      return null;
    });
  }

  @Override
  public void deleteConvGroup(final String groupId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ConvGroupInfo WHERE groupNumber = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null groupId binds NULL, which equals nothing in SQL, so no row is deleted.
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<ConvGroup> getConvGroupsByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM ConvGroupInfo WHERE groupNumber IN (");
    // ids must be non-null, and its size sets the placeholder count; for example, two ids give
    // "groupNumber IN (?,?)". The list must keep that size until the binding inside the lambda.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Values are bound in list order starting at index 1 to line up with the placeholders.
        // Null entries bind NULL and match no row.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Columns are found by name after binding, and a missing column throws before any row is
        // read.
        final int _cursorIndexOfGroupNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupNumber");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfAvatars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatars");
        final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _cursorIndexOfFaceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "faceUrl");
        final int _cursorIndexOfFamilyRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "familyRank");
        final int _cursorIndexOfFamilyRankUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "familyRankUrl");
        final List<ConvGroup> _result = new ArrayList<ConvGroup>();
        // Because IN tests membership, each stored group appears at most once even if its id is
        // listed twice. Rows come back in SQLite's order, not in the order of ids.
        while (_stmt.step()) {
          final ConvGroup _item_1;
          final String _tmpGroupNumber;
          if (_stmt.isNull(_cursorIndexOfGroupNumber)) {
            _tmpGroupNumber = null;
          } else {
            _tmpGroupNumber = _stmt.getText(_cursorIndexOfGroupNumber);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfAvatars)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfAvatars);
          }
          // A NULL avatars column reaches toList as null, and the converter decides what list that
          // becomes.
          final List<String> _tmpAvatars = stringListConverter.toList(_tmp);
          final long _tmpUpdateTime;
          // updateTime is read with no null check, so a NULL in that column reads as 0.
          _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
          final String _tmpFaceUrl;
          if (_stmt.isNull(_cursorIndexOfFaceUrl)) {
            _tmpFaceUrl = null;
          } else {
            _tmpFaceUrl = _stmt.getText(_cursorIndexOfFaceUrl);
          }
          final Integer _tmpFamilyRank;
          // A NULL familyRank stays a null Integer; any other value is read as a long and narrowed
          // to int.
          if (_stmt.isNull(_cursorIndexOfFamilyRank)) {
            _tmpFamilyRank = null;
          } else {
            _tmpFamilyRank = (int) (_stmt.getLong(_cursorIndexOfFamilyRank));
          }
          final String _tmpFamilyRankUrl;
          if (_stmt.isNull(_cursorIndexOfFamilyRankUrl)) {
            _tmpFamilyRankUrl = null;
          } else {
            _tmpFamilyRankUrl = _stmt.getText(_cursorIndexOfFamilyRankUrl);
          }
          _item_1 = new ConvGroup(_tmpGroupNumber,_tmpName,_tmpAvatars,_tmpUpdateTime,_tmpFaceUrl,_tmpFamilyRank,_tmpFamilyRankUrl);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertConvGroup(final ConvGroup groupBriefList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The single-object form of insertConvGroups, using the same insert-or-replace statement in
      // its own transaction.
      __insertionAdapterOfConvGroupInfo.insert(_connection, groupBriefList);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because stringListConverter is created in this class and does not have to
    // be supplied from outside.
    return Collections.emptyList();
  }
}
