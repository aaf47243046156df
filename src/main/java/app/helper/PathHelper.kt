/*
 * Builds the app's storage paths from five root directories supplied by utilcode's PathUtils. Each
 * root is resolved once, on first read, through a lazy delegate, while every derived directory is
 * a getter that joins a root with fixed segments on each access. initPath forces the roots and
 * then creates the directory tree in a background coroutine, so paths can be read at any time but
 * their folders exist only after that job has run. The function forms and @JvmName getters at the
 * end expose the same values under the call names callers use.
 */
package app.helper

import app.base.BaseApplication
import app.log.FileHelper
import java.io.File

object PathHelper {
    // 内部私有属性
    private val appRootLazy = lazy { getInternalAppRoot() }
    /**
     * Kotlin's default lazy is synchronized, so a first read from the main thread racing one from
     * the initPath coroutine still computes each root only once.
     */
    private val storageRootLazy = lazy { getExternalAppRoot() }
    private val filesRootLazy = lazy { getInternalPath() }
    private val cacheRootLazy = lazy { getInternalPath() }
    private val externalRootLazy = lazy { getExternalPath() }

    // 添加延迟初始化的属性
    private val appCacheFileLazy = lazy { BaseApplication.getInstance().cacheDir }

    // 基础路径
    val appRoot: String by appRootLazy
    val storageRoot: String by storageRootLazy
    val filesRoot: String by filesRootLazy
    val cacheRoot: String by cacheRootLazy
    val externalRoot: String by externalRootLazy
    val rootDir: String get() = filesRoot

    // 图片相关目录
    val picDir: String get() = "$externalRoot${File.separator}pic"

    // 应用相关目录
    val palDir: String get() = "$appRoot${File.separator}pal_pal_sp"
    /**
     * Nested under logDir (filesRoot/log) rather than under logsDir like the other SDK log
     * folders.
     */
    val imsdkDir: String get() = "$logDir${File.separator}tencent${File.separator}imsdk"
    /**
     * Getters are evaluated on each read, so referring to agoraDir declared further down is fine;
     * with separator '/' this is cacheRoot + /logs/agora/sgorasdk.log.
     */
    val sgoraLogFile: String get() = "${agoraDir}${File.separator}sgorasdk.log"
    val logDir: String get() = "$filesRoot${File.separator}log"
    /**
     * Reads the application's cacheDir on first access, so BaseApplication.getInstance() must be
     * available by then.
     */
    val appCacheFile: File by appCacheFileLazy
    val apkDir: String get() = "$externalRoot${File.separator}apk"

    // 礼物相关目录
    val giftDir: String get() = "$filesRoot${File.separator}gift"
    /**
     * Shares the http_cache parent returned by fileCacheDir(), so svga downloads sit inside that
     * cache folder.
     */
    val svgaCacheDir: String get() = "$cacheRoot${File.separator}http_cache${File.separator}svga"
    val propDir: String get() = "$appRoot${File.separator}prop"

    // 装饰相关目录
    val decorateDir: String get() = "$appRoot${File.separator}decorate${File.separator}"
    val decorateCommonDir: String get() = "$appRoot${File.separator}decorate${File.separator}common"
    val decorateCommonRidesDir: String
        get() = "$appRoot${File.separator}decorate${File.separator}common${File.separator}rides"
    val decorateMineDir: String get() = "$appRoot${File.separator}decorate${File.separator}mine"
    val decorateMineRidesDir: String
        get() = "$appRoot${File.separator}decorate${File.separator}mine${File.separator}rides"

    val permanentDecorateDir: String get() = "$appRoot${File.separator}decorate${File.separator}permanent"

    // 头像相关目录
    val avatarAdornCommonDir: String
        get() = "$appRoot${File.separator}decorate${File.separator}common${File.separator}avatar_adorn"

    val avatarAdornMineDir: String
        get() = "$appRoot${File.separator}decorate${File.separator}mine${File.separator}avatar_adorn"
    val admissionDir: String
        get() = "$appRoot${File.separator}decorate${File.separator}common${File.separator}admission"

    // 贵族升级相关目录
    val nobleUpgradeDir: String get() = "$appRoot${File.separator}noble_upgrade${File.separator}"

    // 其他目录
    val recordDir: String get() = "$externalRoot${File.separator}record"
    val voiceRecordDir: String get() = "$appRoot${File.separator}record"
    val timDir: String get() = "$externalRoot${File.separator}tim"
    val avatarDir: String get() = "$storageRoot${File.separator}avatar"
    /**
     * Passes the path to FileHelper.deleteFile on every call before returning it, so each lookup
     * also triggers that deletion and the folder is not created here; userId 42 gives
     * appRoot/tim/42/custom_face.
     */
    fun customFaceDir(userId: String): String {
        val path = "$appRoot${File.separator}tim${File.separator}$userId${File.separator}custom_face"
        FileHelper.deleteFile(path)
        return path
    }
    val cropDir: String get() = "$externalRoot${File.separator}crop"
    fun logzipFile(userId: String): String {
        // Uses a literal '/' and whole seconds: a clock of 12_345_678 ms and userId 42 give
        // cacheRoot/log_zip_12345_42.zip, so two calls in the same second for one user return the
        // same name.
        val path = "$cacheRoot/log_zip_${System.currentTimeMillis() / 1_000}_${userId}.zip"
        // The zip path is handed to FileHelper.deleteDir before it is returned, so whatever
        // already sits at that name goes through deletion first.
        FileHelper.deleteDir(path)
        return path
    }
    val compressorVideoDir: String get() = "$externalRoot${File.separator}compressorVideo"

    val imageDir: String get() = "$timDir${File.separator}image"
    val imageDownloadDir: String get() = "$imageDir${File.separator}download"
    val imageLoadingDir: String get() = "$imageDownloadDir${File.separator}loading"
    val videoDir: String get() = "$timDir${File.separator}video"
    val videoDownloadDir: String get() = "$videoDir${File.separator}download"
    val videoLoadingDir: String get() = "$videoDownloadDir${File.separator}loading"
    /**
     * Refers to soundDownloadDir, which is declared below; because getters resolve on read, this
     * is timDir/sound/download/loading.
     */
    val soundLoadingDir: String get() = "$soundDownloadDir${File.separator}loading"
    val soundDir: String get() = "$timDir${File.separator}sound"
    val soundDownloadDir: String get() = "$soundDir${File.separator}download"
    val videoThumbnailDir: String get() = "$externalRoot${File.separator}video_thumbnail"

    val logsDir: String get() = "$cacheRoot${File.separator}logs"
    val zegoDir: String get() = "$logsDir${File.separator}zego"
    val agoraDir: String get() = "$logsDir${File.separator}agora"
    val appDir: String get() = "$logsDir${File.separator}app"
    val trtcDir: String get() = "$logsDir${File.separator}trtc"
    val webDir: String get() = "${appRoot}${File.separator}web${File.separator}"
    val h5Dir: String get() = "${logsDir}${File.separator}h5"
    val gLogDir: String get() = "$logsDir${File.separator}gLog"

    /**
     * No separator is added because loveManorDecorateDir already ends with one, giving
     * appRoot/love_manor_decorate/entrance.
     */
    val entranceDir: String get() = "${loveManorDecorateDir}entrance"
    val cardDir: String get() = "${loveManorDecorateDir}card"
    val loveManorDecorateDir: String get() = "$appRoot${File.separator}love_manor_decorate${File.separator}"  // 蜜语庄园 装饰
    val lovePetDir: String get() = "$appRoot${File.separator}love_manor_pet${File.separator}"
    val ringDir: String get() = "${loveManorDecorateDir}ring"

    /**
     * 初始化所有目录
     */
    fun initPath() {
        // Runs in a coroutine launched through AppScopeHelper, so initPath returns before any
        // folder exists and callers cannot count on a folder being present right after calling it.
        AppScopeHelper.instance.launch() {
            // Reading these properties only forces the lazy roots inside the coroutine; the values
            // are discarded.
            appRoot
            storageRoot
            cacheRoot
            externalRoot

            appCacheFile

            FileHelper.createOrExistsDir(logsDir)
            FileHelper.createOrExistsDir(appDir)
            FileHelper.createOrExistsDir(gLogDir)
            FileHelper.createOrExistsDir(zegoDir)
            FileHelper.createOrExistsDir(timDir)
            FileHelper.createOrExistsDir(imageDir)
            FileHelper.createOrExistsDir(imageDownloadDir)
            FileHelper.createOrExistsDir(imageLoadingDir)
            FileHelper.createOrExistsDir(videoDir)
            FileHelper.createOrExistsDir(videoDownloadDir)
            FileHelper.createOrExistsDir(videoLoadingDir)
            FileHelper.createOrExistsDir(soundLoadingDir)
            FileHelper.createOrExistsDir(soundDir)
            FileHelper.createOrExistsDir(soundDownloadDir)
            FileHelper.createOrExistsDir(voiceRecordDir)
            FileHelper.createOrExistsDir(recordDir)
            FileHelper.createOrExistsDir(compressorVideoDir)
            FileHelper.createOrExistsDir(picDir)
            FileHelper.createOrExistsDir(propDir)
            FileHelper.createOrExistsDir(agoraDir)
            FileHelper.createOrExistsDir(imsdkDir)
            FileHelper.createOrExistsDir(trtcDir)
            // The only file here: created, not a folder.
            FileHelper.createOrExistsFile(sgoraLogFile)

            FileHelper.createOrExistsDir(svgaCacheDir)
            FileHelper.createOrExistsDir(apkDir)
            FileHelper.createOrExistsDir(cropDir)
            FileHelper.createOrExistsDir(videoThumbnailDir)
            FileHelper.createOrExistsDir(avatarDir)

            FileHelper.createOrExistsDir(avatarAdornCommonDir)
            FileHelper.createOrExistsDir(avatarAdornMineDir)
            FileHelper.createOrExistsDir(decorateCommonRidesDir)
            FileHelper.createOrExistsDir(decorateMineRidesDir)
            FileHelper.createOrExistsDir(admissionDir)
            FileHelper.createOrExistsDir(nobleUpgradeDir)

            FileHelper.createOrExistsDir(entranceDir)
            FileHelper.createOrExistsDir(ringDir)
            FileHelper.createOrExistsDir(cardDir)
            FileHelper.createOrExistsDir(lovePetDir)
            // palDir, giftDir, decorateCommonDir and permanentDecorateDir are not in this list, so
            // they are not created here.
            FileHelper.createOrExistsDir(webDir)
            FileHelper.createOrExistsDir(h5Dir)
        }
    }

    // 私有方法 - 直接调用 Util 方法
    private fun getInternalAppRoot(): String = com.blankj.utilcode.util.PathUtils.getInternalAppDataPath()
    private fun getExternalAppRoot(): String = com.blankj.utilcode.util.PathUtils.getExternalAppDataPath()
    private fun getRootPath(): String = com.blankj.utilcode.util.PathUtils.getRootPath()
    private fun getInternalPath(): String = com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath()
    private fun getExternalPath(): String = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath()

    @JvmStatic
    val instance: PathHelper get() = this

    /** Covers taken from picked videos (the video thumbnail directory). */
    val videoCoverDir: String get() = videoThumbnailDir

    // The directories above in the call form (and get.. names) that their callers use.
    fun nobleUpgradeDir(): String = nobleUpgradeDir
    /**
     * Each function returns its same-named property; Kotlin allows both, and on the JVM the
     * property getter is named getX while the function keeps the bare name, so the two do not
     * clash.
     */
    fun voiceRecordDir(): String = voiceRecordDir
    fun recordDir(): String = recordDir
    fun picDir(): String = picDir
    fun permanentDecorateDir(): String = permanentDecorateDir
    fun avatarDir(): String = avatarDir
    fun trtcDir(): String = trtcDir
    fun svgaCacheDir(): String = svgaCacheDir
    fun sgoraLogFile(): String = sgoraLogFile
    fun rootDir(): String = rootDir
    fun imsdkDir(): String = imsdkDir
    fun h5Dir(): String = h5Dir
    fun decorateCommonDir(): String = decorateCommonDir
    fun cropDir(): String = cropDir
    fun apkDir(): String = apkDir
    fun agoraDir(): String = agoraDir
    fun gLogDir(): String = gLogDir
    fun palDir(): String = palDir
    /**
     * Renamed on the JVM because a function named getRingDir() would clash with the getter
     * generated for the ringDir property; Java calls ringDirOf() instead.
     */
    @JvmName("ringDirOf")
    fun getRingDir(): String = ringDir
    @JvmName("entranceDirOf")
    fun getEntranceDir(): String = entranceDir
    @JvmName("cardDirOf")
    fun getCardDir(): String = cardDir
    @JvmName("avatarDirOf")
    fun getAvatarDir(): String = avatarDir
    @JvmName("loveManorDecorateDirOf")
    fun getLoveManorDecorateDir(): String = loveManorDecorateDir

    /** The app's cache directory (Context.getCacheDir). */
    fun cacheDir(): String = appCacheFile.absolutePath

    /** The app's external cache directory. */
    fun tempCacheDir(): String = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath()

    /** Downloaded files kept as a cache (the http cache holding the svga files). */
    fun fileCacheDir(): String = "$cacheRoot${File.separator}http_cache"
}
