/*
 * Declares the MVP contract for publishing a moment. The presenter is attached to a View2 and
 * receives the moment content and relationship id to show. The view offers callbacks for
 * templates, the content check, success, errors and compression progress.
 */
package com.solvotec.moment.publish

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo

interface PublishMomentContract {
    interface Presenter : MvpPresenter<View2> {
        fun showMomentContent(
            text: String?,
            picPathList: List<String>?,
            videoPath: String?,
            locationStr: String?,
            videoMomentStatementOptionId: Int?
        )

        fun showRelationShipId(relationShipId: Int?)
    }

    interface View2 : BaseView {
        fun showTemplates(templateList: List<LoveManorMomentTemplateInfo>?)
        fun hasValidContent(): Boolean
        fun onPublishSuccess()
        fun setContentText(content: String?)
        fun showError(error: String)
        fun showCompressProgress(text: String)
    }
}
