/*
 * Declares an empty MVP contract: a View2 based on BaseView and a Presenter typed to View2.
 */
package app.contract

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface ListContract {
    interface View2 : BaseView {

    }

    interface Presenter : MvpPresenter<View2> {

    }
}
