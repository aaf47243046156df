/*
 * A dialog fragment that shows a five-column grid of emoticons and sends the tapped one to the
 * room whose id was given to newInstance. initView sets up the grid and the click handler, then
 * asks the presenter for data. The presenter answers through showEmoticons, which fills the
 * adapter. A tap is sent only when the host-supplied usable check returns true; otherwise a toast
 * is shown. onReload repeats the fetch.
 */
package com.solvotec.room.core.emoticons

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import ui.dialog.DialogFraConfig
import room.interact.emoticon.RoomInteractPosEmoticonsItemUIState as EmoticonUiState
import room.interact.emoticon.EmoticonsAdapter
import kotlin.LazyThreadSafetyMode

class RoomInteractPosEmoticonsDialog :
    BaseDialogFragment<RoomInteractPosEmoticonsPresenter>(),
    RoomInteractPosEmoticonsContract.EmoticonsView {

    // 使用表情前的可用性检测
    private var usableCheck: (() -> Boolean)? = null
    /**
     * Falls back to an empty string when the dialog was not created through newInstance.
     */
    private val roomId: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_ROOM_ID) ?: "" }
    /**
     * Lazy, so initUiConfig and initView work on the same inflated instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingFactory(this))
    private val adapter: EmoticonsAdapter by lazy(LazyThreadSafetyMode.NONE) { EmoticonsAdapter() }

    override fun createPresenter(): RoomInteractPosEmoticonsPresenter = RoomInteractPosEmoticonsPresenter()

    override fun showEmoticons(uiStateList: List<EmoticonUiState>) {
        adapter.setList(uiStateList)
    }

    fun setUsableCheck(checkFun: () -> Boolean) {
        usableCheck = checkFun
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.apply {
            rootView = binding.root
            loadSirTarget = binding.recyclerView
            lightNavigationBarIcon = true
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            // The span count of 5 must match the % 5 column math in ItemDivider.
            layoutManager = GridLayoutManager(this@RoomInteractPosEmoticonsDialog.context, 5)
            adapter = this@RoomInteractPosEmoticonsDialog.adapter
            addItemDecoration(ItemDivider(this@RoomInteractPosEmoticonsDialog.context))
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                // If setUsableCheck was never called, the check counts as failed, and every tap
                // only shows the toast.
                if (usableCheck?.invoke() == true) {
                    mPresenter.useEmoticon(roomId, it.id)
                } else {
                    showToast(getString(R.string.room_interact_emoticons_on_press))
                }
            }
        }
        mPresenter.getData()
    }

    override fun onReload() {
        mPresenter.getData()
    }

    companion object {
        const val ARG_ROOM_ID = "arg_room_id"
        fun newInstance(roomId: String) = RoomInteractPosEmoticonsDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM_ID, roomId)
            }
        }
    }

}
