/*
 * Declares the contract between a homepage screen and its presenter. The presenter loads a profile
 * by user id, follows or blocks a user and updates the introduction. The view receives profile,
 * follow, block and introduction states, along with error and block-success callbacks.
 */
package com.solvotec.user.homepage

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo
import app.model.OtherHomepageInfoV2

interface HomepageContract {

  interface HomepageView : BaseView {
    fun showUserInfo(userInfo: UserInfo)
    fun showFollowState(followed: Boolean)
    fun showBlackState(black: Boolean)
    fun showIntroduction(originDesc: String, translatedDesc: String)
    fun showHomepageError()
    fun showBlockSuccess()
    fun showHomepageInfo(homepageInfo: OtherHomepageInfoV2)
  }

  interface HomepagePresenterApi : MvpPresenter<HomepageView> {
    fun loadHomepage(userId: String)
    fun followUser(userId: String?, follow: Boolean?)
    fun blockUser(identity: String, black: Boolean)
    fun updateIntroduce(introduce: String?, contentOwnerId: String?)
  }
}
