/*
 * Declares the profile-editing contract pair: EditProfileView extends MvpPresenter typed on
 * ProfileEditCallback and pushes nickname, introduction, user type and interest languages, while
 * ProfileEditCallback extends BaseView to receive upload completion and ModifyUserDataLimit
 * results.
 */
package com.solvotec.user.edit

import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.LanguageInfo

interface EditProfileContract2 {

    interface EditProfileView : MvpPresenter<ProfileEditCallback> {

        fun showNickname(nickname: String)

        fun showIntroduce(introduce: String)

        fun showUserType(type: Int)

        fun showInterestLanguages(interestLanguages: List<LanguageInfo>)
    }

    interface ProfileEditCallback : BaseView {

        fun onUploadFinished()

        fun onSuccessResult(successData: ModifyUserDataLimit)
    }
}
