/*
 * Declares the view callbacks and presenter requests that connect the notice screen with its
 * presenter.
 */
package com.solvotec.moment.notice

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model2.InteractItem

interface MomentNoticeContract {

  interface View2 : BaseView {
    fun showNotice(data: List<InteractItem>, isRefresh: Boolean, notMore: Boolean)

    fun finishLoading()

    fun followSuccess(position: Int)
  }

  interface Presenter : MvpPresenter<View2> {
    /**
     * Defaults to loading the next page; passing true restarts at page 1.
     */
    fun getNotice(isRefresh: Boolean = false)

    fun follow(identity: String, position: Int)
  }
}
