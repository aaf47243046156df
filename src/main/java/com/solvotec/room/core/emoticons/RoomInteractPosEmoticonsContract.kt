/*
 * Links the emoticon panel's view and presenter: getData fetches the list and delivers it through
 * showEmoticons, and useEmoticon sends a chosen emoticon to a room.
 */
package com.solvotec.room.core.emoticons

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import room.interact.emoticon.RoomInteractPosEmoticonsItemUIState as EmoticonUiState

interface RoomInteractPosEmoticonsContract {

    interface EmoticonsView: BaseView {
        fun showEmoticons(uiStateList: List<EmoticonUiState>)
    }

    interface EmoticonsPresenter: MvpPresenter<EmoticonsView> {
        fun useEmoticon(roomId: String, id: Int)
        fun getData()
    }

}
