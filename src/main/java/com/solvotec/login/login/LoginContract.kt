/*
 * Defines the MVP contract: view callbacks implemented by LoginActivity, and presenter operations
 * for preparing login and loading data.
 */
package com.solvotec.login.login

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface LoginContract {
	interface LoginView : BaseView {
		fun updateUnreadCount(count: Int)
		fun contactDevTeam()
		fun onLoginError(msg: String?)
	}

	interface LoginPresenter : MvpPresenter<LoginView> {
		fun initPresenterData(init: Boolean)
		fun prepareLogin()
	}
}
