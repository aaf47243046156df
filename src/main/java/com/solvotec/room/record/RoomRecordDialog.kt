/*
 * Presents a dialog for sharing a recorded video file whose path and length arrive through
 * fragment arguments built by newInstance. initView checks those arguments, shows a thumbnail and
 * the duration, and uses isGoogle to pick which share buttons are visible; viewClick then routes
 * each button to a share method. The stream shares resolve the file on
 * AppScopeHelper.commonDispatcher inside runOnCoroutine, convert it to a Uri and open an
 * ACTION_SEND chooser, falling back to systemShare when the target package is not installed. The
 * QQ, WeChat and Snapchat buttons first ask for confirmation and then only launch the target app,
 * while the Facebook path keeps a result handler that onActivityResult feeds.
 */
package com.solvotec.room.record

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding5.MultiImageItemBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.PicLoaderHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadWithTransforms
import app.log.FileHelper
import app.log.LogHelper
import app.log.ResHelper
import app.social.LoginCallback
import app.social.ShareResultHandler
import app.social.SharePresenter
import app.util2.AppInfo
import app.util2.ServiceUtils
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.room.R
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.withContext
import ui.dialog.DialogFraConfig

class RoomRecordDialog : CommonDialogFragment() {
    companion object {
        /**
         * Argument key for the video path; it is public, unlike the duration key, so other code
         * can refer to it.
         */
        const val ARG_SHARE_SOURCE_PATH = "arg_share_source_path"
        private const val ARG_SHARE_VIDEO_DURATION = "arg_share_video_duration"
        /**
         * The progress value is stored under the duration key and shown by initView after the
         * fixed "00:" prefix.
         */
        fun newInstance(path: String?, progress: Int): RoomRecordDialog {
            val dialog = RoomRecordDialog()
            val args = Bundle()
            args.putString(ARG_SHARE_SOURCE_PATH, path)
            args.putInt(ARG_SHARE_VIDEO_DURATION, progress)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Handler returned by SharePresenter.shareFragment, kept so onActivityResult can forward
     * results to it; it stays null until a Facebook share starts, or if no SharePresenter service
     * is found.
     */
    private var mFacebookCallbackManagerProxy: ShareResultHandler? = null
    /**
     * Set only in initView, which dismisses the dialog when it is empty, so the share methods
     * normally see a non-empty path.
     */
    private var mPath: String? = null
    /**
     * Lazy, so the first access in initUiConfig inflates the layout once and every later access
     * reuses the same views.
     */
    private val mBinding: MultiImageItemBinding by lazy { MultiImageItemBinding.inflate(layoutInflater) }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = mBinding.root
    }

    /**
     * Dismisses and returns early when either the arguments or the path are missing, so none of
     * the setup below runs without a path.
     */
    override fun initView() {
        val bundle = arguments
        if (bundle == null) {
            dismiss()
            return
        }
        mPath = bundle.getString(ARG_SHARE_SOURCE_PATH)
        val duration = bundle.getInt(ARG_SHARE_VIDEO_DURATION)
        if (TextUtils.isEmpty(mPath)) {
            dismiss()
            return
        }
        // Pads the content bottom by the navigation bar height so the buttons are not drawn under
        // the system bar.
        mBinding.flContent.setPadding(0, 0, 0, mBinding.flContent.getNavigationBarHeight())
        ServiceUtils.stopServiceByClass(CaptureScreenService::class.java)
        // isGoogle switches between two button sets: QQ and WeChat when it is false, Snapchat,
        // Instagram, Facebook and WhatsApp when it is true; the system share button is not toggled
        // here.
        mBinding.ivQq.isVisible = !isGoogle()
        mBinding.ivWechat.isVisible = !isGoogle()
        mBinding.ivSnapChat.isVisible = isGoogle()
        mBinding.ivIns.isVisible = isGoogle()
        mBinding.ivFacebook.isVisible = isGoogle()
        mBinding.ivSnapChat.isVisible = isGoogle()
        mBinding.ivWhatsapp.isVisible = isGoogle()

        // Zero-pads only single digits, for example 5 becomes "05" and is shown as "00:05", while
        // 12 is shown as "00:12".
        val suffix = if (duration > 9) "$duration" else "0$duration"
        mBinding.tvDuration.text = String.format("00:%s", suffix)

        // The thumbnail is loaded asynchronously and drawn into ivShareVideo at 74 by 130 dp with
        // a 16 corner radius once the bitmap is ready.
        PicLoaderHelper.loadBitmap(context = context, path = mPath, loadBitmapTarget = object : PicLoaderHelper.BitmapTarget() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                mBinding.ivShareVideo.loadWithTransforms(resource, SizeHelper.dpToPx(74), SizeHelper.dpToPx(130), cornSize = 16f)
            }
        })
        // Registers every button so that its taps reach viewClick by view id.
        addClick(mBinding.ivClose, mBinding.ivQq, mBinding.ivWechat, mBinding.ivSnapChat, mBinding.ivIns, mBinding.ivFacebook, mBinding.ivWhatsapp, mBinding.ivSystemShare)
    }

    /**
     * When the app is missing, shows a toast and falls through to the generic system share instead
     * of failing.
     */
    private fun shareToIns() {
        runOnCoroutine {
            if (!AppInfo.isAppInstalled("com.instagram.android")) {
                showToast(R.string.tips_installed_ins)
                systemShare()
                return@runOnCoroutine
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // Looks up the file on the common dispatcher, and the rest of the block continues on
            // the coroutine's own context.
            val file = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.getFileByPath(mPath)
            }
            var uri: Uri? = null
            // A conversion failure is only logged, so uri stays null and the intent is still sent.
            try {
                uri = FileHelper.file2Uri(file)
            } catch (e: Exception) {
                LogHelper.instance.logError("CatchUtils", "share room record to ins : convert file to uri failure error = ${e.message}")
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "video/*"
            intent.setPackage("com.instagram.android")
            // setPackage limits the chooser to the one target package.
            startActivity(Intent.createChooser(intent, "Share video"))
        }
    }

    /**
     * Asks for confirmation first; only the positive button calls shareQQ, and the Snapchat and
     * WeChat checks below follow the same pattern.
     */
    private fun shareToQQCheck() {
        NoticeDialogUtil(context).createDialog(CommonNoticeDialogParams(title = null, content = ResHelper.getString(R.string.dialog_share_qq_content), positiveText = ResHelper.getString(R.string.confirm_bind_text), onPositiveClick = {
            shareQQ()
        }, forceDarkModel = true)).show()
    }

    private fun shareToSnapchatCheck() {
        NoticeDialogUtil(context).createDialog(CommonNoticeDialogParams(title = null, content = ResHelper.getString(R.string.dialog_share_snap_chat_content), positiveText = ResHelper.getString(R.string.confirm_bind_text), onPositiveClick = {
            shareSnapChat()
        }, forceDarkModel = true)).show()
    }

    private fun shareToWxCheck() {
        NoticeDialogUtil(context).createDialog(CommonNoticeDialogParams(title = null, content = ResHelper.getString(R.string.dialog_share_wx_content), positiveText = ResHelper.getString(R.string.confirm_bind_text), onPositiveClick = {
            shareWeChat()
        }, forceDarkModel = true)).show()
    }

    /**
     * Starts the target's launcher activity through an explicit component with
     * FLAG_ACTIVITY_NEW_TASK; the intent carries no stream extra, so the app is only opened.
     */
    private fun shareQQ() {
        try {
            if (AppInfo.isAppInstalled("com.tencent.mobileqq")) {
                val intent = Intent()
                val comp = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")

                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = comp
                startActivity(intent)
            } else if (AppInfo.isAppInstalled("com.tencent.tim")) {
                val intent = Intent()
                val comp = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")

                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = comp
                startActivity(intent)
            } else {
                showToast(R.string.tips_installed_qq)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("RoomRecordDialog", "发生异常，分享到QQ失败 = ${e.message}")
            showToast(R.string.tips_installed_qq)
        }
    }

    /**
     * Same launch pattern as shareQQ, aimed at the WeChat launcher component.
     */
    private fun shareWeChat() {
        try {
            if (AppInfo.isAppInstalled("com.tencent.mm")) {
                val intent = Intent()
                val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")

                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = comp
                startActivity(intent)
            } else {
                showToast(R.string.tips_installed_wx)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("RoomRecordDialog", "发生异常，分享到微信失败 = ${e.message}")
            showToast(R.string.tips_installed_wx)
        }
    }

    /**
     * Same launch pattern, aimed at the Snapchat main activity component.
     */
    private fun shareSnapChat() {
        try {
            if (AppInfo.isAppInstalled("com.snapchat.android")) {
                val intent = Intent()
                val comp = ComponentName("com.snapchat.android", "com.snap.mushroom.MainActivity")

                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = comp
                startActivity(intent)
            } else {
                showToast(R.string.tips_installed_snap_chat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError("RoomRecordDialog", "发生异常，分享到 SnapChat 失败 = ${e.message}")
            showToast(R.string.tips_installed_snap_chat)
        }
    }

    /**
     * Mirrors shareToIns with the WhatsApp package, including the fallback to systemShare when the
     * app is missing.
     */
    private fun shareWhatsApp() {
        runOnCoroutine {
            if (!AppInfo.isAppInstalled("com.whatsapp")) {
                showToast(R.string.tips_installed_whats_app)
                systemShare()
                return@runOnCoroutine
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            val file = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.getFileByPath(mPath)
            }
            var uri: Uri? = null
            try {
                uri = FileHelper.file2Uri(file)
            } catch (e: Exception) {
                LogHelper.instance.logError("CatchUtils", "share room record to whats app : convert file to uri failure error = ${e.message}")
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "video/*"
            intent.setPackage("com.whatsapp")
            startActivity(Intent.createChooser(intent, "Share video"))
        }
    }

    /**
     * Hands the path and this fragment to the SharePresenter service, then keeps the returned
     * handler for onActivityResult.
     */
    private fun shareFacebook() {
        val sharePresenter = RouterHelper.getService(SharePresenter::class.java)
        val path = mPath
        if (path.isNullOrEmpty()) return
        // An empty path returns above before loading is shown; every callback branch below hides
        // it again.
        showLoading()
        mFacebookCallbackManagerProxy = sharePresenter?.shareFragment(
            this,
            path,
            object : LoginCallback {
                override fun onSuccess(openId: String?, accessToken: String?) {
                    hideLoading()
                }

                override fun onCancel() {
                    hideLoading()
                    showToast(R.string.cancelled)
                }

                override fun onError(errorStr: String?) {
                    hideLoading()
                    // A null error message produces a toast with empty text.
                    showToast(errorStr ?: "")
                }
            },
        )
    }

    private suspend fun systemShare() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val file = withContext(AppScopeHelper.commonDispatcher) {
            FileHelper.getFileByPath(mPath)
        }
        var uri: Uri? = null
        try {
            uri = FileHelper.file2Uri(file)
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "share room record by system : convert file to uri failure error = ${e.message}")
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "video/*"
        startActivity(Intent.createChooser(intent, "Share video"))
    }

    /**
     * Maps each registered view id to its action; ids that match no branch are ignored.
     */
    override fun viewClick(viewId: Int) {
        if (viewId == R.id.ivClose) {
            dismiss()
            return
        }
        if (viewId == R.id.ivQq) {
            shareToQQCheck()
            return
        }
        if (viewId == R.id.ivWechat) {
            shareToWxCheck()
            return
        }
        if (viewId == R.id.ivSnapChat) {
            shareToSnapchatCheck()
            return
        }
        if (viewId == R.id.ivFacebook) {
            shareFacebook()
            return
        }
        if (viewId == R.id.ivIns) {
            shareToIns()
            return
        }
        if (viewId == R.id.ivWhatsapp) {
            shareWhatsApp()
            return
        }
        if (viewId == R.id.ivSystemShare) {
            // systemShare suspends, so this branch wraps it in runOnCoroutine, unlike the other
            // branches.
            runOnCoroutine {
                systemShare()
            }
        }
    }

    /**
     * Uses the class name as the fragment tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, RoomRecordDialog::class.java.name)
    }

    /**
     * Forwards activity results to the stored share handler, if any, after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFacebookCallbackManagerProxy?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Launched on AppScopeHelper rather than the fragment's own scope, so the directory creation
     * runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppScopeHelper.launch {
            FileHelper.createOrExistsDir(PathHelper.recordDir())
        }
    }
}
