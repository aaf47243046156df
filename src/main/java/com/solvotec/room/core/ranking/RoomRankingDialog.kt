/*
 * Shows room rankings with a summary of the current room's rank, its score and the gap to the
 * place above. initView reads the room id and the interaction flag from the arguments, wires the
 * list and buttons, then starts loading through RoomRankingPresenter. The presenter answers
 * through showRankingList and navigateToRoom. Tapping another room switches to it directly or,
 * while interacting, only after a leave prompt is confirmed.
 */
package com.solvotec.room.core.ranking

import adapter.BaseItemAdapter
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.weight.ListEmptyView
import com.solvotec.room.R
import ui.dialog.DialogFraConfig
import app.binding5.DetailPageBinding
import app.dialog.NoticeDialogUtil
import gift.RoomMemberListener
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import insets.navigationBarHeight
import app.model.RoomRankingInfo

class RoomRankingDialog : BaseDialogFragment<RoomRankingPresenter>(), RoomRankingContract.View2 {

    private val binding by lazy { inflateBinding() }
    private val adapter by lazy { createAdapter() }
    /**
     * Null until initView reads it; a missing or empty id dismisses the dialog there.
     */
    private var roomId: String? = null
    /**
     * When true, switching rooms needs a confirmed leave prompt first.
     */
    private var isInteract: Boolean = false
    var listener: RoomMemberListener? = null
    var callback: Callback? = null

    /**
     * Tells the host to close before opening the chosen room.
     */
    override fun navigateToRoom(roomData: RoomData) {
        callback?.close()
        RouterHelper.openRoomCore(context, roomData, source = "RoomRankList")
    }

    interface Callback {
        fun close()
    }

    override fun createPresenter() = RoomRankingPresenter()

    /**
     * Ranks 1 to 3 get gold, silver and bronze; any other value, including 0, gets gray.
     */
    private fun brushRank(value: Int): Int {
        return util.getColor(
            when (value) {
                1 -> R.color.text_color_1_gold
                2 -> R.color.text_color_2_silver
                3 -> R.color.text_color_3_bronze
                else -> R.color.text_gray
            }
        )
    }

    /**
     * Uses the entry just above the room to compute the points needed to move up; for example, an
     * own ceilScore of 40 under an entry at 55 gives 15.
     */
    private fun updateRanking(roomRankings: List<RoomRankingInfo>, roomId: String) {
        val index = roomRankings.findRankIndex(roomId)
        // An absent room shows rank "-", score "0" and a tip with the score at index 50, or 1 when
        // the list has 50 entries or fewer.
        if (index == null) {
            binding.titleView.text = "-"
            binding.titleView.setTextColor(util.getColor(R.color.text_gray))
            val rankingValue: Number = roomRankings.getOrNull(50)?.score ?: 1
            binding.iconText.text = "0"
            binding.bodyText.text = util.getString(R.string.room_ranking_close_star_tip).format(rankingValue)
            return
        }
        // The top room has no entry above it, so its gap falls back to 1.
        val prevOne = roomRankings.getOrNull(index - 1)
        val curr = roomRankings[index]
        val rankingValue = curr.ranking
        val scoreValue = curr.ceilScore
        val nextScore = prevOne
        val roundNextScore = nextScore?.let { it.ceilScore - scoreValue } ?: 1

        binding.iconText.text = scoreValue.toString()
        binding.titleView.text = rankingValue.toString()
        binding.titleView.setTextColor(brushRank(rankingValue))
        // A tie or a negative gap still shows as 1.
        val step = roundNextScore.coerceAtLeast(1).toString()
        // Rank comes from the entry's ranking field, not from its list position; rank 1 gets a
        // fixed message.
        binding.bodyText.text = when (rankingValue) {
            1 -> util.getString(R.string.room_ranking_close_star)
            else -> util.getString(R.string.room_ranking_tip).format(step)
        }
    }

    override fun onReload() {
        mPresenter.loadRankingData()
    }

    /**
     * Returns the first matching index, so a duplicated room id resolves to its earliest entry;
     * returns null when the room is absent.
     */
    private fun List<RoomRankingInfo>.findRankIndex(roomId: String): Int? {
        forEachIndexed { index, ranking ->
            if (ranking.getRoomIdValue() == roomId) {
                return index
            }
        }
        return null
    }

    private fun inflateBinding(): DetailPageBinding {
        val binding = DetailPageBinding.inflate(layoutInflater)
        return binding
    }

    private fun createAdapter(): BaseItemAdapter {
        return BaseItemAdapter()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.loadSirTarget = binding.recyclerView
        uiConfig.lightNavigationBarIcon = true
    }

    /**
     * Only views registered through addClick reach here; the gift button reports null as the
     * selected member.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivQuestion -> showConfirmDialog()
            R.id.ivSendGift -> listener?.onMemberSelected(null)
        }
    }

    override fun initView() {
        roomId = arguments?.getString(ARG_ROOM_ID)
        isInteract = arguments?.getBoolean(ARG_IS_INTERACT) ?: false
        if (roomId.isNullOrEmpty()) {
            dismiss()
            return
        }

        // Pads the bottom by the navigation bar height to keep the content clear of it.
        binding.clContent.setPadding(0, 0, 0, binding.clContent.navigationBarHeight)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // Out-of-range positions and the current room's own row are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            val currentRoomId = roomId
            if (currentRoomId.isNullOrEmpty() || item.getRoomIdValue() == currentRoomId) return@setOnItemClickListener
            if (isInteract) {
                NoticeDialogUtil(context).buildDialog(
                    content = R.string.message_room_leave,
                    showNegativeBtn = true,
                    onPositiveClick = {
                        confirmTargetRoom(currentRoomId, item)
                    })
            } else {
                mPresenter.toTargetRoom(currentRoomId, item.getRoomIdValue())
            }

        }

        val emptyView = ListEmptyView(binding.recyclerView.context).apply {
            showPicWithMessage(R.drawable.ic_ranking_empty, "")
            ivEmpty.updateLayoutParams {
                width = SizeHelper.dpToPx(250)
                height = SizeHelper.dpToPx(180)
            }
        }
        adapter.setEmptyView(emptyView)

        // Gift sending is hidden in teen mode.
        binding.ivSendGift.isVisible = !SpHelper.isTeenMode()
        addClick(binding.ivQuestion, binding.ivSendGift)
        // Loading starts last, once the adapter and empty view are ready for results.
        onReload()
    }

    /**
     * Info-only dialog with start-aligned content, cancelAble false and no positive action.
     */
    fun showConfirmDialog() {
        NoticeDialogUtil(context).buildDialog(
            R.string.room_ranking_close_star_dialog,
            content = R.string.room_ranking_close_star_dialog_tip,
            showNegativeBtn = true,
            contentGravity = Gravity.START,
            positiveText = R.string.common_tip,
            cancelAble = false
        )
    }

    private fun confirmTargetRoom(currentRoomId: String, item: RoomRankingInfo) {
        mPresenter.toTargetRoom(currentRoomId, item.getRoomIdValue())

    }

    /**
     * Shows and fills the own-rank block only when a room id is set.
     */
    override fun showRankingList(roomRankings: List<RoomRankingInfo>) {
        adapter.setNewInstance(roomRankings.toMutableList())

        val roomId = roomId ?: return
        binding.cgSelfRankingInfo.isVisible = true
        updateRanking(roomRankings, roomId)
    }

    /**
     * Drops the host references once the view is gone.
     */
    override fun onDestroyView() {
        callback = null
        listener = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_ROOM_ID = "arg_room_id"
        const val ARG_IS_INTERACT = "arg_is_interact"

        /**
         * initView reads these arguments back, and Android restores them if the fragment is
         * recreated.
         */
        fun newInstance(roomId: String, isInteract: Boolean): RoomRankingDialog {
            return RoomRankingDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ROOM_ID, roomId)
                    putBoolean(ARG_IS_INTERACT, isInteract)
                }
            }
        }
    }
}
