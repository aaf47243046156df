/*
 * Fetches relationship info for an id inside the base presenter's coroutine helper, then passes
 * the unwrapped data to the view or shows the failure's message as a toast.
 */
package com.solvotec.moment.publish.template

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import net.NetData

class LoveManorMomentTemplatePresenter : BasePresenterImp<TemplateContract.TemplateView>(),
    TemplateContract.TemplatePresenter {
    override fun loadTemplate(relationshipId: Int) {
        doOnCoroutine {
            when (val result = NetData.Relationship.getRelationInfo(id = relationshipId)) {
                is ApiResult.Failure -> showToast(result.exception.message)
                is ApiResult.Success -> mView?.showRelationDetail(result.data.getDataValue())
            }
        }
    }
}
