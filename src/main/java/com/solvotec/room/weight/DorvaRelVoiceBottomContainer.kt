/*
 * A horizontal strip of voice-member cells that reads at most ten members and shows either all of
 * them, when there are five or fewer, or the first four plus a "+N" counter. Cells are cached in
 * bottomViews under a key from getViewKey and reused across updates, so a member keeps the same
 * view instead of being re-inflated. members holds the last list that was applied and is compared
 * with the next one through RoomHelper.isMemberListChanged to choose between rebuilding the layout
 * and refreshing cell status in place. clear() stops every cached animation and resets the cache
 * and the snapshot.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import app.binding5.LinearTextBinding2
import app.room.video.RoomHelper

/**
 * @Desc 语聊语音麦视图
 */
class DorvaRelVoiceBottomContainer : FrameLayout {

    lateinit var mBinding: LinearTextBinding2

    /**
     * Maps a view key (0 for the current user, otherwise the uid) to its cell, and holds only
     * cells that are shown after a rebuild.
     */
    private var bottomViews = mutableMapOf<Int, DorvaRelVoiceBottomView>()

    /**
     * Snapshot of the last capped list handed to updateMembers, used only for change detection.
     */
    private var members = mutableListOf<RoomMember>()

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    /**
     * With isClear false the cells stay in the layout, but the cache and the snapshot are emptied,
     * so the next update compares against an empty list.
     */
    fun clear(isClear: Boolean = true) {
        bottomViews.entries.forEach {
            it.value.stopAnimation()
        }
        bottomViews.clear()
        if (isClear) {
            mBinding.layout.removeAllViews()
            mBinding.tvNum.isGone = true
        }
        members.clear()
    }

    // The current user's view is always keyed by 0
    private fun getViewKey(memberInfo: RoomMember): Int {
        return if (memberInfo.identityValue == UserInfoManager.getIdentity()) 0 else memberInfo.uid
    }

    private fun initBinding() {
        mBinding = LinearTextBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateMembers(originalData: List<RoomMember>) {
        // Example: 12 members are cut to the first 10 before any counting.
        val data = if (originalData.size > 10) {
            originalData.subList(0, 10)
        } else {
            originalData
        }

        val size = data.size
        // Example: 7 members gives "+3" and a visible counter beside four cells, while 5 members
        // hides the counter and shows all five.
        mBinding.tvNum.text = if (size > 5) "+${size - 4}" else "+0"

        mBinding.tvNum.isGone = size < 6
        if (RoomHelper.isMemberListChanged(data, members)) {
            // With the "+N" counter shown, only the first four members get a view
            val showDatas = if (size > 5) data.subList(0, 4) else data
            mBinding.layout.removeAllViews()
            val updateMembers = mutableListOf<Int>()
            showDatas.forEach {
                val viewKey = getViewKey(it)
                updateMembers.add(viewKey)

                // A cached cell is refreshed with the new data, and a missing one is created and
                // bound.
                val voiceView: DorvaRelVoiceBottomView = bottomViews[viewKey]?.also { view ->
                    view.updateStatus(it)
                } ?: createBoomView(it)
                mBinding.layout.addView(voiceView)
                bottomViews[viewKey] = voiceView
            }

            // Drops cached cells whose key is not shown now, stopping their animation first so it
            // does not keep running after removal.
            bottomViews.iterator().let {
                val iterator = it
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (!updateMembers.contains(entry.key)) {
                        entry.value.stopAnimation()
                        iterator.remove()
                    }
                }
            }
            updateMembers.clear()
        } else {
            // Unchanged list: only status is refreshed, and members with no cached cell, such as
            // those past the fourth, are skipped by the safe call.
            data.forEach {
                val viewKey = getViewKey(it)
                bottomViews[viewKey]?.updateStatus(it)
            }
        }
        // Stored on both paths so the next comparison uses the latest capped data.
        members.clear()
        members.addAll(data)
    }

    private fun createBoomView(memberInfo: RoomMember): DorvaRelVoiceBottomView {
        val voiceView = DorvaRelVoiceBottomView(context)
        // A generated id keeps each dynamically added cell distinct within the layout.
        voiceView.id = View.generateViewId()
        voiceView.bindMember(memberInfo)
        return voiceView
    }

    fun stopMemberAnimation(uid: Int) {
        // Looks the cell up by uid, the same key getViewKey gives every member except the current
        // user.
        bottomViews[uid]?.stopAnimation()
    }
}

// Views of the bindings above under the names this file reads them by.
private val LinearTextBinding2.tvNum get() = text
