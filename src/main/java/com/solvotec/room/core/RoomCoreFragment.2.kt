package com.solvotec.room.core

import app.ad.operate.OperateAdManage
import room.ad.AdBannerAdapter
import android.os.Build
import androidx.activity.OnBackPressedCallback
import app.roomclean.RoomCleanScreenManage
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.member.v2.RoomMemberListFragmentV2
import com.solvotec.room.core.msg.RoomUIMsgListManage
import com.solvotec.room.core.tool.RoomToolDialog
import com.solvotec.room.mystic.RoomMysticAppearManage
import databinding.RoomFragmentBinding
import app.binding5.RoomLayoutBinding
import room.msg.ui.MemberEnterMsgManager
import room.guide.RoomCoreGuideManager
import app.helper.EventReporter
import app.helper.RouterHelper
import app.member.RoomKaraokeManage
import app.log.LogHelper
import log.getString as resString
import room.love.RoomLoveManageV2
import app.room.manage.FamilyUpgradeNoticeBanner
import app.room.manage.GiftBroadcastManage
import app.room.manage.GiftNoticeQueue
import app.room.manage.PkInviteManage
import app.room.manage.RoomAdmissionNoticeManage
import app.room.manage.RoomAnimPlayManage
import app.room.manage.RoomFgServiceManager
import app.room.manage.RoomNoticeManager
import manage.RoomPetManage
import app.room.manage.RoomTopBroadcastManage
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import app.room.member.RoomCoreMemberShowManage
import minigame.RoomMiniGameHelper
import minigame.RoomMiniGameManage
import room.member.callback.RoomPkManage
import room.weight.RoomRankingAreaManage
import app.redpacket.rain.RedPacketRainManage
import app.dorvarel.DorvaRelHelper
import app.room.video.RoomHelper
import app.rtc.RtcHelper
import calderia.CaldeRiaManage
import toolcallback.RoomToolCallback
import app.room.voice.RoomCoreManage
import voice.RoomInterface
import app.room.voice.RoomPageHost

/**
 * 房间
 */
class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomCoreContract.View, RoomPageHost {
    companion object {
        const val TAG = "RoomCoreFragment"
        private const val ARG_FROM_CREATE = "arg_from_create"
        private const val ARG_FROM_FLOAT = "arg_from_float"
        private const val ARG_ROOM_INFO = "arg_room_info"
        private const val ARG_SELF_TOKEN = "arg_self_token"
    }

    private var mBackPressTime: Long = 0L
    private var mCloseToMinimize = false
    private var mInitCompleted = false
    private var mCloseToFinish = false
    private var mRoomCoreDestroyed = false
    private var mManageDestroyed = false

    lateinit var mRoomInfo: RoomInfo
    private var mSelfToken: String = ""
    private var mFromCreate = false
    private var mFromFloat = false
    private val mHostUserIdSet: MutableSet<String> = HashSet()

    private val mSource: String by lazy { arguments?.getString("arg_source") ?: "" }
    private val mBehaviorReportInfo: RoomBehaviorReportInfo? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<RoomBehaviorReportInfo>("arg_behavior_report_info")
    }
    /**
     * Both bindings are inflated on first access, not at construction.
     */
    private val mBinding: RoomFragmentBinding by lazy { RoomFragmentBinding.inflate(layoutInflater) }
    private val mContentBinding: RoomLayoutBinding by lazy { RoomLayoutBinding.inflate(layoutInflater) }
    private val mRoomCoreManage: RoomCoreManage by lazy { RoomCoreManage(this) }
    private val mRankingAreaManage: RoomRankingAreaManage by lazy { RoomRankingAreaManage(this) }
    private val mPkManage: RoomPkManage by lazy { RoomPkManage(this) }
    private val mKaraokeManage: RoomKaraokeManage by lazy { RoomKaraokeManage(this) }
    private val mLoveManageV2: RoomLoveManageV2 by lazy { RoomLoveManageV2(this) }
    private val mGameMange: RoomMiniGameManage by lazy { RoomMiniGameManage(this) }
    private val mGiftBroadcastManage: GiftBroadcastManage by lazy { GiftBroadcastManage(this) }
    private val mGiftDrawerManage: GiftNoticeQueue by lazy { GiftNoticeQueue(this) }
    private val mAdmissionNoticeManage: RoomAdmissionNoticeManage by lazy { RoomAdmissionNoticeManage(this) }
    private val mActivityNoticeManage: RoomNoticeManager by lazy { RoomNoticeManager(this) }
    private val mPkInviteManage: PkInviteManage by lazy { PkInviteManage(this) }
    private val mTopBroadcastManage: RoomTopBroadcastManage by lazy { RoomTopBroadcastManage(this) }
    private val mAnimPlayManage: RoomAnimPlayManage by lazy { RoomAnimPlayManage(this) }
    private val mFamilyUpgradeManage: FamilyUpgradeNoticeBanner by lazy { FamilyUpgradeNoticeBanner(this) }
    private val mRedPacketRainManage: RedPacketRainManage by lazy { RedPacketRainManage(this) }
    private val mMemberNumShowManage: RoomCoreMemberShowManage by lazy { RoomCoreMemberShowManage(this) }
    private val mCleanScreenManage: RoomCleanScreenManage by lazy { RoomCleanScreenManage(this) }
    private val mUIMsgListManage: RoomUIMsgListManage by lazy { RoomUIMsgListManage(this) }
    private val mMemberEnterMsgManage: MemberEnterMsgManager by lazy { MemberEnterMsgManager(this) }
    private val mRoomMysticAppearManage: RoomMysticAppearManage by lazy { RoomMysticAppearManage(this) }
    private val mRoomPetManage: RoomPetManage by lazy { RoomPetManage(this) }
    private val mRoomCoreGuideManage: RoomCoreGuideManager by lazy { RoomCoreGuideManager(this) }
    private val mFgServiceManage: RoomFgServiceManager by lazy { RoomFgServiceManager(this) }
    private val mAdManage: OperateAdManage by lazy { OperateAdManage(this) }
    private val mCaldeRiaManage: CaldeRiaManage by lazy { CaldeRiaManage(this) }
    private val mAdBannerAdapter: AdBannerAdapter by lazy { AdBannerAdapter() }
    private val roomInterface: RoomInterface by lazy { RoomInterface(this) }
    private val mToolDialogCallback: RoomToolCallback by lazy { RoomToolCallback(this) }

    /**
     * Gives "" until mRoomInfo is set, so log lines can use it before arguments are parsed.
     */
    private val currentRoomId: String
        get() {
            return if (::mRoomInfo.isInitialized) {
                mRoomInfo.roomIdText
            } else {
                ""
            }
        }

    private fun initArguments(): Boolean {
        mFromCreate = getArguments()?.getBoolean(ARG_FROM_CREATE) == true
        mFromFloat = getArguments()?.getBoolean(ARG_FROM_FLOAT) == true
        LogHelper.logInfo(TAG, "initArguments mFromCreate:$mFromCreate mFromFloat:$mFromFloat")
        arguments?.apply {
            mSelfToken = getString(ARG_SELF_TOKEN) ?: ""
            // From API 33 the typed getParcelable is used. Older versions use the untyped,
            // deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_ROOM_INFO, RoomInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_ROOM_INFO)
            }?.let { mRoomInfo = it }
        }
        // Returning true means the activity has been asked to finish, and callers should stop
        // setting up. A missing token, room info, or userInfo all count as unusable.
        if (mSelfToken.isEmpty() || !::mRoomInfo.isInitialized || mRoomInfo.userInfo == null) {
            LogHelper.logError(TAG, "room info is unusual finish room")
            activity?.finish()
            return true
        }
        return false
    }

    private fun initBackPressedDispatcher() {
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The panel is hidden on every back press, including the one that only dismisses
                // the member list.
                mBinding.panelView.hidePanel()
                val memberDialog = getMemberListDialog()
                if (memberDialog?.isShowing == true) {
                    getMemberListDialog()?.dismiss()
                    return
                }
                val currentTime = System.currentTimeMillis()
                // Double-press exit applies only when statusCode is true. A press more than 2000
                // ms after the last one shows the toast and records the time. A second press
                // within 2000 ms falls through to closeRoom. mBackPressTime starts at 0, so the
                // first press always shows the toast.
                if (mRoomInfo.statusCode && currentTime - mBackPressTime > 2 * 1000) {
                    showToast(resString(R.string.tip_press_again_exit))
                    mBackPressTime = currentTime
                    return
                }
                LogHelper.logInfo(TAG, "OnBackPressed")
                closeRoom()
            }
        })
    }

    private fun getMemberListDialog(): RoomMemberListFragmentV2? {
        // Finds the dialog only if it was added with its class name as the tag.
        val fragment = safeChildFragmentManager?.findFragmentByTag(RoomMemberListFragmentV2::class.java.name)
        return if (fragment is RoomMemberListFragmentV2) fragment else null
    }

    private fun getToolDialog(): RoomToolDialog? {
        return safeChildFragmentManager?.findFragmentByTag(RoomToolDialog::class.java.name) as RoomToolDialog?
    }

    /**
     * 当前用户为超管且目标不是自己时跳转，返回是否已处理
     */
    private fun checkShowSupperManagerDialog(userId: String, roomId: String): Boolean {
        val myIdentity = UserInfoManager.getIdentity()
        // With no identity of its own, the user is never treated as the super manager and the
        // click is left unhandled.
        if (myIdentity.isEmpty()) return false
        return if (userId != myIdentity && UserInfoManager.isPremiumFlagged()) {
            // Role code sent to the web page: 3 when the target is the owner, 4 for anyone else.
            val memberRole = when (userId) {
                mRoomInfo.ownerIdentity -> {
                    // 房主
                    3
                }
                else -> {
                    // 成员
                    4
                }
            }
            RouterHelper.openRoomTypeWeb(
                context,
                memberRole,
                roomId,
                userId
            )
            true
        } else false
    }

    private fun closeRoom(
        minimize: Boolean = true,
        toFinish: Boolean = false,
        needFinishRoom: Boolean = false
    ) {
        LogHelper.logInfo(
            TAG,
            "closeRoom $currentRoomId minimize $minimize toFinish $toFinish"
        )
        // Returns only when minimizing before init has completed. A full close (minimize false)
        // always proceeds, even mid-init, so leaving never depends on init finishing.
        if (!(mInitCompleted || !minimize)) {
            return
        }
        RoomVoiceInteractPosEmoticonsHelper.clearEmoticons()
        mPresenter.closeRoom()
        destroyManage()
        mCloseToMinimize = minimize
        mCloseToFinish = toFinish
        RoomHelper.leaveCorePage()
        RoomMiniGameHelper.unLoad()
        // Cleared after the mini game unloads, so no RTC event reaches this page once it is
        // closing.
        RtcHelper.setCallback(null)
        mRoomCoreManage.clearCache(minimize)
        if (minimize) {
            EventReporter.reportLeaveRoomToFloat(
                exposure = mBehaviorReportInfo?.getExposureIdValue(),
                roomId = mRoomInfo.roomIdText,
                from = mSource,
                expPosId = mBehaviorReportInfo?.getExpPosIdValue(),
                position = mBehaviorReportInfo?.getPosValue()
            )
            // uid falls back to 0 when userInfo is null.
            DorvaRelHelper.showFloat(RoomData(mRoomInfo, mSelfToken, mRoomInfo.userInfo?.uid ?: 0), mSource, mBehaviorReportInfo)
        } else {
            // The IM listener is removed only on a full leave. A minimized room keeps receiving
            // messages.
            mPresenter.removeImListener(mRoomInfo.roomIdText)
            if (toFinish) {
                RoomHelper.leaveRoom()
            } else {
                RoomHelper.leaveRoom(mRoomInfo.roomIdText, needFinishRoom)
            }
            // Set only on a full leave. Minimizing keeps the room alive in the float window, so it
            // stays false there.
            mRoomCoreDestroyed = true
        }
        // With toFinish the activity is left open here, so finishing it is up to the caller.
        if (!toFinish) {
            (activity as? RoomActivity)?.finish()
        }
    }

    /**
     * 销毁各功能管理类
     */
    private fun destroyManage() {
        LogHelper.logInfo(TAG, "destroyManage roomId $currentRoomId manageDestroyed $mManageDestroyed")
        // Makes teardown run once, because closeRoom can reach here more than once. Each manager
        // is lazy, so touching one that was never used creates it just to release it.
        if (mManageDestroyed) {
            return
        }
        mCleanScreenManage.cancelAnimation()
        mLoveManageV2.detachPresenter()
        mGameMange.destroy()
        mKaraokeManage.onDestroy()
        mTopBroadcastManage.clearAll()
        mAnimPlayManage.release()
        mAdmissionNoticeManage.release()
        mPkManage.release()
        mPkInviteManage.release()
        mGiftBroadcastManage.cancelAll()
        mGiftDrawerManage.clearQueue()
        mUIMsgListManage.destroy()
        mMemberEnterMsgManage.destroy()
        mRoomMysticAppearManage.clear()
        mFgServiceManage.destroy()
        mRoomPetManage.release()
        mRoomCoreGuideManage.destroy()
        mCaldeRiaManage.onDestroy()
        mManageDestroyed = true
    }

    private fun getMemberRole(identity: String?): Int? {
        // Maps to 1 for empty or unknown, 2 for the owner, and 3 for ids in mHostUserIdSet. A
        // value is always returned despite the nullable type.
        return if (identity.isNullOrEmpty()) {
            1
        } else if (identity == mRoomInfo.ownerIdentity) {
            // 是不是房主
            2
        } else if (mHostUserIdSet.contains(identity)) {
            3
        } else {
            1
        }
    }
}
