/*
 * Pairs a presenter that loads voice changers and switches one on or off for a room with a view
 * that shows the list or closes.
 */
package com.solvotec.room.core.tool.voice_changer

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import room.voicechanger.RoomVoiceChangerItem

interface VoiceChangerContract {
    interface VoiceChangerPresenter : MvpPresenter<VoiceChangerView> {
        fun loadVoiceChangers()
        fun setVoiceEnabled(voiceId: String, use: Boolean, roomId: String)
    }

    interface VoiceChangerView : BaseView {
        fun showVoiceChangers(voiceChangerList: MutableList<RoomVoiceChangerItem>)
        fun onClose()
    }
}
