/*
 * Drives a room member-management dialog. It loads a member's details through the room network
 * API, fills one shared RoomMysticManageUIState with display text and action flags, and hands that
 * object to the view to render. onRoleUpdated must run first to store the room id and the operator
 * role. loadMysteriousManInfo returns silently until the room id is stored, while finishInteract,
 * inviteInteract, closeCameraOrMike and hostRoleManage read mRoomId directly. Each action runs
 * inside doOnCoroutine and shows a toast on failure. On success it either updates flags in the
 * shared state and re-renders, or dismisses the panel.
 */
package com.solvotec.room.mystic

import app.common.flow.ApiResult
import app.helper.EventReporter
import app.log.getString
import app.room.mystic.RoomMysticManageUIState
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData

class RoomMysticManageDialogPresenter : BasePresenterImp<RoomMysticContract.RoomOperatorView>(),
    RoomMysticContract.RoomOperator {

    /**
     * One state instance, created on first use, is reused by every load and action and passed to
     * renderManageState each time, so fields a call does not touch keep their earlier values.
     */
    private val permissions by lazy { RoomMysticManageUIState() }
    /**
     * Pool of tips from which formatMysticCode picks at random; only tip_appear_content embeds the
     * code.
     */
    private val resIds by lazy {
        listOf(
            R.string.tip_appear_content_4,
            R.string.tip_appear_content_1,
            R.string.tip_appear_content_2,
            R.string.tip_appear_content_3,
            R.string.tip_appear_content_5,
            R.string.tip_appear_content,
        )
    }
    private lateinit var mRoomId: String
    /**
     * Operator role; only 2 or 3 unlock action flags in loadMysteriousManInfo, so the default of 1
     * clears them for a member in interaction status three.
     */
    private var role = 1


    /**
     * With six entries in resIds, each call has a one-in-six chance of returning a tip that
     * includes the code; the other five return fixed text.
     */
    private fun formatMysticCode(mysticCode: String): String {
        val tipRes =
            resIds.random()
        val tips = getString(tipRes)
        // only this tip takes the mystic code as a format argument
        return if (tipRes == R.string.tip_appear_content) {
            String.format(tips, mysticCode)
        } else {
            tips
        }
    }

    /**
     * If either argument is null, the method shows the mystic panel and keeps the previously
     * stored room id and role.
     */
    override fun onRoleUpdated(roomId: String?, role: Int?) {
        if (roomId == null || role == null) {
            mView?.showMysticPanel()
            return
        }
        mRoomId = roomId
        this.role = role
    }

    /**
     * Launched from inside loadMysteriousManInfo's coroutine as a separate request, it sends its
     * count to updateSeatNumber rather than into the shared state.
     */
    private fun loadCuriousNum() {
        doOnCoroutine {
            val result = NetData.Room.getCuriousList()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
            } else {
                val response = result.data
                mView?.updateSeatNumber(response.numValue.toString())
            }
        }
    }

    /**
     * Every flag defaults to false, so callers name only the flags to turn on. For example,
     * updatePermissions(showInviteInteract = true) also clears camera, mike, host and remove
     * flags.
     */
    private fun updatePermissions(
        showCamera: Boolean = false,
        showStopScreenShare: Boolean = false,
        showMike: Boolean = false,
        showSetHost: Boolean = false,
        showRemoveHost: Boolean = false,
        showRemoveAudience: Boolean = false,
        showInviteInteract: Boolean = false
    ) {
        permissions.run {
            this.showCamera = showCamera
            this.showStopScreenShare = showStopScreenShare
            this.showMike = showMike
            this.showSetHost = showSetHost
            this.showRemoveHost = showRemoveHost
            this.showRemoveAudience = showRemoveAudience
            this.showInviteInteract = showInviteInteract

        }
    }

    /**
     * Uses its own argument rather than mRoomId, and a null id does nothing. The loading indicator
     * is hidden before the result is checked, so both outcomes clear it.
     */
    override fun appearNow(roomId: String?) {
        roomId ?: return

        doOnCoroutine {
            showLoading()
            val result = NetData.Room.showMysteryMan(roomId)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
            } else {
                mView?.showMysticPanel()
            }
        }
    }

    override fun loadMysteriousManInfo(
        memberIdentity: String,
        operatorIdentity: String?
    ) {
        if (!this::mRoomId.isInitialized) {
            return
        }

        doOnCoroutine {
            val result = NetData.Room.getMemberDetail(
                mRoomId, memberIdentity
            )

            if (result is ApiResult.Failure) {
                showLoadFailure(result.exception.message ?: "")
                return@doOnCoroutine
            }

            showLoadSuccess()
            val response = result.data
            val member = response.member
            permissions.run {
                nickname = member.displayName
                // showReport is true only when the target is not the current user. btnText then
                // reads it: no mysterious access gives no button, the user's own profile gives
                // tip_appear_again, and anyone else gives tip_reload_code.
                showReport = memberIdentity != UserInfoManager.getIdentity()
                btnText = when {
                    !member.hasMysteriousAccess() -> {
                        null
                    }
                    !showReport -> {
                        getString(R.string.tip_appear_again)
                    }
                    else -> {
                        getString(R.string.tip_reload_code)
                    }
                }

                tipContent = when {
                    member.hasMysteriousAccess() -> {
                        // Keeps the last six characters of nickName. For example, "Guest123456"
                        // (length 11) gives substring(5) = "123456". A name shorter than six
                        // coerces the start to 0 and keeps the whole name.
                        val mysticCode = member.nickName.substring(
                            (member.nickName.length - 6).coerceAtLeast(0)
                        )
                        formatMysticCode(mysticCode = mysticCode)
                    }
                    else -> null
                }

                expireTime = "${getString(R.string.expired)}${member.mysteryManExpireTime}"
                isBanned = member.isMysteryManBanned
                appearCount = member.mysteryManShowCount ?: 0
                // isAppear is the inverse of access, so it is true exactly when btnText and
                // tipContent are null.
                isAppear = !member.hasMysteriousAccess()
                targetIsRoomOwnerOrHost = member.isRoomOwner() || member.isRoomHost()
                // The seat count is fetched only when users view their own profile while holding
                // access.
                if (memberIdentity == UserInfoManager.getIdentity() && member.hasMysteriousAccess()) {
                    loadCuriousNum()
                }
            }

            with(member) {
                // With interaction status three and a role other than 2 or 3, every action flag
                // is cleared.
                when {
                    // Branches are checked in order: a member not in status three can only be
                    // invited, whatever the operator's role.
                    !this.isInteractionStatusThree() -> {
                        updatePermissions(
                            showInviteInteract = true
                        )
                    }
                    this.isInteractionStatusThree() && role == 2 -> {
                        // For role 2, stop-screen-share is offered only when operators view
                        // themselves. Set-host and remove-host depend on the target's roleLevel
                        // being 1 or 3; other levels show neither.
                        updatePermissions(
                            showCamera = true,
                            showStopScreenShare = operatorIdentity == memberIdentity,
                            showMike = true,
                            showSetHost = this.roleLevel == 1,
                            showRemoveHost = this.roleLevel == 3,
                            showRemoveAudience = true
                        )
                    }
                    this.isInteractionStatusThree() && role == 3 -> {
                        updatePermissions(
                            showCamera = true,
                            showMike = true,
                            showRemoveAudience = true
                        )
                    }
                    else -> {
                        updatePermissions()
                    }
                }
            }

            // Ban states are applied after the flags, so they reflect the member as loaded. Screen
            // share is marked banned whenever operator and member are the same identity.
            with(member) {
                permissions.apply {
                    setCameraBanned(isCameraBanned())
                    setMikeBanned(isMikeBanned())
                    setScreenShareBanned(memberIdentity == operatorIdentity)
                }
            }

            mView?.renderManageState(permissions)
        }
    }

    override fun finishInteract(identity: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.endInteract(
                mRoomId, identity
            )
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            showToast(R.string.op_success)
            // After ending the interaction, the flags return to the same invite-only state
            // loadMysteriousManInfo gives a member not in status three.
            updatePermissions(
                showInviteInteract = true
            )
            mView?.renderManageState(permissions)
        }
    }

    override fun curious(targetIdentity: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.getMysteryCurious(
                targetIdentity
            )
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            val response = result.data
            // The toast shows one less than the returned count. For example, 4 gives 3, while 1 or
            // less falls through to tip_less_number.
            if (response.numValue > 1) {
                showToast(
                    String.format(
                        getString(R.string.stop_screen_common_tip),
                        response.numValue - 1
                    )
                )
            } else {
                showToast(getString(R.string.tip_less_number))
            }
        }
    }

    override fun inviteInteract(identity: String) {
        if (mRoomId.isEmpty()) return
        if (identity.isEmpty()) return
        // Loading is shown and the event reported before the request starts, so the report is sent
        // whether or not the invite succeeds. Success dismisses the panel instead of re-rendering.
        showLoading()
        EventReporter.reportRoomInsideInviteToMic("用户管理弹窗")
        doOnCoroutine {
            val result = NetData.Room.inviteInteract(
                mRoomId, identity
            )
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            mView?.dismissPanel()
        }
    }

    /**
     * Takes the room id as an argument rather than using mRoomId.
     */
    override fun stopScreenShare(roomId: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.stopScreenShare(
                roomId
            )
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            showToast(R.string.op_success)
            mView?.dismissPanel()
        }
    }

    override fun closeCameraOrMike(
        isCamera: Boolean,
        isMikeBanned: Boolean,
        identity: String
    ) {
        doOnCoroutine {
            showLoading()
            // The last argument is always false. On success only the local banned state of the
            // chosen device changes.
            val result = NetData.Room.bindMikeOrCamera(
                mRoomId,
                identity,
                isCamera,
                false
            )
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            if (isCamera) {
                permissions.setCameraBanned(true)
            } else {
                permissions.setMikeBanned(true)
            }

            // tip_mic_banned appears only on the mike path when the caller passed isMikeBanned as
            // true.
            if (!isCamera && isMikeBanned) {
                showToast(R.string.tip_mic_banned)
            } else {
                showToast(R.string.op_success)
            }
            mView?.renderManageState(permissions)
        }
    }

    override fun hostRoleManage(isHost: Boolean, identity: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.setHost(
                mRoomId,
                identity,
                isHost
            )
            hidLoading()

            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }

            showToast(R.string.op_success)
            // On success the two host flags swap: granting host hides set-host and shows
            // remove-host, and revoking does the reverse.
            permissions.showSetHost = !isHost
            permissions.showRemoveHost = isHost
            mView?.renderManageState(permissions)
        }
    }
}
