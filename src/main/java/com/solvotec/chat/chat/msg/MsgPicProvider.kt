/*
 * Renders picture messages in the chat list and routes taps on the picture to a preview screen.
 * When binding a row, convertMsg sizes the picture view from the stored image width and height,
 * clamped between a minimum and a maximum. It then checks on a background dispatcher whether the
 * message's local image file exists and loads it if so. Otherwise it loads the remote URL of each
 * image entry whose type is 0. For custom faces it also downloads each entry into a loading
 * directory and renames the file into a cache directory once the download completes.
 */
package com.solvotec.chat.chat.msg

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.im.FileDownloadCallback
import app.image.loadUrl
import kotlinx.coroutines.withContext
import app.log.FileHelper
import app.log.LogHelper
import app.message.MsgInfo
import app.message.MsgPicExt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.type.ConvType
import java.io.File

class MsgPicProvider : MsgCommonProvider() {
    companion object {
        private const val TAG = "MsgPicProvider"
    }

    init {
        // The same view is registered for both click and long click, and clickChild below reacts
        // only to clicks on this id.
        addChildClickViewIds(R.id.msgPicIV)
        addChildLongClickViewIds(R.id.msgPicIV)
    }

    override val itemViewType: Int
        get() = MsgShowType.Pic.value

    override fun getGetContentLayoutID(): Int {
        return R.layout.item_message_known_pic
    }

    /**
     * The cache path and the loading path use the same "type_uuid" name in different directories,
     * so a finished download can be moved by a rename and a partial file never sits at the cache
     * path.
     */
    private fun buildTimPicCachePath(picUUid: String, picType: Int): String {
        return PathHelper.imageDownloadDir + File.separator + picType + "_" + picUUid
    }

    private fun getDownloadingPicPath(picUUid: String, picType: Int): String {
        return PathHelper.imageLoadingDir + File.separator + picType + "_" + picUUid
    }

    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        if (view.id == R.id.msgPicIV) {
            // Without an adapter or conversation there is nothing to open, so the click is
            // ignored.
            val chatId = msgAdapter?.mConvInfo?.convId ?: return // 会话ID
            item.custom?.let {
                // Custom faces open their own preview and return early; every other picture falls
                // through to the general media preview.
                if (it is MsgPicExt && it.isCustomFace) { // 点击的自定义表情
                    RouterHelper.openCustomFacePreviewResult(
                        context, chatId, item.getMsgId(), msgAdapter?.mConvInfo?.type == ConvType.C2C
                    )
                    return
                }
            }
            RouterHelper.openMediaPreview(
                context, chatId, item.getMsgId(), msgAdapter?.mConvInfo?.type == ConvType.C2C, false
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        item.custom?.let { ext ->
            var picImageWidth = 0
            var picImageHeight = 0
            var isCustomFace = false
            if (ext is MsgPicExt) {
                picImageWidth = ext.width
                picImageHeight = ext.height
                isCustomFace = ext.isCustomFace
            }
            // 这里相当于画布，控制图片大小
            val imageIV: ImageView = helper.getView(R.id.msgPicIV)
            val params = imageIV.layoutParams
            // 默认最小尺寸
            val minWidth = if (isCustomFace) msgAdapter?.SIZE_60 ?: SizeHelper.dpToPx(60) else msgAdapter?.SIZE_120 ?: SizeHelper.dpToPx(120)
            var minHeight = minWidth
            // 默认长宽，其中宽为测量的宽，高为对应的高
            var defaultWidth = minWidth
            var defaultHeight = minHeight
            // 开始计算长宽
            // 最大尺寸
            val maxWidthHeight = if (isCustomFace) msgAdapter?.SIZE_120 ?: SizeHelper.dpToPx(120) else msgAdapter?.SIZE_240 ?: SizeHelper.dpToPx(240)
            // Missing or zero dimensions skip this block and leave a square of minWidth by
            // minWidth.
            if (picImageWidth > 0 && picImageHeight > 0) {
                val rate = picImageWidth.toFloat() / picImageHeight.toFloat()
                // Portrait images clamp the height first and derive the width from the ratio. For
                // example, with min 120 and max 240, a 300x600 image gives rate 0.5 and height
                // 240. The width is 120, which is not above min, so it stays 120, giving 120x240.
                if (rate < 1) {
                    defaultHeight = when {
                        picImageHeight > maxWidthHeight -> {
                            maxWidthHeight
                        }
                        picImageHeight <= minWidth -> {
                            minWidth
                        }
                        else -> {
                            picImageHeight
                        }
                    }
                    defaultWidth = (defaultHeight * rate).toInt()
                    defaultWidth = when {
                        defaultWidth > maxWidthHeight -> {
                            maxWidthHeight
                        }
                        defaultWidth > minWidth -> {
                            defaultWidth
                        }
                        else -> {
                            minWidth
                        }
                    }
                } else {
                    // Landscape and square images clamp the width first. For example, 1000x100
                    // gives rate 10 and width 240. The height is 24, which is raised to min 120,
                    // so the result is 240x120, and the aspect ratio is not kept at extreme
                    // ratios.
                    defaultWidth = when {
                        picImageWidth > maxWidthHeight -> {
                            maxWidthHeight
                        }
                        picImageWidth <= minWidth -> {
                            minWidth
                        }
                        else -> {
                            picImageWidth
                        }
                    }
                    defaultHeight = (defaultWidth / rate).toInt()
                    defaultHeight = when {
                        defaultHeight > maxWidthHeight -> {
                            maxWidthHeight
                        }
                        defaultHeight > minWidth -> {
                            defaultHeight
                        }
                        else -> {
                            minWidth
                        }
                    }
                }
            }
            params.width = defaultWidth
            params.height = defaultHeight
            // The params object is changed in place, and reassigning it in a posted call makes the
            // view apply the new size on the UI thread.
            imageIV.post { imageIV.layoutParams = params }

            val imageElem = item.timMsg.imageElem
            val imagePath = imageElem.path
            msgAdapter?.runOnCoroutine {
                // The file check runs on the common dispatcher rather than the caller's thread. An
                // empty path counts as no local file.
                val result = withContext(AppScopeHelper.instance.commonDispatcher) {
                    StringUtils.isNotEmpty(imagePath) && FileHelper.isFile(imagePath)
                }
                // A local file wins, and the return skips every remote URL and download below.
                if (result == true) { // 如果存在本地图片
                    imageIV.loadUrl(
                        imagePath,
                        defaultWidth,
                        defaultHeight,
                        cornSize = when (isCustomFace) {
                            // Custom faces are drawn without rounded corners, while other pictures
                            // use 12.
                            true -> 0f
                            else -> 12f
                        }
                    )
                    return@runOnCoroutine
                }
                imageElem.imageList.forEach {
                    val uuid = it.uuid
                    val finalImagePath = buildTimPicCachePath(uuid, it.type)
                    // 这里需要通过预加载提示图片查看大图
                    if (it.type == 0) {
                        imageIV.loadUrl(
                            it.url,
                            defaultWidth,
                            defaultHeight,
                            R.mipmap.load_failure_pic,
                            R.mipmap.load_failure_pic,
                            when (isCustomFace) {
                                true -> 0f
                                else -> 12f
                            }
                        )
                    }
                    if (isCustomFace) { // 自定义表情比较小直接加载
                        val loadingImagePath = getDownloadingPicPath(it.uuid, it.type)
                        // Any leftover partial file from an earlier download is deleted first so
                        // the new download starts clean.
                        withContext(AppScopeHelper.instance.commonDispatcher) {
                            if (FileHelper.isFile(loadingImagePath)) {
                                val deleteResult = FileHelper.deleteFile(loadingImagePath)
                                LogHelper.logInfo(TAG, "delete download not complete pic result：$deleteResult")
                            }
                        }
                        // The first callback runs when the download succeeds and the second when
                        // it fails. Both do their file work in the app scope, not in the row's
                        // coroutine.
                        it.downloadImage(loadingImagePath, FileDownloadCallback(it.uuid, {
                            AppScopeHelper.instance.launch {
                                // If the rename fails, both the partial file and any cache file
                                // are deleted and the results are logged, so no half-moved picture
                                // is left behind.
                                val moveResult = FileHelper.renameFile(loadingImagePath, finalImagePath)
                                if (!moveResult) {
                                    LogHelper.logError(TAG, "move pic file to cache dir failure")
                                    LogHelper.logError(
                                        TAG,
                                        "delete downloading pic file ${FileHelper.deleteFile(loadingImagePath)}"
                                    )
                                    LogHelper.logError(
                                        TAG,
                                        "delete cache pic file ${FileHelper.deleteFile(finalImagePath)}"
                                    )
                                }
                            }
                        }, {
                            AppScopeHelper.instance.launch {
                                // A failed download leaves its partial file in the loading
                                // directory, so it is removed here.
                                val deleteResult = FileHelper.deleteFile(loadingImagePath)
                                if (!deleteResult) {
                                    LogHelper.logError(TAG, "delete download failure pic file failure")
                                }
                            }
                        }))
                    }
                }
            }
        }
    }
}
