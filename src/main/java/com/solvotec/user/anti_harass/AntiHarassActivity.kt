/*
 * Shows and edits the anti-harassment settings: a main switch plus permission choices for direct
 * messages and moments. init registers the click targets, asks the presenter to load settings and
 * installs the switch listener. Each loaded result comes back through onPreventHarassDataLoaded,
 * which sets the switch once and refreshes the remaining-days texts and the two option labels.
 * Toggling the switch or picking an option in a bottom dialog sends all three values to the
 * presenter together, so the two index fields must always hold the latest choices.
 */
package com.solvotec.user.anti_harass

import android.view.Gravity
import android.view.View
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.user.R
import app.binding4.FourTextBinding
import app.binding4.TextLabelsBinding
import app.binding4.ToolbarSettingsBinding
import app.dialog.CustomDialog
import kotlin.math.ceil
import app.model.PreventHarassData
import app.state.LoadConfig
import app.state.StateViewConfig
import util.getResString

/**
 * 防騷擾/私訊
 */
class AntiHarassActivity : BaseActivity<AntiHarassPresenter>(), AntiHarassContract.ViewContract {

    /**
     * initUiConfig passes binding.root to StateViewConfig, so the layout is inflated on the first
     * access to binding, whether that comes from there or from init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Stays -1 until a response arrives. It is then set from dayCount, and replaced by a value
     * computed from the expiry when config is present.
     */
    private var remainingDays = -1
    /**
     * These defaults are sent with any save made before the first response fills them. Index 1
     * shows the "following" label for direct messages and the "my follows" label for moments.
     */
    private var directMessageIndex = 1
    private var momentIndex = 1
    /**
     * Stays true until the first server response has been applied, so only that response sets
     * the switch.
     */
    private var firstLoad = true
    /**
     * True only while a server response sets isChecked, so the switch listener sends no save back.
     */
    private var applyingServerState = false

    override fun onPreventHarassDataLoaded(preventHarassData: PreventHarassData) {
        if (firstLoad) {
            applyingServerState = true
            // Only statusCode 1 turns the switch on. The flag is set around this line so the
            // listener does not send this value back as a save.
            binding.switchButton.isChecked = preventHarassData.statusCode == 1
            applyingServerState = false
            firstLoad = false
        }
        // Visibility follows the server status on every response, while the switch itself is set
        // only on the first one.
        updateGroupVisibility(preventHarassData.statusCode == 1)
        remainingDays = preventHarassData.dayCount
        val config = preventHarassData.config
        if(config != null){
            // expiry is in seconds; remaining time is rounded up to whole days
            val remainMilli = config.expiredTime * 1000L - System.currentTimeMillis()
            // For example, an expiry 1.5 days ahead gives remainMilli 129,600,000 and d 1.5, which
            // rounds up to 2. An expiry half a day past gives -0.5, which rounds to 0.
            val d = remainMilli * 1.0 / (1000 * 3600 * 24)
            remainingDays = ceil(d).toInt()
            directMessageIndex = config.chatSetting
            momentIndex = config.momentSetting
        }

        // The tip depends on the switch as it is shown now. After the first load, that is the
        // user's latest toggle rather than statusCode.
        val tipsContent =
            if (binding.switchButton.isChecked) getResString(R.string.settings_anti_harass_des1)
            else String.format(getResString(R.string.settings_anti_harass_des2), remainingDays)
        binding.text3.text = tipsContent
        binding.tvAntiHarassTime.text =
            String.format(getResString(R.string.settings_anti_harass_null_data_des), remainingDays)

        binding.tvDirectMessageTip.text = getOptionLabel(directMessageIndex, true)
        binding.tvMomentTip.text = getOptionLabel(momentIndex, false)
    }

    override fun init() {
        addClick(binding.itvDirectMessage, binding.tvDirectMessageTip, binding.itvMoment, binding.tvMomentTip)
        mPresenter.getPreventHarass()
        // The listener ignores its arguments. It reads isChecked and sends the current
        // direct-message and moment indices with it.
        binding.switchButton.setOnCheckedChangeListener { _, _ ->
            if (applyingServerState) return@setOnCheckedChangeListener
            mPresenter.setPreventHarass(
                binding.switchButton.isChecked,
                directMessageIndex,
                momentIndex
            )
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    override fun createPresenter(): AntiHarassPresenter {
        return AntiHarassPresenter()
    }

    /**
     * An index outside the listed cases falls back to the "everyone" label. Direct-message index 3
     * and moment index 2 only appear when the server sends them, because the dialogs set only 0 to
     * 2 and 0 to 1.
     */
    fun getOptionLabel(index: Int, isDm: Boolean): String {
        val stringRes = if (isDm) {
            when (index) {
                0 -> R.string.settings_anti_harass_permit_everyone
                1 -> R.string.settings_anti_harass_permit_following
                2 -> R.string.settings_anti_harass_permit_my_follows
                3 -> R.string.settings_anti_harass_permit_other
                else -> R.string.settings_anti_harass_permit_everyone
            }
        } else {
            when (index) {
                0 -> R.string.settings_anti_harass_permit_everyone
                1 -> R.string.settings_anti_harass_permit_my_follows
                2 -> R.string.act_super_member_label_content_switch_single_album
                else -> R.string.settings_anti_harass_permit_everyone
            }
        }
        return getResString(stringRes)
    }

    override fun supportRTL(): Boolean = true

    /**
     * When the switch is off, both option groups and the expiry text are hidden.
     */
    fun updateGroupVisibility(isChecked: Boolean) {
        binding.groupMoment.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.groupDirectMessage.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.tvAntiHarassTime.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * labelB only closes the dialog. labelA, labelD and labelC set index 0, 1 and 2 with the
     * labels that getOptionLabel uses, then save with the moment index unchanged.
     */
    fun showDirectMessageDialog() {
        val dialogView = TextLabelsBinding.inflate(layoutInflater)
        val dialog = CustomDialog.Builder(this, dialogView.root)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.SlideUpAnimationNoAlpha200ms)
            .create()

        dialog.show()
        dialogView.labelB.setOnClickListener { dialog.dismiss() }
        dialogView.labelA.setOnClickListener {
            binding.tvDirectMessageTip.text = getResString(R.string.settings_anti_harass_permit_everyone)
            directMessageIndex = 0
            mPresenter.setPreventHarass(binding.switchButton.isChecked, directMessageIndex, momentIndex)
            dialog.dismiss()
        }
        dialogView.labelD.setOnClickListener {
            binding.tvDirectMessageTip.text = getResString(R.string.settings_anti_harass_permit_following)
            directMessageIndex = 1
            mPresenter.setPreventHarass(binding.switchButton.isChecked, directMessageIndex, momentIndex)
            dialog.dismiss()
        }
        dialogView.labelC.setOnClickListener {
            binding.tvDirectMessageTip.text = getResString(R.string.settings_anti_harass_permit_my_follows)
            directMessageIndex = 2
            mPresenter.setPreventHarass(binding.switchButton.isChecked, directMessageIndex, momentIndex)
            dialog.dismiss()
        }
    }

    /**
     * secondText only closes the dialog. firstText and thirdText set moment index 0 and 1, then
     * save with the direct-message index unchanged.
     */
    fun showMomentDialog() {
        val dialogView = FourTextBinding.inflate(layoutInflater)
        val dialog = CustomDialog.Builder(this, dialogView.root)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.SlideUpAnimationNoAlpha200ms)
            .create()

        dialog.show()
        dialogView.secondText.setOnClickListener { dialog.dismiss() }
        dialogView.firstText.setOnClickListener {
            binding.tvMomentTip.text = getResString(R.string.settings_anti_harass_permit_everyone)
            momentIndex = 0
            mPresenter.setPreventHarass(binding.switchButton.isChecked, directMessageIndex, momentIndex)
            dialog.dismiss()
        }
        dialogView.thirdText.setOnClickListener {
            binding.tvMomentTip.text = getResString(R.string.settings_anti_harass_permit_my_follows)
            momentIndex = 1
            mPresenter.setPreventHarass(binding.switchButton.isChecked, directMessageIndex, momentIndex)
            dialog.dismiss()
        }
    }

    /**
     * The ids match the four views passed to addClick in init. Each row and its tip text open the
     * same dialog.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itv_direct_message -> showDirectMessageDialog()
            R.id.tv_direct_message_tip -> showDirectMessageDialog()
            R.id.itv_moment -> showMomentDialog()
            R.id.tv_moment_tip -> showMomentDialog()
        }
    }
}
