/*
 * Displays picture messages in the chat list. convertContent sizes the image view from the stored
 * dimensions, then, on the adapter's coroutine, loads the local file if one exists and otherwise
 * the remote URLs. For custom faces it also downloads each image into a loading directory and then
 * moves it into the cache directory. A click on the image opens either the custom-face preview or
 * the media preview for the adapter's conversation. The two private path builders use the same
 * file name, so a partial download and its cached copy match.
 */
package chat.family.msg

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.im.FileDownloadCallback
import app.image.loadUrl
import app.log.FileHelper
import app.log.LogHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.type.ConvType
import java.io.File
import kotlinx.coroutines.withContext

/**
 * 图片消息
 */
class MsgFamilyPicProvider : MsgFamilyCommonProvider() {
    init {
        // The same view id is registered for both clicks and long clicks.
        addChildClickViewIds(R.id.iv_msg_img_img)//预览
        addChildLongClickViewIds(R.id.iv_msg_img_img)
    }

    override val itemViewType: Int
        get() = MsgShowType.Pic.value

    override fun getGetContentLayoutID(): Int {
        return R.layout.msgfamily_cell_pic
    }

    override fun onChildClicked(helper: BaseViewHolder, view: View, item: MsgItem, position: Int) {
        when (view.id) {
            // Nothing happens when there is no adapter or conversation id, or when the item is not
            // a picture item.
            R.id.iv_msg_img_img -> getAdapterOrNull()?.mConvInfo?.convId?.let { convId ->
                if (item is MsgItem.MsgItemPicInfo) {
                    // A missing custom payload counts as an ordinary picture.
                    val isCFace = item.custom?.isCustomFace ?: false
                    if (isCFace) {
                        RouterHelper.openCustomFacePreviewResult(context, convId, item.msgId, getAdapterOrNull()?.mConvInfo?.type == ConvType.C2C)
                    } else {
                        RouterHelper.openMediaPreview(context, convId, item.msgId, getAdapterOrNull()?.mConvInfo?.type == ConvType.C2C,false)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item is MsgItem.MsgItemPicInfo) {
            item.custom?.let { custom ->
                var w = custom.width
                var h = custom.height
                val isCFace = custom.isCustomFace
                val imgImg = helper.getView<AppCompatImageView>(R.id.iv_msg_img_img)
                val layoutParams = imgImg.layoutParams

                val minSize = if (isCFace) SizeHelper.dpToPx(60) else SizeHelper.dpToPx(120)
                val maxSize = if (isCFace) SizeHelper.dpToPx(120) else SizeHelper.dpToPx(240)
                var realHeight = minSize
                var realWidth = minSize
                // Without positive dimensions the view stays a minSize square. For example, if
                // minSize were 120 and maxSize 240, a 100x400 picture gives ratio 0.25: h is
                // clamped to 240, w becomes 60 and is raised to 120, so the view is 120x240. A
                // 1000x500 picture gives ratio 2 and comes out 240x120.
                if (w > 0 && h > 0) {
                    val ratio = w.toFloat() / h.toFloat()
                    if (ratio < 1) {
                        //陡图
                        h = if (h > maxSize) maxSize else if (h <= minSize) minSize else h
                        realHeight = h
                        w = (h.toFloat() * ratio).toInt()
                        realWidth = if (w > maxSize) maxSize else if (w > minSize) w else minSize
                    } else {
                        //卧图
                        w = if (w > maxSize) maxSize else if (w <= minSize) minSize else w
                        realWidth = w
                        h = (w.toFloat() / ratio).toInt()
                        realHeight = if (h > maxSize) maxSize else if (h > minSize) h else minSize
                    }
                }
                layoutParams.width = realWidth
                layoutParams.height = realHeight
                // 在视图的下一次刷新时重新设置布局参数
                imgImg.post { imgImg.layoutParams = layoutParams }

                val localImgPath = item.imageElemPath
                getAdapterOrNull()?.runOnCoroutine {
                    // The file check runs on the common dispatcher, off the coroutine's own
                    // context.
                    val existLocalPic = withContext(AppScopeHelper.instance.commonDispatcher) {
                        StringUtils.isNotEmpty(localImgPath) && FileHelper.isFile(localImgPath)
                    }
                    if (existLocalPic) {
                        imgImg.loadUrl(
                                localImgPath,
                                realWidth,
                                realHeight,
                                cornSize = if (isCFace) 0f else 12f
                        )
                        // A local file wins, so no URL is loaded and no download starts.
                        return@runOnCoroutine
                    }
                    // Without an image list the view keeps whatever it showed before, plus the
                    // computed size.
                    val imageList = item.imageList ?: return@runOnCoroutine
                    imageList.forEach { image ->
                        val timCachePicFileName = image.uuid?.let { buildTimPicCachePath(it, image.type) }
                        // Only entries whose type is 0 are drawn into the view, so if several
                        // qualify, the last load wins.
                        if (image.type == 0) {
                            imgImg.loadUrl(
                                    image.url,
                                    realWidth,
                                    realHeight,
                                    R.drawable.pic_default_message,
                                    R.drawable.pic_default_message,
                                    if (isCFace) 0f else 12f
                            )
                        }

                        // For custom faces, every entry in the list is downloaded, not just the
                        // displayed one.
                        if (isCFace) {
                            val downloadingPic = getDownloadingPicPath(image.uuid, image.type)
                            withContext(AppScopeHelper.instance.commonDispatcher) {
                                // A file left at the loading path comes from an interrupted run
                                // and is removed first, so the download starts clean.
                                if (FileHelper.isFile(downloadingPic)) {
                                    //删除未下载完成的图片
                                    val deleteResult = FileHelper.deleteFile(downloadingPic)
                                    LogHelper.logInfo(TAG, "delete download not complete pic result：$deleteResult")
                                }
                            }

                            image.downloadImage(downloadingPic, FileDownloadCallback(image.uuid, {
                                AppScopeHelper.instance.launch {
                                    // On success the finished file is moved from the loading
                                    // directory to the cache path. If the move fails, both copies
                                    // are deleted.
                                    val renameResult = FileHelper.renameFile(downloadingPic, timCachePicFileName)
                                    if (renameResult.not()) {
                                        LogHelper.logError(TAG, "move pic file to cache dir failure")
                                        LogHelper.logError(TAG, "delete downloading pic file ${FileHelper.deleteFile(downloadingPic)}")
                                        LogHelper.logError(TAG, "delete cache pic file ${FileHelper.deleteFile(timCachePicFileName)}")
                                    }
                                }
                            }, {
                                AppScopeHelper.instance.launch {
                                    // On failure only the partial file is removed.
                                    val fileDeleteResult = FileHelper.deleteFile(downloadingPic)
                                    if (fileDeleteResult.not()) {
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

    /**
     * Cached file named "<type>_<uuid>" inside the download directory.
     */
    private fun buildTimPicCachePath(picUUid: String, picType: Int) = PathHelper.imageDownloadDir + File.separator + "${picType}_$picUUid"

    /**
     * Same name inside the loading directory, so a rename moves a finished download to its cached
     * path.
     */
    private fun getDownloadingPicPath(picUUid: String, picType: Int) = PathHelper.imageLoadingDir + File.separator + "${picType}_$picUUid"

    companion object {
        const val TAG = "MsgFamilyPicProvider"
    }
}
