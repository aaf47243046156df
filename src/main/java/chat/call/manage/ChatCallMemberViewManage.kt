/*
 * Builds member layout state from server call info and keeps the call screen's member views in
 * step with it. buildMemberViewStateConfig splits members into an ordered full-screen table and an
 * ordered sidebar table, plus sets of rtcUids with the camera on or banned. updateMemberViews
 * applies that result in a fixed order: full-screen area, then sidebar, then cleanup. One cache of
 * member views keyed by rtcUid serves both areas, so a view can move between them. The last table
 * applied to each area decides whether its views are laid out again or only get a new view state.
 */
package chat.call.manage

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.binding.ChatCallFullScreenBinding
import app.call3.CallTaskHost
import app.chat.call.CallRole
import app.chat.call.ChatCallPageMemberConfigViewState
import app.chat.call.RtcMember
import app.helper.SizeHelper
import app.log.LogHelper
import app.rtc.RtcHelper
import chat.call.core.ChatCallCoreService
import com.solvotec.chat.call.view.ChatCallMemberView
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.commonbase.utils.UserInfoManager

/**
 * The binding defaults to the host's getCallState(). Every member view created here takes its
 * context from that binding's root.
 */
class ChatCallMemberViewManage(

    val chatCallAbilitySupport: CallTaskHost,
    val mBinding: ChatCallFullScreenBinding = chatCallAbilitySupport.getCallState(),

) {

    companion object {

        const val TAG = "ChatCallMemberViewManage"

    }

    /**
     * Null until the first full-screen update, so that first call always counts as a change and
     * lays out the container.
     */
    private var fullScreenMembers: LinkedHashMap<Int, RtcMember>? = null
    /**
     * Starts empty. A first sidebar update with an empty table therefore counts as unchanged and
     * leaves the scroll view's visibility as it was.
     */
    private var sidebarMembers: LinkedHashMap<Int, RtcMember> = LinkedHashMap()

    /**
     * The only owner of member views across both areas. Entries are added during area updates and
     * removed only in updateMemberViews' cleanup.
     */
    private val memberViews: MutableMap<Int, ChatCallMemberView> = mutableMapOf()


    /**
     * 按顺序比较新旧成员表的 rtcUid 和 userId, 不一致则视为有变化
     */
    private fun isMemberMapChanged(
        oldMemberLinkedHashMap: LinkedHashMap<Int, RtcMember>?,
        newMemberLinkedHashMap: LinkedHashMap<Int, RtcMember>
    ): Boolean {
        // A missing baseline counts as a change. Equal sizes are checked first, so the lockstep
        // loop below visits every entry of both maps.
        if (oldMemberLinkedHashMap == null) return true
        if (oldMemberLinkedHashMap.size != newMemberLinkedHashMap.size) return true

        val oldIterator = oldMemberLinkedHashMap.iterator()
        val newIterator = newMemberLinkedHashMap.iterator()

        while (oldIterator.hasNext() && newIterator.hasNext()) {
            val oldPair = oldIterator.next()
            val newPair = newIterator.next()

            // Only key and userId are compared, so order matters. Old {5:A, 7:B} against new {7:B,
            // 5:A} returns true at the first pair. A change only in mute or status returns false,
            // and the caller takes the cheaper refresh path.
            if (oldPair.key != newPair.key) return true
            if (oldPair.value.userId != newPair.value.userId) return true
        }

        return false
    }

    /**
     * 根据服务端返回的成员信息构建全屏成员和侧边栏成员的 viewState
     */
    fun buildMemberViewStateConfig(callInfo: ChatCallInfo): ChatCallPageMemberConfigViewState {
        val fullScreenMemberList = mutableListOf<RtcMember>()
        val sidebarMemberList = mutableListOf<RtcMember>()
        val bgMemberRtcUidSet = mutableSetOf<Int>()
        val videoRtcUidSet = mutableSetOf<Int>()

        // Identities meant for the full-screen area. Every other member goes to the sidebar with
        // isBg set to true.
        val selfIdentity = collectUserIds(callInfo)

        // The status passed to createViewState is 1 for members with the camera open, 2 for banned
        // cameras and 0 for the waiting list.
        callInfo.openCameraList?.forEach { memberInfo ->
            videoRtcUidSet.add(memberInfo.rtcUid)
            val isBusinessBg = !selfIdentity.contains(memberInfo.identity)
            if (isBusinessBg) sidebarMemberList.add(createViewState(memberInfo, 1, true))
            else fullScreenMemberList.add(createViewState(memberInfo, 1, false))
        }

        callInfo.bannedCameraList?.forEach { memberInfo ->
            bgMemberRtcUidSet.add(memberInfo.rtcUid)
            val isBusinessBg = !selfIdentity.contains(memberInfo.identity)
            if (isBusinessBg) sidebarMemberList.add(createViewState(memberInfo, 2, true))
            else fullScreenMemberList.add(createViewState(memberInfo, 2, false))
        }


        // Open-camera and banned members are sorted together by index before the waiting list is
        // appended. Waiting members therefore always come last, in server order, and Kotlin's
        // stable sort keeps ties in insertion order.
        if (fullScreenMemberList.size > 1) {
            fullScreenMemberList.sortWith(compareBy { it.index })
        }

        if (sidebarMemberList.size > 1) {
            sidebarMemberList.sortWith(compareBy { it.index })
        }


        callInfo.waitingList?.forEach { memberInfo ->
            val isBusinessBg = !selfIdentity.contains(memberInfo.identity)
            if (isBusinessBg) sidebarMemberList.add(createViewState(memberInfo, 0, true))
            else fullScreenMemberList.add(createViewState(memberInfo, 0, false))
        }


        // LinkedHashMap keeps list order. If an rtcUid occurs twice, the later value replaces the
        // earlier one but keeps the first position.
        val fullScreenLinkedMap = LinkedHashMap<Int, RtcMember>()
        fullScreenMemberList.forEach { viewState ->
            fullScreenLinkedMap[viewState.rtcUid] = viewState
        }

        val sidebarLinkedMap = LinkedHashMap<Int, RtcMember>()
        sidebarMemberList.forEach { viewState ->
            sidebarLinkedMap[viewState.rtcUid] = viewState
        }


        // The video and banned sets span both areas, since they are filled before the split.
        return ChatCallPageMemberConfigViewState(
            fullScreenLinkedMap,
            sidebarLinkedMap,
            videoRtcUidSet,
            bgMemberRtcUidSet,
        )
    }

    /**
     * The view leaves here without a view state. Callers must call updateViewState before click
     * handling or cleanup can see it. generateViewId gives it an id that will not clash with
     * layout ids.
     */
    private fun createMemberView(viewState: RtcMember): ChatCallMemberView {
        LogHelper.instance.logInfo(TAG, "createMemberView rtcUid:${viewState.rtcUid}")
        val context = mBinding.getRoot().getContext()
        val memberView = ChatCallMemberView(context)
        memberView.id = View.generateViewId()
        return memberView
    }

    /**
     * Maps server fields into RtcMember by position, so the argument order must match the
     * RtcMember constructor. Audio mute is the inverse of isMikeEnabled.
     */
    private fun createViewState(
        member: ChatCallMemberInfo,
        status: Int,
        isBg: Boolean
    ): RtcMember {
        val userId = member.identity
        val rtcId = member.rtcUid
        val nickName = member.nickName
        val avatar = member.headUrl
        val inCountryName = member.inCountryName
        val interactIndex = member.interactIndex
        val isMuteAudio = !member.isMikeEnabled()
        val nobleLevel = member.nobleRanking
        val isNotVip = member.isNotVip()

        return RtcMember(
            userId,
            rtcId,
            nickName,
            avatar,
            inCountryName,
            interactIndex,
            isMuteAudio,
            isNotVip,
            nobleLevel,
            isBg,
            status
        )
    }

    // 收集需要在全屏区域显示的成员 userId
    private fun collectUserIds(callInfo: ChatCallInfo): Set<String> {
        // With no fullVideoMode, the first member of openCameraList is chosen. If that list is
        // empty or null, waitingList is used, then bannedCameraList.
        val result = mutableSetOf<String>()
        val fullVideoMode = ChatCallCoreService.fullVideoMode
        if (fullVideoMode == null) {
            val selfMember = callInfo.openCameraList?.firstOrNull()
                ?: callInfo.waitingList?.firstOrNull()
                ?: callInfo.bannedCameraList?.firstOrNull()
            if (selfMember != null) {
                result.add(selfMember.identity)
            }
        } else {
            // 单人视频模式下, 只有屏幕渲染显示的那个人
            when (fullVideoMode) {
                is CallRole.CallMemberRole -> result.add(fullVideoMode.userId)
                // 多人视频模式下, 所有开启摄像头的成员
                is CallRole.CallGroupRole, is CallRole.AllMembers, is CallRole.MultiMode, is CallRole.CallHostRole ->
                    callInfo.openCameraList?.forEach { result.add(it.identity) }
                is CallRole.SelfRole -> result.add(callInfo.selfInfo.identity)
            }
        }
        // Guarantees at least one identity. For example, CallGroupRole with no open cameras puts
        // only the local user full-screen.
        if (result.isEmpty()) {
            result.add(callInfo.selfInfo.identity)
        }
        return result
    }

    /**
     * Both areas are updated before cleanup, so a view moved between areas is already reparented
     * when the cached views are checked.
     */
    fun updateMemberViews(memberViewStateConfig: ChatCallPageMemberConfigViewState) {
        updateFullScreenMembers(memberViewStateConfig.fullScreenMemberMap)
        updateSidebarMembers(memberViewStateConfig.sidebarMemberMap)
        // Iterates a copy because entries are removed from memberViews inside the loop.
        val memberViewIterator = memberViews.values.toList().iterator()
        while (memberViewIterator.hasNext()) {
            val memberView = memberViewIterator.next()
            // Views that never received a view state are neither destroyed nor cleared.
            val viewState = memberView.viewState ?: continue
            // 两个成员表都不包含的 View 销毁并移出缓存
            if (memberViewStateConfig.fullScreenMemberMap[viewState.rtcUid] == null
                && memberViewStateConfig.sidebarMemberMap[viewState.rtcUid] == null
            ) {
                // A destroyed view still falls through to clearVideo below unless its rtcUid is in
                // the video set.
                memberView.destroy()
                memberViews.remove(viewState.rtcUid)
            }
            //视频 已经打开且正常显示的忽略
            val videoRtcUidSet = memberViewStateConfig.videoRtcUidSet
            if (videoRtcUidSet != null && videoRtcUidSet.contains(viewState.rtcUid)) {
                continue
            }
            // The second argument tells RtcHelper whether this rtcUid belongs to the local user.
            RtcHelper.clearVideo(
                viewState.rtcUid,
                viewState.userId == UserInfoManager.getIdentity()
            )
        }
    }


    private fun updateFullScreenMembers(fullScreenMemberLinkedMap: LinkedHashMap<Int, RtcMember>) {

        // Compares against the last applied table. A change in membership or order rebuilds the
        // container, and anything else only refreshes view states.
        val isMapChanged = isMemberMapChanged(fullScreenMembers, fullScreenMemberLinkedMap)
        LogHelper.instance.logInfo(TAG, "handleFullScreenViewSateChange: $fullScreenMemberLinkedMap change:${isMapChanged}")
        if (isMapChanged) {
            val memberViewList = mutableListOf<ChatCallMemberView>()
            fullScreenMemberLinkedMap.forEach { entry ->

                val cacheMemberView = memberViews.get(entry.key)
                // A cached view may still sit in the sidebar LinearLayout. A View can have only
                // one parent, so it is detached before the container lays it out again.
                if (cacheMemberView != null) {
                    //先解绑父View
                    val cacheMemberViewParent = cacheMemberView.getParent()
                    if (cacheMemberViewParent is ViewGroup) {
                        cacheMemberViewParent.removeView(cacheMemberView)
                    }
                }
                var memberView = cacheMemberView ?: createMemberView(entry.value)
                memberViews[entry.key] = memberView
                memberViewList.add(memberView)

                // The listener reads memberView.viewState at click time, so later updateViewState
                // calls are honored without setting a new listener.
                memberView.setOnClickListener { view ->
                    handleMemberClick(memberView.viewState)
                }
                memberView.updateViewState(entry.value)
            }
            val memberContainer = mBinding.memberContainer
            memberContainer.layoutMemberViews(memberViewList)
        } else {
            //参与者状态变化
            val memberContainer = mBinding.memberContainer
            // Refresh path: only views already in the container whose rtcUid is still in the new
            // table get the new state. This local memberViews hides the cache field.
            val memberContainerChildren = memberContainer.children
            val memberViews = memberContainerChildren.filter { child ->
                isFullScreenMemberView(child)
            }
            memberViews.forEach { view ->
                if (view is ChatCallMemberView) {
                    val viewState = view.viewState ?: return@forEach
                    val memberViewState =
                        fullScreenMemberLinkedMap[viewState.rtcUid] ?: return@forEach
                    view.updateViewState(memberViewState)
                }
            }
        }
        // Becomes the baseline for the next comparison whichever path ran.
        fullScreenMembers = fullScreenMemberLinkedMap
    }


    private fun isFullScreenMemberView(childView: View): Boolean {
        return childView is ChatCallMemberView && childView.viewState != null
    }


    /**
     * Guards run in order: missing state, a member flagged isStatusZero (logged as inviting),
     * missing call info, a non-video member while the call isModeOne, and the member already shown
     * alone.
     */
    private fun handleMemberClick(viewState: RtcMember?) {
        if (viewState == null) {
            LogHelper.instance.logWarn(TAG, "handleMemberClick: viewState is null")
            return
        }
        if (viewState.isStatusZero) {
            LogHelper.instance.logInfo(TAG, "handleMemberClick: isInviting")
            return
        }
        val callInfo = chatCallAbilitySupport.getCallInfo()
        if (callInfo == null) {
            LogHelper.instance.logInfo(TAG,"handleMemberClick: callInfo is null")
            return
        }
        if (!viewState.isStatusOne && callInfo.isModeOne()) {
            LogHelper.instance.logWarn(TAG, "handleMemberClick: in MultiMemberMode is not video")
            return
        }
        //单人视频转单人视频 return
        val fullVideoMode = ChatCallCoreService.fullVideoMode
        if (fullVideoMode is CallRole.CallMemberRole
            && fullVideoMode.userId == viewState.userId
        ) {
            LogHelper.instance.logWarn(
                TAG, "handleMemberClick: is single "
                        + "mode now userId ${viewState.userId}"
            )
            return
        }
        LogHelper.instance.logInfo(TAG,"handleMemberClick: userId ${viewState.userId}")
        // Switches to single-member mode. On the next build, collectUserIds puts only this userId
        // in the full-screen table.
        chatCallAbilitySupport.setCallMode(CallRole.CallMemberRole(viewState.userId))
    }


    private fun updateSidebarMembers(sidebarMemberLinkedMap: LinkedHashMap<Int, RtcMember>) {
        // Visibility is touched only when the member count changes, so the scroll view hides
        // exactly when the new table is empty.
        if (sidebarMembers.size != sidebarMemberLinkedMap.size) {
            val scrollView = mBinding.scrollView
            scrollView.visibility = if (sidebarMemberLinkedMap.isEmpty()) View.GONE else View.VISIBLE
        }

        val linearLayout = mBinding.llSidebarMember

        // 移除不在新成员表中的子 View
        val filteredChildren =
            linearLayout.children.filter { child ->
                isSidebarMemberView(sidebarMemberLinkedMap, child)
            }
        filteredChildren.forEach { view ->
            mBinding.llSidebarMember.removeView(view)
        }
        //check view 是不是有变化
        if (isMemberMapChanged(sidebarMembers, sidebarMemberLinkedMap)) {
            LogHelper.instance.logInfo(TAG, "handleSidebarMemberViewStateChange:  change")
            mBinding.llSidebarMember.removeAllViews()
            sidebarMemberLinkedMap.forEach { entry ->

                val cacheMemberView = memberViews.get(entry.key)
                if (cacheMemberView != null) {
                    //先解绑父View
                    val cacheMemberViewParent = cacheMemberView.getParent()
                    if (cacheMemberViewParent is ViewGroup) {
                        LogHelper.instance.logInfo(TAG,
                            "handleSidebarMemberViewStateChange: cacheMemberViewParent is not null "
                                    + "rtcUid:${entry.key}"
                        )
                        cacheMemberViewParent.removeView(cacheMemberView)
                    }
                }
                var memberView = cacheMemberView ?: createMemberView(entry.value)
                // Sidebar size is fixed at 78 by 104 dp. Views moved in from the full-screen area
                // get these params and the small avatar.
                memberView.layoutParams = LinearLayout.LayoutParams(SizeHelper.dpToPx(78), SizeHelper.dpToPx(104))
                memberView.updateAvatarSize(false)
                memberViews[entry.key] = memberView
                mBinding.llSidebarMember.addView(memberView)
                memberView.updateViewState(entry.value)
                memberView.setOnClickListener { view ->
                    handleMemberClick(memberView.viewState)
                }
            }
        } else {
            LogHelper.instance.logInfo(TAG, "handleSidebarMemberViewStateChange: no change")
            //不用remove 和add Child情况下只用更新ViewState
            val linearLayout = mBinding.llSidebarMember
            // Same refresh-only rule as the full-screen area: matching views get the new state,
            // and nothing is added or removed.
            val memberViews =
                linearLayout.children.filter { child -> isSidebarMemberView(child) }
            memberViews.forEach { view ->
                if (view is ChatCallMemberView) {
                    val viewState = view.viewState ?: return@forEach
                    val memberViewState =
                        sidebarMemberLinkedMap[viewState.rtcUid] ?: return@forEach
                    view.updateViewState(memberViewState)
                }
            }
        }
        // The sidebar baseline for the next update.
        sidebarMembers = sidebarMemberLinkedMap
    }

    // 子 View 不是成员 View 或其 rtcUid 不在成员表中时返回 true
    private fun isSidebarMemberView(
        memberMap: LinkedHashMap<Int, RtcMember>,
        childView: View
    ): Boolean {
        if (childView is ChatCallMemberView) {
            val viewState = childView.viewState
            if (viewState != null) {
                val isValid = memberMap[viewState.rtcUid] != null
                return !isValid
            }
        }
        return true
    }


    /**
     * Unlike the overload above, this returns true for member views that have a state, which are
     * the ones kept and refreshed.
     */
    private fun isSidebarMemberView(childView: View): Boolean {
        return childView is ChatCallMemberView && childView.viewState != null
    }



    /**
     * Marks the cached view for this rtcUid as speaking. An unknown rtcUid is ignored.
     */
    fun refreshMemberView(rtcUid: Int) {
        val memberView = memberViews[rtcUid] ?: return
        memberView.startSpeaking()
    }

    fun videoRenderCompleted(rtcUid: Int) {
        // The lookup runs inside the task, so a view removed from the cache before the task runs
        // is skipped.
        chatCallAbilitySupport.runTaskOnCoroutine {
            memberViews[rtcUid]?.onVideoRenderComplete()
        }
    }
}
