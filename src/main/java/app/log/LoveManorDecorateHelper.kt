/*
 * Downloads and caches decoration resource files of three types, answering callers from a local
 * file when one matches and otherwise downloading into a ".cache" temp file that is renamed on
 * success. requestDecorate registers the caller under the dress id and uses pendingCallbacks to
 * avoid a second download for the same id and file name. It then looks for a local file on a
 * background dispatcher and either answers at once or calls downloadDecorate.
 * DownloadResultListener saves a record in LoveManorDecorateManager, renames the temp file,
 * notifies the registered callbacks for the id on the main thread and then drops them. After the
 * last pending download, checkStorageAfterDownloaded trims files by age in stages;
 * initLoveManorDecorateRes evicts entries older than 30 days and leftover ".cache" files.
 */
package app.log

import android.net.Uri
import app.base.BaseApplication
import app.chat.entity.DressDecorateInfo
import app.common.flow.StringUtils
import download.DownloadExtra
import download.DownloadListener
import download.Downloader
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.storage.LoveManorDecorateManager
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared singleton state. callbacksById holds every caller waiting on a dress id. pendingCallbacks
 * is keyed by dress id and resource file name, and a key there marks a download in flight for that pair.
 */
object LoveManorDecorateHelper {

    private const val TAG = "LoveManorDecorateHelper"

    /**
     * Both methods have empty default bodies, so an implementer overrides only what it needs;
     * onSuccess receives the final saved file path.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    interface DecorateCallback {
        fun onSuccess(path: String) {}

        fun onFinish() {}
    }

    // 下载完的回调
    private val pendingCallbacks = LinkedHashMap<String, DecorateCallback>()
    /**
     * Callbacks are held through SoftReference, so one the garbage collector has cleared is
     * skipped on delivery. The whole list for an id is dropped after a successful download or a
     * failure, or when removeCallBack removes its last entry.
     */
    private val callbacksById = LinkedHashMap<Int, MutableList<SoftReference<DecorateCallback>>>()

    /**
     * Example: dress 7 with a URL ending in "/ring.svga" gives the key "7/ring.svga".
     */
    private fun pendingKey(dressId: Int, sourceName: String) = "$dressId/$sourceName"

    // 暂停判断
    private var paused = false

    // 检查中判断
    private var checking = false

    /**
     * Captures the request's parameters so the result can be matched back to its id, save path and
     * pending key.
     */
    private class DownloadResultListener(private val resourceUrl: String, private val dressId: Int, private val savePath: String, private val sourceName: String) : DownloadListener() {
        /**
         * On failure the callbacks for the id are dropped without being called, the pending marker
         * is cleared and the partial temp file is deleted. On success the file work moves into a
         * coroutine.
         */
        override fun onResult(throwable: Throwable?, result: Uri?, dataSign: String?, extra: DownloadExtra?): Boolean {
            if (throwable != null) {
                    LogHelper.logError(TAG, "downloadDecorate throwable message: ${throwable.message}  resourceUrl:$resourceUrl  dressId:$dressId  savePath:$savePath")
                    removeCallBack(dressId)
                    pendingCallbacks.remove(pendingKey(dressId, sourceName))
                    if (FileHelper.isFile("$savePath.cache"))
                        FileHelper.deleteFile("$savePath.cache")
            } else {
                // The coroutine runs on its own, so the code after it (logging, clearing the
                // marker, the storage check) can run before the record is saved and the file is
                // renamed.
                AppScopeHelper.launch {
                    // 存储查找数据
                    LoveManorDecorateManager.saveLoveManor(
                        DressDecorateInfo(
                            dressId, System.currentTimeMillis(), savePath,
                            sourceName
                        )
                    )
                    // An older file already at the final path is deleted so the rename can take
                    // its name.
                    val path = if (FileHelper.isFile(savePath)) savePath else ""
                    // 已存在同名文件则先删除
                    if (StringUtils.isNotEmpty(path))
                        FileHelper.deleteFile(path)
                    // Only the bare name after the last "/" is passed, e.g. savePath
                    // "/x/ring/ring_7.svga" turns "ring_7.svga.cache" into "ring_7.svga".
                    FileHelper.renameFileName("$savePath.cache", savePath.substringAfterLast("/"))
                    // 回调所有相关的请求
                    withContext(Dispatchers.Main) {
                        // The try wraps the whole loop, so an exception thrown by one callback is
                        // logged and the remaining callbacks are not called.
                        val callbacks = callbacksById[dressId]
                            if (!callbacks.isNullOrEmpty()) {
                                try {
                                    synchronized(callbacks) {
                                        callbacks.forEach { softReference ->
                                            softReference.get()?.onSuccess(savePath)
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogHelper.logError(
                                        TAG,
                                        "downloadDecorate callback error = ${e.message}"
                                    )
                                }
                            }
                    }
                    // After delivery every callback for the id is dropped, so a later request must
                    // register again.
                    removeCallBack(dressId)
                }
                LogHelper.logInfo(TAG, "downloadDecorate:Download success dressId:$dressId  resourceUrl:$resourceUrl")
            }
            // Runs for both outcomes; on the failure path the marker was already removed above, so
            // this removal has no effect there.
            pendingCallbacks.remove(pendingKey(dressId, sourceName))
            // 全部下载完成后检测缓存大小，超过阈值则清除资源
            if (pendingCallbacks.isEmpty()) {
                // Clearing paused lets checkStorageAfterDownloaded proceed, since it returns at
                // once while paused is true.
                paused = false
                checkStorageAfterDownloaded()
            }
            // Returns whatever the base listener returns for the same arguments.
            return super.onResult(throwable, result, dataSign, extra)
        }

    }

    /**
     * loveManorDecorateType selects the directory in getDecorateFilePath (1 entrance, 2 ring, 3
     * card). The callback is registered first, so a download already running for this id will
     * reach this caller too.
     */
    fun requestDecorate(decorateId: Int, decorateResource: String, loveManorDecorateType: Int, callback: DecorateCallback) {
        // 记录该装扮的回调
        var list = callbacksById[decorateId]
        if (list == null) {
            list = mutableListOf(SoftReference(callback))
            callbacksById[decorateId] = list
        } else {
            list.add(SoftReference(callback))
        }
        val decorateStr = decorateResource.substringAfterLast(".")
        // 获取文件标识
        val filedSign = decorateResource.substringAfterLast("/")

        // Requests for the same id whose URLs end in the same file name share this marker, so
        // only the first one starts a download.
        val callBackRunning = pendingCallbacks[pendingKey(decorateId, filedSign)]
        // 正在下载中
        if (callBackRunning != null) {
            // The caller is already in callbacksById, so the running download's success callback
            // reaches it.
            return
        }

        val awaitingCall = pendingCallbacks.containsKey(pendingKey(decorateId, filedSign))
        // 未下载直接设置回调，下载完回调
        if (awaitingCall) {
            pendingCallbacks[pendingKey(decorateId, filedSign)] = callback
            return
        }
        // getPathFromLocal moves the lookup to commonDispatcher, and the callback then runs on the
        // main thread.
        AppScopeHelper.launchOnMain {
            // 尝试从本地获取路径
            val decorateFilePath =
                getPathFromLocal(decorateId, decorateStr, decorateResource, loveManorDecorateType)

            // 回调并刷新存储时间
            if (decorateFilePath != null) {
                // Only this caller is answered here; other callbacks registered for the id stay in
                // callbacksById.
                callback.onSuccess(decorateFilePath)
                // Refreshing updateTime matters because every eviction pass ranks files by it, so
                // a file just used is kept longest.
                LoveManorDecorateManager.updateLoveManorTime(decorateId, System.currentTimeMillis())
                pendingCallbacks.remove(pendingKey(decorateId, filedSign))

                // 获取不到路径/没有资源开始下载
            } else {
                // Checked again because another request for the same pair may have started a
                // download while this coroutine was suspended in the lookup.
                if (pendingCallbacks.containsKey(pendingKey(decorateId, filedSign))) return@launchOnMain
                // 获取资源保存路径
                val savePath = getDecorateFilePath(decorateId, decorateStr, loveManorDecorateType)
                // 下载资源并更新存储
                downloadDecorate(decorateResource, savePath, decorateId, callback, filedSign)
            }
        }
    }

    /**
     * A stored record with an existing file wins, but its path is returned only when the stored
     * source name equals the URL's last segment. Otherwise the result is null and a new download
     * follows, even if the derived path exists. Without a usable record, the derived path is
     * returned if a file exists there.
     */
    private suspend fun getPathFromLocal(decorateId: Int, decorateStr: String, decorateResource: String, loveManorDecorateType: Int): String? {
        return withContext(AppScopeHelper.commonDispatcher) {
            val infoRecord = LoveManorDecorateManager.getLoveManor(decorateId)
            if (infoRecord != null && StringUtils.isNotEmpty(infoRecord.path) && FileHelper.isFile(infoRecord.path)) {
                return@withContext if (infoRecord.sourceFileName == decorateResource.substringAfterLast("/"))
                    infoRecord.path else null
            } else {
                val decorateFilePath =
                    getDecorateFilePath(decorateId, decorateStr, loveManorDecorateType)
                if (FileHelper.isFile(decorateFilePath))
                    return@withContext decorateFilePath
            }
            return@withContext null
        }
    }

    /**
     * Runs the 30-day eviction and then deletes leftover temp files, both on a background
     * coroutine; cleanupCache calls this.
     */
    fun initLoveManorDecorateRes() {
        // 检测资源
        AppScopeHelper.launch {
            evictStaleFiles()
            clearCacheFiles()
        }
    }

    // 获取本地资源路径
    private fun getDecorateFilePath(decorateId: Int, decorateStr: String, loveManorDecorateType: Int): String {
        // Any other type value gives an empty string.
        return when (loveManorDecorateType) {
            1 -> PathHelper.getEntranceDir() + File.separator + "entrance_${decorateId}.${decorateStr}"
            2 -> PathHelper.getRingDir() + File.separator + "ring_${decorateId}.${decorateStr}"
            3 -> PathHelper.getCardDir() + File.separator + "card_${decorateId}.${decorateStr}"
            else -> ""
        }
    }

    // 下载文件
    private fun downloadDecorate(resourceUrl: String, savePath: String, dressId: Int, callback: DecorateCallback, sourceName: String) {
        // 临时文件创建失败则不下载
        val createFile = createDownloadFile(savePath, resourceUrl, dressId, sourceName)
        // On failure createDownloadFile has already cleared the callbacks and marker.
        if (!createFile)
            return
        // The marker is set only once the temp file exists and before the download starts.
        // Requests for the same pair arriving during the download then return early.
        pendingCallbacks[pendingKey(dressId, sourceName)] = callback
        // 下载文件并记录
        Downloader.with(BaseApplication.getInstance())
            .url(resourceUrl)
            .saveTo("$savePath.cache")
            .addHeader("Cache-Control", "no-cache")
            .start(DownloadResultListener(resourceUrl, dressId, savePath, sourceName))
    }

    // 检测下载临时文件是否创建成功
    private fun createDownloadFile(savePath: String, resourceUrl: String, dressId: Int, sourceName: String): Boolean {
        // On failure the callbacks for the whole dress id are dropped, not only those for this
        // file name.
        val created = FileHelper.createOrExistsFile("$savePath.cache")
        if (!created) {
            LogHelper.logError(
                TAG, "downloadLoveDecorate createFile failure " +
                        "resourceUrl:$resourceUrl  dressId:$dressId  savePath:$savePath"
            )
            removeCallBack(dressId)
            pendingCallbacks.remove(pendingKey(dressId, sourceName))
            if (FileHelper.isFile("$savePath.cache"))
                FileHelper.deleteFile("$savePath.cache")
            return false
        }
        return true
    }

    // 文件管理方法
    // 根据修改时间排序
    private class ModifiedTimeComparator : Comparator<DressDecorateInfo> {
        override fun compare(o1: DressDecorateInfo, o2: DressDecorateInfo): Int {
            // Ascending by updateTime, so sorting puts the least recently used entry first.
            return compareValues(o1.updateTime, o2.updateTime)
        }
    }

    // 根据修改时间排序
    private class ModifiedTimeComparatorAlt : Comparator<DressDecorateInfo> {
        override fun compare(o1: DressDecorateInfo, o2: DressDecorateInfo): Int {
            return compareValues(o1.updateTime, o2.updateTime)
        }
    }

    /**
     * Frees space in up to three stages, each stopping once the total falls below its threshold.
     * Only ring and entrance files are deleted here; card files are never touched by this method.
     */
    private fun checkStorageAfterDownloaded() {
        if (paused) {
            return
        }
        checking = true
        AppScopeHelper.launch {
            val decorateDir = PathHelper.getLoveManorDecorateDir()
            // 缓存资源总大小 < 300M 不触发清除
            var totalSize = FileHelper.getFileLength(decorateDir)
            // 314572800 bytes is 300 × 1024 × 1024, the 300M in the comment above.
            if (totalSize < 314572800L) {
                checking = false
                return@launch
            }
            // 清除15天没有使用的资源
            val expiryResources = ArrayList<File>()
            // 获取所有资源
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getRingDir()))
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getEntranceDir()))
            // 检测所有资源
            val allDecorates = LoveManorDecorateManager.getAllLoveManors()
            for (i in expiryResources.indices) {
                // Files with no stored record are kept.
                val info = allDecorates?.firstOrNull { it.path == expiryResources[i].path } ?: continue
                // 距离修改时间是否>15天
                if ((System.currentTimeMillis() - info.updateTime).toFloat() / 24 / 60 / 60 / 1000 > 15) {
                    FileHelper.deleteFileObject(expiryResources[i])
                    LoveManorDecorateManager.removeLoveManor(info.dressId)
                }
            }
            totalSize = FileHelper.getFileLength(decorateDir)
            // 仍超过240M 清除7~15天的资源
            if (totalSize < 251658240L) {
                checking = false
                return@launch
            }
            expiryResources.clear()
            // 获取所有资源
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getRingDir()))
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getEntranceDir()))
            // 获取所有7~15天资源
            val fifteenDayResources = ArrayList<DressDecorateInfo>()
            expiryResources.forEach {
                val info = LoveManorDecorateManager.getLoveManorByPath(it.path) ?: return@forEach
                // 7 < 距离修改时间 < 15
                if (((System.currentTimeMillis() - info.updateTime).toFloat() / 24 / 60 / 60 / 1000 > 7) &&
                    (System.currentTimeMillis() - info.updateTime) / 24f / 60 / 60 / 1000 < 15
                ) {
                    fifteenDayResources.add(info)
                }
            }
            // 按照修改时间先后排序
            fifteenDayResources.sortWith(ModifiedTimeComparator())
            val iterator = fifteenDayResources.iterator()
            // 删除资源
            while (iterator.hasNext()) {
                val fileInfo = iterator.next()
                // The size is subtracted before deleting, and the loop stops as soon as the
                // running total falls below 240M. Example: 250M minus a 12M file gives 238M, so
                // nothing more is deleted.
                totalSize -= FileHelper.getFileLength(fileInfo.path)
                FileHelper.deleteFile(fileInfo.path)
                LoveManorDecorateManager.removeLoveManor(fileInfo.dressId)
                if (totalSize < 251658240L) {
                    checking = false
                    return@launch
                }
            }
            // 仍超过清除阈值 清除7天以内的资源
            expiryResources.clear()
            // 获取所有资源
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getRingDir()))
            expiryResources.addAll(FileHelper.listFiles(PathHelper.getEntranceDir()))
            // 获取所有<=7天资源
            val sevenDayResources = ArrayList<DressDecorateInfo>()
            expiryResources.forEach {
                val info =
                    LoveManorDecorateManager.getLoveManorByPath(it.path) ?: return@forEach
                // 距离修改时间<=7天
                if ((System.currentTimeMillis() - info.updateTime).toFloat() / 24 / 60 / 60 / 1000 <= 7) {
                    sevenDayResources.add(info)
                }
            }
            // 按照修改时间先后排序
            sevenDayResources.sortWith(ModifiedTimeComparatorAlt())
            val sevenIterator = sevenDayResources.iterator()
            // 删除资源
            while (sevenIterator.hasNext()) {
                val fileInfo = sevenIterator.next()
                totalSize -= FileHelper.getFileLength(fileInfo.path)
                FileHelper.deleteFile(fileInfo.path)
                LoveManorDecorateManager.removeLoveManor(fileInfo.dressId)
                if (totalSize < 251658240L) {
                    checking = false
                    return@launch
                }
            }
        }
    }

    // 清除缓存文件 .cache
    private fun clearCacheFiles() {
        // Scans all three directories, so temp files left by interrupted downloads of any type are
        // removed.
        val entranceFile = FileHelper.listFiles(PathHelper.getEntranceDir())
        val ringFile = FileHelper.listFiles(PathHelper.getRingDir())
        val cardFile = FileHelper.listFiles(PathHelper.getCardDir())
        for (file in entranceFile) {
            if (file.name.endsWith(".cache")) {
                FileHelper.deleteFileObject(file)
            }
        }
        for (file in ringFile) {
            if (file.name.endsWith(".cache")) {
                FileHelper.deleteFileObject(file)
            }
        }
        for (file in cardFile) {
            if (file.name.endsWith(".cache")) {
                FileHelper.deleteFileObject(file)
            }
        }
    }

    // 检测过期文件并清除
    private fun evictStaleFiles() {
        // Unlike checkStorageAfterDownloaded, this pass also covers the card directory and uses a
        // 30-day threshold.
        if (paused) {
            return
        }
        // 清除一个月没有使用的资源 30天
        checking = true
        // 获取所有资源
        val expiryResources = ArrayList<File>()
        expiryResources.addAll(FileHelper.listFiles(PathHelper.getEntranceDir()))
        expiryResources.addAll(FileHelper.listFiles(PathHelper.getRingDir()))
        expiryResources.addAll(FileHelper.listFiles(PathHelper.getCardDir()))
        // 检测所有资源
        val allDecorates = LoveManorDecorateManager.getAllLoveManors()
        for (i in expiryResources.indices) {
            val info = allDecorates?.firstOrNull { it.path == expiryResources[i].path } ?: continue
            // 检测修改时间是否>30天
            val flagDay = (System.currentTimeMillis() - info.updateTime).toFloat() / 24 / 60 / 60 / 1000 > 30
            if (flagDay) {
                FileHelper.deleteFileObject(expiryResources[i])
                LoveManorDecorateManager.removeLoveManor(info.dressId)
            }
        }
        checking = false
    }

    // 删除方法
    fun removeCallBack(dressId: Int, callBack: DecorateCallback? = null) {
        try {
            synchronized(callbacksById) {
                val list = callbacksById[dressId]
                if (list != null) {
                    if (callBack != null) {
                        for (i in list) {
                            if (i.get() == callBack) {
                                list.remove(i)
                                break
                            }
                        }
                        if (list.isEmpty()) {
                            callbacksById.remove(dressId)
                        }
                    } else {
                        callbacksById.remove(dressId)

                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "removeCallBack error = ${e.message}")
        }
    }

    /**
     * Same work as initLoveManorDecorateRes: the 30-day eviction, then temp-file cleanup.
     */
    fun cleanupCache() = initLoveManorDecorateRes()
}
