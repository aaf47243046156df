package com.solvotec.room.core

import android.animation.ObjectAnimator
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
import com.solvotec.room.core.info.edit.RoomInfoEditFragment
import com.solvotec.room.core.info.read.RoomInfoOnlyReadDialog
import com.solvotec.room.core.member.v2.RoomMemberListFragmentV2
import com.solvotec.room.core.ranking.RoomRankingDialog
import com.solvotec.room.core.tool.RoomToolDialog
import com.solvotec.room.host.RoomMemberManageDialog
import com.solvotec.room.weight.barrage.BarrageMessage
import app.helper.EventReporter
import common.TeenModeManager
import coroutine.launchWithLifecycle
import app.room.RoomActivityShowData
import app.room.RoomGiftNotice
import app.room.voice.RoomPageHost
import app.rtc.RtcHelper
import app.log.LogHelper
import utils.getResString

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomContract.RoomViewContract , RoomPageHost{

    private var mFromCreate: Boolean = false

    // region action

    fun showMemberDialog(userId: String?, isMysterious: Boolean = false, roomId: String? = null) {
        launchWithLifecycle {
            // Checks run in this order and the first one that applies ends the call, so the member
            // dialog opens only when none of them apply.
            if (checkShowSupperManagerDialog(userId, mRoomInfo.roomId)) {
                return@launchWithLifecycle
            }
            // These ids never open any member dialog.
            if (userId == "8888" || userId == "6666" || userId == "1000" || userId == "2000") {
                return@launchWithLifecycle
            }

            if (checkShowMysteriousMemberDialog(userId, roomId, isMysterious)) {
                return@launchWithLifecycle
            }

            if (checkShowRoomHomepageDialog(userId, roomId)) {
                return@launchWithLifecycle
            }

            RoomMemberManageDialog.newInstance(
                mRoomInfo.roomId,
                mRoomInfo.selfMember?.role,
                userId,
                mRoomInfo.roomMode
            ).apply { setListener { showSendGiftDialog(member1 = it) } }
                .display(safeChildFragmentManager, RoomMemberManageDialog::class.java)
        }
    }

    /**
     * 显示成员列表
     */
    private fun showMemberListDialog() {
        // The list is requested on every call, even when the dialog is already open.
        mPresenter.requestMemberList()
        launchWithLifecycle(CoroutineRunTime.Resumed) {
            // Both a showing and an added dialog block a second display.
            if (memberListDialog?.isShowing == true) {
                return@launchWithLifecycle
            }
            if (memberListDialog?.isAdded == true) {
                return@launchWithLifecycle
            }
            RoomMemberListFragmentV2.newInstance(mRoomInfo, mFromCreate).apply {
                setMemberActionListener(ShowMemberListListener(this@RoomCoreFragment))
                display(safeChildFragmentManager, RoomMemberListFragmentV2::class.java)
            }
        }
    }

    private fun showRankingDialog() {
        EventReporter.reportRoomRankClick()
        val dialog = RoomRankingDialog.newInstance(mRoomInfo.roomId, mRoomInfo.selfMember?.isManager == true)
            .apply {
                setListener {
                    // The ranking dialog is dismissed before the gift dialog opens.
                    dismiss()
                    this@RoomCoreFragment.showSendGiftDialog(null)
                }
                setCallback {
                    LogHelper.info("RoomCoreFragment", "roomRandingDialog：to target room")
                    this@RoomCoreFragment.closeRoom(false)
                }
            }
        dialog.display(safeChildFragmentManager, RoomRankingDialog::class.java)
    }

    private fun showRoomBasicInfo() {
        EventReporter.reportRoomInfoClick()
        if (mRoomInfo.ownerId != UserInfoManager.userId) {
            // The announcement is passed only while its age is at most 300 and it is non-empty;
            // the edit path uses the same limit, so 300 shows it and 301 hides it.
            if (mRoomInfo.announcementAge <= 300L && !mRoomInfo.announcement.isNullOrEmpty()) {
                RoomInfoOnlyReadDialog.newInstance(
                    mRoomInfo.roomName,
                    mRoomInfo.roomCover,
                    mRoomInfo.roomIntro,
                    mRoomInfo.roomType,
                    mRoomInfo.displayId,
                    mRoomInfo.announcement ?: "",
                    isOpen = !mRoomInfo.isHidden,
                    mRoomInfo.ownerId
                ).display(safeChildFragmentManager, RoomRankingDialog::class.java)
                return
            }

            RoomInfoOnlyReadDialog.newInstance(
                mRoomInfo.roomName,
                mRoomInfo.roomCover,
                mRoomInfo.roomIntro,
                mRoomInfo.roomType,
                mRoomInfo.displayId,
                ownerId = mRoomInfo.ownerId
            ).display(safeChildFragmentManager, RoomRankingDialog::class.java)
            return
        }
        RoomInfoEditFragment.newInstance(
            mRoomInfo.roomId,
            mRoomInfo.roomName ?: "",
            mRoomInfo.roomCover ?: "",
            mRoomInfo.categoryId?.toInt() ?: 0,
            mRoomInfo.roomIntro ?: "",
            mRoomInfo.tagId ?: 0,
            mRoomInfo.roomType,
            if (mRoomInfo.announcementAge > 300L || mRoomInfo.announcement.isNullOrEmpty()) "" else mRoomInfo.announcement ?: "",
            !mRoomInfo.isHidden
        ).apply {
            setAnnouncementCallback {
                // Saving an empty announcement sends no chat message.
                if (it.isNotEmpty()) {
                    mBinding.chatView.scrollToBottom()
                    // The message is the title line, a dashed separator line, then the
                    // announcement text.
                    val text = getResString(R.string.room_add_announcement) + "\n- - - - - - - - - -\n" + it
                    mPresenter.sendMsg(text, null)
                }
            }
        }.display(safeChildFragmentManager, RoomInfoEditFragment::class.java)
    }

    fun showSendGiftDialog(member1: RoomMember? = null) {
        // In teen mode no dialog is scheduled at all.
        if (TeenModeManager.isTeenMode()) {
            LogHelper.warn("RoomCoreFragment","showSendGiftDialog skip because in teen mode")
            return
        }
        // The dialog is built only once the fragment is resumed, after a delay of 50, so the lists
        // are read at that time.
        runOnCoroutine(CoroutineRunTime.Resumed, 50) {
            val giftReceivers = mutableListOf<RoomGiftReceiverUIState>()
            val adminId = mRoomInfo.adminMember
            var defaultSelectReceiverId = ""

            fun toGiftReceiverState(member: RoomMember): RoomGiftReceiverUIState {
                return RoomGiftReceiverUIState(
                    member.userId,
                    member.nickname,
                    member.avatar,
                    member.micIndex,
                    member.identity
                ).apply {
                    // 如果指定成员存在，则默认选中指定成员
                    if (member1 != null && member.userId == member1.userId) {
                        // Any entry whose user id matches member1 becomes the default selection,
                        // including the admin entry; otherwise it stays "".
                        defaultSelectReceiverId = member.userId
                    }
                }
            }

            fun isSelfOrAdmin(userId: String?) = userId == UserInfoManager.userId ||
                    userId == adminId?.userId

            // Seated members are added before online members, and the two lists are not merged
            // here, so a user in both appears twice.
            mRoomInfo.seatMembers?.forEach {
                if (!isSelfOrAdmin(it.userId)) {
                    giftReceivers.add(toGiftReceiverState(it))
                }
            }

            mRoomInfo.onlineMembers?.forEach {
                if (!isSelfOrAdmin(it.userId)) {
                    giftReceivers.add(toGiftReceiverState(it))
                }
            }

            // 如果管理员存在，且管理员不是自己(不能给自己赠送礼物)，则添加管理员到列表中
            if (adminId != null && adminId.userId != UserInfoManager.userId) {
                giftReceivers.add(toGiftReceiverState(adminId))
            }

            // 如果指定成员存在，但不在列表中，添加此指定成员到列表中
            if (member1 != null && !giftReceivers.any { it.userId == member1.userId }) {
                if (!isSelfOrAdmin(member1.userId)) {
                    // This sets sortIndex on the caller's RoomMember object itself, so the caller
                    // sees the change.
                    member1.sortIndex = -1
                    giftReceivers.add(toGiftReceiverState(member1))
                }
            }
            // Sorting is skipped for zero or one receivers.
            if (giftReceivers.size > 1) {
                giftReceivers.sortWith(GiftReceiverComparator())
            }

            RoomGiftDialog.newInstance(mRoomInfo.roomId, mRoomInfo.roomType, giftReceivers, defaultSelectReceiverId)
                .display(safeChildFragmentManager, RoomGiftDialog::class.java)
        }
    }

    private fun showToolDialog() {
        // Any open tool dialog is dismissed first, so only one is shown.
        toolDialog?.dismissAllowingStateLoss()
        RoomToolDialog.newInstance()
            .apply { setToolCallback(mToolDialogCallback) }
            .display(safeChildFragmentManager, RoomToolDialog::class.java)
    }

    private fun switchCamera() {
        LogHelper.info("RoomCoreFragment","switchCamera")
        // Rotates the icon from 180 to 0 degrees over 300 ms.
        ObjectAnimator.ofFloat(mContentBinding.imageView12, "rotation", 180f, 0f)
            .setDuration(300).start()
        RtcHelper.switchCamera()
        showToast(R.string.room_camer_switch_success)
    }

    // endregion

    // region viewcontract
    override fun addActivityNotice(roomActivityShowData: RoomActivityShowData?) {
        mActivityNoticeManage.enqueueNotice(roomActivityShowData)
    }

    override fun addBarrage(barrageState: BarrageMessage) {
        mBinding.barrageView.addBarrage(barrageState)
    }

    override fun addGiftDrawerNotice(giftNotice: RoomGiftNotice) {
        mGiftDrawerManage.addNotice(giftNotice)
    }

    // endregion
}
