/*
 * Stacks gift drawer views in a LinearLayout and reuses them. addDrawer takes a view from the pool
 * or creates one, binds the gift and plays its entry animation. When the view reports removal, it
 * is detached, pooled and reset, and the owner is asked for the next gift through the listener set
 * with setOnRequestNextListener. updateSerialNumber lets a repeated gift add to the count on a
 * view already showing, and dismissOldest and clearAll end views early.
 */
package com.solvotec.room.weight.gift

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.log.LogHelper
import app.room.RoomGiftNotice
import drawer.DrawerListener
import java.util.concurrent.LinkedBlockingQueue

/**
 * 回收池（对象复用）：移除后的 RoomGiftDrawerView 放入对象池，再次添加时优先复用
 */
class RoomGiftDrawerContainer : LinearLayout {
    companion object {
        const val TAG = "RoomGiftDrawerContainer"
    }

    /**
     * Unbounded queue, so put never blocks and poll returns null when it is empty; addDrawer's
     * removal path puts views here only after detaching them.
     */
    private val drawerPool = LinkedBlockingQueue<RoomGiftDrawerView>()

    // 回调：通知外部“请求下一条礼物”
    private var onRequestNext: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /* -------------------------------------------------------------
     *  核心流程：addDrawer() → 移除后再次请求下一条
     * ------------------------------------------------------------- */

    /**
     * 全部清除，恢复初始状态
     */
    fun clearAll() {
        // Attached and pooled views are released at once, but removal from the layout is posted.
        // Until that runs, getShowingCount still counts the old children, and none of them go back
        // to the pool.
        drawerPool.forEach { view ->
            view.release()
        }
        children.forEach { child ->
            if (child is RoomGiftDrawerView) {
                child.release()
            }
        }

        drawerPool.clear()

        //移除所有的View
        post {
            removeAllViews()
        }

    }

    /**
     * 驱动最久显示中的
     */
    fun dismissOldest(minDuration: Long) {
        // Checks children in layout order and fades at most one: the first whose time since
        // dismissStartTime exceeds minDuration. For example, 1500 ms elapsed against a minDuration
        // of 1000 qualifies.
        children.forEach { child ->
            if (child is RoomGiftDrawerView) {
                val remain = System.currentTimeMillis() - child.dismissStartTime
                if (remain > minDuration) {
                    child.restartFade()
                    return
                }
            }
        }

    }

    fun setOnRequestNextListener(onRequestNext: () -> Unit) {
        this.onRequestNext = onRequestNext
    }

    // 供外部判断：容器中显示中的数量
    fun getShowingCount(): Int {
        return children.count { it is RoomGiftDrawerView }
    }

    // ---------------- ★ 核心流程：addDrawer() → 移除后再次请求下一条 ----------------

    /**
     * 容器中 是否由指定的礼物id相同
     */
    fun updateSerialNumber(serialId: String, step: Int): Boolean {
        // Only attached views are searched. True means the step was queued on the view with this
        // serialId, so no new drawer is needed.
        children.forEach { child ->
            if (child is RoomGiftDrawerView) {
                if (child.serialId == serialId) {
                    child.enqueueNumber(step)
                    return true
                }
            }
        }
        return false
    }

    fun addDrawer(giftNotice: RoomGiftNotice) {
        // 2. 从回收池拿，否则 new 一个
        var view = drawerPool.poll()
        if (view == null) {
            view = RoomGiftDrawerView(context)
        }
        // 3. 绑定数据，准备动画
        view.showGift(
            giftNotice,
            object : DrawerListener {
                override fun onReadyForNext() {
                    onRequestNext?.invoke()
                }

                override fun onRemove() {
                    // The view is detached before pooling so a reused view has no parent, and
                    // reset runs after it is queued.
                    removeView(view)
                    // 回收
                    drawerPool.put(view)
                    // 重置
                    view.reset()
                    // 通知外部：我空出来一个槽位，你可以发下一条
                    onRequestNext?.invoke()
                }
            })
        // 4. 挂载到容器
        try {
            // 如果之前已有 parent 则先 remove（兼容复用）
            (view.parent as? ViewGroup)?.removeView(view)
            // addView throws if the view still has a parent. A failure is only logged, and the
            // entry animation below still runs.
            addView(view)
        } catch (e:Exception){
            LogHelper.logError("CatchUtils","RoomGiftDrawerContainer-addDrawerView failure error = ${e.message}")
        }
        // 5. 开启入场动画
        view.playEntryAnimation()
    }
}
