/*
 * Contract for joining an interaction: the presenter joins a room or fetches identity verification
 * info, and the view shows messages, closes, or runs verification prompts.
 */
package com.solvotec.room.core.interact

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface JoinInteractContract {

    interface JoinInteractView : BaseView {
        fun showMessage(message: String)
        fun closeDialog()
        fun showFaceIdAuthDialog()
        fun toFaceIdAuth(authUrl: String)
    }

    interface JoinInteractPresenter : MvpPresenter<JoinInteractView> {
        fun joinInteract(roomId: String, applyIndex: Int? = null)
        fun getFaceIdAuthInfo()
    }
}
