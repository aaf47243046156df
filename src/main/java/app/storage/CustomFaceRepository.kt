package app.storage

import androidx.lifecycle.LiveData
import app.chat.entity.CustomFaceInfo
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object CustomFaceRepository {

    private val lock = ReentrantLock()

    /**
     * 插入或更新收藏表情
     * @param info 要保存的收藏表情信息
     */
    fun saveFaceAsync(info: CustomFaceInfo, onStored: () -> Unit = {}) {
        // Returns before the write runs; observers of observeFaces and onStored see the change only
        // once it is stored.
        RoomDbHelper.runAsync { saveFaceLocked(info); onStored() }
    }

    private fun saveFaceLocked(info: CustomFaceInfo) {
        lock.withLock {
            RoomDbHelper.saveAutoTranslate(info)
        }
    }

    /**
     * 删除指定收藏表情记录
     * @param id 要删除的收藏表情ID
     */
    fun deleteFaceAsync(id: String) {
        RoomDbHelper.runAsync { deleteFaceLocked(id) }
    }

    private fun deleteFaceLocked(id: String) {
        lock.withLock {
            RoomDbHelper.deleteAutoTranslate(id)
        }
    }


    /**
     * 获取指定用户的收藏表情列表
     * @param userId 用户ID
     * @return 收藏表情列表
     */
    suspend fun getFaces(userId: String): List<CustomFaceInfo> {
        lock.withLock {
            return RoomDbHelper.getAutoTranslates(userId).orEmpty()
        }
    }

    /**
     * 获取指定用户的收藏表情个数
     * @param userId 用户ID
     * @return 收藏表情个数
     */
    suspend fun getFaceCount(userId: String): Int {
        lock.withLock {
            return RoomDbHelper.getAutoTranslateState(userId) ?: 0
        }
    }

    /**
     * 监听收藏表情列表变化
     * @param userId 用户ID
     * @return 监听收藏表情列表LiveData
     */
    suspend fun observeFaces(
        userId: String
    ): LiveData<List<CustomFaceInfo>> {
        lock.withLock {
            // The lock covers only obtaining the LiveData. Later emissions arrive outside the
            // lock.
            return RoomDbHelper.observeAutoTranslates(userId)!!
        }
    }

    /**
     * 更新收藏表情的更新时间
     * @param id 收藏表情ID
     * @param updateTime 更新时间
     */
    fun updateFaceTime(id: String, updateTime: Long) {
        // Runs on the caller's thread, unlike the queued save and delete.
        lock.withLock {
            RoomDbHelper.updateAutoTranslateTime(id, updateTime)
        }
    }

}
