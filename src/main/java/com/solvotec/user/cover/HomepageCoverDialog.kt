/*
 * Dialog that lets the user change their homepage cover, either by picking media from the album or
 * by restoring the default cover. initView reads the launch flag, keeps the album entry disabled
 * and asks the presenter to load cover settings. showCoverInfo then sets the tip text and whether
 * the album entry is enabled. An album click passes through an active-status check, a permission
 * check and the media picker, and the first picked item goes to the presenter. The presenter's
 * onCoverSelected or onDefaultCoverSelected callbacks forward the result to the listener and close
 * the dialog.
 */
package com.solvotec.user.cover

import android.os.Bundle
import androidx.core.view.isVisible
import app.binding4.StatsPanelBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import app.model.ModifyUserDataLimit
import app.permission.PermissionHelper
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaPickerHelper
import com.solvotec.user.R
import lg.CoverListener
import ui.dialog.DialogFraConfig

/**
 * 首页封面
 */
class HomepageCoverDialog : BaseDialogFragment<HomepageCoverPresenter>(),
    HomepageCoverContract.CoverView {

    /**
     * 是否是设置默认封面
     */
    private var isDefaultCover: Boolean = false

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding should only be touched from
     * the main thread; initUiConfig hands its root to the dialog config.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        StatsPanelBinding.inflate(layoutInflater)
    }

    /**
     * Receives selectCover with a default flag and an optional url; when null the result is
     * dropped, but the dialog still dismisses.
     */
    var listener: CoverListener? = null

    companion object {

        /**
         * Key under which newInstance stores the flag that initView reads back into
         * isDefaultCover.
         */
        const val argIsDefaultCoverKey = "arg_is_default_cover"

        fun newInstance(isDefaultCover: Boolean): HomepageCoverDialog {
            val args = Bundle()
            val fragment = HomepageCoverDialog()
            args.putBoolean(argIsDefaultCoverKey, isDefaultCover)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Missing arguments or a missing key both yield false, so the restore option is then
        // shown.
        isDefaultCover = this.arguments?.getBoolean(argIsDefaultCoverKey) ?: false
        addClick(binding.tvCancel, binding.tvRestoreDefault, binding.viewSelectFromAlbum, binding.tvCancel)
        binding.tvRestoreDefault.isVisible = !isDefaultCover
        // The album entry stays disabled until showCoverInfo applies the loaded isEnabled value.
        binding.viewSelectFromAlbum.isEnabled = false
        mPresenter.loadCoverType(4)
    }

    /**
     * 展示弹框信息
     * @param successData 模块信息
     */
    override fun showCoverInfo(successData: ModifyUserDataLimit) {
        // A null or empty message falls back to the default tip string.
        binding.tipText.text = successData.message.takeIf { !it.isNullOrEmpty() }
            ?: app.log.getString(R.string.common_homepage_cover_tips_default)
        binding.viewSelectFromAlbum.isEnabled = successData.isEnabled
        // Count text colour follows the same flag: 333 colour when enabled, 666 colour when not.
        binding.countText.setTextColor(
            getColor(
                context,
                if (successData.isEnabled) R.color.common_text_333_color else R.color.common_text_666_color
            )
        )
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.viewSelectFromAlbum -> {
                handlePickerCoverClick()
            }

            R.id.tvRestoreDefault -> {
                onRestoreDefaultClick()
            }

            binding.tvCancel.id -> {
                dismiss()
            }
        }
    }

    override fun createPresenter(): HomepageCoverPresenter {
        return HomepageCoverPresenter()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.lightNavigationBarIcon = isDarkModel()
    }

    /**
     * Reports a non-default cover with its url, then closes the dialog.
     */
    override fun onCoverSelected(coverUrl: String) {
        listener?.selectCover(false, coverUrl)
        dismiss()
    }

    override fun onDefaultCoverSelected() {
        listener?.selectCover(true)
        dismiss()
    }

    /**
     * Cover picker entry. Users without an active status are routed to another page
     * instead of the media picker; the others go through the permission check and
     * then the media picker.
     */
    fun handlePickerCoverClick() {
        EventReporter.reportCoverAreaFromAlbumClick()
        // Only an explicit false result routes to the purchase page; any other result continues to
        // the permission check.
        if (UserInfoManager.hasActiveStatus() == false) {
            RouterHelper.openBuyVip(context, "18")
            return
        }
        // The permission check suspends, so it runs inside a coroutine.
        runOnCoroutine {
            val hasPermission = MediaPickerHelper.checkPermission(
                requireContext(),
                32
            )
            // Without permission, a notice with only a positive button is shown, and that button
            // starts the permission request flow.
            if (!hasPermission) {
                // show dialog For permission
                val params = CommonNoticeDialogParams(
                    title = app.log.getString(R.string.common_permission_alert_title),
                    content = app.log.getString(R.string.common_open_permission_content),
                    onPositiveClick = { requestChoosePicPermission() },
                    showNegativeBtn = false
                )
                NoticeDialogUtil(context).createDialog(params).show()
            } else {
                pickCoverFormMedia()
            }
        }
    }

    /**
     * Checks the storage, opens the media picker and submits the first picked item
     * through the presenter.
     */
    suspend fun pickCoverFormMedia() {
        if (!PermissionHelper.externalFilesDirCheck()) {
            showToast(app.log.getString(R.string.common_media_picker_no_storage))
            return
        }
        val currentActivity = requireActivity()
        // Suspends until the picker returns its list of picked items.
        val selected = MediaPickerHelper.pickMedia(currentActivity, MediaPickerHelper.MediaPickScene.Cover)

        // An empty selection, such as a cancelled picker, submits nothing; when several items are
        // picked, only the first is used.
        val pickedMediaInfo = selected.firstOrNull() ?: return
        mPresenter.submitPickedMedia(pickedMediaInfo)
    }

    /**
     * Requests the media permission, then picks a cover from the media.
     */
    fun requestChoosePicPermission() {
        runOnCoroutine {
            val result = PermissionHelper.requestPermission(
                context,
                32
            )
            // Three outcomes: granted opens the picker, denied with isNever true shows the
            // settings dialog, and any other denial shows a retry toast. A null isNever counts as
            // not permanent.
            if (!result.isSuccess) {
                if (result.isNever == true) {
                    // lead the user to the permission settings
                    showRestoreDefaultDialog()
                } else {
                    // retry when failed
                    showToast(app.log.getString(R.string.com_permission_read_fail_retry))
                }
            } else {
                pickCoverFormMedia()
            }
        }
    }

    fun onRestoreDefaultClick() {
        // restoreDefaultCover wall
        EventReporter.reportCoverAreaCancelCover()
        // The dialog stays open here and is only closed when onDefaultCoverSelected is called.
        mPresenter.restoreDefaultCover()
    }

    /**
     * Shows a dialog that leads to the permission settings.
     */
    fun showRestoreDefaultDialog() {
        // The positive click opens the permission settings page for the same permission code used
        // in the check and the request.
        val params = CommonNoticeDialogParams(
            title = app.log.getString(R.string.common_permission_alert_title),
            content = app.log.getString(R.string.common_open_permission_content),
            positiveText = app.log.getString(R.string.exit_common_cancel_text),
            onPositiveClick = {
                PermissionHelper.openPermissionActivity(context, 32)
            }
        )
        NoticeDialogUtil(context).createDialog(params).show()
    }

}
