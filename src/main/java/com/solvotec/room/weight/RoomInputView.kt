/*
 * A FrameLayout that holds a chat input bar with a text field, a barrage switch and two
 * barrage-type chips, and passes send actions to the OnInputListener that setupInput installs.
 * Until setupInput runs, no click handlers exist and nothing is sent. Three fields drive
 * behaviour: advancedBarrage records which chip is selected, barrageLimit comes from
 * loadBarrageLimit, and sendPending is set by the imageThree send and read once by getBarrageType.
 * updateHint combines the switch state, advancedBarrage and barrageLimit to pick the field's hint.
 * showBarrageDesc builds an explanation dialog on the top activity and stores it so
 * dismissBarrageDesc can close it.
 */
package com.solvotec.room.weight

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.util2.ActivityUtils
import app.api.AppMemoryCache
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import app.binding5.EditSwitchBinding
import app.binding5.UserInfoBinding
import app.dialog.CustomDialog
import app.helper.EventReporter
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString

class RoomInputView : FrameLayout {

    /**
     * The host implements this. onSend gets trimmed text plus advancedBarrage, or null when the
     * switch is off. onSendAdvanced gets the text without the field being cleared. onDescDismissed
     * fires whenever the description dialog closes.
     */
    interface OnInputListener {
        fun onSendAdvanced(content: String)
        fun onSend(content: String, isAdvancedBarrage: Boolean?)
        fun onDescDismissed()
    }

    /**
     * The layout is inflated on first access and attached to this view; init touches it through
     * showRootView, so the children exist before setupInput runs.
     */
    private val mBinding by lazy { EditSwitchBinding.inflate(LayoutInflater.from(context), this, true) }

    private var barrageDescDialog: CustomDialog? = null
    private var advancedBarrage = false
    /**
     * Count shown in the normal-barrage hint. It stays 0 until loadBarrageLimit runs, and 0 skips
     * the count-based hint.
     */
    private var barrageLimit = 0
    private var listener: OnInputListener? = null
    /**
     * Set by the imageThree send, consumed and reset by getBarrageType, and cleared when the
     * window becomes visible again.
     */
    private var sendPending = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        showRootView()
    }

    fun loadBarrageLimit() {
        // A null from the cache becomes 0 and negatives clamp to 0, so -3 stores 0 and only
        // positive counts reach the formatted hint.
        val limit = AppMemoryCache.getBadgeCount() ?: 0
        barrageLimit = limit.coerceAtLeast(0)
        updateHint()
    }

    fun setupInput(roomId: String, callback: OnInputListener) {
        listener = callback
        // Only on API 27 is the edit text drawn in a software layer; other versions keep the
        // default layer type.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            mBinding.editText.setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        // The chip group shows only outside teen mode with the switch already checked; the switch
        // itself is hidden in teen mode or when SpHelper.isBarrageSwitch is false.
        mBinding.cgBarrage.isVisible = !SpHelper.isTeenMode() && mBinding.sbBarrage.isChecked
        mBinding.sbBarrage.isVisible = !SpHelper.isTeenMode() && SpHelper.isBarrageSwitch
        mBinding.container.setOnClickListener {
            // Whitespace-only input trims to an empty string, so it is reported as a failure and
            // nothing is sent.
            val content = mBinding.editText.text?.toString()?.trim() ?: ""
            if (content.isEmpty()) {
                EventReporter.reportRoomBarrageSend(
                    roomId,
                    UserInfoManager.hasActiveStatus(),
                    advancedBarrage,
                    "Failure：输入内容为空",
                )
                return@setOnClickListener
            }
            // When isBoundPhone is true, the bind-phone tip is shown and nothing is sent; the
            // failure is reported only if the switch is checked.
            if (UserVerifyHelper.isBoundPhone) {
                if (mBinding.sbBarrage.isChecked) {
                    EventReporter.reportRoomBarrageSend(
                        roomId,
                        UserInfoManager.hasActiveStatus(),
                        advancedBarrage,
                        "Failure：未绑定手机",
                    )
                }
                UserVerifyHelper.showBindPhoneTip()
                return@setOnClickListener
            }
            // A null flag marks a plain message, while true or false marks a barrage of that type.
            // The field is cleared only on this path.
            listener?.onSend(content,  if(mBinding.sbBarrage.isChecked) advancedBarrage else null)
            mBinding.editText.setText("")
        }
        mBinding.imageThree.setOnClickListener {
            val content = mBinding.editText.text?.toString()?.trim() ?: ""
            // Unlike the container click, this path neither rejects empty text nor clears the
            // field. It only flags the send, so the next getBarrageType reports the current type.
            sendPending = true
            listener?.onSendAdvanced(content)
        }
        mBinding.imageOne.setOnClickListener {
            showBarrageDesc()
        }

        mBinding.sbBarrage.setOnCheckedChangeListener { _, enable ->
            // 打开时长度大于30截取前30个
            var content = mBinding.editText.text?.toString() ?: ""
            if (enable) {
                if (content.length > 30) {
                    mBinding.editText.setText(content.substring(0, 30))
                }
            }
            // Replacing the array on every toggle sets the limit to 30 characters while on and 100
            // while off, and drops any other filters on editText.
            mBinding.editText.filters = arrayOf(
                InputFilter.LengthFilter(
                    if (enable) 30
                    else 100,
                ),
            )
            EventReporter.reportRoomBarrageClick(roomId, UserInfoManager.hasActiveStatus())
            if (enable) {
                // 弹幕首次打开弹窗
                if (!SpHelper.isFirstOpenBarrage()) {
                    showBarrageDesc()
                }
                SpHelper.markFirstOpenBarrage()
            }
            mBinding.cgBarrage.isVisible = enable
            updateHint()
        }

        // iconTwo selects normal barrage and iconOne selects advanced. Each handler restyles both
        // chips (background, text colour, start icon) so exactly one looks selected, then
        // refreshes the hint.
        mBinding.iconTwo.setOnClickListener {
            EventReporter.reportRoomBarrageTypeClick(roomId, UserInfoManager.hasActiveStatus(), false)
            advancedBarrage = false
            mBinding.iconTwo.setBackgroundResource(R.drawable.shape_solid_stroke_white_12)
            mBinding.iconTwo.setTextColor(R.color.st_tc_primary.getColor())
            mBinding.iconTwo.setStartIcon(R.drawable.ic_room_barrage_normal_select)
            mBinding.iconOne.setBackgroundResource(R.drawable.shape_rectangle_fill_stroke_4)
            mBinding.iconOne.setTextColor(R.color.st_tc_quaternary.getColor())
            mBinding.iconOne.setStartIcon(R.drawable.ic_room_barrage_advance_normal)
            updateHint()
        }

        mBinding.iconOne.setOnClickListener {
            EventReporter.reportRoomBarrageTypeClick(roomId, UserInfoManager.hasActiveStatus(), true)
            advancedBarrage = true
            mBinding.iconOne.setBackgroundResource(R.drawable.shape_solid_stroke_white_12)
            mBinding.iconOne.setTextColor(R.color.st_tc_primary.getColor())
            mBinding.iconOne.setStartIcon(R.drawable.ic_room_barrage_advance_select)
            mBinding.iconTwo.setBackgroundResource(R.drawable.shape_rectangle_fill_stroke_4)
            mBinding.iconTwo.setTextColor(R.color.st_tc_quaternary.getColor())
            mBinding.iconTwo.setStartIcon(R.drawable.ic_room_barrage_normal_normal)
            updateHint()
        }
    }

    fun clearInput() {
        mBinding.editText.setText("")
    }

    /**
     * Reads and resets in one call. It returns advancedBarrage only while an imageThree send is
     * pending and the switch is on, otherwise null; a second call returns null until the next
     * imageThree click.
     */
    fun getBarrageType(): Boolean? {
        val type = if (sendPending && mBinding.sbBarrage.isChecked) advancedBarrage else null
        sendPending = false
        return type
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // When the view becomes visible again, any pending flag is discarded, so a stale
        // getBarrageType returns null.
        if (visibility == View.VISIBLE) sendPending = false
    }

    fun showRootView(){
        mBinding.root.visibility = View.VISIBLE
    }

    private fun updateHint() {
        val barrageSelected = mBinding.sbBarrage.isChecked
        // Branch order matters. Normal type with limit 5 formats the hint with 5, while limit 0
        // falls to the third branch, which picks VIP or plain text by hasActiveStatus. With the
        // switch off the hint is empty.
        val hint = when {
            barrageSelected && !advancedBarrage && barrageLimit > 0 -> {
                String.format(R.string.barrage_room_input_hint.getString(), barrageLimit)
            }

            barrageSelected && advancedBarrage -> {
                if (UserInfoManager.hasActiveStatus()) {
                    R.string.barrage_room_input_hint_advance_vip.getString()
                } else {
                    R.string.barrage_room_input_hint_advance.getString()
                }
            }

            barrageSelected && !advancedBarrage -> {
                if (UserInfoManager.hasActiveStatus()) {
                    R.string.barrage_room_input_hint_normal_vip.getString()
                } else {
                    R.string.barrage_room_input_hint_normal.getString()
                }
            }

            else -> ""
        }
        mBinding.editText.hint = hint
    }

    private fun showBarrageDesc() {
        // The dialog is inflated against the top activity, not this view's context.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            LogHelper.logWarn("RoomInputView", "showBarrageDescDialog: top activity is null")
            return
        }
        
        val isForeground = ActivityUtils.isAppForeground(topActivity)
        val isAppCompatActivity = topActivity is AppCompatActivity
        
        // It returns only when the activity is both not in the foreground and not an
        // AppCompatActivity; either condition alone lets it continue.
        if (!isForeground && !isAppCompatActivity) {
            return
        }
        
        // All four avatars receive the same current user's display name and code.
        val descBinding = UserInfoBinding.inflate(LayoutInflater.from(topActivity))
        descBinding.commonAvatarNormalBarrage.setData(
            UserInfoManager.getDisplayName(),
            national = UserInfoManager.getUserCode(),
            supportAnim = false,
            forceStaticPic = false,
        )
        descBinding.commonAvatarAdvancedBarrage.setData(
            UserInfoManager.getDisplayName(),
            national = UserInfoManager.getUserCode(),
            supportAnim = false,
            forceStaticPic = false,
        )
        descBinding.cavNobleNormalBarrageAvatar.setData(
            UserInfoManager.getDisplayName(),
            national = UserInfoManager.getUserCode(),
            supportAnim = false,
            forceStaticPic = false,
        )
        descBinding.cavNobleAdvancedBarrageAvatar.setData(
            UserInfoManager.getDisplayName(),
            national = UserInfoManager.getUserCode(),
            supportAnim = false,
            forceStaticPic = false,
        )
        // Each tip is numbered with "1、" or "2、" and joins a title, ":" and two detail strings.
        val tipNormal =
            "1、${R.string.barrage_room_input_tip_normal_barrage.getString()}:${R.string.barrage_room_input_tip_normal_barrage_detail.getString()}${R.string.room_input_tip_normal_barrage_detail.getString()}"
        descBinding.textFifth.text = tipNormal
        val tipAdvance =
            "2、${R.string.barrage_room_input_tip_advance_barrage.getString()}:${R.string.barrage_room_input_tip_advance_barrage_detail.getString()}${R.string.room_input_tip_advance_barrage_detail.getString()}"
        descBinding.textFourth.text = tipAdvance
        val dialog = CustomDialog.Builder(topActivity, descBinding.root)
            .fullScreen(true)
            .create()

        dialog.window?.run {
            // The flag is set before show, so the dialog window does not take input focus; the
            // dismiss listener clears it.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        // A tap on the root outside the content dismisses the dialog. The empty listener on
        // constraintLayout consumes taps so taps inside the content do not reach root.
        descBinding.root.setOnClickListener { dialog.dismiss() }
        descBinding.constraintLayout.setOnClickListener { }
        dialog.show()
        // This runs on every dismissal, including one from dismissBarrageDesc, so the host hears
        // onDescDismissed each time.
        dialog.setOnDismissListener {
            dialog.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            listener?.onDescDismissed()
        }
        descBinding.imageSecond.setOnClickListener { dialog.dismiss() }
        // Only the latest dialog is kept; showing again overwrites the reference to an earlier
        // one.
        barrageDescDialog = dialog
    }

    fun dismissBarrageDesc() {
        // Closes the stored dialog if there is one and forgets it, so a repeated call does
        // nothing.
        barrageDescDialog?.dismiss()
        barrageDescDialog = null
    }
}

// Views of the bindings above under the names this file reads them by.
private val EditSwitchBinding.cgBarrage get() = group
private val EditSwitchBinding.sbBarrage get() = switchButton
private val UserInfoBinding.cavNobleAdvancedBarrageAvatar get() = avatarFirst
private val UserInfoBinding.cavNobleNormalBarrageAvatar get() = avatarSecond
private val UserInfoBinding.commonAvatarAdvancedBarrage get() = avatarThird
private val UserInfoBinding.commonAvatarNormalBarrage get() = avatarFourth
