/*
 * Concrete presenter that joins BasePresenterImp for View2 with ListContract.Presenter and adds no
 * members of its own.
 */
package app.contract

import com.solvotec.commonbase.base.BasePresenterImp

class PresenterImpl : BasePresenterImp<ListContract.View2>(), ListContract.Presenter {

}
