/*
 * Loads one room member's details for the host and then runs the host's actions on that member.
 * After init stores the room id, loadMemberInfo fetches the member, sets its screen-sharing flag
 * and local alias, caches it, and shows it in the view. Each member action returns at once when no
 * member is cached. Otherwise it runs a network call in a coroutine between showing and hiding the
 * loading indicator, toasts the failure message, and on success either updates and redraws the
 * cached member or closes the dialog. stopScreenShare works from its own room id argument and
 * needs no cached member.
 */
package com.solvotec.room.host

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import app.helper.EventReporter
import netdata.NetData
import app.storage.UserAliasHelper

class RoomMemberManagePresenter :
    BasePresenterImp<RoomMemberManageContract.RoomMemberView>(),
    RoomMemberManageContract.RoomMemberPresenter {

    /**
     * init must run before any method that reads this, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRoomId: String
    /**
     * Null until a load succeeds, and the member actions do nothing while it is null. The actions
     * change this same object and hand it back to the view.
     */
    private var member: RoomMember? = null

    override fun init(roomId: String) {
        this.mRoomId = roomId
    }

    override fun loadMemberInfo(memberIdentity: String, shareIdentity: String?) {
        doOnCoroutine {
            val result = NetData.Room.getMemberDetail(mRoomId, memberIdentity)
            result.onFailure {
                showLoadFailure(it.message.orEmpty())
            }.onSuccess {
                val member = it.member
                // True only when the given sharing identity equals this member's, so a null
                // shareIdentity gives false.
                member.isScreenSharing = shareIdentity == memberIdentity
                member.localAlias = UserAliasHelper.getAlias(member.identityValue)
                // The qualified name is needed because the local val shadows this field.
                this@RoomMemberManagePresenter.member = member
                showLoadSuccess()
                mView?.showMemberInfo(member)
            }
        }
    }

    override fun inviteInteract() {
        val member = this.member ?: return
        // An empty room id or identity skips both the event report and the request.
        if (mRoomId.isEmpty() || member.identityValue.isEmpty()) return
        // The loading indicator is shown on the caller's thread before the coroutine starts,
        // whereas the other actions show it inside the coroutine.
        showLoading()
        EventReporter.reportRoomInsideInviteToMic("\u7528\u6237\u7ba1\u7406\u5f39\u7a97")
        doOnCoroutine {
            val result = NetData.Room.inviteInteract(mRoomId, member.identityValue)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                mView?.hideDialog()
            }
        }
    }

    override fun closeCameraOrMike(camera: Boolean, mike: Boolean) {
        val member = this.member ?: return
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.bindMikeOrCamera(mRoomId, member.identityValue, camera, false)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                // On success only the local flag chosen by camera is set. True bans the camera and
                // false bans the mike.
                if (camera) member.setCameraBanned(true) else member.setMikeBanned(true)
                mView?.showMemberInfo(member)
                // A mike ban (camera false, mike true) toasts effect_immediately. Any other pair,
                // such as camera true, toasts tips_succeed_execute.
                if (!camera && mike) {
                    showToast(R.string.effect_immediately)
                } else {
                    showToast(R.string.tips_succeed_execute)
                }
            }
        }
    }

    override fun finishInteract() {
        val member = this.member ?: return
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.endInteract(mRoomId, member.identityValue)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                showToast(R.string.tips_succeed_execute)
                // The local status is reset so the redrawn member matches the ended interaction
                // without a reload.
                member.resetInteractionStatus()
                mView?.showMemberInfo(member)
            }
        }
    }

    override fun hostRoleManage(host: Boolean) {
        val member = this.member ?: return
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.setHost(mRoomId, member.identityValue, host)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                showToast(R.string.tips_succeed_execute)
                member.setRoomHost(host)
                mView?.showMemberInfo(member)
            }
        }
    }

    override fun kickOut() {
        val roomId = mRoomId
        val member = this.member ?: return
        // Empty values skip the request, so no loading indicator appears.
        if (roomId.isEmpty() || member.identityValue.isEmpty()) return
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.kickOut(roomId, member.identityValue)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                showToast(R.string.tips_succeed_execute)
                // A successful kick uses closeDialog, while invite and screen share use
                // hideDialog.
                mView?.closeDialog()
            }
        }
    }

    /**
     * Reads neither mRoomId nor member, so it runs even before init or a load.
     */
    override fun stopScreenShare(roomId: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.stopScreenShare(roomId)
            hidLoading()
            result.onFailure {
                showToast(it.message.orEmpty())
            }.onSuccess {
                showToast(R.string.tips_succeed_execute)
                mView?.hideDialog()
            }
        }
    }

}
