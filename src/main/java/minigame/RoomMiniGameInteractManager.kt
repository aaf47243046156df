/*
 * Shows up to ten room members as RoomMiniGameMemberView children of gameBinding.row. The views
 * are kept in memberViews, keyed by uid, and taps on them go to memberClickCallback.
 * refreshRoomInfo sets the apply view from the user's state, then either clears everything or
 * passes the voice list to refreshMembers. refreshMembers compares the new list with roomMembers
 * using RoomHelper.isMemberListChanged. If the list changed, the row is rebuilt and views are
 * reused by uid; if not, the existing views are updated in place. roomMembers is then replaced, so
 * the next comparison uses the list that was shown.
 */
package minigame

import android.view.View
import androidx.core.view.isVisible
import app.binding5.RoomApplyBinding
import app.log.LogHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.RoomMiniGameMemberView
import room.weight.RoomMemberCallback

class RoomMiniGameInteractManager(
    private val gameBinding: RoomApplyBinding,
    private val memberClickCallback: RoomMemberCallback
) {

    companion object {
        private const val TAG = "RoomMiniGameInteractManage"

        /**
         * Declared in the companion, so it takes the manager explicitly. Clicks from any view that
         * is not a member view are ignored.
         */
        private fun onMemberClick(manager: RoomMiniGameInteractManager, view: View) {
            if (view !is RoomMiniGameMemberView) return
            manager.memberClickCallback.onMemberInfo(view.memberInfo)
        }
    }

    private var roomMembers = mutableListOf<RoomMember>()
    /**
     * Holds one view per shown uid. After updateMembers, its values are the views in the row.
     */
    private val memberViews = mutableMapOf<Int, RoomMiniGameMemberView>()

    fun release() {
        // Leaves the views in place and only calls updateEmoticons on each one.
        memberViews.values.forEach { it.updateEmoticons() }
    }

    fun clear() {
        gameBinding.row.removeAllViews()
        memberViews.forEach { it.value.stopSpeaking() }
        memberViews.clear()
        roomMembers.clear()
    }

    private fun updateMembers(voiceData: List<RoomMember>) {
        val memberIds = voiceData.map { it.uid }
        // The row is emptied first and every view is added back below in voiceData order, so the
        // row follows the new list's order.
        gameBinding.row.removeAllViews()

        //关闭没有在的语音麦位
        val toRemove = memberViews.entries.filter { entry ->
            !memberIds.contains(entry.key)
        }
        // Views whose uid left the list stop speaking and are dropped from the map.
        toRemove.forEach { entry ->
            entry.value.stopSpeaking()
            memberViews.remove(entry.key)
        }

        voiceData.forEach { member ->
            val voiceManView = memberViews[member.uid]?.apply {
                updateMember(member)
            } ?: RoomMiniGameMemberView(gameBinding.root.context).apply {
                id = View.generateViewId()
                bind(member)
                setOnClickListener { onMemberClick(this@RoomMiniGameInteractManager, it) }
            }

            gameBinding.row.addView(voiceManView)
            memberViews[member.uid] = voiceManView
        }
    }

    /**
     * 房间信息刷新
     */
    fun refreshRoomInfo(roomInfo: RoomInfo) {
        val voices = roomInfo.voiceInteractList ?: mutableListOf()
        // The apply view is shown only if applying is disabled and the user is not in interaction
        // status three. A null user counts as not status three, so with enabled=false and
        // user=null it is visible.
        val applyVisible =
            !roomInfo.isInteractApplyEnabled && !(roomInfo.user?.isInteractionStatusThree()
                ?: false)
        gameBinding.applyView.isVisible = applyVisible
        gameBinding.applyView.setApplying(
            roomInfo.user?.isInteractionStatusOne() ?: false,
            roomInfo.user?.getAvatarOrBlockedId(),
            roomInfo.user?.countryCode
        )

        // An empty or null voice list removes all views and forgets the stored members.
        if (voices.isEmpty()) {
            clear()
            LogHelper.logInfo(TAG, "refreshInfo clearCache")
        } else {
            refreshMembers(voices)
        }
    }

    /**
     * 房间 麦位信息刷新（最多显示 10 个）
     */
    fun refreshMembers(originalData: List<RoomMember>) {
        var originalData = originalData
        // Only the first ten are kept; for example, 12 members become indices 0 to 9.
        if (originalData.size > 10) {
            originalData = originalData.subList(0, 10)
        }
        if (RoomHelper.isMemberListChanged(originalData, roomMembers)) {
            updateMembers(originalData)
        } else {
            // With an unchanged list, views are updated without being re-added to the row.
            originalData.forEach { member ->
                memberViews[member.uid]?.updateMember(member)
            }
        }
        roomMembers.clear()
        roomMembers.addAll(originalData)
    }

    /**
     * 房间 麦位说话动画刷新
     */
    fun refreshMember(uid: Int) {
        // Does nothing if the uid has no view.
        memberViews[uid]?.playSpeakingAnimation()
    }
}
