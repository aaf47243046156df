/*
 * Defines the app's Room database: seventeen entity tables, two type converters and fifteen
 * abstract DAO accessors, with one process-wide instance held in the companion. Room generates the
 * concrete subclass and the body of every accessor. Callers go through YeetalkDb.instance and then
 * a DAO getter, so all of them share one connection pool on the file named Yeetalk_db.
 */
package com.solvotec.commonbase.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.base.BaseApplication
import app.bubble.AvatarBoxConverter
import app.bubble.BubbleDbInfoConverter
import app.dao.ApmDao
import app.dao.BehaviorReportDao
import app.dao.BlackUserDao
import app.dao.ChatAcquaintanceDao
import app.dao.ChatConfigDao
import app.dao.ConvGroupDao
import app.dao.ConvUserInfoDao
import app.dao.CustomFaceDao
import app.dao.DecorateDao
import app.dao.LoveManorDecorateDao
import app.dao.LoveManorPetDecorateDao
import app.dao.NetInfoRecordDao
import app.dao.UserAliasDao
import app.dao.UserAutoTranslateDao
import app.dao.UserRelatedBehaviorDao
import app.chat.entity.ApmAnrInfo
import app.chat.entity.ApmSlowMethodInfo
import app.chat.entity.ApmStartUpInfo
import app.chat.entity.BehaviorReportInfo
import app.chat.entity.BlackUser
import app.chat.entity.ChatAcquaintanceEntity
import app.chat.entity.ChatConfigInfo
import app.chat.entity.ConvGroupInfo
import app.chat.entity.ConvUserInfo
import app.chat.entity.CustomFaceInfo
import app.chat.entity.DecorateInfo
import app.chat.entity.DressDecorateInfo
import app.chat.entity.NetInfoRecord
import app.chat.entity.PetDecorateInfo
import app.chat.entity.UserAutoTranslate
import app.chat.entity.UserRelatedBehavior
import app.model.UserAliasInfo

/**
 * The converters let entity fields of the types handled by BubbleDbInfoConverter and
 * AvatarBoxConverter be stored as columns. The version must rise whenever any listed entity's
 * columns change. The builder registers no migrations, so opening a file at an older version makes
 * Room throw instead of upgrading. With exportSchema false, no schema file is written at build
 * time.
 */
@TypeConverters(BubbleDbInfoConverter::class, AvatarBoxConverter::class)
@Database(
    entities = [
        ConvUserInfo::class,
        ConvGroupInfo::class,
        UserRelatedBehavior::class,
        NetInfoRecord::class,
        UserAliasInfo::class,
        UserAutoTranslate::class,
        CustomFaceInfo::class,
        DecorateInfo::class,
        BehaviorReportInfo::class,
        ApmAnrInfo::class,
        ApmStartUpInfo::class,
        ApmSlowMethodInfo::class,
        DressDecorateInfo::class,
        PetDecorateInfo::class,
        BlackUser::class,
        ChatAcquaintanceEntity::class,
        ChatConfigInfo::class
    ],
    exportSchema = false,
    version = 19
)
public abstract class YeetalkDb : RoomDatabase() {

    /**
     * The instance is built when the companion is first touched. BaseApplication.getInstance()
     * must already return the application at that moment, or the builder gets no valid context.
     */
    public companion object {
        /**
         * This lets Java callers use YeetalkDb.getInstance(). build() does not open the file yet;
         * the database opens on the first query, and by Room's default that query must not run on
         * the main thread.
         */
        @JvmStatic
        public val instance: YeetalkDb =
            Room
                .databaseBuilder(
                    BaseApplication.getInstance(),
                    YeetalkDb::class.java,
                    "Yeetalk_db"
                ).build()
    }

    /**
     * Each accessor returns a DAO implemented by Room's generated code.
     */
    public abstract fun netInfoRecordDao(): NetInfoRecordDao

    public abstract fun convGroupDao(): ConvGroupDao

    public abstract fun loveManorDecorateDao(): LoveManorDecorateDao

    public abstract fun loveManorPetDecorateDao(): LoveManorPetDecorateDao

    public abstract fun userAliasDao(): UserAliasDao

    public abstract fun userAutoTranslateDao(): UserAutoTranslateDao

    public abstract fun userRelatedBehaviorDao(): UserRelatedBehaviorDao

    public abstract fun apmDao(): ApmDao

    public abstract fun behaviorReportDao(): BehaviorReportDao

    public abstract fun blackUserDao(): BlackUserDao

    public abstract fun chatAcquaintanceDao(): ChatAcquaintanceDao

    public abstract fun chatConfigDao(): ChatConfigDao

    public abstract fun convUserInfoDao(): ConvUserInfoDao

    public abstract fun customFaceDao(): CustomFaceDao

    public abstract fun decorateDao(): DecorateDao
}
