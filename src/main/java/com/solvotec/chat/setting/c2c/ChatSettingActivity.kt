/*
 * Shows and edits one-to-one chat settings for userId: pin, block, follow, alias, auto-translate
 * and clearing history. The screen stays inert when userId is null or empty. Some switches are
 * reused for other meanings: hideSwitch shows pinned, soundSwitch shows blocked, vibrateSwitch
 * shows followed and pushSwitch shows auto-translate. Clicks ask the presenter, ConvManagerV2 or
 * MsgManager for changes. The presenter then reports back through the View2 setters, which update
 * the switches and the cached autoTranslate and nickname.
 */
package com.solvotec.chat.setting.c2c

import android.content.Intent
import com.solvotec.chat.R
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import app.log.EventBusUtils as EventBus
import app.log.ToastHelper
import app.conv.ConvManagerV2
import app.binding.SettingsBinding
import app.dialog.MessageDialog
import app.chat.entity.UserAutoTranslate
import app.event.ImFollowStatusChangeEvent
import app.common.flow.Result
import app.helper.RouterHelper
import app.im.ResultCallback
import app.msglistener.MsgManager
import app.notification.NotificationTurnOnDialogHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils

class ChatSettingActivity : BaseActivity<ChatSettingPresenter>(), ChatSettingContract.View2 {
    /**
     * NONE skips synchronization, so the binding must be touched from a single thread.
     */
    private val binding: SettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsBinding.inflate(layoutInflater)
    }

    @JvmField
    var userId: String? = null
    /**
     * Stays null until the presenter delivers a record through setAutoTranslate.
     * toggleAutoTranslate uses it to choose between saving a new record and updating the existing
     * one.
     */
    private var autoTranslate: UserAutoTranslate? = null
    /**
     * Filled by setNickname and handed to the alias editor.
     */
    private var nickname: String = ""

    override fun createPresenter() = ChatSettingPresenter()

    override fun supportRTL() = true

    override fun init() {
        // Returning here skips click wiring and all loading, so every control stays inactive.
        if (userId.isNullOrEmpty()) {
            return
        }
        addClick(
            binding.tvPinned, binding.tvBlacklist, binding.itvReport, binding.tvDeleteMsg,
            binding.tvFollow, binding.tvAliasTitle, binding.viewAutoTranslate, binding.viewMessageBubble,
            binding.tvMessageBubble
        )
        initConvSetting()
        mPresenter.loadUserProfile(userId)
        // The settings key has the form identity-userId, the same key toggleAutoTranslate builds.
        mPresenter.loadUserSettings("${UserInfoManager.getIdentity()}-$userId")
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    private fun initConvSetting() {
        val id = userId ?: return

        runOnCoroutine {
            // A failure leaves the pinned switch at its layout default.
            when (val result = ConvManagerV2.isPinned(id, false)) {
                is Result.Success -> {
                    binding.hideSwitch.isChecked = result.getDataOrNull() ?: false
                }
                is Result.Failure -> {}
            }
        }
    }

    fun toggleAutoTranslate() {
        // The switch moves to the new state at once, and the presenter is then given that same
        // negated value.
        val isAutoTranslate = binding.pushSwitch.isChecked
        binding.pushSwitch.isChecked = !isAutoTranslate

        // 每个 key 都以当前身份ID为前缀 (格式：身份唯一ID-用户ID)
        val key = "${UserInfoManager.getIdentity()}-$userId"
        // Example: with the switch off and no record loaded, this saves (key, true, 0) and caches
        // it. Later toggles only update the open flag by key.
        if (autoTranslate == null) {
            autoTranslate = UserAutoTranslate(key, !isAutoTranslate, 0)
            mPresenter.saveAutoTranslate(autoTranslate!!)
        } else {
            mPresenter.updateAutoTranslate(key, !isAutoTranslate)
        }
    }

    fun pinManage() {
        val id = userId ?: return
        showLoading()
        // The target state is the inverse of the switch. The switch changes only after setPinned
        // succeeds, so a failure keeps showing the old state.
        val isChecked = !binding.hideSwitch.isChecked

        runOnCoroutine {
            val result = ConvManagerV2.setPinned(id, false, isChecked)
            hideLoading()

            if (result.isFailure()) {
                ToastHelper.showShort(common.getString(R.string.string_translate_fail) + result.getMessage())
            } else {
                binding.hideSwitch.isChecked = isChecked
            }
        }
    }

    fun showClearDialog() {
        userId ?: return
        val dialog = MessageDialog.Builder(this)
            .title(common.getString(R.string.conv_alert_clear))
            .negativeText(common.getString(R.string.string_cancel))
            .positiveButton(common.getString(R.string.conv_system_clear)) { dlg ->
                dlg.dismiss()
                // The loading shown here is hidden by the clearMessages callbacks on both success
                // and error.
                showLoading()
                clearMessages()
            }.create()
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with this request code updates the title with the returned
        // alias. Null data is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            data ?: return
            val alias = data.getStringExtra("alias")
            binding.titleText.text = alias
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvFollow -> {
                // vibrateSwitch holds the follow state, so this asks for the opposite of what is
                // shown.
                mPresenter.updateFollow(userId, !binding.vibrateSwitch.isChecked)
            }

            R.id.tvAliasTitle -> {
                RouterHelper.openEditUserAlias(
                    this, userId ?: "", binding.titleText.text.toString(),
                    binding.vibrateSwitch.isChecked, nickname
                )
            }

            R.id.tvPinned -> pinManage()
            R.id.tvMessageBubble, R.id.viewMessageBubble -> RouterHelper.openDecorateStore(this, 3)

            R.id.tvDeleteMsg -> showClearDialog()
            R.id.itvReport -> RouterHelper.openReportWeb(this, ReportType.User.type, userId)

            R.id.tvBlacklist -> mPresenter.updateBlock(userId, !binding.soundSwitch.isChecked)
            R.id.viewAutoTranslate -> {
                // VIP users can toggle freely. A non-VIP user whose auto-translate is off or
                // unknown is sent to buy VIP. A non-VIP user with it already on gets no response.
                if (UserInfoManager.isVip) {
                    toggleAutoTranslate()
                } else if (autoTranslate == null || autoTranslate?.isOpen != true) {
                    showToast(R.string.user_only_vip_text)
                    RouterHelper.openBuyVip(this, "22")
                }
            }
        }
    }

    fun clearMessages() {
        // On success, this closes any open ChatActivity as well as this screen.
        MsgManager.clearHistoryMsg(userId!!, ConvType.C2C, object : ResultCallback {
            override fun onSuccess() {
                hideLoading()
                ActivityUtils.finishActivityByClass(ChatActivity::class.java)
                finish()
            }

            override fun onError(code: Int, msg: String) {
                hideLoading()
                showToast("Clear msg failure")
            }
        })
    }

    override fun setBlocked(isBlock: Boolean) {
        binding.soundSwitch.isChecked = isBlock
        // Blocking also clears follow through setFollow, which posts a follow change event.
        // Unblocking leaves follow unchanged.
        if (isBlock) {
            setFollow(false)
        }
    }

    override fun setAutoTranslate(autoTranslate: UserAutoTranslate?) {
        autoTranslate ?: return
        this.autoTranslate = autoTranslate
        binding.pushSwitch.isChecked = autoTranslate.isOpen

        // The background changes only for a non-VIP user whose stored setting is still on, a state
        // they cannot toggle from this screen.
        if (!UserInfoManager.isVip && autoTranslate.isOpen) {
            binding.viewAutoTranslate.setBackgroundColor(common.getColor(R.color.color_FF232323))
        }
    }

    override fun setFollow(isFollow: Boolean) {
        binding.vibrateSwitch.isChecked = isFollow
        // Every follow change posts an event, including ones caused by blocking. An empty id is
        // used when userId is null.
        EventBus.post(ImFollowStatusChangeEvent(userId ?: "", isFollow))
    }

    override fun setNickname(nickname: String) {
        this.nickname = nickname
    }

    override fun openDetail() {
        // Called by the presenter to run the after-follow notification check against this
        // activity.
        NotificationTurnOnDialogHelper.checkAfterFollow(this)
    }

    override fun setAlias(userAlias: String) {
        binding.titleText.text = userAlias
    }
}
