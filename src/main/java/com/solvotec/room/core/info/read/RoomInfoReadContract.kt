/*
 * Pairs the read-only room info view with its presenter: the presenter starts a translation, and
 * the view receives either the text or an error.
 */
package com.solvotec.room.core.info.read

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class RoomInfoReadContract {

    interface RoomInfoReadView : BaseView {
        fun showTranslation(translatedContent: String?)
        fun onTranslateError()
    }

    interface RoomInfoReadPresenter : MvpPresenter<RoomInfoReadView> {
        fun translate(content: String, contentOwnerId: String?)
    }
}
