/*
 * Makes a JPEG thumbnail for a video and saves it in targetPath. Glide decodes a frame at a
 * reduced size. onResourceReady compresses that frame and writes it to a newly created file, then
 * passes the video path and the file's absolute path to the callback. A null context or a cleared
 * load reports an empty string, and a write failure reports null.
 */
package app.mediapicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import com.luck.picture.lib.utils.PictureFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoThumbnailListener(val targetPath: String) : OnVideoThumbnailEventListener {
    override fun onVideoThumbnail(
        context: Context?,
        videoPath: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        if (context == null) {
            // Even with no context, the callback still fires once, keyed by videoPath with an
            // empty value.
            call?.onCallback(videoPath, "")
            return
        }
        // sizeMultiplier scales the decoded size. For example, a 1920x1080 frame becomes about
        // 1152x648.
        Glide.with(context).asBitmap().sizeMultiplier(0.6f).load(videoPath).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val bos = ByteArrayOutputStream()
                // The whole frame is compressed into memory at quality 60 first, and only those
                // bytes are written to disk.
                resource.compress(Bitmap.CompressFormat.JPEG, 60, bos)
                var fos: FileOutputStream? = null
                var result: String? = null
                try {
                    // The file is created with a unique name, so thumbnails written in the same
                    // millisecond stay apart.
                    val target = File.createTempFile("thumbnails_${System.currentTimeMillis()}_", ".jpg", File(targetPath))
                    fos = FileOutputStream(target)
                    fos.write(bos.toByteArray())
                    fos.flush()
                    result = target.absolutePath
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Both streams are closed whether or not the write succeeded. After an
                    // IOException, result stays null.
                    PictureFileUtils.close(fos)
                    PictureFileUtils.close(bos)
                }
                call?.onCallback(videoPath, result)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                call?.onCallback(videoPath, "")
            }
        })
    }
}
