/*
 * Declares one method that builds a View from a Context, an integer title id and a level.
 */
package app.version.callback

import android.content.Context
import android.view.View

interface RelationViewFactory {
    fun createRelationView(context: Context, relationTitleId: Int, level: Int): View
}
