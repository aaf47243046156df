/*
 * Shows the room's voice changers as a fixed four-column grid and lets a tap turn one on or off.
 * initView asks RoomVoiceChangerPresenter for the list, and showVoiceChangers fills the adapter. A
 * tap sends the item's id, its inverted using flag and the room id to the presenter. The room id
 * comes from the arguments that newInstance sets.
 */
package com.solvotec.room.core.tool.voice_changer

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.room.R
import app.binding5.RoomListBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.DialogFraConfig
import app.log.getColor
import room.voicechanger.RoomVoiceChangerItem
import room.voicechanger.VoiceChangerAdapter

class RoomVoiceChangerDialog : BaseDialogFragment<RoomVoiceChangerPresenter>(),
    VoiceChangerContract.VoiceChangerView {

    val binding by lazy(LazyThreadSafetyMode.NONE) { RoomListBinding.inflate(layoutInflater) }
    val adapter: VoiceChangerAdapter by lazy(LazyThreadSafetyMode.NONE) { createVoiceChangerAdapter() }

    /**
     * Read lazily from the arguments; it falls back to an empty string when there are no arguments
     * or the key is absent.
     */
    private val roomId: String by lazy { readRoomId() }

    companion object {
        const val ARG_ROOM_ID = "arg_room_id"
        fun newInstance(roomId: String): RoomVoiceChangerDialog {
            val bundle = Bundle()
            val dialog = RoomVoiceChangerDialog()
            bundle.putString(ARG_ROOM_ID, roomId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun readRoomId(): String {
        return arguments?.getString(ARG_ROOM_ID, "") ?: ""
    }

    private fun createVoiceChangerAdapter(): VoiceChangerAdapter {
        return VoiceChangerAdapter()
    }

    private fun onVoiceItemClick(position: Int) {
        // position comes from the adapter's click listener, so it indexes the list currently
        // shown.
        val item = adapter.data[position]
        // Requests the opposite of the item's current using state; the grid itself changes when a
        // new list reaches showVoiceChangers.
        mPresenter.setVoiceEnabled(item.id, !item.using, roomId)
    }

    override fun onReload() {
        mPresenter.loadVoiceChangers()
    }

    override fun onClose() {
        dismiss()
    }

    override fun createPresenter() = RoomVoiceChangerPresenter()

    override fun showVoiceChangers(voiceChangerList: MutableList<RoomVoiceChangerItem>) {
        adapter.setList(voiceChangerList)
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.loadSirTarget = binding.recyclerView
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        // Scrolling is disabled in both directions, so every item has to fit within the list's
        // bounds.
        binding.recyclerView.layoutManager =
            object : GridLayoutManager(context, 4) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onVoiceItemClick(position)
        }

        binding.recyclerView.addItemDecoration(object : DividerItemDecoration(context) {
            // The same divider is built for every position.
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder()
                    .setSideLine(true, getColor(R.color.color_262638), 10.0f, 0.0f, 0.0F)
                    .create()
            }
        })
        mPresenter.loadVoiceChangers()
    }


}
