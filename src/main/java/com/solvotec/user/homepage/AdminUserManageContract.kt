/*
 * Pairs the admin user-management view callbacks with the presenter requests that feed them:
 * shortcut lists keyed by an integer type, reset options, and three timed restrictions that all
 * report success through one callback.
 */
package com.solvotec.user.homepage

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface AdminUserManageContract {

  interface AdminUserView : BaseView {
    fun showShortcuts(type: Int, shortcust: List<String>)

    fun showResetOptions(resetType: Int, resetReasons: List<String>)

    fun showOperationSuccess()
  }

  interface AdminUserPresenterApi : MvpPresenter<AdminUserView> {
    fun loadAllShortcuts()

    fun getShortcuts(type: Int, isInit: Boolean = false)

    fun getResetOptions(resetType: Int? = null)

    fun getDefaultResetOptions()

    fun banAccount(userId: String, content: String, day: Int, sendAlert: Boolean)

    fun forbidEnterRoom(userId: String, content: String, day: Int)

    fun forbidGreet(userId: String, content: String, day: Int)
  }
}
