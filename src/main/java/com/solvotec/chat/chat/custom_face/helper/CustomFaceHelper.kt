/*
 * Copies an image into the current user's custom face directory and records it in the repository,
 * wrapping the repository's callback-based save in a suspend function. The name comes from the
 * user identity plus the file's MD5, so saving the same image twice leads to the same target path.
 * Failures come back as false rather than as exceptions.
 */
package com.solvotec.chat.chat.custom_face.helper

import com.solvotec.commonbase.utils.UserInfoManager
import app.chat.entity.CustomFaceInfo
import app.helper.PathHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import app.storage.CustomFaceRepository
import app.log.FileHelper
import app.log.LogHelper
import java.io.File
import kotlin.coroutines.resume

object CustomFaceHelper {

    private const val TAG = "CustomFaceHelper"

    private fun insertCustomFaceInfo(customFaceInfo: CustomFaceInfo, onStored: () -> Unit) {
        // insert local custom face
        CustomFaceRepository.saveFaceAsync(customFaceInfo, onStored)
    }

    /**
     * Resumes with true once the face is either already present, with its time refreshed, or
     * copied and stored; after a copy, the caller waits until the repository's onStored callback
     * fires.
     */
    suspend fun saveCustomFace(path: String): Boolean = suspendCancellableCoroutine { continuation ->
        if (!FileHelper.isFile(path)) {
            continuation.resume(false)
        } else {
            try {
                // the stored name has no extension, the copied file keeps the source extension
                val customFaceName = "${UserInfoManager.getIdentity()}_${FileHelper.getFileMd5FromPath(path)}"
                val customFaceFileName = "$customFaceName." +
                        FileHelper.getFileExtensionFromPath(path)?.substringAfterLast('.')
                var targetCustomFacePath = "${PathHelper.customFaceDir(UserInfoManager.getIdentity())}${File.separator}$customFaceFileName"
                // An existing file means this image was saved before, so only its time is bumped
                // and no second record is made.
                if (FileHelper.isFile(targetCustomFacePath)) {
                    CustomFaceRepository.updateFaceTime(customFaceName, System.currentTimeMillis())
                    continuation.resume(true)
                } else {
                    if (FileHelper.copyFile(path, targetCustomFacePath)) {
                        insertCustomFaceInfo(
                            CustomFaceInfo(customFaceName, UserInfoManager.getIdentity(), targetCustomFacePath,
                                System.currentTimeMillis())
                        ) { continuation.resume(true) }
                    } else {
                        continuation.resume(false)
                    }
                }
            } catch (e: Exception) {
                continuation.resume(false)
                LogHelper.instance.logError(TAG, "CopyCustomFaceToPrivate failure error = ${e.message}")
            }
        }
    }
}
