/*
 * Fetches and keeps on disk one animation file per noble level, levels 1 to 9, under the noble
 * upgrade directory. A JSON asset lists each level's resource path, which is appended to a stored
 * URL prefix to form the download address. loadNobleUpgradeRes walks the whole list and downloads
 * every file that is missing or empty, with no callback. getNobleUpgradeRes handles one level: it
 * reports an existing file, or downloads it and reports the path on the main thread. Each download
 * writes to a sibling ".cache" file that is renamed to the final name after an error-free result
 * and deleted after a failed one; all work runs in coroutines launched from AppScopeHelper.
 */
package app.helper

import app.base.BaseApplication
import app.common.flow.StringUtils
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getJsonFromAssets
import android.net.Uri
import com.solvotec.commonbase.dao.resp.NobleUpgradeResInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import download.Downloader
import download.DownloadListener
import download.DownloadExtra
import com.google.gson.reflect.TypeToken

/**
 *  贵族升级动画下载工具类
 */
object NobleUpgradeHelper {

    private const val TAG = "NobleUpgradeHelper"

    /**
     * 开始下载
     */
    private fun downloadNobleUpgradeFile(
        resourceUrl: String,
        savePath: String,
        callback: DownloadCallback? = null
    ) {
        // 先创建缓存文件,失败则不下载
        if (!createFile(savePath + ".cache")) {
            return
        }
        Downloader.with(BaseApplication.getInstance())
            .load(resourceUrl)
            .into(savePath + ".cache")
            .addHeader("Cache-Control", "no-cache")
            .start(object : DownloadListener() {
                override fun onResult(
                    throwable: Throwable?,
                    path: Uri?,
                    url: String?,
                    extra: DownloadExtra?
                ): Boolean {
                    // The listener only launches a coroutine and returns at once, so the file
                    // handling and the callback happen later, off the download listener's call.
                    AppScopeHelper.instance.launch {
                        if (throwable != null) {
                            LogHelper.instance.logError(
                                TAG, "downloadNobleUpgradeFile " +
                                        "throwable " +
                                        "message: " + throwable.message + ",url:" + resourceUrl
                                        + ",savePath:" + savePath
                            )
                            // 如果缓存文件存在,则删除缓存文件
                            if (FileHelper.isFile(savePath + ".cache")) {
                                // A failed download leaves no partial file, and the callback is
                                // not called, so a caller of getNobleUpgradeRes gets no reply in
                                // this case.
                                FileHelper.deleteFile(savePath + ".cache")
                            }
                            return@launch
                        }
                        // 下载完成,将缓存文件重命名为目标文件名
                        FileHelper.renameFileName(
                            savePath + ".cache",
                            savePath.substringAfterLast("/")
                        )
                        // The callback is switched to the main thread and receives savePath, the
                        // final name rather than the ".cache" one.
                        withContext(Dispatchers.Main) {
                            callback?.onSuccess(savePath)
                        }
                        LogHelper.instance.logInfo(
                            TAG,
                            "downloadNobleUpgradeFile success url:$resourceUrl,savePath:$savePath"
                        )
                    }
                    return super.onResult(throwable, path, url, extra)
                }

            })
    }

    /**
     * 创建文件
     */
    private fun createFile(path: String): Boolean {
        val createSuccess = FileHelper.deleteDir(path)
        if (!createSuccess) {
            // 创建文件失败
            LogHelper.instance.logError(TAG, "download nobleUpgrade createFile failure savePath:$path")
        }
        return createSuccess
    }

    /**
     * 获取本地贵族升级文件路径
     */
    private fun getLocalFilePath(nobleLevel: Int): String {
        // An unknown level gives an empty name, and the empty path is passed on so that callers
        // skip that level.
        val resFileName = getResourceFileName(nobleLevel)
        if (resFileName.isEmpty()) {
            return ""
        }
        // The directory and name are joined with no separator added, so this is a full path only
        // if nobleUpgradeDir ends with one.
        return PathHelper.nobleUpgradeDir() + resFileName
    }

    /**
     * 获取资源文件名
     */
    private fun getResourceFileName(nobleLevel: Int): String {
        // Maps levels 1 to 9 to fixed file names, for example 6 to "svga_noble_upgrade_duke.svga";
        // any other level gives "".
        return when (nobleLevel) {
            1 -> "svga_noble_upgrade_knight.svga"
            2 -> "svga_noble_upgrade_baron.svga"
            3 -> "svga_noble_upgrade_viscount.svga"
            4 -> "svga_noble_upgrade_count.svga"
            5 -> "svga_noble_upgrade_marquis.svga"
            6 -> "svga_noble_upgrade_duke.svga"
            7 -> "svga_noble_upgrade_emperor.svga"
            8 -> "svga_noble_upgrade_monarch.svga"
            9 -> "svga_noble_upgrade_god_king.svga"
            else -> ""
        }
    }

    /**
     * 获取贵族升级动画资源
     */
    fun getNobleUpgradeRes(nobleLevel: Int, resCallback: DownloadCallback) {
        // Either branch below ends in at most one onSuccess call per download or found file; an
        // unknown level, a missing list entry or a failed download produce none.
        AppScopeHelper.instance.launch {
            // 本地贵族升级文件路径
            var localFilePath = ""
            FileHelper.listFiles(PathHelper.nobleUpgradeDir()).forEach {
                // The match is by exact file name in the directory listing, not by size, so an
                // existing zero-length file still counts as found here.
                if (it.name == getResourceFileName(nobleLevel)) {
                    localFilePath = getLocalFilePath(nobleLevel)
                }
            }
            // 未找到升级文件,重新下载
            if (StringUtils.isNullOrEmpty(localFilePath)) {
                // Resource URLs are built as this prefix plus the entry's nobleRes, with no
                // separator inserted.
                val nobleUrlPrefix = SpHelper.getNobleUrlPrefix()
                // 读取本地贵族升级资源列表
                val buildJson = getJsonFromAssets(fileName = "noble_upgrade_data.json")
                val itemType = object : TypeToken<List<NobleUpgradeResInfo>>() {}.getType()
                val list: List<NobleUpgradeResInfo>? =
                    JsonHelper.fromJsonType(buildJson, itemType)
                if (list != null) {
                    list.forEach {
                        // Only entries for the requested level are used; if the list held several
                        // entries for that level, each would start its own download with the same
                        // callback.
                        if (nobleLevel == it.nobleLevel) {
                            val localPath = getLocalFilePath(it.nobleLevel)
                            if (localPath.isEmpty()) {
                                return@forEach
                            }
                            // 文件存在会先删除缓存文件
                            if (FileHelper.isFile(localPath + ".cache")) {
                                FileHelper.deleteFile(localPath + ".cache")
                            }
                            downloadNobleUpgradeFile(nobleUrlPrefix + it.nobleRes, localPath, resCallback)
                        }
                    }
                }
                // The download reports through resCallback later, so this branch returns without
                // calling it here.
                return@launch
            }
            // Reached only when a listed file matched, so the path passed on is that file.
            withContext(Dispatchers.Main) {
                resCallback.onSuccess(localFilePath)
            }
        }
    }

    /**
     * 加载贵族升级动画资源
     */
    fun loadNobleUpgradeRes() {
        AppScopeHelper.instance.launch {
            // 资源地址前缀
            val nobleUrlPrefix = SpHelper.getNobleUrlPrefix()
            // 读取本地贵族升级资源列表
            val buildJson = getJsonFromAssets(fileName = "noble_upgrade_data.json")
            // Reads the same asset list as getNobleUpgradeRes; an empty asset means nothing is
            // downloaded.
            if (buildJson.isEmpty()) {
                return@launch
            }
            try {
                val itemType = object : TypeToken<List<NobleUpgradeResInfo>>() {}.getType()
                val nobleUpgradeInfoList =
                    JsonHelper.fromJsonType<List<NobleUpgradeResInfo>>(buildJson, itemType)
                // A null or empty parsed list does nothing.
                nobleUpgradeInfoList?.takeIf { it.isNotEmpty() }?.forEach {
                    val localPath = getLocalFilePath(it.nobleLevel)
                    if (localPath.isEmpty()) {
                        return@forEach
                    }
                    // 判断文件是否存在且是否下载完整
                    if (FileHelper.isFile(localPath) && FileHelper.getFileLength(localPath) > 0) {
                        return@forEach
                    }
                    // 文件存在但文件下载不完整,删除
                    if (FileHelper.getFileLength(localPath) == 0L) {
                        // Zero-length files are removed before re-downloading, so a file with
                        // nothing in it is fetched again.
                        FileHelper.deleteFile(localPath)
                    }
                    // 文件存在会先删除缓存文件
                    if (FileHelper.isFile(localPath + ".cache")) {
                        FileHelper.deleteFile(localPath + ".cache")
                    }
                    // Starts the download with no callback; this pass only fills the local cache
                    // for later getNobleUpgradeRes calls.
                    downloadNobleUpgradeFile(nobleUrlPrefix + it.nobleRes, localPath)
                }
            } catch (e: Exception) {
                // Errors thrown while parsing or walking the list are logged, and the remaining
                // entries are not processed.
                LogHelper.instance.logError(
                    TAG,
                    "load noble upgrade info from local error = ${e.message}"
                )
            }
        }
    }
}
