/*
 * Defines the MVP contract for the profile relation wall: the Presenter loads or removes
 * relations, and View2 receives either the relation list state or an error.
 */
package com.solvotec.user.mine.relation

import app.model.RelationSlot
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

/**
 * 个人页关系墙页面
 */
class HomepageRelationContract {

    interface Presenter :
        MvpPresenter<View2> {

        fun loadRelation()
        fun removeRelation()

    }

    interface View2 : BaseView {
        /**
         * 刷新关系列表信息
         */
        fun showRelationInfo(
            hasRelation: Boolean,
            relationTypeList: List<String>,
            slot: RelationSlot?,
            listItemStates: List<RelationCardState>
        )

        fun showRelationError()
    }

}
