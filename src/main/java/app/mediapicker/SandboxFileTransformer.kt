/*
 * Copies a picked media file to a new app-owned path so the picker can work from that copy.
 * onUriToFileAsyncTransform runs copyPathToSandbox and reports the source path paired with the
 * copied path. The copied path is null when the copy was skipped or failed.
 */
package app.mediapicker

import android.content.Context
import android.net.Uri
import app.log.LogHelper
import com.luck.picture.lib.basic.PictureContentResolver
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class SandboxFileTransformer : UriToFileTransformEngine {

    /**
     * 拷贝图片到自己项目目录下
     */
    fun copyPathToSandbox(
        ctx: Context?,
        url: String?,
        mineType: String?
    ): String? {
        return try {
            // Remote http sources are never copied and yield null.
            if (PictureMimeType.isHasHttp(url)) {
                return null
            }
            val sandboxPath: String? = PictureFileUtils.createFilePath(ctx, mineType, "")
            val isAndroidQ = PictureMimeType.isContent(url)
            var inputStream: InputStream? = null
            if (!isAndroidQ) {
                inputStream = FileInputStream(url)
            } else {
                inputStream = PictureContentResolver.openInputStream(ctx, Uri.parse(url))!!
            }
            // The new path is returned only after a successful write. A failed write, a null
            // resolver stream, or any exception ends in null.
            if (PictureFileUtils.writeFileFromIS(inputStream, FileOutputStream(sandboxPath))) {
                LogHelper.instance.logInfo("PicSandboxFileEngine", "sandboxPath $sandboxPath")
                return sandboxPath
            }
            null
        } catch (e: java.lang.Exception) {
            LogHelper.instance.logError("PicSandboxFileEngine", "copyPathToSandbox failure :${e.message}")
            e.printStackTrace()
            null
        }
    }

    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The callback fires before this method returns, on the calling thread. When call is null,
        // the safe call skips evaluating the argument, so no copy is made at all.
        call?.onCallback(srcPath, copyPathToSandbox(context, srcPath, mineType))
    }
}
