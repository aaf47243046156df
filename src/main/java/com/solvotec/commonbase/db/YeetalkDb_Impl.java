/*
 * Builds Room's database over seventeen SQLite tables. createOpenDelegate() returns an object that
 * creates and drops the tables, writes the identity hash into room_master_table, and checks each
 * table on disk against the expected columns and index. On each open, that object hands the
 * connection to the invalidation tracker, which watches the same seventeen table names that
 * clearAllTables() empties. Fifteen DAO getters share one pattern: a volatile field is read
 * without a lock, then checked again under synchronized(this), so each DAO object is built at most
 * once per database instance. getRequiredTypeConverters() pairs each DAO interface with the
 * converter list of the class that its getter builds.
 */
package com.solvotec.commonbase.db;

import app.dao.ApmDao;
import app.dao.ApmDaoImpl;
import app.dao.BehaviorReportDao;
import app.dao.BehaviorReportDaoImpl;
import app.dao.BlackUserDao;
import app.dao.BlackUserDaoImpl;
import app.dao.ChatAcquaintanceDao;
import app.dao.ChatAcquaintanceDaoImpl;
import app.dao.ChatConfigDao;
import app.dao.ChatConfigDaoImpl;
import app.dao.ConvGroupDao;
import app.dao.ConvUserDao;
import app.dao.ConvUserInfoDao;
import app.dao.CustomFaceDao;
import app.dao.CustomFaceInfoDao;
import app.dao.DecorateDao;
import app.dao.DecorateDaoImpl;
import app.dao.GroupInfoDaoImpl;
import app.dao.LoveManorDecorateDao;
import app.dao.LoveManorDecorateDaoImpl;
import app.dao.LoveManorPetDecorateDao;
import app.dao.LoveManorPetDecorateDaoImpl;
import app.dao.NetInfoRecordDao;
import app.dao.NetInfoRecordDaoImpl;
import app.dao.UserAliasDao;
import app.dao.UserAliasDaoImpl;
import app.dao.UserAutoTranslateDao;
import app.dao.UserAutoTranslateDaoImpl;
import app.dao.UserRelatedBehaviorDao;
import app.dao.UserRelatedBehaviorDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database over seventeen tables. Each DAO is built on first request and then reused for the life
 * of this object. The table names appear in five places: createAllTables(), dropAllTables(), onValidateSchema(), createInvalidationTracker() and clearAllTables(). A table added
 * or renamed in one place must change in all five.
 */
public final class YeetalkDb_Impl extends YeetalkDb {

    /**
     * Written only by convUserInfoDao(), which builds a ConvUserDao. The field is volatile so the
     * getter's first read, done without the lock, sees a fully built object once another thread
     * has stored one.
     */
    public volatile ConvUserInfoDao convUserInfoDao;

    /**
     * Filled by convGroupDao() with a GroupInfoDaoImpl. It stays null until that getter first
     * runs.
     */
    public volatile ConvGroupDao convGroupDao;

    /**
     * Filled by userRelatedBehaviorDao() with a UserRelatedBehaviorDaoImpl on first call.
     */
    public volatile UserRelatedBehaviorDao userRelatedBehaviorDao;

    /**
     * Filled by netInfoRecordDao() with a NetInfoRecordDaoImpl on first call.
     */
    public volatile NetInfoRecordDao netInfoRecordDao;

    /**
     * Filled by userAliasDao() with a UserAliasDaoImpl on first call.
     */
    public volatile UserAliasDao userAliasDao;

    /**
     * Filled by userAutoTranslateDao() with a UserAutoTranslateDaoImpl on first call.
     */
    public volatile UserAutoTranslateDao userAutoTranslateDao;

    /**
     * Filled by customFaceDao(), which builds a CustomFaceInfoDao rather than a class named after
     * CustomFaceDao.
     */
    public volatile CustomFaceDao customFaceDao;

    /**
     * Filled by decorateDao() with a DecorateDaoImpl on first call.
     */
    public volatile DecorateDao decorateDao;

    /**
     * Filled by behaviorReportDao() with a BehaviorReportDaoImpl on first call.
     */
    public volatile BehaviorReportDao behaviorReportDao;

    /**
     * Filled by apmDao() with an ApmDaoImpl. This one DAO type sits beside three Apm tables in the
     * schema.
     */
    public volatile ApmDao apmDao;

    /**
     * Filled by loveManorDecorateDao() with a LoveManorDecorateDaoImpl on first call.
     */
    public volatile LoveManorDecorateDao loveManorDecorateDao;

    /**
     * Filled by loveManorPetDecorateDao() with a LoveManorPetDecorateDaoImpl on first call.
     */
    public volatile LoveManorPetDecorateDao loveManorPetDecorateDao;

    /**
     * Filled by blackUserDao() with a BlackUserDaoImpl on first call.
     */
    public volatile BlackUserDao blackUserDao;

    /**
     * Filled by chatAcquaintanceDao() with a ChatAcquaintanceDaoImpl on first call.
     */
    public volatile ChatAcquaintanceDao chatAcquaintanceDao;

    /**
     * Filled by chatConfigDao() with a ChatConfigDaoImpl on first call.
     */
    public volatile ChatConfigDao chatConfigDao;

    /**
     * Returns the anonymous RoomOpenDelegate that Room calls to create, drop, validate and open
     * the file. The third constructor string is the separate legacy hash argument, and no code
     * here writes it to disk.
     */
    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // 19 is the version argument of RoomOpenDelegate. The second string is the same hash that
        // createAllTables() writes into room_master_table, and the two must stay identical.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(19, "3187b92627219f116ab34317f42cf06d", "2afb34a6e083dbd692e64f35cb112ef0") {
            // Creates every table and index, then records the identity hash.
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // Every statement uses IF NOT EXISTS, so running createAllTables() on a file that already has
                // some of these tables does not fail. Column names, types, NOT NULL flags and
                // primary keys here must match the entries built in onValidateSchema(). Any difference makes onValidateSchema()
                // report that table as a mismatch.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ConvUserInfo` (`identity` TEXT NOT NULL, `nickname` TEXT NOT NULL, `headUrl` TEXT NOT NULL, `nationFlag` TEXT, `vipExpire` INTEGER, `updateTime` INTEGER NOT NULL, `nobleLevel` INTEGER NOT NULL, `alias` TEXT, `status` INTEGER, `bubbleInfo` TEXT, `avatarBox` TEXT, `accountType` INTEGER NOT NULL, `isFollow` INTEGER NOT NULL, `isFans` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, PRIMARY KEY(`identity`))");
                // ConvGroupInfo has seven columns. Four of them (avatars, faceUrl, familyRank,
                // familyRankUrl) allow NULL, which matches the four false flags built for this
                // table in onValidateSchema().
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ConvGroupInfo` (`groupNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `avatars` TEXT, `updateTime` INTEGER NOT NULL, `faceUrl` TEXT, `familyRank` INTEGER, `familyRankUrl` TEXT, PRIMARY KEY(`groupNumber`))");
                // UserRelatedBehavior holds one row per identity. Both of its columns are NOT
                // NULL, so a row cannot exist without a closeRiskBehaviorTime value.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserRelatedBehavior` (`identity` TEXT NOT NULL, `closeRiskBehaviorTime` INTEGER NOT NULL, PRIMARY KEY(`identity`))");
                // Only requestId and status are NOT NULL here. The other twelve columns accept
                // NULL, so a record may be stored before its timing and status codes are known.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NetInfoRecord` (`requestId` TEXT NOT NULL, `callStartTime` INTEGER, `callEndTime` INTEGER, `networkTye` INTEGER, `serviceName` TEXT, `interfaceName` TEXT, `httpStatusCode` INTEGER, `busStatusCode` INTEGER, `hostName` TEXT, `remoteChainCost` INTEGER, `remoteChainLost` INTEGER, `connectStartTime` INTEGER, `connectEndTime` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`requestId`))");
                // UserAliasInfo keeps alias NOT NULL. The alias column in ConvUserInfo is
                // nullable, so the two tables accept different values for a column of the same
                // name.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserAliasInfo` (`identity` TEXT NOT NULL, `alias` TEXT NOT NULL, PRIMARY KEY(`identity`))");
                // All three UserAutoTranslate columns are NOT NULL, so every insert must supply
                // isOpen and lastShowGuideTime along with the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserAutoTranslate` (`identity` TEXT NOT NULL, `isOpen` INTEGER NOT NULL, `lastShowGuideTime` INTEGER NOT NULL, PRIMARY KEY(`identity`))");
                // Keyed on identity alone. userId has no unique constraint or index, so many rows
                // may share the same userId.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CustomFaceInfo` (`identity` TEXT NOT NULL, `userId` TEXT NOT NULL, `path` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`identity`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DecorateInfo` (`identity` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `isFirstLoad` INTEGER NOT NULL, `sourceFileName` TEXT NOT NULL, PRIMARY KEY(`identity`))");
                // AUTOINCREMENT makes SQLite give each new row an id larger than any id the table
                // has used, so ids freed by deletes are not handed out again.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BehaviorReportInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `params` TEXT NOT NULL, `status` INTEGER NOT NULL)");
                // The only column is also the key. A second row with the same time value, say 1000
                // twice, collides with the first on the primary key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ApmAnrInfo` (`time` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                // ApmStartUpInfo uses the same time key as ApmAnrInfo and adds two NOT NULL
                // INTEGER columns, cost and warm.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ApmStartUpInfo` (`time` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `warm` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                // ApmSlowMethodInfo has the same shape as ApmStartUpInfo without warm: key time
                // plus cost, both NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ApmSlowMethodInfo` (`time` INTEGER NOT NULL, `cost` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                // Keyed by an INTEGER dressId, and all four columns are NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LoveManorDecorateInfo` (`dressId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `sourceFileName` TEXT NOT NULL, PRIMARY KEY(`dressId`))");
                // Same four-column shape as LoveManorDecorateInfo, but the key resId is TEXT
                // rather than INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LoveManorPetDecorateInfo` (`resId` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `sourceFileName` TEXT NOT NULL, PRIMARY KEY(`resId`))");
                // BlackUser has a single key column, so a row carries no data beyond the identity
                // it holds.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BlackUser` (`identity` TEXT NOT NULL, PRIMARY KEY(`identity`))");
                // The id is the row key, while uniqueness of the userId and acquaintanceId pair
                // comes only from the index created next.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChatAcquaintance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `acquaintanceId` TEXT NOT NULL)");
                // This is the only index in the schema. onValidateSchema() expects it with this exact name,
                // unique, over the two columns in this order, both ascending.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatAcquaintance_userId_acquaintanceId` ON `ChatAcquaintance` (`userId`, `acquaintanceId`)");
                // ChatConfigInfo is created last, after the index. Apart from identity, all three
                // of its columns are nullable.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChatConfigInfo` (`identity` TEXT NOT NULL, `selectedLangId` INTEGER, `setLangId` INTEGER, `setLangShortName` TEXT, PRIMARY KEY(`identity`))");
                // room_master_table is created after the entity tables and is absent from the
                // drop, tracker and clear lists, so it outlives dropAllTables() and
                // clearAllTables().
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 and OR REPLACE keep the table to a single row. Running this
                // method again replaces the stored hash instead of adding a second row.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3187b92627219f116ab34317f42cf06d')");
            }

            // Drops every table.
            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // The drop list covers the same seventeen tables that createAllTables() creates, in the same
                // order. room_master_table is not dropped here. A later createAllTables() overwrites its row
                // through OR REPLACE.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ConvUserInfo`");
                // Each drop uses IF EXISTS, so this method also completes on a file that lacks
                // some or all of these tables.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ConvGroupInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserRelatedBehavior`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NetInfoRecord`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserAliasInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserAutoTranslate`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CustomFaceInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DecorateInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BehaviorReportInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ApmAnrInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ApmStartUpInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ApmSlowMethodInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LoveManorDecorateInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LoveManorPetDecorateInfo`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BlackUser`");
                // Dropping ChatAcquaintance also removes its unique index, because SQLite drops a
                // table's indexes with the table. No separate DROP INDEX is needed.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChatAcquaintance`");
                // After this last drop, only room_master_table remains among the tables this class
                // creates.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChatConfigInfo`");
            }

            // Left empty, so a new file gets only what createAllTables() runs.
            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            // Called on each open, not only when the file is first created.
            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Passes the open connection to the tracker returned by
                // createInvalidationTracker(). If this call is skipped, that tracker is not set up
                // on the connection.
                YeetalkDb_Impl.this.internalInitInvalidationTracker(connection);
            }

            // Left empty: after migrations finish, nothing extra runs here.
            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            // Runs before any migration step is applied to this connection.
            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Passes the connection to DBUtil.dropFtsSyncTriggers and adds no other work.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Compares each table on disk with the expected schema.
            @Override
            @NonNull
            public ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // Each column entry mirrors the DDL in createAllTables(). The boolean is true exactly where the
                // DDL says NOT NULL, and the int is 1 for the PRIMARY KEY column and 0 otherwise.
                // The map capacity equals the column count: fifteen here for the fifteen
                // ConvUserInfo columns.
                final Map<String, TableInfo.Column> _columnsConvUserInfo = new HashMap<>(15);
                // identity is TEXT, NOT NULL and key position 1, the same as the DDL. Every Column
                // entry in this method ends with null and 1, and the null stands for the absent
                // DEFAULT clause in the DDL.
                _columnsConvUserInfo.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsConvUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                _columnsConvUserInfo.put("headUrl", new TableInfo.Column("headUrl", "TEXT", true, 0, null, 1));
                _columnsConvUserInfo.put("nationFlag", new TableInfo.Column("nationFlag", "TEXT", false, 0, null, 1));
                _columnsConvUserInfo.put("vipExpire", new TableInfo.Column("vipExpire", "INTEGER", false, 0, null, 1));
                _columnsConvUserInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsConvUserInfo.put("nobleLevel", new TableInfo.Column("nobleLevel", "INTEGER", true, 0, null, 1));
                _columnsConvUserInfo.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                _columnsConvUserInfo.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
                _columnsConvUserInfo.put("bubbleInfo", new TableInfo.Column("bubbleInfo", "TEXT", false, 0, null, 1));
                _columnsConvUserInfo.put("avatarBox", new TableInfo.Column("avatarBox", "TEXT", false, 0, null, 1));
                _columnsConvUserInfo.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
                _columnsConvUserInfo.put("isFollow", new TableInfo.Column("isFollow", "INTEGER", true, 0, null, 1));
                _columnsConvUserInfo.put("isFans", new TableInfo.Column("isFans", "INTEGER", true, 0, null, 1));
                _columnsConvUserInfo.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
                // Both sets are empty, stating that ConvUserInfo is expected to have no foreign
                // keys and no indexes.
                final Set<TableInfo.ForeignKey> _foreignKeysConvUserInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesConvUserInfo = new HashSet<>(0);
                final TableInfo _infoConvUserInfo = new TableInfo("ConvUserInfo", _columnsConvUserInfo, _foreignKeysConvUserInfo, _indicesConvUserInfo);
                // TableInfo.read builds the definition the table has now on this connection, and
                // equals() compares it with the expected one built above.
                final TableInfo _existingConvUserInfo = TableInfo.read(connection, "ConvUserInfo");
                // The method returns on the first table that differs, so tables listed after it
                // are not checked in that call. ConvUserInfo is checked first and ChatConfigInfo
                // last, the same order as in createAllTables().
                if (!_infoConvUserInfo.equals(_existingConvUserInfo)) {
                    // The failure text names the table, then the class in parentheses, then both
                    // definitions, so a log shows exactly which columns differ.
                    return new ValidationResult(false, "ConvUserInfo(com.solvotec.commonbase.db.entity.ConvUser).\n"
                            + " Expected:\n" + _infoConvUserInfo + "\n"
                            + " Found:\n" + _existingConvUserInfo);
                }
                // Capacity 7 for the seven ConvGroupInfo columns. groupNumber is the key, at
                // position 1.
                final Map<String, TableInfo.Column> _columnsConvGroupInfo = new HashMap<>(7);
                _columnsConvGroupInfo.put("groupNumber", new TableInfo.Column("groupNumber", "TEXT", true, 1, null, 1));
                _columnsConvGroupInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsConvGroupInfo.put("avatars", new TableInfo.Column("avatars", "TEXT", false, 0, null, 1));
                _columnsConvGroupInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsConvGroupInfo.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", false, 0, null, 1));
                _columnsConvGroupInfo.put("familyRank", new TableInfo.Column("familyRank", "INTEGER", false, 0, null, 1));
                _columnsConvGroupInfo.put("familyRankUrl", new TableInfo.Column("familyRankUrl", "TEXT", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysConvGroupInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesConvGroupInfo = new HashSet<>(0);
                final TableInfo _infoConvGroupInfo = new TableInfo("ConvGroupInfo", _columnsConvGroupInfo, _foreignKeysConvGroupInfo, _indicesConvGroupInfo);
                final TableInfo _existingConvGroupInfo = TableInfo.read(connection, "ConvGroupInfo");
                // A mismatch here stops validation, so the tables after ConvGroupInfo are not read
                // in this call.
                if (!_infoConvGroupInfo.equals(_existingConvGroupInfo)) {
                    return new ValidationResult(false, "ConvGroupInfo(com.solvotec.commonbase.db.entity.ConvGroup).\n"
                            + " Expected:\n" + _infoConvGroupInfo + "\n"
                            + " Found:\n" + _existingConvGroupInfo);
                }
                // Two entries, both with true, because both UserRelatedBehavior columns are NOT
                // NULL in the DDL.
                final Map<String, TableInfo.Column> _columnsUserRelatedBehavior = new HashMap<>(2);
                _columnsUserRelatedBehavior.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsUserRelatedBehavior.put("closeRiskBehaviorTime", new TableInfo.Column("closeRiskBehaviorTime", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysUserRelatedBehavior = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUserRelatedBehavior = new HashSet<>(0);
                final TableInfo _infoUserRelatedBehavior = new TableInfo("UserRelatedBehavior", _columnsUserRelatedBehavior, _foreignKeysUserRelatedBehavior, _indicesUserRelatedBehavior);
                final TableInfo _existingUserRelatedBehavior = TableInfo.read(connection, "UserRelatedBehavior");
                if (!_infoUserRelatedBehavior.equals(_existingUserRelatedBehavior)) {
                    return new ValidationResult(false, "UserRelatedBehavior(com.solvotec.commonbase.db.entity.UserRelatedBehavior).\n"
                            + " Expected:\n" + _infoUserRelatedBehavior + "\n"
                            + " Found:\n" + _existingUserRelatedBehavior);
                }
                // Fourteen entries. Only requestId (the key) and status carry true, in line with
                // the DDL.
                final Map<String, TableInfo.Column> _columnsNetInfoRecord = new HashMap<>(14);
                _columnsNetInfoRecord.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, 1));
                _columnsNetInfoRecord.put("callStartTime", new TableInfo.Column("callStartTime", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("callEndTime", new TableInfo.Column("callEndTime", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("networkTye", new TableInfo.Column("networkTye", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
                _columnsNetInfoRecord.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, 1));
                _columnsNetInfoRecord.put("httpStatusCode", new TableInfo.Column("httpStatusCode", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("busStatusCode", new TableInfo.Column("busStatusCode", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, 1));
                _columnsNetInfoRecord.put("remoteChainCost", new TableInfo.Column("remoteChainCost", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("remoteChainLost", new TableInfo.Column("remoteChainLost", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("connectStartTime", new TableInfo.Column("connectStartTime", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("connectEndTime", new TableInfo.Column("connectEndTime", "INTEGER", false, 0, null, 1));
                _columnsNetInfoRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysNetInfoRecord = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesNetInfoRecord = new HashSet<>(0);
                final TableInfo _infoNetInfoRecord = new TableInfo("NetInfoRecord", _columnsNetInfoRecord, _foreignKeysNetInfoRecord, _indicesNetInfoRecord);
                final TableInfo _existingNetInfoRecord = TableInfo.read(connection, "NetInfoRecord");
                if (!_infoNetInfoRecord.equals(_existingNetInfoRecord)) {
                    return new ValidationResult(false, "NetInfoRecord(com.solvotec.commonbase.db.entity.NetInfoRecord).\n"
                            + " Expected:\n" + _infoNetInfoRecord + "\n"
                            + " Found:\n" + _existingNetInfoRecord);
                }
                // Two entries for UserAliasInfo, both NOT NULL, with identity at key position 1.
                final Map<String, TableInfo.Column> _columnsUserAliasInfo = new HashMap<>(2);
                _columnsUserAliasInfo.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsUserAliasInfo.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysUserAliasInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUserAliasInfo = new HashSet<>(0);
                final TableInfo _infoUserAliasInfo = new TableInfo("UserAliasInfo", _columnsUserAliasInfo, _foreignKeysUserAliasInfo, _indicesUserAliasInfo);
                final TableInfo _existingUserAliasInfo = TableInfo.read(connection, "UserAliasInfo");
                if (!_infoUserAliasInfo.equals(_existingUserAliasInfo)) {
                    // This message names a class in the dao.resp package, while the others name
                    // classes in db.entity. The string only forms the message text and plays no
                    // part in the comparison.
                    return new ValidationResult(false, "UserAliasInfo(com.solvotec.commonbase.dao.resp.UserAliasInfo).\n"
                            + " Expected:\n" + _infoUserAliasInfo + "\n"
                            + " Found:\n" + _existingUserAliasInfo);
                }
                // Three entries, all NOT NULL, matching the UserAutoTranslate DDL.
                final Map<String, TableInfo.Column> _columnsUserAutoTranslate = new HashMap<>(3);
                _columnsUserAutoTranslate.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsUserAutoTranslate.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
                _columnsUserAutoTranslate.put("lastShowGuideTime", new TableInfo.Column("lastShowGuideTime", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysUserAutoTranslate = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesUserAutoTranslate = new HashSet<>(0);
                final TableInfo _infoUserAutoTranslate = new TableInfo("UserAutoTranslate", _columnsUserAutoTranslate, _foreignKeysUserAutoTranslate, _indicesUserAutoTranslate);
                final TableInfo _existingUserAutoTranslate = TableInfo.read(connection, "UserAutoTranslate");
                if (!_infoUserAutoTranslate.equals(_existingUserAutoTranslate)) {
                    return new ValidationResult(false, "UserAutoTranslate(com.solvotec.commonbase.db.entity.UserAutoTranslate).\n"
                            + " Expected:\n" + _infoUserAutoTranslate + "\n"
                            + " Found:\n" + _existingUserAutoTranslate);
                }
                // Four entries. userId is expected as a plain column, with no index in the set
                // below.
                final Map<String, TableInfo.Column> _columnsCustomFaceInfo = new HashMap<>(4);
                _columnsCustomFaceInfo.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsCustomFaceInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsCustomFaceInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsCustomFaceInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysCustomFaceInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesCustomFaceInfo = new HashSet<>(0);
                final TableInfo _infoCustomFaceInfo = new TableInfo("CustomFaceInfo", _columnsCustomFaceInfo, _foreignKeysCustomFaceInfo, _indicesCustomFaceInfo);
                final TableInfo _existingCustomFaceInfo = TableInfo.read(connection, "CustomFaceInfo");
                if (!_infoCustomFaceInfo.equals(_existingCustomFaceInfo)) {
                    return new ValidationResult(false, "CustomFaceInfo(com.solvotec.commonbase.db.entity.CustomFaceInfo).\n"
                            + " Expected:\n" + _infoCustomFaceInfo + "\n"
                            + " Found:\n" + _existingCustomFaceInfo);
                }
                // identity is expected as INTEGER here. A TEXT key on disk would make equals()
                // fail for DecorateInfo.
                final Map<String, TableInfo.Column> _columnsDecorateInfo = new HashMap<>(5);
                _columnsDecorateInfo.put("identity", new TableInfo.Column("identity", "INTEGER", true, 1, null, 1));
                _columnsDecorateInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsDecorateInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsDecorateInfo.put("isFirstLoad", new TableInfo.Column("isFirstLoad", "INTEGER", true, 0, null, 1));
                _columnsDecorateInfo.put("sourceFileName", new TableInfo.Column("sourceFileName", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysDecorateInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesDecorateInfo = new HashSet<>(0);
                final TableInfo _infoDecorateInfo = new TableInfo("DecorateInfo", _columnsDecorateInfo, _foreignKeysDecorateInfo, _indicesDecorateInfo);
                final TableInfo _existingDecorateInfo = TableInfo.read(connection, "DecorateInfo");
                if (!_infoDecorateInfo.equals(_existingDecorateInfo)) {
                    return new ValidationResult(false, "DecorateInfo(com.solvotec.commonbase.db.entity.DecorateInfo).\n"
                            + " Expected:\n" + _infoDecorateInfo + "\n"
                            + " Found:\n" + _existingDecorateInfo);
                }
                // Three entries for BehaviorReportInfo, with id at key position 1.
                final Map<String, TableInfo.Column> _columnsBehaviorReportInfo = new HashMap<>(3);
                // The Column entry records only name, type, NOT NULL and key position. The
                // AUTOINCREMENT keyword from the DDL has no field here.
                _columnsBehaviorReportInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBehaviorReportInfo.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                _columnsBehaviorReportInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBehaviorReportInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesBehaviorReportInfo = new HashSet<>(0);
                final TableInfo _infoBehaviorReportInfo = new TableInfo("BehaviorReportInfo", _columnsBehaviorReportInfo, _foreignKeysBehaviorReportInfo, _indicesBehaviorReportInfo);
                final TableInfo _existingBehaviorReportInfo = TableInfo.read(connection, "BehaviorReportInfo");
                if (!_infoBehaviorReportInfo.equals(_existingBehaviorReportInfo)) {
                    return new ValidationResult(false, "BehaviorReportInfo(com.solvotec.commonbase.db.entity.BehaviorReportInfo).\n"
                            + " Expected:\n" + _infoBehaviorReportInfo + "\n"
                            + " Found:\n" + _existingBehaviorReportInfo);
                }
                // A single entry: time is both the only column and the key.
                final Map<String, TableInfo.Column> _columnsApmAnrInfo = new HashMap<>(1);
                _columnsApmAnrInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysApmAnrInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesApmAnrInfo = new HashSet<>(0);
                final TableInfo _infoApmAnrInfo = new TableInfo("ApmAnrInfo", _columnsApmAnrInfo, _foreignKeysApmAnrInfo, _indicesApmAnrInfo);
                final TableInfo _existingApmAnrInfo = TableInfo.read(connection, "ApmAnrInfo");
                if (!_infoApmAnrInfo.equals(_existingApmAnrInfo)) {
                    return new ValidationResult(false, "ApmAnrInfo(com.solvotec.commonbase.db.entity.ApmAnrInfo).\n"
                            + " Expected:\n" + _infoApmAnrInfo + "\n"
                            + " Found:\n" + _existingApmAnrInfo);
                }
                // Three entries with time as the key. cost and warm are NOT NULL.
                final Map<String, TableInfo.Column> _columnsApmStartUpInfo = new HashMap<>(3);
                _columnsApmStartUpInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                _columnsApmStartUpInfo.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, 1));
                _columnsApmStartUpInfo.put("warm", new TableInfo.Column("warm", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysApmStartUpInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesApmStartUpInfo = new HashSet<>(0);
                final TableInfo _infoApmStartUpInfo = new TableInfo("ApmStartUpInfo", _columnsApmStartUpInfo, _foreignKeysApmStartUpInfo, _indicesApmStartUpInfo);
                final TableInfo _existingApmStartUpInfo = TableInfo.read(connection, "ApmStartUpInfo");
                if (!_infoApmStartUpInfo.equals(_existingApmStartUpInfo)) {
                    return new ValidationResult(false, "ApmStartUpInfo(com.solvotec.commonbase.db.entity.ApmStartUpInfo).\n"
                            + " Expected:\n" + _infoApmStartUpInfo + "\n"
                            + " Found:\n" + _existingApmStartUpInfo);
                }
                // Two entries, time as the key and cost NOT NULL.
                final Map<String, TableInfo.Column> _columnsApmSlowMethodInfo = new HashMap<>(2);
                _columnsApmSlowMethodInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                _columnsApmSlowMethodInfo.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysApmSlowMethodInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesApmSlowMethodInfo = new HashSet<>(0);
                final TableInfo _infoApmSlowMethodInfo = new TableInfo("ApmSlowMethodInfo", _columnsApmSlowMethodInfo, _foreignKeysApmSlowMethodInfo, _indicesApmSlowMethodInfo);
                final TableInfo _existingApmSlowMethodInfo = TableInfo.read(connection, "ApmSlowMethodInfo");
                if (!_infoApmSlowMethodInfo.equals(_existingApmSlowMethodInfo)) {
                    return new ValidationResult(false, "ApmSlowMethodInfo(com.solvotec.commonbase.db.entity.ApmSlowMethodInfo).\n"
                            + " Expected:\n" + _infoApmSlowMethodInfo + "\n"
                            + " Found:\n" + _existingApmSlowMethodInfo);
                }
                // dressId is expected as INTEGER at key position 1.
                final Map<String, TableInfo.Column> _columnsLoveManorDecorateInfo = new HashMap<>(4);
                _columnsLoveManorDecorateInfo.put("dressId", new TableInfo.Column("dressId", "INTEGER", true, 1, null, 1));
                _columnsLoveManorDecorateInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsLoveManorDecorateInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsLoveManorDecorateInfo.put("sourceFileName", new TableInfo.Column("sourceFileName", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysLoveManorDecorateInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesLoveManorDecorateInfo = new HashSet<>(0);
                final TableInfo _infoLoveManorDecorateInfo = new TableInfo("LoveManorDecorateInfo", _columnsLoveManorDecorateInfo, _foreignKeysLoveManorDecorateInfo, _indicesLoveManorDecorateInfo);
                final TableInfo _existingLoveManorDecorateInfo = TableInfo.read(connection, "LoveManorDecorateInfo");
                if (!_infoLoveManorDecorateInfo.equals(_existingLoveManorDecorateInfo)) {
                    return new ValidationResult(false, "LoveManorDecorateInfo(com.solvotec.commonbase.db.entity.LoveManorDecorateInfo).\n"
                            + " Expected:\n" + _infoLoveManorDecorateInfo + "\n"
                            + " Found:\n" + _existingLoveManorDecorateInfo);
                }
                // resId is expected as TEXT at key position 1, unlike the INTEGER dressId of
                // LoveManorDecorateInfo.
                final Map<String, TableInfo.Column> _columnsLoveManorPetDecorateInfo = new HashMap<>(4);
                _columnsLoveManorPetDecorateInfo.put("resId", new TableInfo.Column("resId", "TEXT", true, 1, null, 1));
                _columnsLoveManorPetDecorateInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsLoveManorPetDecorateInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsLoveManorPetDecorateInfo.put("sourceFileName", new TableInfo.Column("sourceFileName", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysLoveManorPetDecorateInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesLoveManorPetDecorateInfo = new HashSet<>(0);
                final TableInfo _infoLoveManorPetDecorateInfo = new TableInfo("LoveManorPetDecorateInfo", _columnsLoveManorPetDecorateInfo, _foreignKeysLoveManorPetDecorateInfo, _indicesLoveManorPetDecorateInfo);
                final TableInfo _existingLoveManorPetDecorateInfo = TableInfo.read(connection, "LoveManorPetDecorateInfo");
                if (!_infoLoveManorPetDecorateInfo.equals(_existingLoveManorPetDecorateInfo)) {
                    return new ValidationResult(false, "LoveManorPetDecorateInfo(com.solvotec.commonbase.db.entity.LoveManorPetDecorateInfo).\n"
                            + " Expected:\n" + _infoLoveManorPetDecorateInfo + "\n"
                            + " Found:\n" + _existingLoveManorPetDecorateInfo);
                }
                // One entry, for the single key column of BlackUser.
                final Map<String, TableInfo.Column> _columnsBlackUser = new HashMap<>(1);
                _columnsBlackUser.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBlackUser = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesBlackUser = new HashSet<>(0);
                final TableInfo _infoBlackUser = new TableInfo("BlackUser", _columnsBlackUser, _foreignKeysBlackUser, _indicesBlackUser);
                final TableInfo _existingBlackUser = TableInfo.read(connection, "BlackUser");
                if (!_infoBlackUser.equals(_existingBlackUser)) {
                    return new ValidationResult(false, "BlackUser(com.solvotec.commonbase.db.entity.BlackUser).\n"
                            + " Expected:\n" + _infoBlackUser + "\n"
                            + " Found:\n" + _existingBlackUser);
                }
                // Three entries. id is the key, and userId and acquaintanceId are NOT NULL TEXT.
                final Map<String, TableInfo.Column> _columnsChatAcquaintance = new HashMap<>(3);
                _columnsChatAcquaintance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsChatAcquaintance.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsChatAcquaintance.put("acquaintanceId", new TableInfo.Column("acquaintanceId", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysChatAcquaintance = new HashSet<>(0);
                // ChatAcquaintance is the only table whose index set is not empty. Capacity 1 is
                // for its single unique index.
                final Set<TableInfo.Index> _indicesChatAcquaintance = new HashSet<>(1);
                // The entry gives the name, unique true, the columns in order and an ascending
                // order for each. Example: the pair (a, b) may exist once, while (b, a) is a
                // different pair and is allowed.
                _indicesChatAcquaintance.add(new TableInfo.Index("index_ChatAcquaintance_userId_acquaintanceId", true, Arrays.asList("userId", "acquaintanceId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoChatAcquaintance = new TableInfo("ChatAcquaintance", _columnsChatAcquaintance, _foreignKeysChatAcquaintance, _indicesChatAcquaintance);
                final TableInfo _existingChatAcquaintance = TableInfo.read(connection, "ChatAcquaintance");
                if (!_infoChatAcquaintance.equals(_existingChatAcquaintance)) {
                    // The table is ChatAcquaintance while the class in the message is
                    // ChatAcquaintanceEntity. TableInfo.read uses only the table name.
                    return new ValidationResult(false, "ChatAcquaintance(com.solvotec.commonbase.db.entity.ChatAcquaintanceEntity).\n"
                            + " Expected:\n" + _infoChatAcquaintance + "\n"
                            + " Found:\n" + _existingChatAcquaintance);
                }
                // Four entries. Only identity is NOT NULL, and the three language columns are
                // nullable.
                final Map<String, TableInfo.Column> _columnsChatConfigInfo = new HashMap<>(4);
                _columnsChatConfigInfo.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                _columnsChatConfigInfo.put("selectedLangId", new TableInfo.Column("selectedLangId", "INTEGER", false, 0, null, 1));
                _columnsChatConfigInfo.put("setLangId", new TableInfo.Column("setLangId", "INTEGER", false, 0, null, 1));
                _columnsChatConfigInfo.put("setLangShortName", new TableInfo.Column("setLangShortName", "TEXT", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysChatConfigInfo = new HashSet<>(0);
                final Set<TableInfo.Index> _indicesChatConfigInfo = new HashSet<>(0);
                final TableInfo _infoChatConfigInfo = new TableInfo("ChatConfigInfo", _columnsChatConfigInfo, _foreignKeysChatConfigInfo, _indicesChatConfigInfo);
                final TableInfo _existingChatConfigInfo = TableInfo.read(connection, "ChatConfigInfo");
                if (!_infoChatConfigInfo.equals(_existingChatConfigInfo)) {
                    return new ValidationResult(false, "ChatConfigInfo(com.solvotec.commonbase.db.entity.ChatConfigInfo).\n"
                            + " Expected:\n" + _infoChatConfigInfo + "\n"
                            + " Found:\n" + _existingChatConfigInfo);
                }
                // Reached only when all seventeen tables compared equal, and only then does
                // validation succeed.
                return new ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    /**
     * Builds the tracker that onOpen() later hands each connection to.
     */
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Empty, so no table here is mapped to a shadow table.
        final Map<String, String> _shadowTablesMap = new HashMap<>(0);
        // Empty, because the schema defines no views that depend on these tables.
        final Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // Seventeen table names, in the same order as createAllTables(). room_master_table is not
        // watched.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConvUserInfo", "ConvGroupInfo", "UserRelatedBehavior", "NetInfoRecord", "UserAliasInfo", "UserAutoTranslate", "CustomFaceInfo", "DecorateInfo", "BehaviorReportInfo", "ApmAnrInfo", "ApmStartUpInfo", "ApmSlowMethodInfo", "LoveManorDecorateInfo", "LoveManorPetDecorateInfo", "BlackUser", "ChatAcquaintance", "ChatConfigInfo");
    }

    /**
     * Deletes the rows of the seventeen entity tables but keeps the tables and room_master_table.
     */
    @Override
    public void clearAllTables() {
        // The false flag tells performClear the schema has no foreign keys, and every foreign-key
        // set built in onValidateSchema() is empty. The table list must match the one in
        // createInvalidationTracker().
        super.performClear(false, "ConvUserInfo", "ConvGroupInfo", "UserRelatedBehavior", "NetInfoRecord", "UserAliasInfo", "UserAutoTranslate", "CustomFaceInfo", "DecorateInfo", "BehaviorReportInfo", "ApmAnrInfo", "ApmStartUpInfo", "ApmSlowMethodInfo", "LoveManorDecorateInfo", "LoveManorPetDecorateInfo", "BlackUser", "ChatAcquaintance", "ChatConfigInfo");
    }

    /**
     * Returns an empty list, so Room gets no automatic migration steps from this class for any
     * pair of versions.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Room passes a spec map in, and this method returns a new list without using it.
        return new ArrayList<>();
    }

    /**
     * Lists the AutoMigrationSpec classes Room must be given. Here the set is empty.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set on each call, so a caller changing it has no effect on later calls.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<>();
        return _autoMigrationSpecs;
    }

    /**
     * Keys each DAO interface to the converter list of the class that its getter instantiates.
     * There are fifteen entries, one per DAO getter.
     */
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Created fresh on each call and returned as is, without a wrapper.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The key is the ConvUserInfoDao interface, and the list comes from ConvUserDao, the class
        // that convUserInfoDao() builds.
        _typeConvertersMap.put(ConvUserInfoDao.class, ConvUserDao.getRequiredConverters());
        // ConvGroupDao pairs with GroupInfoDaoImpl, the class that convGroupDao() builds.
        _typeConvertersMap.put(ConvGroupDao.class, GroupInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserRelatedBehaviorDao.class, UserRelatedBehaviorDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NetInfoRecordDao.class, NetInfoRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserAliasDao.class, UserAliasDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserAutoTranslateDao.class, UserAutoTranslateDaoImpl.getRequiredConverters());
        // CustomFaceDao pairs with CustomFaceInfoDao, the class that customFaceDao() builds.
        _typeConvertersMap.put(CustomFaceDao.class, CustomFaceInfoDao.getRequiredConverters());
        _typeConvertersMap.put(DecorateDao.class, DecorateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BehaviorReportDao.class, BehaviorReportDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ApmDao.class, ApmDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LoveManorDecorateDao.class, LoveManorDecorateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LoveManorPetDecorateDao.class, LoveManorPetDecorateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BlackUserDao.class, BlackUserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ChatAcquaintanceDao.class, ChatAcquaintanceDaoImpl.getRequiredConverters());
        // ChatConfigDao is the fifteenth and last entry.
        _typeConvertersMap.put(ChatConfigDao.class, ChatConfigDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns the shared ConvUserInfoDao, building a ConvUserDao on the first call.
     */
    @Override
    public ConvUserInfoDao convUserInfoDao() {
        // Fast path: after the first build, every call returns here without taking the lock.
        if (this.convUserInfoDao != null) {
            return this.convUserInfoDao;
        } else {
            // Locks on the database object itself, the same monitor used by the other fourteen
            // getters, so a build in one getter briefly holds up first calls to the others.
            synchronized(this) {
                // The second check is needed because two threads can both pass the first null
                // test. Example: A and B both see null, A locks and builds, then B locks, sees A's
                // object and returns it, so only one ConvUserDao exists.
                if(this.convUserInfoDao == null) {
                    this.convUserInfoDao = new ConvUserDao(this);
                }
                // Returns inside the lock, so the caller gets whichever object the field holds
                // after the check, whether built now or by another thread.
                return this.convUserInfoDao;
            }
        }
    }

    /**
     * Returns the shared ConvGroupDao, building a GroupInfoDaoImpl on first use with the same
     * two-step check.
     */
    @Override
    public ConvGroupDao convGroupDao() {
        if (this.convGroupDao != null) {
            return this.convGroupDao;
        } else {
            synchronized(this) {
                if(this.convGroupDao == null) {
                    // The new object receives this database. Later calls return this same
                    // instance.
                    this.convGroupDao = new GroupInfoDaoImpl(this);
                }
                return this.convGroupDao;
            }
        }
    }

    /**
     * Returns the shared UserRelatedBehaviorDao, building a UserRelatedBehaviorDaoImpl once.
     */
    @Override
    public UserRelatedBehaviorDao userRelatedBehaviorDao() {
        if (this.userRelatedBehaviorDao != null) {
            return this.userRelatedBehaviorDao;
        } else {
            synchronized(this) {
                if(this.userRelatedBehaviorDao == null) {
                    this.userRelatedBehaviorDao = new UserRelatedBehaviorDaoImpl(this);
                }
                return this.userRelatedBehaviorDao;
            }
        }
    }

    /**
     * Returns the shared NetInfoRecordDao, building a NetInfoRecordDaoImpl once.
     */
    @Override
    public NetInfoRecordDao netInfoRecordDao() {
        if (this.netInfoRecordDao != null) {
            return this.netInfoRecordDao;
        } else {
            synchronized(this) {
                if(this.netInfoRecordDao == null) {
                    this.netInfoRecordDao = new NetInfoRecordDaoImpl(this);
                }
                return this.netInfoRecordDao;
            }
        }
    }

    /**
     * Returns the shared UserAliasDao, building a UserAliasDaoImpl once.
     */
    @Override
    public UserAliasDao userAliasDao() {
        if (this.userAliasDao != null) {
            return this.userAliasDao;
        } else {
            synchronized(this) {
                if(this.userAliasDao == null) {
                    this.userAliasDao = new UserAliasDaoImpl(this);
                }
                return this.userAliasDao;
            }
        }
    }

    /**
     * Returns the shared UserAutoTranslateDao, building a UserAutoTranslateDaoImpl once.
     */
    @Override
    public UserAutoTranslateDao userAutoTranslateDao() {
        if (this.userAutoTranslateDao != null) {
            return this.userAutoTranslateDao;
        } else {
            synchronized(this) {
                if(this.userAutoTranslateDao == null) {
                    this.userAutoTranslateDao = new UserAutoTranslateDaoImpl(this);
                }
                return this.userAutoTranslateDao;
            }
        }
    }

    /**
     * Returns the shared CustomFaceDao. The class it builds is CustomFaceInfoDao.
     */
    @Override
    public CustomFaceDao customFaceDao() {
        if (this.customFaceDao != null) {
            return this.customFaceDao;
        } else {
            synchronized(this) {
                if(this.customFaceDao == null) {
                    this.customFaceDao = new CustomFaceInfoDao(this);
                }
                return this.customFaceDao;
            }
        }
    }

    /**
     * Returns the shared DecorateDao, building a DecorateDaoImpl once.
     */
    @Override
    public DecorateDao decorateDao() {
        if (this.decorateDao != null) {
            return this.decorateDao;
        } else {
            synchronized(this) {
                if(this.decorateDao == null) {
                    this.decorateDao = new DecorateDaoImpl(this);
                }
                return this.decorateDao;
            }
        }
    }

    /**
     * Returns the shared BehaviorReportDao, building a BehaviorReportDaoImpl once.
     */
    @Override
    public BehaviorReportDao behaviorReportDao() {
        if (this.behaviorReportDao != null) {
            return this.behaviorReportDao;
        } else {
            synchronized(this) {
                if(this.behaviorReportDao == null) {
                    this.behaviorReportDao = new BehaviorReportDaoImpl(this);
                }
                return this.behaviorReportDao;
            }
        }
    }

    /**
     * Returns the shared ApmDao, building an ApmDaoImpl once.
     */
    @Override
    public ApmDao apmDao() {
        if (this.apmDao != null) {
            return this.apmDao;
        } else {
            synchronized(this) {
                if(this.apmDao == null) {
                    this.apmDao = new ApmDaoImpl(this);
                }
                return this.apmDao;
            }
        }
    }

    /**
     * Returns the shared LoveManorDecorateDao, building a LoveManorDecorateDaoImpl once.
     */
    @Override
    public LoveManorDecorateDao loveManorDecorateDao() {
        if (this.loveManorDecorateDao != null) {
            return this.loveManorDecorateDao;
        } else {
            synchronized(this) {
                if(this.loveManorDecorateDao == null) {
                    this.loveManorDecorateDao = new LoveManorDecorateDaoImpl(this);
                }
                return this.loveManorDecorateDao;
            }
        }
    }

    /**
     * Returns the shared LoveManorPetDecorateDao, building a LoveManorPetDecorateDaoImpl once.
     */
    @Override
    public LoveManorPetDecorateDao loveManorPetDecorateDao() {
        if (this.loveManorPetDecorateDao != null) {
            return this.loveManorPetDecorateDao;
        } else {
            synchronized(this) {
                if(this.loveManorPetDecorateDao == null) {
                    this.loveManorPetDecorateDao = new LoveManorPetDecorateDaoImpl(this);
                }
                return this.loveManorPetDecorateDao;
            }
        }
    }

    /**
     * Returns the shared BlackUserDao, building a BlackUserDaoImpl once.
     */
    @Override
    public BlackUserDao blackUserDao() {
        if (this.blackUserDao != null) {
            return this.blackUserDao;
        } else {
            synchronized(this) {
                if(this.blackUserDao == null) {
                    this.blackUserDao = new BlackUserDaoImpl(this);
                }
                return this.blackUserDao;
            }
        }
    }

    /**
     * Returns the shared ChatAcquaintanceDao, building a ChatAcquaintanceDaoImpl once.
     */
    @Override
    public ChatAcquaintanceDao chatAcquaintanceDao() {
        if (this.chatAcquaintanceDao != null) {
            return this.chatAcquaintanceDao;
        } else {
            synchronized(this) {
                if(this.chatAcquaintanceDao == null) {
                    this.chatAcquaintanceDao = new ChatAcquaintanceDaoImpl(this);
                }
                return this.chatAcquaintanceDao;
            }
        }
    }

    /**
     * Returns the shared ChatConfigDao, building a ChatConfigDaoImpl once. This is the last of the
     * fifteen getters.
     */
    @Override
    public ChatConfigDao chatConfigDao() {
        if (this.chatConfigDao != null) {
            return this.chatConfigDao;
        } else {
            synchronized(this) {
                if(this.chatConfigDao == null) {
                    // As in every getter, the build runs only while the lock is held and only when
                    // the field is still null.
                    this.chatConfigDao = new ChatConfigDaoImpl(this);
                }
                return this.chatConfigDao;
            }
        }
    }
}
