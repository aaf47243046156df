/*
 * Wraps the PictureSelector gallery library in suspend functions. Each one opens a preconfigured
 * picker for one scene (avatar, cover, custom face, moment images, moment video, chat media or a
 * generic visual media type) and resumes with the chosen LocalMedia list, or with null on cancel.
 * Every picker gets a style from createPictureSelectorStyle and a permission interceptor that
 * sends the library's permission requests to PermissionHelper through the private
 * requestPermission. Most pickers also read the shared displayCamera flag. pickMedia maps a
 * MediaPickScene to its picker, and getAvailableFilePath and getPathFromMedia turn results back
 * into file paths. The init block installs a logger bridge on first access, before any picker can
 * open.
 */
package com.solvotec.media.picker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.solvotec.media.picker.GlideImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.log.PicLogUtils
import com.luck.picture.lib.log.PicLoggerInterface
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import app.helper.EventReporter
import helper.runOnIo
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.AppLangHelper
import app.log.FileHelper
import app.log.LogHelper
import log.getColor
import log.getString
import app.mediapicker.PicCompressEngine
import app.mediapicker.PictureCropEngine
import app.mediapicker.SandboxFileTransformer
import app.permission.PermissionHelper
import app.util2.ActivityUtils
import kotlin.coroutines.resume

/**
 * The only mutable state is displayCamera. Each picker call builds its own PictureSelector
 * request, style, compress engine and sandbox engine, so calls do not share those configuration
 * objects.
 */
object MediaChooseHelper {

    private const val TAG: String = "MediaChooseHelper"

    /**
     * Read each time a picker launches, so a change made through setDisplayCameraEnabled affects
     * only pickers opened afterwards. pickCustomFace ignores it and always passes false.
     */
    private var displayCamera: Boolean = true
    /**
     * Size cap passed to setSelectMaxFileSize. 1024 * 5 * 4 evaluates to 20480, and pickAvatar,
     * pickCover, pickCustomFace and picForMoment use it.
     */
    private const val IMAGE_MAX_SIZE_SMALL: Long = 1024 * 5 * 4
    /**
     * 1024 * 25 * 4 evaluates to 102400, and pickChatMedia and pickVisualMedia use it.
     */
    private const val IMAGE_MAX_SIZE_MEDIUM: Long = 1024 * 25 * 4
    /**
     * 1024 * 25 * 8 evaluates to 204800. Only videoForMoment uses it, and only when
     * enableMediaLimit is true.
     */
    private const val MEDIA_MAX_SIZE_LARGE: Long = 1024 * 25 * 8


    /**
     * Runs once, on the first access to the object, so the library logger is in place before any
     * picker can be built. Warnings and info go straight to LogHelper.
     */
    init {
        LogHelper.logInfo(TAG, "MediaChooseHelper init")
        PicLogUtils.initLogger(object : PicLoggerInterface {
            override fun warn(tag: String, msg: String) {
                LogHelper.logWarn(tag, msg)
            }

            override fun error(tag: String, msg: String) {
                LogHelper.logError(tag, msg)

                // Every error is logged first. Empty messages stop here, so only errors with text
                // reach EventReporter.
                if (msg.isEmpty())
                    return

                EventReporter.reportMediaChooseError(msg)
            }

            override fun info(tag: String, msg: String) {
                LogHelper.logInfo(tag, msg)
            }

        })
    }

    /**
     * Takes effect on the next picker launch. A picker that is already open keeps the value it was
     * built with.
     */
    fun setDisplayCameraEnabled(enabled: Boolean) {
        displayCamera = enabled
    }

    /**
     * The grid and preview title bars share the same white background and back arrow, and the
     * cancel button stays visible with text from R.string.cancel.
     */
    private fun createTitleBarStyle(): TitleBarStyle {
        return TitleBarStyle().apply {
            setTitleBackgroundColor(R.color.c_ffffff.getColor())
            setTitleTextColor(R.color.black.getColor())
            setTitleTextSize(18)
            setPreviewTitleBackgroundColor(R.color.c_ffffff.getColor())
            setTitleLeftBackResource(R.mipmap.back_arrow)
            setPreviewTitleLeftBackResource(R.mipmap.back_arrow)
            setTitleDrawableRightResource(R.mipmap.arrowsdown)
            setHideCancelButton(false)
            setTitleCancelText(R.string.cancel.getString())
            setTitleCancelTextSize(15)
        }
    }

    /**
     * The complete button shows the selected count (setCompleteCountTips), and the number is drawn
     * on the input_edit_bg drawable.
     */
    private fun createBottomNavBarStyle(): BottomNavBarStyle {
        return BottomNavBarStyle().apply {
            setBottomNarBarBackgroundColor(R.color.c_ffffff.getColor())
            setBottomPreviewNarBarBackgroundColor(R.color.c_ffffff.getColor())
            setBottomPreviewNormalTextSize(16)
            setBottomSelectNumTextSize(12)
            setBottomSelectNumTextColor(R.color.c_ffffff.getColor())
            setBottomSelectNumResources(R.drawable.input_edit_bg)
            setCompleteCountTips(true)
            bottomPreviewSelectTextColor = R.color.black.getColor()
        }
    }

    /**
     * Numbered selection badges are on in both the grid and the preview. The preview also shows a
     * strip of the selected items, framed by picture_en_preview_selected.
     */
    private fun createSelectMainStyle(): SelectMainStyle {
        return SelectMainStyle().apply {
            statusBarColor = R.color.c_ffffff.getColor()
            isDarkStatusBarBlack = true
            navigationBarColor = R.color.c_ffffff.getColor()
            isSelectNumberStyle = true
            isCompleteSelectRelativeTop = false
            isPreviewSelectRelativeBottom = false
            isPreviewDisplaySelectGallery = true
            previewSelectMarginRight = 10
            isPreviewSelectNumberStyle = true
            previewSelectTextSize = 15
            previewSelectTextColor = R.color.black.getColor()
            selectBackground = R.drawable.picture_checkbox_selector
            previewSelectBackground = R.drawable.picture_selector
            selectTextColor = R.color.c_036EFD.getColor()
            adapterPreviewGalleryFrameResource = R.drawable.picture_en_preview_selected
        }
    }

    /**
     * Every picker still passes this value to setLanguage. The current app language maps to an
     * index: "zh" gives 0, "vi" gives 7, and any other code, including an unrecognised one, gives
     * 2.
     */
    @Deprecated(message = "无效配置，已接管内部所有多语言的适配")
    private fun resolveLanguageIndex(): Int {
        return when (AppLangHelper.getCurrentLang()) {
            "zh" -> 0
            "vi" -> 7
            else -> 2
        }
    }

    /**
     * Builds the permission hook given to each picker. hasPermissions asks PermissionHelper about
     * the requested array unless alwaysGranted is true, in which case it answers true without
     * checking. requestPermission chooses one of the two type numbers for the explanation text and
     * hands off to this object's private requestPermission.
     */
    private fun createPermissionInterceptor(
        cameraPermissionType: Int,
        mediaPermissionType: Int,
        alwaysGranted: Boolean = false
    ): OnPermissionsInterceptListener {
        return object : OnPermissionsInterceptListener {
            override fun hasPermissions(
                fragment: Fragment?,
                permissionArray: Array<String>?
            ): Boolean {
                return alwaysGranted || PermissionHelper.isGranted(
                    fragment?.context,
                    permissionArray
                )
            }

            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>?,
                call: OnRequestPermissionListener?
            ) {
                // cameraPermissionType wins whenever the array contains a camera permission, even
                // if media permissions are requested with it; otherwise mediaPermissionType is
                // used. For pickAvatar, an array containing the camera permission gives 35 and any
                // other array gives 34.
                val type = if (PermissionHelper.hasCameraPermission(permissionArray)) {
                    cameraPermissionType
                } else {
                    mediaPermissionType
                }
                // Qualified so that the call reaches the object's four-argument helper rather than
                // this listener's own requestPermission.
                this@MediaChooseHelper.requestPermission(
                    fragment,
                    permissionArray,
                    call,
                    PermissionHelper.getPermissionDescription(type)
                )
            }
        }
    }

    /**
     * Returns a new style on each call, so a selectText override changes only that picker's main
     * style. When selectText is null, the library's default select text is kept. The window
     * animation uses the library's own enter and exit animations.
     */
    private fun createPictureSelectorStyle(selectText: String? = null): PictureSelectorStyle {
        return PictureSelectorStyle().apply {
            titleBarStyle = createTitleBarStyle()
            bottomBarStyle = createBottomNavBarStyle()
            selectMainStyle = createSelectMainStyle().apply {
                if (selectText != null) {
                    setSelectText(selectText)
                }
            }
            windowAnimationStyle = PictureWindowAnimationStyle(
                com.luck.picture.lib.R.anim.picture_anim_enter,
                com.luck.picture.lib.R.anim.picture_anim_exit
            )
        }
    }

    /**
     * Opens a single-image picker with cropping and GIFs excluded. It resumes with the library's
     * result list, or with null when the user cancels. No cancellation handler is registered, so
     * cancelling the calling coroutine does not close the gallery, and a later callback only logs.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun pickAvatar(activity: Activity): MutableList<LocalMedia>? =
        suspendCancellableCoroutine {
            // The same style instance goes to the crop engine and to the selector UI, so the crop
            // screen and the gallery share one look.
            val pictureSelectorStyle = createPictureSelectorStyle()
            // Permission types 35 and 34 choose which description
            // PermissionHelper.getPermissionDescription returns for camera and media requests.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(PicCompressEngine())
                .setCropEngine(PictureCropEngine(true, pictureSelectorStyle))
                .setSandboxFileEngine(SandboxFileTransformer())
                .setSelectorUIStyle(pictureSelectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(displayCamera)
                .setImageEngine(GlideImageEngine.instance)
                .isPreviewImage(true)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(1)
                .setSelectMaxFileSize(IMAGE_MAX_SIZE_SMALL)
                .setImageSpanCount(4)
                .isGif(false)
                .setLanguage(resolveLanguageIndex())
                .isEmptyResultReturn(false)
                .isMaxSelectEnabledMask(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionsInterceptListener(
                    createPermissionInterceptor(
                        35,
                        34
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogHelper.logInfo(TAG, "picForAvatar onResult $result")
                        // Resuming a continuation that was already resumed throws. This guard
                        // ignores a callback that arrives after cancellation or after an earlier
                        // onResult or onCancel.
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForAvatar onResult continuation is not active")
                            return
                        }
                        it.resume(result)
                    }

                    override fun onCancel() {
                        LogHelper.logInfo(TAG, "picForAvatar onCancel")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForAvatar onCancel continuation is not active")
                            return
                        }
                        // A cancel resumes with null, which the caller cannot tell apart from a
                        // null list delivered to onResult.
                        it.resume(null)
                    }
                })
        }

    /**
     * Follows the same flow as pickAvatar. The differences are the false flag passed to
     * PictureCropEngine and the permission types 33 and 32.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun pickCover(activity: Activity): MutableList<LocalMedia>? =
        suspendCancellableCoroutine {
            val pictureSelectorStyle = createPictureSelectorStyle()
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(PicCompressEngine())
                .setCropEngine(PictureCropEngine(false, pictureSelectorStyle))
                .setSandboxFileEngine(SandboxFileTransformer())
                .setSelectorUIStyle(pictureSelectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(displayCamera)
                .setImageEngine(GlideImageEngine.instance)
                .isPreviewImage(true)
                .setMaxSelectNum(1)
                .setSelectMaxFileSize(IMAGE_MAX_SIZE_SMALL)
                .setMaxVideoSelectNum(1)
                .setImageSpanCount(4)
                .isGif(false)
                .setLanguage(resolveLanguageIndex())
                .isEmptyResultReturn(false)
                .isMaxSelectEnabledMask(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionsInterceptListener(createPermissionInterceptor(33, 32))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogHelper.logInfo(TAG, "picForCover onResult $result")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForCover onResult continuation is not active")
                            return
                        }
                        it.resume(result)
                    }

                    override fun onCancel() {
                        LogHelper.logInfo(TAG, "picForCover onCancel")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForCover onCancel continuation is not active")
                            return
                        }
                        it.resume(null)
                    }
                })
        }

    /**
     * Single-image picker with no crop engine and no camera entry. Unlike the other pickers it
     * accepts GIF, WebP and BMP. The interceptor is built with alwaysGranted, so hasPermissions
     * reports true without asking PermissionHelper.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun pickCustomFace(activity: Activity): MutableList<LocalMedia>? =
        suspendCancellableCoroutine {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(PicCompressEngine())
                .setSandboxFileEngine(SandboxFileTransformer())
                .setSelectorUIStyle(createPictureSelectorStyle())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.instance)
                .isPreviewImage(true)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(1)
                .setImageSpanCount(4)
                .setSelectMaxFileSize(IMAGE_MAX_SIZE_SMALL)
                .isDirectReturnSingle(true)
                .isGif(true)
                .isWebp(true)
                .isBmp(true)
                .setLanguage(resolveLanguageIndex())
                .isEmptyResultReturn(false)
                .isMaxSelectEnabledMask(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionsInterceptListener(createPermissionInterceptor(37, 36, true))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogHelper.logInfo(TAG, "picForCustomFace onResult $result")
                        // Same guard as the other pickers, without the extra log line.
                        if (!it.isActive) return
                        it.resume(result)
                    }

                    override fun onCancel() {
                        LogHelper.logInfo(TAG, "picForCustomFace onCancel")
                        if (!it.isActive) return
                        it.resume(null)
                    }
                })
        }

    /**
     * Multi-select image picker for up to nine images that opens with the media at selectedPaths
     * already marked as selected. Conversion of the paths to LocalMedia finishes through runOnIo
     * before the picker is built, so the request is only created once that list exists.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun picForMoment(
        activity: Activity,
        selectedPaths: List<String>
    ): MutableList<LocalMedia>? {
        LogHelper.logDebug(TAG, "picForMoment $selectedPaths")
        // Build the already selected media off the main thread
        val selectedMediaList = runOnIo { toLocalMediaList(activity, selectedPaths) }
        return suspendCancellableCoroutine {
            // Permission types 31 and 29 apply here. videoForMoment uses the same camera type, 31.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(PicCompressEngine())
                .setSandboxFileEngine(SandboxFileTransformer())
                .setLanguage(resolveLanguageIndex())
                .setSelectorUIStyle(createPictureSelectorStyle())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(displayCamera)
                .setImageEngine(GlideImageEngine.instance)
                .setSelectedData(selectedMediaList)
                .isPreviewImage(true)
                .setSelectMaxFileSize(IMAGE_MAX_SIZE_SMALL)
                .setMaxSelectNum(9)
                .setImageSpanCount(4)
                .isGif(false)
                .isEmptyResultReturn(false)
                .isMaxSelectEnabledMask(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionsInterceptListener(createPermissionInterceptor(31, 29))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogHelper.logInfo(TAG, "picForMoment onResult $result")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForMoment onResult continuation is not active")
                            return
                        }
                        it.resume(result)
                    }

                    override fun onCancel() {
                        LogHelper.logInfo(TAG, "picForMoment onCancel")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "picForMoment onCancel continuation is not active")
                            return
                        }
                        it.resume(null)
                    }
                })
        }
    }

    /**
     * Single-video picker. With enableMediaLimit true it sets the large size cap and keeps both
     * gallery filtering and recording between 5 and 180 seconds. With false, none of these five
     * limits is set on the request.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun videoForMoment(
        activity: Activity,
        enableMediaLimit: Boolean = true
    ): MutableList<LocalMedia>? = suspendCancellableCoroutine {
        // Held in a variable because the limits are added conditionally. The conditional setters
        // are called on this same request, and the builder they return is discarded.
        val chooseMediaRequest = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setCompressEngine(PicCompressEngine())
            .setSandboxFileEngine(SandboxFileTransformer())
            .setLanguage(resolveLanguageIndex())
            .setSelectorUIStyle(createPictureSelectorStyle())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(displayCamera)
            .setImageEngine(GlideImageEngine.instance)
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setMaxVideoSelectNum(1)
        if (enableMediaLimit) {
            chooseMediaRequest.setSelectMaxFileSize(MEDIA_MAX_SIZE_LARGE)
            chooseMediaRequest.setFilterVideoMinSecond(5)
            chooseMediaRequest.setFilterVideoMaxSecond(180)
            chooseMediaRequest.setRecordVideoMinSecond(5)
            chooseMediaRequest.setRecordVideoMaxSecond(180)
        }
        // The chain continues on the same request whether or not the limits were added.
        chooseMediaRequest.setImageSpanCount(4)
            .isGif(false)
            .isEmptyResultReturn(false)
            .isMaxSelectEnabledMask(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPermissionsInterceptListener(createPermissionInterceptor(31, 30))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    LogHelper.logInfo(TAG, "videoForMoment onResult $result")
                    if (!it.isActive) {
                        LogHelper.logInfo(TAG, "videoForMoment onResult continuation is not active")
                        return
                    }
                    it.resume(result)
                }

                override fun onCancel() {
                    LogHelper.logInfo(TAG, "videoForMoment onCancel")
                    if (!it.isActive) {
                        LogHelper.logInfo(TAG, "videoForMoment onCancel continuation is not active")
                        return
                    }
                    it.resume(null)
                }
            })
    }

    /**
     * Mixed image and video picker for up to nine items with at most one video. Its select button
     * text comes from R.string.send_media. Videos are filtered and recorded between 5 and 180
     * seconds, and the medium size cap is set.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun pickChatMedia(activity: Activity): MutableList<LocalMedia>? =
        suspendCancellableCoroutine {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setCompressEngine(PicCompressEngine())
                .setSandboxFileEngine(SandboxFileTransformer())
                .setSelectorUIStyle(createPictureSelectorStyle(R.string.send_media.getString()))
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(displayCamera)
                .setImageEngine(GlideImageEngine.instance)
                .isPreviewImage(true)
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(1)
                .setFilterVideoMinSecond(5)
                .setFilterVideoMaxSecond(180)
                .setRecordVideoMinSecond(5)
                .setRecordVideoMaxSecond(180)
                .setSelectMaxFileSize(IMAGE_MAX_SIZE_MEDIUM)
                .setImageSpanCount(4)
                .isGif(false)
                .setLanguage(resolveLanguageIndex())
                .isEmptyResultReturn(false)
                .isMaxSelectEnabledMask(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionsInterceptListener(createPermissionInterceptor(41, 40))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogHelper.logInfo(TAG, "mediaForChat onResult $result")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "mediaForChat onResult continuation is not active")
                            return
                        }
                        it.resume(result)
                    }

                    override fun onCancel() {
                        LogHelper.logInfo(TAG, "mediaForChat onCancel")
                        if (!it.isActive) {
                            LogHelper.logInfo(TAG, "mediaForChat onCancel continuation is not active")
                            return
                        }
                        it.resume(null)
                    }
                })
        }

    /**
     * Picker driven by an AndroidX PickVisualMedia type, with single or multiple selection chosen
     * by multipleMode. The nine-item cap is set in both modes. pickMedia has no branch that calls
     * this function, so callers reach it directly.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun pickVisualMedia(
        activity: Activity,
        multipleMode: Boolean,
        visualMediaType: PickVisualMedia.VisualMediaType
    ): MutableList<LocalMedia>? = suspendCancellableCoroutine {
        val pictureSelectorStyle = createPictureSelectorStyle()
        // ImageOnly and VideoOnly are matched by equality with their singleton objects. Every
        // other type, such as ImageAndVideo or a SingleMimeType request, opens all media.
        val mimeType = when (visualMediaType) {
            PickVisualMedia.ImageOnly -> SelectMimeType.ofImage()
            PickVisualMedia.VideoOnly -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
        PictureSelector.create(activity).openGallery(mimeType)
            .setCompressEngine(PicCompressEngine())
            .setSandboxFileEngine(SandboxFileTransformer())
            .setLanguage(resolveLanguageIndex())
            .setSelectorUIStyle(pictureSelectorStyle)
            .setSelectionMode(if (multipleMode) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .isDisplayCamera(displayCamera)
            .setImageEngine(GlideImageEngine.instance)
            .isPreviewImage(true)
            .setMaxSelectNum(9)
            .setSelectMaxFileSize(IMAGE_MAX_SIZE_MEDIUM)
            .setImageSpanCount(4)
            .isGif(false)
            .isEmptyResultReturn(false)
            .isMaxSelectEnabledMask(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPermissionsInterceptListener(createPermissionInterceptor(39, 38))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    LogHelper.logInfo(TAG, "mediaChoose onResult $result")
                    if (!it.isActive) {
                        LogHelper.logInfo(TAG, "mediaChoose onResult continuation is not active")
                        return
                    }
                    it.resume(result)
                }

                override fun onCancel() {
                    LogHelper.logInfo(TAG, "mediaChoose onCancel")
                    if (!it.isActive) {
                        LogHelper.logInfo(TAG, "mediaChoose onCancel continuation is not active")
                        return
                    }
                    it.resume(null)
                }
            })
    }

    /**
     * Sends a scene to its picker. selectedPaths is read only for MomentPic, where null means no
     * preselection. enableMediaLimit is read only for MomentVideo, and other scenes ignore both.
     * The when has no else branch, so adding a scene does not compile until it is mapped here.
     */
    suspend fun pickMedia(
        activity: FragmentActivity,
        scene: MediaPickerHelper.MediaPickScene,
        selectedPaths: List<String>? = null,
        enableMediaLimit: Boolean = true
    ): List<LocalMedia>? {
        return when (scene) {
            MediaPickerHelper.MediaPickScene.MomentPic -> picForMoment(activity, selectedPaths ?: emptyList())
            MediaPickerHelper.MediaPickScene.MomentVideo -> videoForMoment(activity, enableMediaLimit)
            MediaPickerHelper.MediaPickScene.Chat -> pickChatMedia(activity)
            MediaPickerHelper.MediaPickScene.CustomFace -> pickCustomFace(activity)
            MediaPickerHelper.MediaPickScene.Cover -> pickCover(activity)
            MediaPickerHelper.MediaPickScene.Avatar -> pickAvatar(activity)
        }
    }

    /**
     * Builds one LocalMedia per path, in input order, through LocalMedia.generateLocalMedia. It
     * drops neither duplicates nor missing files, and an empty path list gives an empty result.
     * picForMoment calls it inside runOnIo.
     */
    fun toLocalMediaList(context: Context, pathList: List<String>): List<LocalMedia> {
        val list = ArrayList<LocalMedia>(pathList.size)
        for (path in pathList) {
            list.add(
                LocalMedia.generateLocalMedia(
                    context, path
                )
            )
        }
        return list
    }

    /**
     * Never returns null. A null media, a null availablePath or an exception while reading it all
     * give the empty string, and the outcome is logged. Unlike getAvailableFilePath, it does not
     * check that the file exists.
     */
    fun getPathFromMedia(localMedia: LocalMedia?): String {
        var result = ""
        try {
            result = localMedia?.availablePath ?: ""
        } catch (e: Exception) {
            LogHelper.logError(TAG, "getPathFromMedia failure ${e.message}")
        }
        LogHelper.logInfo(TAG, "getPathFromMedia path $result localMedia $localMedia")
        return result
    }

    /**
     * Returns the first candidate that is an existing file, trying in order the cropped,
     * compressed, sandbox-copied and original paths, then the plain path. A derived path counts
     * only when its flag is set. For example, isCut true with a deleted crop file, plus
     * isCompressed true with an existing file, returns compressPath. A null media or no existing
     * file gives null.
     */
    fun getAvailableFilePath(localMedia: LocalMedia?): String? {
        LogHelper.logInfo(TAG, "getAvailableFileFromMedia localMedia $localMedia")
        if (localMedia == null) {
            return null
        }

        // 裁剪后的图片
        val cutPath: String? = if (localMedia.isCut) localMedia.cutPath else null
        if (FileHelper.isFile(cutPath)) {
            return cutPath
        }

        // 压缩后的图片
        val compressPath: String? = if (localMedia.isCompressed) localMedia.compressPath else null
        if (FileHelper.isFile(compressPath)) {
            return compressPath
        }

        // 复制沙箱后的图片
        val sandboxPath: String? = if (localMedia.isToSandboxPath) localMedia.sandboxPath else null
        if (FileHelper.isFile(sandboxPath)) {
            return sandboxPath
        }

        // 原图
        val originalPath: String? =
            if (localMedia.isOriginal) localMedia.originalPath else null
        if (FileHelper.isFile(originalPath)) {
            return originalPath
        }

        // The plain path needs no flag and is the last candidate before null.
        val path = localMedia.path
        if (FileHelper.isFile(path)) {
            return path
        }

        return null
    }

    /**
     * True only when the activity is one of the library's two host activities,
     * PictureSelectorSupporterActivity or PictureSelectorTransparentActivity.
     */
    fun isPictureSelectorActivity(activity: Activity): Boolean {
        return activity is PictureSelectorSupporterActivity || activity is PictureSelectorTransparentActivity
    }

    /**
     * Runs the library's permission request through PermissionHelper and reports the outcome
     * through call.onCall. Every path out of the method ends in at most one onCall.
     */
    private fun requestPermission(
        fragment: Fragment? = null,
        permissions: Array<String>? = null,
        call: OnRequestPermissionListener? = null,
        permissionDesc: String? = null
    ) {
        // On API 34 and above, READ_MEDIA_VISUAL_USER_SELECTED is removed before asking. For
        // example, [READ_MEDIA_IMAGES, READ_MEDIA_VISUAL_USER_SELECTED] becomes
        // [READ_MEDIA_IMAGES], and an array holding only READ_MEDIA_VISUAL_USER_SELECTED becomes
        // empty.
        val realPermissions = if (Build.VERSION.SDK_INT >= 34) {
            permissions?.filterNot { permission ->
                permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }?.toTypedArray()
        } else {
            permissions
        }

        // An empty array after filtering is reported as granted, with the unfiltered array. With a
        // null call nothing can be reported, and the method only logs and returns.
        if (call == null || realPermissions.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "requestPermission: callback listener is null or permissions is null")
            call?.onCall(permissions, true)
            return
        }

        // A foreground AppCompatActivity is needed for its lifecycleScope. A null fragment, a
        // fragment whose activity is not an AppCompatActivity, or an app in the background is
        // reported as denied without asking.
        val activity = fragment?.activity as? AppCompatActivity
        if (activity == null || !ActivityUtils.isAppForeground(activity)) {
            LogHelper.logWarn(TAG, "requestPermission: haven't an activate activity to run coroutine !")
            call.onCall(realPermissions, false)

            return
        }

        // The request runs in the activity's lifecycleScope, so onCall is invoked from that
        // coroutine after PermissionHelper returns.
        activity.lifecycleScope.launch {
            val result = PermissionHelper.requestPermissionsByArray(
                activity,
                realPermissions,
                permissionDesc ?: "",
                false
            )
            // Success reports granted, and isNever reports denied with the filtered array. Any
            // other outcome, including a null result, reports denied with the original array.
            if (result?.isSuccess == true) {
                call.onCall(realPermissions, true)
            } else if (result?.isNever == true) {
                call.onCall(realPermissions, false)
            } else {
                call.onCall(permissions, false)
            }
        }
    }
}
