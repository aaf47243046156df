/*
 * Finds the avatar image file for profile submission, either from picked media or by downloading
 * the third-party avatar URL. The path (media case only) and the image dimensions go back to the
 * caller through the Ref holders. Picked media takes priority, and the download runs only when no
 * media is given and the URL is non-empty. Otherwise, or when the download is missing or empty, it
 * returns null.
 */
package com.solvotec.login.register

import android.graphics.BitmapFactory
import androidx.core.net.toUri
import app.base.BaseApplication
import com.solvotec.login.register.SubmitUserInfoPresenter.Companion.TAG
import com.solvotec.media.picker.PickedMediaInfo
import app.util2.EncryptHelper
import downloader.FileDownloader
import app.helper.PathHelper
import util.AppLogger
import app.log.FileHelper
import java.io.File
import kotlin.jvm.internal.Ref

internal suspend fun SubmitUserInfoPresenter.avatarFileLoader(
    media: PickedMediaInfo?,
    filePath: Ref.ObjectRef<String>,
    width: Ref.IntRef,
    height: Ref.IntRef,
    thirdAvatar: String
): File? {
    var avatarFile: File? = null
    if (media != null) {
        filePath.element = media.path
        AppLogger.logInfo(TAG, "submitInfo filePath ${filePath.element}")
        width.element = media.width
        height.element = media.height
        // Media-store content URIs must be turned into a file through uriToFile; any other string
        // is treated as a plain file path.
        if (filePath.element.contains("content://media/")) {
            avatarFile = FileHelper.uriToFile(filePath.element.toUri())
        } else {
            avatarFile = FileHelper.getFileByPath(filePath.element)
        }
    } else if (thirdAvatar.isNotEmpty()) {
        // The file name is the MD5 of the URL, so the same URL always maps to the same file in the
        // avatar directory.
        val path =
            PathHelper.getAvatarDir() + File.separator + EncryptHelper.encryptMd5ToString(thirdAvatar.toByteArray()) + ".png"
        avatarFile = FileDownloader
            .with(BaseApplication.instance)
            .url(thirdAvatar)
            .addHeader("Cache-Control", "no-cache")
            .savePath(path)
            .execute()
        AppLogger.logInfo(
            TAG,
            "submitInfo download thirdAvatar result is null: ${avatarFile == null} length: ${avatarFile?.length()}"
        )
        // A missing or zero-length download is dropped, and width and height keep their earlier
        // values.
        if ((avatarFile != null) && (avatarFile.length() > 0)) {
            // Read only the image dimensions
            val options = BitmapFactory.Options().apply {
                // With this flag, decoding fills only outWidth and outHeight and allocates no
                // pixel data.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(avatarFile.absolutePath, options)
            width.element = options.outWidth
            height.element = options.outHeight
        } else {
            avatarFile = null
        }
    }
    return avatarFile
}
