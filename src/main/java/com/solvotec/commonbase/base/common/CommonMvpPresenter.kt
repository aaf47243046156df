/*
 * Presenter for CommonMvpView that takes all its behaviour from BasePresenterImp and adds no
 * members.
 */
package com.solvotec.commonbase.base.common

import com.solvotec.commonbase.base.BasePresenterImp

class CommonMvpPresenter : BasePresenterImp<CommonMvpContract.CommonMvpView>() ,
    CommonMvpContract.CommonPresenterApi {
}
