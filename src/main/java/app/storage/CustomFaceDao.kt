package app.storage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.entity.CustomFaceInfo

/**
 * 数据访问对象 (Data Access Object) 用于管理收藏表情的数据库操作。
 * 提供对 CustomFaceInfo 实体的增删改查功能，支持直接查询和响应式 LiveData 两种方式。
 */
@Dao
interface CustomFaceDao {

    /**
     * 向数据库中插入新的收藏表情记录。
     * 如果记录已存在，则会替换原有记录。
     *
     * @param customFaceInfo 要插入的收藏表情信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFace(customFaceInfo: CustomFaceInfo)

    /**
     * 从数据库中删除指定 ID 的收藏表情记录。
     *
     * @param id 要删除的收藏表情 ID
     */
    @Query("DELETE FROM CustomFaceInfo WHERE identity=:id")
    fun deleteFace(id: String)

    /**
     * 更新指定收藏表情的更新时间字段。
     *
     * @param id 已修改收藏表情的 ID
     * @param updateTime 已更新的时间戳
     */
    @Query("UPDATE CustomFaceInfo SET updateTime=:updateTime WHERE identity=:id")
    fun updateFaceTime(id: String, updateTime: Long)

    /**
     * 直接从数据库查询指定用户 ID 的所有收藏表情，按更新时间降序排序。
     * 此方法为同步调用，不支持实时观察数据变化。
     *
     * @param userId 用户 ID
     * @return 收藏表情实体列表
     */
    @Query("SELECT * FROM CustomFaceInfo WHERE userId=:userId ORDER BY updateTime DESC")
    fun getFaces(userId: String): List<CustomFaceInfo>?

    /**
     * 直接从数据库查询指定用户 ID 的收藏表个数。
     *
     * @param userId 用户 ID
     * @return 收藏表情个数
     */
    @Query("SELECT count(*) FROM CustomFaceInfo WHERE userId=:userId")
    fun countFaces(userId: String): Int?

    /**
     * 观察指定用户 ID 的收藏表情数据变化。
     * 使用 LiveData 在数据发生变化时自动推送最新数据，适用于 UI 层响应式更新。
     *
     * @param userId 用户 ID
     * @return 包装为 LiveData 的收藏表情实体列表
     */
    @Query("SELECT * FROM CustomFaceInfo WHERE userId=:userId ORDER BY updateTime DESC")
    fun observeFaces(userId: String): LiveData<List<CustomFaceInfo>>?
}
