/*
 * Lets the user view and change push-notification settings through a master switch, three on/off
 * item switches and three multi-choice rows picked from bottom dialogs. Each onResume asks the
 * presenter to load data, which comes back through showNotificationInfo. That method fills every
 * widget and replaces the shared config. Item switches and dialog choices edit config in place and
 * send it through saveConfig, while the master switch sends its own status and receive flag.
 * mFirstLoad keeps the listeners from sending updates while widgets are filled from data.
 */
package com.solvotec.user.notification

import android.view.Gravity
import android.view.View
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.PushNotificationConfig
import com.solvotec.user.R
import app.binding4.CommonToolbarBinding
import app.binding4.FiveTextBinding
import app.binding4.FiveTextSecondBinding
import app.binding4.TextRowBinding
import guide.SwitchOpenGuideBinding
import kotlin.LazyThreadSafetyMode
import app.model.PushNotificationInfo
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.dialog.CustomDialog
import utils.ResUtils

class PushNotificationActivity : BaseActivity<PushNotificationPresenter>(),
    PushNotificationContract.PushNotificationView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CommonToolbarBinding.inflate(layoutInflater)
    }
    /**
     * Shared by all listeners and dialogs and replaced by each showNotificationInfo; edits made
     * while it is null are dropped by the safe calls, and saveConfig then sends null.
     */
    private var config: PushNotificationConfig? = null

    /**
     * True until the first showNotificationInfo finishes, and again while later calls fill the item
     * switches; switch listeners ignore changes while
     * true, so filling the switches from loaded data sends no updates.
     */
    private var mFirstLoad = true

    override fun createPresenter() = PushNotificationPresenter()


    override fun init() {
        // Both a row and its subtitle text open the same dialog; see viewClick.
        addClick(
            binding.itvChatNotifications,
            binding.tvChatNotificationsSubtitle,
            binding.itvGetMomentsLikes,
            binding.tvGetMomentsLikes,
            binding.itvGetMomentsComments,
            binding.tvGetMomentsComments,
            binding.fourthSwitch
        )

        // Sends only when permission is granted and filling is over; checking sends status 1 and
        // unchecking sends status 0, each with the current config and the matching receive flag.
        binding.fourthSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!mFirstLoad && PermissionHelper.isAvailable()) {
                mPresenter.updateNotificationStatus(if (isChecked) 1 else 0, config)
                mPresenter.updateReceiveNotification(isChecked)
            }
        }


        // Each item switch writes 1 or 0 into its own config field and saves the whole config;
        // during filling the listener returns early, so values set from data are not sent back.
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mFirstLoad) return@setOnCheckedChangeListener
            config?.createRoom = toStatus(isChecked)
            saveConfig()
        }

        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mFirstLoad) return@setOnCheckedChangeListener
            config?.postMoment = toStatus(isChecked)
            saveConfig()
        }


        binding.thirdSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mFirstLoad) return@setOnCheckedChangeListener
            config?.followed = toStatus(isChecked)
            saveConfig()
        }

        // The guide's buttons exist only once its stub inflates, so they are wired here;
        // this.binding reaches the activity binding because the local binding shadows it.
        binding.vsNotificationSwitchOpenGuide.setOnInflateListener { _, view ->
            val binding = SwitchOpenGuideBinding.bind(view)
            binding.hideButton.setOnClickListener {
                this.binding.flNotificationSwitchOpenGuide.visibility = View.GONE
            }
            binding.settingsButton.setOnClickListener {
                PermissionHelper.openNotificationSettings(this)
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itv_chat_notifications,
            R.id.tv_chat_notifications_subtitle,
            -> {
                showChatDialog()
            }
            R.id.itv_get_moments_likes,
            R.id.tv_get_moments_likes,
            -> {
                showLikesDialog()
            }
            R.id.itv_get_moments_comments,
            R.id.tv_get_moments_comments,
            -> {
                showCommentsDialog()
            }
            // Without notification permission, this tap opens the system settings; returning
            // triggers onResume, which reloads and refills the screen.
            R.id.sb_receive_notifications -> {
                if (!PermissionHelper.isAvailable()) {
                    PermissionHelper.openNotificationSettings(this)
                }
            }
        }
    }


    /**
     * Maps a switch state to the 1/0 value used by config fields, e.g. true gives 1.
     */
    private fun toStatus(isChecked: Boolean) = if (isChecked) 1 else 0

    /**
     * Always sends status 1 with the whole current config, so any item change also reports
     * notifications as on.
     */
    private fun saveConfig() {
        mPresenter.updateNotificationStatus(1, config)
    }


    /**
     * text2 only dismisses; text1, text3 and text4 store 100, 1 and 0 in config.dm and set the
     * subtitle to the label showNotificationInfo uses for that value. Each then saves and
     * dismisses. The likes and comments dialogs follow the same pattern for their own fields.
     */
    private fun showChatDialog() {
        val binding = TextRowBinding.inflate(layoutInflater)
        val view = binding.root

        val dialog = CustomDialog.Builder(this, view)
            .gravity(Gravity.BOTTOM).fullWidth(true).animation(R.style.animation_up_down).create()

        dialog.show()
        binding.text2.setOnClickListener { dialog.dismiss() }
        binding.text1.setOnClickListener {
            this.binding.tvChatNotificationsSubtitle.text = ResUtils.getString(R.string.text_102)
            config?.dm = 100
            saveConfig()
            dialog.dismiss()
        }
        binding.text3.setOnClickListener {
            this.binding.tvChatNotificationsSubtitle.text = ResUtils.getString(R.string.chat_notification_option_1)
            config?.dm = 1
            saveConfig()
            dialog.dismiss()
        }
        binding.text4.setOnClickListener {
            this.binding.tvChatNotificationsSubtitle.text = ResUtils.getString(R.string.noble_privilege_name_0)
            config?.dm = 0
            saveConfig()
            dialog.dismiss()
        }
    }

    private fun showCommentsDialog() {
        val binding = FiveTextBinding.inflate(layoutInflater)
        val view = binding.root
        val dialog = CustomDialog.Builder(this, view)
            .gravity(Gravity.BOTTOM).fullWidth(true).animation(R.style.animation_up_down).create()

        dialog.show()
        binding.text2.setOnClickListener { dialog.dismiss() }
        binding.text1.setOnClickListener {
            this.binding.tvGetMomentsComments.text = ResUtils.getString(R.string.text_102)
            config?.commentAndReplay = 100
            saveConfig()
            dialog.dismiss()
        }
        binding.text3.setOnClickListener {
            this.binding.tvGetMomentsComments.text = ResUtils.getString(R.string.noble_privilege_name_1)
            config?.commentAndReplay = 1
            saveConfig()
            dialog.dismiss()
        }
        binding.text4.setOnClickListener {
            this.binding.tvGetMomentsComments.text = ResUtils.getString(R.string.noble_privilege_name_0)
            config?.commentAndReplay = 0
            saveConfig()
            dialog.dismiss()
        }
    }


    private fun showLikesDialog() {
        val binding = FiveTextSecondBinding.inflate(layoutInflater)
        val view = binding.root

        val dialog = CustomDialog.Builder(this, view)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.animation_up_down)
            .create()

        dialog.show()
        binding.text2.setOnClickListener { dialog.dismiss() }
        binding.text1.setOnClickListener {
            this.binding.tvGetMomentsLikes.text = ResUtils.getString(R.string.text_102)
            config?.momentLike = 100
            saveConfig()
            dialog.dismiss()
        }
        binding.text3.setOnClickListener {
            this.binding.tvGetMomentsLikes.text = ResUtils.getString(R.string.noble_privilege_name_1)
            config?.momentLike = 1
            saveConfig()
            dialog.dismiss()
        }
        binding.text4.setOnClickListener {
            this.binding.tvGetMomentsLikes.text = ResUtils.getString(R.string.noble_privilege_name_0)
            config?.momentLike = 0
            saveConfig()
            dialog.dismiss()
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    override fun showNotificationInfo(pushNotificationInfo: PushNotificationInfo) {
        // 通知打开
        if (PermissionHelper.isAvailable()) {
            // Statuses 1 and 2 both count as on; any other status, e.g. 0, leaves the master
            // switch off.
            binding.fourthSwitch.isChecked =
                (pushNotificationInfo.status == 1 || pushNotificationInfo.status == 2)
        } else {
            // 本地没有打开权限
            mPresenter.updateNotificationStatus(0, null)
            // Unchecking here sends nothing from the switch listener, because its permission check
            // fails on this branch.
            binding.fourthSwitch.isChecked = false
        }

        binding.vsNotificationSwitchOpenGuide.visibility =
            if (PermissionHelper.isAvailable()) View.GONE else View.VISIBLE

        // Item rows are shown only while the master switch is checked.
        binding.groupNotificationOpen.visibility =
            if (binding.fourthSwitch.isChecked) View.VISIBLE else View.GONE

        // Only status 1 uses the server's config; any other status, including 2, gets a default
        // built from 100 and 1 values, and later edits start from it.
        config = if (pushNotificationInfo.status == 1) {
            pushNotificationInfo.config
        } else PushNotificationConfig(
            100,
            toStatus(true),
            100,
            100,
            toStatus(true),
            toStatus(true)
        )

        val config = config
        // Set again before filling, because a repeat load arrives with the flag already false and
        // would otherwise send the item switch values back.
        mFirstLoad = true
        binding.secondSwitch.isChecked = config?.isCreateRoom ?: true
        binding.firstSwitch.isChecked = config?.isPostMoment ?: true
        binding.thirdSwitch.isChecked = config?.isFollowed ?: true

        // Unknown dm values fall back to the 0 label, e.g. dm = 5 shows the same text as 0, while
        // the likes and comments rows below fall back to the 100 label.
        binding.tvChatNotificationsSubtitle.text = when (config?.dm) {
            0 -> ResUtils.getString(R.string.noble_privilege_name_0)
            1 -> ResUtils.getString(R.string.chat_notification_option_1)
            100 -> ResUtils.getString(R.string.text_102)
            else -> ResUtils.getString(R.string.noble_privilege_name_0)
        }

        binding.tvGetMomentsLikes.text = when (config?.momentLike) {
            0 -> ResUtils.getString(R.string.noble_privilege_name_0)
            1 -> ResUtils.getString(R.string.noble_privilege_name_1)
            100 -> ResUtils.getString(R.string.text_102)
            else -> ResUtils.getString(R.string.text_102)
        }

        binding.tvGetMomentsComments.text = when (config?.commentAndReplay) {
            0 -> ResUtils.getString(R.string.noble_privilege_name_0)
            1 -> ResUtils.getString(R.string.noble_privilege_name_1)
            100 -> ResUtils.getString(R.string.text_102)
            else -> ResUtils.getString(R.string.text_102)
        }

        // Cleared only after every widget is filled, so listeners start reacting after each
        // fill.
        if (mFirstLoad) {
            mFirstLoad = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a change made in the system notification settings shows up
        // on return.
        mPresenter.loadNotificationInfo()
    }
}
