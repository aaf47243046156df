/*
 * Checks, downloads and installs app updates, and reports download progress in a notification.
 * checkAppVersion is the entry point: it looks in the APK cache directory for a file whose name
 * and md5 match, and otherwise hands off to checkNetworkBeforeDownload, which may show a dialog
 * first and then calls downloadApk. Downloader callbacks are turned into task statuses and passed
 * to handleDownloadTask. That method verifies the finished file, shows the install dialog or
 * installs directly, and rebuilds the one shared notification with stop, resume, retry or cancel
 * actions. Those actions are broadcast to ApkInstallBroadcastReceiver. Object-level fields hold
 * the active download, whether the check was user-started, and whether a dialog was already shown.
 */
package com.solvotec.mainland

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.api.AppConfig
import app.base.BaseApplication
import app.dialog.PopupDialog
import app.event.ApkInfo
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.EventHelper
import app.log.FileHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import app.permission.PermissionHelper
import app.ui.binding.UpdateAppDialogBinding
import app.util2.ActivityUtils
import app.util2.AppInfo
import com.solvotec.commonbase.net.response.AppVersionInfo
import download.DownloadExtra
import download.DownloadListener
import download.Downloader
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUpdateHelper {

    private const val TAG = "AppUpdateHelper"

    /**
     * Extra keys for the PendingIntents built below. The receiver reads them back, so changing a
     * value breaks that link. Every receiver intent carries EXTRA_INSTALL_URL, but only the cancel
     * intent carries the notification id.
     */
    const val EXTRA_INSTALL_ACTION_TYPE = "extra_install_action_type"
    const val EXTRA_INSTALL_APK_PATH = "extra_install_apk_path"
    const val EXTRA_INSTALL_NOTIFICATION_ID = "extra_install_notification_id"
    const val EXTRA_INSTALL_URL = "extra_url"
    const val EXTRA_INSTALL_VERSION_INFO = "extra_app_version_info"


    /**
     * Time in milliseconds of the last progress notification, used to throttle running updates.
     * Because it starts at 0, the first progress callback always posts.
     */
    private var mNotificationTime: Long = 0
    /**
     * Non-null while a download is in flight. checkAppVersion reads it to avoid a second download,
     * and handleDownloadTask ignores callbacks once it is cleared by cancel or failure.
     */
    private var mAppVersionInfo: AppVersionInfo? = null
    /**
     * True when the current check was started by the user. showAppUpdateDialog then shows the
     * dialog even if one was already shown today.
     */
    private var mCheckBySelf = false
    /**
     * Set once checkNetworkBeforeDownload has reached the point of showing a dialog or starting a
     * download on the main thread. It is never reset here, so it stays true for the rest of the
     * process.
     */
    private var mUpdateDialogShowed = false

    /**
     * Resolved once on first use. The download target path and the cache scan both build paths
     * from it.
     */
    private val apkDirPath by lazy { PathHelper.apkDir() }

    /**
     * Seconds since the epoch, taken at first use. Being lazy, it stays fixed for the process, so
     * every status update replaces the same notification instead of adding a new one.
     */
    private val downloadApkNotificationId by lazy {
        (System.currentTimeMillis() / 1000).toInt()
    }

    /**
     * One builder is shared by all statuses, so text, progress and actions set for one status
     * carry over to the next. That is why each branch calls clearActions before adding its own
     * buttons. The channel is created first so that the "Update" id exists before any notify.
     */
    private val builder by lazy {
        createNotificationChannel()
        val builder = NotificationCompat.Builder(
            BaseApplication.getInstance(),
            "Update"
        )
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.downloading))
            .setContentText(String.format(getString(R.string.download_progress), "0%"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setProgress(100, 0, false)
            .setOngoing(true)
        return@lazy builder
    }

    /**
     * The channel id "Update" must match the id passed to the builder above.
     */
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            "Update", "Update", NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "App update"
        // A null sound keeps the frequent progress updates silent.
        notificationChannel.setSound(null, null)
        val manager = ContextCompat.getSystemService(
            BaseApplication.getInstance(),
            NotificationManager::class.java
        ) as NotificationManager
        manager.createNotificationChannel(notificationChannel)
    }

    /**
     * Decides whether and how to start a download. A restart goes straight to the download. A
     * normal update already shown today is skipped unless the user asked for it. Otherwise a
     * dialog or a direct download follows, depending on the runtime state.
     */
    private suspend fun checkNetworkBeforeDownload(
        info: AppVersionInfo,
        apkFileName: String,
        checkBySelf: Boolean,
        isRestart: Boolean
    ) {

        // A restart (the retry action) skips the daily limit and the dialog entirely.
        if (isRestart) {
            downloadApk(info, apkFileName, checkBySelf)
            return
        }
        val showAppVersionToday =
            TimeFormatHelper.isToday(SpHelper.getLastShowAppVersionTime())
        // Example: a normal update, last shown earlier today, found by an automatic check, is
        // dropped here with no download.
        if (info.isNormal() && showAppVersionToday && !checkBySelf) {
            LogHelper.logInfo(TAG, "skip app update")
            return
        }
        // With runtime state 0, the download starts at once without a dialog, and the dialog is
        // shown later, when the download completes.
        if (AppConfig.getRuntimeState() != 0) {
            withContext(Dispatchers.Main) {
                val latestActivity =
                    ActivityUtils.getTopActivity() ?: return@withContext
                // UI work needs a live foreground activity. If there is none, nothing is
                // downloaded in this pass.
                if (!ActivityUtils.isAppForeground(latestActivity)) {
                    LogHelper.logWarn(TAG, "checkAppVersion: topActivity is not alive")
                    return@withContext
                }
                // This flag is set before the branch below, so a later showAppUpdateDialog will
                // show the install dialog even when the update is not normal.
                mUpdateDialogShowed = true
                // A normal update asks the user first. Any other type downloads without asking.
                if (info.isNormal()) {
                    val view = UpdateAppDialogBinding.inflate(latestActivity.layoutInflater)
                    view.tvVersionName.text = "v" + info.versionName
                    view.tvUpdateIntroduce.movementMethod = ScrollingMovementMethod()
                    view.tvUpdateIntroduce.text = info.content
                    view.tvIgnoreUpdate.visibility = View.VISIBLE
                    val dialog = PopupDialog.Builder(latestActivity, view.root)
                        .setWindowAnim(17)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create()

                    view.tvIgnoreUpdate.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The download runs in the app scope, not on the dialog's lifecycle, so
                    // dismissing the dialog right after does not stop it.
                    view.tvToAppstore.setOnClickListener {
                        AppScopeHelper.launch {
                            downloadApk(info, apkFileName, checkBySelf)
                        }
                        dialog.dismiss()
                    }
                    // Records the show time, which the daily check above and the one in
                    // showAppUpdateDialog both read.
                    SpHelper.markLastShowAppVersionTime()
                    dialog.show()
                } else {
                    AppScopeHelper.launch {
                        downloadApk(info, apkFileName, checkBySelf)
                    }
                }
            }
        } else {
            // Runtime state 0 path: download immediately on the current coroutine.
            downloadApk(info, apkFileName, checkBySelf)
        }
    }

    /**
     * Starts the file download into the APK directory and forwards every status and progress
     * callback to handleDownloadTask with the same path and url.
     */
    private fun downloadApk(info: AppVersionInfo, apkFileName: String, checkBySelf: Boolean) {
        // Marks the download as active. handleDownloadTask returns early while this is null, so it
        // must be set before any callback can arrive.
        mAppVersionInfo = info
        if (checkBySelf) {
            ToastHelper.showShort(getString(R.string.start_download_app))
        }
        // Example: an apkDirPath of /x/apk and a file name of a_1.apk give /x/apk/a_1.apk, the
        // same path checkAppVersion later looks for.
        val apkFilePath = apkDirPath + File.separator + apkFileName
        Downloader.create(BaseApplication.getInstance())
            .url(info.url)
            .filePath(apkFilePath).build()
            .start(object : DownloadListener() {
                override fun onDownloadStatusChanged(extra: DownloadExtra?, status: Int) {
                    super.onDownloadStatusChanged(extra, status)
                    // Maps downloader status codes to task statuses
                    when (status) {
                        // Per the task-status list below, downloader code 1000 becomes pre, 1004
                        // stop, 1005 complete, 1006 cancel and 1007 failure. Any other code is
                        // ignored here.
                        1000 -> {
                            handleDownloadTask(
                                0,
                                filePath = apkFilePath,
                                fileUrl = info.url
                            )
                        }

                        1004 -> {
                            handleDownloadTask(
                                4,
                                filePath = apkFilePath,
                                fileUrl = info.url
                            )
                        }

                        1005 -> {
                            handleDownloadTask(
                                2,
                                filePath = apkFilePath,
                                fileUrl = info.url
                            )
                        }

                        1006 -> {
                            handleDownloadTask(
                                3,
                                filePath = apkFilePath,
                                fileUrl = info.url
                            )
                        }

                        1007 -> {
                            handleDownloadTask(
                                5,
                                filePath = apkFilePath,
                                fileUrl = info.url
                            )
                        }
                    }
                }

                override fun onProgress(
                    url: String?,
                    downloaded: Long,
                    length: Long,
                    usedTime: Long
                ) {
                    super.onProgress(url, downloaded, length, usedTime)
                    // Floating-point division avoids integer truncation to 0. Example: 2,500,000
                    // of 10,000,000 bytes gives 0.25 × 100, which is 25.
                    val progress = (downloaded * 1.0 / length * 100).toInt()
                    handleDownloadTask(
                        1,
                        progress,
                        filePath = apkFilePath,
                        fileUrl = info.url
                    )
                }

                override fun onResult(
                    throwable: Throwable?,
                    path: Uri?,
                    url: String?,
                    extra: DownloadExtra?
                ): Boolean {
                    // Only logs the error; the failure notification itself comes through the
                    // status callback.
                    if (throwable != null) {
                        LogHelper.logError(TAG, "taskPre：Download throwable : ${throwable.message}")
                    }
                    return super.onResult(throwable, path, url, extra)
                }
            })
    }

    // Action types sent to ApkInstallBroadcastReceiver: 0 stop, 1 cancel, 2 restart, 3 install, 4 resume
    private fun getCancelIntent(fileUrl: String): PendingIntent {
        // The action type 1 tells the receiver to cancel. It is the only intent that also carries
        // the notification id, so the receiver can remove the notification.
        val cancelIntent = Intent(
            BaseApplication.getInstance(),
            ApkInstallBroadcastReceiver::class.java
        )
        cancelIntent.putExtra(EXTRA_INSTALL_ACTION_TYPE, 1)
        cancelIntent.putExtra(EXTRA_INSTALL_NOTIFICATION_ID, downloadApkNotificationId)
        cancelIntent.putExtra(EXTRA_INSTALL_URL, fileUrl)
        // Each receiver action uses its own request code (stop 1, cancel 2, resume 3, install 4),
        // so the PendingIntents stay distinct. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing one with the same code.
        return PendingIntent.getBroadcast(
            BaseApplication.getInstance(),
            2,
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getInstallActivityIntent(filePath: String): PendingIntent {
        // Opens a deep link that carries the file path. This is used as the tap target of the
        // completion notification.
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://transit?action=install_app&path=$filePath"))
        return PendingIntent.getActivity(
            BaseApplication.getInstance(),
            4,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getInstallIntent(filePath: String, fileUrl: String): PendingIntent {
        val installIntent = Intent(
            BaseApplication.getInstance(),
            ApkInstallBroadcastReceiver::class.java
        )
        installIntent.putExtra(EXTRA_INSTALL_APK_PATH, filePath)
        installIntent.putExtra(EXTRA_INSTALL_ACTION_TYPE, 3)
        installIntent.putExtra(EXTRA_INSTALL_URL, fileUrl)
        // This request code 4 equals the one in getInstallActivityIntent. The two still differ,
        // because one is a broadcast and the other an activity with a different intent.
        return PendingIntent.getBroadcast(
            BaseApplication.getInstance(),
            4,
            installIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getResumeIntent(newStart: Boolean, fileUrl: String): PendingIntent {
        val resumeIntent = Intent(
            BaseApplication.getInstance(),
            ApkInstallBroadcastReceiver::class.java
        )
        // A new start (retry after failure) uses type 2 and also sends the version info, so the
        // receiver has the data to start over. A plain resume uses type 4.
        val actionType = if (newStart) {
            2
        } else {
            4
        }
        resumeIntent.putExtra(EXTRA_INSTALL_ACTION_TYPE, actionType)
        resumeIntent.putExtra(EXTRA_INSTALL_URL, fileUrl)
        if (newStart) {
            resumeIntent.putExtra(EXTRA_INSTALL_VERSION_INFO, mAppVersionInfo)
        }
        // The retry and resume variants share request code 3. Because of FLAG_UPDATE_CURRENT,
        // whichever was built last decides the extras the system holds.
        return PendingIntent.getBroadcast(
            BaseApplication.getInstance(),
            3,
            resumeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getStopIntent(fileUrl: String): PendingIntent {
        val stopIntent = Intent(
            BaseApplication.getInstance(),
            ApkInstallBroadcastReceiver::class.java
        )
        stopIntent.putExtra(
            EXTRA_INSTALL_ACTION_TYPE,
            0
        )
        stopIntent.putExtra(EXTRA_INSTALL_URL, fileUrl)
        // Action type 0 with the url tells the receiver to stop (pause) that download.
        return PendingIntent.getBroadcast(
            BaseApplication.getInstance(),
            1,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    // Task statuses: 0 pre, 1 running, 2 complete, 3 cancel, 4 stop, 5 failure
    @SuppressLint("MissingPermission")
    private fun handleDownloadTask(
        taskStatus: Int,
        progressPercent: Int? = 0,
        filePath: String,
        fileUrl: String
    ) {
        // A null field means there is no active download, or it was already cancelled or failed,
        // so late callbacks for it are ignored.
        if (mAppVersionInfo == null) {
            return
        }
        val info = mAppVersionInfo!!
        try {
            // A completed file that fails the md5 check is deleted and re-reported as a failure.
            // The recursive call shows the retry notification and clears the active version info.
            if (taskStatus == 2 && !isApkMd5Matched(info, filePath)) {
                LogHelper.logError(TAG, "handleDownloadTask：downloaded apk md5 mismatch")
                File(filePath).delete()
                handleDownloadTask(5, filePath = filePath, fileUrl = fileUrl)
                return
            }
            // The install step for a completed download runs before, and independently of, the
            // notification permission check below.
            when (taskStatus) {
                2 -> {
                    if (AppConfig.getRuntimeState() == 0) {
                        showAppUpdateDialog(info, filePath)
                    } else {
                        installApp(filePath)
                    }
                }
            }
            // All notification updates depend on this permission. Without it, the download,
            // verification and install still go on with no notification.
            if (PermissionHelper.isGrantedForType(
                    BaseApplication.getInstance(),
                    1
                )
            ) {
                when (taskStatus) {
                    0 -> {
                        LogHelper.logInfo(TAG, "Download Pre")
                        val notificationManager = NotificationManagerCompat.from(
                            BaseApplication.getInstance()
                        )
                        // Clears actions left over from an earlier download (the builder is
                        // shared) before adding stop and cancel.
                        builder.clearActions()
                        builder
                            .addAction(0, getString(R.string.stop_download), getStopIntent(fileUrl))
                            .addAction(0, getString(R.string.cancel), getCancelIntent(fileUrl))
                        notificationManager.notify(downloadApkNotificationId, builder.build())
                    }

                    4 -> {
                        LogHelper.logInfo(TAG, "Download Stop")
                        val notificationManager = NotificationManagerCompat.from(
                            BaseApplication.getInstance()
                        )
                        builder.setContentText(getString(R.string.pause_download))
                        builder.clearActions()
                        builder
                            .addAction(0, getString(R.string.resume_download), getResumeIntent(false, fileUrl))
                            .addAction(0, getString(R.string.cancel), getCancelIntent(fileUrl))
                        notificationManager.notify(downloadApkNotificationId, builder.build())
                    }

                    1 -> {
                        LogHelper.logInfo(TAG, "AppDownloadStatus.Running $progressPercent")
                        val curTime = System.currentTimeMillis()
                        // Posts at most one progress update per 500 ms. Example: callbacks at
                        // 1,000, 1,200 and 1,600 ms post at 1,000 and 1,600. The running branch
                        // keeps the actions already added.
                        if (curTime - mNotificationTime >= 500) {
                            mNotificationTime = curTime
                            val notificationManager = NotificationManagerCompat.from(
                                BaseApplication.getInstance()
                            )
                            builder.setContentText(
                                String.format(
                                    getString(R.string.download_progress),
                                    (progressPercent ?: 0).toString() + "%"
                                )
                            )
                            builder.setProgress(100, progressPercent ?: 0, false)
                            notificationManager.notify(downloadApkNotificationId, builder.build())
                        }
                    }

                    5 -> {
                        LogHelper.logError(TAG, "taskPre：Download Failure")
                        val notificationManager = NotificationManagerCompat.from(
                            BaseApplication.getInstance()
                        )
                        builder.setContentText(getString(R.string.download_failure))
                        builder.clearActions()
                        builder
                            .addAction(0, getString(R.string.retry), getResumeIntent(true, fileUrl))
                            .addAction(0, getString(R.string.cancel), getCancelIntent(fileUrl))
                        notificationManager.notify(downloadApkNotificationId, builder.build())
                    }

                    2 -> {
                        val notificationManager = NotificationManagerCompat.from(
                            BaseApplication.getInstance()
                        )
                        builder.setContentText(getString(R.string.download_complete))
                        // A max of 0 removes the progress bar from the notification.
                        builder.setProgress(0, 0, false)
                        builder.clearActions()
                        // Tapping the completion notification opens the install deep link, since
                        // no action buttons remain.
                        builder.setContentIntent(getInstallActivityIntent(filePath))
                        notificationManager.notify(downloadApkNotificationId, builder.build())
                    }

                    3 -> {
                        LogHelper.logInfo(TAG, "taskPre：Download Cancel")
                        val notificationManager = NotificationManagerCompat.from(
                            BaseApplication.getInstance()
                        )
                        // Removes the notification. The field is cleared here and again below.
                        notificationManager.cancel(downloadApkNotificationId)
                        mAppVersionInfo = null
                    }
                }
            }
            // Cancel and failure end the download, so a later checkAppVersion may start a new one.
            // Stop keeps the info so a resume can go on.
            if (taskStatus == 3 || taskStatus == 5) {
                mAppVersionInfo = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(TAG, "handleDownloadTask:${e.message}")
        }
    }

    /**
     * An empty expected md5 counts as a match. Otherwise both hashes are compared in lowercase,
     * and a file hash that cannot be read counts as a mismatch.
     */
    private fun isApkMd5Matched(info: AppVersionInfo, filePath: String): Boolean {
        val md5 = info.md5
        if (md5.isEmpty()) {
            return true
        }
        val fileMd5: String? = FileHelper.getFileMd5(File(filePath))?.lowercase(Locale.CHINA)
        return fileMd5 != null && fileMd5 == md5.lowercase(Locale.CHINA)
    }

    private fun showAppUpdateDialog(info: AppVersionInfo, apkPath: String) {
        val showAppVersionToday =
            TimeFormatHelper.isToday(SpHelper.getLastShowAppVersionTime())
        LogHelper.logInfo(TAG, "showAppUpdateDialog showAppVersionToday: $showAppVersionToday mCheckBySelf: $mCheckBySelf isNormal: ${info.isNormal()}")
        // Shows the install prompt after an earlier dialog, on a user-started check, or when the
        // update is not a normal one already shown today. Example: an automatic check of a normal
        // update already shown today, with no earlier dialog, shows nothing.
        if (mUpdateDialogShowed || mCheckBySelf || !(info.isNormal() && showAppVersionToday)) {
            // Update type 1 is handled through an event instead of the normal dialog
            if (info.updateType == 1) {
                // Posts an event with the path instead of showing a dialog.
                EventHelper.post(ApkInfo(apkPath))
            } else {
                showAppUpdateNormalDialog(info, apkPath)
            }
        }
    }

    /**
     * Shows the install prompt for an APK that is already downloaded, on the top activity if it is
     * in the foreground and is an AppCompatActivity.
     */
    private fun showAppUpdateNormalDialog(info: AppVersionInfo, apkPath: String) {
        val latestActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(latestActivity)) {
            LogHelper.logInfo(
                TAG,
                "showAppUpdateNormalDialog：topActivity is not alive"
            )
            return
        }
        if (latestActivity !is AppCompatActivity) {
            LogHelper.logInfo(
                TAG,
                "showAppUpdateNormalDialog：topActivity is not AppCompatActivity"
            )
            return
        }
        val view = UpdateAppDialogBinding.inflate(LayoutInflater.from(latestActivity))
        view.tvVersionName.text = "v" + info.versionName
        view.tvUpdateIntroduce.movementMethod = ScrollingMovementMethod()
        view.tvUpdateIntroduce.text = info.content
        view.tvIgnoreUpdate.visibility = View.VISIBLE
        val dialog = PopupDialog.Builder(latestActivity, view.root)
            .setWindowAnim(17)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .create()

        view.tvIgnoreUpdate.setOnClickListener {
            dialog.dismiss()
        }

        // Same layout as the download dialog, but the confirm button is relabelled and installs
        // the file instead of downloading it.
        view.tvToAppstore.text = getString(R.string.install_update)
        view.tvToAppstore.setOnClickListener {
            dialog.dismiss()
            try {
                LogHelper.logInfo(TAG, "showAppUpdateDialog：installApp path $apkPath")
                installApp(apkPath)
            } catch (e: Exception) {
                LogHelper.logError(
                    TAG,
                    "showAppUpdateDialog：installApp failure ${e.message}"
                )
                e.printStackTrace()
            }
        }
        // Counts as today's showing for both daily checks.
        SpHelper.markLastShowAppVersionTime()
        dialog.show()
    }


    /**
     * Public entry point. It records who started the check, builds the expected file name, and
     * then decides in the app scope between reusing a cached APK, waiting for the running
     * download, or starting a new one.
     */
    fun checkAppVersion(appVersionInfo: AppVersionInfo, checkBySelf: Boolean, isRestart: Boolean) {
        mCheckBySelf = checkBySelf
        // Example: versionName 2.1 and versionCode 21 give Demoapp_2.1_21.apk.
        val apkFileName = "Demoapp_" + (appVersionInfo.versionName) + "_" + (appVersionInfo.versionCode) + ".apk"
        AppScopeHelper.launch {
            val currentExternalCacheDir = apkDirPath
            val currentCacheDirChildFiles =
                FileHelper.listFiles(currentExternalCacheDir).toMutableList()
            val md5 = appVersionInfo.md5
            // Cache reuse is only tried when an md5 is known and the directory has files.
            if (md5.isNotEmpty() && currentCacheDirChildFiles.isNotEmpty()) {
                LogHelper.logInfo(TAG, "checkAppVersion：check cache apk file md5")
                currentCacheDirChildFiles.forEach { file ->
                    val cacheFileMd5: String? =
                        FileHelper.getFileMd5(file)?.lowercase(Locale.CHINA)
                    // A cached file counts only if both its name and its md5 match the requested
                    // version. A match shows the install prompt on the main thread and skips the
                    // download.
                    if (file.name == apkFileName && cacheFileMd5 == appVersionInfo.md5) {
                        LogHelper.logInfo(TAG, "checkAppVersion：apk is downloaded")
                        // 两个md5a相同
                        withContext(Dispatchers.Main) {
                            showAppUpdateDialog(
                                appVersionInfo,
                                currentExternalCacheDir + File.separator + apkFileName
                            )
                        }
                        return@launch
                    }
                }
                // An active download blocks a new one unless this is a restart.
                if (mAppVersionInfo != null && !isRestart) {
                    LogHelper.logInfo(TAG, "Apk is downloading")
                    if (checkBySelf) {
                        ToastHelper.showShort(getString(R.string.start_download_app))
                    }
                    return@launch
                }
                // Makes sure the target directory exists before the downloader writes into it.
                FileHelper.createOrExistsDir(currentExternalCacheDir)
                LogHelper.logInfo(TAG, "checkAppVersion：download apk")
                checkNetworkBeforeDownload(appVersionInfo, apkFileName, checkBySelf, isRestart)
            } else {
                // With an empty md5 or an empty directory, there is nothing to reuse, so the
                // download path runs straight away.
                FileHelper.createOrExistsDir(currentExternalCacheDir)
                currentCacheDirChildFiles.clear()
                LogHelper.logWarn(
                    TAG,
                    "checkAppVersion：md5 is empty or cache file is null so download now"
                )
                checkNetworkBeforeDownload(appVersionInfo, apkFileName, checkBySelf, isRestart)
            }
        }
    }

    fun installApp(apkPath: String) {
        // Runs on the main thread, because it needs the top activity and a permission request.
        AppScopeHelper.launchOnMain {
            val latestActivity = ActivityUtils.getTopActivity()
            if (!ActivityUtils.isAppForeground(latestActivity)) {
                LogHelper.logWarn(
                    TAG,
                    "installApp：topActivity is not alive"
                )
                return@launchOnMain
            }
            if (latestActivity !is AppCompatActivity) {
                LogHelper.logWarn(
                    TAG,
                    "installApp：topActivity is not AppCompatActivity"
                )
                return@launchOnMain
            }
            // Requests permission type 3 from the current activity. The install goes ahead only if
            // the result reports success.
            val hasPermission = PermissionHelper.requestPermission(
                latestActivity,
                3
            )
            if (!hasPermission.isSuccess) {
                return@launchOnMain
            }
            AppInfo.installApk(apkPath)
        }
    }
}
