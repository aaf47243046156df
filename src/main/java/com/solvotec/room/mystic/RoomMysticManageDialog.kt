/*
 * Shows the room panel for a mystic member. On start, the dialog reports the operator's role and
 * asks the presenter for the member's info. The presenter answers through renderManageState, which
 * refills the info texts and replaces every action row. setRoomCoreAbility has to be called before
 * initView, because the role and the screen-sharing user are read from it there; without it both
 * go to the presenter as null. showMysticPanel clears only the actions, and updateSeatNumber sets
 * the seat line outside the render.
 */
package com.solvotec.room.mystic

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.log.getColor
import app.log.getString
import app.room.mystic.RoomMysticManageUIState
import app.room.voice.RoomPageHost
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.room.R
import ui.dialog.DialogFraConfig

/**
 * The panel a room shows for a mystic member: the member's mystic info and the actions the
 * operator's role allows (mike, camera, screen share, host, invite, end interaction, curious).
 */
class RoomMysticManageDialog : BaseDialogFragment<RoomMysticManageDialogPresenter>(), RoomMysticContract.RoomOperatorView {

    private var roomCoreAbility: RoomPageHost? = null
    /**
     * Arguments are read lazily on first use. A missing user id becomes an empty string, a missing
     * room id stays null, and a missing in-room flag counts as false.
     */
    private val userId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_USER_ID).orEmpty() }
    private val roomId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_ROOM_ID) }
    private val inCurrentRoom by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(ARG_IN_CURRENT_ROOM) ?: false }

    private val content by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getColor(R.color.bg_main))
            setPadding(48, 48, 48, 48)
        }
    }
    private val tvNickname by lazy(LazyThreadSafetyMode.NONE) { newText() }
    private val tvTip by lazy(LazyThreadSafetyMode.NONE) { newText() }
    private val tvInfo by lazy(LazyThreadSafetyMode.NONE) { newText() }
    private val tvSeat by lazy(LazyThreadSafetyMode.NONE) { newText() }
    /**
     * Holds only the action rows, so they can be cleared and rebuilt without touching the info
     * rows above them.
     */
    private val actions by lazy(LazyThreadSafetyMode.NONE) { LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL } }

    fun setRoomCoreAbility(ability: RoomPageHost) {
        roomCoreAbility = ability
    }

    override fun createPresenter() = RoomMysticManageDialogPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        // The info rows and the actions container are added once, in this order. Later renders
        // only change their contents.
        listOf(tvNickname, tvTip, tvInfo, tvSeat, actions).forEach { content.addView(it) }
        uiConfig.rootView = FrameLayout(requireContext()).apply {
            addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
    }

    override fun initView() {
        val roomInfo = roomCoreAbility?.roomIno
        // Outside the current room the operator has no role here, and the presenter shows the
        // plain panel.
        mPresenter.onRoleUpdated(roomId, if (inCurrentRoom) roomInfo?.user?.roleLevel else null)
        // The current screen-sharing user is sent along with the member id; it is null when no
        // host was set.
        mPresenter.loadMysteriousManInfo(userId, roomInfo?.screenSharingUserId)
    }

    /**
     * Everything except the seat line is redrawn from the state. The action list is emptied first,
     * so rows from an earlier render never stay.
     */
    override fun renderManageState(roomMysticManageUIState: RoomMysticManageUIState) {
        val state = roomMysticManageUIState
        tvNickname.text = state.nickname
        tvTip.text = state.tipContent
        tvTip.isVisible = !state.tipContent.isNullOrEmpty()
        // Expire time and appear count joined by two spaces; a null expire time leaves only the
        // spaces and the count.
        tvInfo.text = "${state.expireTime.orEmpty()}  ${state.appearCount}"
        actions.removeAllViews()
        // The main button, shown when the state has text for it, does one of two things. With
        // showReport it calls curious on the member; otherwise it calls appearNow for the room.
        // showReport is read from this render's state when the button is tapped.
        state.btnText?.let { text ->
            addAction(text) { if (state.showReport) mPresenter.curious(userId) else mPresenter.appearNow(roomId) }
        }
        // Destructured as (first, color, enabled), with the first component unused; the label is
        // always the fixed close text. The row appears only when mikeBtn is set and showMike is
        // true.
        state.mikeBtn?.let { (_, color, enabled) ->
            if (state.showMike) addAction(getString(R.string.close_mic), color, enabled) { mPresenter.closeCameraOrMike(false, false, userId) }
        }
        // Same as the mike row, except the first argument of closeCameraOrMike is true.
        state.cameraBtn?.let { (_, color, enabled) ->
            if (state.showCamera) addAction(getString(R.string.close_camera), color, enabled) { mPresenter.closeCameraOrMike(true, false, userId) }
        }
        // Takes only the color from screenShareBtn and stays enabled. With a null roomId, a tap
        // does nothing.
        if (state.showStopScreenShare) addAction(getString(R.string.stop_screen_share), state.screenShareBtn?.second) {
            roomId?.let { mPresenter.stopScreenShare(it) }
        }
        if (state.showSetHost) addAction(getString(R.string.set_host)) { mPresenter.hostRoleManage(true, userId) }
        if (state.showRemoveHost) addAction(getString(R.string.remove_host)) { mPresenter.hostRoleManage(false, userId) }
        if (state.showRemoveAudience) addAction(getString(R.string.end_interact)) { mPresenter.finishInteract(userId) }
        // Offered only when the state allows inviting and the target is neither the room owner nor
        // a host.
        if (state.showInviteInteract && !state.targetIsRoomOwnerOrHost) addAction(getString(R.string.invite_interact)) { mPresenter.inviteInteract(userId) }
    }

    override fun showMysticPanel() {
        // The panel keeps the member's info and offers no management actions.
        actions.removeAllViews()
    }

    override fun dismissPanel() {
        dismissAllowingStateLoss()
    }

    /**
     * Set outside renderManageState, so a later render leaves this line as it is.
     */
    override fun updateSeatNumber(num: String) {
        tvSeat.text = num
    }

    private fun newText() = TextView(requireContext()).apply { setTextColor(getColor(R.color.common_white)) }

    /**
     * A null color keeps the default white text. A disabled row stays visible but does not react
     * to taps.
     */
    private fun addAction(text: String, color: Int? = null, enabled: Boolean = true, onClick: () -> Unit) {
        actions.addView(newText().apply {
            this.text = text
            color?.let { setTextColor(it) }
            isEnabled = enabled
            setPadding(0, 24, 0, 24)
            setOnClickListener { onClick() }
        })
    }

    companion object {
        private const val ARG_USER_ID = "arg_user_id"
        private const val ARG_ROOM_ID = "arg_room_id"
        private const val ARG_IN_CURRENT_ROOM = "arg_in_current_room"

        /**
         * With inCurrentRoom false, initView reports no role to the presenter.
         */
        fun newInstance(userId: String, roomId: String?, inCurrentRoom: Boolean) = RoomMysticManageDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_ROOM_ID, roomId)
                putBoolean(ARG_IN_CURRENT_ROOM, inCurrentRoom)
            }
        }
    }
}
