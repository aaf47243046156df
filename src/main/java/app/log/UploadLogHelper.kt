/*
 * Collects several kinds of log output, zips each kind, and uploads the archives one by one.
 * uploadLog starts one coroutine that flushes Logger, waits, and then runs through logTypes in
 * order. For each type it builds a zip, takes its MD5, trades that MD5 for an upload key, and
 * uploads the zip. A failure at any step logs an error and moves on to the next type. The
 * uploading flag stops a second upload from starting while one is running.
 */
package app.log

import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.common.flow.ApiResult as NetResult
import com.solvotec.commonbase.type.LogType
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.delay
import netdata.NetData

object UploadLogHelper {

    private const val TAG = "UploadLogHelper"

    /**
     * The order of this list is the upload order. Zego is the only entry not zipped through
     * pathFor.
     */
    private val logTypes = listOf(LogType.APP, LogType.AGORA, LogType.TIM, LogType.TRTC, LogType.Zego, LogType.H5)

    /**
     * Set before the coroutine launches and cleared only in its finally block, so calls made
     * during an upload return at once.
     */
    private var uploading: Boolean = false

    private fun pathFor(logType: LogType): String {
        return when (logType) {
            LogType.APP -> PathHelper.gLogDir
            LogType.AGORA -> PathHelper.agoraDir()
            LogType.TIM -> PathHelper.imsdkDir()
            LogType.TRTC -> PathHelper.trtcDir()
            LogType.Zego -> PathHelper.sgoraLogFile()
            LogType.H5 -> PathHelper.h5Dir()
        }
    }

    /**
     * Gathers file paths from the root directory whose names contain zego or zconnect. Directories
     * are skipped even when their names match.
     */
    private fun findZegoFiles(): List<String> {
        val result = ArrayList<String>()
        val logDir = PathHelper.rootDir()
        val files = FileHelper.listFiles(logDir)
        files.forEach {
            if (it.isFile) {
                if (it.name.contains("zego") || it.name.contains("zconnect")) {
                    result.add(it.path)
                }
            }
        }
        return result
    }

    fun uploadLog() {
        if (uploading) return
        uploading = true
        AppScopeHelper.launch {
            Logger.flush()
            // Zipping starts only after the flush and a 3000 ms pause.
            delay(3000)
            try {
                val userId = UserInfoManager.getIdentity()
                for (logType in logTypes) {
                    // Every type gets the same zip path for this user. Each iteration therefore
                    // reuses one file, and most branches delete it before the next type.
                    val outZipFile = PathHelper.logzipFile(userId)
                    val zipResult = if (logType == LogType.Zego) {
                        val zegoPaths = findZegoFiles()
                        FileHelper.zipFiles(zegoPaths, outZipFile, "$userId-$logType")
                    } else {
                        FileHelper.zipFile(pathFor(logType), outZipFile, "$userId-$logType")
                    }
                    // A failed zip is deleted so a partial archive is not left at the shared path.
                    if (!zipResult) {
                        FileHelper.deleteFile(outZipFile)
                        Logger.logError(TAG, "$logType zip file failure")
                        continue
                    }
                    val zipFile = FileHelper.getFileByPath(outZipFile)
                    if (zipFile == null) {
                        Logger.logError(TAG, "get $logType file failure")
                        continue
                    }

                    val md5 = FileHelper.getFileMd5(zipFile)
                    if (md5.isNullOrEmpty()) {
                        FileHelper.deleteFileObject(zipFile)
                        Logger.logError(TAG, "get $logType file md5 failure")
                        continue
                    }
                    // The server returns a key for this MD5; that key, not the MD5, is what
                    // uploadLog sends.
                    when (val key = NetData.checkFileMd5(md5)) {
                        is NetResult.Failure -> {
                            FileHelper.deleteFileObject(zipFile)
                            Logger.logError(TAG, "get $logType upload key failure error：${key.exception.message}")
                        }
                        else -> {
                            // Any result that is not Failure is cast to Success. If some other
                            // result type arrived, the cast would throw, the catch below would
                            // run, and the remaining types would be skipped.
                            val fileKey = (key as NetResult.Success).data
                            when (
                                    val result =
                                        NetData.uploadLog(
                                            fileKey,
                                            zipFile, logType.toString()
                                        )
                                ) {
                                is NetResult.Failure -> {
                                    Logger.logError(TAG, "Upload $logType log failure error：${result.exception.message}")
                                }
                                else -> {
                                    Logger.logInfo(TAG, "Upload $logType log success")
                                }
                            }
                            // The zip is deleted after every upload attempt, whether it succeeded
                            // or failed.
                            FileHelper.deleteFileObject(zipFile)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the whole loop, so the types after the one that failed are
                // not uploaded.
                Logger.logError(TAG, "sUploadLog error ${e.message}")
            } finally {
                uploading = false
            }
        }
    }

}
