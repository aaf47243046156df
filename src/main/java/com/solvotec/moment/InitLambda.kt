/*
 * Requests the template data for templateId and passes its alias template list to the presenter's
 * current view. A failed request or an absent view ends the call silently.
 */
package com.solvotec.moment

import app.common.flow.ApiResult
import app.model.LoveManorMomentTemplateData
import netdata.NetData

class InitLambda(private val templateId: Int, private val presenter: PublishPresenter) {
    suspend fun run() {
        val resp = NetData.LoveManor.getLoveMomentTemplate(templateId)
        if (resp is ApiResult.Failure) {
            return
        }

        // Every non-Failure result is treated as a Success carrying template data.
        @Suppress("UNCHECKED_CAST")
        val data = (resp as ApiResult.Success<LoveManorMomentTemplateData>).data
        val view = presenter.currentView2()
        view?.showTemplates(data.momentTemplatesAlias)
    }
}
