/*
 * Drives the member panel and apply button inside the web game overlay. render takes a state
 * snapshot and sets the apply button's visibility and applying look. It then either clears
 * everything on an empty member list or hands the list to setMembers. setMembers caps the list and
 * chooses between a full rebuild in renderMembers and an in-place rebind. memberViews and members
 * persist between renders so views can be reused and the next list compared, and taps go out
 * through InteractCallback.
 */
package calderia

import android.view.View
import androidx.core.view.isVisible
import app.binding5.WebApplyPanelBinding
import app.image.setDebouncedClick
import app.log.LogHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.core.self_game.CaldeRiaMemberView

class CaldeRiaInteractManage(
    private val selfGameBinding: WebApplyPanelBinding,
    private val interactCallback: InteractCallback
) {
    companion object {
        const val TAG = "CaldeRiaInteractManage"
    }

    /**
     * Views keyed by member uid, reused across renders so an unchanged member keeps its view and
     * its speaking animation.
     */
    private val memberViews = mutableMapOf<Int, CaldeRiaMemberView>()
    /**
     * Last member list rendered, after the 10-item cap; setMembers compares the next list against
     * it.
     */
    private val members = mutableListOf<RoomMember>()

    init {
        selfGameBinding.applyView.setDebouncedClick {
            handleApplyClick(it)
        }
    }


    private fun handleApplyClick(view: View?) {
        interactCallback.handleApplyAction2()
    }



    private fun onMemberClick(view: View?) {
        // Only member views carry member info; any other view is ignored.
        if (view !is CaldeRiaMemberView) return
        view.memberInfo.run {
            interactCallback.showMember2(identityValue,hasMysteriousAccess())
        }
    }

    // 刷新麦位头像
    fun refreshMemberViews() {
        memberViews.forEach {
            val item = it.value
            item.updateEmoticons()
        }
    }

    // 清理数据
    fun clearCache(){
        LogHelper.logInfo(TAG,"clearCache: ")
        // Views are detached before the map is emptied, so the panel stays blank until a later
        // render adds views again.
        selfGameBinding.panelLayout.removeAllViews()
        memberViews.forEach {
            it.value.stopSpeakingAnimation() // 停止说话头像的呼吸灯播放
        }
        memberViews.clear()
        members.clear()
    }

    private fun renderMembers(voiceData: List<RoomMember>) {
        val newUserIds = voiceData.map { it.uid }

        // All views are removed and then re-added in the new list's order, so the panel order
        // follows voiceData even for reused views.
        selfGameBinding.panelLayout.removeAllViews()

        val iterator = memberViews.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Views of members no longer present stop animating and are dropped; removing through
            // the iterator avoids a concurrent modification of the map.
            if (!newUserIds.contains(entry.key)) {
                entry.value.stopSpeakingAnimation()
                iterator.remove()
            }
        }

        for (member in voiceData) {
            var memberView = memberViews[member.uid]
            // New members get a fresh view with a generated id and a click listener; existing ones
            // only rebind their data.
            if (memberView == null) {
                memberView = CaldeRiaMemberView(selfGameBinding.root.context)
                memberView.id = View.generateViewId()
                memberView.showMember(member)
                memberView.setOnClickListener {
                    onMemberClick(it)
                }
            } else {
                memberView.bindMember(member)
            }
            selfGameBinding.panelLayout.addView(memberView)
            memberViews[member.uid] = memberView
        }
    }

    private fun setMembers(value: List<RoomMember>) {
        var members = value
        // Only the first 10 members are shown: a list of 12 keeps indices 0 to 9.
        if (members.size > 10) {
            members = members.subList(0, 10)
        }
        // A changed list rebuilds the panel; otherwise each existing view is rebound in place,
        // skipping the remove-and-add work.
        if (RoomHelper.isMemberListChanged(members, this.members)) {
            renderMembers(members)
        } else {
            for (member in members) {
                memberViews[member.uid]?.bindMember(member)
            }
        }
        // Stored after rendering so the next call compares against what is on screen.
        this.members.clear()
        this.members.addAll(members)
    }

    fun render(state: CaldeRiaInteractState){
        val applyView = selfGameBinding.applyView
        applyView.isVisible = state.supportShowApply
        val applyingMember: RoomMember? = state.applyingMember
        // The button shows the applying look only when the member's interaction status is one; a
        // null member passes false and null details.
        applyView.setApplying(
            applyingMember?.isInteractionStatusOne() == true,
            applyingMember?.headUrl,
            applyingMember?.countryCode
        )
        // An empty list clears the views and cached members, so a later non-empty list is compared
        // against an empty cache and rebuilt.
        if (state.members.isEmpty()){
            clearCache()
            return
        }
        setMembers(state.members)
    }

    fun refreshMember(uid:Int){
        // Uids without a view are ignored.
        memberViews[uid]?.startSpeakingAnimation()
    }
}
