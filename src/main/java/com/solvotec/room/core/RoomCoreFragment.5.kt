package com.solvotec.room.core

import app.model3.RoomAdInfo
import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import app.binding5.RoomLayoutBinding
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig
import com.solvotec.room.core.msg.RoomUIMsgListManage
import com.solvotec.room.mystic.RoomMysticAppearManager
import com.solvotec.room.record.CaptureScreenService
import coroutine.launchOnLifecycle
import room.msg.ui.MemberEnterMsgManager
import room.guide.RoomCoreGuideManager
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import java.lang.ref.WeakReference
import app.member.RoomKaraokeManage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import app.log.LogHelper
import room.love.RoomLoveManageV2
import manage.FamilyUpgradeManage
import app.room.manage.GiftBroadcastManage
import app.room.manage.PkInviteManage
import app.room.manage.RoomAdmissionNoticeManage
import app.room.manage.RoomAnimPlayManage
import app.room.manage.RoomFgServiceManager
import manage.RoomGiftDrawerManage
import manage.RoomPetManage
import app.room.manage.RoomTopBroadcastManage
import app.room.member.RoomCoreMemberShowManage
import minigame.GameManage
import app.model.OperationAdInfo
import panel.PanelChangeListener
import room.member.callback.RoomPkManage
import room.weight.RoomRankingAreaManage
import app.redpacket.rain.RedPacketRainManage
import app.redpacket.rain.RedRainView
import app.roomclean.RoomCleanScreenManage
import calderia.CaldeRiaManage
import app.util2.ServiceUtils
import app.room.video.RoomHelper
import app.room.voice.RoomCoreManage
import app.room.voice.RoomPageHost

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(),
    RoomContract.RoomViewContract, RoomPageHost {
    lateinit var mRoomInfo: RoomInfo

    val mContentBinding: RoomLayoutBinding by lazy {
        RoomLayoutBinding.inflate(layoutInflater, null, false)
    }

    private val mToolDialogCallback by lazy { ToolDialogCallback(this) }

    private val mRoomCoreManage by lazy { RoomCoreManage(mBinding, mContentBinding) }
    private val mRedPacketRainManage by lazy { RedPacketRainManage() }

    private val mFgServiceManage by lazy { RoomFgServiceManager(this) }

    private val mCleanScreenManage by lazy { RoomCleanScreenManage(mBinding) }
    private val mKaraokeManage by lazy { RoomKaraokeManage(mBinding, this) }
    private val mGameMange by lazy { GameManage(mBinding, this) }
    private val mCaldeRiaManage by lazy { CaldeRiaManage(mBinding, this) }
    private val mPkInviteManage by lazy { PkInviteManage(mBinding) }
    private val mGiftBroadcastManage by lazy { GiftBroadcastManage(mContentBinding, this) }
    private val mGiftDrawerManage by lazy { RoomGiftDrawerManage(mBinding.containerGiftDrawer, this) }
    private val mRoomPetManage by lazy { RoomPetManage(mContentBinding, this) }
    private val mMemberNumShowManage by lazy { RoomCoreMemberShowManage(mContentBinding) }
    private val mMemberEnterMsgManage by lazy { MemberEnterMsgManager(mContentBinding) }
    private val mFamilyUpgradeManage by lazy {
        FamilyUpgradeManage(mBinding, mContentBinding.root.context)
    }
    private val mUIMsgListManage by lazy { RoomUIMsgListManage(this, mContentBinding) }
    private val mTopBroadcastManage by lazy { RoomTopBroadcastManage(mContentBinding, this) }
    private val mPkManage by lazy { RoomPkManage(mBinding, mContentBinding.root.context) }
    private val mRankingAreaManage by lazy { RoomRankingAreaManage(mContentBinding) }
    private val mAnimPlayManage by lazy { RoomAnimPlayManage(this) }

    private val mRoomCoreGuideManage: RoomCoreGuideManager by lazy { RoomCoreGuideManager(this) }

    private val mLoveManageV2 by lazy { RoomLoveManageV2(mBinding) }

    private val mAdmissionNoticeManage by lazy { RoomAdmissionNoticeManage(this) }

    private val mRoomMysticAppearManage by lazy {
        RoomMysticAppearManager(
            WeakReference(context),
            WeakReference(safeChildFragmentManager),
            this
        )
    }

    private val adManageCallback: (List<OperationAdInfo>?) -> Unit =
        { showRoomAd(it ?: emptyList()) }

    private val mBehaviorReportInfo: RoomBehaviorReportInfo? by lazy {
        // From API 33 the typed getParcelable is used; older versions fall back to the deprecated
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_report_data", RoomBehaviorReportInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("arg_report_data")
        }
    }

    private val mSource by lazy {
        return@lazy arguments?.getString("arg_source")
    }

    // Starts the screen capture service once the capture permission result carries data.
    private fun onActivityResultReceived(result: ActivityResult) {
        // A cancelled capture request returns no data, so no service is started.
        if (result.data == null) return
        val service = Intent(activity, CaptureScreenService::class.java)
        service.putExtra("activity_result", result)
        // This sets exactly FLAG_INCLUDE_STOPPED_PACKAGES and drops any other flags.
        service.flags = 0 or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        ServiceUtils.startService(service)
    }

    // Hides the panel container once no panel is shown any more.
    private fun onPanelChange(listener: PanelChangeListener) {
        listener.onPanelNone {
            mBinding.llPanelContainer.isVisible = false
        }
    }

    private fun onNobleAntiAudioError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        LogHelper.logError("RoomCoreFragment", "NobleAntiKickMediaPlayer error $what $extra")
        // Returning false marks the error as unhandled. The player then calls its completion
        // listener, if one is set.
        return false
    }

    private fun onRankingAdvanceAnimEnd() {
        LogHelper.logInfo("RoomCoreFragment", "svgaAdvanceRankingFg play end ")
        mBinding.svgaAdvanceRankingBg.isVisible = false
        mBinding.svgaAdvanceRankingFg.isVisible = false
    }

    private fun noticeMemberListRefreshRoomInfo(roomInfo: RoomInfo) {
        // The dialog is refreshed only while it is showing; a hidden or absent dialog is skipped.
        if (memberListDialog?.isShowing == true) {
            memberListDialog?.refreshRoomInfo(roomInfo)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun prepareContentView() {
        mRedPacketRainManage.attach(context, mContentBinding, object : RedRainView {
            override fun onFollowOwner() {
                // This needs mRoomInfo to be set before the rain view can call back.
                mPresenter.followOwner(mRoomInfo.ownerId)
            }

            override fun isPageResumed(): Boolean {
                return isResumed
            }

            override fun showReadPacketRainDialog(redPacketRainDetail: RedPacketRainDetail) {
                this@RoomCoreFragment.showReadPacketRainDialog(redPacketRainDetail)
            }
        })
    }

    private fun refreshAdData(miniGameJoinConfig: RoomMiniGameJoinConfig? = null, adList: List<OperationAdInfo>? = null, discountPackageEntrance: String? = null) {
        val adInfoList = mutableListOf<RoomAdInfo>()
        // Banner order is operation ads, then the discount entry, then the mini game item.
        adList?.forEach {
            adInfoList.add(RoomAdInfo(it))
        }
        discountPackageEntrance?.let {
            adInfoList.add(RoomAdInfo(discountPackageUrl = discountPackageEntrance))
        }
        // An eager-loaded mini game config gets no banner item.
        miniGameJoinConfig?.takeIf { !it.isEagerLoad }?.let {
            adInfoList.add(RoomAdInfo(miniGameJoinConfig = miniGameJoinConfig))
        }
        val banner = mContentBinding.bannerAd
        banner.setDatas(adInfoList)
        val isSupported = RoomHelper.checkBannerAdSupported(
            if (::mRoomInfo.isInitialized) mRoomInfo.play else null
        )
        // With two or more items both the banner and the indicator show. With one item only the
        // banner shows. With none, or an unsupported play type, both are hidden.
        mContentBinding.indicatorBannerAd.isVisible = isSupported && adInfoList.size > 1
        banner.isVisible = isSupported && adInfoList.isNotEmpty()
    }

    private fun refreshCleanScreenConfig(cleaned: Boolean) {
        // The entry icon shows only outside clean screen and only when the room enables or allows
        // it.
        mBinding.ivCleanScreen.isVisible =
            !cleaned && (mRoomInfo.isCleanScreenEnabled || mRoomInfo.isCleanScreenAllowed)
        // Leaving clean screen hides both exit hints and restores the gift spacing. The message
        // list is not made visible again here.
        if (!cleaned) {
            mBinding.itvExitCleanScreen.isVisible = false
            mBinding.ivExitCleanScreen.isVisible = false
            roomInterface?.onCleanScreenChanged(false)
            mBinding.spaceRoomCoreGift.isVisible = true
            return
        }
        mBinding.spaceRoomCoreGift.isVisible = false
        mUIMsgListManage.setMsgListVisible(false)
        roomInterface?.onCleanScreenChanged(true)
        // The text hint is shown at most once per interval, then replaced by the icon after 5 s.
        if (TimeFormatHelper.currentTime() - SpHelper.lastCleanScreenTipTime > 43200L) {
            mBinding.itvExitCleanScreen.isVisible = true
            mBinding.ivExitCleanScreen.isVisible = false
            launchOnLifecycle {
                delay(5000.toDuration(DurationUnit.MILLISECONDS))
                // If clean screen was left during the 5 s wait, the swap is skipped so the exit
                // icon doesn't appear over the normal room view.
                if (!mCleanScreenManage.isCleaned) return@launchOnLifecycle
                mBinding.itvExitCleanScreen.isVisible = false
                mBinding.ivExitCleanScreen.isVisible = true
            }
            // The time is saved now, not when the 5 s swap runs. A second call inside the interval
            // takes the icon-only path even if the swap is still pending.
            SpHelper.lastCleanScreenTipTime = TimeFormatHelper.currentTime()
            return
        }
        // Inside the interval the exit icon is shown directly and the text hint stays hidden.
        mBinding.itvExitCleanScreen.isVisible = false
        mBinding.ivExitCleanScreen.isVisible = true
    }

}
