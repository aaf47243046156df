/*
 * Lifecycle-bound list adapter for gift panel items that picks a row layout from each state's
 * uiType. Changes are made by mutating the held state objects in place, then calling
 * notifyItemChanged with a list of PAYLOAD_* codes so bound views refresh only the parts that
 * changed. Two methods fetch a prop's next expiry through runOnCoroutine and notify only when the
 * fetched values differ from the held ones.
 */
package gift

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import app.common.flow.ApiResult
import app.model.PropUseResult
import app.room.gift.RoomGiftBackpackItemProvider
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import app.gift.RoomGiftPanelAdProvider
import netdata.NetData
import room.gift.panel.RoomGiftPanelItemProvider

class GiftPanelItemAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleProviderAdapter<RoomGiftPanelItemUIState>(lifecycleOwner) {

    /**
     * Payload codes travel in lists, so one refresh can combine them, for example COUNT with INFO
     * after a prop is used.
     */
    companion object {
        const val TAG = "RoomGiftPanelItemUIAdapter"

        // 更新count
        const val PAYLOAD_COUNT = 0

        // 更新选中状态
        const val PAYLOAD_SELECTED = 1

        // 更新礼物面板信息
        const val PAYLOAD_INFO = 2

        // 替换礼物
        const val PAYLOAD_REPLACED = 3
    }

    /**
     * getItemType maps each row to one of these providers through the state's uiType.type.
     */
    init {
        addItemProvider(RoomGiftPanelItemProvider())
        addItemProvider(RoomGiftBackpackItemProvider())
        addItemProvider(RoomGiftPanelAdProvider())
    }

    override fun getItemType(
        data: List<RoomGiftPanelItemUIState>, position: Int,
    ): Int = data[position].uiType.type

    // 选中条目
    fun selectItem(pos: Int) {
        // Tapping an already selected item returns early, so no rows are refreshed.
        getItem(pos).apply {
            if (selected) return
        }

        // Every selected row is cleared and refreshed, not just the first one found.
        data.forEachIndexed { i, server ->
            if (server.selected) {
                server.selected = false
                notifyItemChanged(i, listOf(PAYLOAD_SELECTED))
            }
        }
        getItem(pos).selected = true


        notifyItemChanged(pos, listOf(PAYLOAD_SELECTED))
    }

    /**
     * Returns the first selected item in list order, or null when none is selected.
     */
    fun getSelectedItem(): RoomGiftPanelItemUIState? {
        data.forEach {
            if (it.selected) return it
        }
        return null
    }

    /**
     * Each row whose id matches gets the new count and its own refresh.
     */
    fun updateCount(id: Int, count: Int) {
        data.forEachIndexed { index, state ->
            if (state.id != id) return@forEachIndexed
            // 更新 count 状态
            state.count = count
            notifyItemChanged(index, listOf(PAYLOAD_COUNT))
        }
    }

    // 更新 背包相关信息
    fun updateItemInfo(info: PropUseResult) {
        // pos ends as the index of the last matching row; null means no row matched and nothing is
        // notified.
        var pos: Int? = null
        data.forEachIndexed { index, state ->
            if (info.propId == state.id) {
                state.time = info.expiredTime
                state.count = info.count
                pos = index
            }
        }
        // 更新count和过期时间
        pos?.run {
            notifyItemChanged(this, listOf(PAYLOAD_COUNT, PAYLOAD_INFO))
        }
    }

    /**
     * 檢查道具是否過期，更新道具數據，刷新UI
     */
    fun refreshItem(index: Int, state: RoomGiftPanelItemUIState) {
        // 先刷新
        notifyItemChanged(index, listOf(PAYLOAD_INFO))
        // The view has already redrawn from current data; this fetch only triggers a second redraw
        // when the expiry changed.
        runOnCoroutine {
            val uid = UserInfoManager.getIdentity()
            val result = NetData.Room.getPropNextExpire(uid, state.id)
            if (result is ApiResult.Failure) return@runOnCoroutine
            // Any result that is not a Failure is read as Success; a missing propInfo gives a null
            // time.
            val time = (result as ApiResult.Success).data.propInfo?.expireTimeValue
            if (time == state.time) return@runOnCoroutine
            state.time = time
            notifyItemChanged(index, listOf(PAYLOAD_INFO))
        }
    }

    fun notifyItemInfoChange(id: Int) {
        runOnCoroutine {
            // -1 marks no match; if several rows share the id, the last one wins.
            var position = -1
            var state: RoomGiftPanelItemUIState? = null
            data.forEachIndexed { index, temp ->
                if (temp.id == id) {
                    position = index
                    state = temp
                }
            }

            state?.let {
                if (position == -1) {
                    return@runOnCoroutine
                }
                val uid = UserInfoManager.getIdentity()
                val result = NetData.Room.getPropNextExpire(uid, it.id)
                if (result is ApiResult.Failure) return@runOnCoroutine
                val res = (result as ApiResult.Success).data
                val info = res.propInfo
                // With held time 100 and count 3, a reply of time 100 and count 3 stops here
                // without a refresh.
                if (info?.expireTimeValue == it.time && res.count == it.count) {
                    return@runOnCoroutine
                }
                // A null count from the server is stored as 0.
                it.count = res.count ?: 0
                it.time = res.propInfo?.expireTimeValue
                // The list may have changed while the request ran, so the index is checked against
                // the current size.
                if (position < 0 || position >= data.size) {
                    return@runOnCoroutine
                }
                notifyItemChanged(position, listOf(PAYLOAD_COUNT, PAYLOAD_INFO))
            }
        }
    }

    // 替换礼物
    fun replaceItem(needReplaceId: Int, replaceState: RoomGiftPanelItemUIState) {
        // Only the first row with the id is replaced, and the new state is marked selected before
        // it is stored.
        val idx = data.indexOfFirst { it.id == needReplaceId }
        if (idx < 0) return
        replaceState.selected = true
        data[idx] = replaceState
        notifyItemChanged(idx, listOf(PAYLOAD_REPLACED))
    }

}
