package com.solvotec.room.core.msg

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AppMemoryCache
import app.binding5.RoomLayoutBinding
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import app.common.flow.startIntervalOperate
import app.helper.SizeHelper
import java.util.concurrent.LinkedBlockingDeque
import app.log.LogHelper
import app.log.getString
import app.room.member2.MsgUIState
import room.msg.ui.OperateCallback
import room.msg.ui.RoomUIMsgAdapter
import app.room.video.RoomHelper
import com.solvotec.room.core.uiMsgRvContainer

class RoomUIMsgListManage(
    val lifecycleOwner: LifecycleOwner,
    val contentBinding: RoomLayoutBinding
) {

    companion object {
        const val TAG = "RoomUIMsgListManage"
    }

    private val adapter by lazy { RoomUIMsgAdapter(lifecycleOwner) }

    private var isExpand = false
    private var playType: Int? = null
    var height = 0
        private set
    private var lastTouchY = 0f

    private var heightAnimator: ValueAnimator? = null

    private val linearLayoutManager by lazy {
        object : LinearLayoutManager(contentBinding.recyclerView.context) {}.apply {
            stackFromEnd = true
        }
    }

    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    private var autoScroll = true

    private val cacheMsgQueue = LinkedBlockingDeque<MsgUIState>(200)

    fun bind(callback: OperateCallback) {
        setupViews(callback)
        initHeight(callback.getRoomInfo().play)
        reset()
        initCacheMsgCheck()
    }

    private fun initCacheMsgCheck() {
        // Cached messages are moved into the list in batches every 300 ms. The interval runs in
        // the owner's lifecycleScope.
        lifecycleOwner.lifecycleScope.startIntervalOperate(
            interval = 300
        ) { loadCacheMsg() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews(callback: OperateCallback) {
        contentBinding.uiMsgRvContainer.setTouchEventReceiver {
            callback.dispatchTouch(it)
        }
        contentBinding.tvUnreadNum.setOnClickListener {
            setAutoScroll(true)
            loadCacheMsg()
        }

        contentBinding.ivCollapse.setOnClickListener {
            if (!isNormalPlayType()) {
                setExpand(false)
            }
        }

        adapter.bind(callback.getRoomInfo().roomId, callback)
        // 添加头部
        var header =
            View(contentBinding.root.context)
        // The 1dp header is adapter position 0, which the at-newest-end checks compare against.
        header.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(
                1
            )
        )
        adapter.addHeaderView(header)
        // 添加尾部
        var footer =
            View(contentBinding.root.context)
        footer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(
                20
            )
        )
        adapter.addFooterView(footer)
        registerDataObserver()
        val rvMsg = contentBinding.recyclerView
        // Without an item animator, each batch inserted at position 0 appears at once.
        rvMsg.itemAnimator = null
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.Text.value, 20)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.Gift.value, 20)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.System.value, 10)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.MemberJoin.value, 20)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.Lottery.value, 20)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.Notice.value, 20)
        rvMsg.recycledViewPool.setMaxRecycledViews(RoomMsgUIStateType.Card.value, 20)
        rvMsg.setRecycledViewPool(rvMsg.recycledViewPool)


        rvMsg.setItemViewCacheSize(2)
        // 监听 RecyclerView 的滚动状态
        rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val firstVisibleItemPositionNew = linearLayoutManager.findFirstVisibleItemPosition()
                        // Auto-scroll resumes only when scrolling stops with the header (position
                        // 0) visible.
                        val autoScrollNew = firstVisibleItemPositionNew == 0
                        setAutoScroll(autoScrollNew)
                        scheduleTranslateCheck()
                    }
                }
            }
        })
        rvMsg.layoutManager = linearLayoutManager
        rvMsg.adapter = adapter
        rvMsg.setOnTouchListener { v, event ->
            handleTouch(event)
            // Returning false lets the RecyclerView still handle its own scrolling.
            false
        }
    }

    private fun hasEnoughMessages() = adapter.data.size >= 5

    private fun isNormalPlayType() = playType == null || playType == 1

    private fun loadCacheMsg() {
        // Flushing waits while autoScroll is off, so unread messages build up behind the unread
        // badge. It also waits while the height animation runs.
        if (autoScroll && cacheMsgQueue.isNotEmpty() && (heightAnimator == null || heightAnimator?.isRunning == false)) {
            var listData = mutableListOf<MsgUIState>()

            for (item in cacheMsgQueue) {
                listData.add(item)
            }
            // 清除缓存的消息
            cacheMsgQueue.clear()
            val maxCount = AppMemoryCache.deviceLevel
            // 超过上限时移除前100条消息
            if (maxCount > 150 && adapter.data.size > (maxCount)) {
                LogHelper.logInfo(TAG, "loadCacheMsg remove 0~100")
                for (i in 0..99) {
                    adapter.data.removeAt(adapter.data.size - 1)
                }
                // Adapter positions are shifted by the header, so the removed range starts at
                // headerLayoutCount plus the remaining data size.
                adapter.notifyItemRangeRemoved(adapter.headerLayoutCount + adapter.data.size, 100)
                LogHelper.logInfo(TAG, "loadCacheMsg remove 0~100 end")
            }
            // The queue holds oldest first. Reversing it and inserting at 0 leaves the last queued
            // message at data index 0, which is the end that postScrollToTop shows.
            adapter.addData(0, listData.reversed())
            postScrollToTop()
            updateUnreadNum()
        }
    }

    /**
     * Redraws the messages on screen, e.g. after a follow changed what they show.
     */
    fun refreshMsgList() {
        adapter.notifyDataSetChanged()
    }

    fun refreshMsgList(list: List<MsgUIState>?) {
        val newList = mutableListOf<MsgUIState>()
        if (!list.isNullOrEmpty()) {
            newList.addAll(list)
            newList.addAll(adapter.data)
            // The incoming list goes before the current data. A null or empty list leaves the
            // adapter unchanged.
            adapter.setNewInstance(newList.toMutableList())
            postScrollToTop()
        }
    }

    /**
     * How many messages the list shows now.
     */
    fun count(): Int = adapter.data.size

    /**
     * Shows or hides the whole message list, as the clean-screen mode does.
     */
    fun setMsgListVisible(visible: Boolean) {
        contentBinding.uiMsgRvContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun clearAdapter() {
        adapter.setList(null)
    }

    fun refreshMsgViewHeight(oldPlay: Int?, newPlay: Int?) {
        playType = newPlay
        LogHelper.logInfo(
            TAG,
            "refreshMsgViewHeight: oldPlay = $oldPlay , newPlay = $newPlay , isNormalPlayType = ${isNormalPlayType()}"
        )
        if (isNormalPlayType()) {
            contentBinding.ivCollapse.visibility = View.GONE
        }
        // Animates only when the play type really changed and the expansion state does not match
        // it: normal types expand, all others collapse.
        if (oldPlay != newPlay && isExpand != isNormalPlayType()) {
            setExpand(isNormalPlayType())
        }
    }

    fun addMsg(msgState: MsgUIState?, addOnFirst: Boolean = false) {
        msgState ?: return
        // 缓存达到100条时丢弃最早的11条
        if (cacheMsgQueue.size >= 100) {
            for (i in 0 until 11) {
                cacheMsgQueue.removeFirst()
            }
        }
        if (addOnFirst) {
            cacheMsgQueue.addFirst(msgState)
        } else {
            cacheMsgQueue.add(msgState)
        }
        updateUnreadNum()
    }

    fun reset() {
        contentBinding.recyclerView.recycledViewPool.clear()
        adapter.setList(null)
    }

    fun destroy() {
        LogHelper.logInfo(TAG, "destroy")
        adapterDataObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        reset()
    }

    private fun registerDataObserver() {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // Content changes scroll to the newest message only while auto-scroll is on.
                if (autoScroll) {
                    postScrollToTop()
                } else {
                    return
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                LogHelper.logInfo(
                    TAG,
                    "onItemRangeInserted positionStart:$positionStart itemCount:$itemCount"
                )
                scheduleTranslateCheck()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                LogHelper.logInfo(
                    TAG,
                    "onItemRangeRemoved positionStart:$positionStart itemCount:$itemCount"
                )
                scheduleTranslateCheck()
            }
        }

        // Unregistering any earlier observer keeps a repeated bind from delivering each callback
        // twice.
        adapterDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapterDataObserver = observer
        adapter.registerAdapterDataObserver(observer)
    }

    private fun scheduleTranslateCheck() {
        if (!RoomHelper.isAutoTranslateOpen()) {
            return
        }
        // The check is posted so it reads visible positions after the pending layout has run.
        contentBinding.recyclerView.post {
            doTranslateCheck()
        }
    }

    private fun doTranslateCheck() {
        // Visible positions include the header, so the header count is subtracted to get data
        // indices. getOrNull covers the header (-1), the footer past the data end, and the -1
        // returned when nothing is visible.
        val firstItemPos= linearLayoutManager.findFirstVisibleItemPosition() -adapter.headerLayoutCount
        val lastItemPos=linearLayoutManager.findLastVisibleItemPosition() - adapter.headerLayoutCount

        LogHelper.info(TAG, "doTranslateCheck firstItemPos: $firstItemPos, lastItemPos: $lastItemPos")

        for (index in firstItemPos..lastItemPos) {
            val mUIState = adapter.data.getOrNull(index)
            // Messages from the current user's identity are skipped, as are messages already
            // translating or already translated, so each message starts translation at most once.
            if(mUIState?.member?.identity!=UserInfoManager.getIdentity()&& mUIState is MsgUIState.TextMsg){
                if(mUIState.isTranslating()==false && mUIState.hasTranslatedContent()==false){
                    adapter.startTextTranslate(index,mUIState,true)
                }
            }

        }


    }


    private fun setExpand(isExpand: Boolean) {
        this.isExpand = isExpand
        animateToTargetHeight()
    }

    private fun handleTouch(event: MotionEvent?) {
        event ?: return
        val atBottom =
            when (event.action) {
                // While a finger is down or moving, the list is never treated as at the newest
                // end, so touching it stops auto-scroll.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_HOVER_MOVE -> {
                    false
                }

                else -> {
                    var position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // When no item is fully visible the first partly visible one is used. Position
                    // 0 is the header, so seeing it means the list sits at the newest end.
                    if (position == -1) {
                        position = linearLayoutManager.findFirstVisibleItemPosition()
                    }
                    position == 0
                }
            }
        if (!autoScroll && atBottom) {
            setAutoScroll(true)
            loadCacheMsg()
        } else {
            setAutoScroll(false)
        }
        if (event.action == MotionEvent.ACTION_MOVE && !isNormalPlayType() && !isExpand) {
            // 判断滑动方向
            if (lastTouchY == 0f) {//初始化
                lastTouchY = event.y
            } else {
                if (lastTouchY > event.y) {  //向上滑动
                    // 获取 RecyclerView 中的最后一项
                    var lastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    var firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // A swipe up on a collapsed list of a non-normal play type expands it to
                    // 300dp.
                    if (firstVisibleItemPosition < adapter.footerViewPosition || lastVisibleItemPosition != 0) {
                        setExpand(true)
                    }
                }
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            lastTouchY = 0f
        }
    }

    private fun getTargetHeight(): Int {
        return if (isExpand) {
            SizeHelper.dpToPx(300)
        } else {
            when (playType) {
                3, 4 -> {
                    SizeHelper.dpToPx(150)
                }

                5, 8 -> {
                    SizeHelper.dpToPx(70)
                }

                0 -> {
                    SizeHelper.dpToPx(150)
                }

                else -> {
                    SizeHelper.dpToPx(300)
                }
            }
        }
    }

    private fun updateUnreadNum() {
        if (!autoScroll && cacheMsgQueue.isNotEmpty()) {
            contentBinding.tvUnreadNum.visibility =
                if (cacheMsgQueue.size > 0) View.VISIBLE else View.GONE
            contentBinding.tvUnreadNum.text = String.format(
                getString(R.string.room_new_msgs),
                if (cacheMsgQueue.size > 99) "99+" else "${cacheMsgQueue.size}"
            )

        } else {
            contentBinding.tvUnreadNum.visibility = View.GONE
        }

    }


    /**
     * The list's visible height is the guideline's bottom margin.
     */
    private fun setGuideLineMargin(margin: Int) {
        val guideline = contentBinding.guideLineMsgListTop
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        guideline.layoutParams = params
    }


    private fun postScrollToTop() {
        contentBinding.recyclerView.post {
            // On an empty list there is nothing to scroll to.
            if (adapter.data.isEmpty()) {
                return@post
            }
            contentBinding.recyclerView.scrollToPosition(0)
            scheduleTranslateCheck()
        }
    }

    private fun initHeight(playType: Int?) {
        this.playType = playType
        var targetHeight = getTargetHeight()
        // Every expanded height and every play type not listed in getTargetHeight (including null
        // and 1) resolve to 300dp, so normal play types start expanded.
        isExpand = targetHeight == SizeHelper.dpToPx(300)
        LogHelper.logInfo(TAG, "initHeight $targetHeight , mIsExpand $isExpand")
        setGuideLineMargin(targetHeight)
    }

    private fun animateToTargetHeight() {
        val targetHeight = getTargetHeight()

        val guideline = contentBinding.guideLineMsgListTop
        val params = guideline.layoutParams as? ViewGroup.MarginLayoutParams
        // Starting from the current margin lets a cancelled animation continue from its partial
        // height instead of jumping.
        val currentHeight = params?.bottomMargin ?: 0

        if (targetHeight == currentHeight) return

        heightAnimator?.cancel()

        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                // 更新约束GuideLine的高度
                setGuideLineMargin(value)
            }
            duration = 500  // 动画时长
            addListener(HeightAnimatorListener(targetHeight, currentHeight))
            addListener(CollapseAnimatorListener(targetHeight, currentHeight))
            start()
        }
    }

    private fun setAutoScroll(scroll: Boolean) {
        // Auto-scroll can be turned off only once there are at least 5 messages. A shorter list
        // always keeps following new messages.
        if (scroll || hasEnoughMessages()) {
            autoScroll = scroll
        }
    }

    inner class HeightAnimatorListener(val targetHeight: Int, val currentHeight: Int) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 收起时先隐藏收起按钮
            if (targetHeight < currentHeight) {
                contentBinding.ivCollapse.visibility = View.GONE
            }
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    inner class CollapseAnimatorListener(val targetHeight: Int, val currentHeight: Int) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // When the height grew, the button shows only for non-normal play types. After
            // shrinking, the list is brought back to the newest message.
            contentBinding.ivCollapse.visibility =
                if (targetHeight >= currentHeight && !isNormalPlayType()) View.VISIBLE else View.GONE
            if (targetHeight < currentHeight) {
                postScrollToTop()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
