/*
 * Queues incoming barrage messages and hands them, one per timer tick, to the BarrageLaneView
 * children created by initLanes. addBarrage puts each message in either the current user's queue
 * or a capped queue for everyone else, and starts the tick job if none is running. Each tick picks
 * the lane whose tail lies farthest out and gives it the next message, own barrages first. When
 * both queues are empty, the job is cancelled and the lanes' pools are cleared.
 */
package com.solvotec.room.weight.barrage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import callback.ChatMessageListener
import callback.ContainerAbility
import com.solvotec.commonbase.dao.resp.RoomMember
import app.helper.SizeHelper.dpInt
import com.solvotec.commonbase.utils.UserInfoManager
import app.common.flow.countdown
import app.common.flow.viewScope
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn

/**
 * Barrage container, containing 2 barrage lanes
 */
class RoomBarrageContainer : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A single ability object is shared by every lane that initLanes creates;
     * LazyThreadSafetyMode.NONE does no locking, so this must only be read from one thread.
     */
    private val mContainerAbility by lazy(LazyThreadSafetyMode.NONE) {
        createAbility()
    }

    // 其他人弹幕队列
    private val otherBarrageQueue = ConcurrentLinkedDeque<BarrageMessage>()

    // 自己发的弹幕队列
    private val selfBarrageQueue = ConcurrentLinkedDeque<BarrageMessage>()

    /**
     * Non-null only while the dispatch loop runs; addBarrage restarts the loop whenever this is
     * null.
     */
    private var timerJob: Job? = null

    /**
     * Set by initLanes; until then every click callback from a lane does nothing.
     */
    private var operateListener: ChatMessageListener? = null

    // 指定只显示自己的弹幕
    private var onlySelf = false

    private fun createAbility() = object : ContainerAbility {

        override fun onLinkClick(link: String) {
            operateListener?.onLinkClick(link)
        }

        override fun onUserClick(memberId: String) {
            operateListener?.onIdentityClick(memberId)
        }

        // Lanes report a finished barrage here; their pools are cleared only when no message is
        // waiting in either queue.
        override fun onBarrageFinished() {
            if (selfBarrageQueue.isEmpty() && otherBarrageQueue.isEmpty()) {
                children.forEach {
                    (it as? BarrageLaneView)?.clearPools()
                }
            }
        }

        override fun onAvatarClick(
            member: RoomMember,
            roomId: String
        ) {
            operateListener?.onMemberClick(member, roomId)
        }
    }

    // 添加弹幕到队列(会自动丢弃太多的其他人弹幕)
    fun addBarrage(barrage: BarrageMessage) {
        val currentUserId = UserInfoManager.getIdentity()
        // A BroadcastStyle message counts as the user's own if either its user or its relatedUser
        // matches; any message type not listed counts as someone else's.
        val isSelf = when (barrage) {
            is BarrageMessage.Normal -> barrage.sender.identityValue == currentUserId
            is BarrageMessage.Advance -> barrage.sender.identityValue == currentUserId
            is BarrageMessage.NobleNormal -> barrage.sender.identityValue == currentUserId
            is BarrageMessage.NobleAdvance -> barrage.sender.identityValue == currentUserId
            is BarrageMessage.BroadcastStyle -> barrage.user?.identity == currentUserId || barrage.relatedUser?.identity == currentUserId
            else -> false
        }

        if (isSelf) {
            selfBarrageQueue.add(barrage)
        } else {
            // Other people's barrages are capped at 30 waiting entries; a 31st is dropped
            // silently, while the user's own queue has no cap.
            if (otherBarrageQueue.size < 30) {
                otherBarrageQueue.add(barrage)
            }
        }

        if (timerJob == null) {
            startBarrageAddTimer()
        }
    }

    /**
     * Example: lanes with tails at 250 and 420 → the second lane is chosen; if every tail is 200
     * or less, no lane is chosen, nothing is polled and the messages wait for a later tick.
     */
    private fun dispatchNextBarrage() {
        // choose the lane with the largest tail position (above 200)
        var farDistance = 0f
        var bestLane: BarrageLaneView? = null
        children.forEach {
            if (it is BarrageLaneView) {
                val tailX = it.getTailX()
                if (tailX > 200 && tailX > farDistance) {
                    farDistance = tailX
                    bestLane = it
                }
            }
        }

        // choose message to add(self first)
        var message: BarrageMessage? = null
        if (bestLane != null) {
            message = selfBarrageQueue.poll()
            if (message == null) {
                otherBarrageQueue.poll().let {
                    if (it != null) {
                        // In only-self mode, another user's message is still removed from the
                        // queue but is not shown, unless it is from the system.
                        if (!onlySelf || it.isFromSystem) {
                            message = it
                        }
                    }
                }
            }
        }
        message?.let {
            bestLane?.addBarrage(it)
        }
    }

    /**
     * Returns early when no loop is running, so repeated clears do not touch the lanes.
     */
    private fun stopTimerAndResetLanes() {
        if (timerJob == null) return

        timerJob?.cancel()
        timerJob = null

        // 清理车道弹幕
        children.forEach {
            (it as? BarrageLaneView)?.clearPools() ?: return
        }
    }

    // 清空队列和车道弹幕
    fun clearBarrages() {
        stopTimerAndResetLanes()

        selfBarrageQueue.clear()
        otherBarrageQueue.clear()
    }

    // 初始化两条弹幕车道
    fun initLanes(operateListener: ChatMessageListener) {
        this.operateListener = operateListener
        // Stops any running loop and empties both queues before the lanes are created.
        clearBarrages()

        val lane1 = BarrageLaneView(context)
        val lane2 = BarrageLaneView(context)
        lane1.setContainerAbility(mContainerAbility)
        lane2.setContainerAbility(mContainerAbility)

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each lane is at least 76 dp
        // tall but can grow.
        addView(lane1, -1, -2)
        lane1.minimumHeight = 76.dpInt
        addView(lane2, -1, -2)
        lane2.minimumHeight = 76.dpInt
    }

    /**
     * Only affects later dispatches; messages already in a lane stay visible.
     */
    fun setOnlySelfMode(onlySelf: Boolean) {
        this.onlySelf = onlySelf
    }

    private fun startBarrageAddTimer() {
        // On each tick, either one message is dispatched or, once both queues are drained, the
        // loop ends itself. The loop runs in viewScope, and the job is kept so
        // stopTimerAndResetLanes can cancel it.
        timerJob = countdown(Long.MAX_VALUE, 100L) {
            if (selfBarrageQueue.isEmpty() && otherBarrageQueue.isEmpty()) {
                stopTimerAndResetLanes()
            } else {
                dispatchNextBarrage()
            }
        }.launchIn(viewScope)
    }
}
