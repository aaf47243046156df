/*
 * Runs the avatar editing screen, which shows the current avatar, a four-column grid of past
 * avatars with a VIP footer, and an update button. Tapping update goes through a phone-binding
 * check, then a media permission check or request, then the media picker. The first picked item is
 * handed to the presenter for upload. The presenter reports back through showUploadResult,
 * showAvatarUpdated and showHistoryAvatars, and history is reloaded on every onResume. avatarUrl
 * is the shared state: onAvatarChanged, onActivityResult and showAvatarUpdated write it, and
 * loadAvatarImage displays it.
 */
package com.solvotec.user.edit.avatar

import android.content.Intent
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaPickerHelper
import com.solvotec.user.R
import app.binding4.AppBarListBinding
import app.binding4.TextIconBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import ext.isContextRtl
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.UserVerifyHelper
import history.AvatarHistoryAdapter
import app.image.loadAvatar
import app.image.loadUrl
import edge.insets.EdgeToEdgeConfig
import app.model.HistoryAvatarResult
import app.model.ModifyUserDataLimit
import app.permission.PermissionHelper
import res.contextColor
import res.resColor
import res.resDrawable
import res.resString
import app.util2.SpanBuilder
import app.state.LoadConfig
import app.state.StateViewConfig

class UpdateAvatarActivity : BaseActivity<UpdateAvatarPresenter>(), AvatarContract2.AvatarView {

    /**
     * Created on first use without synchronisation, which holds only while UI-thread callbacks are
     * the ones reading it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AppBarListBinding.inflate(layoutInflater)
    }

    private val adapter = AvatarHistoryAdapter()

    /**
     * Footer layout holding the VIP tip and the become-VIP button; init adds it below the history
     * grid and registers that button for clicks.
     */
    private val vipBinding by lazy(LazyThreadSafetyMode.NONE) { TextIconBinding.inflate(layoutInflater) }

    /**
     * Kept alongside the adapter's list so that a clicked grid position picks the matching entry
     * to pass to the preview screen.
     */
    private var historyUrls: List<HistoryUrlVo> = emptyList()

    /**
     * Exposed as a plain field; loadAvatarImage displays whatever value it holds at the time of
     * the call.
     */
    @JvmField
    var avatarUrl: String = ""

    /**
     * The grid stays visible even when it is empty, and the no-data label shows only when avatars
     * is null or empty. Grid items come from avatarUrlStrings while clicks index avatars, so the
     * two lists are expected to line up.
     */
    override fun showHistoryAvatars(historyAvatarResult: HistoryAvatarResult) {
        historyUrls = historyAvatarResult.avatars ?: emptyList()
        adapter.setList(historyAvatarResult.avatarUrlStrings)
        binding.rvHistoryAvatar.isVisible = true
        binding.tvNoData.isGone = !historyAvatarResult.avatars.isNullOrEmpty()
    }

    override fun onAvatarChanged(avatar: String) {
        avatarUrl = avatar
        loadAvatarImage()
    }

    private fun loadAvatarImage() {
        binding.ivAvatar.loadAvatar(avatarUrl, sizeType = 3)
    }

    override fun createPresenter(): UpdateAvatarPresenter {
        return UpdateAvatarPresenter()
    }

    /**
     * Sets the screen up once: it shows the stored avatar, wires the click targets, builds the VIP
     * tip, and configures the grid before asking the presenter to openGallery.
     */
    override fun init() {
        loadAvatarImage()
        addClick(binding.ivBack, binding.tvUpdateAvatar, vipBinding.tvBecomeVip)
        binding.tvUpdateAvatar.isEnabled = true
        // For users with an active status, the footer shows a tip with a VIP badge and hides the
        // become-VIP button.
        if (UserInfoManager.hasActiveStatus()) {
            SpanBuilder.create(vipBinding.tvHistoryVipTip).apply {
                append(resString(R.string.vip_modify_avatar_tip))
                setForegroundColor(resColor(R.color.text_primary))
                // The badge drawable is drawn into a 24 by 12 dp bitmap with 8 dp of space before
                // it; if the drawable is missing, the tip is text only.
                resDrawable(R.drawable.ic_vip_black)?.toBitmap(SizeHelper.dpToPx(24), SizeHelper.dpToPx(12))
                    ?.let { bitmap ->
                        appendSpace(SizeHelper.dpToPx(8))
                        appendImage(bitmap, 2)
                    }
                create()
                vipBinding.tvBecomeVip.isVisible = false
            }
        }
        adapter.addFooterView(vipBinding.root)
        // The four columns here must match the modulo 4 in the divider below, or the wrong items
        // lose their side gap.
        binding.rvHistoryAvatar.layoutManager = GridLayoutManager(this, 4)
        binding.rvHistoryAvatar.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            RouterHelper.openHistoryAvatarPreview(
                this,
                historyUrls as ArrayList<HistoryUrlVo>,
                position
            )
        }
        binding.rvHistoryAvatar.addItemDecoration(object :
            DividerItemDecoration(this@UpdateAvatarActivity) {
            override fun getDivider(itemPosition: Int): Divider {
                // Positions 3, 7, 11… (the last column) get no side divider, e.g. position 3 gives
                // 4 % 4 == 0.
                val showDivider = (itemPosition + 1) % 4 != 0
                return DividerBuilder()
                    .also {
                        // In right-to-left layouts the columns are mirrored, so the gap goes on
                        // the left to stay between columns; every item also gets a bottom divider.
                        if (isContextRtl(this@UpdateAvatarActivity)) {
                            it.setLeft(
                                showDivider, contextColor(
                                    this@UpdateAvatarActivity, R.color.background
                                ), 10f, 0f, 0f
                            )
                        } else {
                            it.setRight(
                                showDivider, contextColor(
                                    this@UpdateAvatarActivity, R.color.background
                                ), 10f, 0f, 0f
                            )
                        }
                    }
                    .setBottom(
                        true, resColor(R.color.background), 10f, 0f, 0f
                    )
                    .create()
            }
        }
        )
        mPresenter.openGallery()
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        config.transition = EdgeToEdgeConfig.create(true)
        return config
    }

    /**
     * The tip is hidden when the message is null or empty. The update button follows isEnabled, so
     * a result can turn off the button that init enabled.
     */
    override fun showUploadResult(successData: ModifyUserDataLimit) {
        binding.tvTip.text = successData.message
        binding.tvTip.isGone = successData.message.isNullOrEmpty()
        binding.tvUpdateAvatar.isEnabled = successData.isEnabled
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Handles three outcomes of the request. If granted, it goes to the picker. If denied with
     * isNever true, it offers a dialog that opens the permission settings page. Any other denial,
     * including a null isNever, only shows a toast.
     */
    private fun requestChangeAvatarPermission() {
        runOnCoroutine {
            PermissionHelper.requestPermission(
                this@UpdateAvatarActivity,
                34
            ).also {
                if (!it.isSuccess) {
                    if (it.isNever == true) {
                        NoticeDialogUtil(this@UpdateAvatarActivity).createDialog(
                            CommonNoticeDialogParams(
                                title = resString(R.string.permission_apply),
                                content = resString(R.string.vip_change_avatar_permission_tip),
                                positiveText = resString(R.string.open_permission),
                                onPositiveClick = {
                                    PermissionHelper.openPermissionActivity(
                                        this@UpdateAvatarActivity, 34
                                    )
                                }
                            )
                        ).show()
                    } else {
                        showToast(resString(R.string.apply_permission_fail))
                    }
                } else {
                    pickerMediaForAvatar()
                }
            }
        }
    }

    /**
     * Only the first picked item is uploaded; if nothing is picked, the method returns without
     * sending anything.
     */
    private suspend fun pickerMediaForAvatar() {
        val pickedMediaInfo = MediaPickerHelper.pickMedia(
            this,
            MediaPickerHelper.MediaPickScene.Avatar
        ).firstOrNull() ?: return
        mPresenter.uploadMedia(pickedMediaInfo)
    }

    /**
     * When isBoundPhone is true, this shows the bind-phone tip and stops. Otherwise, a missing
     * permission shows an explanation dialog whose positive button starts the request. If the
     * permission is already held, it goes straight to the picker.
     */
    fun changeAvatarPermissionCheck() {
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }
        runOnCoroutine {
            val hasPermission = MediaPickerHelper.checkPermission(
                this@UpdateAvatarActivity,
                34
            )
            if (!hasPermission) {
                NoticeDialogUtil(this@UpdateAvatarActivity).createDialog(
                    CommonNoticeDialogParams(
                        title = resString(R.string.permission_apply),
                        content = resString(R.string.vip_change_avatar_permission_tip),
                        onPositiveClick = { requestChangeAvatarPermission() }
                    )
                ).show()
                return@runOnCoroutine
            }
            pickerMediaForAvatar()
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvUpdateAvatar -> {
                changeAvatarPermissionCheck()
            }

            R.id.tvBecomeVip -> {
                RouterHelper.openBuyVip(this, "27")
            }
        }
    }

    /**
     * Accepts only request code 1004 with RESULT_OK; a result without an avatar_url extra leaves
     * the current avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            data?.getStringExtra("avatar_url")?.let { url ->
                this.avatarUrl = url
                loadAvatarImage()
            }
        }
    }

    /**
     * Reloads history on every resume, including right after creation, so the grid is refreshed
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadHistoryAvatars()
    }

    /**
     * Unlike loadAvatarImage, this loads the URL at a fixed 400 by 400 dp size. Storing the URL in
     * avatarUrl makes later loadAvatarImage calls show the new avatar.
     */
    override fun showAvatarUpdated(avatar: String) {
        avatarUrl = avatar
        binding.ivAvatar.loadUrl(avatar, SizeHelper.dpToPx(400), SizeHelper.dpToPx(400))
    }
}
