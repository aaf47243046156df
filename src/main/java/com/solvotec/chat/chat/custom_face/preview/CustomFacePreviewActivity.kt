/*
 * Shows one image message full screen and lets the user save it to the album or as a custom face.
 * init asks the presenter to load the message named by mConvId and mMessageId, and the presenter
 * answers through showMediaMsg. That method shows the local original if present, otherwise each
 * cached or downloadable variant from imageList, and records the first file found in mPath.
 * Downloads are written to a loading directory and then renamed into the download directory. Both
 * save buttons read mPath, so they do nothing until a file has been found.
 */
package com.solvotec.chat.chat.custom_face.preview

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import app.binding.PhotoPagerBinding
import app.common.flow.isNotEmpty
import edge.insets.EdgeToEdgeConfig
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.RouterHelper
import app.im.FileDownloadCallback
import app.image.loadUrl
import app.image.loadImage
import app.log.FileHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.storage.CustomFaceRepository
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import media.save.SaveToAlbumHelper
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds

class CustomFacePreviewActivity :
    BaseActivity<CustomFacePreviewPresenter>(),
    CustomFacePreviewContract.View {

    /**
     * Path of an image file on disk, which both save actions read; they return early while it is
     * null. Once set from the local original or a cached or renamed variant, it is not
     * overwritten.
     */
    @JvmField
    var mPath: String? = null

    /**
     * Picks ConvType.C2C when true and ConvType.Group otherwise for the message lookup.
     */
    @JvmField
    var mIsC2C: Boolean = false

    @JvmField
    var mConvId: String? = null

    @JvmField
    var mMessageId: String? = null

    private val mBinding: PhotoPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPagerBinding.inflate(layoutInflater)
    }

    /**
     * Set by saveCustomFaceSuccess; the back callback then sets RESULT_OK before finishing.
     */
    private var mIsCustomFaceAdded = false

    override fun init() {
        addClick(mBinding.ivSaveAsPicture, mBinding.ivSaveAsCustomFace, mBinding.ivBack)
        // Nothing is loaded and no back callback is added unless both mConvId and mMessageId are
        // non-null.
        mConvId?.let { convId ->
            mMessageId?.let { messageId ->
                mBinding.photo.setMinimumScale(0.5f)
                mPresenter.loadMsg(convId, if (mIsC2C) ConvType.C2C else ConvType.Group, null, messageId)
                changePicScale()
                // Replaces default back handling; a result is set only when a custom face was
                // saved.
                onBackPressedDispatcher.addCallback {
                    if (mIsCustomFaceAdded) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    finish()
                }
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = mBinding.root
            transition = EdgeToEdgeConfig.of(isStatusBarLightFont = true)
        }
    }

    override fun supportRTL(): Boolean = true

    override fun createPresenter() = CustomFacePreviewPresenter()

    private fun changePicScale() {
        // Runs after the first global layout, and the post makes the scale apply once that layout
        // pass has finished.
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.photo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.photo.post { mBinding.photo.setScale(0.5f) }
            }
        }
        mBinding.photo.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun showMediaMsg(data: List<V2TIMMessage>) {
        if (data.isEmpty()) {
            return
        }
        // Only the first message in the list is shown.
        val message = data[0]
        val elem = message.imageElem
        val localPic = elem.path

        // File checks run on AppScopeHelper.commonDispatcher, while image loading happens back in
        // the coroutine's own context.
        runOnCoroutine {
            val isExistLocalPic = withContext(AppScopeHelper.commonDispatcher) {
                localPic.isNotEmpty() && FileHelper.isFile(localPic)
            }
            // A present local original wins: it becomes mPath and imageList is not examined.
            if (isExistLocalPic) {
                mPath = localPic
                mBinding.photo.loadImage(localPic, placeholder = 2131231100, fitCenter = true)
                return@runOnCoroutine
            }

            // For each variant the cache path is "<imageDownloadDir>/<type>_<uuid>", so type 1
            // with uuid "abc" gives ".../1_abc". Only a variant of type 0 is put into the view;
            // other types are only cached to disk.
            for (image in elem.imageList) {
                val picUUid = image.uuid
                val cachePicPath = buildTimPicCachePath(picUUid, image.type)
                val isCachePicExist = withContext(AppScopeHelper.commonDispatcher) {
                    FileHelper.isFile(cachePicPath)
                }
                if (isCachePicExist) {
                    // The first variant found keeps mPath; later ones do not replace it.
                    if (mPath == null) {
                        mPath = cachePicPath
                    }
                    if (image.type == 0) {
                        mBinding.photo.loadImage(cachePicPath, placeholder = 2131232511, error = 2131232511, fitCenter = true)
                    }
                    // A cached variant needs no download.
                    continue
                } else if (image.type == 0) {
                    // When the type 0 variant is not cached, its URL is shown directly while the
                    // file is also downloaded below.
                    mBinding.photo.loadImage(image.url, placeholder = 2131232511, error = 2131232511, fitCenter = true)
                }

                // The download goes into the loading directory under the same "<type>_<uuid>"
                // name, so the cache path is only filled by the rename.
                val downloadingPicPath = getDownloadingPicPath(image.uuid, image.type)

                withContext(AppScopeHelper.commonDispatcher) {
                    // remove a leftover partial download
                    if (FileHelper.isFile(downloadingPicPath)) {
                        val deletePicRst = FileHelper.deleteFile(downloadingPicPath)
                        LogHelper.log(TAG, "delete download not complete pic result：$deletePicRst")
                    }
                }
                image.downloadImage(
                    downloadingPicPath,
                    FileDownloadCallback(image.uuid, {
                        AppScopeHelper.launch {
                            // Moves the finished file to the cache path. If the move fails, both
                            // copies are deleted so that a later visit downloads it again.
                            val isSuccess = FileHelper.renameFile(downloadingPicPath, cachePicPath)
                            if (!isSuccess) {
                                LogHelper.log(TAG, "move pic file to cache dir failure")
                                LogHelper.log(TAG, "delete downloading pic file ${FileHelper.deleteFile(downloadingPicPath)}")
                                LogHelper.log(TAG, "delete cache pic file ${FileHelper.deleteFile(cachePicPath)}")
                            } else {
                                // This makes a downloaded variant usable for saving, but only if
                                // no earlier file was found.
                                if (mPath == null) {
                                    mPath = cachePicPath
                                }
                            }
                        }
                    }, {
                        // The second lambda deletes the partial file from the loading directory.
                        AppScopeHelper.launch {
                            val deleteRlt = FileHelper.deleteFile(downloadingPicPath)
                            if (!deleteRlt) {
                                LogHelper.log(TAG, "delete download failure pic file failure")
                            }
                        }
                    })
                )
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> finish()
            R.id.iv_save_as_custom_face -> saveCustomFacePermissionCheck(false)
            R.id.iv_save_as_picture -> saveCustomFacePermissionCheck(true)
        }
    }

    /**
     * The cache check in showMediaMsg and the rename target both use this path.
     */
    private fun buildTimPicCachePath(picUUid: String, picType: Int): String {
        return "${PathHelper.imageDownloadDir}${File.separator}${picType}_$picUUid"
    }

    private fun getDownloadingPicPath(picUUid: String, picType: Int): String {
        return "${PathHelper.imageLoadingDir}${File.separator}${picType}_$picUUid"
    }

    override fun saveCustomFaceSuccess() {
        mIsCustomFaceAdded = true
    }

    private fun saveCustomFacePermissionCheck(isSaveToAlbum: Boolean) {
        // Without a file on disk, neither save button does anything.
        val path = mPath ?: return
        runOnCoroutine {
            if (isSaveToAlbum) {
                saveCustomFaceToAlbum(path)
            } else {
                val customFaceCount = withContext(AppScopeHelper.commonDispatcher) {
                    CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
                }
                val isVipUser = UserInfoManager.isVip
                // Non-VIP users are capped at 50 custom faces. At 50 or more they see a toast and
                // the VIP purchase route. A null count is treated as 0.
                if (!isVipUser && (customFaceCount ?: 0) >= 50) {
                    ToastHelper.showShort(app.log.getString(R.string.tips_custom_face_full_un_vip_tip))
                    RouterHelper.openBuyVip(this@CustomFacePreviewActivity, "17")
                } else {
                    // VIP users are capped at 200: a count of 200 shows the full toast, while 199
                    // goes on to the presenter.
                    val isMaxCountYearVip =
                        UserInfoManager.isVip && (customFaceCount ?: 0) >= 200
                    if (isMaxCountYearVip) {
                        ToastHelper.showShort(app.log.getString(R.string.tips_custom_face_full_vip_tip))
                    } else {
                        // The presenter performs the save; saveCustomFaceSuccess is what marks the
                        // result for the back callback.
                        mPresenter.saveAsCustomFace(path)
                    }
                }
            }
        }
    }

    /**
     * Shows a loading indicator around SaveToAlbumHelper.saveImage and reports its boolean result
     * as a toast.
     */
    private suspend fun saveCustomFaceToAlbum(filePath: String) {
        showLoading(app.log.getString(R.string.chat_photo_preview_saving))
        val saveToAlbumSucceed = SaveToAlbumHelper.saveImage(this, filePath)
        // The loading indicator stays 200 ms after the save returns before it is hidden.
        delay(200.milliseconds)
        hideLoading()
        showToast(if (saveToAlbumSucceed) R.string.downloaded else R.string.failed)
    }

    companion object {
        private const val TAG = "CustomFacePreviewActivity"
    }
}
