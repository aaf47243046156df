/*
 * Declares the two sides of the likes screen: the presenter fetches pages by moment id and answers
 * through showUsers or onLoadError.
 */
package com.solvotec.moment.like

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.UserInfo

interface MomentLikesContract {

  interface View2 : BaseView {
    fun showUsers(users: List<UserInfo>, isRefresh: Boolean, notMore: Boolean)
    fun onLoadError()
  }

  interface Presenter : MvpPresenter<View2> {
    fun getLikes(momentId: Int, isRefresh: Boolean = false)
  }
}
