/*
 * Lists the chat settings operations the activity asks for and the view setters through which the
 * presenter returns their results.
 */
package com.solvotec.chat.setting.c2c

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.chat.entity.UserAutoTranslate

interface ChatSettingContract {

    interface Presenter : MvpPresenter<View2> {

        /**
         * Despite the parameter name, the activity passes an identity-userId key here and to
         * updateAutoTranslate.
         */
        fun loadUserSettings(userId: String)
        fun saveAutoTranslate(userAutoTranslate: UserAutoTranslate)
        fun updateAutoTranslate(userId: String, isOpen: Boolean)
        fun updateFollow(userId: String?, isFollow: Boolean)
        fun updateBlock(userId: String?, isBlock: Boolean)
        /**
         * Nullable because the activity passes userId without checking it first.
         */
        fun loadUserProfile(userId: String?)
    }

    interface View2 : BaseView {

        fun setBlocked(isBlock: Boolean)

        fun setAutoTranslate(autoTranslate: UserAutoTranslate?)

        fun setFollow(isFollow: Boolean)

        fun setNickname(nickname: String)

        fun openDetail()

        fun setAlias(userAlias: String)
    }
}
