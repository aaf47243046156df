/*
 * Keeps an in-memory set of acquaintance user ids for the current identity and refreshes it from
 * the local database or the chat network call. loadAcquaintanceData feeds updateAcquaintanceIdSet.
 * That method seeds the set with the built-in ids when the set is empty, and otherwise replaces
 * the contents only on a forced update. clear and updateAcquaintanceIdSet run one at a time
 * through a shared mutex, while reads and addAcquaintance go straight to the concurrent set.
 */
package app.conv

import app.common.flow.ApiResult
import app.log.LogHelper
import app.storage.RoomDbHelper
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import netdata.NetData
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class AcquaintanceManager {

    companion object {
        private const val TAG = "AcquaintanceManager"
    }

    /**
     * These ids are added whenever an update fills or replaces the set; clear removes them until
     * the next update.
     */
    private val builtinIds =
        setOf("8888", "1000", "1001", "6666", "2000")

    /**
     * Backed by a concurrent map so lookups and addAcquaintance work without the mutex while an
     * update holds it.
     */
    private val acquaintanceIdSet =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    private val mutex = Mutex()

    /**
     * An id added here is removed by the next forced update unless the new data also contains it.
     */
    fun addAcquaintance(userId: String) {
        acquaintanceIdSet.add(userId)
    }

    /**
     * 清除好友数据
     */
    suspend fun clear() {
        val start = System.currentTimeMillis()
        LogHelper.instance.logInfo(TAG, "clear key:$start")
        mutex.withLock {
            acquaintanceIdSet.clear()
            LogHelper.instance.logInfo(
                TAG,
                "clear end key$start duration:${System.currentTimeMillis() - start}ms"
            )
        }
    }

    /**
     * 获取好友id数据
     */
    fun getAcquaintanceIds(): Set<String> {
        // Returns a copy, so callers don't see later changes.
        return acquaintanceIdSet.toSet()
    }

    /**
     * 判断是否是好友
     * @param userId 待判断的id
     * @return 是否是好友id
     */
    fun isAcquaintance(userId: String): Boolean {
        return acquaintanceIdSet.contains(userId)
    }

    suspend fun loadAcquaintanceData(local: Boolean) {
        LogHelper.instance.logInfo(TAG, "loadAcquaintanceData local:$local")
        // Local data goes in with forceUpdate false, so it only takes effect while the set is
        // still empty, such as after clear.
        if (local) {
            val data = RoomDbHelper.getAcquaintanceIds(UserInfoManager.getIdentity())
            updateAcquaintanceIdSet(data.toSet())
        } else {
            // Up to four remote attempts, 500 ms apart
            var attempt = 0
            while (attempt++ <= 3) {
                val result = NetData.Chat.acquaintance()
                if (result is ApiResult.Success) {
                    val data = result.data.acquaintanceListValue.orEmpty().toSet()
                    // Saved before updating memory, so a later local load reads the same list; if
                    // all attempts fail, nothing is saved and the set stays as it was.
                    RoomDbHelper.saveAcquaintances(UserInfoManager.getIdentity(), data.toList())
                    updateAcquaintanceIdSet(data, true)
                    break
                }
                delay(500)
            }
        }
    }

    /**
     * The parameter shadows the field, hence the this@AcquaintanceManager qualifiers below.
     */
    suspend fun updateAcquaintanceIdSet(acquaintanceIdSet: Set<String>, forceUpdate: Boolean = false): Unit = mutex.withLock {
        LogHelper.instance.logInfo(TAG, "updateAcquaintanceIdSet forceUpdate:$forceUpdate acquaintanceIdSetSize:${acquaintanceIdSet.size}")
        // When the set is empty, the built-ins and the input are added whether or not the update
        // is forced.
        if (this@AcquaintanceManager.acquaintanceIdSet.isEmpty()) {
            this@AcquaintanceManager.acquaintanceIdSet.apply {
                addAll(builtinIds)
                addAll(acquaintanceIdSet)
            }
        } else if (!forceUpdate) {
            LogHelper.instance.logInfo(TAG, "updateAcquaintanceIdSet not forceUpdate and mAcquaintanceIdSet notEmpty")
        } else {
            try {
                val acquaintances = hashSetOf<String>()
                acquaintances.addAll(builtinIds)
                acquaintances.addAll(acquaintanceIdSet.filter { it.isNotEmpty() })
                // Example: set {built-ins, "a", "b"} with input {"b", "c", ""} gives the target
                // {built-ins, "b", "c"}, so "a" is removed, "c" is added and the empty string is
                // dropped.
                val deleteList =
                    this@AcquaintanceManager.acquaintanceIdSet.filterNot { acquaintances.contains(it) }

                val addList = acquaintances.filterNot { this@AcquaintanceManager.acquaintanceIdSet.contains(it) }

                this@AcquaintanceManager.acquaintanceIdSet.removeAll(deleteList)
                this@AcquaintanceManager.acquaintanceIdSet.addAll(addList)

            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.instance.logError(TAG, "updateAcquaintanceIdSet error $e")
            }
        }
    }
}
