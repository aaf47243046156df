/*
 * Keeps prop resource files in local storage in step with a server list, and downloads missing
 * files on request. initPropRes acts only on its first call: it records the files already in the
 * prop directory, fetches the list with up to three tries, caches the entries in a keyed map and
 * deletes local files whose names match no name built by buildPropFileName. downloadProp skips
 * infos whose local file exists and groups concurrent requests for the same url in
 * downloadCallbacks, so only the first request starts a download. handleDownloadPropResult renames
 * the ".cache" file, records the path and notifies, on the main thread, each waiting request whose
 * infos are all downloaded. propResMap is guarded by propLock, downloadCallbacks by its own
 * monitor, and downloadedPaths is a concurrent set.
 */
package app.room.gift4

import app.common.flow.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.api.WalletApi
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.log.FileHelper
import app.log.LogHelper
import app.model.PropResInfo
import app.model3.GiftDownloadInfo
import android.net.Uri
import download.DownloadExtra
import download.DownloadListener
import download.Downloader
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object RoomPropResHelper {
    private const val TAG = "RoomPropResHelper"

    /**
     * Set before the launch and never reset, so later calls return even if the fetch inside
     * failed.
     */
    private var initialized = false

    private val propLock = ReentrantLock()
    /**
     * Keys have the form "propId_catCode_version_count"; every read and write goes through
     * propLock.
     */
    private val propResMap: MutableMap<String, app.model.PropResInfo> = LinkedHashMap()

    /**
     * Seeded from the prop directory, added to after each successful download and pruned when
     * stale files are deleted.
     */
    private val downloadedPaths = CopyOnWriteArraySet<String>()

    // Pending download requests keyed by download url
    private val downloadCallbacks: MutableMap<String, MutableList<PropDownloadTask>> = LinkedHashMap()

    /**
     * Drops waiting requests without notifying them; a download still running then finds no list
     * and calls no one.
     */
    fun clearDownloadCallbacks() {
        synchronized(downloadCallbacks) {
            downloadCallbacks.clear()
        }
    }

    fun initPropRes() {
        LogHelper.logInfo(TAG, "initPropRes")
        if (initialized) {
            return
        }
        initialized = true

        AppScopeHelper.launch {
            LogHelper.logInfo(TAG, "initPropRes start")

            val localPropFiles: MutableList<File> =
                FileHelper.listFiles(PathHelper.propDir).toMutableList()

            // Recorded before the fetch, so isDownloaded answers for existing files even if the
            // fetch fails.
            localPropFiles.forEach { downloadedPaths.add(it.path) }

            // A null result after three failed attempts ends the job without cleanup, so local
            // files are kept.
            val giftResourceList = loadPropResList() ?: return@launch
            FileHelper.createOrExistsDir(PathHelper.giftDir)

            // An empty list also skips cleanup, keeping every local file.
            if (giftResourceList.isEmpty()) {
                return@launch
            }

            // Expected names: for example prop 7, count 10, version 3 and an svga url give
            // "prop_7_count_10_ver_3.svga". Any listed file not named this way is deleted below.
            val fileNameList = ArrayList<String>()
            giftResourceList.forEach {
                fileNameList.add(buildPropFileName(it))
            }
            cachePropResList(giftResourceList)

            // Delete invalid files
            val deleteList = ArrayList<File>()
            for (file in localPropFiles) {
                if (!fileNameList.contains(file.name)) {
                    deleteList.add(file)
                }
            }

            for (file in deleteList) {
                LogHelper.logInfo(TAG, "clear invalid Files " + file.path)

                downloadedPaths.remove(file.path)
                localPropFiles.remove(file)
                FileHelper.deleteFileObject(file)
            }
        }
    }

    fun downloadProp(downloadData: PropDownloadTask) {
        AppScopeHelper.launch {
            if(downloadData.infos.isNullOrEmpty()) {
                return@launch
            }

            downloadData.infos?.forEach { info ->
                if (!info.isDownloaded) {
                    // A file already at localPath counts as finished, and onComplete is called for
                    // that info right away.
                    if (FileHelper.isFile(info.localPath)) {
                        LogHelper.logInfo(TAG, "downloadProp local file is existed,gift id:${info.giftId}")
                        info.isDownloaded = true
                        withContext(Dispatchers.Main) {
                            downloadData.callback?.onComplete()
                        }
                        return@forEach
                    }

                    var isDownloading = false
                    // The first request for a url registers and starts the download; later ones
                    // join its list unless the same callback object already waits, so each url has
                    // one download running at a time.
                    synchronized(downloadCallbacks) {
                        if (downloadCallbacks[info.url] == null) {
                            downloadCallbacks[info.url] = mutableListOf(downloadData)
                        } else {
                            isDownloading = true
                            var isExist = false
                            downloadCallbacks[info.url]?.forEach {
                                if (it.callback == downloadData.callback) {
                                    isExist = true
                                }
                            }
                            if (!isExist) {
                                downloadCallbacks[info.url]?.add(downloadData)
                            }
                        }
                    }

                    if (isDownloading) {
                        return@forEach
                    }

                    LogHelper.logInfo(TAG, "downloadProp start download id${info.giftId} url:${info.url}")

                    // Saves to localPath plus ".cache", so an unfinished file never sits at
                    // localPath, which the isFile check above treats as complete.
                    Downloader.with(BaseApplication.getInstance())
                        .url(info.url)
                        .savePath(info.localPath + ".cache")
                        .addHeader("Cache-Control", "no-cache")
                        .start(object : DownloadListener() {
                            override fun onResult(
                                throwable: Throwable?,
                                path: Uri?,
                                url: String?,
                                extra: DownloadExtra?
                            ): Boolean {
                                LogHelper.logInfo(TAG, "handleDownloadPropResult url:$url path:$path error:$throwable")

                                handleDownloadPropResult(throwable, url, info)

                                return super.onResult(throwable, path, url, extra)
                            }
                        })
                }
            }
        }
    }

    private fun handleDownloadPropResult(throwable: Throwable?, url: String?, info: GiftDownloadInfo) {
        if (throwable == null) {
            AppScopeHelper.launch {
                info.isDownloaded = true
                // The rename target is the last segment of localPath, e.g. "/d/prop_7.svga" gives
                // "prop_7.svga".
                val cacheFileName = info.localPath.substringAfterLast("/")
                val renameSuccess = FileHelper.renameFileName(info.localPath + ".cache", cacheFileName)
                // A failed rename is only logged; the path is still recorded and waiters are still
                // notified.
                if (!renameSuccess) {
                    LogHelper.logInfo(TAG, "handleDownloadPropResult rename failure url:$url")
                }
                downloadedPaths.add(info.localPath)
                val giftDownloadDataList: MutableList<PropDownloadTask>?
                synchronized(downloadCallbacks) {
                    // Taking and removing the list under the lock means a later request for this
                    // url starts a fresh download.
                    giftDownloadDataList = downloadCallbacks[url]
                    downloadCallbacks.remove(url)
                }
                if (giftDownloadDataList == null) return@launch
                // Only a request whose infos are all downloaded is notified.
                var isEnableCallback = false
                for (giftDownloadData: PropDownloadTask in giftDownloadDataList) {
                    // Each waiting task holds its own info objects, so its entry for this url is
                    // marked here before the completeness check.
                    giftDownloadData.infos?.forEach { if (it.url == url) it.isDownloaded = true }
                    // Null infos count as not all downloaded, so that task gets no callback.
                    val isNotAllDownloaded = giftDownloadData.infos?.any { !it.isDownloaded } ?: true
                    isEnableCallback = !isNotAllDownloaded
                    if (isEnableCallback) {
                        withContext(Dispatchers.Main) {
                            giftDownloadData.callback?.onComplete()
                        }
                    }
                }
            }
        } else {
            LogHelper.logInfo(TAG, "handleDownloadPropResult url:$url error:${throwable.message}")
            // On failure the waiting requests are dropped with no callback; a later downloadProp
            // call starts the download again.
            synchronized(downloadCallbacks) { downloadCallbacks.remove(url) }
        }
    }

    /**
     * Makes up to three calls to getPropResource, padding each failed attempt to at least 1500 ms:
     * a failure after 400 ms waits another 1100 ms. The value of the first Success is returned as
     * is, and null follows the third failure.
     */
    private suspend fun loadPropResList(): MutableList<app.model.PropResInfo>? {
        var count = 0

        while (count < 3) {
            val startTime = System.currentTimeMillis()
            when (val result = WalletApi.getPropResource()) {
                is ApiResult.Success -> {
                    val giftResData = result.data
                    return giftResData.propResourcesValue
                }
                else -> {}
            }

            val duration = System.currentTimeMillis() - startTime
            if (duration < 1500) {
                delay(1500 - duration)
            }
            count++
        }

        return null
    }

    fun buildPropFileName(propInfo: app.model.PropResInfo): String {
        // A cat-zero entry gets mp3 whatever its url; otherwise svga only when the url ends with
        // "svga", else mp4.
        val fileSuffix = when {
            propInfo.isCatZero() -> "mp3"
            propInfo.urlValue.endsWith("svga") -> "svga"
            else -> "mp4"
        }
        return "prop_${propInfo.propIdValue}_count_${propInfo.countValue}_ver_${propInfo.version}.$fileSuffix"
    }

    fun getCachedProp(count: Int, propInfo: app.model.PropResInfo): app.model.PropResInfo? {
        // Uses the count argument instead of propInfo.countValue, so the same prop can be looked
        // up for another count; the format matches the key built in cachePropResList.
        val key = "${propInfo.propIdValue}_${propInfo.catCode}_${propInfo.version}_${count}"
        return propLock.withLock {
            propResMap[key]
        }
    }

    fun cachePropResList(giftResList: List<app.model.PropResInfo>) {
        // A later entry with the same key replaces an earlier one; entries are never removed.
        propLock.withLock {
            giftResList.forEach { info ->
                val key = "${info.propIdValue}_${info.catCode}_${info.version}_${info.countValue}"
                propResMap[key] = info
            }
        }
    }

    fun isDownloaded(path: String): Boolean {
        // Exact string match against recorded paths, so a file on disk that was never recorded
        // reports false.
        return downloadedPaths.contains(path)
    }
}
