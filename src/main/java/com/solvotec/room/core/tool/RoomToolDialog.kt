/*
 * Builds the room's tool panel as a plain vertical list of text rows. refreshRoomUi rebuilds it in
 * full from the parent's room info whenever anything changes. The parent fragment must implement
 * RoomPageHost; if it does not, the panel stays empty and roomId is an empty string. Each row's
 * tap hands the presenter the opposite of the row's current state. Nearly every presenter callback
 * just calls refreshRoomUi, so what the panel shows is whatever the room info says at that moment.
 * The recording progress is the only state kept in the dialog itself, and updateRecordProgress
 * feeds it.
 */
package com.solvotec.room.core.tool

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.helper.RouterHelper
import app.log.getColor
import app.log.getString
import app.room.video.RoomHelper
import app.room.voice.RoomPageHost
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.room.R
import com.solvotec.room.core.tool.voice_changer.RoomVoiceChangerDialog
import toolcallback.RoomToolCallback
import ui.dialog.DialogFraConfig

/**
 * The room's tool panel: play types and mini games, camera, seat applications, ending the
 * interaction, screen share, voice changer and screen recording. Opened from the room screen,
 * whose room it reads.
 */
class RoomToolDialog : BaseDialogFragment<RoomToolPresenter>(), RoomToolContract.RoomToolView {

    private var toolCallback: RoomToolCallback? = null
    /**
     * Percent shown beside the recording row; 0 shows the bare label.
     */
    private var recordProgress = 0
    /**
     * Looked up on every access, so it follows the current parent fragment. It is null when this
     * dialog is not a child of a RoomPageHost.
     */
    private val roomHost get() = parentFragment as? RoomPageHost
    /**
     * Empty string, not null, when there is no host or room, and it is passed to the presenter as
     * such.
     */
    private val roomId get() = roomHost?.roomIno?.roomId.orEmpty()

    private val content by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getColor(R.color.bg_main))
            setPadding(48, 48, 48, 48)
        }
    }

    fun setToolCallback(callback: RoomToolCallback) {
        toolCallback = callback
    }

    override fun createPresenter() = RoomToolPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = FrameLayout(requireContext()).apply {
            addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
    }

    override fun initView() {
        // Requested before the first build; the first build does not wait for it.
        mPresenter.loadGameConfig()
        refreshRoomUi()
    }

    /**
     * Rebuilds the panel from the room as it is now.
     */
    fun refreshRoomUi() {
        // Presenter callbacks and updateRecordProgress can arrive after the dialog is detached.
        // Without this guard, requireContext in addItem would throw.
        if (!isAdded) return
        content.removeAllViews()
        // The views are cleared before this check, so with no host the panel shows nothing.
        val roomInfo = roomHost?.roomIno ?: return
        val self = roomInfo.user
        val isManager = self?.isRoomOwner() == true || self?.isRoomHost() == true
        // Every user sees the mini game rows. A game shows as on only when both the room's play
        // type and its mini game id match. A game that shares the play type but has a different id
        // shows off, and tapping it asks to open that game.
        RoomHelper.getRoomSeats()?.forEach { game ->
            val open = roomInfo.play == game.playType && roomInfo.miniGameJoinConfig?.getGameTypeIdValue() == game.miniGameId
            addItem("${game.name}: ${onOff(open)}") { mPresenter.toggleMiniGame(game.playType, !open, game.miniGameId, game.type) }
        }
        // Only owner and hosts get the play type, camera, seat application and end interaction
        // rows.
        if (isManager) {
            RoomHelper.getSeatTypes()?.forEach { type ->
                val open = roomInfo.play == type
                addItem("${playName(type)}: ${onOff(open)}") { mPresenter.togglePlayType(type, !open) }
            }
            val cameraBanned = self?.isCameraBanned() == true
            // The row shows on when the user is not banned. The presenter receives the banned flag
            // itself, so a tap by a banned user sends true.
            addItem("${getString(R.string.room_tool_camera)}: ${onOff(!cameraBanned)}") { mPresenter.toggleRoomOpen(roomId, cameraBanned) }
            // This code treats interactApplyStatus 1 as closed. A tap sends !applyClosed, e.g.
            // true while applications are open.
            val applyClosed = roomInfo.interactApplyStatus == 1
            addItem("${getString(R.string.room_tool_apply)}: ${onOff(!applyClosed)}") { mPresenter.closeRoom(roomId, !applyClosed) }
            addItem(getString(R.string.room_tool_end_interact)) { mPresenter.fetchRoomStatus(roomId) }
        }
        // The stop row appears only while a screen share token exists. The token is read again
        // when tapped rather than captured here.
        if (!RoomHelper.getScreenShareToken().isNullOrEmpty()) {
            addItem(getString(R.string.stop_screen_share)) { mPresenter.switchScreenShare(roomId, RoomHelper.getScreenShareToken(), false) }
        }
        addItem(getString(R.string.room_tool_voice_changer)) {
            // Shown on the parent's fragment manager, so it is a sibling of this panel rather than
            // its child.
            RoomVoiceChangerDialog.newInstance(roomId).display(parentFragmentManager, RoomVoiceChangerDialog::class.java)
        }
        // While progress is above 0, the label gets the percent appended after a space, e.g. 42
        // adds "42%".
        addItem(if (recordProgress > 0) "${getString(R.string.room_tool_record)} $recordProgress%" else getString(R.string.room_tool_record)) {
            toolCallback?.onRecordClick()
        }
    }

    /**
     * Every progress update rebuilds the whole panel. The value is shown as given, with no
     * clamping.
     */
    fun updateRecordProgress(progress: Int) {
        recordProgress = progress
        refreshRoomUi()
    }

    override fun onStreamEnded() = refreshRoomUi()

    override fun refreshPlayState() = refreshRoomUi()

    override fun setCloseEnabled(close: Boolean) = refreshRoomUi()

    override fun updatePlayState(playType: Int, open: Boolean) = refreshRoomUi()

    /**
     * The new state is written into the shared user object before the rebuild, because the camera
     * row reads it from there; open true clears the ban.
     */
    override fun updateCameraUIState(open: Boolean, fromRemote: Boolean) {
        roomHost?.roomIno?.user?.setCameraBanned(!open)
        refreshRoomUi()
    }

    override fun onSourceClick(source: String) {
        RouterHelper.openYeeCoinCharge(context, source)
    }

    override fun showToast5(content: String?) {
        showToast(content)
    }

    override fun updateMiniGameState(playType: Int, open: Boolean, miniGameId: String, gameType: Int) = refreshRoomUi()

    override fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege) {
        RouterHelper.openBuyVip(context, "24")
    }

    override fun showSourceDialog(source: String) {
        RouterHelper.openYeeCoinCharge(context, source)
    }

    override fun showChargeVipDialog(source: String) {
        RouterHelper.openBuyVip(context, source)
    }

    override fun refreshUserInfo() = refreshRoomUi()

    override fun dismissDialog() = refreshRoomUi()

    /**
     * Allowing state loss lets the panel close even after its state has been saved.
     */
    override fun hideLoading6() {
        hideLoading()
        dismissAllowingStateLoss()
    }

    private fun onOff(on: Boolean) = getString(if (on) R.string.room_tool_on else R.string.room_tool_off)

    /** A play type's name; a type the panel has no name for shows its number. */
    private fun playName(type: Int) = when (type) {
        3 -> getString(R.string.room_tool_karaoke)
        4 -> getString(R.string.room_tool_love)
        else -> type.toString()
    }

    /**
     * Rows appear in call order, so the order of calls in refreshRoomUi is the panel's order.
     * Paddings are raw pixels.
     */
    private fun addItem(text: String, onClick: () -> Unit) {
        content.addView(TextView(requireContext()).apply {
            this.text = text
            setTextColor(getColor(R.color.common_white))
            setPadding(0, 24, 0, 24)
            setOnClickListener { onClick() }
        })
    }

    companion object {
        fun newInstance() = RoomToolDialog()
    }
}
