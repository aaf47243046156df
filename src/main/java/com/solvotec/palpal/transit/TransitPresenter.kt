/*
 * Fulfils the presenter contract purely through the inherited base presenter, adding nothing.
 */
package com.solvotec.palpal.transit

import com.solvotec.commonbase.base.BasePresenterImp

class TransitPresenter : BasePresenterImp<TransitContract.View>(), TransitContract.Presenter
