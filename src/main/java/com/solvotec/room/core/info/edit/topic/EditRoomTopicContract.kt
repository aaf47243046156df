/*
 * Declares the view and presenter interfaces for editing a room topic; the presenter reports the
 * saved topic back through onTopicUpdated.
 */
package com.solvotec.room.core.info.edit.topic

import android.text.Editable
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class EditRoomTopicContract {

    interface View : BaseView {
        fun onTopicUpdated(topic: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun updateTopic(roomId: String?, text: Editable?)
    }
}
