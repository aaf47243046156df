/*
 * Defines the MVP pair for registration: the presenter submits a login type, optional picked
 * media, nickname, birthday and gender, and the view exposes onRegisterDone.
 */
package com.solvotec.login.register

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.media.picker.PickedMediaInfo

interface RegisterContract {

    interface RegisterView : BaseView {
        fun onRegisterDone()
    }

    interface RegisterPresenter : MvpPresenter<RegisterView> {
        fun submitProfile(loginType: Int, media: PickedMediaInfo?, nickname: String, birthday: String, gender: Int)
    }
}
