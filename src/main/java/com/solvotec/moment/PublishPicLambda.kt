/*
 * Uploads each picture and then publishes them as one picture moment. It returns null on success,
 * or a Chinese error message. Each path is resolved to a file, hashed, exchanged for an upload
 * key, decoded only for its size, uploaded, and turned into a MediaInfo. Files that cannot be
 * resolved, hashed or decoded are skipped. A key or upload failure stops the whole run before
 * anything is published.
 */
package com.solvotec.moment

import android.net.Uri
import com.solvotec.commonbase.entity.MediaInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MediaInfoType
import com.solvotec.commonbase.type.MomentType
import app.common.flow.ApiResult
import app.log.FileHelper
import app.log.LogHelper
import netdata.NetData
import app.model2.PhotoInfo
import app.util2.ImageHelper
import kotlin.coroutines.cancellation.CancellationException

class PublishPicLambda(private val text: String?, private val presenter: PublishPresenter, private val extra: String, private val paths: List<String>) {
    suspend fun run(): String? {
        val list: MutableList<MediaInfo> = ArrayList()
        try {
            for (path in paths) {
                val file = if (path.contains("content://media/")) {
                    FileHelper.uriToFile(Uri.parse(path))
                } else {
                    FileHelper.getFileByPath(path)
                }

                if (file == null) {
                    continue
                }

                // 获取文件 MD5
                val md5 = FileHelper.getFileMd5(file)
                if (md5 == null) {
                    continue
                }

                val resp = NetData.checkFileMd5(md5)
                // One failed key lookup aborts the loop, so pictures already uploaded are not
                // published.
                if (resp is ApiResult.Failure) {
                    return "图片上传 Key 获取失败 " + resp.exception.message
                }

                @Suppress("UNCHECKED_CAST")
                val key = (resp as ApiResult.Success<String>).data
                val bitmap = ImageHelper.fileToBitmap(file)
                if (null == bitmap) {
                    LogHelper.logWarn(
                        "PublishPresenter", "publishPic: bitmap is null"
                    )
                    continue
                }
                val width = bitmap.width
                val height = bitmap.height
                // Only the dimensions are needed, so the pixels are freed before the network
                // upload.
                bitmap.recycle()

                // 执行图片上传
                val picResp = NetData.uploadPicture(key, file, width, height)
                if (picResp is ApiResult.Failure) {
                    presenter.showToast(picResp.exception.message)
                    return "图片上传失败 " + picResp.exception.message
                }

                @Suppress("UNCHECKED_CAST")
                val info = (picResp as ApiResult.Success<PhotoInfo>).data

                // The server id and url from the upload, together with the locally decoded size,
                // describe this picture in the moment.
                val mediaInfo = MediaInfo().apply {
                    id = info.id.toLong()
                    url = info.url
                    this.width = width
                    this.height = height
                    mediaTime = 0L
                    type = MediaInfoType.Pic.type
                }
                list.add(mediaInfo)
            }
        } catch (e: Throwable) {
            LogHelper.logInfo("PublishPresenter", "publishPic error $e")
            // Cancellation is rethrown so the coroutine really cancels. Any other throwable
            // becomes an error string.
            if (e is CancellationException) throw e
            return "图片上传失败 " + e.message
        }

        // This happens when every path was skipped, e.g. two paths that both failed to decode, so
        // no empty moment is published.
        if (list.isEmpty()) {
            return "图片上传失败"
        }

        val momentInfo = MomentInfo().apply {
            type = MomentType.Pic.type
            this.text = text.orEmpty()
            medias = list
        }

        // 动态发布
        val resp = presenter.publishMoment(MomentType.Pic, text.orEmpty(), momentInfo, extra)
        // Publish failures are shown to the user and also returned, while success returns null.
        if (resp is ApiResult.Failure) {
            presenter.showToast(resp.exception.message)
            return "图片动态发布失败 " + resp.exception.message
        }

        return null
    }
}
