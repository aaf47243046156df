/*
 * Defines the profile-edit view and presenter pair. The presenter loads the user, updates the
 * birthday, uploads avatars and refreshes, and it reports back through the view callbacks for
 * loaded data, picked media, a saved birthday and underage status.
 */
package com.solvotec.user.edit

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.media.picker.PickedMediaInfo
import app.model.UnderageStatusData

interface EditProfileContract {
    interface View2 : BaseView {
        fun onMediaSelected(localMedia: PickedMediaInfo)
        fun onBirthdayUpdated(birthday: String)
        fun onUserInfoLoaded(userInfo: UserInfo)
        fun onUnderageStatus(underageStatusData: UnderageStatusData)
    }

    interface Presenter : MvpPresenter<View2> {
        fun uploadAvatar(media: PickedMediaInfo)
        fun getUserInfo()
        fun updateBirthday(birthday: String)
        fun refreshPage()
    }
}
