/*
 * Implements the relation view service by building a RelationLevelView for a title id and level.
 * It then sets a fixed text color and a text size of 8 on top of the styling that bindLevel
 * applies.
 */
package com.solvotec.relation_export

import android.content.Context
import android.view.View
import app.annotation.ServiceImpl
import app.log.getColor
import app.version.callback.RelationViewFactory

@ServiceImpl
class RelationLevelViewFactory : RelationViewFactory {
    override fun createRelationView(context: Context, relationTitleId: Int, level: Int): View {
        val relationLevelView = RelationLevelView(context)
        relationLevelView.bindLevel(relationTitleId, level)
        relationLevelView.setTextColor(
            getColor(R.color.cl_ff161718)
        )
        relationLevelView.setTextSize(8f)
        return relationLevelView
    }
}
