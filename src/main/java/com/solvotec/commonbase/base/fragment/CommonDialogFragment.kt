/*
 * Dialog-fragment base whose presenter is a new DefaultBasePresenter and whose view also
 * implements PresenterContracts.ViewContract.
 */
package com.solvotec.commonbase.base.fragment

import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts

abstract class CommonDialogFragment : BaseDialogFragment<DefaultBasePresenter>() ,
    PresenterContracts.ViewContract {
    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }
}
