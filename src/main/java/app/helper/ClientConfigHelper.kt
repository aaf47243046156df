/*
 * Sorts the device into a level from 0 to 5, computed once per process through the lazy
 * memoryTier. On Android 10 and below, the level comes from the OS version alone. Otherwise it
 * comes from total RAM, read first from SpHelper's cache and from ActivityManager only when the
 * cache holds 0.
 */
package app.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.base.BaseApplication

/**
 * 客户端配置辅助类。
 *
 * 根据设备 Android 版本与内存大小给出 0~5 的等级。
 * 内存优先使用 SpHelper 已缓存的值，缺失时读取系统并回写缓存。
 */
object ClientConfigHelper {
    private const val TAG = "ClientConfigHelper"

    /** 延迟计算的等级，首次访问时计算 */
    private val memoryTier: Lazy<Int> = lazy {
        computeMemoryTier()
    }

    /**
     * 返回当前设备的等级（0 = 无法获取内存，1~5 随内存增大而升高）。
     */
    fun getMemoryTier(): Int {
        return memoryTier.value
    }

    private fun computeMemoryTier(): Int {
        val sdkInt = Build.VERSION.SDK_INT
        when {
            // Version checks return before any memory read, so only devices above Android 10 reach
            // the RAM thresholds.
            sdkInt <= Build.VERSION_CODES.O_MR1 -> return 2     // Android 8.1 -> 2Level
            sdkInt <= Build.VERSION_CODES.Q -> return 3         // Android 10 -> 3Level
        }

        var memory = SpHelper.getTotalMemory()
        if (memory == 0L) {
            memory = readTotalMemory()
        }
        // Zero from both cache and system means memory is unknown, which is the only path to level
        // 0.
        if (memory == 0L) {
            return 0
        }

        // 8GB 以上 -> 5Level
        if (memory >= 8589934592L) return 5
        // 6GB~8GB -> 4Level
        if (memory >= 6442450944L) return 4
        // 4GB~6GB -> 3Level
        if (memory >= 4294967296L) return 3
        // 2GB~4GB -> 2Level
        if (memory >= 2147483648L) return 2
        // <2GB -> 1Level
        return 1
    }

    /** 读取设备总内存（字节），非 0 时写入缓存。 */
    private fun readTotalMemory(): Long {
        val memInfo = ActivityManager.MemoryInfo()
        val am = BaseApplication.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(memInfo)
        if (memInfo.totalMem != 0L) {
            SpHelper.setTotalMemory(memInfo.totalMem)
        }
        return memInfo.totalMem
    }
}
