/*
 * Keeps one Room database behind a single object and offers read, write and delete calls for
 * users, groups, aliases, block lists, report records, timing records, decorations, custom faces,
 * acquaintances and chat settings. The database and its worker pool are built lazily on first use,
 * with every schema step from version 1 to 19 registered on the builder. Most inserts and updates
 * first check roomDbAvailable, which starts false and is set only by checkStorage from free space
 * on the data partition, so checkStorage has to run before those writes take effect. Reads,
 * deletes and clears skip the flag. Some calls run on the caller's thread and others are handed to
 * the shared executor.
 */
package app.storage

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.BaseApplication
import app.chat.entity.ApmAnrInfo
import app.chat.entity.ApmSlowMethodInfo
import app.chat.entity.ApmStartUpInfo
import app.chat.entity.BehaviorReportInfo
import app.chat.entity.BehaviorReportInfoStatusChange
import app.chat.entity.BlackUser
import app.chat.entity.ChatConfigInfo
import app.chat.entity.ConvGroupInfo
import app.chat.entity.ConvUserInfo
import app.chat.entity.CustomFaceInfo
import app.chat.entity.DecorateInfo
import app.chat.entity.DressDecorateInfo
import app.chat.entity.NetInfoBusCodeUpdate
import app.chat.entity.NetInfoCallEndUpdate
import app.chat.entity.NetInfoConnectEndUpdate
import app.chat.entity.NetInfoConnectStartUpdate
import app.chat.entity.NetInfoRecord
import app.chat.entity.NetInfoRemoteChainUpdate
import app.chat.entity.NetInfoStatusUpdate
import app.chat.entity.UserAutoTranslate
import app.chat.entity.UserRelatedBehavior
import app.helper.AppScopeHelper
import app.log.LogHelper
import app.model.UserAliasInfo
import com.solvotec.commonbase.db.YeetalkDb
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object RoomDbHelper {
    /**
     * Created on first use, either when createDatabase hands it to Room or when execute or
     * runAsync submits a task. Room's background queries and this object's own tasks share this
     * one pool.
     */
    private val executor: ThreadPoolExecutor by lazy {
        createExecutor()
    }

    /**
     * Built on first access from any method, and Kotlin's default lazy is synchronized, so
     * concurrent first calls still open one instance. Being lazy also fixes the order: the
     * MIGRATION vals below are set when the object initializes, before this block runs, whereas an
     * eager property declared here would read them while still null.
     */
    private val database: YeetalkDb by lazy {
        createDatabase()
    }

    /**
     * Only checkStorage changes this. Guarded methods read it when they are called and return
     * silently when it is false, so writes made before the storage check sets it are dropped, not
     * queued.
     */
    private var roomDbAvailable: Boolean = false

    /**
     * Runs on the caller's thread. The builder does not allow main-thread queries, so Room rejects
     * this and the other synchronous calls here when they are made from the main thread.
     */
    fun getAllBehaviorRecords(): List<BehaviorReportInfo>? {
        return database.behaviorReportDao().getAllBehaviorReports()
    }

    /**
     * Selects rows whose status is 1, the value that updateBehaviorRecordStatus writes when
     * reporting is false.
     */
    fun getBehaviorRecordsByStatus(): List<BehaviorReportInfo>? {
        return database.behaviorReportDao().getBehaviorReportsByStatus(1)
    }

    /**
     * Deletes in batches of 100 ids, so 250 ids become calls with 100, 100 and 50. An exception
     * stops the loop and is only logged. Batches already deleted stay deleted, and the later ones
     * are skipped.
     */
    fun deleteBehaviorRecords(ids: List<Int>) {
        try {
            ids.chunked(100).forEach { subids ->
                database.behaviorReportDao().deleteBehaviorReportsByIds(subids)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "deleteBehaviorRecord failure error = ${e.message}")
        }
    }

    /**
     * Inserts without checking roomDbAvailable, unlike most other writes here.
     */
    fun saveBehaviorRecords(list: List<BehaviorReportInfo>) {
        database.behaviorReportDao().insertBehaviorReports(list)
    }

    fun updateBehaviorRecordStatus(ids: List<Int>, reporting: Boolean) {
        if (!roomDbAvailable) return
        // Each id becomes a status change to 2 when reporting is true and to 1 otherwise. All
        // changes go to the DAO in one vararg call.
        val infoList = ids.map { BehaviorReportInfoStatusChange(it, if (reporting) 2 else 1) }
        database.behaviorReportDao().updateBehaviorReportStatus(*infoList.toTypedArray())
    }

    fun getAllAliases(): List<UserAliasInfo> {
        // A null result from the DAO becomes an empty list.
        return database.userAliasDao().getAllUserAliases() ?: emptyList()
    }

    /**
     * Checks no flag. The batched delete runs later on the executor, so this returns before the
     * rows are removed. A failure is logged inside the task and stops the remaining batches.
     */
    fun deleteUserAliasesAsync(userIds: List<String>) {
        execute {
            try {
                userIds.chunked(100).forEach { subids ->
                    database.userAliasDao().deleteUserAliasesByIds(subids)
                }
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "deleteUserAliases failure error = ${e.message}")
            }
        }
    }

    fun clearAliasesAsync() {
        execute {
            database.userAliasDao().deleteAllUserAliases()
        }
    }

    /**
     * The flag is read at call time, not when the task runs. Inserts then go to the executor in
     * batches of 100 entries.
     */
    fun saveUserAliases(aliasesInfo: List<UserAliasInfo>) {
        if (!roomDbAvailable) return

        execute {
            try {
                aliasesInfo.chunked(100).forEach { subids ->
                    database.userAliasDao().insertUserAliases(subids)
                }
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "updateUserAliases failure error = ${e.message}")
            }
        }
    }

    fun saveUserAlias(userId: String, nickname: String) {
        if (!roomDbAvailable) return

        execute {
            database.userAliasDao().insertUserAlias(UserAliasInfo(userId, nickname))
        }
    }

    fun getAlias(userId: String): String? {
        // An empty id returns null without a query. A missing row also gives null.
        if (userId.isEmpty()) return null
        return database.userAliasDao().getUserAlias(userId)?.aliasValue
    }

    /**
     * Returns null only for an empty input. Otherwise it returns a map from identityValue to
     * aliasValue, which is empty when nothing matches or the first query throws. Ids are queried
     * 100 at a time, so 230 ids take three queries. If two rows share an identityValue,
     * associateBy keeps the later one.
     */
    fun getAliases(userIds: List<String>): Map<String, String>? {
        if (userIds.isEmpty()) return null
        val list: MutableList<UserAliasInfo> = mutableListOf()

        try {
            userIds.chunked(100).forEach {
                list.addAll(database.userAliasDao().getUserAliasesByIds(*it.toTypedArray()) ?: list)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "getAlias failure error = ${e.message}")
        }

        return list.associateBy({ it.identityValue }, { it.aliasValue })
    }

    /**
     * Returns null both for a null id and when the query throws, so a missing user cannot be told
     * apart from a failed read.
     */
    fun getUserById(id: String?): ConvUserInfo? {
        if (id == null) return null
        var user: ConvUserInfo? = null
        try {
            user = database.convUserInfoDao().getConvUserById(id)
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "queryUserById failure error = ${e.message}")
        }
        return user
    }

    /**
     * Queries in batches of 200, for example 450 ids take three calls. On an exception, the rows
     * gathered from earlier batches are still returned, so the list may be partial.
     */
    fun getUsersByIds(ids: List<String>): List<ConvUserInfo> {
        val list: MutableList<ConvUserInfo> = mutableListOf()
        try {
            ids.chunked(200).forEach {
                list.addAll(database.convUserInfoDao().getConvUsersByIds(it))
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "queryUserByIds failure error = ${e.message}")
        }
        return list
    }

    /**
     * Uses the same 200-id batching and partial result on failure as getUsersByIds, but reads
     * groups.
     */
    fun getGroupsByIds(ids: List<String>): List<ConvGroupInfo> {
        val list: MutableList<ConvGroupInfo> = mutableListOf()
        try {
            ids.chunked(200).forEach {
                list.addAll(database.convGroupDao().getConvGroupsByIds(it))
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "queryGroupByIds failure error = ${e.message}")
        }

        return list
    }

    /**
     * Inserts synchronously on the caller's thread, and does nothing while the flag is false.
     */
    fun saveUser(user: ConvUserInfo) {
        if (!roomDbAvailable) return
        database.convUserInfoDao().insertConvUser(user)
    }

    fun getUserRelatedBehavior(id: String): UserRelatedBehavior? {
        return database.userRelatedBehaviorDao().getUserBehavior(id)
    }

    /**
     * Writes to the UserRelatedBehavior table.
     */
    fun saveUserRelatedBehavior(userRelatedBehavior: UserRelatedBehavior) {
        if (!roomDbAvailable) return
        database.userRelatedBehaviorDao().insertUserBehavior(userRelatedBehavior)
    }

    fun deleteConversation(convId: String) {
        database.convUserInfoDao().deleteConvUserById(convId)
    }

    fun deleteGroup(groupId: String) {
        database.convGroupDao().deleteConvGroup(groupId)
    }

    fun clearUsers() {
        database.convUserInfoDao().deleteAllConvUsers()
    }

    fun updateUsers(users: List<ConvUserInfo>?) {
        // A null list, an empty list and a false flag all return before any query. Inserts go in
        // batches of 200, and an exception stops the batches after it.
        if (users.isNullOrEmpty() || !roomDbAvailable) return
        try {
            users.chunked(200).forEach { subids ->
                database.convUserInfoDao().insertConvUsers(subids)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "updateUsers failure error = ${e.message}")
        }
    }

    fun updateGroups(groups: List<ConvGroupInfo>?) {
        // Uses the same guards and 200-row batching as updateUsers, but for groups.
        if (groups.isNullOrEmpty() || !roomDbAvailable) return

        try {
            groups.chunked(200).forEach { subids ->
                database.convGroupDao().insertConvGroups(subids)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "updateGroups failure error = ${e.message}")
        }
    }

    fun saveCustomFace(info: UserAutoTranslate) {
        if (!roomDbAvailable) return
        database.userAutoTranslateDao().insertAutoTranslate(info)
    }

    fun getCustomFaceInfo(id: String): UserAutoTranslate? {
        return database.userAutoTranslateDao().getAutoTranslate(id)
    }

    fun getBlackUser(userId: String): BlackUser? {
        return database.blackUserDao().getBlackUserById(userId)
    }

    fun getAllBlackUserIds(): List<String>? {
        return database.blackUserDao().getAll()
    }

    fun addBlackUser(blackUser: BlackUser) {
        if (!roomDbAvailable) return
        database.blackUserDao().insertBlackUser(blackUser)
    }

    fun deleteBlackUser(userId: String) {
        database.blackUserDao().deleteBlackUserById(userId)
    }

    /**
     * The flag is checked before the task is submitted. Batches of 100 are then inserted on the
     * executor, and a failure stops the rest.
     */
    fun addBlackUsersAsync(blackUsers: List<BlackUser>) {
        if (!roomDbAvailable) return

        execute {
            try {
                blackUsers.chunked(100).forEach { subids ->
                    database.blackUserDao().insertBlackUsers(subids)
                }
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "addBlackUserList failure error = ${e.message}")
            }
        }
    }

    fun clearBlackUsers() {
        database.blackUserDao().deleteAllBlackUsers()
    }

    fun getBehaviorReports(): List<NetInfoRecord>? {
        return database.netInfoRecordDao().getNetInfoRecords()
    }

    /**
     * Selects status 1, which markRequestsPending writes. markRequestsReported writes 2 instead,
     * so reported records leave this result.
     */
    fun getPendingBehaviorReports(): List<NetInfoRecord>? {
        return database.netInfoRecordDao().getNetInfoByStatus(1)
    }

    fun saveReportRecord(info: NetInfoRecord) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().insertNetInfo(info)
    }

    /**
     * This and the four saves after it each change an existing record through its own DAO update,
     * and each is skipped while the flag is false.
     */
    fun saveBehaviorReportInfo(info: NetInfoBusCodeUpdate) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().updateBusStatus(info)
    }

    fun saveNetCallEndInfo(info: NetInfoCallEndUpdate) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().updateCallEnd(info)
    }

    fun saveNetConnectEndTime(info: NetInfoConnectEndUpdate) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().updateConnectEnd(info)
    }

    fun saveNetConnectStartTime(info: NetInfoConnectStartUpdate) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().updateConnectStart(info)
    }

    fun saveNetRemoteChainInfo(info: NetInfoRemoteChainUpdate) {
        if (!roomDbAvailable) return

        database.netInfoRecordDao().updateRemoteChain(info)
    }

    fun markRequestsPending(requestIds: List<String>) {
        if (!roomDbAvailable) return
        // Builds one status update per request id and applies them all in one vararg call.
        val infoList = requestIds.map { NetInfoStatusUpdate(it, 1) }
        database.netInfoRecordDao().updateStatus(*infoList.toTypedArray())
    }

    fun markRequestsReported(requestIds: List<String>) {
        if (!roomDbAvailable) return
        val infoList = requestIds.map { NetInfoStatusUpdate(it, 2) }
        database.netInfoRecordDao().updateStatus(*infoList.toTypedArray())
    }

    /**
     * Deletes in batches of 100 request ids. An exception is only logged, and it leaves earlier
     * batches deleted and later ones untouched.
     */
    fun deleteNetInfoRecords(requestIds: List<String>) {
        try {
            requestIds.chunked(100).forEach { subids ->
                database.netInfoRecordDao().deleteByRequestIds(subids)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "deleteNetInfoRecord failure error = ${e.message}")
        }
    }


    fun clearStartUpRecords() {
        database.apmDao().deleteStartUpInfos()
    }


    fun getAnrRecords(): List<ApmAnrInfo>? {
        return database.apmDao().getAnrInfos()
    }

    fun clearAnrRecords() {
        database.apmDao().deleteAnrInfos()
    }

    fun getSlowMethodRecords(): List<ApmSlowMethodInfo>? {
        return database.apmDao().getSlowMethodInfos()
    }

    fun getStartUpRecords(): List<ApmStartUpInfo>? {
        return database.apmDao().getStartUpInfos()
    }

    fun clearSlowMethodRecords() {
        database.apmDao().deleteSlowMethodInfos()
    }

    // Room writes stay disabled unless at least 50 MB is free on the data partition
    fun checkStorage() {
        // The flag is only assigned inside this block. Until the block sets it to true, every
        // guarded write returns early.
        AppScopeHelper.launch {
            var blockSize = 0L
            var availableBlocksLong = 0L
            var size = 0f
            try {
                val stat = StatFs(Environment.getDataDirectory().path)
                blockSize = stat.blockSizeLong
                availableBlocksLong = stat.availableBlocksLong
                // Free bytes divided by 1024 × 1024 gives MB. With 4096-byte blocks, 12,800 free
                // blocks make 52,428,800 bytes, exactly 50 MB, which passes. One block fewer gives
                // about 49.996 MB, which fails.
                size = (blockSize * availableBlocksLong).toFloat() / (1024f * 1024f)
                LogHelper.i("RoomDbHelper", "checkStorage blockSize $blockSize availableBlocksLong $availableBlocksLong size $size MB")
                roomDbAvailable = size >= 50f
            } catch (e: Exception) {
                // Any failure while reading the file system leaves writes disabled.
                roomDbAvailable = false
                LogHelper.e("RoomDbHelper", "checkStorage blockSize  error $e")
            }
            LogHelper.i("RoomDbHelper", "checkStorage roomDbAvailable $roomDbAvailable")
        }
    }

    /**
     * time is the only primary key column of the table created in MIGRATION_10_11, so two records
     * with the same time compete for one row.
     */
    fun saveAnrRecord(time: Long) {
        if (!roomDbAvailable) return
        database.apmDao().insertAnrInfo(ApmAnrInfo(time))
    }

    fun saveSlowMethodRecord(time: Long, cost: Int) {
        if (!roomDbAvailable) return
        database.apmDao().insertSlowMethodInfo(ApmSlowMethodInfo(time, cost))
    }

    /**
     * warm is stored in an INTEGER column, as created in MIGRATION_10_11, which is how Room keeps
     * a Boolean.
     */
    fun saveStartUpRecord(time: Long, cost: Int, warm: Boolean) {
        if (!roomDbAvailable) return
        database.apmDao().insertStartUpInfo(ApmStartUpInfo(time, cost, warm))
    }


    fun getLoveManorDecorateByPath(path: String): DressDecorateInfo? {
        return database.loveManorDecorateDao().getLoveManorDecorateByPath(path)
    }

    fun getDecorateByPath(path: String): DecorateInfo? {
        return database.decorateDao().getDecorateByPath(path)
    }

    fun getAllDecorates(): List<DecorateInfo>? {
        return database.decorateDao().getAllDecorates()
    }

    fun getAllLoveManorDecorates(): List<DressDecorateInfo>? {
        return database.loveManorDecorateDao().getAllLoveManorDecorates()
    }

    fun getLoveManorDecorate(decorateId: Int): DressDecorateInfo? {
        return database.loveManorDecorateDao().getLoveManorDecorateByDressId(decorateId)
    }

    fun getLoveManorPetDecorate(decorateId: Int): DecorateInfo? {
        return database.decorateDao().getDecorateById(decorateId)
    }

    fun saveLoveManorDecorate(loveManorDecorateInfo: DressDecorateInfo) {
        if (!roomDbAvailable) return

        database.loveManorDecorateDao().insertLoveManorDecorate(loveManorDecorateInfo)
    }

    fun saveDecorate(decorateInfo: DecorateInfo) {
        if (!roomDbAvailable) return

        database.decorateDao().insertDecorate(decorateInfo)
    }

    fun deleteLoveManorDecorate(decorateId: Int) {
        database.loveManorDecorateDao().deleteLoveManorDecorate(decorateId)
    }

    fun deleteDecorate(decorateId: Int) {
        database.decorateDao().deleteDecorate(decorateId)
    }

    fun clearLoveManorDecorates() {
        database.userRelatedBehaviorDao().deleteAllUserBehaviors()
    }

    fun deleteAutoTranslate(id: String) {
        database.customFaceDao().deleteCustomFace(id)
    }

    fun saveAutoTranslate(info: CustomFaceInfo) {
        if (!roomDbAvailable) return

        database.customFaceDao().insertCustomFace(info)
    }

    /**
     * Passes through the count returned by countCustomFaces for this user, including null.
     */
    fun getAutoTranslateState(userId: String): Int? {
        return database.customFaceDao().countCustomFaces(userId)
    }

    fun getAutoTranslates(userId: String): List<CustomFaceInfo>? {
        return database.customFaceDao().getCustomFaces(userId)
    }

    /**
     * The LiveData re-runs its query when the table changes. Room runs those queries on the query
     * executor set in createDatabase, so they wait in the same queue as the tasks submitted here.
     */
    fun observeAutoTranslates(userId: String): LiveData<List<CustomFaceInfo>>? {
        return database.customFaceDao().observeCustomFaces(userId)
    }

    fun updateAutoTranslateTime(id: String, updateTime: Long) {
        if (!roomDbAvailable) return
        database.customFaceDao().updateCustomFaceTime(id, updateTime)
    }

    fun updateLoveManorDecorateSource(decorateId: Int, sourceFileName: String) {
        if (!roomDbAvailable) return
        database.decorateDao().updateDecorateSourceFileName(decorateId, sourceFileName)
    }

    fun updateDecorateTime(decorateId: Int, updateTime: Long) {
        if (!roomDbAvailable) return
        database.decorateDao().updateDecorateTime(decorateId, updateTime)
    }

    fun updateLoveManorPetSource(decorateId: Int, sourceFileName: String) {
        if (!roomDbAvailable) return
        database.loveManorDecorateDao().updateLoveManorSourceFileName(decorateId, sourceFileName)
    }

    fun updateLoveManorDecorateTime(decorateId: Int, updateTime: Long) {
        if (!roomDbAvailable) return
        database.loveManorDecorateDao().updateLoveManorDecorateTime(decorateId, updateTime)
    }

    fun getAcquaintanceIds(userId: String): List<String> {
        return database.chatAcquaintanceDao().getAcquaintanceIds(userId)
    }

    /**
     * Hands the whole id list to one DAO call. The unique index from MIGRATION_17_18 keeps each
     * pair of userId and acquaintanceId at most once in the table.
     */
    fun saveAcquaintances(userId: String, acquaintanceIds: List<String>) {
        if (!roomDbAvailable) return
        database.chatAcquaintanceDao().updateAcquaintances(userId, acquaintanceIds)
    }

    fun getChatConfig(id: String): ChatConfigInfo? {
        return database.chatConfigDao().getChatConfig(id)
    }

    /**
     * Unlike most single-row saves here, this insert runs on the executor, so it returns before
     * the row is written.
     */
    fun saveChatConfig(chatConfigInfo: ChatConfigInfo) {
        if (!roomDbAvailable) return

        execute {
            database.chatConfigDao().insertChatConfig(chatConfigInfo)
        }
    }

    /**
     * Uses a core size of 0 with an unbounded LinkedBlockingQueue. The queue never refuses a task,
     * so the pool never grows past one worker even though the maximum is 5. Tasks therefore run
     * one at a time in submission order, and the worker exits after 60 idle seconds.
     */
    private fun createExecutor(): ThreadPoolExecutor {
        val count = AtomicInteger()
        // Threads are named RoomDb-1, RoomDb-2 and so on from a shared counter. A worker started
        // after an idle exit gets the next number.
        return ThreadPoolExecutor(0, 5, 60L, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
            Thread(r, "RoomDb-${count.incrementAndGet()}")
        }
    }

    /**
     * Each migration raises the schema by one version, and its SQL must match the table Room
     * expects for the entity, or the check Room runs after migrating fails on open. SQLite needs a
     * default to add a NOT NULL column, so existing rows get 0 here.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `nobleLevel` INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * Adds a table keyed by identity, where closeRiskBehaviorTime defaults to 0 for inserts that
     * omit it.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'UserRelatedBehavior'('identity' TEXT NOT NULL, 'closeRiskBehaviorTime' INTEGER NOT NULL DEFAULT 0 ,PRIMARY KEY('identity'))"
            )
        }
    }

    /**
     * Only status is NOT NULL. Every timing and code column may stay null until the later update
     * calls fill it.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE `NetInfoRecord` (`requestId` TEXT NOT NULL, `callStartTime` INTEGER, `callEndTime` INTEGER, `networkTye` INTEGER, `serviceName` TEXT, `interfaceName` TEXT, `httpStatusCode` INTEGER, `busStatusCode` INTEGER, `hostName` TEXT, `remoteChainCost` INTEGER, `remoteChainLost` INTEGER, `connectStartTime` INTEGER, `connectEndTime` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`requestId`))"
            )
        }
    }

    /**
     * Adds a standalone alias table and a nullable alias column on ConvUserInfo in the same step.
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'UserAliasInfo'('identity' TEXT NOT NULL,'alias' TEXT NOT NULL,PRIMARY KEY(`identity`))"
            )

            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `alias` TEXT"
            )
        }
    }

    /**
     * The column is nullable with a default of 1, so existing rows read back as 1.
     */
    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `status` INTEGER DEFAULT 1"
            )
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'UserAutoTranslate'('identity' TEXT NOT NULL, 'isOpen' INTEGER NOT NULL, 'lastShowGuideTime' INTEGER NOT NULL, PRIMARY KEY(`identity`))"
            )
        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'CustomFaceInfo'('identity' TEXT NOT NULL, 'userId' TEXT NOT NULL,'path' TEXT NOT NULL, 'updateTime' INTEGER NOT NULL,PRIMARY KEY('identity'))"
            )

            db.execSQL(
                    "CREATE TABLE 'DecorateInfo'('identity' INTEGER NOT NULL, 'updateTime' INTEGER NOT NULL,'path' TEXT NOT NULL, 'isFirstLoad' INTEGER NOT NULL,'sourceFileName' TEXT NOT NULL,PRIMARY KEY('identity'))"
            )
        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `bubbleInfo` TEXT"
            )
        }
    }

    /**
     * The AUTOINCREMENT id supplies the Int ids that deleteBehaviorRecords and
     * updateBehaviorRecordStatus take.
     */
    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'BehaviorReportInfo'(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`params` TEXT NOT NULL,`status` INTEGER NOT NULL)"
            )
        }
    }

    /**
     * Adds three tables, each keyed only by time, in one step.
     */
    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE `ApmAnrInfo` (`time` INTEGER NOT NULL, PRIMARY KEY(`time`))"
            )

            db.execSQL(
                    "CREATE TABLE `ApmStartUpInfo` (`time` INTEGER NOT NULL, `cost` INTEGER NOT NULL,`warm` INTEGER NOT NULL ,PRIMARY KEY(`time`))"
            )

            db.execSQL(
                    "CREATE TABLE `ApmSlowMethodInfo` (`time` INTEGER NOT NULL, `cost` INTEGER NOT NULL, PRIMARY KEY(`time`))"
            )
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'LoveManorDecorateInfo'('dressId' INTEGER NOT NULL, 'updateTime' INTEGER NOT NULL,'path' TEXT NOT NULL, 'sourceFileName' TEXT NOT NULL,PRIMARY KEY('dressId'))"
            )
        }
    }

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'LoveManorPetDecorateInfo'('resId' TEXT NOT NULL, 'updateTime' INTEGER NOT NULL,'path' TEXT NOT NULL, 'sourceFileName' TEXT NOT NULL,PRIMARY KEY('resId'))"
            )
        }
    }

    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `avatarBox` TEXT"
            )
        }
    }

    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvUserInfo` ADD COLUMN `accountType` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    /**
     * Adds three nullable group columns, so existing groups read them as null.
     */
    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "ALTER TABLE `ConvGroupInfo` ADD COLUMN `faceUrl` TEXT"
            )
            db.execSQL(
                    "ALTER TABLE `ConvGroupInfo` ADD COLUMN `familyRank` INTEGER"
            )
            db.execSQL(
                    "ALTER TABLE `ConvGroupInfo` ADD COLUMN `familyRankUrl` TEXT"
            )
        }
    }

    private val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE 'BlackUser'('identity' TEXT NOT NULL,PRIMARY KEY(`identity`))"
            )
        }
    }

    /**
     * IF NOT EXISTS lets this step run even if the table or index is already there. The unique
     * index covers userId and acquaintanceId together.
     */
    private val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ChatAcquaintance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `acquaintanceId` TEXT NOT NULL)"
            )

            db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatAcquaintance_userId_acquaintanceId` ON `ChatAcquaintance` (`userId`, `acquaintanceId`)"
            )
        }
    }

    /**
     * Only identity is required. All three language fields may be null.
     */
    private val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ChatConfigInfo` (`identity` TEXT PRIMARY KEY NOT NULL , `selectedLangId` INTEGER , `setLangId` INTEGER , `setLangShortName` TEXT)"
            )
        }
    }

    /**
     * Every step is registered so that Room can chain them: a file at version 15 runs 15_16,
     * 16_17, 17_18 and 18_19 in order. No destructive fallback is set, so a stored version with no
     * path makes Room fail when it opens the database.
     */
    private fun createDatabase(): YeetalkDb {
        val application = BaseApplication.getInstance()
        val dbBuilder = Room.databaseBuilder(application, YeetalkDb::class.java, "Yeetalk_db").apply {
            addMigrations(MIGRATION_1_2)
            addMigrations(MIGRATION_2_3)
            addMigrations(MIGRATION_3_4)
            addMigrations(MIGRATION_4_5)
            addMigrations(MIGRATION_5_6)
            addMigrations(MIGRATION_6_7)
            addMigrations(MIGRATION_7_8)
            addMigrations(MIGRATION_8_9)
            addMigrations(MIGRATION_9_10)
            addMigrations(MIGRATION_10_11)
            addMigrations(MIGRATION_11_12)
            addMigrations(MIGRATION_12_13)
            addMigrations(MIGRATION_13_14)
            addMigrations(MIGRATION_14_15)
            addMigrations(MIGRATION_15_16)
            addMigrations(MIGRATION_16_17)
            addMigrations(MIGRATION_17_18)
            addMigrations(MIGRATION_18_19)
            // Both Room executors are the shared pool, so Room's background queries, transactions
            // and the execute and runAsync tasks all wait in one queue.
            setQueryExecutor(executor)
            setTransactionExecutor(executor)
        }

        val build = dbBuilder.build()

        return build
    }

    /**
     * Submits to the shared pool, whose single worker runs tasks one at a time in the order they
     * arrive.
     */
    fun execute(command: Runnable) {
        executor.execute(command)
    }

    /**
     * Uses the same queue as execute, with the Kotlin lambda converted to a Runnable.
     */
    fun runAsync(block: () -> Unit) {
        executor.execute(block)
    }

}
