/*
 * Keeps decoration media files on local storage and gives callers a local path for a decoration
 * id. At startup, initDecorateRes deletes leftover .cache downloads and prunes old files by age
 * and size. It then deletes mine-directory files the user no longer owns and downloads owned
 * resources not yet on disk. On demand, getDecoratePath checks DecorateManager records and the
 * expected paths; otherwise it downloads into a .cache file, which DownloadListener renames into
 * place before calling waiting callbacks. pendingFileNames marks downloads in flight by source
 * file name, and decorateCallbackMap holds waiting callbacks by decoration id on the main thread.
 */
package app.log

import android.net.Uri
import android.os.Looper
import app.base.BaseApplication
import app.chat.entity.DecorateInfo
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.model.DressInfo
import app.model.MyDressList
import app.storage.DecorateManager
import com.solvotec.commonbase.type.DecorateResType
import java.io.File
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import netdata.NetData
import download.Downloader
import download.DownloadExtra

//装扮帮组类
object DecorateHelper {

    private const val TAG = "DecorateHelper"

    //避免重复下载
    private val pendingFileNames: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Set only while getDecorateFilePath runs its local lookup. initDecorateRes reads it once and
     * skips age and size pruning if a lookup is running at that moment.
     */
    @Volatile
    private var isBusy = false

    /**
     * True while startup pruning deletes files. During that time getDecorateFilePath fails every
     * request with onFailure rather than resolving a path that pruning may delete.
     */
    @Volatile
    private var isDecorateDeleting = false // 用于标记删除状态

    /**
     * Both methods have empty defaults, so an implementer overrides only the outcome it handles;
     * onSuccess receives the local file path and the decoration id.
     */
    interface Callback {
        fun onSuccess(path: String, dressId: Int) {}
        fun onFailure() {}
    }

    /**
     * Maps a decoration id to the callbacks waiting for its download. It is a plain map, so
     * addCallback and removeCallBack move every access onto the main thread. Entries are
     * SoftReferences, so a callback the garbage collector has reclaimed is skipped without notice
     * when the download finishes.
     */
    private val decorateCallbackMap = mutableMapOf<Int, MutableList<SoftReference<Callback>>>()

    //初始化：清理未下载完成的缓存文件，空闲时清理过期文件，再下载自己拥有的装扮资源
    fun initDecorateRes() {
        // The steps run in order inside one coroutine: stale .cache files are removed first, then
        // pruning runs, then the network fetch, so pruning finishes before any startup download
        // begins.
        AppScopeHelper.launch {
            clearCacheFiles()
            if (!isBusy) {
                // isDecorateDeleting stays true for the whole pruning pass, so getDecorateFilePath
                // calls made meanwhile fail at once.
                isDecorateDeleting = true
                perfFileCacheSizeOnInit()
                isDecorateDeleting = false
            }
            loadOwnedDecorateRes()
        }
    }

    //获取自己拥有的装扮资源
    private suspend fun loadOwnedDecorateRes() {
        // A failure result is ignored, so nothing is cleaned or downloaded until the next
        // initDecorateRes call.
        when (val result = NetData.Dress.getMyDresses()) {
            is ApiResult.Success -> {
                val decorateResList = result.data

                // An empty owned list returns before the cleanup step, so the mine directories are
                // left as they are rather than emptied.
                if (decorateResList.userDressList.isEmpty()) return

                // 清理无效文件
                clearLocalMineInvitedDecorateFile(decorateResList.userDressList)

                // 开始下载装扮资源
                downloadDressResList(decorateResList)
            }
            is ApiResult.Failure -> {}
        }
    }

    //当用户占用内存>=300M时候 清理一次文件缓存
    private fun perfFileCacheSizeOnInit() {
        // Two thresholds drive the pruning: 300 MiB (314,572,800 bytes) for the whole decorateDir
        // and 240 MiB (251,658,240 bytes) for decorateCommonDir. Files older than 30 days are
        // always deleted. The deeper steps run only when a size is at or over its threshold, and
        // the last two steps stop early once the running estimate drops below 240 MiB.
        LogHelper.instance.logInfo(TAG, "perfFileCacheSizeOnInit")

        //第一步：删除30天前的文件
        deleteByAgeDays(30)

        //第二步：>=300M时候继续删除15天前的文件
        val totalSize = FileHelper.getFileLength(PathHelper.decorateDir)

        //>=300M清理文件
        if (totalSize >= 300 * 1024 * 1024) {
            //第一步 删除15天前的文件
            deleteByAgeDays(15)

            //第二步 >=240M 清理文件
            val totalCommdirSize = FileHelper.getFileLength(PathHelper.decorateCommonDir)

            // Example: with the common dir at 260 MiB, the 7–15 day pass deletes the oldest files
            // first and stops as soon as more than 20 MiB has been freed. It then returns under
            // 240 MiB, so the 0–7 day pass is skipped.
            if (totalCommdirSize >= 240 * 1024 * 1024) {
                //第三步 删除15天-7天的文件
                val remainBytes = deleteByAgeDays(7, 15, totalCommdirSize)

                //>=240M 不管如何都删除7天内的文件
                if (remainBytes >= 240 * 1024 * 1024) {
                    // This pass starts from the estimate left by the previous pass, not from a
                    // fresh measurement.
                    deleteByAgeDays(0, 7, remainBytes)
                }
            }
        }
    }

    //移除map中当前装扮id的缓存
    fun removeCallBack(dressId: Int?, callBack: Callback? = null) {
        // A null id does nothing. With no callback given, every callback for the id is dropped;
        // with one given, only entries whose referent equals it are removed, and the list is
        // deleted once empty.
        if (dressId == null) return
        // Off the main thread the removal is reposted through launchOnMain and this call returns
        // at once, so the removal happens later rather than before the caller continues.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppScopeHelper.launchOnMain {
                removeCallBack(dressId, callBack)
            }.also { return }
        }
        try {
            if (callBack == null) {
                decorateCallbackMap.remove(dressId)
            } else {
                decorateCallbackMap[dressId]?.let { list ->
                    list.removeAll { it.get() == callBack }
                    if (list.isEmpty()) {
                        decorateCallbackMap.remove(dressId)
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "removeCallBack error = " + e.message)
        }
    }

    private fun addCallback(decorateId: Int, callback: Callback) {
        // This uses the same redirect as removeCallBack: off the main thread the registration is
        // posted and takes effect after this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppScopeHelper.launchOnMain {
                addCallback(decorateId, callback)
            }.also { return }
        }
        // apply returns the existing list, so run creates a new single-entry list only when the id
        // has none yet.
        decorateCallbackMap[decorateId]?.apply {
            add(SoftReference(callback))
        } ?: run {
            decorateCallbackMap[decorateId] = mutableListOf(SoftReference(callback))
        }
    }

    //下载装扮文件
    private fun downloadDressResList(decorateResList: MyDressList) {
        //分成四类
        val mineAvatarAdornResSet = FileHelper.listFiles(PathHelper.avatarAdornMineDir)
            .mapNotNull { file ->
                file.name
            }.toHashSet()

        // Each directory listing becomes a set of bare file names, so shouldDownload can test
        // presence by the name buildFileName produces without a disk check per item.
        val commonAvatarAdornResSet = FileHelper.listFiles(PathHelper.avatarAdornCommonDir)
            .mapNotNull { file ->
                file.name
            }.toHashSet()

        val mineRidesResSet = FileHelper.listFiles(PathHelper.decorateMineRidesDir)
            .mapNotNull { file ->
                file.name
            }.toHashSet()

        val commonRidesResSet = FileHelper.listFiles(PathHelper.decorateCommonRidesDir)
            .mapNotNull { file ->
                file.name
            }.toHashSet()

        //下载availableDressList
        for (decorate in decorateResList.getAvailableDressList()) {
            // getAvailableDressList entries are checked without the isUsed filter that is applied
            // to userDressList below.
            if (shouldDownload(
                    decorate,
                    mineAvatarAdornResSet,
                    commonAvatarAdornResSet,
                    mineRidesResSet,
                    commonRidesResSet
                )
            ) {
                downloadDecorateFileOnInit(decorate)
            }
        }
        //下载dressList
        for (decorate in decorateResList.userDressList) {
            // Only entries whose isUsed() is false are considered here.
            if (!decorate.isUsed()) {
                if (shouldDownload(
                        decorate,
                        mineAvatarAdornResSet,
                        commonAvatarAdornResSet,
                        mineRidesResSet,
                        commonRidesResSet
                    )
                ) {
                    downloadDecorateFileOnInit(decorate)
                }
            }
        }
    }

    /**
     * 装扮资源与下载判断，是否需要下载资源
     */
    private fun shouldDownload(
        userDressInfo: DressInfo,
        mineAvatarAdornResSet: HashSet<String>,
        commonAvatarAdornResSet: HashSet<String>,
        mineRidesResSet: HashSet<String>,
        commonRidesResSet: HashSet<String>
    ): Boolean {
        // Only cat values 0 and 1 can be downloaded at startup; every other value returns false.
        if (!(userDressInfo.cat == 0 || userDressInfo.cat == 1)) {
            return false
        }

        // For isDefaultCat, a first resource that does not end in svga is rejected. A missing
        // resource gives null here, passes this check, and is rejected on the next getOrNull.
        if (userDressInfo.isDefaultCat) {
            val resourceUrl = userDressInfo.resource.getOrNull(0)
            if (resourceUrl?.endsWith("svga") == false) return false
        }

        val resourceUrl = userDressInfo.resource.getOrNull(0) ?: return false

        // The extension is everything after the last dot: a/b/hat.svga gives svga, and a string
        // with no dot is kept whole.
        val type = resourceUrl.substringAfterLast(".")

        if (userDressInfo.isDefaultCat) {

            // Example: dressId 12 with extension svga gives decorate_avatar_adorn_12.svga. Finding
            // that name in either the mine set or the common set means no download.
            val filename = buildFileName(
                DecorateResType.AvatarAdorn,
                userDressInfo.dressId, type
            )

            if (mineAvatarAdornResSet.contains(filename)
                || commonAvatarAdornResSet.contains(filename)
            ) return false

        } else if (userDressInfo.isSpecialCat) {

            val filename = buildFileName(DecorateResType.Rides, userDressInfo.dressId, type)

            if (mineRidesResSet.contains(filename)
                || commonRidesResSet.contains(filename)
            ) return false
        }

        // This is reached when the expected file is in neither directory. It is also reached for
        // cat 0 or 1 entries that are neither isDefaultCat nor isSpecialCat, and
        // downloadDecorateFileOnInit then returns for those without downloading.
        return true
    }

    /**
     * 登录后先删除本地多余的文件，这里删除的是Mine和Invited下的
     */
    private fun clearLocalMineInvitedDecorateFile(userDressList: List<DressInfo>) {
        try {
            // These are the expected file names of owned isDefaultCat items. An item with no first
            // resource adds nothing, so any file for it is deleted below.
            val defaultCatSet = userDressList
                .mapNotNull { decorateItem ->
                    if (decorateItem.isDefaultCat) {
                        val resource = decorateItem.resource.getOrNull(0)
                        resource?.substringAfterLast(".")?.let { type ->
                            buildFileName(
                                DecorateResType.AvatarAdorn, decorateItem.dressId, type
                            )
                        }
                    } else {
                        null
                    }
                }
                .toHashSet()

            val specialCatSet = userDressList
                .mapNotNull { decorateItem ->
                    if (decorateItem.isSpecialCat) {
                        val resource = decorateItem.resource.getOrNull(0)
                        resource?.substringAfterLast(".")?.let { type ->
                            buildFileName(
                                DecorateResType.Rides, decorateItem.dressId, type
                            )
                        }
                    } else {
                        null
                    }
                }
                .toHashSet()

            // Only the mine directories are cleaned by ownership; common and admission files are
            // handled by age in deleteByAgeDays.
            FileHelper.listFiles(PathHelper.avatarAdornMineDir)
                .forEach { file: File ->
                    if (!defaultCatSet.contains(file.name)) {
                        FileHelper.deleteFileObject(file)
                    }
                }

            FileHelper.listFiles(PathHelper.decorateMineRidesDir)
                .forEach { file: File ->
                    if (!specialCatSet.contains(file.name)) {
                        FileHelper.deleteFileObject(file)
                    }
                }
        } catch (e: Exception) {
            // Any exception stops the cleanup part-way and is only logged, and
            // loadOwnedDecorateRes then goes on to the downloads.
            LogHelper.instance.logError(TAG, "clearLocalMineInvitedDecorateFile error:" + e.message)
        }
    }

    /**
     * @param minDays 最小天数
     * @param maxDays 最大天数
     * @param budgetBytes 预算
     * 返回删后的剩余预算
     */
    private fun deleteByAgeDays(
        minDays: Int,
        maxDays: Int = Int.MAX_VALUE,
        budgetBytes: Long = Long.MAX_VALUE
    ): Long {
        LogHelper.instance.logInfo(
            TAG,
            "deleteByAgeDays minDays:" + minDays + "  maxDays:" + maxDays + "  budgetBytes:" + budgetBytes
        )
        // Only the common avatar, common rides and admission directories are candidates, so
        // mine-directory files are never deleted by age.
        val allFiles = ArrayList<File>()
        allFiles.addAll(FileHelper.listFiles(PathHelper.avatarAdornCommonDir))
        allFiles.addAll(FileHelper.listFiles(PathHelper.decorateCommonRidesDir))
        allFiles.addAll(FileHelper.listFiles(PathHelper.admissionDir))

        // Records are indexed by path once. A file missing from the index falls back to
        // getDecorateByPath, and a file with no record at all is skipped and kept.
        val decorateMap = DecorateManager.getAllDecorates()?.associateBy { it.path } ?: emptyMap()

        val filterFiles = allFiles.mapNotNull { file ->
            val decorate = decorateMap[file.path] ?: DecorateManager.getDecorateByPath(file.path)
                ?: return@mapNotNull null
            val time = System.currentTimeMillis()
            // The age is in fractional days: milliseconds divided by 86,400,000. Example: a file
            // updated 10.5 days ago gives 10.5, which passes minDays 7 and maxDays 15; both bounds
            // are strict.
            val diff = ((time - decorate.updateTime) / 24f / 60f / 60f / 1000)
            if (diff > minDays && diff < maxDays) decorate else null
        }

        var remainBudgetBytes = budgetBytes
        // Files with the oldest updateTime are deleted first. getDecorateFilePath refreshes
        // updateTime on each local hit, so recently used files go last.
        filterFiles
            .sortedBy { it.updateTime }
            .forEach { file ->
                remainBudgetBytes -= FileHelper.getFileLength(file.path)
                // The length was read on the line above, before deletion, because it is subtracted
                // from the budget. The DecorateManager record is then removed by identity so it no
                // longer points at a missing file.
                FileHelper.deleteFileObject(File(file.path))
                DecorateManager.removeDecorate(file.identity)
                // This returns early once the estimate falls below 240 MiB. With the default
                // Long.MAX_VALUE budget it never triggers, so every matching file is deleted.
                if (remainBudgetBytes < (240 * 1024 * 1024)) return remainBudgetBytes
            }
        return remainBudgetBytes
    }

    private fun clearCacheFiles() {
        // Downloads are written to name.cache and renamed only on success, so any .cache file
        // found here at startup is an unfinished download and is deleted from all five
        // directories.
        val dirs = arrayOf(
            PathHelper.avatarAdornCommonDir,
            PathHelper.avatarAdornMineDir,
            PathHelper.admissionDir,
            PathHelper.decorateCommonRidesDir,
            PathHelper.decorateMineRidesDir
        )

        dirs.forEach { dir ->
            FileHelper.listFiles(dir).forEach { file ->
                if (file.name.endsWith(".cache")) {
                    FileHelper.deleteFileObject(file)
                }
            }
        }
    }

    //下载装扮
    private suspend fun downloadDecorate(
        resourceUrl: String,
        savePath: String, dressId: Int
    ) {
        // The last URL segment is the key in pendingFileNames and is the value compared with
        // DecorateInfo.sourceFileName.
        val sourceFileName = resourceUrl.substringAfterLast("/")
        // Clearing an old .cache file runs on commonDispatcher. If it fails, the download is
        // abandoned and the waiting callbacks for the id are dropped.
        val enableCreateFile = withContext(AppScopeHelper.commonDispatcher) {
            createCacheFile(savePath, resourceUrl, dressId, sourceFileName)
        }
        if (!enableCreateFile) return
        // The name is marked pending only once the download will start, so later requests for the
        // same file name register a callback instead of starting another download.
        pendingFileNames.add(sourceFileName)
        // The file is written under a .cache suffix and gets its final name in DownloadListener
        // only after success, so an existing final path means a finished download.
        Downloader.with(BaseApplication.getInstance())
            .url(resourceUrl)
            .saveTo(savePath + ".cache")
            .addHeader("Cache-Control", "no-cache")
            .start(DownloadListener(resourceUrl, dressId, savePath, sourceFileName)) // 添加自定义监听器
    }

    /**
     * 监听下载下来的文件
     */
    private class DownloadListener(
        private val resourceUrl: String,
        private val dressId: Int,
        private val savePath: String,
        private val sourceFileName: String
    ) : download.DownloadListener() { // 自定义监听器
        /**
         * This returns the base class result at once; the actual handling runs later in a
         * coroutine.
         */
        override fun onResult(
            throwable: Throwable?,
            path: Uri?,
            url: String?,
            extra: DownloadExtra?
        ): Boolean {
            AppScopeHelper.launch {
                // On error, the .cache file, the pending mark and all callbacks for dressId are
                // removed, and those callbacks are discarded without being invoked.
                if (throwable != null) {
                    LogHelper.instance.logError(
                        TAG,
                        "downloadDecorate throwable message: " + throwable.message + "  resourceUrl:" + resourceUrl + "  dressId:" + dressId + "  savePath:" + savePath
                    )
                    removeCallBack(dressId)
                    pendingFileNames.remove(sourceFileName)
                    FileHelper.deleteFileObject(File(savePath + ".cache"))
                    return@launch
                }
                LogHelper.instance.logInfo(
                    TAG,
                    "downloadDecorate:Download success dressId:$dressId  resourceUrl:$resourceUrl"
                )

                // The record is saved before the file is renamed into place. It uses the current
                // time as updateTime and the URL's last segment as sourceFileName.
                DecorateManager.saveDecorate(
                    DecorateInfo(
                        dressId,
                        System.currentTimeMillis(),
                        savePath,
                        true,
                        resourceUrl.substringAfterLast("/")
                    )
                )

                // This is the path of the same name in the sibling directory:
                // .../common/decorate_rides_7.mp4 maps to .../mine/decorate_rides_7.mp4. Paths
                // containing neither segment give null.
                var commonCache: String? = null
                if (savePath.contains("/common/")) {
                    commonCache = savePath.replace("/common/", "/mine/")
                } else if (savePath.contains("/mine/")) {
                    commonCache = savePath.replace("/mine/", "/common/")
                }

                // If the sibling copy exists it is deleted, keeping one copy per file name. Only
                // when there is no sibling copy is an older file at savePath itself deleted before
                // the rename.
                if (commonCache != null && FileHelper.isFile(commonCache)) {
                    FileHelper.deleteFileObject(File(commonCache))
                } else if (FileHelper.isFile(savePath)) {
                    FileHelper.deleteFileObject(File(savePath))
                }
                // The second argument is only the file name, such as decorate_rides_7.mp4, so the
                // .cache file is renamed within its own directory.
                FileHelper.renameFileName(
                    savePath + ".cache",
                    savePath.substringAfterLast("/")
                )
                // The pending mark and the callback map are updated on the main thread, where
                // decorateCallbackMap is kept.
                withContext(Dispatchers.Main) {
                    pendingFileNames.remove(sourceFileName)
                    // The list is read before removeCallBack drops the map entry. On the main
                    // thread that removal happens at once, and the list held here is still
                    // iterated; a callback added after this point is not in it.
                    val callbacks = decorateCallbackMap[dressId]
                    removeCallBack(dressId)
                    if (callbacks.isNullOrEmpty()) return@withContext
                    try {
                        // Only callbacks that are still reachable get onSuccess. An exception from
                        // one skips the rest and is only logged.
                        callbacks.forEach { softRef ->
                            softRef.get()?.onSuccess(savePath, dressId)
                        }
                    } catch (e: Exception) {
                        LogHelper.instance.logError(
                            TAG,
                            "downloadDecorate callback error = " + e.message
                        )
                    }
                }
            }
            return super.onResult(throwable, path, url, extra)
        }
    }

    //根据装扮信息，获取下载到本地的装扮信息
    private fun downloadDecorateFileOnInit(userDressInfo: DressInfo) {
        val resourceUrl = userDressInfo.resource.getOrNull(0) ?: return
        val type = resourceUrl.substringAfterLast(".")
        val sourceFileName = resourceUrl.substringAfterLast("/")
        // Files go to the mine directories while decorateMineDir holds under 60 MiB (62,914,560
        // bytes), and to the common directories from then on. Only the common directories are
        // subject to age pruning.
        var enableCommonFile = true   //是否可以放入通用目录
        if (FileHelper.getFileLength(PathHelper.decorateMineDir) < (60 * 1024 * 1024)) {
            enableCommonFile = false
        }

        val savePath = when {
            userDressInfo.isSpecialCat -> {
                buildDecoratePath(
                    DecorateResType.Rides, userDressInfo.dressId, type, isCommon = enableCommonFile
                )
            }

            userDressInfo.isDefaultCat -> {
                buildDecoratePath(
                    DecorateResType.AvatarAdorn,
                    userDressInfo.dressId,
                    type,
                    isCommon = enableCommonFile
                )
            }

            else -> {
                // Any other kind of item returns without downloading.
                null
            }
        } ?: return

        //下面缓存这些装饰的文件  传入缓存路径地址 和装饰路径地址
        if (pendingFileNames.contains(sourceFileName)) return

        // This reads the same first resource as resourceUrl above.
        val downloadUrl = userDressInfo.resource.getOrNull(0) ?: return
        AppScopeHelper.launch {
            downloadDecorate(
                downloadUrl,
                savePath,
                userDressInfo.dressId
            )
        }
    }

    private fun createCacheFile(
        savePath: String, resourceUrl: String, dressId: Int,
        sourceFileName: String,
    ): Boolean {
        // The download goes ahead only when FileHelper.deleteDir returns true for the .cache path.
        val enableCreateFile = FileHelper.deleteDir(savePath + ".cache")

        if (!enableCreateFile) {
            LogHelper.instance.logWarn(
                TAG,
                "enableCreateFile false createFile failure resourceUrl:" + resourceUrl + "  dressId:" + dressId + "  savePath:" + savePath
            )
            // On failure, the pending mark and every callback for dressId are removed, as in the
            // download error path.
            removeCallBack(dressId)
            pendingFileNames.remove(sourceFileName)
            FileHelper.createOrExistsDir(savePath + ".cache")
        }
        return enableCreateFile
    }

    //type 代表后缀名
    private fun buildFileName(decorateType: DecorateResType, dressId: Int, type: String): String {
        // The name depends only on type, id and extension, not on directory, so mine and common
        // copies of one item share a name.
        return when (decorateType) {
            DecorateResType.AvatarAdorn -> "decorate_avatar_adorn_${dressId}.${type}"
            DecorateResType.Rides -> "decorate_rides_${dressId}.${type}"
            DecorateResType.Admission -> "decorate_admission_${dressId}.${type}"
        }
    }

    private fun buildDecoratePath(
        decorateType: DecorateResType,
        decorateId: Int,
        fileType: String,
        isCommon: Boolean = true
    ): String {
        val filename = buildFileName(decorateType, decorateId, fileType)
        // Admission has a single directory and ignores isCommon; the other types choose between
        // common and mine.
        val car = when (decorateType) {
            DecorateResType.AvatarAdorn -> if (isCommon) {
                PathHelper.avatarAdornCommonDir
            } else {
                PathHelper.avatarAdornMineDir
            }

            DecorateResType.Rides -> if (isCommon) {
                PathHelper.decorateCommonRidesDir
            } else {
                PathHelper.decorateMineRidesDir
            }

            DecorateResType.Admission -> PathHelper.admissionDir
        }

        // Example: Rides, id 7, mp4 with isCommon false gives decorateMineRidesDir, then the
        // separator, then decorate_rides_7.mp4.
        return car + File.separator + filename
    }

    /**
     * 从本地查找资源
     */
    suspend fun getPathFromLocal(
        decorateId: Int,
        decorateResource: String,
        decorateType: DecorateResType
    ): Pair<String?, DecorateInfo?> = withContext(AppScopeHelper.commonDispatcher) {
        // Example: a/b/abc.mp4 gives abc.mp4.
        val sourceFileName = decorateResource.substringAfterLast("/")
        val cacheDecorate: DecorateInfo? = DecorateManager.getDecorate(decorateId)
        // A stored record wins when its file exists. Its path is returned only if its
        // sourceFileName matches the requested resource; otherwise null tells the caller to
        // download the newer file.
        if (cacheDecorate != null && cacheDecorate.path.isNotEmpty() && FileHelper.isFile(
                cacheDecorate.path
            )
        ) {
            return@withContext if (cacheDecorate.sourceFileName == sourceFileName) {
                Pair(cacheDecorate.path, cacheDecorate)
            } else {
                Pair(null, cacheDecorate)
            }
        }
        // Without a usable record, candidate paths are tried: admission in its single directory,
        // and other types in mine first, then common.
        val gifType = decorateResource.substringAfterLast(".")
        val cacheDecorateList = when (decorateType) {
            DecorateResType.Admission -> listOf(
                buildDecoratePath(
                    decorateType,
                    decorateId,
                    gifType,
                    true
                )
            )

            else -> listOf(
                buildDecoratePath(
                    decorateType,
                    decorateId,
                    gifType,
                    false
                ), buildDecoratePath(
                    decorateType, decorateId, gifType, true
                )
            )
        }

        val cachePath = cacheDecorateList.firstOrNull { FileHelper.isFile(it) }

        // The record is returned too, even when it is null or points at a missing file, so the
        // caller can choose between saving a new record and refreshing its time.
        Pair(cachePath, cacheDecorate)
    }

    suspend fun getDecorateFilePath(
        decorateId: Int,
        decorateResource: String,
        decorateType: DecorateResType,
        callback: Callback
    ) {

        // While startup pruning runs, every request fails immediately.
        if (isDecorateDeleting) {
            LogHelper.instance.logWarn(
                TAG,
                "getDecorateFilePath isDecorateDeleting decorateId:$decorateId decorateResource:$decorateResource"
            )
            callback.onFailure()
            return
        }

        // The extension is checked case-insensitively per type: .svga for AvatarAdorn, .mp4 for
        // Rides and .pag for Admission. Example: Rides with x.MP4 passes, while Rides with x.svga
        // fails.
        val isAvatarInvalid = decorateType == DecorateResType.AvatarAdorn &&
                !decorateResource.endsWith(".svga", ignoreCase = true)

        val isRidesInvalid = decorateType == DecorateResType.Rides &&
                !decorateResource.endsWith(".mp4", ignoreCase = true)

        val isAdmissionInvalid = decorateType == DecorateResType.Admission &&
                !decorateResource.endsWith(".pag", ignoreCase = true)

        val isInvalid = isAvatarInvalid || isRidesInvalid || isAdmissionInvalid

        if (isInvalid) {
            LogHelper.instance.logWarn(
                TAG,
                "getDecorateFilePath invalid sourceUrl decorateType:$decorateType decorateId:$decorateId decorateResource:$decorateResource"
            )
            callback.onFailure()
            return
        }

        val sourceFileName = decorateResource.substringAfterLast("/")

        // The flag covers only the local lookup, and finally clears it even if the lookup throws.
        isBusy = true

        val (path, decorate) = try {
            getPathFromLocal(decorateId, decorateResource, decorateType)
        } finally {
            isBusy = false
        }

        // On a local hit, a record is created if none existed; otherwise only its time is
        // refreshed, which moves the file to the back of age pruning.
        if (path != null) {
            if (decorate == null) {
                DecorateManager.saveDecorate(
                    DecorateInfo(
                        decorateId, System.currentTimeMillis(), path, true, sourceFileName
                    )
                )
            } else {
                DecorateManager.updateDecorateTime(decorateId, System.currentTimeMillis())
            }
            callback.onSuccess(path, decorateId)
            return
        }

        // A download for this file name is already running, so the callback joins the waiters and
        // DownloadListener invokes it on success.
        if (pendingFileNames.contains(sourceFileName)) {
            addCallback(decorateId, callback)
            return
        }

        // The callback is registered before the download starts, so the listener finds it when the
        // download finishes.
        addCallback(decorateId, callback)

        val type = decorateResource.substringAfterLast(".")
        // On-demand downloads always target the common directory, or the admission directory for
        // Admission.
        val savePath =
            buildDecoratePath(decorateType, decorateId, type, true)

        downloadDecorate(decorateResource, savePath, decorateId)
    }

    fun getDecoratePath(
        decorateId: Int,
        decorateResource: String,
        decorateType: DecorateResType,
        callback: Callback
    ) {
        // This is the non-suspend entry point. The work runs in a coroutine from launchOnMain, and
        // the callback on a local hit runs in that same coroutine.
        AppScopeHelper.launchOnMain {
            getDecorateFilePath(decorateId, decorateResource, decorateType, callback)
        }
    }
}
